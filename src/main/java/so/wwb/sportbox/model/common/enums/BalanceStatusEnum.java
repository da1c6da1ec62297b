package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Settlement state of a match (ty_matches.is_balance): the feed writes "0" for a new match.
 */
public enum BalanceStatusEnum implements ICodeEnum {
    NO_BALANCE("0", "未结算"),
    BALANCE("1", "已结算"),
    PROCESSING("2", "结算中"),
    GAME_PLAY_BALANCE("3", "玩法结算");

    private final String code;
    private final String trans;

    BalanceStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
