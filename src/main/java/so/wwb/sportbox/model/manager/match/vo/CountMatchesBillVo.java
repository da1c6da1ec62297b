/*
 * Binds BaseObjectVo to one CountMatchesBill and its CountMatchesBillSo filter; it adds no fields
 * or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;
import so.wwb.sportbox.model.manager.match.so.CountMatchesBillSo;

public class CountMatchesBillVo extends BaseObjectVo<CountMatchesBill, CountMatchesBillSo> {

    private static final long serialVersionUID = 1L;
}
