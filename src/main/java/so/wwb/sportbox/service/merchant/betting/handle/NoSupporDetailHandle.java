/*
 * Placeholder handle whose betMain ignores its input and returns null; the factory never caches
 * it.
 */
package so.wwb.sportbox.service.merchant.betting.handle;

import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

/**
 *  该游戏类型不支持投注记录 记录这个类
 */
public class NoSupporDetailHandle implements IBaseBetHandle {
    /**
     * 该游戏不需要处理 直接返回null
     */
    @Override
    public BetInfoVo betMain(BetInfoVo info) {

        return null;
    }
}
