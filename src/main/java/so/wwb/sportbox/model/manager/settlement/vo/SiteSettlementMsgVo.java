package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.BaseObjectVo;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.so.SiteSettlementMsgSo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * A settlement message as it travels to the settling services: the row, the result and match rebuilt from it, the
 * balance status asked for (play settlement), the log key and the business key (onlykey).
 */
public class SiteSettlementMsgVo extends BaseObjectVo<SiteSettlementMsg, SiteSettlementMsgSo> {

    private static final long serialVersionUID = 1L;

    private TyResult tyResult;
    private TyMatches tyMatches;
    private String status;
    private String logParam;
    private String bizKeys;

    public TyResult getTyResult() { return tyResult; }

    public void setTyResult(TyResult tyResult) { this.tyResult = tyResult; }

    public TyMatches getTyMatches() { return tyMatches; }

    public void setTyMatches(TyMatches tyMatches) { this.tyMatches = tyMatches; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getLogParam() { return logParam; }

    public void setLogParam(String logParam) { this.logParam = logParam; }

    public String getBizKeys() { return bizKeys; }

    public void setBizKeys(String bizKeys) { this.bizKeys = bizKeys; }
}
