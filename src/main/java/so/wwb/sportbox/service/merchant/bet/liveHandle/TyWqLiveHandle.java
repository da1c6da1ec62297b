/*
 * Re-checks the current tennis odds for a live bet and records the result through fluctuationSave.
 * liveFluctuation reads the match from the cache with getMatchesData and falls back to the polling
 * loop in getGeTennis when the match is missing or its odds are stale. It then asks getOddsMap for
 * a one-entry map whose key says either that odds were found or which piece is missing. When odds
 * exist, handicap, over/under and odd/even prices are recomputed against the opposite side's
 * price, and a changed line is kept only if continueOddsProject allows it. Failure paths store a
 * fixed marker value instead of a price.
 */
package so.wwb.sportbox.service.merchant.bet.liveHandle;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.merchant.cache.TyTimeUtil;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

/**
 * 网球现场注单的处理
 */
public class TyWqLiveHandle extends TyBaseLiveHandle {
    private Log LOG = LogFactory.getLog(TyWqLiveHandle.class);

    /**
     * 网球水位变动处理
     */
    @Override
    public void liveFluctuation(TyBettingDetails bet, BetInfoVo info) {
        LOG.info("开始获取网球赔率，注单号:{0}" + bet.getBillNo());
        GeTennis mat = null;
        // oddsMap stays null when the odds are still stale after the retry, and that null routes
        // the bet to the timeout branch further down.
        Map<String,Odds> oddsMap = null;
        // A failed cache read is only logged, so mat stays null and the polling retry below gets a
        // chance.
        try {
            mat = (GeTennis) getMatchesData(info);
        }
        catch (Exception e) {
            LOG.error(e,"注单号："+bet.getBillNo()+"获取缓存失败异常："+ e);
        }

        if (mat == null) {
            //缓存中没有，循环等待重新获取
            mat = getGeTennis(info, false);
        }
        // Both inner branches may leave oddsMap null, so every later step keys off oddsMap rather
        // than mat.
        if (mat != null) {
            //缓存中的赔率是否已经超时
            if (!BaseBetHandle.isOddsTimeOut(mat, info)) {
                //去根据当前赔率的所选项与注单的所选项进行比较
                oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                LOG.info("注单号:{0}，分割获取的网球赔率数组:{1}", bet.getBillNo(),ToJson(oddsMap));
            } else {
                //超时后再去查询一次
                mat = getGeTennis(info, true);

                // With flag true the loop returns its last fetch even if it is stale, so null here
                // means no match arrived at all; the bet gets the same marker as the empty-cache
                // case at the end.
                if (mat == null) {
                    fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    return;
                }
                
                //缓存中的赔率是否已经超时
                if (!BaseBetHandle.isOddsTimeOut(mat, info)) {
                    //取根据当前赔率的所选项与注单的所选项进行比较
                    oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                    LOG.info("注单号:{0}，超时后再一次获取分割的网球赔率数组:{1}", bet.getBillNo(),ToJson(oddsMap));
                }
            }

            // getOddsMap always returns exactly one entry, so the key alone decides the branch:
            // "3" carries usable odds and the other keys name what was missing.
            if (oddsMap != null) {
                //取到了赔率才需要判断（赔率超时在下面保存处理）
                if (oddsMap.containsKey("3") && oddsMap.size() == 1) {
                    // The price and line for the side the bettor picked.
                    Odds odds = oddsMap.get("3");
                    // 对方投注项的赔率（取不到则为0）
                    float whoOdds =0f;
                    // 主客赔率还原后，浮动的赔率
                    float showOdds =0f;
                    // The storage snapshot and the raw price are saved alongside the shown price
                    // whenever real odds are recorded.
                    OddsStorage oddsStorage = mat.getOddsStorage();
                    // 让球、大小、单双需要用对方的赔率还原后再判断
                    if(Arrays.asList(new String[]{"3220010", "3220020", "3220040"}).contains(bet.getGamePlayId()) ){
                        // 取对方投注项的赔率
                        Map<String,Odds> whoOddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(getExBetWho(bet.getBetWho())));

                        // Key "3" appears only when the opposite side has both a price and a line;
                        // getExBetWho pairs side 0 with 1 and side 2 with 3.
                        if(whoOddsMap.containsKey("3")){
                            whoOdds = whoOddsMap.get("3").getOdds();
                        }
                        // A restored price is computed only when the opposite price is positive.
                        // The plate code picks the conversion type, and the H value of the
                        // converted pair is used. Moneyline (3220030) never reaches this block, so
                        // whoOdds stays 0 for it.
                        if(whoOdds>0){
                            showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt(info.getPlate().getCode()),odds.getOdds(),whoOdds).getH();
                        }

                    }
                    //判断盘口是否有变化
                    if (odds.getProject() == null || odds.getProject().equals(bet.getOddsProject())) {
                        // 有还原后的赔率则用还原后的赔率
                        if(whoOdds>0 && showOdds>0){
                            // The restored price becomes the saved value and the raw price is kept
                            // as the fourth argument, so both stay on record.
                            fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                        }else {
                            // Plays without a restored price, or with a zero result, save the raw
                            // price in both slots.
                            fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                        }
                    }
                    else {
                        // 盘口有变化，按变动方向判断是否可以继续
                        if(continueOddsProject(mat,bet)){
                            // After an accepted line change the saved values are chosen by the
                            // same rule as the unchanged-line case.
                            if(whoOdds>0 && showOdds>0){
                                fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                            }else {
                                fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                            }
                        }else {
                            // Logs the rejected line change with the bet number, the line at bet
                            // time and the line at confirmation.
                            LOG.info("盘口变动/盘口丢失，前后盘口对比，注单号:{0}投注盘口:{1}---确认时盘口:{2}",new Object[]{bet.getBillNo(),bet.getOddsProject(),odds.getProject()});
                            // Keeps the old and new lines in the description so the stored record
                            // shows why the bet was rejected.
                            String desc = "原盘口:"+ bet.getOddsProject()+ ",新盘口:"+odds.getProject();
                            // 盘口变动不可接受，判断为投注项丢失
                            fluctuationSave(bet.getBillNo(), new Float(99999.3), null,null, desc);
                        }
                    }
                }
                else {
                    // Because the map holds one entry, at most one of these four checks fires. "0"
                    // means no match, "1" a missing price, "2" a missing line and "4" an
                    // unsupported play or side.
                    if(oddsMap.containsKey("0") && oddsMap.size() == 1){
                        fluctuationSave(bet.getBillNo(), new Float(99999.2), null,null, null);
                    }
                    if(oddsMap.containsKey("1") && oddsMap.size() == 1){
                        // The new price is missing in this case, so the description ends in the
                        // literal text null.
                        String desc = "原赔率:"+info.getShowOdds()+ ",新赔率:"+ null;
                        fluctuationSave(bet.getBillNo(), new Float(99999.4), null,null, desc);
                    }
                    if(oddsMap.containsKey("2") && oddsMap.size() == 1){
                        // The line is missing in this case, so the description ends in the literal
                        // text null.
                        String desc = "原盘口:"+bet.getOddsProject()+ ",新盘口:"+ null;
                        fluctuationSave(bet.getBillNo(), new Float(99999.3), null,null, desc);
                    }
                    if(oddsMap.containsKey("4") && oddsMap.size() == 1) {
                        // Reached for an unknown play id or a side code the play does not have.
                        fluctuationSave(bet.getBillNo(), new Float(99999.6), null,null, null);
                    }
                }
            }
            else{
                // Elapsed milliseconds since the cached match was created. Example: created 3000
                // ms ago with a valid time of 2000 ms gives waitTime 1000, and both figures go
                // into the description.
                long newOddsTime = TyTimeUtil.getCurrentTime() - mat.getCreateDateTime().getTime();
                //赔率有效时间
                long waitNewOddsTime = BaseBetHandle.getWaitNewOddsTime(info);
                //计算超时时间
                long waitTime = newOddsTime - waitNewOddsTime;
                String desc = "赔率有效时间(毫秒):"+waitNewOddsTime+",赔率超时时间(毫秒):"+waitTime;
                // The marker used when the odds were stale on both checks.
                fluctuationSave(bet.getBillNo(), new Float(99999.5), null,null, desc);
            }
        }
        else {
            //缓存中没有数据，此时默认为投注项不存在
            //状态改为投注项不存在
            fluctuationSave(bet.getBillNo(), new Float(99999.2), null,null, null);
        }
    }

    /**
     * Null-safe JSON for log messages, so logging a missing match or map prints null instead of
     * throwing.
     */
    private String ToJson(Object obj) {
        String json = null;
        if (obj != null) {
            json = JSON.toJSONString(obj);
        }
        return json;
    }


    /**
     * Polls the cache for the match. With flag false any non-null match ends the loop; with flag
     * true the match's odds must also pass isOddsTimeOut. Otherwise the last fetched value,
     * possibly null or stale, is returned, which is why the caller checks the timeout again.
     */
    private GeTennis getGeTennis(BetInfoVo info, boolean flag) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        GeTennis mat = null;
        try {
            //每100毫秒重新获取一次，超过500毫秒仍未取到则返回当前结果
            while (true) {
                // The sleep comes before each fetch and the elapsed check comes before the fetch.
                // Traced: fetches run at about 100, 200, 300 and 400 ms, and the loop exits at
                // about 500 ms, so there are roughly four attempts.
                Thread.sleep(100);
                endTime = System.currentTimeMillis();
                if (endTime - startTime >= 500) {
                    break;
                }
                mat = (GeTennis) getMatchesData(info);
                LOG.info("注单号:{0}，循环获取赔率注单每次获取赔率:{1}", info.getBettingDetails().getBillNo(),ToJson(mat));
                // flag true is used after a timeout, where a match whose odds are still stale is
                // not good enough to stop early.
                if (flag) {
                    if (mat != null && !BaseBetHandle.isOddsTimeOut(mat, info)) {
                        //那么直接进行后续处理
                        break;
                    }
                }else{
                    if (mat != null) {
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            // Restores the interrupt flag so callers can still see the interruption; the match
            // fetched so far is returned either way.
            if (e instanceof InterruptedException) { Thread.currentThread().interrupt(); }
            LOG.error(e,"等待获取当前赔率时间出现异常"+e);
        }
        return mat;
    }

    /**
     * Builds a map with exactly one entry describing the odds for the given play id and side. "0"
     * means no match, "1" no price, "2" no line, "3" an Odds holding the price, line and side
     * code, and "4" an unsupported play or side. The order matters: the price is checked before
     * the line.
     */
    public Map<String,Odds> getOddsMap(GeTennis mat, Integer type, Integer isWho) {
        LOG.info("赛事中获取赔率与盘口进行判断，传入的玩法:{0},投的主客队:{1},赛事实体:{2}",type,isWho,ToJson(mat));
        Map<String,Odds> oddsMap = new HashMap<String,Odds>();
        Odds odds = null;
        // 当前查询到的赛事为空
        if(null == mat){
            // A null match is reported as key "0" before the play id is looked at.
            oddsMap.put("0",null);
            return oddsMap;
        }
        switch (type) {
            // 让球
            case 3220010:
                // Handicap sides 0 and 2 read the home price and sides 1 and 3 the away price, all
                // sharing one line; the side code is copied into the Odds.
                switch (isWho) {
                    // 主
                    case 0:
                        if(null == mat.getdIorRH()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getdRatio()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                // Float.parseFloat throws NumberFormatException on non-numeric
                                // text, and nothing in this method catches it.
                                odds = new Odds(Float.parseFloat(mat.getdIorRH()),mat.getdRatio(),"0");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    // 客
                    case 1:
                        if(null == mat.getdIorRC()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getdRatio()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.parseFloat(mat.getdIorRC()),mat.getdRatio(),"1");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    case 2:
                        if(null == mat.getdIorRH()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getdRatio()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.parseFloat(mat.getdIorRH()),mat.getdRatio(),"2");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    // 客
                    case 3:
                        if(null == mat.getdIorRC()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getdRatio()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.parseFloat(mat.getdIorRC()),mat.getdRatio(),"3");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    default:
                        oddsMap.put("4",null);
                        return oddsMap;
                }
            // 大小
            case 3220020:
                // Over/under sides each carry their own line: side 0 pairs its price with
                // getdRatioO and side 1 with getdRatioU.
                switch (isWho) {
                    case 0:
                        if(null == mat.getdIorOUH()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getdRatioO()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.parseFloat(mat.getdIorOUH()),mat.getdRatioO(),"0");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    case 1:
                        if(null == mat.getdIorOUC()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getdRatioU()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.parseFloat(mat.getdIorOUC()),mat.getdRatioU(),"1");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    default:
                        oddsMap.put("4",null);
                        return oddsMap;
                }
            // 独赢,没有大小垫利
            case 3220030:
                // Moneyline has no line, so the Odds line is null, and liveFluctuation treats a
                // null line as unchanged.
                switch (isWho) {
                    case 0:
                        if(null == mat.getdIorMH()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            odds = new Odds(Float.parseFloat(mat.getdIorMH()),null,"0");
                            oddsMap.put("3",odds);
                            return oddsMap;
                        }
                    case 1:
                        if(null == mat.getdIorMC()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            odds = new Odds(Float.parseFloat(mat.getdIorMC()),null,"1");
                            oddsMap.put("3",odds);
                            return oddsMap;
                        }
                    default:
                        oddsMap.put("4",null);
                        return oddsMap;
                }
            //单双
            case 3220040:
                // Odd/even has four sides, each with its own price and line field.
                switch (isWho) {
                    case 0:
                        if(null == mat.getIor_OUHO()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getRatio_ouho()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.valueOf(mat.getIor_OUHO()),mat.getRatio_ouho(),"0");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    case 1:
                        if(null == mat.getIor_OUHU()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getRatio_ouhu()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.valueOf(mat.getIor_OUHU()),mat.getRatio_ouhu(),"1");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    case 2:
                        if(null == mat.getIor_OUCO()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getRatio_ouco()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.valueOf(mat.getIor_OUCO()),mat.getRatio_ouco(),"2");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    case 3:
                        if(null == mat.getIor_OUCU()){
                            oddsMap.put("1",null);
                            return oddsMap;
                        }else {
                            if(null == mat.getRatio_oucu()){
                                oddsMap.put("2",null);
                                return oddsMap;
                            }else {
                                odds = new Odds(Float.valueOf(mat.getIor_OUCU()),mat.getRatio_oucu(),"3");
                                oddsMap.put("3",odds);
                                return oddsMap;
                            }
                        }
                    default:
                        oddsMap.put("4",null);
                        return oddsMap;
                }
            // Any play id outside the four handled ones yields key "4".
            default:
                oddsMap.put("4",null);
                return oddsMap;
        }
    }
    // 主客转换
    private String getExBetWho(String betWho){
        // Swaps a side code for its opposite (0↔1, 2↔3); any other input yields "?".
        return "0".equals(betWho)?"1":"2".equals(betWho)?"3":"1".equals(betWho)?"0":"3".equals(betWho)?"2":"?";
    }
    // 盘口变动后判断是否可以继续
    public boolean continueOddsProject(GeTennis mat,TyBettingDetails bet){
        // Integer.parseInt throws NumberFormatException on non-numeric side or play ids.
        Integer isWho = Integer.parseInt(bet.getBetWho());
        Integer type = Integer.parseInt(bet.getGamePlayId());
        // 前端盘口：原盘口
        double oldProject = 0d;
        // A missing line at bet time is treated as 0 in the comparisons below.
        if(null != bet.getOddsProject()){
            oldProject =  Double.valueOf(bet.getOddsProject());
        }
        switch (type) {
            // 让球
            case 3220010:
                // Line changes are never accepted for handicap, and the same holds for moneyline
                // below.
                return false;
            // 大小
            case 3220020:
                // A missing new line is read as 0, so an over bet with a positive old line then
                // passes and an under bet fails.
                double bigProject =0;
                double smallProject =0;
                if(null != mat.getdRatioO()){
                    bigProject = Double.valueOf(mat.getdRatioO());
                }
                if(null != mat.getdRatioU()){
                    smallProject = Double.valueOf(mat.getdRatioU());
                }
                switch (isWho) {
                    // 大
                    case 0:
                        // An over bet continues only when the old line exceeds the new one.
                        // Example: old 22.5 and new 21.5 returns true; old 21.5 and new 22.5
                        // returns false.
                        if(oldProject > bigProject){
                            return true;
                        }else{
                            return false;
                        }
                    // 小
                    case 1:
                        // An under bet continues when the old line is at or below the new one.
                        // Example: old 21.5 and new 22.5 returns true; equal lines also return
                        // true.
                        if(oldProject > smallProject){
                            return false;
                        }else {
                            return true;
                        }
                    default:
                        return false;
                }
            // 独赢,没有大小垫利
            case 3220030:
                return false;
            //单双
            case 3220040:
                // Odd/even sides 0 and 2 follow the over rule, and sides 1 and 3 follow the under
                // rule, each against its own line field.
                double bigHost =0;
                switch (isWho) {
                    // 单
                    case 0:
                        if(null != mat.getRatio_ouho()){
                            bigHost = Double.valueOf(mat.getRatio_ouho());
                        }
                        if(oldProject > bigHost){
                            return true;
                        }else{
                            return false;
                        }
                    // 双
                    case 1:

                        double smallHost =0;
                        if(null != mat.getRatio_ouhu()){
                            smallHost = Double.valueOf(mat.getRatio_ouhu());
                        }
                        if(oldProject > smallHost){
                            return false;
                        }else {
                            return true;
                        }
                    case 2:
                        double bigGuest =0;
                        if(null != mat.getRatio_ouco()){
                            bigGuest = Double.valueOf(mat.getRatio_ouco());
                        }
                        if(oldProject > bigGuest){
                            return true;
                        }else{
                            return false;
                        }
                    // 双
                    case 3:
                        double smallGuest =0;
                        if(null != mat.getRatio_oucu()){
                            smallGuest = Double.valueOf(mat.getRatio_oucu());
                        }
                        if(oldProject > smallGuest){
                            return false;
                        }else {
                            return true;
                        }
                    default:
                        return false;
                }
            // Unknown play ids reject the line change.
            default:
                return false;
        }
    }
}
