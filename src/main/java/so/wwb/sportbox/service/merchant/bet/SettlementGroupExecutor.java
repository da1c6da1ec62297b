/*
 * Extends GroupExecutor so a collection can be split into sub-lists, either with the default size
 * or with a given group size. Each sub-list is then handed to groupExecute.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Collection;
import java.util.List;

import org.soul.commons.support.GroupExecutor;

public class SettlementGroupExecutor<E> extends GroupExecutor<E> {

    /**
     * Passes the elements to GroupExecutor, which applies its default group size.
     */
    public SettlementGroupExecutor(Collection<E> elems) {
        super(elems);
    }

    public SettlementGroupExecutor(Collection<E> elems, int groupSize) {
        super(elems, groupSize);
    }

    @Override
    protected void groupExecute(List subList) {

    }
}
