package so.wwb.sportbox.model.merchant.bet.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A thread-safe map of at most maxSize entries that drops the least recently used entry when full.
 */
public class LRUCache<K, V> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final LinkedHashMap<K, V> map;

    public LRUCache(final int maxSize) {
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            private static final long serialVersionUID = 1L;

            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    /** The value under the key; if there is none, the loader's value is stored (unless null) and handed back. */
    public synchronized V get(K key, java.util.concurrent.Callable<? extends V> loader) {
        V value = map.get(key);
        if (value == null) {
            try {
                value = loader.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (value != null) {
                map.put(key, value);
            }
        }
        return value;
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    /** A copy of all entries, least recently used first. */
    public synchronized Collection<Map.Entry<K, V>> getAll() {
        Collection<Map.Entry<K, V>> all = new ArrayList<>();
        for (Map.Entry<K, V> e : map.entrySet()) {
            all.add(new java.util.AbstractMap.SimpleImmutableEntry<>(e.getKey(), e.getValue()));
        }
        return all;
    }

    public synchronized int size() {
        return map.size();
    }
}
