package so.wwb.sportbox.model.merchant.cache;

/**
 * Clock of the odds caches: odds ages are measured against it in milliseconds.
 */
public final class TyTimeUtil {

    private TyTimeUtil() {
    }

    /** The current time in milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
