package so.wwb.sportbox.model.enums.game;

import org.soul.commons.enums.ICodeEnum;

/**
 * The region (market) of a match list: live, today, early.
 */
public enum GameRegionEnum implements ICodeEnum {
    LIVE("1", "滚球"),
    TODAY("0", "今日"),
    FUTURE("2", "早盘"),
    /** Every region at once (play maintenance rows that cover all). */
    ALL("all", "全部");

    private final String code;
    private final String trans;

    GameRegionEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
