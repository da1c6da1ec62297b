package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * How a result came in (ty_result.result_type, ty_matches.result_type): entered by hand, or collected from the feed.
 */
public enum MatchResultTypeEnum implements ICodeEnum {
    MANUAL("1", "手动录入"),
    AUTO("0", "自动采集");

    private final String code;
    private final String trans;

    MatchResultTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
