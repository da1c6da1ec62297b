/*
 * Maps each of the nine sports game-category ids to its sport serial and Chinese label; unlike the
 * two-field enums around it, each constant carries a third value.
 */
package so.wwb.sportbox.model.enums.game;

import org.soul.commons.enums.ICodeEnum;

/**
 * The sports games (game_category ids), with their two-digit sport serial ("30" football ... "38" table tennis).
 */
public enum GameCategoryEnum implements ICodeEnum {
    TYZQ("tyzq", "30", "足球"),
    TYLM("tylm", "31", "篮球"),
    TYWQ("tywq", "32", "网球"),
    TYPQ("typq", "33", "排球"),
    TYBQ("tybq", "34", "棒球"),
    TYQT("tyqt", "35", "其他"),
    TYYM("tyym", "36", "羽毛球"),
    TYSK("tysk", "37", "斯诺克"),
    TYPP("typp", "38", "乒乓球");

    private final String code;
    /**
     * The serial equals the matching SportGameEnum code, e.g. TYLM's "31" is basketball in both,
     * while getCode returns the category id instead.
     */
    private final String serial;
    private final String trans;

    GameCategoryEnum(String code, String serial, String trans) {
        this.code = code;
        this.serial = serial;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    public String getSerial() { return serial; }

    @Override
    public String getTrans() { return trans; }
}
