/*
 * Gives the two fixed codes a settlement message's type can take; SiteSettlementMsg stores the
 * code as a plain String, so compare it with getCode() rather than with the constant.
 */
package so.wwb.sportbox.model.manager.settlement.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Kind of a settlement message (site_settlement_msg.settlement_type).
 */
public enum SiteSettlementMsgTypeEnum implements ICodeEnum {
    SETTLEMENT("1", "结算"),
    RESETTLEMENT("2", "重结");

    private final String code;
    private final String trans;

    SiteSettlementMsgTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
