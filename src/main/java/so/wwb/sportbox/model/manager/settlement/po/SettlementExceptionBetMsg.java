/*
 * Records one bet that failed inside a settlement run as a plain mutable entity: every field
 * starts null and is filled only through its setter, with no validation. Its groupSeqNum is a Long
 * like SiteSettlementMsg.groupSeqNum, so failed bets can be matched to the messages of the same
 * run by equal values. SettlementExceptionBetMsgSo extends it, and SettlementExceptionBetMsgVo and
 * SettlementExceptionBetMsgListVo take both as type parameters.
 */
package so.wwb.sportbox.model.manager.settlement.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A bet that failed during a settlement run (settlement_exception_bet_msg): the bet, its site and match, the stack
 * trace, and the group sequence number of the run's messages.
 */
public class SettlementExceptionBetMsg implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    /**
     * Integer key matching IEntity<Integer>; it stays null until assigned.
     */
    private Integer id;
    /**
     * betId is numeric while billNo and parentBillNo are Strings, so the two kinds of identifier
     * are stored side by side and never derived from each other here.
     */
    private Integer betId;
    private String billNo;
    private String parentBillNo;
    private Integer accountId;
    private String accountName;
    private String gamePlayId;
    private Integer siteId;
    private Integer matcheId;
    private String agentCode;
    private String merchantCode;
    /**
     * The whole stack trace is held as one String, with no length limit applied in this class.
     */
    private String exceptionMsg;
    private Long groupSeqNum;
    /**
     * Named createDate, unlike the createTime of the other settlement entities, so code that reads
     * time fields across them must use this name.
     */
    private Date createDate;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getBetId() { return betId; }

    public void setBetId(Integer betId) { this.betId = betId; }

    public String getBillNo() { return billNo; }

    public void setBillNo(String billNo) { this.billNo = billNo; }

    public String getParentBillNo() { return parentBillNo; }

    public void setParentBillNo(String parentBillNo) { this.parentBillNo = parentBillNo; }

    public Integer getAccountId() { return accountId; }

    public void setAccountId(Integer accountId) { this.accountId = accountId; }

    public String getAccountName() { return accountName; }

    public void setAccountName(String accountName) { this.accountName = accountName; }

    public String getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(String gamePlayId) { this.gamePlayId = gamePlayId; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getMatcheId() { return matcheId; }

    public void setMatcheId(Integer matcheId) { this.matcheId = matcheId; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getExceptionMsg() { return exceptionMsg; }

    public void setExceptionMsg(String exceptionMsg) { this.exceptionMsg = exceptionMsg; }

    public Long getGroupSeqNum() { return groupSeqNum; }

    public void setGroupSeqNum(Long groupSeqNum) { this.groupSeqNum = groupSeqNum; }

    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }
}
