/*
 * Declares a single betting status with code "1". A stored code other than "1" has no matching
 * constant in this enum.
 */
package so.wwb.sportbox.model.listop;

import org.soul.commons.enums.ICodeEnum;

/**
 * Whether an API player account may bet (auth_account.betting_status).
 */
public enum IsBetEnum implements ICodeEnum {
    BET_NORAML("1", "可投注");

    private final String code;
    private final String trans;

    IsBetEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
