/*
 * Binds BaseListVo to LargeInstantBet rows, the LargeInstantBetSo filter and an AbstractQuery over
 * that filter; it adds no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.so.LargeInstantBetSo;

public class LargeInstantBetListVo extends BaseListVo<LargeInstantBet, LargeInstantBetSo, AbstractQuery<LargeInstantBetSo>> {

    private static final long serialVersionUID = 1L;
}
