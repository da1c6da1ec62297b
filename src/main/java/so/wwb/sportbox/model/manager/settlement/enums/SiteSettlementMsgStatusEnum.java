package so.wwb.sportbox.model.manager.settlement.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * State of a settlement message (site_settlement_msg.status), in the codes of the match's balance state.
 */
public enum SiteSettlementMsgStatusEnum implements ICodeEnum {
    PENDING("0", "待处理"),
    SUCCESS("1", "成功");

    private final String code;
    private final String trans;

    SiteSettlementMsgStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
