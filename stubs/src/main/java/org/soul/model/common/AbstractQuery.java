// Stand-in for the in-house framework's list query: turns a search object into Criteria and orders; it travels with its list vo.
// By default every non-null search property that the entity also has is matched with EQ.
package org.soul.model.common;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.Criterion;
import org.soul.commons.query.sort.Direction;
import org.soul.commons.query.sort.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;

public class AbstractQuery<S> implements Serializable {

    protected S searchObject;
    private Class<?> entityClass;
    private final List<Order> orders = new ArrayList<>();

    public S getSearchObject() { return searchObject; }

    public void setSearchObject(S searchObject) { this.searchObject = searchObject; }

    public void setEntityClass(Class<?> entityClass) { this.entityClass = entityClass; }

    public Criteria getCriteria() {
        Criteria criteria = new Criteria();
        if (searchObject == null || entityClass == null) {
            return criteria;
        }
        BeanWrapperImpl search = new BeanWrapperImpl(searchObject);
        for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(entityClass)) {
            String name = pd.getName();
            if (pd.getWriteMethod() != null && search.isReadableProperty(name)
                    && BeanUtils.isSimpleValueType(pd.getPropertyType())) {
                Object value = search.getPropertyValue(name);
                if (value != null && !"".equals(value)) {
                    criteria.addAnd(name, org.soul.commons.query.enums.Operator.EQ, value);
                }
            }
        }
        return criteria;
    }

    public Criterion[] getCriterions() {
        return getCriteria().getCriterions();
    }

    public Order[] getOrders() {
        return orders.toArray(new Order[0]);
    }

    public void addOrder(String property, Direction direction) {
        orders.add(new Order(property, direction));
    }
}
