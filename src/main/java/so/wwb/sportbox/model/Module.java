/*
 * Three modules, each a stored code with a display text; SiteParamEnum and SiteI18nEnum tag their
 * constants with MASTER_SETTING from here.
 */
package so.wwb.sportbox.model;

import org.soul.commons.enums.ICodeEnum;

/**
 * The business modules that service exceptions and module-scoped settings name.
 */
public enum Module implements ICodeEnum {
    PAY_SCORE("pay_score", "支付额度"),
    MASTER_SETTING("master_setting", "站长设置"),
    BET("bet", "注单");

    private final String code;
    private final String trans;

    Module(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
