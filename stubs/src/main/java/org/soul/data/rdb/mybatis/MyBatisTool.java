// Stand-in for the in-house framework's MyBatis helper: the next value of a database sequence.
package org.soul.data.rdb.mybatis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.soul.data.support.DataContext;
import org.springframework.jdbc.datasource.DataSourceUtils;

public class MyBatisTool {

    /** nextval of the named sequence, on the current datasource (inside its transaction, if one is open). */
    public static long getNextSeqNum(String sequenceName) {
        DataSource dataSource = DataContext.getDataSource();
        Connection connection = DataSourceUtils.getConnection(dataSource);
        try (PreparedStatement statement = connection.prepareStatement("SELECT nextval(?::regclass)")) {
            statement.setString(1, sequenceName);
            try (ResultSet rs = statement.executeQuery()) {
                rs.next();
                return rs.getLong(1);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("sequence " + sequenceName, e);
        } finally {
            DataSourceUtils.releaseConnection(connection, dataSource);
        }
    }
}
