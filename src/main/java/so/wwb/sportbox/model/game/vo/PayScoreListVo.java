/*
 * Ties the list value object to PayScore results and PayScoreSo criteria, wrapped in an
 * AbstractQuery; it adds no members.
 */
package so.wwb.sportbox.model.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.game.so.PayScoreSo;

public class PayScoreListVo extends BaseListVo<PayScore, PayScoreSo, AbstractQuery<PayScoreSo>> {

    private static final long serialVersionUID = 1L;
}
