package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * The kind of back office a user or role belongs to; the codes are the subsystem codes (SubSysCodeEnum).
 */
public enum SysUserTypeEnum implements ICodeEnum {
    BOSS("boss", "总控"),
    SHAREHOLDER("shareholder", "股东"),
    MERCHANT("merchant", "商户"),
    AGENT("agent", "代理");

    private final String code;
    private final String trans;

    SysUserTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
