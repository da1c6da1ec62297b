// Stand-in for the in-house framework's base service: the inherited record calls over the generic mapper,
// which Spring injects by its type argument.
package org.soul.service.support;

import java.io.Serializable;
import java.util.List;

import org.soul.commons.query.Criteria;
import org.soul.commons.support.IEntity;
import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.iservice.support.IBaseService;
import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import org.soul.model.common.BaseObjectVo;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseService<M extends IBaseMapper<T, PK>, LV extends BaseListVo<T, ?, ?>, V extends BaseObjectVo<T, ?>, T extends IEntity<PK>, PK extends Serializable>
        implements IBaseService<LV, V, T, PK> {

    @Autowired
    protected M mapper;

    @SuppressWarnings("unchecked")
    private PK searchId(V objectVo) {
        Object search = objectVo.getSearch();
        return search instanceof IEntity ? ((IEntity<PK>) search).getId() : null;
    }

    @Override
    public V get(V objectVo) {
        objectVo.setResult(mapper.get(searchId(objectVo)));
        return objectVo;
    }

    @Override
    public V search(V objectVo) {
        PK id = searchId(objectVo);
        if (id != null) {
            return get(objectVo);
        }
        AbstractQuery<Object> query = new AbstractQuery<>();
        query.setSearchObject(objectVo.getSearch());
        query.setEntityClass(objectVo.getSearch() == null ? null : entityClassOf(objectVo));
        List<T> list = mapper.pagingSearch(query.getCriteria(), 1, 1);
        objectVo.setResult(list.isEmpty() ? null : list.get(0));
        return objectVo;
    }

    private Class<?> entityClassOf(V objectVo) {
        return org.springframework.core.ResolvableType.forClass(objectVo.getClass()).as(BaseObjectVo.class).getGeneric(0).resolve();
    }

    @Override
    public LV search(LV listVo) {
        return search(listVo.getQuery().getCriteria(), listVo, mapper);
    }

    /** One page of the records that the criteria select, in the list vo's orders. */
    protected LV search(Criteria criteria, LV listVo, M mapper) {
        AbstractQuery<?> query = listVo.getQuery();
        listVo.getPaging().setTotalCount(mapper.count(criteria));
        listVo.getPaging().cal();
        listVo.setResult(mapper.pagingSearch(criteria, listVo.getPaging().getPageNumber(), listVo.getPaging().getPageSize(), query.getOrders()));
        return listVo;
    }

    @Override
    public List<T> allSearch(LV listVo) {
        return mapper.search(listVo.getQuery().getCriteria(), listVo.getQuery().getOrders());
    }

    @Override
    public int count(LV listVo) {
        return (int) mapper.count(listVo.getQuery().getCriteria());
    }

    @Override
    public V insert(V objectVo) {
        objectVo.setSuccess(mapper.insert(objectVo.getResult()));
        return objectVo;
    }

    @Override
    public V batchInsert(V objectVo) {
        List<T> entities = objectVo.getEntities();
        objectVo.setSuccess(entities != null && mapper.batchInsert(entities) == entities.size());
        return objectVo;
    }

    @Override
    public V update(V objectVo) {
        objectVo.setSuccess(mapper.update(objectVo.getResult()));
        return objectVo;
    }

    @Override
    public V updateOnly(V objectVo) {
        String[] properties = objectVo.getProperties() == null ? new String[0] : objectVo.getProperties();
        objectVo.setSuccess(mapper.updateOnly(objectVo.getResult(), properties));
        return objectVo;
    }

    @Override
    public V delete(V objectVo) {
        PK id = objectVo.getResult() != null ? objectVo.getResult().getId() : searchId(objectVo);
        objectVo.setSuccess(mapper.delete(id));
        return objectVo;
    }
}
