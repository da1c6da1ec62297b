/*
 * Decides what to record when a live basketball bet is confirmed: either the current odds,
 * possibly converted, with the match's odds storage, or a fixed marker value with an optional
 * description, each passed to fluctuationSave. liveFluctuation reads the match from the cache.
 * When the match is missing or its odds have timed out, it polls again through getGeBasketball. It
 * then asks getOddsMap for a one-entry map whose key says whether the match, the odds value, the
 * line or the play was missing, or carries the Odds under "3". When the line on the bet differs
 * from the current one, continueOddsProject compares the two numbers by side to decide whether the
 * bet still goes through.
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
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.merchant.cache.TyTimeUtil;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

/**
 * getMatchesData and fluctuationSave are inherited, not defined here. The class keeps no state
 * besides its logger, so each call works only on its arguments and what the cache returns.
 */
public class TyLmLiveHandle extends TyBaseLiveHandle {
    private Log LOG = LogFactory.getLog(TyLmLiveHandle.class);

    /**
     * 现场注单赔率变动
     */
    @Override
    public void liveFluctuation(TyBettingDetails bet, BetInfoVo info) {
        // Each path through this method that returns normally ends in exactly one fluctuationSave
        // call for the bill.
        LOG.info("开始获取篮球赔率，注单号:{0}" ,bet.getBillNo());
        GeBasketball mat = null;

        try {
            // A failing cache read is logged and swallowed, leaving mat null so that the polling
            // retry below still gets a chance.
            mat = (GeBasketball) getMatchesData(info);
        } catch (Exception e) {
            LOG.error(e, "注单号：" + bet.getBillNo() + "获取缓存失败异常：" + e);
        }

        if (mat == null) {
            // This first retry passes flag false, so it accepts any non-null match even if its
            // odds have timed out; the timeout is checked right after.
            mat = getGeBasketball(info, false);
        }

        if (mat != null) {//延迟一次后的当前赛事赔率
            Map<String, Odds> oddsMap = null;
            //注单赔率状态判断
            if (!BaseBetHandle.isOddsTimeOut(mat, info)) {//注单赔率未超时
                oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                LOG.info("注单号:{0}，获取的篮球赔率数组:{1}",bet.getBillNo(), ToJson(oddsMap));
            } else {//注单赔率超时，再延迟一次获取赔率
                // The second retry passes flag true and waits only for fresh data. When its 500 ms
                // run out it can still hand back a non-null but stale match; the check on the next
                // lines then fails, oddsMap stays null, and the timeout branch at the end records
                // the delay.
                mat = getGeBasketball(info, true);
                if (mat == null) {//延迟一次获取不到赔率
                    //赔率变动
                    fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    // Returning here keeps the shared save logic below from writing a second
                    // result for the same bill.
                    return;
                } else {//获取到的赔率
                    if (!BaseBetHandle.isOddsTimeOut(mat, info)) {
                        oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                        LOG.info("注单号:{0}，超时后再一次获取分割的篮球赔率数组:{1}", bet.getBillNo(), ToJson(oddsMap));
                    }
                }
            }

            if (oddsMap != null) {
                // getOddsMap always returns a map with exactly one entry, so this test is true
                // exactly when key "3" is absent. The four tests below then match the single key
                // present, so only one of them saves.
                if (!oddsMap.containsKey("3") || oddsMap.size() != 1) {//赔率或盘口丢失，取不到赔率
                    if (oddsMap.containsKey("0") && oddsMap.size() == 1) {
                        //赔率变动
                        fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    }

                    if (oddsMap.containsKey("1") && oddsMap.size() == 1) {//赔率丢失
                        // Concatenating null yields the literal text "null" as the new odds in the
                        // description.
                        String desc = "原赔率:" + info.getShowOdds() + "," + "新赔率:" + null;
                        //赔率丢失
                        fluctuationSave(bet.getBillNo(), new Float(99999.4), null, null, desc);
                    }

                    if (oddsMap.containsKey("2") && oddsMap.size() == 1) {//盘口丢失
                        String desc = "原盘口:" + bet.getOddsProject() + "," + "新盘口:" + null;
                        //盘口丢失
                        fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, desc);
                    }

                    // Key "4" means getOddsMap does not handle this play id or side.
                    if (oddsMap.containsKey("4") && oddsMap.size() == 1) {
                        //赔率变动
                        fluctuationSave(bet.getBillNo(), new Float(99999.6), null, null, null);
                    }
                } else {//盘口和赔率存在，正常取得
                    Odds odds = oddsMap.get("3");
                    // Both values stay 0 unless the play is one of the three listed below and the
                    // opposite side's odds are found; the raw odds are then saved instead.
                    float whoOdds = 0.0f;//反串赔率
                    float showOdds = 0.0f;//换算后的赔率

                    OddsStorage oddsStorage = mat.getOddsStorage();
                    // For these three plays, the opposite side's odds are read with the side
                    // swapped by getExBetWho (0↔1, 2↔3). Together with the bet's odds and the
                    // plate code mapped through getHtByQt, they go to GeTyOddsChg.change, whose
                    // getH() becomes showOdds. Example: a bet on side 0 of 3120020 reads side 1's
                    // odds as whoOdds.
                    if (Arrays.asList("3120010", "3120020", "3120050").contains(bet.getGamePlayId())) {
                        Map<String, Odds> whoOddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(getExBetWho(bet.getBetWho())));
                        if (whoOddsMap.containsKey("3")) {
                            whoOdds = whoOddsMap.get("3").getOdds();
                        }
                        // A whoOdds of 0 means the opposite side had no odds, so the conversion is
                        // skipped.
                        if (whoOdds > 0.0f) {
                            //按盘口类型换算赔率
                            showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt(info.getPlate().getCode()), odds.getOdds(), whoOdds).getH();
                        }
                    }
                    // A null current handicap (plays without a line) counts as unchanged. Otherwise the
                    // current project must equal the one stored on the bet.
                    if (odds.getProject() == null || odds.getProject().equals(bet.getOddsProject())) {//盘口没有变化
                        //保存盘口变动表
                        if (whoOdds > 0.0f && showOdds > 0.0f) {
                            //正常保存盘口变动表
                            fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                        } else {
                            // Without a converted value, the raw odds are passed both as the saved
                            // value and as the fourth argument, along with the storage.
                            fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                        }
                    } else {//盘口有变化，那么再比较一次
                        // A changed line can still be accepted, per side, by continueOddsProject;
                        // when it is, the save is the same as for an unchanged line.
                        if (continueOddsProject(mat, bet)) {
                            if (whoOdds > 0.0f && showOdds > 0.0f) {
                                //正常保存盘口变动表
                                fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                            } else {
                                fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                            }
                        } else {//盘口变动，盘口有变化
                            LOG.info("盘口变动/盘口丢失，前后盘口对比，注单号:{0}投注盘口:{1}---确认时盘口:{2}", bet.getBillNo(), bet.getOddsProject(), odds.getProject());
                            // Unlike the line-missing case, the description here shows both the
                            // bet's line and the current one.
                            String desc = "原盘口:" + bet.getOddsProject() + "," + "新盘口:" + odds.getProject();
                            //盘口变动
                            fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, desc);
                        }
                    }
                }
            } else {//赔率超时，获取不到赔率
                // newOddsTime is the cached match's age in ms, waitNewOddsTime is the age
                // BaseBetHandle allows, and waitTime is the overrun. Example: a match created
                // 1,300 ms ago with 800 ms allowed gives a description of 800 and 500.
                long newOddsTime = (TyTimeUtil.getCurrentTime()) - mat.getCreateDateTime().getTime();
                long waitNewOddsTime = BaseBetHandle.getWaitNewOddsTime(info);
                long waitTime = newOddsTime - waitNewOddsTime;
                String desc = "赔率有效时间(毫秒):" + waitNewOddsTime + "," + "赔率超时时间(毫秒):" + waitTime;
                //保存盘口变动表,赔率变动
                fluctuationSave(bet.getBillNo(), new Float(99999.5), null, null, desc);
            }
        } else {//赛事赔率不存在
            //赔率变动
            fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
        }
    }

    /**
     * Serialises with fastjson for the log lines only. A null input returns null instead of being
     * passed to JSON.toJSONString.
     */
    private String ToJson(Object obj) {
        if (obj != null) {
            return JSON.toJSONString(obj);
        } else {
            return null;
        }
    }

    /**
     * 最多等待0.5秒，循环获取当前赛事赔率
     *
     * @return 当前赛事信息
     */
    private GeBasketball getGeBasketball(BetInfoVo info, boolean flag) {
        // Polls the cache until 500 ms have passed since this start time, taking one lookup after
        // each 100 ms sleep, which is about four lookups. It returns the last value fetched, which
        // can be null or, with flag true, a match whose odds have timed out.
        long startTime = System.currentTimeMillis();//获取开始时间
        GeBasketball mat = null;

        while (true) {
            try {
                // The sleep comes before every lookup, including the first, so a caller always
                // waits at least 100 ms.
                Thread.sleep(100);
                long endTime = System.currentTimeMillis();
                // The elapsed time is checked before fetching, so no lookup starts after the 500
                // ms limit.
                if (endTime - startTime >= 500) {
                    break;
                } else {
                    mat = (GeBasketball) getMatchesData(info);
                    LOG.info("注单号:{0}，循环获取赔率注单每次获取赔率:{1}", info.getBettingDetails().getBillNo(), ToJson(mat));

                    // With flag true, only a match whose odds have not timed out ends the loop
                    // early; with flag false, any non-null match does.
                    if (flag) {
                        if (mat != null && !BaseBetHandle.isOddsTimeOut(mat, info)) {
                            return mat;
                        }
                    } else {
                        if (mat != null) {
                            return mat;
                        }
                    }
                }
            } catch (Exception e) {
                LOG.error(e, "等待获取当前赛事赔率时间出现异常" + e);
                if (e instanceof InterruptedException) {
                    // Thread.sleep clears the interrupt flag when it throws, so the flag is set
                    // again for code further up the stack.
                    Thread.currentThread().interrupt();
                }
                // Any exception from the sleep or the lookup ends polling, and the last fetched
                // value is still returned.
                break;
            }
        }

        return mat;
    }

    /**
     * 获取篮球各玩法的赔率
     *
     * @param mat    篮球
     * @param type   玩法
     * @param isWho  投注主客队
     */
    public Map<String, Odds> getOddsMap(GeBasketball mat, Integer type, Integer isWho) {
        // The returned map always holds one entry: "0" when mat is null, "1" when the odds value
        // is missing, "2" when the line is missing, "3" with the built Odds, and "4" for an
        // unhandled play or side. The value is null for every key except "3".
        LOG.info("赛事中获取赔率与盘口进行判断，传入的玩法:{0},投的主客队:{1},赛事实体:{2}",type,isWho,ToJson(mat));
        Map<String, Odds> oddsMap = new HashMap<>();
        Odds odds = null;

        if (mat == null) {
            oddsMap.put("0", odds);
            return oddsMap;
        }

        switch (type) {
            case 3120020:
            case 3110020://大小
                switch (isWho) {
                    case 0:
                        if (mat.getD_num() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getDq_num() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        // The third argument records the side as text, matching the isWho case.
                        odds = new Odds(mat.getD_num(), mat.getDq_num(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getX_num() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getXq_num() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getX_num(), mat.getXq_num(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                // Reached only when isWho matches no case; control then falls to the "4" entry at
                // the end.
                break;

            case 3120030:
            case 3110030://单双
                switch (isWho) {
                    case 0:
                        if (mat.getS_odds() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        // Plays without a line build Odds with a null project, which
                        // liveFluctuation treats as an unchanged line.
                        odds = new Odds(mat.getS_odds(), null, "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getD_odds() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getD_odds(), null, "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;

            case 3120040:
            case 3110040:
                switch (isWho) {
                    case 0:
                        if (mat.getCapot_h() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getCapot_h(), null, "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getCapot_g() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getCapot_g(), null, "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    // This play alone also handles side 2.
                    case 2:
                        if (mat.getCapot_d() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getCapot_d(), null, "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;

            case 3120050:
            case 3110050://滚球大小
                switch (isWho) {
                    case 0:
                        if (mat.getIor_OUHO() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getRatio_ouho() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }

                        // For this play the odds getters are converted with Float.valueOf before
                        // the Odds is built, and each of the four sides has its own odds and line
                        // getters.
                        odds = new Odds(Float.valueOf(mat.getIor_OUHO()), mat.getRatio_ouho(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getIor_OUHU() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getRatio_ouhu() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(Float.valueOf(mat.getIor_OUHU()), mat.getRatio_ouhu(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 2:
                        if (mat.getIor_OUCO() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getRatio_ouco() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(Float.valueOf(mat.getIor_OUCO()), mat.getRatio_ouco(), "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 3:
                        if (mat.getIor_OUCU() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getRatio_oucu() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(Float.valueOf(mat.getIor_OUCU()), mat.getRatio_oucu(), "3");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;

            // Only 3120010 is handled for this play. Sides 0 and 2 read the same odds getter, as
            // do sides 1 and 3, and all four share one line getter; only the stored side text
            // differs.
            case 3120010://让球
                switch (isWho) {
                    case 0:
                        if (mat.getConcede_h() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getConcede_num() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getConcede_h(), mat.getConcede_num(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getConcede_g() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getConcede_num() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getConcede_g(), mat.getConcede_num(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 2:
                        if (mat.getConcede_h() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getConcede_num() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getConcede_h(), mat.getConcede_num(), "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 3:
                        if (mat.getConcede_g() == null) {
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getConcede_num() == null) {
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getConcede_g(), mat.getConcede_num(), "3");
                        oddsMap.put("3", odds);
                        return oddsMap;
                }
                break;
        }
        // Keeps the one-entry rule for plays and sides that no case handles.
        oddsMap.put("4", odds);//其他玩法
        return oddsMap;
    }

    /**
     * 获取投注主次队的反串
     */
    private String getExBetWho(String betWho) {
        // Swaps 0↔1 and 2↔3; any other input gives "?".
        return "0".equals(betWho) ? "1" : "2".equals(betWho) ? "3" : "1".equals(betWho) ? "0" : "3".equals(betWho) ? "2" : "?";
    }

    /**
     * 检查盘口变化后，盘口针对投注主次队，判断是否可以继续
     */
    public boolean continueOddsProject(GeBasketball mat, TyBettingDetails bet) {
        // Both bet fields are parsed on every call; non-numeric text makes parseInt throw
        // NumberFormatException.
        Integer isWho = Integer.parseInt(bet.getBetWho());
        Integer type = Integer.parseInt(bet.getGamePlayId());

        double oldProject = 0.0d;
        // When the bet has no line, the old line counts as 0.
        if (bet.getOddsProject() != null) oldProject = Double.valueOf(bet.getOddsProject());

        // Only play ids 3120020 and 3120050 can return true. Any other id returns false, so
        // liveFluctuation saves the line-changed marker.
        switch (type) {
            case 3120020://大小
                double bigProject = 0.0d;
                double smallProject = 0.0d;
                // A missing current line counts as 0.
                if (mat.getDq_num() != null) bigProject = Double.valueOf(mat.getDq_num());
                if (mat.getXq_num() != null) smallProject = Double.valueOf(mat.getXq_num());

                switch (isWho) {
                    case 0:
                        // Side 0 goes through only when the bet's line is above the current one.
                        // Example: a bet at 210.5 with a current 208.5 returns true; with a
                        // current 212.5 it breaks out and ends with false.
                        if (oldProject > bigProject) return true;
                        break;
                    case 1:
                        // Side 1 is the reverse: it goes through only when the bet's line is at or
                        // below the current one. Example: 210.5 against 212.5 returns true.
                        if (oldProject > smallProject) return false;
                        else return true;
                }
                break;

            // The same rule applies to four sides, each with its own current line: sides 0 and 2
            // need the bet's line above the current one, and sides 1 and 3 need it at or below.
            case 3120050://滚球大小
                switch (isWho) {
                    case 0:
                        double bigHost = 0.0d;
                        if (mat.getRatio_ouho() != null) bigHost = Double.valueOf(mat.getRatio_ouho());
                        if (oldProject > bigHost) return true;
                        else return false;
                    case 1:
                        double smallHost = 0.0d;
                        if (mat.getRatio_ouhu() != null) smallHost = Double.valueOf(mat.getRatio_ouhu());
                        if (oldProject > smallHost) return false;
                        else return true;
                    case 2:
                        double bigGuest = 0.0d;
                        if (mat.getRatio_ouco() != null) bigGuest = Double.valueOf(mat.getRatio_ouco());
                        if (oldProject > bigGuest) return true;
                        else return false;
                    case 3:
                        double smallGuest = 0.0d;
                        if (mat.getRatio_oucu() != null) smallGuest = Double.valueOf(mat.getRatio_oucu());
                        if (oldProject > smallGuest) return false;
                        else return true;
                }
        }

        // Reached for unhandled play ids and for 3120020 side 0 when the line did not drop, or an
        // unmatched side.
        return false;
    }
}
