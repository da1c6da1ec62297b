/*
 * Holds one bet row as a plain JavaBean: each field is private with a matching getter and setter,
 * and nothing is computed or checked, so values come back exactly as they were set. Numbers and
 * dates are boxed or object types and may be null. The only nesting is subRecords, a list of the
 * same type, so one Record can hold others. That list starts out empty rather than null.
 */
package so.wwb.sportbox.model.manager.api.envelope.result;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.soul.commons.support.IEntity;

/**
 * One bet as the partner API's RECORD action returns it (view "record" over bet_ty_noclearing_record); a parlay
 * main carries its children in subRecords.
 */
public class Record implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    /**
     * Key exposed through IEntity<Integer>; it stays null until a setter or mapper fills it.
     */
    private Integer id;
    private String billNo;
    /**
     * Nothing in this class links parentBillNo to billNo or to subRecords; any such link is kept
     * by the code that fills the records.
     */
    private String parentBillNo;
    /**
     * Kept as raw text, not Boolean, like isBalance further down; callers must compare the string
     * themselves.
     */
    private String isMix;
    private String accountName;
    private String merchantCode;
    private String agentCode;
    /**
     * type, status and winStatus are bare Integer codes with no range check here.
     */
    private Integer type;
    private String gameId;
    private String gameName;
    private String gamePlayId;
    private String playName;
    private String leagueName;
    private String hTeam;
    private String gTeam;
    private String betContent;
    private String betWho;
    private String oddsProject;
    /**
     * odds and the amount fields below are boxed Double: null means not set, and unboxing a null
     * into a double throws NullPointerException.
     */
    private Double odds;
    private String plate;
    private Double betAmount;
    private Double validAmount;
    private Double betAward;
    private Double profit;
    private Integer status;
    private Integer winStatus;
    private String isBalance;
    private String awardResult;
    private String mode;
    /**
     * Dates are mutable java.util.Date objects, and the getters return the same instance that was
     * set, so changing it changes this record.
     */
    private Date createDate;
    private Date clearingDate;
    private Date operationTime;
    /**
     * Starts as an empty ArrayList so a bet with no children gives an empty list instead of null;
     * setSubRecords can still replace it with null.
     */
    private List<Record> subRecords = new ArrayList<>();

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getBillNo() { return billNo; }

    public void setBillNo(String billNo) { this.billNo = billNo; }

    public String getParentBillNo() { return parentBillNo; }

    public void setParentBillNo(String parentBillNo) { this.parentBillNo = parentBillNo; }

    public String getIsMix() { return isMix; }

    public void setIsMix(String isMix) { this.isMix = isMix; }

    public String getAccountName() { return accountName; }

    public void setAccountName(String accountName) { this.accountName = accountName; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getGameId() { return gameId; }

    public void setGameId(String gameId) { this.gameId = gameId; }

    public String getGameName() { return gameName; }

    public void setGameName(String gameName) { this.gameName = gameName; }

    public String getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(String gamePlayId) { this.gamePlayId = gamePlayId; }

    public String getPlayName() { return playName; }

    public void setPlayName(String playName) { this.playName = playName; }

    public String getLeagueName() { return leagueName; }

    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    /**
     * Under the JavaBeans naming rule, the pair getHTeam/setHTeam names the property HTeam, not
     * the field name hTeam; the same holds for GTeam. Tools that bind by property name see those
     * spellings.
     */
    public String getHTeam() { return hTeam; }

    public void setHTeam(String hTeam) { this.hTeam = hTeam; }

    public String getGTeam() { return gTeam; }

    public void setGTeam(String gTeam) { this.gTeam = gTeam; }

    public String getBetContent() { return betContent; }

    public void setBetContent(String betContent) { this.betContent = betContent; }

    public String getBetWho() { return betWho; }

    public void setBetWho(String betWho) { this.betWho = betWho; }

    public String getOddsProject() { return oddsProject; }

    public void setOddsProject(String oddsProject) { this.oddsProject = oddsProject; }

    public Double getOdds() { return odds; }

    public void setOdds(Double odds) { this.odds = odds; }

    public String getPlate() { return plate; }

    public void setPlate(String plate) { this.plate = plate; }

    public Double getBetAmount() { return betAmount; }

    public void setBetAmount(Double betAmount) { this.betAmount = betAmount; }

    public Double getValidAmount() { return validAmount; }

    public void setValidAmount(Double validAmount) { this.validAmount = validAmount; }

    public Double getBetAward() { return betAward; }

    public void setBetAward(Double betAward) { this.betAward = betAward; }

    public Double getProfit() { return profit; }

    public void setProfit(Double profit) { this.profit = profit; }

    public Integer getStatus() { return status; }

    public void setStatus(Integer status) { this.status = status; }

    public Integer getWinStatus() { return winStatus; }

    public void setWinStatus(Integer winStatus) { this.winStatus = winStatus; }

    public String getIsBalance() { return isBalance; }

    public void setIsBalance(String isBalance) { this.isBalance = isBalance; }

    public String getAwardResult() { return awardResult; }

    public void setAwardResult(String awardResult) { this.awardResult = awardResult; }

    public String getMode() { return mode; }

    public void setMode(String mode) { this.mode = mode; }

    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }

    public Date getClearingDate() { return clearingDate; }

    public void setClearingDate(Date clearingDate) { this.clearingDate = clearingDate; }

    public Date getOperationTime() { return operationTime; }

    public void setOperationTime(Date operationTime) { this.operationTime = operationTime; }

    /**
     * Returns the live list, not a copy: adding to or removing from it changes this record.
     */
    public List<Record> getSubRecords() { return subRecords; }

    /**
     * Stores the given list itself, so later changes to the caller's list show up in this record.
     */
    public void setSubRecords(List<Record> subRecords) { this.subRecords = subRecords; }
}
