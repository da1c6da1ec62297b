// Stand-in for the in-house framework's number tool (org.soul.commons.math.NumberTool).
package org.soul.commons.math;

import org.apache.commons.lang3.math.NumberUtils;

public class NumberTool {

    /** True when the text is non-empty and holds only digits (so "-1", "1.5", " 2" and null are false). */
    public static boolean isDigits(String str) {
        return NumberUtils.isDigits(str);
    }
}
