/*
 * Adds to the base service a paired increment and decrement of bill counts.
 */
package so.wwb.sportbox.iservice.manager.match;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;
import so.wwb.sportbox.model.manager.match.vo.CountMatchesBillListVo;
import so.wwb.sportbox.model.manager.match.vo.CountMatchesBillVo;

/** Bill counts per site and match. */
public interface ICountMatchesBillService extends IBaseService<CountMatchesBillListVo, CountMatchesBillVo, CountMatchesBill, Integer> {

    /**
     * addBill and decBill take the same list search type, so one prepared search can feed either
     * call.
     */
    int addBill(CountMatchesBillListVo listVo);

    int decBill(CountMatchesBillListVo listVo);
}
