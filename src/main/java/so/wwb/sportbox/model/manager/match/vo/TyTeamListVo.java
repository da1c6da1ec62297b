/*
 * Binds BaseListVo to TyTeam rows, the TyTeamSo filter and an AbstractQuery over it; it adds no
 * fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.TyTeam;
import so.wwb.sportbox.model.manager.match.so.TyTeamSo;

public class TyTeamListVo extends BaseListVo<TyTeam, TyTeamSo, AbstractQuery<TyTeamSo>> {

    private static final long serialVersionUID = 1L;
}
