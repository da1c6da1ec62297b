// Stand-in for the in-house framework's data-layer error handling: every MyBatis error reaches the services as a
// MyBatisSystemException whose root cause is the driver's error (e.g. PostgreSQL's "duplicate key ...").
package org.soul.data.rdb.mybatis;

import org.apache.ibatis.exceptions.PersistenceException;
import org.mybatis.spring.MyBatisSystemException;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.support.PersistenceExceptionTranslator;

public class MyBatisSystemExceptionTranslator implements PersistenceExceptionTranslator {

    @Override
    public DataAccessException translateExceptionIfPossible(RuntimeException e) {
        return e instanceof PersistenceException ? new MyBatisSystemException(e) : null;
    }
}
