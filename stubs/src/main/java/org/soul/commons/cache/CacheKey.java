// Stand-in for the in-house framework's cache key builder: the parts joined with ":".
package org.soul.commons.cache;

public class CacheKey {

    /** The parts joined with ":" (e.g. prefix:key). */
    public static String getCacheKey(String... parts) {
        return String.join(":", parts);
    }

    /** The key of a cached map entry made of several values: the parts joined with "," (e.g. groupType,userId). */
    public static String getCacheKeyPrefix(String[] parts) {
        return String.join(",", parts);
    }
}
