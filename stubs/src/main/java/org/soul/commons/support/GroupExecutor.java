// Stand-in for the in-house framework's GroupExecutor: runs work over a collection in fixed-size groups.
package org.soul.commons.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class GroupExecutor<E> {

    private static final int DEFAULT_GROUP_SIZE = 1000;

    private final List<E> elems;
    private final int groupSize;

    public GroupExecutor(Collection<E> elems) {
        this(elems, DEFAULT_GROUP_SIZE);
    }

    public GroupExecutor(Collection<E> elems, int groupSize) {
        this.elems = elems == null ? new ArrayList<E>() : new ArrayList<E>(elems);
        this.groupSize = groupSize;
    }

    protected abstract void groupExecute(List<E> subList);

    /** The result of one group; returnExecute adds them up. */
    protected int groupReturnExecute(List<E> subList) {
        return 0;
    }

    /** Calls groupReturnExecute on each group of groupSize elements, in order, and returns the sum. */
    public int returnExecute() {
        int total = 0;
        for (int from = 0; from < elems.size(); from += groupSize) {
            total += groupReturnExecute(new ArrayList<E>(elems.subList(from, Math.min(from + groupSize, elems.size()))));
        }
        return total;
    }
}
