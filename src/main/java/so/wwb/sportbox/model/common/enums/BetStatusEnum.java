package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * State of a bet (bet_ty_noclearing_record.status, an integer kept as its string code).
 */
public enum BetStatusEnum implements ICodeEnum {
    NORMAL("1", "正常"),
    CANCEL("2", "取消"),
    SYSTEMCANCEL("3", "系统取消"),
    AWAIT("4", "待确认"),
    AWAITCANCEL("5", "待确认取消");

    private final String code;
    private final String trans;

    BetStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
