/*
 * Maps each kind of settler to a short code and a display text through ICodeEnum. getCode returns
 * the code and getTrans the text; both are fixed when each constant is constructed and never
 * change.
 */
package so.wwb.sportbox.model.manager.settlement.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Who settled a bet (bet.clearing_operator): the platform or a merchant's agent.
 */
public enum ClearngOperatorEnum implements ICodeEnum {
    CLEARING_OPERATOR_BOSS("BOSS", "平台结算"),
    CLEARING_OPERATOR_AGENT("AGENT", "代理结算");

    private final String code;
    private final String trans;

    ClearngOperatorEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
