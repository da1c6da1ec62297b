package so.wwb.sportbox.data.manager.common;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.master.defense.po.DefenseRecord;
import so.wwb.sportbox.model.master.defense.so.DefenseRecordSo;

public interface DefenseRecordMapper extends IBaseMapper<DefenseRecord, Long> {

    /** Clears the counters and the disposal of the record's code, IP and operator. */
    int reset(DefenseRecord record);

    /** Adds one success to the record of the code, IP and operator (creating it when missing). */
    int incrementSuccess(DefenseRecord record);

    /** Adds one failure to the record of the code, IP and operator (creating it when missing). */
    int incrementError(DefenseRecord record);

    /** Puts the record's disposal on every record of its IP. */
    int disposeByIp(DefenseRecord record);

    /** How many operators have records from the search's IP (of its code, when given). */
    Integer ipOpUserCount(DefenseRecordSo search);
}
