/*
 * Binds BaseObjectVo to one TyTeam and its TyTeamSo filter; it adds nothing else.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.TyTeam;
import so.wwb.sportbox.model.manager.match.so.TyTeamSo;

public class TyTeamVo extends BaseObjectVo<TyTeam, TyTeamSo> {

    private static final long serialVersionUID = 1L;
}
