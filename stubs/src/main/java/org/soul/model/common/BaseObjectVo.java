// Stand-in for the in-house framework's single-record value object: result, search object, properties to write,
// success flag and message. The search object is created from the type argument.
package org.soul.model.common;

import java.util.List;

import org.soul.commons.init.context.AbstractBaseVo;
import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;

public abstract class BaseObjectVo<T, S> extends AbstractBaseVo {

    private T result;
    private S search;
    private String[] properties;
    private boolean success = true;
    private String errMsg;
    private String okMsg;
    /** the records of a batch call (batchInsert) */
    private List<T> entities;

    @SuppressWarnings("unchecked")
    protected BaseObjectVo() {
        Class<?> type = ResolvableType.forClass(getClass()).as(BaseObjectVo.class).getGeneric(1).resolve();
        if (type != null) {
            search = (S) BeanUtils.instantiateClass(type);
        }
    }

    public T getResult() { return result; }

    public void setResult(T result) { this.result = result; }

    public S getSearch() { return search; }

    public void setSearch(S search) { this.search = search; }

    public String[] getProperties() { return properties; }

    public void setProperties(String... properties) { this.properties = properties; }

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    public String getErrMsg() { return errMsg; }

    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }

    public String getOkMsg() { return okMsg; }

    public void setOkMsg(String okMsg) { this.okMsg = okMsg; }

    public List<T> getEntities() { return entities; }

    public void setEntities(List<T> entities) { this.entities = entities; }
}
