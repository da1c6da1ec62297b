/*
 * Ties the single-object value object to a PayScore result and PayScoreSo criteria.
 */
package so.wwb.sportbox.model.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.game.so.PayScoreSo;

public class PayScoreVo extends BaseObjectVo<PayScore, PayScoreSo> {

    private static final long serialVersionUID = 1L;
}
