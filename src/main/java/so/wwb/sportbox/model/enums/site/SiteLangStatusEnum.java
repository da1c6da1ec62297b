/*
 * Defines a single language status, in use, as the code "1" with a Chinese label, both returned
 * unchanged by the getters.
 */
package so.wwb.sportbox.model.enums.site;

import org.soul.commons.enums.ICodeEnum;

/**
 * Status of a site language.
 */
public enum SiteLangStatusEnum implements ICodeEnum {
    USING("1", "使用中");

    private final String code;
    private final String trans;

    SiteLangStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
