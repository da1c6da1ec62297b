// Stand-in for the in-house framework's bean helper: property copies between beans.
package org.soul.commons.bean;

import org.springframework.beans.BeanUtils;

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

    /** Copies the properties of source onto target, except the id. */
    public static void copyPropertiesExcludeId(Object source, Object target) {
        BeanUtils.copyProperties(source, target, "id");
    }
}
