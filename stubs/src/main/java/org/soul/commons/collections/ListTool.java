// Stand-in for the in-house framework's list helper.
package org.soul.commons.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListTool {

    /** A new list with the given members, in order (none when the array is null). */
    @SafeVarargs
    public static <E> List<E> newArrayList(E... elements) {
        List<E> list = new ArrayList<>();
        if (elements != null) {
            list.addAll(Arrays.asList(elements));
        }
        return list;
    }

    /** A new list with the members of the first list, then those of the second (a null list counts as empty). */
    public static <E> List<E> sum(List<E> first, List<E> second) {
        List<E> list = new ArrayList<>();
        if (first != null) {
            list.addAll(first);
        }
        if (second != null) {
            list.addAll(second);
        }
        return list;
    }
}
