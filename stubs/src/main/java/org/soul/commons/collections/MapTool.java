// Stand-in for the in-house framework's map helpers.
package org.soul.commons.collections;

import java.util.Map;

public class MapTool {

    /** True when the map has at least one entry. */
    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
