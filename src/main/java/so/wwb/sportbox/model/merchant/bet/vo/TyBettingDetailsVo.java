package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;

/**
 * One bet as the betting side holds it (the live confirmation's update).
 */
public class TyBettingDetailsVo extends BaseObjectVo<TyBettingDetails, TyBettingDetails> {

    private static final long serialVersionUID = 1L;
}
