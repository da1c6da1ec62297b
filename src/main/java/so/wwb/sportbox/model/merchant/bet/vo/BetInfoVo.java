/*
 * Carries one bet submission through placement, with fields in three groups: what the client
 * sends, what the checks attach (user, match, bet row, money, transaction, large-bet list), and
 * the outcome returned to the client. A parlay is a single BetInfoVo whose infos list holds one
 * BetInfoVo per leg, each with its own TyBettingDetails. getBettingDetailsList flattens the main
 * row and the legs' rows into one list, and isLive derives the live flag from gameRegion. Every
 * other member is a plain accessor that stores or returns the value as given, with no checks.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.soul.commons.init.context.AbstractBaseVo;
import org.soul.model.security.privilege.po.SysUser;

import so.wwb.sportbox.model.enums.game.GameCategoryEnum;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.enums.game.PlateEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * One bet as the client submits it (a single, a parlay with its legs in infos, or one leg), carried through the bet
 * checks, which fill in the match, the bet rows, the money and the outcome (betStatus, changeInfo, isWin).
 */
public class BetInfoVo extends AbstractBaseVo {

    private static final long serialVersionUID = 1L;

    /** Submitted: play (7-digit bet type), side, plate text, raw and shown odds, stake, match, league, page. */
    private String betType;
    private String betWho;
    private String betDetail;
    private String betOdds;
    /**
     * Kept as a Float beside the raw betOdds text; the two are separate fields and nothing here
     * keeps them in step.
     */
    private Float showOdds;
    /**
     * Float stake, while the checked amount goes to the separate Double actualMoney, so setting
     * one never updates the other.
     */
    private Float money;
    private String matches;
    private String league;
    private String page;
    private PlateEnum plate;
    private IsMixEnum isMix;
    private GameCategoryEnum gameCategoryEnum;
    private GameRegionEnum gameRegion;
    /**
     * A primitive boolean, so a value that was never set reads as false rather than null.
     */
    private boolean autoAccept;
    /** Live score (home, guest) the bet was placed on. */
    private Integer hs;
    /**
     * Integer like hs, so a score that was not sent stays null, and unboxing it straight to int
     * would throw NullPointerException.
     */
    private Integer gs;
    /** The legs of a parlay. */
    private List<BetInfoVo> infos;

    /** Filled by the checks. */
    private SysUser account;
    private TyMatches mat;
    private Date startTime;
    private String onlykey;
    private Double actualMoney;
    private PayScore payScore;
    private TyBettingDetails bettingDetails;
    private AuthTransaction authTransaction;
    private List<LargeInstantBet> largeInstantBetList;
    /**
     * Held as a Long rather than a Date, unlike startTime; the two start fields are set
     * independently.
     */
    private Long liveStartTime;

    /** Outcome: message, change code (1 odds, 2 plate/side/start, 3 timeout, 6 refused), "1" on success, bill no. */
    private String betStatus;
    private Integer changeInfo;
    private String isWin;
    private String isOddsChange;
    private String betCode;
    private String balance;

    /** A live bet (its region is LIVE). */
    public boolean isLive() {
        // Null-safe: a null gameRegion is simply unequal to LIVE and gives false, so an unset
        // region counts as not live.
        return gameRegion == GameRegionEnum.LIVE;
    }

    /** The bet rows to store: this bet's row, then (a parlay) each leg's row. */
    public List<TyBettingDetails> getBettingDetailsList() {
        // A fresh list on each call, so adding to or removing from it leaves this object
        // untouched, though the TyBettingDetails inside are the same objects.
        List<TyBettingDetails> list = new ArrayList<>();
        // A parlay main bet with no row of its own still yields its legs' rows, and a single bet
        // with no row yields an empty list.
        if (bettingDetails != null) {
            list.add(bettingDetails);
        }
        // Only a MIX_MAIN bet contributes its legs; any other isMix, null included, ignores infos
        // even when it is set. Example: a MIX_MAIN bet with its own row and three legs, one still
        // without a row, gives a list of three rows.
        if (isMix == IsMixEnum.MIX_MAIN && infos != null) {
            // Legs are read one level deep; a leg's own infos are not visited.
            for (BetInfoVo vo : infos) {
                // A leg whose row is still null is skipped, so the result can be shorter than
                // infos.
                if (vo.getBettingDetails() != null) {
                    list.add(vo.getBettingDetails());
                }
            }
        }
        return list;
    }

    public String getBetType() { return betType; }

    public void setBetType(String betType) { this.betType = betType; }

    public String getBetWho() { return betWho; }

    public void setBetWho(String betWho) { this.betWho = betWho; }

    public String getBetDetail() { return betDetail; }

    public void setBetDetail(String betDetail) { this.betDetail = betDetail; }

    public String getBetOdds() { return betOdds; }

    public void setBetOdds(String betOdds) { this.betOdds = betOdds; }

    public Float getShowOdds() { return showOdds; }

    public void setShowOdds(Float showOdds) { this.showOdds = showOdds; }

    public Float getMoney() { return money; }

    public void setMoney(Float money) { this.money = money; }

    public String getMatches() { return matches; }

    public void setMatches(String matches) { this.matches = matches; }

    public String getLeague() { return league; }

    public void setLeague(String league) { this.league = league; }

    public String getPage() { return page; }

    public void setPage(String page) { this.page = page; }

    public PlateEnum getPlate() { return plate; }

    public void setPlate(PlateEnum plate) { this.plate = plate; }

    public IsMixEnum getIsMix() { return isMix; }

    public void setIsMix(IsMixEnum isMix) { this.isMix = isMix; }

    public GameCategoryEnum getGameCategoryEnum() { return gameCategoryEnum; }

    public void setGameCategoryEnum(GameCategoryEnum gameCategoryEnum) { this.gameCategoryEnum = gameCategoryEnum; }

    public GameRegionEnum getGameRegion() { return gameRegion; }

    public void setGameRegion(GameRegionEnum gameRegion) { this.gameRegion = gameRegion; }

    public boolean isAutoAccept() { return autoAccept; }

    public void setAutoAccept(boolean autoAccept) { this.autoAccept = autoAccept; }

    public Integer getHs() { return hs; }

    public void setHs(Integer hs) { this.hs = hs; }

    public Integer getGs() { return gs; }

    public void setGs(Integer gs) { this.gs = gs; }

    public List<BetInfoVo> getInfos() { return infos; }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in
     * getBettingDetailsList.
     */
    public void setInfos(List<BetInfoVo> infos) { this.infos = infos; }

    public SysUser getAccount() { return account; }

    public void setAccount(SysUser account) { this.account = account; }

    public TyMatches getMat() { return mat; }

    public void setMat(TyMatches mat) { this.mat = mat; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public Double getActualMoney() { return actualMoney; }

    public void setActualMoney(Double actualMoney) { this.actualMoney = actualMoney; }

    public PayScore getPayScore() { return payScore; }

    public void setPayScore(PayScore payScore) { this.payScore = payScore; }

    public TyBettingDetails getBettingDetails() { return bettingDetails; }

    public void setBettingDetails(TyBettingDetails bettingDetails) { this.bettingDetails = bettingDetails; }

    public AuthTransaction getAuthTransaction() { return authTransaction; }

    public void setAuthTransaction(AuthTransaction authTransaction) { this.authTransaction = authTransaction; }

    public List<LargeInstantBet> getLargeInstantBetList() { return largeInstantBetList; }

    public void setLargeInstantBetList(List<LargeInstantBet> largeInstantBetList) { this.largeInstantBetList = largeInstantBetList; }

    public Long getLiveStartTime() { return liveStartTime; }

    public void setLiveStartTime(Long liveStartTime) { this.liveStartTime = liveStartTime; }

    public String getBetStatus() { return betStatus; }

    public void setBetStatus(String betStatus) { this.betStatus = betStatus; }

    public Integer getChangeInfo() { return changeInfo; }

    public void setChangeInfo(Integer changeInfo) { this.changeInfo = changeInfo; }

    public String getIsWin() { return isWin; }

    public void setIsWin(String isWin) { this.isWin = isWin; }

    public String getIsOddsChange() { return isOddsChange; }

    public void setIsOddsChange(String isOddsChange) { this.isOddsChange = isOddsChange; }

    public String getBetCode() { return betCode; }

    public void setBetCode(String betCode) { this.betCode = betCode; }

    public String getBalance() { return balance; }

    public void setBalance(String balance) { this.balance = balance; }
}
