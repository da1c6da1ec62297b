package so.wwb.sportbox.model;

import org.soul.commons.enums.ICodeEnum;

/**
 * The kinds of operation an audit log row records (sys_audit_log.module_type).
 */
public enum ModuleType implements ICodeEnum {
    PASSPORT_LOGIN("PASSPORT_LOGIN", "登录");

    private final String code;
    private final String trans;

    ModuleType(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
