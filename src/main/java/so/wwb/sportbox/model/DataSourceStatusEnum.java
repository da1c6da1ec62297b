package so.wwb.sportbox.model;

import org.soul.commons.enums.ICodeEnum;

/**
 * State of a datasource (sys_datasource.status): only normal ones get settlement messages.
 */
public enum DataSourceStatusEnum implements ICodeEnum {
    NORMAL("1", "正常");

    private final String code;
    private final String trans;

    DataSourceStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
