package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * Single bet or parlay (bet.is_mix): a parlay is one main bet with one child per selection.
 */
public enum IsMixEnum implements ICodeEnum {
    SINGLE("0", "单注"),
    MIX_MAIN("1", "串关主单"),
    MIX_CHILD("2", "串关子单");

    private final String code;
    private final String trans;

    IsMixEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
