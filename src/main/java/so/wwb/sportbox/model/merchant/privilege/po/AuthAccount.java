/*
 * Holds one player account as a plain mutable bean: each field is private and reached only through
 * its getter and setter pair. No setter checks or converts its value, so any value, including
 * null, is stored exactly as given. The bean implements IEntity with an Integer key, which is the
 * id field. The amounts money, betMoney, awardMoney and collecttotal are Double, so arithmetic on
 * them is binary floating point unless a caller does it in decimal.
 */
package so.wwb.sportbox.model.merchant.privilege.po;

import org.soul.commons.support.IEntity;

/**
 * A player account of the partner API (auth_account), unique per login name and merchant.
 */
public class AuthAccount implements IEntity<Integer> {

    /**
     * Explicit serialization version, so serialized instances do not depend on a version computed
     * from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Key required by IEntity<Integer>; it stays null until set, as with every field of this bean.
     */
    private Integer id;
    /**
     * Identifies the account together with merchantCode; nothing in the bean enforces that pair's
     * uniqueness.
     */
    private String loginName;
    /** AuthTool hash of the password */
    private String loginPwd;
    private String nickName;
    private Integer userLevel;
    /** the API balance (transfers add to it) */
    private Double money;
    /**
     * Double, like money, so sums of these fields carry floating-point error unless they are done
     * through BigDecimal.
     */
    private Double betMoney;
    private Double awardMoney;
    private Integer loginNum;
    private Double collecttotal;
    private String registerDomain;
    /**
     * The getter returns this very mutable Date, so a caller that changes the returned object also
     * changes this account.
     */
    private java.util.Date createTime;
    private Integer createUserId;
    /** StatusEnum code */
    private String useStatus;
    /** IsBetEnum code */
    private String bettingStatus;
    private Integer errorTimes;
    /** the merchant's site */
    private Integer siteId;
    private String merchantCode;
    private String agentCode;
    private String currency;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getLoginName() { return loginName; }

    public void setLoginName(String loginName) { this.loginName = loginName; }

    public String getLoginPwd() { return loginPwd; }

    public void setLoginPwd(String loginPwd) { this.loginPwd = loginPwd; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public Integer getUserLevel() { return userLevel; }

    public void setUserLevel(Integer userLevel) { this.userLevel = userLevel; }

    public Double getMoney() { return money; }

    public void setMoney(Double money) { this.money = money; }

    public Double getBetMoney() { return betMoney; }

    public void setBetMoney(Double betMoney) { this.betMoney = betMoney; }

    public Double getAwardMoney() { return awardMoney; }

    public void setAwardMoney(Double awardMoney) { this.awardMoney = awardMoney; }

    public Integer getLoginNum() { return loginNum; }

    public void setLoginNum(Integer loginNum) { this.loginNum = loginNum; }

    public Double getCollecttotal() { return collecttotal; }

    public void setCollecttotal(Double collecttotal) { this.collecttotal = collecttotal; }

    public String getRegisterDomain() { return registerDomain; }

    public void setRegisterDomain(String registerDomain) { this.registerDomain = registerDomain; }

    public java.util.Date getCreateTime() { return createTime; }

    public void setCreateTime(java.util.Date createTime) { this.createTime = createTime; }

    public Integer getCreateUserId() { return createUserId; }

    public void setCreateUserId(Integer createUserId) { this.createUserId = createUserId; }

    public String getUseStatus() { return useStatus; }

    public void setUseStatus(String useStatus) { this.useStatus = useStatus; }

    public String getBettingStatus() { return bettingStatus; }

    public void setBettingStatus(String bettingStatus) { this.bettingStatus = bettingStatus; }

    public Integer getErrorTimes() { return errorTimes; }

    public void setErrorTimes(Integer errorTimes) { this.errorTimes = errorTimes; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }
}
