/*
 * Adds a pair of Date bounds to BetRecordLog's properties. Both start null and are stored and
 * returned by reference, so a Date changed after it is set also changes the search.
 */
package so.wwb.sportbox.model.merchant.bet.so;

import java.util.Date;

import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;

/**
 * Search object of bet logs: the log's properties plus the creation window.
 */
public class BetRecordLogSo extends BetRecordLog {

    private static final long serialVersionUID = 1L;

    private Date betStartTime;
    private Date betEndTime;

    public Date getBetStartTime() { return betStartTime; }

    public void setBetStartTime(Date betStartTime) { this.betStartTime = betStartTime; }

    public Date getBetEndTime() { return betEndTime; }

    public void setBetEndTime(Date betEndTime) { this.betEndTime = betEndTime; }
}
