package so.wwb.sportbox.service.merchant.bet.liveHandle;

import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

/**
 * APP端投注---TY接口
 */
public interface ITyBaseLiveHandle {

    /**
     * 处理滚球赔率波动
     * @param detail
     * @param betInfo
     */
    void liveFluctuation(TyBettingDetails detail, BetInfoVo betInfo);
}
