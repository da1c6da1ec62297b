package so.wwb.sportbox.model.merchant.bet.cache;

/**
 * Loader of a missing cache value (CcMapEx.get(key, loader), LRUCache.get(key, loader)); it throws no checked exception.
 */
@FunctionalInterface
public interface Callable<V> extends java.util.concurrent.Callable<V> {

    @Override
    V call();
}
