/*
 * Pairs one MonthlyProfile with a MonthlyProfileSo search object through BaseObjectVo, adding
 * nothing else.
 */
package so.wwb.sportbox.model.stat.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.stat.po.MonthlyProfile;
import so.wwb.sportbox.model.stat.so.MonthlyProfileSo;

public class MonthlyProfileVo extends BaseObjectVo<MonthlyProfile, MonthlyProfileSo> {

    private static final long serialVersionUID = 1L;
}
