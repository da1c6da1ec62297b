package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Confirmation state of a bet that needs a back-office or live check (large bets, live bets), stored as its number.
 */
public enum ConfirmStatusEnum implements ICodeEnum {
    CHECKING("0", "确认中"),
    SUCCESS("1", "确认成功"),
    FAILED("2", "确认失败");

    private final String code;
    private final String trans;

    ConfirmStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
