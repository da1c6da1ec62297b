/*
 * Binds BaseListVo to NoResultMatches rows, the NoResultMatchesSo filter and an AbstractQuery over
 * that filter; it adds no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.NoResultMatches;
import so.wwb.sportbox.model.manager.match.so.NoResultMatchesSo;

public class NoResultMatchesListVo extends BaseListVo<NoResultMatches, NoResultMatchesSo, AbstractQuery<NoResultMatchesSo>> {

    private static final long serialVersionUID = 1L;
}
