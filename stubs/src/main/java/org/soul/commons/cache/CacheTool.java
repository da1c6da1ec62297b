// Stand-in for the in-house framework's named caches: each name is served by a load method (a Spring bean's, named in the Spring XML, or the caller's), kept for the caches' lifetime; each caller gets its own copy.
package org.soul.commons.cache;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.soul.commons.bean.BeanTool;
import org.soul.commons.spring.utils.SpringTool;

public class CacheTool {

    /** cache name -> "beanName.method" (a method without arguments) */
    private static final Map<String, String> LOADERS = new ConcurrentHashMap<>();
    /** cache name -> { value, load time in milliseconds } */
    private static final Map<String, Object[]> VALUES = new ConcurrentHashMap<>();
    private static long lifetime;

    /** The loaders of the cache names, "NAME" -> "beanName.method", from the Spring XML. */
    public void setLoaders(Map<String, String> loaders) {
        LOADERS.putAll(loaders);
    }

    /** How long a loaded value is kept, in milliseconds (cache.lifetime in dubbo.properties). */
    public void setLifetime(long millis) {
        lifetime = millis;
    }

    /** The value of the named cache, loaded through its bean's method when not kept yet (a null load is not kept). */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return get(key, () -> {
            String loader = LOADERS.get(key);
            if (loader == null) {
                throw new IllegalArgumentException("No loader for cache " + key);
            }
            int dot = loader.lastIndexOf('.');
            Object bean = SpringTool.getBean(loader.substring(0, dot));
            try {
                Method method = bean.getClass().getMethod(loader.substring(dot + 1));
                return (T) method.invoke(bean);
            } catch (Exception e) {
                throw new IllegalStateException("Loading cache " + key + " failed", e);
            }
        });
    }

    /** A copy of the named cache's value, loaded by loader when not kept or older than the lifetime (a null load is not kept). */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, Supplier<T> loader) {
        Object[] kept = VALUES.get(key);
        if (kept == null || System.currentTimeMillis() - (long) kept[1] >= lifetime) {
            long now = System.currentTimeMillis();
            T value = loader.get();
            if (value == null) {
                return null;
            }
            VALUES.put(key, kept = new Object[] { value, now });
        }
        return (T) BeanTool.deepClone((Serializable) kept[0]);
    }

    /** Drops the kept values of the names that match, so that their next get loads them again. */
    public static void refresh(Predicate<String> names) {
        VALUES.keySet().removeIf(names);
    }
}
