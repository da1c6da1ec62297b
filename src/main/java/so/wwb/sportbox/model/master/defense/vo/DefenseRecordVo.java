/*
 * Holds one DefenseRecord with DefenseRecordSo as its search object; it adds no fields.
 */
package so.wwb.sportbox.model.master.defense.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.master.defense.po.DefenseRecord;
import so.wwb.sportbox.model.master.defense.so.DefenseRecordSo;

public class DefenseRecordVo extends BaseObjectVo<DefenseRecord, DefenseRecordSo> {

    private static final long serialVersionUID = 1L;
}
