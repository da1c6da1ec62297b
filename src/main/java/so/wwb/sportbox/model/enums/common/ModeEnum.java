package so.wwb.sportbox.model.enums.common;

import org.soul.commons.enums.ICodeEnum;

/**
 * The play mode of a site, player, bet or pay score entry.
 */
public enum ModeEnum implements ICodeEnum {
    LIVE("live", "正式"),
    DEMO("demo", "试玩"),
    /** a merchant site that serves both modes */
    MIX("mix", "混合");

    private final String code;
    private final String trans;

    ModeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
