package so.wwb.sportbox.model.enums.site;

import org.soul.commons.enums.ICodeEnum;

/**
 * The status of a site's operating area, currency or language.
 */
public enum SiteOperateStatusEnum implements ICodeEnum {
    USEING("1", "使用中");

    private final String code;
    private final String trans;

    SiteOperateStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
