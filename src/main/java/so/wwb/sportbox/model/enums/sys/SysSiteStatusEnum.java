/*
 * Holds two site states, "0" for a site whose database is not yet built and "1" for normal; the
 * getters return code and label unchanged.
 */
package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * The state of a site.
 */
public enum SysSiteStatusEnum implements ICodeEnum {
    UNBUILDDB("0", "未建库"),
    NORMAL("1", "正常");

    private final String code;
    private final String trans;

    SysSiteStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
