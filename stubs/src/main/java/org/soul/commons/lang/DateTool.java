// Stand-in for the in-house framework's date tool.
package org.soul.commons.lang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateUtils;

public class DateTool {

    public static Date addDays(Date date, int days) {
        return DateUtils.addDays(date, days);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static String currentDate(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /** Parses with the first pattern that fits; null for null, and an unparsable text throws. */
    public static Date parseDate(String text, String... patterns) {
        if (text == null) {
            return null;
        }
        try {
            return DateUtils.parseDateStrictly(text, patterns);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Whole seconds between the two dates, whichever comes first. */
    public static long secondsBetween(Date one, Date other) {
        return Math.abs(other.getTime() - one.getTime()) / 1000;
    }

    /** Whole minutes between the two dates, whichever comes first. */
    public static long minutesBetween(Date one, Date other) {
        return secondsBetween(one, other) / 60;
    }

    /** The wall-clock time of the given zone, as a date in the machine's zone. */
    public static Date convertDateByTimezone(Date date, TimeZone zone) throws ParseException {
        return new Date(date.getTime() + zone.getOffset(date.getTime()) - TimeZone.getDefault().getOffset(date.getTime()));
    }
}
