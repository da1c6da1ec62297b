package so.wwb.sportbox.model.manager.api;

import java.util.UUID;

/**
 * The log prefix of the partner API request on this thread: a trace id made on first use, dropped by remove().
 */
public class LogPrefixContext {

    private static final ThreadLocal<String> TRACE = new ThreadLocal<>();

    /** "[traceId]" of the current request. */
    public static String getTraceIdAndPrefix() {
        String trace = TRACE.get();
        if (trace == null) {
            trace = "[" + UUID.randomUUID().toString().substring(0, 8) + "]";
            TRACE.set(trace);
        }
        return trace;
    }

    public static void remove() {
        TRACE.remove();
    }
}
