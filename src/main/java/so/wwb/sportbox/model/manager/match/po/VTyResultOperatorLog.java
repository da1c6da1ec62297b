/*
 * Extends the result operation log row with three display names, one for the league and one for
 * each team. One object thus carries the log fields plus the names a list shows. The added fields
 * are plain nullable Strings.
 */
package so.wwb.sportbox.model.manager.match.po;

import so.wwb.sportbox.model.manager.match.po.TyResultOperatorLog;

/**
 * A result operation log row with its match names (view v_ty_result_operator_log).
 */
public class VTyResultOperatorLog extends TyResultOperatorLog {

    private static final long serialVersionUID = 1L;

    private String leagueName;
    private String hteam;
    private String gteam;

    public String getLeagueName() { return leagueName; }

    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    public String getHteam() { return hteam; }

    public void setHteam(String hteam) { this.hteam = hteam; }

    public String getGteam() { return gteam; }

    public void setGteam(String gteam) { this.gteam = gteam; }
}
