/*
 * Binds BaseListVo to CountMatchesBill rows, the CountMatchesBillSo filter and an AbstractQuery
 * over that filter; it adds no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;
import so.wwb.sportbox.model.manager.match.so.CountMatchesBillSo;

public class CountMatchesBillListVo extends BaseListVo<CountMatchesBill, CountMatchesBillSo, AbstractQuery<CountMatchesBillSo>> {

    private static final long serialVersionUID = 1L;
}
