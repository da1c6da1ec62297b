package so.wwb.sportbox.data.manager.settlement;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.settlement.po.TyResultException;

public interface TyResultExceptionMapper extends IBaseMapper<TyResultException, Integer> {

    /** Inserts the exceptions in one statement; the number of rows. */
    int batchInsertTyResultException(List<TyResultException> exceptions);
}
