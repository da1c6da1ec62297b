/*
 * Checks a live football bet against current match data and records the outcome through the
 * inherited fluctuationSave. liveFluctuation reads the cached match through getMatchesData. When
 * the cache is empty or the odds are stale, it falls back to the short polling loop in
 * getGeFootball. It then asks getOddsMap for the bet's current price. getOddsMap reduces one play
 * and side to a single-entry map whose key separates valid odds from a missing match, null odds, a
 * null handicap or an unmatched play. liveFluctuation then compares handicap text and score with
 * the bet and saves either a price or a marker value with a description.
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
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.merchant.cache.TyTimeUtil;
import so.wwb.sportbox.service.merchant.betting.handle.BaseBetHandle;

/**
 * Football-specific live handler: fetching match data, the timeout check and saving come from
 * inherited or shared helpers, while this class supplies the odds extraction for football play
 * ids.
 */
public class TyZqLiveHandle extends TyBaseLiveHandle {
    /**
     * Per-instance logger; messages use {0}-style placeholders filled from the trailing arguments.
     */
    private Log LOG = LogFactory.getLog(TyZqLiveHandle.class);

    /**
     * On every path that completes normally, this method ends in exactly one fluctuationSave call
     * for the bet's bill number. That call holds either a usable price with the odds storage, or a
     * marker value with an optional description.
     */
    @Override
    public void liveFluctuation(TyBettingDetails bet, BetInfoVo info) {
        LOG.info("开始获取足球赔率，注单号:{0}" + bet.getBillNo());
        // Starts null so that a failed cache read below leads into the polling fallback instead of
        // aborting the check.
        GeFootball mat = null;
        try {
            mat = (GeFootball) getMatchesData(info);
        } catch (Exception e) {
            // A cache read failure is only logged, so the method can still try the polling loop
            // next.
            LOG.error(e, "注单号：" + bet.getBillNo() + "获取缓存失败异常：" + e);
        }

        if (mat == null) {
            // Empty cache: poll for up to about half a second, accepting any non-null match
            // whatever the age of its odds.
            mat = getGeFootball(info, false);
        }

        if (mat != null) {
            Map<String, Odds> oddsMap = null;
            //验证赔率超时
            if (!BaseBetHandle.isOddsTimeOut(mat, info)) {
                // Both ids are parsed from strings: getGamePlayId selects the play and getBetWho
                // selects the side within it.
                oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                LOG.info("注单号:{0}，分割获取的足球赔率数组:{1}", bet.getBillNo(), ToJson(oddsMap));
            } else {//超时了，再次验证
                // Stale odds: poll again, this time waiting only for a match whose odds pass the
                // timeout check. A null result means no match arrived at all, which is saved with
                // the same marker as a missing match.
                mat = getGeFootball(info, true);
                if (mat == null) {
                    fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    return;
                }

                // The polling loop can still return stale data when its time runs out, so
                // freshness is checked again. If the odds are still stale, oddsMap stays null and
                // the timeout branch at the end runs.
                if (!BaseBetHandle.isOddsTimeOut(mat, info)) {
                    oddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(bet.getBetWho()));
                    LOG.info("注单号:{0}，超时后再一次获取分割的足球赔率数组:{1}", bet.getBillNo(), ToJson(oddsMap));
                }
            }

            // A null map here can only come from the stale-odds path, because getOddsMap itself
            // never returns null.
            if (oddsMap != null) {
                //赔率正常
                if (oddsMap.containsKey("3") && oddsMap.size() == 1) {
                    // getOddsMap always returns a single entry, so the size check above simply
                    // confirms that this entry is the valid-odds key "3".
                    Odds odds = oddsMap.get("3");
                    // Null handicap texts become empty strings so the comparison below cannot
                    // throw. An empty live handicap, as for plays built without one, skips the
                    // handicap check entirely.
                    String project = "";
                    String betProject = "";
                    if (odds.getProject() != null) {
                        project = odds.getProject();
                    }

                    if (bet.getOddsProject() != null) {
                        betProject = bet.getOddsProject();
                    }

                    // Both stay 0 unless the play is in changeList and the opposite side has a
                    // positive price; a 0 later means the raw live odds are saved instead.
                    float whoOdds = 0f;
                    float showOdds = 0f;
                    // The odds storage is passed only to the saves that carry a real price, never
                    // to the marker saves.
                    OddsStorage oddsStorage = mat.getOddsStorage();


                    // Play ids whose displayed price is derived from both sides' prices instead of
                    // the bet side's price alone.
                    List<String> changeList = Arrays.asList("3020012","3020022","3020013","3020023","3020014");
                    //这些玩法需取对方赔率换算显示赔率
                    if(changeList.contains(bet.getGamePlayId())){
                        // getExBetWho flips the side, swapping 0 with 1 and 2 with 3. For example,
                        // a bet on side 2 reads the price of side 3 here.
                        Map<String, Odds> whoOddsMap = getOddsMap(mat, Integer.valueOf(bet.getGamePlayId()), Integer.valueOf(getExBetWho(bet.getBetWho())));
                        if(whoOddsMap.containsKey("3")){
                            // If the opposite side has no valid odds, whoOdds stays 0 and no
                            // conversion happens.
                            whoOdds = whoOddsMap.get("3").getOdds();
                        }
                        if (whoOdds > 0) {
                            // Play 3020014 always converts with the fixed code "H", while the
                            // other plays use the code of the bet's plate. Only the H component of
                            // the converted result is kept as the price to save.
                            if(bet.getGamePlayId().equals("3020014")){
                                showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt("H"), odds.getOdds(), whoOdds).getH();
                            }else{
                                showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt(info.getPlate().getCode()), odds.getOdds(), whoOdds).getH();
                            }
                        }
                    }

                    //盘口中文对比
                    if ((!project.equals("")) && (!project.replaceAll(" ", "").equals(betProject.replaceAll(" ", "")))) {
                        // Example: a live text of "0.5/1" and a bet text of "0.5 / 1" are equal
                        // once spaces are removed, so only a real change in the handicap text
                        // lands here.
                        LOG.info("盘口变动/盘口丢失，前后盘口对比，注单号:{0}投注盘口:{1}---确认时盘口:{2}", bet.getBillNo(), odds.getProject(), betProject);
                        String desc = "原盘口:" + betProject + ",新盘口:" + project;
                        //盘口变了
                        fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, desc);
                    } else if (String.valueOf(bet.getLiveHScore()).equals(String.valueOf(mat.getHscore())) && String.valueOf(bet.getLiveGScore()).equals(String.valueOf(mat.getGscore()))) {
                        //如果下注时的主队和客队比分跟实时比分相匹配
                        if(whoOdds>0 && showOdds>0){
                            //如果盘口相当，比较，赔率一致/下调／上调
                            fluctuationSave(bet.getBillNo(), showOdds, oddsStorage, odds.getOdds(), null);
                        }else{
                            // Scores match and no converted price was computed, so the live odds
                            // are saved. In both save calls, the live odds are also passed as the
                            // fourth argument.
                            fluctuationSave(bet.getBillNo(), odds.getOdds(), oddsStorage, odds.getOdds(), null);
                        }
                    } else {
                        //比分变动
                        String desc = "原比分:" + bet.getLiveHScore() + "-" + bet.getLiveGScore() + ",新比分:" + mat.getHscore() + "-" + mat.getGscore();
                        // Scores are compared as strings through String.valueOf. For example, bet
                        // 1-0 against live 1-0 matches, and two null scores also match as "null".
                        // Any difference lands here with both scores in the description.
                        fluctuationSave(bet.getBillNo(), new Float(99999.1), null, null, desc);
                    }
                } else {
                    // Only one of these checks can succeed, because the map always holds exactly
                    // one key.
                    if (oddsMap.containsKey("0") && oddsMap.size() == 1) {
                        //赛事为空
                        fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
                    }

                    if (oddsMap.containsKey("1") && oddsMap.size() == 1) {
                        //赔率无效
                        String desc = "原赔率:" + info.getShowOdds() + ",新赔率:" + null;
                        // The description reports the new odds as the literal text null, since no
                        // price exists for this case.
                        fluctuationSave(bet.getBillNo(), new Float(99999.4), null, null, desc);
                    }

                    if (oddsMap.containsKey("2") && oddsMap.size() == 1) {
                        //盘口无效
                        String desc = "原盘口:" + bet.getOddsProject() + ",新盘口:" + null;
                        // A null handicap is saved with the same marker value as a changed
                        // handicap, so the two are told apart only by the description.
                        fluctuationSave(bet.getBillNo(), new Float(99999.3), null, null, desc);
                    }

                    if (oddsMap.containsKey("4") && oddsMap.size() == 1) {
                        //盘口丢失
                        fluctuationSave(bet.getBillNo(), new Float(99999.6), null, null, null);
                    }
                }
            } else {
                //赔率超时
                //当前真实时间-实体创建时间
                long newOddsTime = TyTimeUtil.getCurrentTime() - mat.getCreateDateTime().getTime();
                //获取配置中的允许等待时间
                long waitNewOddsTime = BaseBetHandle.getWaitNewOddsTime(info);
                // Example: a match created 8000 ms ago with 5000 ms allowed gives waitTime 3000,
                // the overrun reported in the description.
                long waitTime = newOddsTime - waitNewOddsTime;
                //赔率超时异常
                String desc = "赔率有效时间(毫秒):" + waitNewOddsTime + ",赔率超时时间(毫秒):" + waitTime;
                fluctuationSave(bet.getBillNo(), new Float(99999.5), null, null, desc);
            }
        } else {
            //赛事为空
            fluctuationSave(bet.getBillNo(), new Float(99999.2), null, null, null);
        }
    }

    /**
     * Null-safe fastjson serialization, used only to build log messages.
     */
    private String ToJson(Object obj) {
        if (obj != null) {
            return JSON.toJSONString(obj);
        }
        return null;
    }

    /**
     * 等待获取当前赔率时间段
     *
     * @param info
     * @param checkTimeout
     * @return
     */
    private GeFootball getGeFootball(BetInfoVo info, boolean checkTimeout) {
        // The wait is measured against this start time and not against the start of
        // liveFluctuation, so each call to this method gets its own window of about half a second.
        long start = System.currentTimeMillis(); //记录开始时间
        GeFootball mat = null;
        try {
            // Sleeps before each read, so the first read happens after about 100 ms. Reads
            // continue only while less than 500 ms have passed, which gives roughly four attempts.
            while (true) {
                Thread.sleep(100);
                long end = System.currentTimeMillis(); //记录结束时间
                // Once 500 ms have passed, the loop ends without another read, and mat keeps
                // whatever the last read returned.
                if (end - start < 500) {
                    //执行的时间
                    mat = (GeFootball) getMatchesData(info);
                    LOG.info("注单号:{0}，循环获取赔率注单每次获取赔率:{1}", info.getBettingDetails().getBillNo(), ToJson(mat));
                    // With checkTimeout true, a match with stale odds is not accepted but stays in
                    // mat. If time then runs out, that stale match is returned, which is why the
                    // caller checks the timeout again.
                    if (checkTimeout) {
                        //验证赔率过期
                        if (mat != null && !BaseBetHandle.isOddsTimeOut(mat, info)) {
                            break;
                        }
                    } else {
                        // Without the timeout check, the first non-null read is accepted, however
                        // old its odds are.
                        if (mat != null) {
                            break;
                        }
                    }
                } else {
                    //超过多少毫秒
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception ends the wait early and returns whatever was read last, possibly null.
            LOG.error(e, "等待获取当前赔率时间出现异常" + e);
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up the stack can still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
        return mat;
    }

    /**
     * 验证赔率状态码与盘口编号
     *
     * @param mat        赛事
     * @param type       玩法
     * @param isWho      主客队下注
     * @return 赔率
     */
    public Map<String, Odds> getOddsMap(GeFootball mat, Integer type, Integer isWho) {
        // Logs the whole match as JSON on every call, before any checks are made.
        LOG.info("赛事中获取赔率与盘口进行判断，传入的玩法:{0},投的主客队:{1},赛事实体:{2}", type, isWho, ToJson(mat));
        // A fresh map is built on each call, and every exit puts exactly one key: "0" for a null
        // match, "1" for null odds, "2" for a null handicap, "3" for valid odds and "4" for an
        // unknown play or side. The value is null for every key except "3".
        Map<String, Odds> oddsMap = new HashMap<String, Odds>();
        Odds odds = null;
        if (mat == null) {
            //赛事为空
            oddsMap.put("0", odds);
            return oddsMap;
        }
        // Each play reads its own match fields. An inner default falls through the outer break to
        // the key "4" at the end.
        switch (type) {
            case 3020011:        //足球独赢
                switch (isWho) {
                    case 0: //主队
                        if (mat.getA_capot_h() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }

                        // The third argument stores the side code that was bet. The handicap
                        // argument is null for this play, so liveFluctuation later skips the
                        // handicap text check for it.
                        odds = new Odds(mat.getA_capot_h(), null, "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1: //客队
                        if (mat.getA_capot_g() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }

                        odds = new Odds(mat.getA_capot_g(), null, "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 2: //和
                        if (mat.getA_capot_d() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }

                        odds = new Odds(mat.getA_capot_d(), null, "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    default:
                        break;
                }
                break;
            case 3020021:        //足球半全场
                switch (isWho) {
                    case 0: //主队
                        if (mat.getU_capot_h() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }

                        odds = new Odds(mat.getU_capot_h(), null, "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1: //客队
                        if (mat.getU_capot_g() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }

                        odds = new Odds(mat.getU_capot_g(), null, "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 2: //和
                        if (mat.getU_capot_d() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }

                        odds = new Odds(mat.getU_capot_d(), null, "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    default:
                        break;
                }
                break;
            case 3020012:        //足球独赢盘口
                switch (isWho) {
                    case 0: //主队
                        // Odds are checked before the handicap value, so when both are null the
                        // result is key "1", not "2".
                        if (mat.getA_concede_h() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getA_concede_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getA_concede_h(), mat.getA_concede_num(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1: //客队
                        if (mat.getA_concede_g() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getA_concede_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getA_concede_g(), mat.getA_concede_num(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    // Sides 0 and 2 read the same home fields, and sides 1 and 3 the same away
                    // fields; they differ only in the side code stored in the Odds.
                    case 2: //主队
                        if (mat.getA_concede_h() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getA_concede_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getA_concede_h(), mat.getA_concede_num(), "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 3: //客队
                        if (mat.getA_concede_g() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getA_concede_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getA_concede_g(), mat.getA_concede_num(), "3");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    default:
                        break;
                }
                break;
            case 3020013:        //足球大小盘口
                //取A壳中的数据
                switch (isWho) {
                    case 0: //大
                        // Over and under each have their own handicap field, a_dq_num and
                        // a_xq_num, and each is validated only for its own side.
                        if (mat.getA_d_num() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getA_dq_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getA_d_num(), mat.getA_dq_num(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1: //小
                        if (mat.getA_x_num() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getA_xq_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getA_x_num(), mat.getA_xq_num(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    default:
                        break;
                }
                break;
            case 3020014:        //足球波胆
                switch (isWho) {
                    case 0:
                        // Both sides read the single a_s_odds field, and there is no handicap
                        // value to validate for this play.
                        if (mat.getA_s_odds() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getA_s_odds(), null, "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1:
                        if (mat.getA_s_odds() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getA_s_odds(), null, "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    default:
                        break;
                }
                break;
            case 3020022:        //足球半全场盘口
                switch (isWho) {
                    // Same layout as play 3020012, but it reads the u_ fields instead of the a_
                    // fields.
                    case 0: //主队
                        if (mat.getU_concede_h() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getU_concede_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getU_concede_h(), mat.getU_concede_num(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1: //客队
                        if (mat.getU_concede_g() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getU_concede_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getU_concede_g(), mat.getU_concede_num(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 2: //主队
                        if (mat.getU_concede_h() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getU_concede_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getU_concede_h(), mat.getU_concede_num(), "2");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 3: //客队
                        if (mat.getU_concede_g() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getU_concede_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getU_concede_g(), mat.getU_concede_num(), "3");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    default:
                        break;
                }
                break;
            case 3020023:        //足球半全场大小
                switch (isWho) {
                    case 0: //大
                        // Same layout as play 3020013, but it reads the u_ over and under fields
                        // and their handicaps.
                        if (mat.getU_d_num() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getU_dq_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getU_d_num(), mat.getU_dq_num(), "0");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    case 1: //小
                        if (mat.getU_x_num() == null) {
                            //赔率无效
                            oddsMap.put("1", odds);
                            return oddsMap;
                        }
                        if (mat.getU_xq_num() == null) {
                            //盘口无效
                            oddsMap.put("2", odds);
                            return oddsMap;
                        }
                        odds = new Odds(mat.getU_x_num(), mat.getU_xq_num(), "1");
                        oddsMap.put("3", odds);
                        return oddsMap;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // Reached only when the play id or the side matched no case above. The value is still the
        // null odds.
        oddsMap.put("4", odds);
        return oddsMap;
    }

    /**
     * Maps a side to its opposite for the two-sided plays: 0 and 1 swap, and 2 and 3 swap. Any
     * other input yields "?".
     */
    private String getExBetWho(String betWho) {
        return "0".equals(betWho) ? "1" :
                "2".equals(betWho) ? "3" :
                        "1".equals(betWho) ? "0" :
                                "3".equals(betWho) ? "2" : "?";
    }

}
