/*
 * Serves as both request and answer for one match list, so one object travels there and back. The
 * request part holds the sport code, play type, region, cache page type, terminal and text
 * filters. The answer part holds pageSize and nine per-sport lists, one for each of the nine codes
 * 30..38, each typed to that sport's row class. There are no methods beyond plain accessors, so
 * nothing here validates or defaults a value.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import java.io.Serializable;
import java.util.List;

import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.wwb.sportbox.model.TerminalEnum;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.GeOther;
import so.wwb.sportbox.model.merchant.betting.po.GeSnooker;
import so.wwb.sportbox.model.merchant.betting.po.GeTableTennis;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;

/**
 * A player-site match-list request (sport, play type, region, filters, page) and its answer (the sport's matches and
 * the page count).
 */
public class MatchesVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The sport code (30..38). */
    private Integer lottery;
    /** The play type, 7 digits (e.g. 3210000). */
    private String type;
    /** Live, today or early. */
    private GameRegionEnum gameRegionEnum;
    /** The cache page type of the play in the region. */
    private DataRegionTypeEnum dataRegionTypeEnum;
    /** Mobile reads every cached page at once. */
    private TerminalEnum terminalEnum;
    /** Bit 0 set: only the favourite matches. */
    private int isFavorite;
    /** The favourite match keys, comma-separated. */
    private String matches;
    /** League ids, comma-separated. */
    private String lsids;
    /** Start day, yyyy-MM-dd. */
    private String startTime;
    /** Special query ("m", "m-league", "gameDetail_m"). */
    private String special;
    /** "1": early. */
    private String future;
    /** "1": live. */
    private String live;
    /** "1": parlay. */
    private String mix;
    /** Basketball time slots, comma-separated. */
    private String time;
    /**
     * Integer, so a request without a page number leaves it null; nothing here defaults it or
     * checks its range.
     */
    private Integer pageNo;
    /** The number of pages. */
    private Integer pageSize;
    /** The matches found, per sport. */
    private List<GeFootball> zqInfo;
    /**
     * Each list is typed to its sport's row class. For example, badminton (36) rows belong in
     * ymInfo as GeBadminton, and baseball (34) rows belong in bqInfo as GeBaseball. A list stays
     * null until it is set.
     */
    private List<GeBasketball> lmInfo;
    private List<GeTennis> wqInfo;
    private List<GeVolleyball> pqInfo;
    private List<GeBaseball> bqInfo;
    private List<GeOther> qtInfo;
    private List<GeBadminton> ymInfo;
    private List<GeSnooker> skInfo;
    /**
     * Table tennis rows, the last of the nine lists from zqInfo to ppInfo.
     */
    private List<GeTableTennis> ppInfo;

    public Integer getLottery() { return lottery; }

    public void setLottery(Integer lottery) { this.lottery = lottery; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public GameRegionEnum getGameRegionEnum() { return gameRegionEnum; }

    public void setGameRegionEnum(GameRegionEnum gameRegionEnum) { this.gameRegionEnum = gameRegionEnum; }

    public DataRegionTypeEnum getDataRegionTypeEnum() { return dataRegionTypeEnum; }

    public void setDataRegionTypeEnum(DataRegionTypeEnum dataRegionTypeEnum) { this.dataRegionTypeEnum = dataRegionTypeEnum; }

    public TerminalEnum getTerminalEnum() { return terminalEnum; }

    public void setTerminalEnum(TerminalEnum terminalEnum) { this.terminalEnum = terminalEnum; }

    /**
     * By the bit-0 rule, a value of 3 (binary 11) or 1 means favourites only, while 2 (binary 10)
     * does not.
     */
    public int getIsFavorite() { return isFavorite; }

    public void setIsFavorite(int isFavorite) { this.isFavorite = isFavorite; }

    /**
     * Comma-separated keys kept as one string, so the reader must split them; null and an empty
     * string are distinct values here.
     */
    public String getMatches() { return matches; }

    public void setMatches(String matches) { this.matches = matches; }

    public String getLsids() { return lsids; }

    public void setLsids(String lsids) { this.lsids = lsids; }

    /**
     * Stored as unparsed yyyy-MM-dd text rather than a Date, so a malformed day is only found when
     * it is read.
     */
    public String getStartTime() { return startTime; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getSpecial() { return special; }

    public void setSpecial(String special) { this.special = special; }

    /**
     * future, live and mix are Strings, so a reader must compare them with "1" as text; only "1"
     * has the meaning given in each field's comment.
     */
    public String getFuture() { return future; }

    public void setFuture(String future) { this.future = future; }

    public String getLive() { return live; }

    public void setLive(String live) { this.live = live; }

    public String getMix() { return mix; }

    public void setMix(String mix) { this.mix = mix; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public Integer getPageNo() { return pageNo; }

    public void setPageNo(Integer pageNo) { this.pageNo = pageNo; }

    /**
     * Per its field comment this is a number of pages, not a page length; the getter returns it
     * unchanged.
     */
    public Integer getPageSize() { return pageSize; }

    public void setPageSize(Integer pageSize) { this.pageSize = pageSize; }

    /**
     * The list getters return the stored list itself, so a caller that adds rows changes this
     * object's answer.
     */
    public List<GeFootball> getZqInfo() { return zqInfo; }

    public void setZqInfo(List<GeFootball> zqInfo) { this.zqInfo = zqInfo; }

    public List<GeBasketball> getLmInfo() { return lmInfo; }

    public void setLmInfo(List<GeBasketball> lmInfo) { this.lmInfo = lmInfo; }

    public List<GeTennis> getWqInfo() { return wqInfo; }

    public void setWqInfo(List<GeTennis> wqInfo) { this.wqInfo = wqInfo; }

    public List<GeVolleyball> getPqInfo() { return pqInfo; }

    public void setPqInfo(List<GeVolleyball> pqInfo) { this.pqInfo = pqInfo; }

    public List<GeBaseball> getBqInfo() { return bqInfo; }

    public void setBqInfo(List<GeBaseball> bqInfo) { this.bqInfo = bqInfo; }

    public List<GeOther> getQtInfo() { return qtInfo; }

    public void setQtInfo(List<GeOther> qtInfo) { this.qtInfo = qtInfo; }

    public List<GeBadminton> getYmInfo() { return ymInfo; }

    public void setYmInfo(List<GeBadminton> ymInfo) { this.ymInfo = ymInfo; }

    public List<GeSnooker> getSkInfo() { return skInfo; }

    public void setSkInfo(List<GeSnooker> skInfo) { this.skInfo = skInfo; }

    public List<GeTableTennis> getPpInfo() { return ppInfo; }

    public void setPpInfo(List<GeTableTennis> ppInfo) { this.ppInfo = ppInfo; }
}
