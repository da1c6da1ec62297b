package so.wwb.sportbox.model.merchant.bet.so;

import java.util.Date;

import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * Search object of matches: the match properties plus the start-time window of the no-result check.
 */
public class TyMatchesSo extends TyMatches {

    private static final long serialVersionUID = 1L;

    private Date matchStartTime;
    private Date matchEndTime;

    public Date getMatchStartTime() { return matchStartTime; }

    public void setMatchStartTime(Date matchStartTime) { this.matchStartTime = matchStartTime; }

    public Date getMatchEndTime() { return matchEndTime; }

    public void setMatchEndTime(Date matchEndTime) { this.matchEndTime = matchEndTime; }
}
