/*
 * Defines only the enabled status, code "1", with a Chinese label; the getters return both fields
 * as the constructor set them.
 */
package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * The status of a user's theme choice.
 */
public enum SysThemeStatusEnum implements ICodeEnum {
    ENABLE("1", "启用");

    private final String code;
    private final String trans;

    SysThemeStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
