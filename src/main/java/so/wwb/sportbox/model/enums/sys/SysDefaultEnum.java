package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * Default values that the system writes when no user acts.
 */
public enum SysDefaultEnum implements ICodeEnum {
    SYSTEM_CODE("system", "系统");

    private final String code;
    private final String trans;

    SysDefaultEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
