/*
 * Models one bet row as a mutable JavaBean: each column is a private field whose getter and setter
 * return and store the value as given, with no checks, defaults or conversions. Every field is a
 * wrapper or reference type, so a column never set reads as null, and unboxing such a value into a
 * primitive throws NullPointerException. BetTyNoclearingRecord extends this class with unstored
 * fields, and BetTyNoclearingRecordSo extends that one, so a field added or renamed here changes
 * both subclasses. The Integer id type is the type argument given to IEntity.
 */
package so.wwb.sportbox.model.merchant.bet.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A sports bet as kept in bet_ty_noclearing_record_search, the copy of bet_ty_noclearing_record that the
 * back office searches (same columns). Singles, parlay mains (isMix "1") and parlay children (isMix "2").
 */
public class BetTyNoclearingRecordSearch implements IEntity<Integer> {

    /**
     * If an instance goes through Java serialization, this value is checked against the stream's.
     * Keeping it at 1L lets a stream written before a field was added still be read, with that
     * field left null, while changing it makes such streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until a value is set; nothing in this class generates or checks it.
     */
    private Integer id;
    /**
     * billNo, parentBillNo and originalBillNo are independent Strings, and nothing in this class
     * ties parentBillNo or originalBillNo to another row's billNo.
     */
    private String billNo;
    private String parentBillNo;
    private String originalBillNo;
    /**
     * accountId and accountName are set separately, so nothing here keeps them consistent with
     * each other.
     */
    private Integer accountId;
    private String accountName;
    private Integer siteId;
    private String merchantCode;
    private String agentCode;
    /**
     * type is an Integer code, while gameType, gameClass and gameId are Strings; setting any one
     * of them leaves the others unchanged.
     */
    private Integer type;
    private String gameType;
    private String gameClass;
    private String gameId;
    private String gameName;
    private String gamePlayId;
    private String playName;
    private String gameNo;
    private Integer matches;
    private String onlykey;
    private String leagueName;
    private String hTeam;
    private String gTeam;
    /**
     * Date is mutable and the accessors pass the same reference in and out. Changing a Date after
     * setStartTime, or changing one returned by getStartTime, therefore changes this bet.
     */
    private Date startTime;
    private String matStatus;
    private String betContent;
    private String betWho;
    private String oddsProject;
    /**
     * odds and currentOdds are Double here, while TyBettingDetails holds currentOdds as
     * BigDecimal, so copying between the two needs a conversion. For example,
     * BigDecimal.valueOf(0.1) gives 0.1, but new BigDecimal(0.1) gives the full binary value
     * 0.1000000000000000055511151231257827021181583404541015625.
     */
    private Double odds;
    private Double currentOdds;
    private String oddsGroup;
    private String plate;
    /**
     * betAmount, betAward, validAmount, profit and rebate are binary Doubles, so decimal amounts
     * are held approximately. For example, 0.1 + 0.2 gives 0.30000000000000004, so two amounts
     * that print alike can still differ under ==.
     */
    private Double betAmount;
    private Double betAward;
    private Double validAmount;
    private Double profit;
    private Double rebate;
    /**
     * status, winStatus and confirmStatus are bare Integer codes with no range check, and any
     * value, null included, is accepted. Comparing two Integers with == compares references, which
     * is reliable only for the cached values from -128 to 127; equals or intValue() compares the
     * values themselves.
     */
    private Integer status;
    private Integer winStatus;
    private Integer confirmStatus;
    private String stateRemark;
    /**
     * isBalance, isMix and isMaster are Strings, so their accessors are named getIsMix and so on,
     * and the bean property names keep the "is" prefix. Writing the test as "1".equals(getIsMix())
     * yields false instead of throwing when the field is null.
     */
    private String isBalance;
    private String isMix;
    private String isMaster;
    /**
     * childNum is stored on its own, so nothing here keeps it equal to the number of rows whose
     * parentBillNo points at this bet.
     */
    private Integer childNum;
    private String mode;
    private String terminal;
    private String ip;
    private String fromDomain;
    private String fromThemeName;
    /**
     * autoAccept is a three-state Boolean. if (getAutoAccept()) throws NullPointerException when
     * it is null, while Boolean.TRUE.equals(getAutoAccept()) treats null as false.
     */
    private Boolean autoAccept;
    /**
     * The live scores are Integers, while settlementScore and awardResult are free Strings, so no
     * format ties them together. A null score means the score was never set, not that it is zero.
     */
    private Integer liveHScore;
    private Integer liveGScore;
    private String awardResult;
    private String settlementScore;
    private String clearingOperator;
    /**
     * clearingDate, createDate and operationTime share the by-reference Date behaviour described
     * at startTime.
     */
    private Date clearingDate;
    private Date createDate;
    private Date operationTime;
    /**
     * valid has the same null case as autoAccept.
     */
    private Boolean valid;
    /**
     * Stored exactly as given; no method here increments it.
     */
    private Integer version;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getBillNo() { return billNo; }

    public void setBillNo(String billNo) { this.billNo = billNo; }

    public String getParentBillNo() { return parentBillNo; }

    public void setParentBillNo(String parentBillNo) { this.parentBillNo = parentBillNo; }

    public String getOriginalBillNo() { return originalBillNo; }

    public void setOriginalBillNo(String originalBillNo) { this.originalBillNo = originalBillNo; }

    public Integer getAccountId() { return accountId; }

    public void setAccountId(Integer accountId) { this.accountId = accountId; }

    public String getAccountName() { return accountName; }

    public void setAccountName(String accountName) { this.accountName = accountName; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getGameType() { return gameType; }

    public void setGameType(String gameType) { this.gameType = gameType; }

    public String getGameClass() { return gameClass; }

    public void setGameClass(String gameClass) { this.gameClass = gameClass; }

    public String getGameId() { return gameId; }

    public void setGameId(String gameId) { this.gameId = gameId; }

    public String getGameName() { return gameName; }

    public void setGameName(String gameName) { this.gameName = gameName; }

    public String getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(String gamePlayId) { this.gamePlayId = gamePlayId; }

    public String getPlayName() { return playName; }

    public void setPlayName(String playName) { this.playName = playName; }

    public String getGameNo() { return gameNo; }

    public void setGameNo(String gameNo) { this.gameNo = gameNo; }

    public Integer getMatches() { return matches; }

    public void setMatches(Integer matches) { this.matches = matches; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public String getLeagueName() { return leagueName; }

    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    /**
     * Under the JavaBeans naming rule, a name whose first two letters after "get" are both
     * capitals keeps them as they are. This pair therefore forms the property HTeam, not hTeam,
     * and getGTeam forms GTeam. TyBettingDetails uses getHteam, which gives hteam, so tools that
     * copy or bind properties by name will not pair these fields.
     */
    public String getHTeam() { return hTeam; }

    public void setHTeam(String hTeam) { this.hTeam = hTeam; }

    public String getGTeam() { return gTeam; }

    public void setGTeam(String gTeam) { this.gTeam = gTeam; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public String getMatStatus() { return matStatus; }

    public void setMatStatus(String matStatus) { this.matStatus = matStatus; }

    public String getBetContent() { return betContent; }

    public void setBetContent(String betContent) { this.betContent = betContent; }

    public String getBetWho() { return betWho; }

    public void setBetWho(String betWho) { this.betWho = betWho; }

    public String getOddsProject() { return oddsProject; }

    public void setOddsProject(String oddsProject) { this.oddsProject = oddsProject; }

    public Double getOdds() { return odds; }

    public void setOdds(Double odds) { this.odds = odds; }

    public Double getCurrentOdds() { return currentOdds; }

    public void setCurrentOdds(Double currentOdds) { this.currentOdds = currentOdds; }

    public String getOddsGroup() { return oddsGroup; }

    public void setOddsGroup(String oddsGroup) { this.oddsGroup = oddsGroup; }

    public String getPlate() { return plate; }

    public void setPlate(String plate) { this.plate = plate; }

    public Double getBetAmount() { return betAmount; }

    public void setBetAmount(Double betAmount) { this.betAmount = betAmount; }

    public Double getBetAward() { return betAward; }

    public void setBetAward(Double betAward) { this.betAward = betAward; }

    public Double getValidAmount() { return validAmount; }

    public void setValidAmount(Double validAmount) { this.validAmount = validAmount; }

    public Double getProfit() { return profit; }

    public void setProfit(Double profit) { this.profit = profit; }

    public Double getRebate() { return rebate; }

    public void setRebate(Double rebate) { this.rebate = rebate; }

    public Integer getStatus() { return status; }

    public void setStatus(Integer status) { this.status = status; }

    public Integer getWinStatus() { return winStatus; }

    public void setWinStatus(Integer winStatus) { this.winStatus = winStatus; }

    public Integer getConfirmStatus() { return confirmStatus; }

    public void setConfirmStatus(Integer confirmStatus) { this.confirmStatus = confirmStatus; }

    public String getStateRemark() { return stateRemark; }

    public void setStateRemark(String stateRemark) { this.stateRemark = stateRemark; }

    public String getIsBalance() { return isBalance; }

    public void setIsBalance(String isBalance) { this.isBalance = isBalance; }

    public String getIsMix() { return isMix; }

    public void setIsMix(String isMix) { this.isMix = isMix; }

    public String getIsMaster() { return isMaster; }

    public void setIsMaster(String isMaster) { this.isMaster = isMaster; }

    public Integer getChildNum() { return childNum; }

    public void setChildNum(Integer childNum) { this.childNum = childNum; }

    public String getMode() { return mode; }

    public void setMode(String mode) { this.mode = mode; }

    public String getTerminal() { return terminal; }

    public void setTerminal(String terminal) { this.terminal = terminal; }

    public String getIp() { return ip; }

    public void setIp(String ip) { this.ip = ip; }

    public String getFromDomain() { return fromDomain; }

    public void setFromDomain(String fromDomain) { this.fromDomain = fromDomain; }

    public String getFromThemeName() { return fromThemeName; }

    public void setFromThemeName(String fromThemeName) { this.fromThemeName = fromThemeName; }

    public Boolean getAutoAccept() { return autoAccept; }

    public void setAutoAccept(Boolean autoAccept) { this.autoAccept = autoAccept; }

    public Integer getLiveHScore() { return liveHScore; }

    public void setLiveHScore(Integer liveHScore) { this.liveHScore = liveHScore; }

    public Integer getLiveGScore() { return liveGScore; }

    public void setLiveGScore(Integer liveGScore) { this.liveGScore = liveGScore; }

    public String getAwardResult() { return awardResult; }

    public void setAwardResult(String awardResult) { this.awardResult = awardResult; }

    public String getSettlementScore() { return settlementScore; }

    public void setSettlementScore(String settlementScore) { this.settlementScore = settlementScore; }

    public String getClearingOperator() { return clearingOperator; }

    public void setClearingOperator(String clearingOperator) { this.clearingOperator = clearingOperator; }

    public Date getClearingDate() { return clearingDate; }

    public void setClearingDate(Date clearingDate) { this.clearingDate = clearingDate; }

    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }

    public Date getOperationTime() { return operationTime; }

    public void setOperationTime(Date operationTime) { this.operationTime = operationTime; }

    public Boolean getValid() { return valid; }

    public void setValid(Boolean valid) { this.valid = valid; }

    public Integer getVersion() { return version; }

    public void setVersion(Integer version) { this.version = version; }
}
