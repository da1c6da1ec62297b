package so.wwb.sportbox.model.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The kind of a site's maintenance record (sys_maintain.maintain_type); the codes order the centres as listed.
 */
public enum MaintainTypeEnum implements ICodeEnum {
    CONTROLCENTER("1", "控制中心"),
    PLAYERCENTER("2", "玩家中心"),
    APICENTER("3", "Api中心"),
    DISABLED("4", "禁用");

    private final String code;
    private final String trans;

    MaintainTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
