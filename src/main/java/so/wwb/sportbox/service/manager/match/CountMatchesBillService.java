/*
 * Serves match bill counters, adding increment and decrement calls on top of the inherited
 * BaseService operations; each call hands the list VO's result to the mapper.
 */
package so.wwb.sportbox.service.manager.match;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.CountMatchesBillMapper;
import so.wwb.sportbox.iservice.manager.match.ICountMatchesBillService;
import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;
import so.wwb.sportbox.model.manager.match.vo.CountMatchesBillListVo;
import so.wwb.sportbox.model.manager.match.vo.CountMatchesBillVo;

public class CountMatchesBillService
        extends BaseService<CountMatchesBillMapper, CountMatchesBillListVo, CountMatchesBillVo, CountMatchesBill, Integer>
        implements ICountMatchesBillService{

    /**
     * Only listVo.getResult() is passed on, so the search part of the VO is ignored, and the
     * mapper's int is returned unchanged.
     */
    @Override
    public int addBill(CountMatchesBillListVo listVo) {
        return mapper.addBill(listVo.getResult());
    }

    @Override
    public int decBill(CountMatchesBillListVo listVo) {
        return mapper.decBill(listVo.getResult());
    }


}
