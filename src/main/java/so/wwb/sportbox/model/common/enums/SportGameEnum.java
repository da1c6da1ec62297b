/*
 * Lists nine sports by consecutive two-digit codes "30" to "38", each with a Chinese label.
 */
package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The sports, by their two-digit code.
 */
public enum SportGameEnum implements ICodeEnum {
    /**
     * These codes equal the GameCategoryEnum serials and open every play code, e.g. basketball
     * "31" in 3110010.
     */
    FOOTBALL("30", "足球"),
    BASKETBALL("31", "篮球"),
    TENNIS("32", "网球"),
    VOLLEYBALL("33", "排球"),
    BASEBALL("34", "棒球"),
    OTHERBALL("35", "其他"),
    BADMINTON("36", "羽毛球"),
    SNOOKER("37", "斯诺克"),
    PINGPONG("38", "乒乓球");

    private final String code;
    private final String trans;

    SportGameEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
