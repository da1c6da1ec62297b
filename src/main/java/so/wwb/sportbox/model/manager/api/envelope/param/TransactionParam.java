package so.wwb.sportbox.model.manager.api.envelope.param;

import java.util.Map;

import org.soul.model.sys.po.SysParam;

import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * Parameters of the partner API's DEPOSIT and WITHDRAW actions: the player, the signed amount (a withdrawal is
 * negative) and the partner's transaction number; the gateway adds the trade type and, for a withdrawal, the
 * agents' API quotas and the quota switch.
 */
public class TransactionParam extends RequestEnvelope {

    private static final long serialVersionUID = 1L;

    private String userName;
    private Double money;
    private String transactionNo;
    private TradeTypeEnum tradeTypeEum;
    /** the API quota users (UserExtendService.loadUserApiQuota) keyed by user id */
    private Map<String, SysUserExtend> ownerTotalQuotaCache;
    /** whether the daily withdrawal quota is checked ("true") */
    private SysParam quotaSwitch;

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public Double getMoney() { return money; }

    /** The amount as the request gives it, e.g. "-50.5". */
    public void setMoney(String money) { this.money = money == null ? null : Double.valueOf(money); }

    public String getTransactionNo() { return transactionNo; }

    public void setTransactionNo(String transactionNo) { this.transactionNo = transactionNo; }

    public TradeTypeEnum getTradeTypeEum() { return tradeTypeEum; }

    public void setTradeTypeEum(TradeTypeEnum tradeTypeEum) { this.tradeTypeEum = tradeTypeEum; }

    public Map<String, SysUserExtend> getOwnerTotalQuotaCache() { return ownerTotalQuotaCache; }

    public void setOwnerTotalQuotaCache(Map<String, SysUserExtend> ownerTotalQuotaCache) { this.ownerTotalQuotaCache = ownerTotalQuotaCache; }

    public SysParam getQuotaSwitch() { return quotaSwitch; }

    public void setQuotaSwitch(SysParam quotaSwitch) { this.quotaSwitch = quotaSwitch; }
}
