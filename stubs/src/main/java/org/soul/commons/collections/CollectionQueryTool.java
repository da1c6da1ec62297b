// Stand-in for the in-house framework's in-memory query: filters beans with the same Criteria the mappers take.
package org.soul.commons.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.Criterion;
import org.soul.commons.query.sort.Direction;
import org.soul.commons.query.sort.Order;
import org.springframework.beans.BeanWrapperImpl;

public class CollectionQueryTool {

    /** The beans that the criteria select, in their order; terms with a null value are left out, as in SQL. */
    public static <E> List<E> query(Collection<E> beans, Criteria criteria) {
        List<E> list = new ArrayList<>();
        if (beans != null) {
            for (E bean : beans) {
                if (matches(new BeanWrapperImpl(bean), criteria)) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /** The property's value of each bean, in their order, sorted by the orders when any are given. */
    @SuppressWarnings("unchecked")
    public static <E> List<E> queryProperty(Collection<?> beans, String property, Order... orders) {
        List<Object> sorted = beans == null ? new ArrayList<>() : new ArrayList<>(beans);
        if (orders != null && orders.length > 0) {
            Comparator<Object> comparator = null;
            for (Order order : orders) {
                Comparator<Object> c = Comparator.comparing(b -> (Comparable<Object>) new BeanWrapperImpl(b).getPropertyValue(order.getProperty()),
                        Comparator.nullsLast(Comparator.naturalOrder()));
                c = order.getDirection() == Direction.DESC ? c.reversed() : c;
                comparator = comparator == null ? c : comparator.thenComparing(c);
            }
            sorted.sort(comparator);
        }
        List<E> values = new ArrayList<>();
        for (Object bean : sorted) {
            values.add((E) new BeanWrapperImpl(bean).getPropertyValue(property));
        }
        return values;
    }

    /** A copy of the beans sorted by the orders (nulls last); the input is not changed. */
    @SuppressWarnings("unchecked")
    public static <E> List<E> sort(Collection<E> beans, Order... orders) {
        List<E> sorted = beans == null ? new ArrayList<>() : new ArrayList<>(beans);
        Comparator<Object> comparator = null;
        for (Order order : orders) {
            Comparator<Object> c = Comparator.comparing(b -> (Comparable<Object>) new BeanWrapperImpl(b).getPropertyValue(order.getProperty()),
                    Comparator.nullsLast(Comparator.naturalOrder()));
            c = order.getDirection() == Direction.DESC ? c.reversed() : c;
            comparator = comparator == null ? c : comparator.thenComparing(c);
        }
        if (comparator != null) {
            sorted.sort(comparator);
        }
        return sorted;
    }

    private static boolean matches(BeanWrapperImpl bean, Criteria criteria) {
        boolean any = false;
        for (Object item : criteria.getItems()) {
            Boolean result = item instanceof Criteria ? Boolean.valueOf(matches(bean, (Criteria) item)) : matches(bean, (Criterion) item);
            if (result == null) {
                continue;
            }
            if (criteria.isOr() && result) {
                return true;
            }
            if (!criteria.isOr() && !result) {
                return false;
            }
            any = true;
        }
        return !criteria.isOr() || !any;
    }

    /** null = the term is left out (null value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Boolean matches(BeanWrapperImpl bean, Criterion c) {
        Object actual = bean.getPropertyValue(c.getProperty());
        Object value = c.getValue();
        switch (c.getOperator()) {
            case IS_NULL:
                return actual == null;
            case IS_NOT_NULL:
                return actual != null;
            default:
        }
        if (value == null) {
            return null;
        }
        switch (c.getOperator()) {
            case EQ:
                return Objects.equals(actual, value);
            case NE:
                return actual != null && !Objects.equals(actual, value);
            case IN:
            case NOT_IN:
                Collection<?> values = value instanceof Collection ? (Collection<?>) value
                        : value.getClass().isArray() ? Arrays.asList((Object[]) value) : Arrays.asList(value);
                return actual != null && values.contains(actual) == (c.getOperator() == org.soul.commons.query.enums.Operator.IN);
            case GT:
            case GE:
            case LT:
            case LE:
                if (!(actual instanceof Comparable)) {
                    return false;
                }
                int cmp = ((Comparable) actual).compareTo(value);
                switch (c.getOperator()) {
                    case GT: return cmp > 0;
                    case GE: return cmp >= 0;
                    case LT: return cmp < 0;
                    default: return cmp <= 0;
                }
            case LIKE:
                return actual != null && actual.toString().contains(value.toString());
            case LIKE_S:
                return actual != null && actual.toString().startsWith(value.toString());
            case LIKE_E:
                return actual != null && actual.toString().endsWith(value.toString());
            default:
                return false;
        }
    }
}
