/*
 * Lists the odds formats a bet can be placed in, each pairing a one-letter code with a display
 * name, both exposed through ICodeEnum.
 */
package so.wwb.sportbox.model.enums.game;

import org.soul.commons.enums.ICodeEnum;

/**
 * Odds format (plate) a bet was placed in.
 */
public enum PlateEnum implements ICodeEnum {
    /**
     * getCode returns these single letters, not the constant names.
     */
    HONGKONG("H", "香港盘"),
    MALAYSIA("M", "马来盘"),
    INDONESIA("I", "印尼盘"),
    EUROPE("E", "欧洲盘");

    private final String code;
    private final String trans;

    PlateEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
