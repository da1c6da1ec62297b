package so.wwb.sportbox.model.merchant.bet.po;

import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * A match with the risk rank of its league (view v_ty_matches).
 */
public class VTyMatches extends TyMatches {

    private static final long serialVersionUID = 1L;

    private String leagueRiskRank;

    public String getLeagueRiskRank() { return leagueRiskRank; }

    public void setLeagueRiskRank(String leagueRiskRank) { this.leagueRiskRank = leagueRiskRank; }
}
