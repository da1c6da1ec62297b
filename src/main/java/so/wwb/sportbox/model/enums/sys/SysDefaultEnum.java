package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * Default values that the system writes when no user acts.
 */
public enum SysDefaultEnum implements ICodeEnum {
    SYSTEM_CODE("system", "系统"),
    /** codeType of a result the feed collected (a BOSS result has codeType "0"). */
    SYSTEM_CODE_TYPE("-1", "系统采集");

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
