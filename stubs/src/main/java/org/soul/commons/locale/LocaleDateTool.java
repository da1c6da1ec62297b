// Stand-in for the in-house framework's locale date helper: reads the date texts the back office sends.
package org.soul.commons.locale;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LocaleDateTool {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** The date the whole text spells in one of the patterns, or null when it is no such date. */
    public static Date parse(String text) {
        return parse(text, Locale.getDefault(), TimeZone.getDefault());
    }

    /** As parse(text), the text read as a time of the zone. */
    public static Date parse(String text, Locale locale, TimeZone timeZone) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
            format.setTimeZone(timeZone);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text.trim(), position);
            if (date != null && position.getIndex() == text.trim().length()) {
                return date;
            }
        }
        return null;
    }
}
