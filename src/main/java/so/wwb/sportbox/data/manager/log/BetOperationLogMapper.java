package so.wwb.sportbox.data.manager.log;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.log.po.BetOperationLog;

/** Generic record calls on bet_operation_log. */
public interface BetOperationLogMapper extends IBaseMapper<BetOperationLog, Integer> {
}
