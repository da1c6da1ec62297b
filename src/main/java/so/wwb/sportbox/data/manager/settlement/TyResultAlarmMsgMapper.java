package so.wwb.sportbox.data.manager.settlement;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.settlement.po.TyResultAlarmMsg;

public interface TyResultAlarmMsgMapper extends IBaseMapper<TyResultAlarmMsg, Integer> {

    /** Inserts the alarms in one statement; the number of rows. */
    int batchInsertTyResultAlarmMsg(List<TyResultAlarmMsg> alarms);

    /** Inserts the alarm unless its onlykey already has an alarm of that version; the number of rows. */
    int insertAlarmUniqueVersion(TyResultAlarmMsg alarm);

    /** Counts one more push of the alarm while it is below the limit; the number of rows. */
    int updateFrequency(@Param("id") Integer id, @Param("limit") Integer limit);
}
