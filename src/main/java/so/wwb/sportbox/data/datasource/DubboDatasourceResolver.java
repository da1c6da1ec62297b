package so.wwb.sportbox.data.datasource;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Picks the datasource of a call (by the service type, method and the VO's datasource id). Every site, the boss
 * and the manager live in the one database, so it is always that one.
 */
public class DubboDatasourceResolver {

    @Autowired
    private DataSource dataSource;

    public DataSource determineDatasource(String typeName, String methodName, Object vo) {
        return dataSource;
    }
}
