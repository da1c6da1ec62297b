// Stand-in for the common library's week tool: the start of the week (Monday) and of the month.
package so.wwb.gamebox.common.lang;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class WeekTool {

    /** The start of the Monday of the date's week. */
    public static Date getWeekStartDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.truncate(date, Calendar.DATE));
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DATE, -fromMonday);
        return calendar.getTime();
    }

    /** The start of the first day of the current month. */
    public static Date getFirstDay() {
        return DateUtils.truncate(new Date(), Calendar.MONTH);
    }
}
