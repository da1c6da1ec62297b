/*
 * Binds BaseObjectVo to one VTyMatchesResult and its VTyMatchesResultSo filter; it adds no fields
 * or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.VTyMatchesResult;
import so.wwb.sportbox.model.manager.match.so.VTyMatchesResultSo;

public class VTyMatchesResultVo extends BaseObjectVo<VTyMatchesResult, VTyMatchesResultSo> {

    private static final long serialVersionUID = 1L;
}
