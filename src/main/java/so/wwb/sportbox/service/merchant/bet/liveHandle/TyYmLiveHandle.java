/*
 * Records the current badminton odds for a live bet. The match is read from the cache, and odds
 * are fetched through the remote ITyBetOddsService only while the cached odds have not timed out.
 * fluctuationSave then stores either the price or a fixed marker value.
 */
package so.wwb.sportbox.service.merchant.bet.liveHandle;

import org.soul.commons.dubbo.DubboTool;

import so.wwb.sportbox.iservice.merchant.odd.ITyBetOddsService;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

/**
 * 羽毛球注单处理
 */
public class TyYmLiveHandle extends TyBaseLiveHandle {

    /**
     * 羽毛球水位变动处理
     */
    @Override
    public void liveFluctuation(TyBettingDetails bet, BetInfoVo info) {
        GeBadminton nowInfo = (GeBadminton) getMatchesData(info);
        if (nowInfo != null) {
            Odds odds = null;
            if(!BaseBetHandle.isOddsTimeOut(nowInfo,info)) {
                // The service is looked up on every call, and it is skipped entirely when the odds
                // are stale, so odds stays null in that case.
                ITyBetOddsService tennisBetOddsService = DubboTool.getService(ITyBetOddsService.class);
                odds = tennisBetOddsService.getOdds(nowInfo, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
            }
            // A timeout, a null Odds and a null price all lead to the same marker below.
            if (odds != null && odds.getOdds() != null) {
                //判断盘口是否有变化
                if (odds.getProject() != null && !odds.getProject().equals(bet.getOddsProject())) {
                    fluctuationSave(bet.getBillNo(), new Float(99999.3), null,null, null);
                }

                else {
                    fluctuationSave(bet.getBillNo(), odds.getOdds().floatValue() , null,null, null);
                }
            } else {
                //赔率已超时或取不到赔率
                fluctuationSave(bet.getBillNo(), new Float(99999.4), null,null, null);
            }
        }else {
            //缓存中没有数据，此时默认为投注项不存在
            //状态改为投注项不存在
            fluctuationSave(bet.getBillNo(), new Float(99999.2), null,null, null);
        }
    }
}
