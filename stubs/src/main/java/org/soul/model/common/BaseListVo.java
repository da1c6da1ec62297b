// Stand-in for the in-house framework's list value object: result list, search object, paging and the query that
// turns the search object into Criteria (type argument Q, a nested query class of the list vo).
package org.soul.model.common;

import java.util.List;

import org.soul.commons.init.context.AbstractBaseVo;
import org.soul.commons.query.Paging;
import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;

public abstract class BaseListVo<T, S, Q extends AbstractQuery<S>> extends AbstractBaseVo {

    private List<T> result;
    private S search;
    private Paging paging = new Paging();
    private String[] properties;
    private boolean success = true;
    private String errMsg;
    private Q query;

    @SuppressWarnings("unchecked")
    protected BaseListVo() {
        Class<?> type = generic(1);
        if (type != null) {
            search = (S) BeanUtils.instantiateClass(type);
        }
    }

    private Class<?> generic(int index) {
        return ResolvableType.forClass(getClass()).as(BaseListVo.class).getGeneric(index).resolve();
    }

    @SuppressWarnings("unchecked")
    public Q getQuery() {
        if (query == null) {
            Class<?> type = generic(2);
            query = (Q) (type == null || type == AbstractQuery.class ? new AbstractQuery<S>() : BeanUtils.instantiateClass(type));
            query.setEntityClass(generic(0));
        }
        query.setSearchObject(search);
        return query;
    }

    public List<T> getResult() { return result; }

    public void setResult(List<T> result) { this.result = result; }

    public S getSearch() { return search; }

    public void setSearch(S search) { this.search = search; }

    public Paging getPaging() { return paging; }

    public void setPaging(Paging paging) { this.paging = paging; }

    public String[] getProperties() { return properties; }

    public void setProperties(String... properties) { this.properties = properties; }

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    public String getErrMsg() { return errMsg; }

    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
}
