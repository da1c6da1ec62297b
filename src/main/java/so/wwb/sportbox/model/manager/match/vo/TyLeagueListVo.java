/*
 * Binds BaseListVo to TyLeague rows, the TyLeagueSo filter and an AbstractQuery over it; it adds
 * no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.manager.match.so.TyLeagueSo;

public class TyLeagueListVo extends BaseListVo<TyLeague, TyLeagueSo, AbstractQuery<TyLeagueSo>> {

    private static final long serialVersionUID = 1L;
}
