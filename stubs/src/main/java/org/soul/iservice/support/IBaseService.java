// Stand-in for the in-house framework's service contract: the record calls every exported service inherits.
package org.soul.iservice.support;

import java.io.Serializable;
import java.util.List;

import org.soul.commons.support.IEntity;
import org.soul.model.common.BaseListVo;
import org.soul.model.common.BaseObjectVo;

public interface IBaseService<LV extends BaseListVo<T, ?, ?>, V extends BaseObjectVo<T, ?>, T extends IEntity<PK>, PK extends Serializable> {

    /** The record whose id is the search object's id. */
    V get(V objectVo);

    /** The record with the search object's id, or else the first whose columns equal the search object's non-null properties. */
    V search(V objectVo);

    /** One page of the records that the list vo's query selects, with the total count in its paging. */
    LV search(LV listVo);

    /** Every record that the list vo's query selects, in its orders. */
    List<T> allSearch(LV listVo);

    int count(LV listVo);

    V insert(V objectVo);

    /** Inserts the vo's entities; success when every one went in. */
    V batchInsert(V objectVo);

    /** Writes every property of the result. */
    V update(V objectVo);

    /** Writes the vo's properties of the result, or its non-null ones when none are named. */
    V updateOnly(V objectVo);

    /** Deletes the result's record, or else the search object's. */
    V delete(V objectVo);
}
