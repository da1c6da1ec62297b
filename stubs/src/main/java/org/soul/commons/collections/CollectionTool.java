// Stand-in for the in-house framework's collection helpers: grouping and indexing beans by a property.
package org.soul.commons.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.convert.support.DefaultConversionService;

public class CollectionTool {

    private static final DefaultConversionService CONVERSION = new DefaultConversionService();

    private static <K> K key(Object bean, String property, Class<K> keyClass) {
        return CONVERSION.convert(new BeanWrapperImpl(bean).getPropertyValue(property), keyClass);
    }

    /** The beans grouped by the property's value (converted to keyClass), groups and members in encounter order. */
    public static <K, E> Map<K, List<E>> groupByProperty(Collection<E> beans, String property, Class<K> keyClass) {
        Map<K, List<E>> map = new LinkedHashMap<>();
        if (beans != null) {
            for (E bean : beans) {
                map.computeIfAbsent(key(bean, property, keyClass), k -> new ArrayList<>()).add(bean);
            }
        }
        return map;
    }

    /** The beans keyed by the property's value (converted to keyClass), in encounter order; a later bean wins a key. */
    public static <K, E> Map<K, E> toEntityMap(Collection<? extends E> beans, String property, Class<K> keyClass) {
        Map<K, E> map = new LinkedHashMap<>();
        if (beans != null) {
            for (E bean : beans) {
                map.put(key(bean, property, keyClass), bean);
            }
        }
        return map;
    }

    /** The beans keyed by the property's value as it is, in encounter order; a later bean wins a key. */
    @SuppressWarnings("unchecked")
    public static <K, E> Map<K, E> toEntityMap(Collection<E> beans, String property) {
        Map<K, E> map = new LinkedHashMap<>();
        if (beans != null) {
            for (E bean : beans) {
                map.put((K) new BeanWrapperImpl(bean).getPropertyValue(property), bean);
            }
        }
        return map;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The value property of each bean keyed by its key property, in encounter order; a later bean wins a key. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> extractToMap(Collection<?> beans, String keyProperty, String valueProperty) {
        Map<K, V> map = new LinkedHashMap<>();
        if (beans != null) {
            for (Object bean : beans) {
                BeanWrapperImpl wrapper = new BeanWrapperImpl(bean);
                map.put((K) wrapper.getPropertyValue(keyProperty), (V) wrapper.getPropertyValue(valueProperty));
            }
        }
        return map;
    }

    /** A list of a's elements less one occurrence of each element of b (a copy; the inputs are not changed). */
    public static <E> Collection<E> subtract(Collection<? extends E> a, Collection<? extends E> b) {
        List<E> result = new ArrayList<>(a);
        for (E e : b) {
            result.remove(e);
        }
        return result;
    }

    /** A list of a's elements followed by those of b that a lacks (a copy; the inputs are not changed). */
    public static <E> Collection<E> union(Collection<? extends E> a, Collection<? extends E> b) {
        List<E> result = new ArrayList<>(a);
        for (E e : b) {
            if (!a.contains(e)) {
                result.add(e);
            }
        }
        return result;
    }

    /** The elements that are in exactly one of the two collections (a copy; the inputs are not changed). */
    public static <E> Collection<E> disjunction(Collection<? extends E> a, Collection<? extends E> b) {
        List<E> result = new ArrayList<>();
        for (E e : a) {
            if (!b.contains(e)) {
                result.add(e);
            }
        }
        for (E e : b) {
            if (!a.contains(e)) {
                result.add(e);
            }
        }
        return result;
    }
}
