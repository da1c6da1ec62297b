// Stand-in for the in-house framework's SQL builder behind IBaseMapper. Values are always bound as parameters:
// the builder adds them to the call's parameter map under generated names.
package org.soul.data.rdb.mybatis;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.builder.annotation.ProviderContext;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.Criterion;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.ResolvableType;

public class BaseMapperProvider {

    public static String column(String property) {
        return property.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toLowerCase();
    }

    static Class<?> entityClass(ProviderContext context) {
        return ResolvableType.forClass(context.getMapperType()).as(IBaseMapper.class).getGeneric(0).resolve();
    }

    public static String table(Class<?> entityClass) {
        return column(entityClass.getSimpleName());
    }

    /** The entity's persistent properties: instance fields of the class and its parents. */
    static Set<String> properties(Class<?> type) {
        Set<String> names = new LinkedHashSet<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.getName().startsWith("_")) {
                    names.add(f.getName());
                }
            }
        }
        return names;
    }

    private static Object param(Map<String, Object> params, String name) {
        return params.containsKey(name) ? params.get(name) : null;
    }

    public String get(Map<String, Object> params, ProviderContext context) {
        return "SELECT * FROM " + table(entityClass(context)) + " WHERE id = #{id}";
    }

    public String search(Map<String, Object> params, ProviderContext context) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table(entityClass(context)));
        where(sql, params);
        orders(sql, params);
        paging(sql, params);
        return sql.toString();
    }

    public String count(Map<String, Object> params, ProviderContext context) {
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(table(entityClass(context)));
        where(sql, params);
        return sql.toString();
    }

    @SuppressWarnings("unchecked")
    public String searchProperties(Map<String, Object> params, ProviderContext context) {
        List<String> properties = (List<String>) params.get("properties");
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < properties.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(column(properties.get(i))).append(" AS \"").append(properties.get(i)).append('"');
        }
        sql.append(" FROM ").append(table(entityClass(context)));
        where(sql, params);
        orders(sql, params);
        return sql.toString();
    }

    public String searchProperty(Map<String, Object> params, ProviderContext context) {
        StringBuilder sql = new StringBuilder("SELECT ").append(column((String) params.get("property")))
                .append(" FROM ").append(table(entityClass(context)));
        where(sql, params);
        orders(sql, params);
        return sql.toString();
    }

    /** search, or searchProperty when a property is given, with an EQ term per map entry. */
    @SuppressWarnings("unchecked")
    public String andSearch(Map<String, Object> params, ProviderContext context) {
        Criteria criteria = new Criteria();
        Map<String, Object> map = (Map<String, Object>) params.get("map");
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                criteria.addAnd(e.getKey(), Operator.EQ, e.getValue());
            }
        }
        params.put("criteria", criteria);
        return params.containsKey("property") ? searchProperty(params, context) : search(params, context);
    }

    public String sum(Map<String, Object> params, ProviderContext context) {
        StringBuilder sql = new StringBuilder("SELECT SUM(").append(column((String) params.get("property")))
                .append(") FROM ").append(table(entityClass(context)));
        where(sql, params);
        return sql.toString();
    }

    public String insert(Map<String, Object> params, ProviderContext context) {
        Object entity = params.get("entity");
        String[] only = (String[]) param(params, "properties");
        BeanWrapperImpl bean = new BeanWrapperImpl(entity);
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (String p : properties(entityClass(context))) {
            if (bean.isReadableProperty(p) && (only == null || only.length == 0 ? bean.getPropertyValue(p) != null
                    : Arrays.asList(only).contains(p))) {
                columns.add(column(p));
                values.add("#{entity." + p + "}");
            }
        }
        return "INSERT INTO " + table(entityClass(context)) + (columns.isEmpty() ? " DEFAULT VALUES"
                : " (" + String.join(", ", columns) + ") VALUES (" + String.join(", ", values) + ")");
    }

    public String updateOnly(Map<String, Object> params, ProviderContext context) {
        Object entity = params.get("entity");
        String[] only = (String[]) param(params, "properties");
        BeanWrapperImpl bean = new BeanWrapperImpl(entity);
        List<String> sets = new ArrayList<>();
        Collection<String> names = only == null || only.length == 0 ? properties(entityClass(context)) : new LinkedHashSet<>(Arrays.asList(only));
        for (String p : names) {
            if (!"id".equals(p) && bean.isReadableProperty(p) && (only != null && only.length > 0 || bean.getPropertyValue(p) != null)) {
                sets.add(column(p) + " = #{entity." + p + "}");
            }
        }
        return "UPDATE " + table(entityClass(context)) + " SET " + String.join(", ", sets) + " WHERE id = #{entity.id}";
    }

    public String updateOnlyWhen(Map<String, Object> params, ProviderContext context) {
        StringBuilder sql = new StringBuilder(updateOnly(params, context));
        Criteria criteria = (Criteria) param(params, "criteria");
        String condition = criteria == null ? "" : render(criteria, params);
        if (!condition.isEmpty()) {
            sql.append(" AND (").append(condition).append(")");
        }
        return sql.toString();
    }

    /** updateOnly with every property named, so null values are written too. */
    public String update(Map<String, Object> params, ProviderContext context) {
        params.put("properties", properties(entityClass(context)).toArray(new String[0]));
        return updateOnly(params, context);
    }

    @SuppressWarnings("unchecked")
    public String updateProperties(Map<String, Object> params, ProviderContext context) {
        Map<String, Object> values = (Map<String, Object>) params.get("values");
        List<String> sets = new ArrayList<>();
        for (String p : values.keySet()) {
            sets.add(column(p) + " = #{values." + p + "}");
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(table(entityClass(context))).append(" SET ").append(String.join(", ", sets));
        whereIdOrCriteria(sql, params);
        return sql.toString();
    }

    public String delete(Map<String, Object> params, ProviderContext context) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(table(entityClass(context)));
        whereIdOrCriteria(sql, params);
        return sql.toString();
    }

    /** By the id parameter when the call has one, else by its criteria. */
    private static void whereIdOrCriteria(StringBuilder sql, Map<String, Object> params) {
        if (params.containsKey("id")) {
            sql.append(" WHERE id = #{id}");
        } else {
            where(sql, params);
        }
    }

    private static void where(StringBuilder sql, Map<String, Object> params) {
        Criteria criteria = (Criteria) param(params, "criteria");
        if (criteria != null) {
            String condition = render(criteria, params);
            if (!condition.isEmpty()) {
                sql.append(" WHERE ").append(condition);
            }
        }
    }

    private static void orders(StringBuilder sql, Map<String, Object> params) {
        Order[] orders = (Order[]) param(params, "orders");
        if (orders != null && orders.length > 0) {
            sql.append(" ORDER BY ");
            for (int i = 0; i < orders.length; i++) {
                sql.append(i == 0 ? "" : ", ").append(column(orders[i].getProperty())).append(' ').append(orders[i].getDirection().name());
            }
        }
    }

    private static void paging(StringBuilder sql, Map<String, Object> params) {
        if (params.containsKey("pageSize")) {
            int pageNumber = Math.max(1, (Integer) params.get("pageNumber"));
            int pageSize = (Integer) params.get("pageSize");
            sql.append(" LIMIT ").append(pageSize).append(" OFFSET ").append((pageNumber - 1) * pageSize);
        }
    }

    private static String bind(Map<String, Object> params, Object value) {
        String name = "_v" + params.size();
        params.put(name, value);
        return "#{" + name + "}";
    }

    /** Renders a Criteria tree; terms with a null value (other than the null tests) are left out. */
    static String render(Criteria criteria, Map<String, Object> params) {
        List<String> parts = new ArrayList<>();
        for (Object item : criteria.getItems()) {
            String part = item instanceof Criteria ? render((Criteria) item, params) : render((Criterion) item, params);
            if (!part.isEmpty()) {
                parts.add(item instanceof Criteria ? "(" + part + ")" : part);
            }
        }
        return String.join(criteria.isOr() ? " OR " : " AND ", parts);
    }

    private static String render(Criterion c, Map<String, Object> params) {
        String column = column(c.getProperty());
        Operator op = c.getOperator();
        Object value = c.getValue();
        switch (op) {
            case IS_NULL:
            case IS_NOT_NULL:
                return column + " " + op.getSql();
            default:
        }
        if (value == null) {
            return "";
        }
        switch (op) {
            case IN:
            case NOT_IN:
                Collection<?> values = value instanceof Collection ? (Collection<?>) value
                        : value.getClass().isArray() ? Arrays.asList((Object[]) value) : Arrays.asList(value);
                if (values.isEmpty()) {
                    return op == Operator.IN ? "1 = 0" : "1 = 1";
                }
                List<String> marks = new ArrayList<>();
                for (Object v : values) {
                    marks.add(bind(params, v));
                }
                return column + " " + op.getSql() + " (" + String.join(", ", marks) + ")";
            case LIKE:
                return column + " LIKE " + bind(params, "%" + value + "%");
            case LIKE_S:
                return column + " LIKE " + bind(params, value + "%");
            case LIKE_E:
                return column + " LIKE " + bind(params, "%" + value);
            default:
                return column + " " + op.getSql() + " " + bind(params, value);
        }
    }
}
