/*
 * Extends the generic base service for MonthlyProfile rows with Integer ids, adding one monthly
 * search that takes and returns a MonthlyProfileListVo.
 */
package so.wwb.sportbox.iservice.stat;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.stat.po.MonthlyProfile;
import so.wwb.sportbox.model.stat.vo.MonthlyProfileListVo;
import so.wwb.sportbox.model.stat.vo.MonthlyProfileVo;

public interface IMonthlyProfileService extends IBaseService<MonthlyProfileListVo, MonthlyProfileVo, MonthlyProfile, Integer> {

    MonthlyProfileListVo searchMonthly(MonthlyProfileListVo listVo);
}
