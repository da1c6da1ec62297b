/*
 * Checks a snooker bet's live odds and line against the placed bet and records the outcome through
 * fluctuationSave. Odds come from the remote odds service rather than from local parsing, and
 * there is no polling fallback when data is missing.
 */
package so.wwb.sportbox.service.merchant.bet.liveHandle;

import org.soul.commons.dubbo.DubboTool;

import so.wwb.sportbox.iservice.merchant.odd.ITyBetOddsService;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.GeSnooker;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

/**
 * @Description 斯诺克赛事实时处理
 */
public class TySkLiveHandle extends TyBaseLiveHandle {

    /**
     * 实时赔率波动判断
     */
    @Override
    public void liveFluctuation(TyBettingDetails bet, BetInfoVo info) {
        //========获取当前赛事信息=======
        GeSnooker nowInfo = (GeSnooker) getMatchesData(info);
        if (nowInfo != null) {
            //========通过数据拆分出盘口赔率========
            Odds odds = null;
            //判断赔率
            if (!BaseBetHandle.isOddsTimeOut(nowInfo, info)) {
                // Timed-out data skips this lookup, so odds stays null and is saved the same way
                // as missing odds.
                odds = DubboTool.getService(ITyBetOddsService.class).getOdds(nowInfo, Integer.valueOf(bet.getGamePlayId()),
                        Integer.valueOf(bet.getBetWho()));
            }

            if (odds != null && odds.getOdds() != null) {
                // Any line change is rejected outright, and none of these saves pass storage or a
                // description.
                if (odds.getProject() != null && !odds.getProject().equals(bet.getOddsProject())) {
                    //盘口丢失
                    fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, null);
                } else {
                    //无变动
                    fluctuationSave(bet.getBillNo(), odds.getOdds().floatValue(), null, null, null);
                }
            } else {
                //赔率丢失
                fluctuationSave(bet.getBillNo(), new Float(99999.4), null, null, null);
            }
        } else {
            // No match data was found in the cache at all.
            fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
        }

    }

}
