// Stand-in for the in-house framework's bean helper: property copies between beans.
package org.soul.commons.bean;

import org.springframework.beans.BeanUtils;

public class BeanTool {

    /** Copies the readable properties of source onto the writable ones of target (source first, then target). */
    public static void copyProperties(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }
}
