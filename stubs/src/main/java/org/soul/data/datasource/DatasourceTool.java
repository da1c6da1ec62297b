// Stand-in for the in-house framework's datasource lookup: the boss (site 0) datasource is the one PostgreSQL database here.
package org.soul.data.datasource;

import javax.sql.DataSource;

import org.soul.commons.spring.utils.SpringTool;

public class DatasourceTool {

    public static DataSource getBaseDatasource() {
        return (DataSource) SpringTool.getBean("dataSource");
    }
}
