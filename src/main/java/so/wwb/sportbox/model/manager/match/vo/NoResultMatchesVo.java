/*
 * Binds BaseObjectVo to one NoResultMatches and its NoResultMatchesSo filter; it adds no fields or
 * logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.NoResultMatches;
import so.wwb.sportbox.model.manager.match.so.NoResultMatchesSo;

public class NoResultMatchesVo extends BaseObjectVo<NoResultMatches, NoResultMatchesSo> {

    private static final long serialVersionUID = 1L;
}
