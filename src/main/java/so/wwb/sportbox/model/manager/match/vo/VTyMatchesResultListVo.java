/*
 * Binds BaseListVo to VTyMatchesResult rows, the VTyMatchesResultSo filter and an AbstractQuery
 * over that filter; it adds no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.VTyMatchesResult;
import so.wwb.sportbox.model.manager.match.so.VTyMatchesResultSo;

public class VTyMatchesResultListVo extends BaseListVo<VTyMatchesResult, VTyMatchesResultSo, AbstractQuery<VTyMatchesResultSo>> {

    private static final long serialVersionUID = 1L;
}
