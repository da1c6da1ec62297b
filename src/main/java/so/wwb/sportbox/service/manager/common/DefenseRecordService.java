/*
 * Maintains per-record defense counters. reset hands the record to the mapper's reset statement.
 * updateRecord raises either the success or the error count, depending on the outcome, and also
 * applies an IP-level disposal when the dispose code is IP_CONFINE. ipOpUserCount runs a count
 * query built from the search object.
 */
package so.wwb.sportbox.service.manager.common;

import org.soul.service.support.BaseService;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.common.DefenseRecordMapper;
import so.wwb.sportbox.iservice.manager.common.IDefenseRecordService;
import so.wwb.sportbox.model.master.defense.po.DefenseRecord;
import so.wwb.sportbox.model.master.defense.vo.DefenseRecordListVo;
import so.wwb.sportbox.model.master.defense.vo.DefenseRecordVo;

/**
 * DefenseRecordService 防守记录统计记录表服务接口实现
 *
 */
public class DefenseRecordService extends BaseService<DefenseRecordMapper, DefenseRecordListVo, DefenseRecordVo, DefenseRecord, Long> implements IDefenseRecordService {
    
    @Override
    @Transactional
    public int reset(DefenseRecordVo defenseRecordVo) {
        // Returns the mapper's int result unchanged.
        return mapper.reset(defenseRecordVo.getResult());
    }
    
    /**
     * The counter increment and the IP disposal run in one transaction, so a runtime failure in
     * disposeByIp also rolls back the counter change.
     */
    @Transactional
    @Override
    public int updateRecord(DefenseRecordVo defenseRecordVo) {
        DefenseRecord defenseRecord = defenseRecordVo.getResult();
        // Exactly one of the two counters is incremented per call, chosen by isActionSuccess.
        if (defenseRecord.isActionSuccess()) {
            mapper.incrementSuccess(defenseRecordVo.getResult());
        } else {
            mapper.incrementError(defenseRecordVo.getResult());
        }
    
        // Putting the constant first tolerates a null dispose code, which simply skips the IP
        // disposal.
        if ("IP_CONFINE".equals(defenseRecord.getDisposeCode())) {
            mapper.disposeByIp(defenseRecord);
        }
        
        // Always reports 1, regardless of how many rows the mapper statements touched.
        return 1;
    }
    
    @Override
    public Integer ipOpUserCount(DefenseRecordVo defenseRecordVo) {
        return mapper.ipOpUserCount(defenseRecordVo.getSearch());
    }
}
