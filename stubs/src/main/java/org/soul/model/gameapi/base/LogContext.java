// Stand-in for the in-house framework's game-API log context: the log context text that rides along in a request's params.
package org.soul.model.gameapi.base;

import java.util.Map;

public class LogContext {

    /** the params key that holds the log context */
    public static final String KEY = "_logContext";

    /** The log context held in the params, or null. */
    public static String getLogContext(Map<String, Object> params) {
        Object value = params.get(KEY);
        return value == null ? null : value.toString();
    }

    /** Puts the log context back into the params (after they were trimmed); nothing when it is null. */
    public static void saveLogContext(Map<String, Object> params, String logContext) {
        if (logContext != null) {
            params.put(KEY, logContext);
        }
    }
}
