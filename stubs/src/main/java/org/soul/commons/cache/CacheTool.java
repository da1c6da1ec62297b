// Stand-in for the in-house framework's named caches: each name is served by a Spring bean's load method (named in the Spring XML), loaded on first use and kept.
package org.soul.commons.cache;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.soul.commons.spring.utils.SpringTool;

public class CacheTool {

    /** cache name -> "beanName.method" (a method without arguments) */
    private static final Map<String, String> LOADERS = new ConcurrentHashMap<>();
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    /** The loaders of the cache names, "NAME" -> "beanName.method", from the Spring XML. */
    public void setLoaders(Map<String, String> loaders) {
        LOADERS.putAll(loaders);
    }

    /** The value of the named cache, loaded through its bean's method when not kept yet (a null load is not kept). */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        Object value = VALUES.get(key);
        if (value == null) {
            String loader = LOADERS.get(key);
            if (loader == null) {
                throw new IllegalArgumentException("No loader for cache " + key);
            }
            int dot = loader.lastIndexOf('.');
            Object bean = SpringTool.getBean(loader.substring(0, dot));
            try {
                Method method = bean.getClass().getMethod(loader.substring(dot + 1));
                value = method.invoke(bean);
            } catch (Exception e) {
                throw new IllegalStateException("Loading cache " + key + " failed", e);
            }
            if (value != null) {
                VALUES.put(key, value);
            }
        }
        return (T) value;
    }
}
