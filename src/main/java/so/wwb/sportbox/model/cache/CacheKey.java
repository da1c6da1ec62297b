package so.wwb.sportbox.model.cache;

/**
 * Keys of the sportbox caches.
 */
public class CacheKey {

    /** The parts joined into one cache key with ":". */
    public static String getCacheKey(String... parts) {
        return SportCacheKey.getCacheKey(parts);
    }
}
