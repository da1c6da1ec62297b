package so.wwb.sportbox.model.merchant.cache;

import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;

/**
 * The daq side of the results cache: records the matches whose result the feed delivered in GeTyDataCache.allRes,
 * which the data inspection service reads (the last 4096 per sport).
 */
public class GeTyDaqDataCache {

    /** Records that the match (by match code) of this sport type has a result. */
    public static void addCache(Integer type, Integer matCode) {
        if (type == null || matCode == null) {
            return;
        }
        GeTyDataCache.allRes.get(type, () -> new LRUCache<>(4096)).put(matCode, (byte) 1);
    }
}
