package so.wwb.sportbox.model;

import org.soul.commons.enums.ICodeEnum;

/**
 * The subsystems (back offices and player centre); the code is what users, roles, resources and domains store.
 */
public enum SubSysCodeEnum implements ICodeEnum {
    BOSS("boss", "总控"),
    SHAREHOLDER("shareholder", "股东"),
    MERCHANT("merchant", "商户"),
    AGENT("agent", "代理"),
    PCENTER("pcenter", "玩家中心");

    private final String code;
    private final String trans;

    SubSysCodeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
