package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The platform category of a site or a game group.
 */
public enum PlatformCategoryEnum implements ICodeEnum {
    SPORT("1", "体育");

    private final String code;
    private final String trans;

    PlatformCategoryEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
