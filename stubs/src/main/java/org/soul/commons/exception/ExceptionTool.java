// Stand-in for the in-house framework's exception helper: the stack trace of a throwable as text.
package org.soul.commons.exception;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class ExceptionTool {

    public static String getStackTrace(Throwable throwable) {
        return ExceptionUtils.getStackTrace(throwable);
    }
}
