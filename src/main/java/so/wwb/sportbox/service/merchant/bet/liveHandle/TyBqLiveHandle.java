/*
 * Checks a baseball bet's odds again when the bet is confirmed, and records either the odds that
 * were accepted or a marker value for the reason the bet cannot stand. liveFluctuation reads the
 * cached match data and retries for up to about half a second if it is missing or stale. It then
 * calls getOddsMap to pick out the price and line for the bet's play and side, and uses
 * continueOddsProject when the line has moved. Two-sided plays also read the opposite side's price
 * and convert the pair through GeTyOddsChg. Each outcome ends in one call to the inherited
 * fluctuationSave with the bill number.
 */
package so.wwb.sportbox.service.merchant.bet.liveHandle;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.merchant.cache.TyTimeUtil;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

/**
 * Baseball variant of the live-odds handler; it relies on the inherited getMatchesData and
 * fluctuationSave and keeps no per-bet state in fields.
 */
public class TyBqLiveHandle extends TyBaseLiveHandle {

    /**
     * Instance logger; messages use {0}-style placeholders filled from an Object array.
     */
    private Log LOG = LogFactory.getLog(TyBqLiveHandle.class);

    /**
     * 确认注单时获取实时棒球赔率，并保存赔率变动结果
     */
    @Override
    public void liveFluctuation(TyBettingDetails bet, BetInfoVo info) {

        // The bill number is joined onto the message text, so the {0} placeholder is printed as
        // written.
        LOG.info("开始获取棒球赔率，注单号:{0}" + bet.getBillNo());

        // Stays null if the cache read throws; the code below then takes the retry path instead of
        // ending the call.
        GeBaseball mat = null;
        try {
            //获取缓存
            mat = (GeBaseball) getMatchesData(info);
        } catch (Exception error) {
            LOG.error(error, "注单号：" + bet.getBillNo() + "获取缓存失败异常：" + error);
        }
        //如获取缓存为空，则循环重新获取
        if (mat == null) {
            // First retry passes false, so any non-null match data ends the loop even if its odds
            // are stale; staleness is checked just below.
            mat = getGeBaseball(info, false);
        }

        if (mat != null) {

            // Stays null when the odds are still stale after the second retry, and a null map here
            // leads to the timeout branch at the end.
            Map<String, Odds> oddsMap = null;
            //判断赔率是否超时
            if (!BaseBetHandle.isOddsTimeOut(mat, info)) {

                // Play id and bet side are parsed with Integer.valueOf, so a non-numeric value
                // ends the call with a NumberFormatException.
                oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                LOG.info("注单号:{0}，分割获取的棒球赔率数组:{1}", new Object[]{bet.getBillNo(), ToJson(oddsMap)});

            } else {

                //再一次获取解析
                mat = getGeBaseball(info, true);
                // The second retry passes true and returns only the last data it fetched, so the
                // result can be non-null yet still stale; that case leaves oddsMap null.
                if (mat == null) {
                    // 99999.2 is the same marker saved when no match data was found at all.
                    fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    return;
                }

                //重新获取后再判断赔率是否超时
                if (!BaseBetHandle.isOddsTimeOut(mat, info)) {

                    oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                    LOG.info("注单号:{0}，超时后再一次获取分割的棒球赔率数组:{1}", new Object[]{bet.getBillNo(), ToJson(oddsMap)});
                }
            }

            if (oddsMap != null) {
                // getOddsMap always returns exactly one entry, so the size check holds whenever
                // the key is present; "3" means a usable price was found.
                if (oddsMap.containsKey("3") && oddsMap.size() == 1) {
                    Odds odds = oddsMap.get("3");
                    //确认时赔率
                    float whoOdds = 0;
                    // Both values stay 0 unless the play is two-sided and the opposite side has a
                    // positive price; a 0 makes the saves below fall back to the raw price.
                    float showOdds = 0;

                    // Storage object from the match data that is passed along with successful
                    // saves only; failure markers pass null.
                    OddsStorage oddsStorage = mat.getOddsStorage();

                    // Two-sided plays (handicap, totals and odd/even, full game and first half)
                    // whose displayed price is derived from both sides; the two win-lose-draw
                    // plays 3420030 and 3420050 are not listed and keep the raw price.
                    List<String> betPlayList = Arrays.asList(new String[]{"3420010", "3420020", "3420060", "3420060", "3420070", "3420040"});
                    if (betPlayList.contains(bet.getGamePlayId())) {
                        // Looks up the opposite side through getExBetWho, for example side 0
                        // becomes 1 and side 3 becomes 2, so the converter gets both prices of the
                        // same market.
                        Map<String, Odds> whoOddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(getExBetWho(bet.getBetWho())));
                        if (whoOddsMap.containsKey("3")) {
                            whoOdds = whoOddsMap.get("3").getOdds();
                        }

                        // A missing or zero opposite price skips the conversion, leaving showOdds
                        // at 0.
                        if (whoOdds > 0) {
                            if (bet.getGamePlayId().equals("3420040")) {
                                // Odd/even always converts with the "H" code; other plays use the
                                // code of the plate from the bet info. Only the H value of the
                                // converted pair is kept.
                                showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt("H"), odds.getOdds(), whoOdds).getH();
                            } else {
                                showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt(info.getPlate().getCode()), odds.getOdds(), whoOdds).getH();
                            }
                        }
                    }
                    //盘口改变/丢盘判断
                    if (odds.getProject() != null && !odds.getProject().equals(bet.getOddsProject())) {

                        //判断当前投注玩法的盘口是否发生变化，并判断投注的盘口是否已经丢了
                        if (continueOddsProject(mat, bet)) {
                            // Reached when the current line differs from the line on the bet but
                            // continueOddsProject accepts it. The converted price is saved when it
                            // exists, and the raw price is always passed as the fourth argument.
                            if (whoOdds > 0 && showOdds > 0) {

                                fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                            } else {
                                fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                            }
                        } else {
                            // The line moved in a way continueOddsProject rejects, or the play has
                            // no line rule there. Both old and new lines are logged and saved in
                            // the description.
                            LOG.info("盘口变动/盘口丢失，前后盘口对比，注单号:{0}投注盘口:{1}---确认时盘口:{2}", new Object[]{bet.getBillNo(), bet.getOddsProject(), odds.getProject()});
                            String desc = "原盘口:" + bet.getOddsProject() + ",新盘口:" + odds.getProject();
                            // 99999.3 is the marker for a changed or lost line, also used at the
                            // key "2" branch below.
                            fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, desc);
                        }
                    } else {
                        // The line is unchanged, or the current data carries no line (plays
                        // without a handicap, or a half total whose line is null). Either way the
                        // bet is saved with the converted price if present, else the raw one.
                        if (whoOdds > 0 && showOdds > 0) {
                            fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                        } else {
                            fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                        }
                    }

                } else {
                    // Each failure key maps to its own marker: "0" to 99999.2, "1" to 99999.4, "2"
                    // to 99999.3, "4" to 99999.6. Because the map holds one entry, only one branch
                    // fires.
                    if (oddsMap.containsKey("0") && oddsMap.size() == 1) {
                        //赔率丢失
                        fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    }
                    if (oddsMap.containsKey("1") && oddsMap.size() == 1) {
                        //赔率变动
                        String desc = "原赔率:" + info.getShowOdds() + ",新赔率:" + null;
                        // The new price is written as the literal text null, since key "1" carries
                        // no Odds object.
                        fluctuationSave(bet.getBillNo(), new Float(99999.4), null, null, desc);
                    }
                    if (oddsMap.containsKey("2") && oddsMap.size() == 1) {
                        //盘口改变
                        String desc = "原盘口:" + bet.getOddsProject() + ",新盘口:" + null;
                        fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, desc);
                    }
                    if (oddsMap.containsKey("4") && oddsMap.size() == 1) {
                        //当前玩法无赔率
                        fluctuationSave(bet.getBillNo(), new Float(99999.6), null, null, null);
                    }
                }

            } else {
                //赔率超时
                long newOddsTime = TyTimeUtil.getCurrentTime() - mat.getCreateDateTime().getTime();

                // Overtime equals data age minus the allowed wait; for example, data created 3500
                // ms ago with a 3000 ms allowance gives a waitTime of 500 in the description.
                long waitNewOddsTime = BaseBetHandle.getWaitNewOddsTime(info);

                long waitTime = newOddsTime - waitNewOddsTime;

                String desc = "赔率有效时间(毫秒):" + waitNewOddsTime + ",赔率超时时间(毫秒):" + waitTime;

                // 99999.5 marks odds that were still stale after both retries.
                fluctuationSave(bet.getBillNo(), new Float(99999.5), null, null, desc);
            }

        } else {
            //未获取到赛事数据
            fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
        }
    }

    /**
     * Serialises a value with fastjson for log output, returning null for a null input rather than
     * calling the serialiser.
     */
    private String ToJson(Object obj) {
        if (obj != null) {
            return JSON.toJSONString(obj);
        }
        return null;
    }

    /**
     * 在500毫秒内循环重新获取赛事数据
     */
    private GeBaseball getGeBaseball(BetInfoVo info, boolean flag) {
        // Polls the cache with a 100 ms sleep before each check. The 500 ms limit is tested after
        // waking and before fetching, so about four reads happen at roughly 100, 200, 300 and 400
        // ms. The last result is returned even if it did not meet the exit condition.
        long startTime = System.currentTimeMillis();

        GeBaseball mat = null;

        try {
            while (true) {

                // Sleeping before the first read means the result is at least 100 ms newer than
                // the read that failed in the caller.
                Thread.sleep(100);

                long endTime = System.currentTimeMillis();

                // The elapsed time is measured from method entry, so the time spent in
                // getMatchesData counts against the 500 ms budget.
                if (endTime - startTime >= 500L)
                    break;

                //重新获取
                mat = (GeBaseball) getMatchesData(info);

                // The bill number comes from the bet details held on the bet info, so that field
                // must be set or this line throws inside the try block.
                LOG.info("注单号:{0}，循环获取赔率注单每次获取赔率:{1}", new Object[]{info.getBettingDetails().getBillNo(), ToJson(mat)});


                // With flag true only fresh data ends the loop early; with false any non-null data
                // does.
                if (flag) {
                    //非第一次获取进行时间判断
                    if (mat != null && !BaseBetHandle.isOddsTimeOut(mat, info)) {
                        break;
                    }
                } else if (mat != null) {
                    break;
                }
            }

        } catch (Exception error) {
            // Any exception, including a cache failure, stops polling and returns whatever the
            // last successful read produced, possibly null.
            LOG.error(error, "等待获取当前赔率时间出现异常" + error);
            if (error instanceof InterruptedException) {
                // Restores the interrupt flag that Thread.sleep cleared, so callers further up can
                // still see the interruption.
                Thread.currentThread().interrupt();
            }
        }

        return mat;
    }

    /**
     * 根据玩法分割赔率与盘口
     *
     * @param mat   赛事数据
     * @param type  玩法ID
     * @param isWho 投注项
     * @return key: 0 赔率丢失的状态 1 赔率相应的玩法下没有找到分割字段 2 盘口相应的玩法下没有找到分割字段 3 返回正常的结果 4:玩法不支持实时赔率
     */
    public Map<String, Odds> getOddsMap(GeBaseball mat, Integer type, Integer isWho) {
        LOG.info("赛事中获取赔率与盘口进行判断，传入的玩法:{0},投的主客队:{1},赛事实体:{2}",
                new Object[]{type, isWho, ToJson(mat)});

        // Every return path puts exactly one key into this map, with an Odds value only under "3".
        Map<String, Odds> oddsMap = new HashMap<String, Odds>();

        Odds odds = null;

        // Only a null match yields "0"; liveFluctuation never passes null, so there it cannot
        // occur.
        if (mat == null) {
            oddsMap.put("0", null);
            return oddsMap;
        }

        // Unboxes type and isWho, so a null for either throws a NullPointerException. A side not
        // listed under a known play breaks out of the inner switch and falls through to key "4",
        // as does an unknown play.
        switch (type) {

            //全场独赢
            case 3420030:

                switch (isWho) {
                    //主队
                    case 0:

                        if (mat.getdIorMH() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            // The price strings are parsed with Float.parseFloat; a non-numeric
                            // value throws out of this method and out of liveFluctuation. The
                            // third Odds argument records the bet side as text.
                            odds = new Odds(Float.parseFloat(mat.getdIorMH()), null, "0");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //客队
                    case 1:

                        if (mat.getdIorMC() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getdIorMC()), null, "1");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //和局
                    case 2:

                        if (mat.getdIorMN() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getdIorMN()), null, "2");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }


                }
                break;

            //让球
            case 3420010:

                switch (isWho) {

                    //主队
                    case 0:

                        // The price is checked before the line, so when both are missing the
                        // result is "1", not "2".
                        if (mat.getdIorRH() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getdRatio() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            // Sides 0 and 2 both read the home price and sides 1 and 3 the away
                            // price, all with the same full-game handicap line; only the side text
                            // in the Odds differs.
                            odds = new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //客队
                    case 1:


                        if (mat.getdIorRC() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getdRatio() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //让球--主队让球
                    case 2:

                        if (mat.getdIorRH() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getdRatio() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //让球--客队让球
                    case 3:

                        if (mat.getdIorRC() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getdRatio() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }
                }

                break;

            //大小
            case 3420020:

                switch (isWho) {
                    //大分
                    case 0:

                        if (mat.getdIorOUH() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getdRatioO() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            // Over and under carry separate line fields, each checked for null.
                            odds = new Odds(Float.parseFloat(mat.getdIorOUH()), mat.getdRatioO(), "0");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //小分
                    case 1:

                        if (mat.getdIorOUC() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getdRatioU() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getdIorOUC()), mat.getdRatioU(), "1");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }
                }

                break;

            //半场独赢
            case 3420050:

                switch (isWho) {
                    //主队
                    case 0:

                        if (mat.getIor_HMH() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getIor_HMH()), null, "0");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //客队
                    case 1:

                        if (mat.getIor_HMC() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getIor_HMC()), null, "1");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //和局
                    case 2:

                        if (mat.getIor_HMN() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getIor_HMN()), null, "2");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }
                }
                break;

            //单双
            case 3420040:

                switch (isWho) {
                    case 0:

                        // Side 0 reads the even price (EOE) and side 1 the odd price (EOO).
                        if (mat.getdIorEOE() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getdIorEOE()), null, "0");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                    case 1:

                        if (mat.getdIorEOO() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getdIorEOO()), null, "1");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }
                }
                break;

            //半场让球
            case 3420060:

                switch (isWho) {
                    //主队
                    case 0:

                        if (mat.getIor_HRH() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getHratio() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            // Same pattern as the full-game handicap, but with the first-half
                            // prices and the single Hratio line.
                            odds = new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "0");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //客队
                    case 1:

                        if (mat.getIor_HRC() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getHratio() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "1");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //让球--主队让球
                    case 2:

                        if (mat.getIor_HRH() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getHratio() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "2");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //让球--客队让球
                    case 3:

                        if (mat.getIor_HRC() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else if (mat.getHratio() == null) {
                            oddsMap.put("2", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "3");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }
                }
                break;

            //半场大小
            case 3420070:

                switch (isWho) {
                    //大分
                    case 0:

                        if (mat.getIor_HOUH() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            // Unlike the full-game total, the half total does not check its line
                            // for null, so it can return "3" with a null line. liveFluctuation
                            // then skips the line comparison.
                            odds = new Odds(Float.parseFloat(mat.getIor_HOUH()), mat.getHratio_o(), "0");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }

                        //小分
                    case 1:

                        if (mat.getIor_HOUC() == null) {
                            oddsMap.put("1", null);
                            return oddsMap;
                        } else {
                            odds = new Odds(Float.parseFloat(mat.getIor_HOUC()), mat.getHratio_u(), "1");
                            oddsMap.put("3", odds);
                            return oddsMap;
                        }
                }

                break;
        }

        // Reached for an unsupported play id or a side value its play does not list.
        oddsMap.put("4", null);
        return oddsMap;
    }

    /**
     * 取对立的投注项：0与1互换，2与3互换
     */
    private String getExBetWho(String betWho) {
        // Any value outside "0"–"3", including null, gives "?", which Integer.valueOf in the
        // caller cannot parse, so such a bet ends with a NumberFormatException there.
        return "0".equals(betWho) ? "1" : "2".equals(betWho) ? "3" :
                "1".equals(betWho) ? "0" : "3".equals(betWho) ? "2" : "?";
    }

    /**
     * Returns true when a moved line is still acceptable for the bet. Only the full-game total
     * (3420020) and half total (3420070) have rules; every other play returns false, which the
     * caller saves as a changed line. The bet's line is parsed with Double.valueOf and taken as 0
     * when null.
     */
    public boolean continueOddsProject(GeBaseball mat, TyBettingDetails bet) {
        Integer isWho = Integer.parseInt(bet.getBetWho());
        Integer type = Integer.parseInt(bet.getGamePlayId());
        // A non-numeric stored line throws NumberFormatException here before the play is checked.
        double oldProject = 0;
        if (bet.getOddsProject() != null) {
            oldProject = Double.valueOf(bet.getOddsProject());
        }
        switch (type) {
            case 3420020:

                /*投注人:0 = 大，1=小*/
                //当前盘
                double bigProject = 0;
                // A missing current line counts as 0, so an over bet on any positive line passes
                // and an under bet fails unless its own line is 0 or below.
                double smallProject = 0;

                //大小
                if (mat.getdRatioO() != null) {
                    bigProject = Double.valueOf(mat.getdRatioO());
                }
                if (mat.getdRatioU() != null) {
                    smallProject = Double.valueOf(mat.getdRatioU());
                }

                switch (isWho) {
                    case 0:
                        // Over bet: accepted only when the current over line is lower; for
                        // example, bet 8.5 and current 7.5 gives true, while current 9.5 gives
                        // false. An equal line gives false, but the caller reaches here only when
                        // the line texts differ.
                        if (oldProject > bigProject) {
                            return true;
                        }
                        return false;

                    case 1:
                        // Under bet: rejected when the bet's line is above the current under line;
                        // for example, bet 8.5 and current 9.5 gives true, while current 7.5 gives
                        // false.
                        if (oldProject > smallProject) {
                            return false;
                        }
                        return true;

                    default:
                        // Sides other than 0 and 1 are never accepted for a total.
                        return false;
                }
            case 3420070:
                //当前盘
                double bigFiveProject = 0;
                double smallFiveProject = 0;

                //大小
                if (mat.getHratio_o() != null) {
                    // Same rules as the full-game total, applied to the first-half over and under
                    // lines.
                    bigFiveProject = Double.valueOf(mat.getHratio_o());
                }
                if (mat.getHratio_u() != null) {
                    smallFiveProject = Double.valueOf(mat.getHratio_u());
                }

                switch (isWho) {
                    case 0:
                        if (oldProject > bigFiveProject) {
                            return true;
                        }
                        return false;

                    case 1:
                        if (oldProject > smallFiveProject) {
                            return false;
                        }
                        return true;

                    default:
                        return false;
                }
        }
        // Reached for every play other than the two totals.
        return false;
    }
}
