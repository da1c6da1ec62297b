package so.wwb.sportbox.model.merchant.betting.po;

import java.io.Serializable;

/**
 * A league as the football feed lists it (in-memory only): its ty_league id and name.
 */
public class TyLeague implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer matchesId;
    private String mname;

    public Integer getMatchesId() { return matchesId; }

    public void setMatchesId(Integer matchesId) { this.matchesId = matchesId; }

    public String getMname() { return mname; }

    public void setMname(String mname) { this.mname = mname; }
}
