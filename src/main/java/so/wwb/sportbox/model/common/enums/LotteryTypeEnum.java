/*
 * Names the one game line, sports, by its lowercase code "sports" and a Chinese label; the getters
 * return the stored values unchanged.
 */
package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The game line a wallet posting belongs to.
 */
public enum LotteryTypeEnum implements ICodeEnum {
    Sports("sports", "体育");

    private final String code;
    private final String trans;

    LotteryTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
