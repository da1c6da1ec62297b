/*
 * Checks, at confirmation time, whether the live odds and line of an other-sport bet still match
 * what was placed, and records the outcome through fluctuationSave. liveFluctuation reads the
 * cached match data. When that data is missing or timed out it falls back to getGeOther's short
 * polling loop. It then asks getOddsMap for a one-entry map whose key tells the outcome: only key
 * "3" carries an Odds, and the other keys lead to a 99999.x sentinel value. For three play types
 * the opposite side's odds are fetched through getExBetWho and converted, and a changed over/under
 * line is judged by continueOddsProject.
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
import so.wwb.sportbox.model.merchant.betting.po.GeOther;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.merchant.cache.TyTimeUtil;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

/**
 * @Description 其他球类赛事实时处理
 */
public class TyQtLiveHandle extends TyBaseLiveHandle {

    private Log LOG = LogFactory.getLog(TyQtLiveHandle.class);

    /**
     * 实时赔率波动判断
     */
    @Override
    public void liveFluctuation(TyBettingDetails bet, BetInfoVo info) {
        LOG.info("开始获取其他球类赔率，注单号:{0}" + bet.getBillNo());
        GeOther mat = null;
        // A failed cache read is only logged; mat stays null, so the polling fallback below still
        // gets a chance.
        try {
            mat = (GeOther) getMatchesData(info);
        } catch (Exception e1) {
            LOG.error(e1, "注单号：" + bet.getBillNo() + "获取缓存失败异常：" + e1);
        }

        if (mat == null) { //如果数据还没更新，就进入执行等待逻辑
            // This polls without the freshness check, so any non-null data ends the wait, even
            // data that later proves timed out.
            mat = getGeOther(info, false);
        }
        if (mat != null) {
            //通过数据拆分出盘口赔率
            Map<String, Odds> oddsMap = null;
            // Fresh data goes straight to getOddsMap, while stale data triggers a second poll that
            // insists on fresh data.
            if (!BaseBetHandle.isOddsTimeOut(mat, info)) { //中途赔率没有超时
                oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                LOG.info("注单号:{0}，分割获取的其他球类赔率数组:{1}", bet.getBillNo(), ToJson(oddsMap));

            } else { //赔率超时先进入循环获取逻辑
                // If this poll ends by running out of time it can still return stale data. The
                // check below rejects that data and leaves oddsMap null, which leads to the
                // timeout branch at the end.
                mat = getGeOther(info, true);
                if (mat == null) { //超时之后，重新获取赔率，仍然为null,就是赔率异常
                    fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    return;
                } else { //判读是否是新赔率
                    if (!BaseBetHandle.isOddsTimeOut(mat, info)) { //重新获取的赔率不是超时赔率
                        oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                        LOG.info("注单号:{0}，超时后再一次获取分割的其他球类赔率数组:{1}", bet.getBillNo(), ToJson(oddsMap));
                    }
                }

            }
            // getOddsMap never returns null, so oddsMap is null here only when the refetched data
            // was still timed out.
            if (oddsMap != null) {
                // getOddsMap always puts exactly one entry, so key "3" means an Odds was parsed;
                // every other key carries null.
                if (oddsMap.containsKey("3") && oddsMap.size() == 1) { //正常
                    Odds odds = oddsMap.get("3");
                    // whoOdds and showOdds stay 0 unless the conversion succeeds, and the saves
                    // below fall back to the raw odds whenever either one is not positive.
                    float whoOdds = 0F;
                    float showOdds = 0F;
                    // oddsStorage is passed only with the successful saves below; every sentinel
                    // save passes null for it.
                    OddsStorage oddsStorage = mat.getOddsStorage();
                    // Handicap, over/under and odd/even are converted using the opposite side's
                    // current odds. getExBetWho swaps 0 with 1 and 2 with 3, so a bet on side 0
                    // reads side 1.
                    if (Arrays.asList(new String[]{"3520020", "3520030", "3520040"}).contains(bet.getGamePlayId())) {
                        //基中是此类玩法允许进入换算
                        Map<String, Odds> whoOddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()),
                                Integer.valueOf(getExBetWho(bet.getBetWho())));
                        if (whoOddsMap.containsKey("3")) {
                            whoOdds = whoOddsMap.get("3").getOdds();
                        }
                        if (whoOdds > 0) {
                            // Odd/even always converts with the fixed "H" input, while the other
                            // two use the bet's plate code; only the H value of the result is
                            // kept.
                            if (bet.getGamePlayId().equals("3520040")) {
                                showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt("H"), odds.getOdds(), whoOdds).getH();
                            } else {
                                showOdds = GeTyOddsChg.change(
                                        GeTyOddsChg.getHtByQt(info.getPlate().getCode()), odds.getOdds(),
                                        whoOdds).getH();
                            }
                        }
                    }
                    // A null project, as with the plays that carry no line, counts as unchanged. A
                    // differing line is still accepted if continueOddsProject returns true.
                    if (odds.getProject() != null && !odds.getProject().equals(bet.getOddsProject())) {
                        if (continueOddsProject(mat, bet)) {
                            if (whoOdds > 0 && showOdds > 0) {
                                // When a converted value exists it is saved as the odds, and the
                                // raw odds go in the fourth argument.
                                fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                            } else {
                                fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                            }
                        } else {
                            LOG.info("盘口变动/盘口丢失，前后盘口对比，注单号:{0}投注盘口:{1}---确认时盘口:{2}",
                                    bet.getBillNo(), bet.getOddsProject(), odds.getProject());
                            String desc = "原盘口:" + bet.getOddsProject() + ",新盘口:" + odds.getProject();
                            // The description keeps both the old and the new line so the change is
                            // visible in the record.
                            fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, desc);
                        }
                    } else {
                        if (whoOdds > 0 && showOdds > 0) {
                            fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                        } else {
                            fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                        }
                    }
                } else { //异常
                    // At most one of these four checks can match, since the map has a single
                    // entry.
                    if (oddsMap.containsKey("0") && oddsMap.size() == 1) { // 赔率拆分异常
                        fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    }
                    if (oddsMap.containsKey("1") && oddsMap.size() == 1) { // 玩法丢失{盘口或者赔率 为空}
                        // The new odds are written into the description as the literal text null.
                        String desc = "原赔率:" + info.getShowOdds() + ",新赔率:" + null;
                        fluctuationSave(bet.getBillNo(), new Float(99999.4), null, null, desc);
                    }
                    if (oddsMap.containsKey("2") && oddsMap.size() == 1) { //盘口变动
                        String desc = "原盘口:" + bet.getOddsProject() + ",新盘口:" + null;
                        fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, desc);
                    }
                    if (oddsMap.containsKey("4") && oddsMap.size() == 1) { //盘口异常
                        fluctuationSave(bet.getBillNo(), new Float(99999.6), null, null, null);
                    }
                }

            } else { //再次获取赔率等于null，就是赔率超时
                // The data's age minus the allowed wait shows how far past the limit it is. For
                // example, data created 3000 ms ago with a 2000 ms allowance gives a waitTime of
                // 1000.
                long newOddsTime = TyTimeUtil.getCurrentTime() - mat.getCreateDateTime().getTime();
                long waitNewOddsTime = BaseBetHandle.getWaitNewOddsTime(info);
                long waitTime = newOddsTime - waitNewOddsTime;
                String desc = "赔率有效时间(毫秒):" + waitNewOddsTime + ",赔率超时时间(毫秒):" + waitTime;
                fluctuationSave(bet.getBillNo(), new Float(99999.5), null, null, desc);
            }
        } else {
            // Reached when neither the cache read nor the polling loop produced any data.
            fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
        }

    }

    /**
     * 类型转成json串，对象为空时返回null
     */
    private String ToJson(Object obj) {
        // When the map or match is absent, null is logged instead of being serialized.
        if (obj != null) {
            return JSON.toJSONString(obj);
        }
        return null;
    }

    /**
     * Polls getMatchesData for up to 500 ms, sleeping 100 ms before each try, so roughly four
     * reads happen. With flag false any non-null data ends the loop; with flag true the data must
     * also pass isOddsTimeOut. The method returns the last read, which may be null or, with flag
     * true, still stale. An interrupt is logged and the thread's interrupted status is restored.
     */
    private GeOther getGeOther(BetInfoVo info, boolean flag) {
        long startTime = System.currentTimeMillis();
        GeOther mat = null;
        try {
            while (true) {
                Thread.sleep(100L);
                long endTime = System.currentTimeMillis();
                // The time check runs after the sleep and before the read, so no read happens once
                // 500 ms have passed.
                if (endTime - startTime >= 500L) { //到了循环超时时间，就跳出循环
                    break;
                }
                mat = (GeOther) getMatchesData(info);
                LOG.info("注单号:{0}，循环获取赔率注单每次获取赔率:{1}", info.getBettingDetails().getBillNo(), ToJson(mat));

                if (flag) { //再一次获取赔率
                    if (mat != null && !BaseBetHandle.isOddsTimeOut(mat, info)) {
                        break;
                    }
                } else {
                    if (mat != null) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LOG.error(e, "等待获取当前赔率时间出现异常" + e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
        return mat;
    }

    /**
     * 通过玩法,谁赢,取出对应的盘口赔率
     * @param mat 其他Vo
     * @param type 玩法
     * @param isWho 谁赢
     * @return 
     *         {@link Map}
     */
    public Map<String, Odds> getOddsMap(GeOther mat, Integer type, Integer isWho) {
        LOG.info("赛事中获取赔率与盘口进行判断，传入的玩法:{0},投的主客队:{1},赛事实体:{2}", type, isWho, ToJson(mat));
        Map<String, Odds> oddsMap = new HashMap<String, Odds>();
        Odds odds = null;
        if (mat == null) {
            oddsMap.put("0", null); //用来标示赔率数据丢失了
            return oddsMap;
        }
        // Both switches unbox type and isWho, so null arguments throw, and unhandled values fall
        // through to key "4".
        switch (type) {
            case 3520010: // 独赢
                switch (isWho) {
                    case 0:
                        if (mat.getdIorMH() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorMH()), null, "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getdIorMC() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorMC()), null, "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 2:
                        if (mat.getdIorMN() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorMN()), null, "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;
            case 3520020: //让球
                switch (isWho) {
                    // Sides 0 and 2 read the home handicap odds and sides 1 and 3 the away odds,
                    // all with the shared dRatio line; the side code is stored in the Odds
                    // unchanged.
                    case 0:
                        if (mat.getdIorRH() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getdRatio() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getdIorRC() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getdRatio() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 2:
                        if (mat.getdIorRH() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getdRatio() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 3:
                        if (mat.getdIorRC() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getdRatio() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;
            case 3520030: //大小盘
                switch (isWho) {
                    case 0:
                        // Over and under each check their own line, dRatioO for side 0 and dRatioU
                        // for side 1.
                        if (mat.getdIorOUH() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getdRatioO() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorOUH()), mat.getdRatioO(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getdIorOUC() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getdRatioU() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorOUC()), mat.getdRatioU(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;
            case 3520040: //单双
                switch (isWho) {
                    case 0:
                        if (mat.getdIorEOE() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorEOE()), null, "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getdIorEOO() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getdIorEOO()), null, "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;
            // First-half handicap follows the same four-side layout as the full-match handicap but
            // reads the Ior_HR fields and Hratio.
            case 3520050: //上半场让球
                switch (isWho) {
                    case 0:
                        if (mat.getIor_HRH() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getHratio() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getIor_HRC() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getHratio() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 2:
                        if (mat.getIor_HRH() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getHratio() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 3:
                        if (mat.getIor_HRC() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getHratio() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "3");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;
            case 3520060: //上半场大小
                switch (isWho) {
                    case 0:
                        if (mat.getIor_HOUH() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getHratio_o() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getIor_HOUH()), mat.getHratio_o(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getIor_HOUC() == null) {
                            oddsMap.put("1", null); //用来标示玩法丢失了(盘口或者赔率)
                            return oddsMap;
                        }
                        if (mat.getHratio_u() == null) {
                            oddsMap.put("2", null); //用来标示盘口变动或者丢失了
                            return oddsMap;
                        }
                        odds = new Odds(Float.parseFloat(mat.getIor_HOUC()), mat.getHratio_u(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;
        }
        // Reached for any play type not listed, and also for a listed play type with an unlisted
        // side.
        oddsMap.put("4", null); // 用来标示盘口投注异常了
        return oddsMap;
    }

    /**
     * Maps a side to its opposite, so "0" and "1" swap and "2" and "3" swap; for example "2"
     * yields "3", and any other input yields "?".
     */
    private String getExBetWho(String betWho) {
        return "0".equals(betWho) ? "1"
                : "2".equals(betWho) ? "3" : "1".equals(betWho) ? "0" : "3".equals(betWho) ? "2" : "?";
    }

    /**
     * 继续判断盘口
     */
    public boolean continueOddsProject(GeOther mat, TyBettingDetails bet) {
        // Only over/under can accept a changed line, so every other play type returns false. A
        // missing line, old or new, counts as 0.
        boolean flag = false;
        // betWho and gamePlayId must be numeric strings, because parseInt throws otherwise.
        Integer isWho = Integer.parseInt(bet.getBetWho());
        Integer type = Integer.parseInt(bet.getGamePlayId());
        double old = 0;
        if (bet.getOddsProject() != null) {
            old = Double.valueOf(bet.getOddsProject());
        }
        switch (type) {
            case 3520030: //大小盘
                double b = 0;
                double s = 0;
                if (mat.getdRatioO() != null) {
                    b = Double.valueOf(mat.getdRatioO());
                }
                if (mat.getdRatioU() != null) {
                    s = Double.valueOf(mat.getdRatioU());
                }

                // Over accepts when the bet's line is above the current over line, e.g. 2.5
                // against 2.0. Under accepts when the bet's line is at or below the current under
                // line, e.g. 2.5 against 3.0.
                switch (isWho) {
                    case 0:
                        if (old > b) {
                            flag = true;
                        }
                        break;
                    case 1:
                        if (old > s) {
                            flag = false;
                        } else {
                            flag = true;
                        }
                }
        }
        return flag;
    }

}
