/*
 * Single conversion entry point that every per-game bet handle implements.
 */
package so.wwb.sportbox.service.merchant.betting.handle;

import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

/**
 * 不同游戏的投注数据转换接口，每个游戏都继承该接口
 */
public interface IBaseBetHandle {
    public BetInfoVo betMain(BetInfoVo info);
}
