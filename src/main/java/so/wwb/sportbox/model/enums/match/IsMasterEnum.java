package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * Whether a bet row is the master row of its bill (bet.is_master).
 */
public enum IsMasterEnum implements ICodeEnum {
    NO_MASTER("0", "非主单"),
    MASTER("1", "主单");

    private final String code;
    private final String trans;

    IsMasterEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
