// Stand-in for the in-house framework's bean helper: property copies between beans.
package org.soul.commons.bean;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.PropertyAccessorFactory;

public class BeanTool {

    /** Copies the readable properties of source onto the writable ones of target (source first, then target). */
    public static void copyProperties(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }

    /** Copies the properties of source onto target, except the excluded ones; returns target. */
    public static <T> T copyPropertiesExclude(Object source, T target, String... excludeProperties) {
        BeanUtils.copyProperties(source, target, excludeProperties);
        return target;
    }

    /** Copies the properties of source onto target, except the id; returns target. */
    public static <T> T copyPropertiesExcludeId(Object source, T target) {
        BeanUtils.copyProperties(source, target, "id");
        return target;
    }

    /** A deep copy made by serializing the object. */
    public static <T extends Serializable> T deepClone(T object) {
        return SerializationUtils.clone(object);
    }

    /** The named property of the bean (a Map's entry for a Map); null for a null bean. */
    public static Object getProperty(Object bean, String name) {
        if (bean == null) {
            return null;
        }
        if (bean instanceof Map) {
            return ((Map<?, ?>) bean).get(name);
        }
        return PropertyAccessorFactory.forBeanPropertyAccess(bean).getPropertyValue(name);
    }
}
