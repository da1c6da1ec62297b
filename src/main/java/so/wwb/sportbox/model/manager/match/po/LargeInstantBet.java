/*
 * Holds one large bet row as plain fields. These are its bill number, the placing account's id and
 * name, when it was made, the bet and limit amounts, the site, agent and merchant codes, a type
 * and a confirm status. Every field is a nullable reference with a plain getter and setter.
 */
package so.wwb.sportbox.model.manager.match.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A large bet waiting for the back office to confirm it (large_instant_bet).
 */
public class LargeInstantBet implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String billNo;
    private Integer accountId;
    private String accountName;
    /**
     * The getter and setter share the mutable Date instance with callers.
     */
    private Date createDate;
    /**
     * Double amounts are binary floating point, so a value like 0.1 is not held exactly; compare
     * bet and limit with a tolerance, or through BigDecimal where exactness matters.
     */
    private Double betAmount;
    private Double limitAmount;
    private Integer siteId;
    private String agentCode;
    private String merchantCode;
    /**
     * type and confirmStatus are bare Integers; nothing in this class limits them to a set of
     * values.
     */
    private Integer type;
    private Integer confirmStatus;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getBillNo() { return billNo; }

    public void setBillNo(String billNo) { this.billNo = billNo; }

    public Integer getAccountId() { return accountId; }

    public void setAccountId(Integer accountId) { this.accountId = accountId; }

    public String getAccountName() { return accountName; }

    public void setAccountName(String accountName) { this.accountName = accountName; }

    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }

    public Double getBetAmount() { return betAmount; }

    public void setBetAmount(Double betAmount) { this.betAmount = betAmount; }

    public Double getLimitAmount() { return limitAmount; }

    public void setLimitAmount(Double limitAmount) { this.limitAmount = limitAmount; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public Integer getConfirmStatus() { return confirmStatus; }

    public void setConfirmStatus(Integer confirmStatus) { this.confirmStatus = confirmStatus; }
}
