/*
 * Builds maps of named reference dates for period filtering: getDateMap gives today, now,
 * yesterday, and the current and previous week and month starts, while getTodayMap gives only
 * today and now.
 */
package so.wwb.sportbox.utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.soul.commons.lang.DateQuickPickerTool;
import org.soul.commons.lang.DateTool;

import so.wwb.gamebox.common.lang.WeekTool;

public class DateUtil {
    /**
     * Private constructor keeps this class of two static methods from being instantiated.
     */
    private DateUtil() {

    }

    /**
     * Only lastMonthFirstDay uses timeZone; the other dates come from tools called without it.
     * lastWeekStartDate is seven days before weekStartDate.
     */
    public static Map<String, Date> getDateMap(TimeZone timeZone) {
        Date today = DateQuickPickerTool.getInstance().getToday();
        //获取当前所在周开始时间（以星期日为作周第一天）
        Date weekStartDate = DateTool.addDays(WeekTool.getWeekStartDate(today), -1);
        //月份第一天
        Date monthStartDate = WeekTool.getFirstDay();

        Date lastMonthFirstDay = DateQuickPickerTool.getInstance().getLastMonthFirstDay(timeZone);
        Map<String, Date> map = new HashMap<>();
        map.put("today", today);
        map.put("now", new Date());
        map.put("yesterday", DateTool.addDays(today, -1));
        map.put("weekStartDate", weekStartDate);
        map.put("lastWeekStartDate", DateTool.addDays(weekStartDate, -7));
        map.put("monthStartDate", monthStartDate);
        map.put("lastMonthFirstDay", lastMonthFirstDay);
        return map;
    }

    public static Map<String, Date> getTodayMap() {
        Date today = DateQuickPickerTool.getInstance().getToday();
        Map<String, Date> map = new HashMap<>();
        map.put("today", today);
        map.put("now", new Date());
        return map;
    }
}
