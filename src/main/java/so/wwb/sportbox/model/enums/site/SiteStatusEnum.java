package so.wwb.sportbox.model.enums.site;

import org.soul.commons.enums.ICodeEnum;

/**
 * The state of a site as its maintenance records keep it.
 */
public enum SiteStatusEnum implements ICodeEnum {
    NORMAL("1", "正常");

    private final String code;
    private final String trans;

    SiteStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
