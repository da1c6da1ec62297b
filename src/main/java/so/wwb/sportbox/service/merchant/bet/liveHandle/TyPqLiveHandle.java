/*
 * Checks a live volleyball bet against the latest cached match odds and records one outcome for
 * the bet through fluctuationSave. liveFluctuation reads the match from the cache. When the match
 * is missing or its odds are stale, it polls for up to about half a second through
 * getGeVolleyball. It then asks getOddsMap for a one-entry map whose key says whether the chosen
 * play and side has odds and a line. A usable entry is saved as the confirmed odds, recomputed
 * against the opposite side for line plays, and a changed line is accepted only when
 * continueOddsProject allows it; every other result is saved as a sentinel value with an optional
 * message.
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
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.merchant.cache.TyTimeUtil;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

public class TyPqLiveHandle extends TyBaseLiveHandle {

    private Log LOG = LogFactory.getLog(TyPqLiveHandle.class);

    /**
     * 赛事注单 最终处理方法
     * @param bettingDetails 注单相关
     * @param betInfoVo 缓存赛事相关
     */
    @Override
    public void liveFluctuation(TyBettingDetails bettingDetails, BetInfoVo betInfoVo) {

        LOG.info("开始获取排球球赔率，注单号:{0}"+bettingDetails.getBillNo());

        //调用获取赛事方法
        GeVolleyball ball = null;
        // A failure reading the cache is only logged, so ball stays null and the polling below
        // gets a second chance.
        try{
            //赛事状态管理成通用的 通过 this.getMatchesData(betInfoVo) 获取
            ball = (GeVolleyball)this.getMatchesData(betInfoVo);
        }catch (Exception e){
            //没有这个缓存 赛事
            LOG.error(e ,"注单号："+bettingDetails.getBillNo()+"获取缓存失败异常："+e);
        }

        //循环再次获取赛事
        if(ball == null){
            // Polls without the freshness requirement, so any non-null match ends the wait even if
            // its odds are old; staleness is checked next.
            ball = getGeVolleyball(betInfoVo, false);
        }

         // When even polling yields nothing, the bet falls to the final else and is saved as lost
         // odds.
         if(ball != null){
            //调用获取当前赛事玩法，盘口，赔率
            Map<String,Odds> oddsMap = null;

            //判断赔率时间，是否超时
             if(!BaseBetHandle.isOddsTimeOut(ball,betInfoVo)){
                //未超时,将赔率转换为映射表
                 oddsMap = getOddsMap(ball ,Integer.valueOf(bettingDetails.getGamePlayId()) ,Integer.valueOf(bettingDetails.getBetWho()));

                 LOG.info("注单号:{0}，分割获取的排球球赔率数组:{1}",bettingDetails.getBillNo(),ToJson(oddsMap));

            }else{
                //超时后再一次循环获取未超时的赛事
                ball = getGeVolleyball(betInfoVo,true);
                // getGeVolleyball returns null only if no poll found the match at all; a match
                // that was found but is still stale comes back as it is.
                if(ball == null){
                    //视为赔率丢失
                    fluctuationSave( bettingDetails.getBillNo() ,new Float(99999.2) ,null ,null ,null);
                    return;
                }
                // If the re-polled match is still stale, oddsMap stays null and the bet is
                // recorded under the pull-timeout branch further down rather than as lost odds.
                if(!BaseBetHandle.isOddsTimeOut(ball,betInfoVo)) {
                    //将赔率转换为映射表
                    oddsMap = getOddsMap(ball, Integer.valueOf(bettingDetails.getGamePlayId()), Integer.valueOf(bettingDetails.getBetWho()));

                    LOG.info("注单号:{0}，超时后再一次获取分割的排球率数组:{1}",bettingDetails.getBillNo(),ToJson(oddsMap));
                }
            }

             // getOddsMap puts exactly one key in the map on every path, so the size checks below
             // only confirm that single outcome.
             if(oddsMap != null){
                //查询赔率成功
                if(oddsMap.containsKey("3") && oddsMap.size() == 1){


                    //获取盘口对象
                    Odds odds = oddsMap.get("3");

                    //对方投注项的赔率
                    float backOdds = 0;
                    // Both stay 0 for the moneyline play 3320030, which is not in the list below,
                    // so the raw odds of the chosen side are saved for it.
                    float showOdds = 0;
                    //获取存储赔率实体
                    OddsStorage oddsStorage = ball.getOddsStorage();
                    // For the handicap, total and team-total plays, the opposite side is found
                    // with getExBetWho (for example, a bet on side 2 reads side 3). Its odds are
                    // then passed with the bet's odds and the plate code into GeTyOddsChg to get
                    // the display odds.
                    if(Arrays.asList("3320010","3320020","3320040").contains(bettingDetails.getGamePlayId())){
                        Map<String,Odds> thisOddsMap = getOddsMap(ball ,Integer.valueOf(bettingDetails.getGamePlayId()) ,Integer.valueOf(getExBetWho(bettingDetails.getBetWho())));
                        if(thisOddsMap.containsKey("3")){
                            backOdds = thisOddsMap.get("3").getOdds();
                        }
                        // If the opposite side has no odds, or the lookup did not return key 3,
                        // backOdds stays 0 and no display odds are computed.
                        if(backOdds > 0){
                            //显示赔率计算
                            showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt(betInfoVo.getPlate().getCode()),odds.getOdds(), backOdds).getH();
                        }
                    }


                    //判断盘口变更/盘口丢失/前后盘口续盘
                    if(odds.getProject() != null && !odds.getProject().equals(bettingDetails.getOddsProject())){
                        //当前与原盘口数据不匹配 判定能否续盘
                        if(continueOddsProject(ball,bettingDetails)){
                            // Display odds are saved only when both values came out positive;
                            // otherwise the raw odds of the chosen side are saved. In both cases
                            // the raw odds and the odds storage go along with them.
                            if(backOdds > 0 && showOdds > 0){
                                fluctuationSave(bettingDetails.getBillNo() ,showOdds ,oddsStorage ,odds.getOdds(), null);
                                return;
                            }
                            fluctuationSave(bettingDetails.getBillNo() ,odds.getOdds() ,oddsStorage ,odds.getOdds(), null);
                            return;
                        }
                        LOG.info("盘口变动/盘口丢失，前后盘口对比，注单号:{0}投注盘口:{1}---确认时盘口:{2}",bettingDetails.getBillNo(),bettingDetails.getOddsProject(),odds.getProject());
                        String msg = "原盘口:"+bettingDetails.getOddsProject()+",新盘口:"+odds.getProject();
                        // A line change that cannot be continued is saved as a line change, with
                        // the old and new line in the message and without storage or raw odds.
                        fluctuationSave(bettingDetails.getBillNo() , new Float(99999.3), null, null, msg);
                        return;
                    }
                    // This covers a line equal to the one at betting time, or a play with no line
                    // such as moneyline, whose project is null. It saves with the same
                    // display-or-raw choice as above.
                    if(backOdds > 0 && showOdds > 0){
                        fluctuationSave(bettingDetails.getBillNo() ,showOdds ,oddsStorage ,odds.getOdds(), null);
                        return;
                    }
                    fluctuationSave(bettingDetails.getBillNo() ,odds.getOdds() ,oddsStorage ,odds.getOdds(), null);
                    return;
                } else{
                    // These checks are separate ifs, but with a single-key map at most one of them
                    // matches.
                    if(oddsMap.containsKey("0") && oddsMap.size() == 1){
                        //获取的赛事为空 视为赔率丢失
                        fluctuationSave(bettingDetails.getBillNo() ,new Float(99999.2) ,null ,null ,null);
                    }
                    if(oddsMap.containsKey("1") && oddsMap.size() == 1){
                        // The new value in this message and the next is written as the literal
                        // null, because these keys mean the field was missing.
                        String msg = "原赔率:"+betInfoVo.getShowOdds()+",新赔率:"+null;
                        //赔率变动
                        fluctuationSave(bettingDetails.getBillNo() ,new Float(99999.4) ,null ,null  ,msg);
                    }
                    if(oddsMap.containsKey("2") && oddsMap.size() == 1){
                        String msg = "原盘口:"+bettingDetails.getOddsProject()+",新盘口:"+null;
                        //盘口变动
                        fluctuationSave(bettingDetails.getBillNo() ,new Float(99999.3) ,null ,null  ,msg);
                    }
                    if(oddsMap.containsKey("4") && oddsMap.size() == 1){
                        //玩法或投注项无法识别
                        fluctuationSave(bettingDetails.getBillNo() ,new Float(99999.6) ,null ,null  ,null);
                    }
                }
            }else{
                //拉盘超时
                long  timeNum = (TyTimeUtil.getCurrentTime() - ball.getCreateDateTime().getTime()) ;

                // The overrun is measured from the match's creation time, not from the bet. For
                // example, a match created 1,800 ms ago with a valid window of 1,500 ms gives an
                // overrun of 300 ms in the message.
                long validTimeLong = BaseBetHandle.getWaitNewOddsTime(betInfoVo);
                //超出数
                long timeOutNum = timeNum - validTimeLong;
                String msg = "赔率有效时间(毫秒):" + validTimeLong + ",赔率超时时间(毫秒):"+timeOutNum;

                fluctuationSave(bettingDetails.getBillNo() ,new Float(99999.5) ,null ,null ,msg);
            }
        }else{
             //视为没有这场赛事 视为赔率丢失
             fluctuationSave(bettingDetails.getBillNo() ,new Float(99999.2) ,null ,null ,null);
        }

    }


    /**
     * @Description: 赔率转为字符
     */
    private String ToJson(Object json){
        // Null input yields null without calling the serializer.
        if(json != null){
            return JSON.toJSONString(json);
        }else{
            return null;
        }
    }

    /**
     * 循环获取赔率
     * @param betInfoVo
     * @param isOddsTime 是否要求赔率未超时
     * @return
     */
    private GeVolleyball getGeVolleyball(BetInfoVo betInfoVo,boolean isOddsTime){
        // Each round sleeps 100 ms first and checks the elapsed time before reading the cache. So
        // the cache is read about four times at most before the 500 ms limit ends the loop.
        long start = System.currentTimeMillis();
        GeVolleyball ball = null;
        try{
            do{
                Thread.sleep(100);
                long end = System.currentTimeMillis();
                //超过0.5s结束
                if(end - start >= 500){
                    break;
                }
                // ball is overwritten on each read, so on exit it holds the last read. That may be
                // null or, when isOddsTime is set, a match whose odds are still stale.
                ball = (GeVolleyball)this.getMatchesData(betInfoVo);
                LOG.info("注单号:{0}，循环获取赔率注单每次获取赔率:{1}",betInfoVo.getBettingDetails().getBillNo(),ToJson(ball));
                // With isOddsTime false, any non-null match ends the wait; with it true, the match
                // must also pass the freshness check.
                if(isOddsTime ?  ( ball != null &&  !BaseBetHandle.isOddsTimeOut(ball,betInfoVo))  :  ball != null ){
                    break;
                }
            }while (true);

        }catch(Exception e){
            // Any exception, including a failed cast, ends polling early, and the last value read
            // is returned.
            LOG.error(e ,"等待获取当前赔率时间出现异常"+e);
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that the interrupted sleep cleared, so callers up
                // the stack can still see it.
                Thread.currentThread().interrupt();
            }
        }
        return ball;
    }



    /**
     * @Description: 获取赔率
     * @param type 玩法id
     * @param isWho 投注项
     */
    public Map<String,Odds> getOddsMap(GeVolleyball ball  , Integer type , Integer isWho){
        LOG.info("赛事中获取赔率与盘口进行判断，传入的玩法:{0},投的主客队:{1},赛事实体:{2}",type,isWho,ToJson(ball));

        // Each path puts exactly one entry. Key 3 holds the Odds (price parsed from the string
        // field, line, side code); otherwise a null goes under key 0, 1, 2 or 4 to tell why no
        // Odds could be built.
        Map<String,Odds> map = new HashMap<>();
        Odds odds = null;
        if(ball == null){
            //key: 0赛事为空 1赔率为空 2盘口为空 3正常 4玩法或投注项未知
            map.put("0" ,null);
            return map;
        }

        //判断各种玩法的赔率
        switch (type){

            //让球
            case 3320010:
                //如果是投主队
                if(isWho == 0){

                    // The odds value is checked before the line, so a match missing both reports
                    // key 1.
                    if(ball.getdIorRH() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getdRatio() == null){
                        map.put("2",null);
                        return map;
                    }

                    // Sides 0 and 2 read the home odds and sides 1 and 3 the away odds, all
                    // sharing the one handicap line; only the side code stored in Odds differs. A
                    // malformed number string makes Float.parseFloat throw.
                    odds =  new Odds(Float.parseFloat(ball.getdIorRH()),ball.getdRatio(),"0");
                    map.put("3",odds);
                    return map;

                }else if(isWho == 1){
                    if(ball.getdIorRC() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getdRatio() == null){
                        map.put("2",null);
                        return map;
                    }
                    odds =  new Odds(Float.parseFloat(ball.getdIorRC()),ball.getdRatio(),"1");
                    map.put("3",odds);
                }else if(isWho == 2){
                    if(ball.getdIorRH() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getdRatio() == null){
                        map.put("2",null);
                        return map;
                    }
                    odds =  new Odds(Float.parseFloat(ball.getdIorRH()),ball.getdRatio(),"2");
                    map.put("3",odds);
                }else if(isWho == 3){
                    if(ball.getdIorRC() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getdRatio() == null){
                        map.put("2",null);
                        return map;
                    }
                    odds =  new Odds(Float.parseFloat(ball.getdIorRC()),ball.getdRatio(),"3");
                    map.put("3",odds);
                }else{
                    map.put("4",null);
                }
                break;


            //大小
            case 3320020:
                if(isWho == 0){
                    if(ball.getdIorOUH() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getdRatioO() == null){
                        map.put("2",null);
                        return map;
                    }
                    // Over (side 0) pairs the over odds with the over line, and under (side 1)
                    // pairs the under odds with the under line. Other sides get key 4.
                    odds =  new Odds(Float.parseFloat(ball.getdIorOUH()),ball.getdRatioO(),"0");
                    map.put("3",odds);
                }else if(isWho == 1){
                    if(ball.getdIorOUC() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getdRatioU() == null){
                        map.put("2",null);
                        return map;
                    }
                    odds =  new Odds(Float.parseFloat(ball.getdIorOUC()),ball.getdRatioU(),"1");
                    map.put("3",odds);
                }else{
                    map.put("4",null);
                }
                break;
            //独赢
            case 3320030:
                if(isWho == 0){
                    if(ball.getdIorMH() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    // Moneyline has no line, so the Odds carry null as project. That null later
                    // skips the line comparison in liveFluctuation.
                    odds =  new Odds(Float.parseFloat(ball.getdIorMH()),null,"0");
                    map.put("3",odds);
                }else if(isWho == 1){
                    if(ball.getdIorMC() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    odds =  new Odds(Float.parseFloat(ball.getdIorMC()),null,"1");
                    map.put("3",odds);
                }else{
                    map.put("4",null);
                }
                break;

            //球队大小
            case 3320040:
                if(isWho == 0){
                    if(ball.getIor_OUHO() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getRatio_ouho() == null){
                        map.put("2",null);
                        return map;
                    }
                    // Team totals use four sides: 0 and 1 are home over and under, 2 and 3 are
                    // away over and under, each with its own odds and line field.
                    odds =  new Odds(Float.valueOf(ball.getIor_OUHO()),ball.getRatio_ouho(),"0");
                    map.put("3",odds);
                }else if(isWho == 1){
                    if(ball.getIor_OUHU() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getRatio_ouhu() == null){
                        map.put("2",null);
                        return map;
                    }
                    odds =  new Odds(Float.valueOf(ball.getIor_OUHU()),ball.getRatio_ouhu(),"1");
                    map.put("3",odds);
                }
                else if(isWho == 2){
                    if(ball.getIor_OUCO() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getRatio_ouco() == null){
                        map.put("2",null);
                        return map;
                    }
                    odds =  new Odds(Float.valueOf(ball.getIor_OUCO()),ball.getRatio_ouco(),"2");
                    map.put("3",odds);
                }
                else if(isWho == 3){
                    if(ball.getIor_OUCU() == null){
                        map.put("1" ,null);
                        return map;
                    }
                    if(ball.getRatio_oucu() == null){
                        map.put("2",null);
                        return map;
                    }
                    odds =  new Odds(Float.valueOf(ball.getIor_OUCU()),ball.getRatio_oucu(),"3");
                    map.put("3",odds);
                }
                else{
                    map.put("4",null);
                }
                break;

            // Any other play id yields key 4.
            default:
                //新玩法无法监听
                map.put("4",null);
        }

        return map;
    }



    private String getExBetWho(String betWho){
        // Swaps a side for its partner within each pair, 0 with 1 and 2 with 3; any other value
        // gives ?.
        return "0".equals(betWho)? "1" : "2".equals(betWho)? "3" : "1".equals(betWho)? "0" : "3".equals(betWho)? "2" :  "?";
    }



    /**
     * @Description: 判断是否续其盘
     * 要是盘口数值于玩法不匹配 则视为盘口不匹配 视为不能续其盘
     * @param ball 赛事
     * @param bettingDetails 注单
     * @return 是否续其盘
     */
    public boolean continueOddsProject(GeVolleyball ball ,TyBettingDetails bettingDetails){

        // Both ids are parsed as integers, so a non-numeric betWho or play id throws
        // NumberFormatException. A missing bet line counts as 0.0.
        Integer isWho = Integer.parseInt(bettingDetails.getBetWho());
        Integer type = Integer.parseInt(bettingDetails.getGamePlayId());
        double project = 0.00;
        if(bettingDetails.getOddsProject() != null){
            project = Double.valueOf(bettingDetails.getOddsProject());
        }
        //判断各种玩法的盘口
        switch (type){

            //大小
            case 3320020:
                // A missing current line also counts as 0.0.
                double bigProject = 0.00;
                double smallProject = 0.00;
                if(ball.getdRatioO() != null){
                    bigProject = Double.valueOf(ball.getdRatioO());
                }
                if(ball.getdRatioU() != null){
                    smallProject = Double.valueOf(ball.getdRatioU());
                }
                switch (isWho){
                    //投大
                    case 0 :
                        // An over bet continues only if its line is strictly above the current
                        // one; for example, over 45.5 against a current 44.5 continues. An under
                        // bet continues when its line is at or below the current one; for example,
                        // under 44.5 against a current 45.5 continues.
                        return project > bigProject?true : false;
                    //投小
                    case 1 :
                        return project > smallProject? false  : true;

                }
                break;
            //队伍大小
            case 3320040:
                // The same rule applies per side: over sides 0 and 2 need the bet line strictly
                // above the current one, and under sides 1 and 3 need it at or below.
                switch (isWho){
                    //主队大
                    case 0 :
                        double bigHost = 0.00;
                        if(ball.getRatio_ouho() != null){
                            bigHost = Double.valueOf(ball.getRatio_ouho());
                        }
                        return project > bigHost ? true : false;
                    //主队小
                    case 1 :
                        double smallHost = 0.00;
                        if(ball.getRatio_ouhu() != null){
                            smallHost = Double.valueOf(ball.getRatio_ouhu());
                        }
                        return project > smallHost ? false : true;
                    //客队大
                    case 2 :
                        double bigGuest = 0.00;
                        if(ball.getRatio_ouco() != null){
                            bigGuest = Double.valueOf(ball.getRatio_ouco());
                        }
                        return project > bigGuest ? true : false;
                    //客队小
                    case 3 :
                        double smallGuest = 0.00;
                        if(ball.getRatio_oucu() != null){
                            smallGuest = Double.valueOf(ball.getRatio_oucu());
                        }
                        return project > smallGuest ? false : true;
                }
                break;

            // Handicap, moneyline and any other play return false here, as do sides outside the
            // listed cases, so their line changes are never continued.
            default:
                //其他玩法无法判定盘口
        }
        return false;
    }




}
