/*
 * Extends the stored match bean TyMatches with the feed's per-row data and is the base of the
 * per-sport rows, such as GeVolleyball, that the match caches hold. Setters store values
 * unchanged, except matchesId and mname, which are aliases written straight into leagueId and
 * leagueName. Each row starts with its own empty OddsStorage, and clone gives a shallow copy that
 * the per-sport classes reuse.
 */
package so.wwb.sportbox.model.merchant.betting.po;

import java.util.Date;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;

import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * A match row of the odds feed (any sport): the ty_matches columns plus the feed's page data (page, order, flags),
 * codes, scores and the odds history. Only the TyMatches properties are stored in ty_matches; the rest lives in the
 * in-memory and central caches.
 */
public class SportsVo extends TyMatches implements Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * The betting window is kept as strings, unlike createDateTime, so any ordering or comparison
     * needs parsing by the caller.
     */
    private String bettingEndDate;
    private String bettingStartDate;
    private Date createDateTime;
    /**
     * The page this row came with. GeBaseDataTidy drops the row when its page is rewritten: page 2
     * drops epage 2, and the last-page pass for page 2 also drops epage 3 and above. A row with a
     * null epage is never dropped by that tidy-up.
     */
    private Integer epage;
    private Integer gcode;
    private Integer gscore;
    private Integer hcode;
    /**
     * GeBaseDataCache.getMatByOnlykey and GeLmDataCache prefer the first row of an event whose
     * home score is not null, since that row carries the event's scores; a row with only gscore
     * set does not count.
     */
    private Integer hscore;
    private String isBetShow;
    private String isLive;
    private String isMaster;
    private String isMix;
    private Integer isResult;
    private String isShow;
    private String lastestscore_c;
    private String lastestscore_h;
    private String liveTime;
    private Integer lotteryId;
    private Integer matchesDetailId;
    private Integer matchesSealTime;
    private Integer more;
    /**
     * Created per instance, so getOddsStorage returns non-null unless it is set to null; clone
     * leaves the copy and the original sharing this one storage.
     */
    private OddsStorage oddsStorage = new OddsStorage();
    private Integer order;
    private String startTimeStr;
    private Integer typeid;

    public String getBettingEndDate() { return bettingEndDate; }

    public void setBettingEndDate(String bettingEndDate) { this.bettingEndDate = bettingEndDate; }

    public String getBettingStartDate() { return bettingStartDate; }

    public void setBettingStartDate(String bettingStartDate) { this.bettingStartDate = bettingStartDate; }

    public Date getCreateDateTime() { return createDateTime; }

    public void setCreateDateTime(Date createDateTime) { this.createDateTime = createDateTime; }

    public Integer getEpage() { return epage; }

    public void setEpage(Integer epage) { this.epage = epage; }

    public Integer getGcode() { return gcode; }

    public void setGcode(Integer gcode) { this.gcode = gcode; }

    public Integer getGscore() { return gscore; }

    public void setGscore(Integer gscore) { this.gscore = gscore; }

    public Integer getHcode() { return hcode; }

    public void setHcode(Integer hcode) { this.hcode = hcode; }

    public Integer getHscore() { return hscore; }

    public void setHscore(Integer hscore) { this.hscore = hscore; }

    public String getIsBetShow() { return isBetShow; }

    public void setIsBetShow(String isBetShow) { this.isBetShow = isBetShow; }

    public String getIsLive() { return isLive; }

    public void setIsLive(String isLive) { this.isLive = isLive; }

    public String getIsMaster() { return isMaster; }

    public void setIsMaster(String isMaster) { this.isMaster = isMaster; }

    public String getIsMix() { return isMix; }

    public void setIsMix(String isMix) { this.isMix = isMix; }

    public Integer getIsResult() { return isResult; }

    public void setIsResult(Integer isResult) { this.isResult = isResult; }

    public String getIsShow() { return isShow; }

    public void setIsShow(String isShow) { this.isShow = isShow; }

    public String getLastestscore_c() { return lastestscore_c; }

    public void setLastestscore_c(String lastestscore_c) { this.lastestscore_c = lastestscore_c; }

    public String getLastestscore_h() { return lastestscore_h; }

    public void setLastestscore_h(String lastestscore_h) { this.lastestscore_h = lastestscore_h; }

    public String getLiveTime() { return liveTime; }

    public void setLiveTime(String liveTime) { this.liveTime = liveTime; }

    public Integer getLotteryId() { return lotteryId; }

    public void setLotteryId(Integer lotteryId) { this.lotteryId = lotteryId; }

    public Integer getMatchesDetailId() { return matchesDetailId; }

    public void setMatchesDetailId(Integer matchesDetailId) { this.matchesDetailId = matchesDetailId; }

    /** The feed's name for the league id. */
    public Integer getMatchesId() { return getLeagueId(); }

    /**
     * Writes the league id, so setMatchesId and setLeagueId overwrite each other and the last call
     * wins.
     */
    public void setMatchesId(Integer matchesId) { setLeagueId(matchesId); }

    public Integer getMatchesSealTime() { return matchesSealTime; }

    public void setMatchesSealTime(Integer matchesSealTime) { this.matchesSealTime = matchesSealTime; }

    /** The feed's name for the league name. */
    public String getMname() { return getLeagueName(); }

    /**
     * Writes the league name the same way, so setMname and setLeagueName share one value.
     */
    public void setMname(String mname) { setLeagueName(mname); }

    public Integer getMore() { return more; }

    public void setMore(Integer more) { this.more = more; }

    public OddsStorage getOddsStorage() { return oddsStorage; }

    public void setOddsStorage(OddsStorage oddsStorage) { this.oddsStorage = oddsStorage; }

    public Integer getOrder() { return order; }

    public void setOrder(Integer order) { this.order = order; }

    public String getStartTimeStr() { return startTimeStr; }

    public void setStartTimeStr(String startTimeStr) { this.startTimeStr = startTimeStr; }

    public Integer getTypeid() { return typeid; }

    public void setTypeid(Integer typeid) { this.typeid = typeid; }

    /** A shallow copy (the odds history and nested odds are shared). */
    @Override
    public SportsVo clone() {
        // The checked CloneNotSupportedException is rethrown as IllegalStateException, so callers
        // and subclasses such as GeVolleyball can clone without a try block.
        try {
            return (SportsVo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
