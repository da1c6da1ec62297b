/*
 * Service for DefenseRecord records keyed by Long. The reset and updateRecord methods answer an
 * int, and ipOpUserCount answers a boxed Integer; each takes a DefenseRecordVo.
 */
package so.wwb.sportbox.iservice.manager.common;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.master.defense.po.DefenseRecord;
import so.wwb.sportbox.model.master.defense.vo.DefenseRecordListVo;
import so.wwb.sportbox.model.master.defense.vo.DefenseRecordVo;

public interface IDefenseRecordService extends IBaseService<DefenseRecordListVo, DefenseRecordVo, DefenseRecord, Long> {

    int reset(DefenseRecordVo defenseRecordVo);

    int updateRecord(DefenseRecordVo defenseRecordVo);

    Integer ipOpUserCount(DefenseRecordVo defenseRecordVo);
}
