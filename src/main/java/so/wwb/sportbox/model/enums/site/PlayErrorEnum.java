package so.wwb.sportbox.model.enums.site;

import org.soul.commons.enums.ICodeEnum;

/**
 * Errors of a site's play: the site's pay score is used up.
 */
public enum PlayErrorEnum implements ICodeEnum {
    OUTPLAYSCORE("OUTPLAYSCORE", "站点额度不足");

    private final String code;
    private final String trans;

    PlayErrorEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
