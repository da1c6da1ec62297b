/*
 * Holds one row of a player's money transactions. AuthTransactionSo extends it with date and
 * report-week ranges. AuthTransactionListVo's query picks rows by merchantId and by
 * transactionDate within [startDate, endDate). That list VO's weaklist reuses this class for whole
 * weeks and puts the week's start in remark and its end in tradeDesc.
 */
package so.wwb.sportbox.model.merchant.auth.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A money transaction of a player account, made at a merchant (site).
 */
public class AuthTransaction implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /** 商户ID (the site id) */
    private Integer merchantId;
    /**
     * The player's id; userName is stored beside it, so a listing needs no lookup.
     */
    private Integer userId;
    private String userName;
    /** the partner's transaction number (unique) */
    private String transactionNo;
    /** signed: a withdrawal is negative */
    private Double amount;
    /**
     * This is the column the list query bounds with GE startDate and LT endDate. A range from
     * midnight of one day to midnight of the next therefore takes every time on that day and none
     * of the next.
     */
    private Date transactionDate;
    /**
     * Both balances are stored as given; this class computes neither of them from amount.
     */
    private Double beforeBalance;
    private Double afterBalance;
    /** TradeTypeEnum code */
    private String tradeType;
    /**
     * Free text on the trade; in weaklist rows it holds the week's end instead.
     */
    private String tradeDesc;
    /** TransactionStatusEnum code */
    private String status;
    /** TerminalEnum code */
    private String terminal;
    /**
     * The merchant's code is stored beside merchantId, but the list query filters by merchantId
     * only.
     */
    private String merchantCode;
    private String agentCode;
    private String fromDomain;
    private String fromThemeName;
    /**
     * In weaklist rows it holds the week's start instead of a remark.
     */
    private String remark;
    /** from the auth_transaction_seq_num sequence (settlement postings) */
    private Long seqNum;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMerchantId() { return merchantId; }

    public void setMerchantId(Integer merchantId) { this.merchantId = merchantId; }

    public Integer getUserId() { return userId; }

    public void setUserId(Integer userId) { this.userId = userId; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getTransactionNo() { return transactionNo; }

    public void setTransactionNo(String transactionNo) { this.transactionNo = transactionNo; }

    public Double getAmount() { return amount; }

    public void setAmount(Double amount) { this.amount = amount; }

    public Date getTransactionDate() { return transactionDate; }

    public void setTransactionDate(Date transactionDate) { this.transactionDate = transactionDate; }

    public Double getBeforeBalance() { return beforeBalance; }

    public void setBeforeBalance(Double beforeBalance) { this.beforeBalance = beforeBalance; }

    public Double getAfterBalance() { return afterBalance; }

    public void setAfterBalance(Double afterBalance) { this.afterBalance = afterBalance; }

    public String getTradeType() { return tradeType; }

    public void setTradeType(String tradeType) { this.tradeType = tradeType; }

    public String getTradeDesc() { return tradeDesc; }

    public void setTradeDesc(String tradeDesc) { this.tradeDesc = tradeDesc; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getTerminal() { return terminal; }

    public void setTerminal(String terminal) { this.terminal = terminal; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public String getFromDomain() { return fromDomain; }

    public void setFromDomain(String fromDomain) { this.fromDomain = fromDomain; }

    public String getFromThemeName() { return fromThemeName; }

    public void setFromThemeName(String fromThemeName) { this.fromThemeName = fromThemeName; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    public Long getSeqNum() { return seqNum; }

    public void setSeqNum(Long seqNum) { this.seqNum = seqNum; }
}
