/*
 * Binds BaseObjectVo to one TyLeague and its TyLeagueSo filter; it adds nothing else.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.manager.match.so.TyLeagueSo;

public class TyLeagueVo extends BaseObjectVo<TyLeague, TyLeagueSo> {

    private static final long serialVersionUID = 1L;
}
