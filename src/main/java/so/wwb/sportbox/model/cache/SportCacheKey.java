package so.wwb.sportbox.model.cache;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Keys and values of the sportbox caches.
 */
public class SportCacheKey {

    private static final String SEPARATOR = ":";

    /** The parts joined into one cache key. */
    public static String getCacheKey(String... parts) {
        return String.join(SEPARATOR, parts);
    }

    /** A copy of each row as the given cache value class. */
    public static <T> List<T> toCacheVo(List<?> rows, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (rows != null) {
            for (Object row : rows) {
                T vo = BeanUtils.instantiateClass(type);
                BeanUtils.copyProperties(row, vo);
                list.add(vo);
            }
        }
        return list;
    }
}
