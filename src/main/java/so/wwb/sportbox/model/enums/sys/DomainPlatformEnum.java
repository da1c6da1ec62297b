/*
 * Defines one platform, site, whose lowercase code "site" is the value saved with a domain, plus a
 * Chinese label for display.
 */
package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * The platform a domain is saved for.
 */
public enum DomainPlatformEnum implements ICodeEnum {
    SITE("site", "站点");

    private final String code;
    private final String trans;

    DomainPlatformEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
