package so.wwb.sportbox.model.enums.game;

import org.soul.commons.enums.ICodeEnum;

/**
 * How a page's matches are bet: singly or in a parlay (mix), as in the league cache keys.
 */
public enum PlayTypeEnum implements ICodeEnum {
    SINGLE("0", "单式"),
    MIX("1", "综合过关");

    private final String code;
    private final String trans;

    PlayTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
