package so.wwb.sportbox.model.enums.site;

import org.soul.commons.enums.ICodeEnum;

/**
 * The report time frames; the codes also name the columns of the quota count queries.
 */
public enum TimeFrameEnum implements ICodeEnum {
    TODAY("today", "今日"),
    YESTERDAY("yesterday", "昨日"),
    THIS_WEEK("thisWeek", "本周"),
    LAST_WEEK("lastWeek", "上周"),
    THIS_MONTH("thisMonth", "本月"),
    LAST_MONTH("lastMonth", "上月");

    private final String code;
    private final String trans;

    TimeFrameEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
