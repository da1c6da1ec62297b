// Stand-in for the in-house framework's generic mapper: the record calls every mapper inherits, with SQL built
// from the entity type by BaseMapperProvider (table = entity name in snake_case, column = property in snake_case).
package org.soul.data.rdb.mybatis;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.sort.Order;
import org.soul.commons.support.IEntity;

public interface IBaseMapper<T extends IEntity<PK>, PK extends Serializable> {

    @SelectProvider(type = BaseMapperProvider.class, method = "get")
    T get(@Param("id") PK id);

    @SelectProvider(type = BaseMapperProvider.class, method = "search")
    List<T> search(@Param("criteria") Criteria criteria, @Param("orders") Order... orders);

    @SelectProvider(type = BaseMapperProvider.class, method = "search")
    List<T> allSearch(@Param("orders") Order... orders);

    @SelectProvider(type = BaseMapperProvider.class, method = "count")
    long count(@Param("criteria") Criteria criteria);

    @SelectProvider(type = BaseMapperProvider.class, method = "search")
    List<T> pagingSearch(@Param("criteria") Criteria criteria, @Param("pageNumber") int pageNumber,
                         @Param("pageSize") int pageSize, @Param("orders") Order... orders);

    @SelectProvider(type = BaseMapperProvider.class, method = "searchProperties")
    List<Map<String, Object>> searchProperties(@Param("criteria") Criteria criteria,
                                               @Param("properties") List<String> properties, @Param("orders") Order... orders);

    /** The records whose columns equal the map's non-null values (keys are property names). */
    @SelectProvider(type = BaseMapperProvider.class, method = "andSearch")
    List<T> andSearch(@Param("map") Map<String, Object> map);

    /** One property of the records whose columns equal the map's non-null values. */
    @SelectProvider(type = BaseMapperProvider.class, method = "andSearch")
    <E> List<E> andSearchProperty(@Param("map") Map<String, Object> map, @Param("property") String property);

    /** The sum of a numeric property over the records that the criteria select (null when none). */
    @SelectProvider(type = BaseMapperProvider.class, method = "sum")
    BigDecimal sum(@Param("criteria") Criteria criteria, @Param("property") String property);

    @SelectProvider(type = BaseMapperProvider.class, method = "searchProperty")
    <E> List<E> searchProperty(@Param("criteria") Criteria criteria, @Param("property") String property,
                               @Param("orders") Order... orders);

    @InsertProvider(type = BaseMapperProvider.class, method = "insert")
    @Options(useGeneratedKeys = true, keyProperty = "entity.id", keyColumn = "id")
    boolean insert(@Param("entity") T entity);

    @InsertProvider(type = BaseMapperProvider.class, method = "insert")
    @Options(useGeneratedKeys = true, keyProperty = "entity.id", keyColumn = "id")
    boolean insertOnly(@Param("entity") T entity, @Param("properties") String... properties);

    @UpdateProvider(type = BaseMapperProvider.class, method = "updateOnly")
    boolean updateOnly(@Param("entity") T entity, @Param("properties") String... properties);

    @UpdateProvider(type = BaseMapperProvider.class, method = "update")
    boolean update(@Param("entity") T entity);

    /** Writes the properties of the entity's row only when the row also meets the criteria (null: always). */
    @UpdateProvider(type = BaseMapperProvider.class, method = "updateOnlyWhen")
    boolean updateOnlyWhen(@Param("entity") T entity, @Param("criteria") Criteria criteria, @Param("properties") String... properties);

    @UpdateProvider(type = BaseMapperProvider.class, method = "updateProperties")
    int updateProperties(@Param("id") PK id, @Param("values") Map<String, ?> values);

    @UpdateProvider(type = BaseMapperProvider.class, method = "updateProperties")
    int batchUpdateProperties(@Param("criteria") Criteria criteria, @Param("values") Map<String, ?> values);

    @DeleteProvider(type = BaseMapperProvider.class, method = "delete")
    boolean delete(@Param("id") PK id);

    @DeleteProvider(type = BaseMapperProvider.class, method = "delete")
    int batchDeleteCriteria(@Param("criteria") Criteria criteria);

    default int batchInsert(List<T> entities) {
        int count = 0;
        for (T entity : entities) {
            count += insert(entity) ? 1 : 0;
        }
        return count;
    }

    default int batchInsertOnly(List<T> entities, String... properties) {
        int count = 0;
        for (T entity : entities) {
            count += insertOnly(entity, properties) ? 1 : 0;
        }
        return count;
    }

    default int batchUpdateOnlyWhen(List<T> entities, Criteria criteria, String... properties) {
        int count = 0;
        for (T entity : entities) {
            count += updateOnlyWhen(entity, criteria, properties) ? 1 : 0;
        }
        return count;
    }

    default int batchUpdateOnly(List<T> entities, String... properties) {
        int count = 0;
        for (T entity : entities) {
            count += updateOnly(entity, properties) ? 1 : 0;
        }
        return count;
    }
}
