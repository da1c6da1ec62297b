// Stand-in for the in-house framework's date quick picker: the start of common date ranges.
package org.soul.commons.lang;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateUtils;

public class DateQuickPickerTool {

    private static final DateQuickPickerTool INSTANCE = new DateQuickPickerTool();

    public static DateQuickPickerTool getInstance() {
        return INSTANCE;
    }

    /** The current time. */
    public Date getNow() {
        return new Date();
    }

    /** The start of today. */
    public Date getToday() {
        return DateUtils.truncate(new Date(), Calendar.DATE);
    }

    /** The start of tomorrow. */
    public Date getTomorrow() {
        return DateUtils.addDays(getToday(), 1);
    }

    /** The start of the first day of last month in the zone (the machine's zone when none is given). */
    public Date getLastMonthFirstDay(TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        calendar.add(Calendar.MONTH, -1);
        return DateUtils.truncate(calendar, Calendar.MONTH).getTime();
    }

    /** The start of the first day of this month in the zone (the machine's zone when none is given). */
    public Date getMonthFirstDay(TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        return DateUtils.truncate(calendar, Calendar.MONTH).getTime();
    }
}
