package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Outcome of a bet (bet_ty_noclearing_record.win_status, an integer): the code is the value as a string.
 */
public enum WinStatusEnum implements ICodeEnum {
    NORMAL(0, "未结算"),
    WIN(1, "赢"),
    LOSED(2, "输"),
    PEACE(3, "和"),
    WINHALF(4, "赢一半"),
    LOSEDHALF(5, "输一半"),
    CANCEL(6, "取消");

    private final Integer value;
    private final String trans;

    WinStatusEnum(Integer value, String trans) {
        this.value = value;
        this.trans = trans;
    }

    public Integer getValue() { return value; }

    @Override
    public String getCode() { return String.valueOf(value); }

    @Override
    public String getTrans() { return trans; }
}
