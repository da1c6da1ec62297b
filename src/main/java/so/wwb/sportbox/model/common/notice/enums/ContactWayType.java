/*
 * Defines one contact kind, email, by the lowercase code "email" and a Chinese label; the getters
 * return both fields as the constructor set them.
 */
package so.wwb.sportbox.model.common.notice.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The kind of a user's contact way.
 */
public enum ContactWayType implements ICodeEnum {
    EMAIL("email", "邮箱");

    private final String code;
    private final String trans;

    ContactWayType(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
