/*
 * Holds a list of DefenseRecord counts searched by DefenseRecordSo through the generic
 * AbstractQuery, adding no criteria of its own.
 */
package so.wwb.sportbox.model.master.defense.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.master.defense.po.DefenseRecord;
import so.wwb.sportbox.model.master.defense.so.DefenseRecordSo;

public class DefenseRecordListVo extends BaseListVo<DefenseRecord, DefenseRecordSo, AbstractQuery<DefenseRecordSo>> {

    private static final long serialVersionUID = 1L;
}
