/*
 * Lists the seven football plays by seven-digit base codes with Chinese labels, returned unchanged
 * by the getters.
 */
package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The football plays, by their bet-type base code (e.g. 3030000 correct score; its bets are 3030001...).
 */
public enum SportGamePlayEnum implements ICodeEnum {
    /**
     * Each code is football's "30", a play digit from 1 to 7 and four zeros; bet codes count up
     * from that base.
     */
    FOOTBALL_STANDARD("3010000", "足球单式"),
    FOOTBALL_LIVE("3020000", "足球滚球"),
    FOOTBALL_CORRECT("3030000", "波胆"),
    FOOTBALL_HALF_CORRECT("3040000", "上半场波胆"),
    FOOTBALL_TOTAL_GOALS("3050000", "总入球"),
    FOOTBALL_HALF_DOUBLE("3060000", "半场/全场"),
    FOOTBALL_MIX("3070000", "综合过关");

    private final String code;
    private final String trans;

    SportGamePlayEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
