/*
 * Records the confirmation result for a live table-tennis bet with a single cache read and no
 * retry. It saves the current odds when the line is unchanged, and otherwise a fixed marker,
 * always through fluctuationSave with null storage and description.
 */
package so.wwb.sportbox.service.merchant.bet.liveHandle;

import org.soul.commons.dubbo.DubboTool;

import so.wwb.sportbox.iservice.merchant.odd.ITyBetOddsService;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.GeTableTennis;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

public class TyPpLiveHandle extends TyBaseLiveHandle {
    /**
     * 现场注单赔率变动
     */
    @Override
    public void liveFluctuation(TyBettingDetails bet, BetInfoVo info) {
         GeTableTennis nowInfo = (GeTableTennis)getMatchesData(info);
        if(nowInfo != null){
            Odds odds = null;
            //注单赔率状态判断
            if(!BaseBetHandle.isOddsTimeOut(nowInfo,info)){//注单赔率未超时
                //获取当前赛事的赔率
                ITyBetOddsService tyBetOddsService = DubboTool.getService(ITyBetOddsService.class);
                // The odds come from the remote odds service. When the match's odds have timed out
                // this call is skipped, odds stays null, and the else branch saves the 99999.4
                // marker.
                odds = tyBetOddsService.getOdds(nowInfo,Integer.valueOf(bet.getGamePlayId()),Integer.valueOf(bet.getBetWho()));
            }
            // A null current line counts as unchanged, so plays without a line save the odds as a
            // float.
            if(odds != null && odds.getOdds() != null) {//盘口和赔率存在，正常取得
                //判断当前赛事的盘口和赔率
                if(odds.getProject() != null && !odds.getProject().equals(bet.getOddsProject())){//盘口有变化
                    //保存盘口变动表,盘口变动
                    fluctuationSave(bet.getBillNo(),new Float(99999.3),null,null,null);
                }else{//没有变化
                    //保存盘口变动表,赔率变动
                    fluctuationSave(bet.getBillNo(),odds.getOdds().floatValue(),null,null,null);
                }
            }else{//获取不到对应玩法的赔率
                //保存盘口变动表,赔率变动
                fluctuationSave(bet.getBillNo(),new Float(99999.4),null,null,null);
            }
        }else{//赛事赔率不存在
            //赔率变动
            fluctuationSave(bet.getBillNo(),new Float(99999.2),null,null,null);
        }
    }
}
