// Stand-in for the in-house framework's datasource routing. Every datasource that the code selects (boss = site 0,
// each site, the manager) is the one PostgreSQL database here, so the context only remembers the selection.
package org.soul.data.support;

import javax.sql.DataSource;

import org.soul.commons.spring.utils.SpringTool;

public class DataContext {

    private static final ThreadLocal<DataSource> CURRENT = new ThreadLocal<>();

    public static DataSource getDataSource() {
        DataSource dataSource = CURRENT.get();
        return dataSource != null ? dataSource : (DataSource) SpringTool.getBean("dataSource");
    }

    public static void setDataSource(DataSource dataSource) {
        CURRENT.set(dataSource);
    }
}
