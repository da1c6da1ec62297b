package so.wwb.sportbox.model.merchant.bet.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent map whose two-argument get stores what it hands back for a missing key: a default value, or the value
 * a loader makes (a null from the loader is handed back and not stored).
 */
public class CcMapEx<K, V> extends ConcurrentHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    public CcMapEx() {
        super();
    }

    public CcMapEx(int initialCapacity) {
        super(initialCapacity);
    }

    /** The value under the key; if there is none, the default is stored under it and handed back. */
    public V get(K key, V defaultValue) {
        V value = get(key);
        if (value != null || defaultValue == null) {
            return value;
        }
        V old = putIfAbsent(key, defaultValue);
        return old == null ? defaultValue : old;
    }

    /** The value under the key; if there is none, the loader's value is stored under it and handed back. */
    public V get(K key, java.util.concurrent.Callable<? extends V> loader) {
        V value = get(key);
        if (value != null) {
            return value;
        }
        V loaded;
        try {
            loaded = loader.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return loaded == null ? null : get(key, loaded);
    }
}
