/*
 * Validates a sports bet against cached odds and match data. When the bet passes, it builds the
 * bet record, the amount to deduct and the money transaction on the BetInfoVo. The shared flow
 * starts at bet: checkStart rejects pre-match bets too close to kick-off, then a mixed parent goes
 * through addMixBet and any other bet through addCurrentBet; both run odds-wave, odds-comparison
 * and live checks before handleBet or handleMixBet fill in the records. Odds and matches come from
 * a central cache under keys built by buildUpKey, and when cached odds are older than the region's
 * valid time, getNoticeNewOdds requests a refresh while checkOddsSetTimeOut polls until fresh odds
 * appear or the wait time runs out. Results travel by mutating the BetInfoVo: checks return null
 * on a pass, or the same object with changeInfo and betStatus set. Subclasses supply the entry
 * point, the sport-specific bet fields and the remark content.
 */
package so.wwb.sportbox.service.merchant.betting.handle;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.soul.commons.data.json.JsonTool;
import org.soul.commons.init.context.CommonContext;
import org.soul.commons.lang.DateTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.security.DigestTool;
import org.soul.commons.spring.utils.SpringTool;
import org.soul.gather.model.param.api.ManagerRequest;

import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.dw.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.SubSysCodeEnum;
import so.wwb.sportbox.model.TerminalEnum;
import so.wwb.sportbox.model.common.enums.BetStatusEnum;
import so.wwb.sportbox.model.common.enums.LotteryTypeEnum;
import so.wwb.sportbox.model.common.enums.TransactionStatusEnum;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.game.GameCategoryEnum;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.enums.game.OddsTypeEnum;
import so.wwb.sportbox.model.enums.game.PlateEnum;
import so.wwb.sportbox.model.enums.match.BetErrorEnum;
import so.wwb.sportbox.model.enums.match.IsMasterEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.GeZqOdds;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.TyTimeUtil;
import so.wwb.sportbox.model.utils.FloatTool;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.GetBillNoService;
import so.wwb.sportbox.service.merchant.betting.BetService;
import so.wwb.sportbox.service.merchant.odd.TyBetOddsService;
import so.wwb.sportbox.service.observer.GameObserver;

/**
 * T is the match snapshot type stored in the "F" section of the page cache. Football bets are
 * instead compared with GeZqOdds rows from the "O" section, which is why several methods below
 * take Object and branch on instanceof.
 */
public abstract class BaseBetHandle<T extends SportsVo> implements IBaseBetHandle {

    /**
     * Static so that the static timeout helpers can log through the same logger as the instance
     * methods.
     */
    private static Log LOG = LogFactory.getLog(BetService.class);

    /**
     * Resolves one side's Odds inside a non-football match snapshot; checkOdds calls it once for
     * the bet's side and, when the shown odds depend on both sides, once more for the opposite
     * side.
     */
    @Resource
    TyBetOddsService tyBetOddsService;
    /**
     * Source of the per-page odds cache that getNowOdds, getMatchesData and getOnlykeySportVo
     * read, always through a key from buildUpKey.
     */
    @Resource
    CentraCacheTool centraCacheTool;
    /**
     * Hands out a new bill number for every TyBettingDetails that addBet builds, including the
     * mixed parent and each of its legs.
     */
    @Resource
    GetBillNoService getBillNoService;

    /**
     * Implemented by each sport handler; the protected bet method below holds the shared
     * validate-and-build flow that an implementation can use.
     */
    @Override
    public abstract BetInfoVo betMain(BetInfoVo info);

    /**
     * Called by addBet after the common fields are filled and before site, domain, theme, agent
     * and merchant codes, IP, terminal, mode, auto-accept, parent and own bill number, validity,
     * game number and version are written, so any of those the subclass sets here are overwritten.
     */
    abstract void setBettingDetails(TyBettingDetails bet, BetInfoVo info);

    /**
     * getProjectOne and getProjectTwo supply the key/value pairs that getRemarkactivity merges
     * into the remark JSON; when both return the same key, getProjectTwo's value wins because it
     * is merged second.
     */
    protected abstract Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info);

    protected abstract Map<String, String> getProjectTwo(TyMatches mat, BetInfoVo info);

    /**
     * 错误返回参数
     *
     * @param info
     * @param msg
     * @return
     */
    private static BetInfoVo reError(BetInfoVo info, String msg) {
        // Marks the bet with changeInfo 6 and the given status text and returns the same object;
        // checkOddsWave and checkOddsWaveMix ignore the return value and rely only on this
        // mutation.
        info.setChangeInfo(6);
        info.setBetStatus(msg);
        return info;
    }

    /**
     * 获取最大等待时间
     */
    private static Integer waitNewOddsTime(BetInfoVo info, OddsTypeEnum oddsTypeEnum) {
        // Reads a system parameter in seconds chosen by region and kind: LIVE, TODAY and FUTURE
        // each have a valid-time and a wait-time setting. Any other region or kind leaves the
        // result at 0, which isOddsTimeOut treats as already timed out. A non-numeric parameter
        // value makes Integer.valueOf throw.
        Integer maxTime = 0;
        switch (info.getGameRegion()) {
            case LIVE:
                if (OddsTypeEnum.EFFECTIVE_TIME.equals(oddsTypeEnum)) {
                    // 有效时间
                    maxTime = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_VALID_TIME_LIVE).getParamValue());
                }
                if (OddsTypeEnum.WAIT_TIME.equals(oddsTypeEnum)) {
                    // 等待时间
                    maxTime = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_WAIT_TIME_LIVE).getParamValue());
                }
                break;
            case TODAY:
                if (OddsTypeEnum.EFFECTIVE_TIME.equals(oddsTypeEnum)) {
                    // 有效时间
                    maxTime = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_VALID_TIME_TODAY).getParamValue());
                }
                if (OddsTypeEnum.WAIT_TIME.equals(oddsTypeEnum)) {
                    // 等待时间
                    maxTime = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_WAIT_TIME_TODAY).getParamValue());
                }
                break;
            case FUTURE:
                if (OddsTypeEnum.EFFECTIVE_TIME.equals(oddsTypeEnum)) {
                    // 有效时间
                    maxTime = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_VALID_TIME_FUTURE).getParamValue());
                }
                if (OddsTypeEnum.WAIT_TIME.equals(oddsTypeEnum)) {
                    // 等待时间
                    maxTime = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_WAIT_TIME_FUTURE).getParamValue());
                }
                break;
            default:
                break;
        }
        return maxTime;
    }

    /**
     * 赔率已超时时，通知更新并在等待时间内轮询最新赔率
     *
     * @param info
     * @return 检查结果，出现异常时为超时结果
     */
    private BetInfoVo checkOddsSetTimeOut(BetInfoVo info, boolean boole) {
        // Polls the cache until fresh odds appear or the wait budget is used up. With boole true
        // it reads the whole match snapshot (non-football path); with false it reads the football
        // GeZqOdds row for the bet's side. The start time is taken before the refresh notice, so
        // the time spent sending the notice counts against the wait.
        final long time = System.currentTimeMillis();
        //最长等待时间
        final Integer waitMaxTime = waitNewOddsTime(info, OddsTypeEnum.WAIT_TIME);
        //赔率最长有效时间
        final Integer effectiveTime = waitNewOddsTime(info, OddsTypeEnum.EFFECTIVE_TIME);
        // Both settings are seconds and are multiplied by 1000 in the loop; a wait setting of 0
        // ends with CON_TIMEOUT on the first pass, after the first 200 ms sleep.
        try {
            // Asks the odds source to refresh this page before polling; if the category and bet
            // type map to no refresh type, nothing is sent and the loop only waits for whatever
            // the cache already receives.
            getNoticeNewOdds(info);
            boolean oddsTimeOut;
            while (true) {
                // Sleeping before each read gives the refresh time to land; with a 5 second wait
                // setting this allows about 5000 / 200 = 25 polls before CON_TIMEOUT is returned.
                Thread.sleep(200);
                if (System.currentTimeMillis() - time >= waitMaxTime * 1000) {
                    // 赔率:3等待时间超时！
                    return returnBetInfoVo(info, 3, BetErrorEnum.CON_TIMEOUT);
                }
                // A null result, such as a missing page, league, match or side row, simply keeps
                // the loop polling until the wait time ends.
                Object mat = boole ? getMatchesData(info) : getNowOdds(info, info.getBetWho());
                if (null != mat) {
                    if (mat instanceof GeZqOdds) {
                        GeZqOdds zqOdds = (GeZqOdds) mat;
                        long oddsTime = System.currentTimeMillis() - zqOdds.getCreateDateTime().getTime();
                        LOG.debug("[{0}/{1}/{2}].等待耗时:{3}ms,最大等待时间:{4}ms，有效时间:{5}ms",
                                info.getGameRegion().getTrans(),
                                info.getGameCategoryEnum().getTrans(),
                                info.getPlate().getTrans(),
                                String.valueOf(System.currentTimeMillis() - time),
                                String.valueOf(waitMaxTime * 1000),
                                String.valueOf(effectiveTime * 1000));
                        // Odds are accepted once their age is within the valid window. Example:
                        // valid time 10 s and odds created 9500 ms ago give 9500 <= 10000, so they
                        // are accepted, and because 10000 - 9500 = 500 is under 1000, another
                        // refresh is requested so later bets find newer odds. Odds that are 12000
                        // ms old fail and polling continues.
                        oddsTimeOut = oddsTime <= (effectiveTime * 1000);
                        if (oddsTimeOut) {
                            if ((effectiveTime * 1000) - oddsTime < 1000) {
                                getNoticeNewOdds(info);
                            }
                            // The accepted odds then go through the normal comparison in
                            // getOddsAll, so this returns null on a full match or the mutated info
                            // when something changed.
                            return getOddsAll(info, mat);
                        }
                    } else {
                        // Unchecked cast: anything that is not a GeZqOdds is taken to be the match
                        // type T.
                        T matT = (T) mat;
                        long oddsTime = System.currentTimeMillis() - matT.getCreateDateTime().getTime();
                        LOG.debug("[{0}/{1}/{2}].等待耗时:{3}ms,最大等待时间:{4}ms,有效时间:{5}ms",
                                info.getGameRegion().getTrans(),
                                info.getGameCategoryEnum().getTrans(),
                                info.getPlate().getTrans(),
                                String.valueOf(System.currentTimeMillis() - time),
                                String.valueOf(waitMaxTime * 1000),
                                String.valueOf(effectiveTime * 1000));
                        oddsTimeOut = oddsTime <= (effectiveTime * 1000);
                        if (oddsTimeOut) {
                            if ((effectiveTime * 1000) - oddsTime < 1000) {
                                getNoticeNewOdds(info);
                            }
                            return getOddsAll(info, mat);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the loop, such as a failed cast or a missing creation time, ends in
            // the same CON_TIMEOUT result as an expired wait. An interrupt is flagged again on the
            // thread so that code further up can still see it.
            LOG.error(e, "等待赔率时间超时出现异常" + e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
        return returnBetInfoVo(info, 3, BetErrorEnum.CON_TIMEOUT);
    }

    /**
     * 另外的盘口，如果盘口发生改变，它的主队和客队也要改变
     * 半场的独赢/让球/大小点不需要改变盘口
     *
     * @param type
     * @return
     */
    private boolean isChangePlate(Integer type) {
        // Returns true for a fixed set of play-type codes, grouped under the sport labels in the
        // case comments. For these codes on a single bet, checkOdds computes the shown odds from
        // both sides, and handleMoney charges Indonesian and Malaysian negative odds differently.
        // Any code not listed returns false.
        switch (type) {
            //zq
            case 3010012:
            case 3010013:
            case 3010022:
            case 3010023:
            case 3020012:
            case 3020013:
            case 3020022:
            case 3020023:
                //lm
            case 3110010:
            case 3110020:
            case 3110050:
            case 3120010:
            case 3120020:
            case 3120050:

                //wq
            case 3210020:
            case 3210030:
            case 3210050:
            case 3220010:
            case 3220020:
            case 3220040:
                //pq
            case 3310020:
            case 3310030:
            case 3310050:
            case 3320010:
            case 3320020:
            case 3320040:
                //bq
            case 3410020:
            case 3410030:
            case 3410050:
            case 3410060:
            case 3420010:
            case 3420020:
            case 3420060:
            case 3420070:
                //qt
            case 3510020:
            case 3510030:
            case 3520020:
            case 3520030:
                //bm
            case 3610020:
            case 3610030:
            case 3610040:
            case 3620020:
            case 3620030:
            case 3620040:
                //sk
            case 3710020:
            case 3710030:
            case 3720020:
            case 3720030:
                //pp
            case 3810020:
            case 3810030:
            case 3810040:
            case 3820020:
            case 3820030:
            case 3820040:
                return true;
            default:
                return false;
        }
    }

    /**
     * 重新获取赛事信息,进行变色和过滤
     *
     * @param info
     * @return
     */
    private BetInfoVo getMatchesDataCheck(BetInfoVo info) {
        // Football bet types, recognised by the SportGameEnum.FOOTBALL code prefix, are checked
        // against the GeZqOdds row for the bet's side; every other sport is checked against the
        // whole match snapshot T. Fresh odds go straight to the comparison, while stale odds go
        // through checkOddsSetTimeOut, which requests a refresh and waits. The result is null when
        // the bet matches the cache; otherwise it is the same info carrying changeInfo and status.
        if (info.getBetType().startsWith(SportGameEnum.FOOTBALL.getCode())) {
            // 赔率信息
            GeZqOdds odds = getNowOdds(info, info.getBetWho());
            // isOddsTimeOut returns true for a null row as well, so a cache miss takes the
            // refresh-and-wait branch instead of failing at once.
            boolean isTimeOut = isOddsTimeOut(odds, info);
            if (!isTimeOut) {
                return checkZqOdds(info, odds);
            } else if (isTimeOut) {
                //当已超时
                return checkOddsSetTimeOut(info, false);
            }
        } else {
            T mat = getMatchesData(info);
            boolean isTimeOut = isOddsTimeOut(mat, info);
            if (!isTimeOut) {
                return checkOdds(info, mat);
            } else if (isTimeOut) {
                //当已超时
                return checkOddsSetTimeOut(info, true);
            }
        }
        return returnBetInfoVo(info, 3, BetErrorEnum.OUT_OF_SCORE);
    }

    /**
     * 下完通知后、在等待时间内、如果发现赔率改变，再进行检查
     *
     * @param info
     * @param odds wq  zq
     * @return null:赔率通过验证，否则为变动后的投注信息
     */
    private BetInfoVo getOddsAll(BetInfoVo info, Object odds) {
        // Routes polled odds to the right comparison: a GeZqOdds for a football bet goes to
        // checkZqOdds, and anything else is cast to T for checkOdds. The debug line records how
        // old the odds are at the moment the comparison starts.
        if (info.getBetType().startsWith(SportGameEnum.FOOTBALL.getCode()) && odds instanceof GeZqOdds) {
            GeZqOdds geZqOdds = (GeZqOdds) odds;
            LOG.debug("[{0}/{1}/{2}].等待结束.解析开始时间-取得最新赔率.耗时：{3}ms",
                    info.getGameRegion().getTrans(),
                    info.getGameCategoryEnum().getTrans(),
                    info.getPlate().getTrans(),
                    System.currentTimeMillis() - geZqOdds.getCreateDateTime().getTime());
            return checkZqOdds(info, geZqOdds);
        } else {
            T oddsT = (T) odds;
            LOG.debug("[{0}/{1}/{2}].等待结束.解析开始时间-取得最新赔率.耗时：{3}ms",
                    info.getGameRegion().getTrans(),
                    info.getGameCategoryEnum().getTrans(),
                    info.getPlate().getTrans(),
                    System.currentTimeMillis() - oddsT.getCreateDateTime().getTime());
            return checkOdds(info, oddsT);
        }
    }

    /**
     * 拼装返回参数
     * ChangeInfo: 3 赔率等待时间超时！
     * ChangeInfo: 6 超出投注范围!
     */
    private BetInfoVo returnBetInfoVo(BetInfoVo info, int type, BetErrorEnum betErrorEnum) {
        // Same mutation pattern as reError, but with a caller-chosen changeInfo and the translated
        // BetErrorEnum text; every caller in this class passes 3.
        info.setChangeInfo(type);
        info.setBetStatus(betErrorEnum.getTrans());
        return info;
    }

    /**
     * 检查赔率
     */
    private BetInfoVo checkOdds(BetInfoVo info, T mat) {
        // Compares a non-football bet with the cached match snapshot. It returns null when
        // project, raw odds, shown odds and side all agree. Otherwise it mutates info in steps:
        // changeInfo 1 for an odds change, then 2 if the project or side changed, with later steps
        // overwriting earlier status text. A missing side gives changeInfo 3 with CON_TIMEOUT.
        LOG.info("{0}/{1}/{2},玩法：{3}, 开始检查赔率是否变动", info.getGameRegion().getTrans(),
                info.getGameCategoryEnum().getTrans(), info.getPlate().getTrans(), info.getBetType());
        Integer typeint = Integer.valueOf(info.getBetType());
        // Both the bet type and betWho are parsed as integers, so both must be numeric codes on
        // this path.
        Odds odds = tyBetOddsService.getOdds(mat, typeint, Integer.valueOf(info.getBetWho()));
        if (null == odds || null == odds.getOdds()) {
            LOG.info("下注时，{0}获取主队/客队赔率失败，赔率为空", info.getGameCategoryEnum().getTrans());
            return returnBetInfoVo(info, 3, BetErrorEnum.CON_TIMEOUT);
        }
        // The opposite side pairs 0 with 1 and 2 with 3; it is needed wherever the shown odds are
        // derived from both sides.
        String exIsWho = getExBetWho(info.getBetWho());
        Float showOdds;
        // 显示赔率
        if (isChangePlate(typeint) && IsMixEnum.SINGLE == info.getIsMix()) {
            // 下注时主队/客队，如果盘口发生了变更，get到的另一半的赔率是改变过盘的
            Odds exodds = tyBetOddsService.getOdds(mat, typeint, Integer.valueOf(exIsWho));
            if (null == exodds) {
                LOG.info("下注时，{0}获取主队/客队赔率失败，赔率为空", info.getGameCategoryEnum().getTrans());
                return returnBetInfoVo(info, 3, BetErrorEnum.CON_TIMEOUT);
            }
            // For plate-changing single bets, the shown odds depend on both sides. The raw odds of
            // this side and the opposite side go into GeTyOddsChg.change with the converter for
            // the bet's plate code, and the H value of the result is what the bet's shown odds
            // must match.
            showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt(info.getPlate().getCode()), odds.getOdds(), exodds.getOdds()).getH();
        } else if (Arrays.asList(3410040, 3420040, 3510040, 3520040).contains(typeint)) {
            // 按香港盘换算对方赔率后得到显示赔率
            Odds exodds = tyBetOddsService.getOdds(mat, typeint, Integer.valueOf(exIsWho));
            if (null == exodds) {
                LOG.info("下注时，{0}获取主队/客队赔率失败，赔率为空", info.getGameCategoryEnum().getTrans());
                return reError(info, "同步失败\r\n数据更新中请稍后重试!");
            }
            // For the four listed codes, the conversion works on odds minus one: raw 1.90 and 1.95
            // enter as 0.90 and 0.95, are converted with the converter for code "H", and 1 is
            // added back before Decimal_point rounds. A missing opposite side on this branch goes
            // through reError (changeInfo 6) rather than CON_TIMEOUT.
            showOdds = GeTyOddsChg.Decimal_point(GeTyOddsChg.change(GeTyOddsChg.getHtByQt("H"), FloatTool.subtract(odds.getOdds(), 1F),
                    FloatTool.subtract(exodds.getOdds(), 1F)).getH() + 1F);
        } else {
            //其它的和界面的显示赔率一样
            showOdds = odds.getOdds();
        }
        // 缓存原始赔率、缓存计算的展示赔率; 缓存的赔率-需要处理、显示赔率-直接展示给前台
        Float inOdds = Float.valueOf(info.getBetOdds());
        // Pass test: spaces are stripped from both project strings before comparing (so "1 / 1.5"
        // equals "1/1.5"), odds are compared to three decimals through oddsEq, and the side must
        // be identical. When the cached Odds has no project, the project part is skipped and only
        // odds and side decide.
        if (odds.getProject() != null ? (odds.getProject().replace(" ", "").equals(info.getBetDetail().replace(" ", ""))
                && oddsEq(odds.getOdds().floatValue(), Float.valueOf(info.getBetOdds()).floatValue())
                && oddsEq(info.getShowOdds().floatValue(), showOdds.floatValue())
                && odds.getIsWho().equals(info.getBetWho())) :
                (oddsEq(odds.getOdds().floatValue(), Float.valueOf(info.getBetOdds()).floatValue())
                        && oddsEq(info.getShowOdds().floatValue(), showOdds.floatValue())
                        && odds.getIsWho().equals(info.getBetWho()))) {
            LOG.info("下注时，赔率通过验证，下注原始赔率：{0}，缓存原始赔率：{1}，下注时赔率：{2}，缓存计算的赔率：{3}，下注时盘口：{4}，最新的盘口：{5}",
                    inOdds, odds.getOdds(), info.getShowOdds(), showOdds, (info.getBetDetail() != null ? info.getBetDetail() : null), (odds.getProject() != null ? odds.getProject() : null));
            // null is the pass signal that addCurrentBet and addMixBet test for; info is left
            // untouched on this path.
            return null;
        } else if (!odds.getOdds().equals(inOdds) || (null != showOdds && !oddsEq(info.getShowOdds(), showOdds))) {
            // If neither odds comparison fails here, the pass test must have failed on project or
            // side, and only the two checks further down mark the bet.
            LOG.info("下注时，原始赔率/展示赔率发生变动；下注原始赔率：{0}，缓存原始赔率：{1}，下注时赔率：{2}，缓存计算的赔率：{3}", inOdds, odds.getOdds(), info.getShowOdds(), showOdds);
            //检查赔率变动
            info.setChangeInfo(1);
            info.setBetStatus(BetErrorEnum.ODDS_CHANGE.getTrans());
            // With auto-accept on, info adopts the cached odds only when they move one way. For
            // most plates that is when the new shown odds are lower: bet 0.95 against cache 0.90
            // becomes 0.90, while cache 1.00 keeps 0.95. For Indonesian and Malaysian plates, a
            // positive new value is also adopted when the bet's was negative, and a negative new
            // value only when it is below the bet's. changeInfo stays 1 either way.
            if (info.isAutoAccept()) {
                // 判断是否在投注自动接受赔率变动
                if (info.getPlate() == PlateEnum.INDONESIA || info.getPlate() == PlateEnum.MALAYSIA) {
                    if (showOdds > 0) {
                        if (info.getShowOdds() < 0 || info.getShowOdds() > showOdds) {
                            info.setBetOdds(String.valueOf(GeTyOddsChg.Decimal_point(odds.getOdds())));
                            info.setShowOdds(GeTyOddsChg.Decimal_point(showOdds));
                        }
                    } else {
                        if (showOdds < info.getShowOdds()) {
                            info.setBetOdds(String.valueOf(GeTyOddsChg.Decimal_point(odds.getOdds())));
                            info.setShowOdds(GeTyOddsChg.Decimal_point(showOdds));
                        }
                    }
                } else {
                    if (showOdds < info.getShowOdds()) {
                        info.setBetOdds(String.valueOf(GeTyOddsChg.Decimal_point(odds.getOdds())));
                        info.setShowOdds(GeTyOddsChg.Decimal_point(showOdds));
                    }
                }
            }
        }
        // A changed project sets changeInfo 2 and copies the cached project into the bet so it can
        // be shown and resubmitted; because it runs after the odds step, it replaces a changeInfo
        // of 1.
        if (odds.getProject() != null && !odds.getProject().equals(info.getBetDetail())) {
            LOG.info("下注时，盘口发生变动；下注时盘口:{0},最新的盘口:{1}", info.getBetDetail(), odds.getProject());
            //当盘口已发生变动
            info.setChangeInfo(2);
            info.setBetStatus("盘口变动!");
            info.setBetDetail(odds.getProject());
        }
        // A changed side likewise sets changeInfo 2 and adopts the cached side; as the last step,
        // its status text replaces the project message when both changed.
        if (!odds.getIsWho().equals(info.getBetWho())) {
            //当投注点已发生变动
            LOG.info("下注时，投注点变动；下注时投注点:{0},最新的投注点:{1}", info.getBetWho(), odds.getIsWho());
            info.setChangeInfo(2);
            info.setBetStatus("投注点变动!");
            info.setBetWho(odds.getIsWho());
        }
        // Returning info rather than null tells the caller that a difference was found, even when
        // auto-accept has already adjusted the odds.
        return info;
    }

    /**
     * 取后台最新赔率
     */
    private GeZqOdds getNowOdds(BetInfoVo info, String who) {
        // Reads football odds rows for one match from the "O" section of the page cache, indexed
        // first by match id and then by a group key. The group key is the bet type's first three
        // digits plus "0000" plus a mix code: mixed legs (MIX_CHILD) look in the MIX_MAIN group
        // and everything else in the SINGLE group. Example: bet type 3010012 as a single looks
        // under 3010000 followed by the SINGLE code.
        Map<String, Serializable> cacheOdds = (centraCacheTool.getCacheOdds(buildUpKey(info)));
        if (cacheOdds != null) {
            Map<String, Map<String, Vector<GeZqOdds>>> oddsMap = (Map<String, Map<String, Vector<GeZqOdds>>>) cacheOdds.get("O");
            Map<String, Vector<GeZqOdds>> geZqOddsMap = oddsMap.get(info.getMatches());
            if (geZqOddsMap != null) {
                String type = info.getBetType().substring(0, 3) + "0000";
                Vector<GeZqOdds> odds = geZqOddsMap.get(type + (info.getIsMix() == IsMixEnum.MIX_CHILD ? IsMixEnum.MIX_MAIN.getCode() : IsMixEnum.SINGLE.getCode()));
                // The first row whose bet type equals the bet's and whose side matches is
                // returned; a null or empty who accepts any side, and no match at all returns
                // null.
                for (GeZqOdds zqOdds : odds) {
                    if (StringTool.equals(zqOdds.getBetType().toString(), info.getBetType())) {
                        if ((who == null || "".equals(who)) || zqOdds.getWhoOdds().equals(who)) {
                            return zqOdds;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps a side code to its opposite: 0 and 1 swap, 2 and 3 swap. Any other value, including
     * null, gives "?".
     */
    private String getExBetWho(String betWho) {
        return "0".equals(betWho) ? "1" : "2".equals(betWho) ? "3" : "1".equals(betWho) ? "0" : "3".equals(betWho) ? "2" : "?";
    }

    /**
     * 检查赔率
     */
    private BetInfoVo checkZqOdds(BetInfoVo info, GeZqOdds odds) {
        // Football counterpart of checkOdds, working on a GeZqOdds row; the opposite side comes
        // from the cache through getNowOdds rather than from a match snapshot. The return rule is
        // the same: null on a full match, otherwise info with changeInfo 1, 2 or 3.
        LOG.info("{0}/{1}/{2},玩法：{3}投注时，检查赔率是否变动！",
                info.getGameRegion().getTrans(),
                info.getGameCategoryEnum().getTrans(),
                info.getPlate().getTrans(),
                info.getBetType()
        );
        // A missing row is reported as a timeout, with changeInfo 3.
        if (null == odds) {
            return returnBetInfoVo(info, 3, BetErrorEnum.CON_TIMEOUT);
        }
        String exIsWho = getExBetWho(info.getBetWho());
        //实际赔率、显示赔率（下注时保存到BetInfo、再保存到注单表）
        Float showOdds;
        // These eight codes are the football entries of isChangePlate; only single bets on them
        // need the two-sided conversion.
        if (Arrays.asList(3010012, 3010013, 3010022, 3010023, 3020012, 3020013, 3020022, 3020023).contains(Integer.valueOf(info.getBetType())) && IsMixEnum.SINGLE == info.getIsMix()) {
            //如果盘口发生了变更，get到的另一半的赔率是改变过盘的
            GeZqOdds exodds = getNowOdds(info, exIsWho);
            if (null == exodds) {
                LOG.info("下注时，{0}获取主队/客队赔率失败，赔率为空", info.getGameCategoryEnum().getTrans());
                return returnBetInfoVo(info, 3, BetErrorEnum.CON_TIMEOUT);
            } else {
                //检查赔率
                showOdds = GeTyOddsChg.change(GeTyOddsChg.getHtByQt(info.getPlate().getCode()), odds.getOdds(), exodds.getOdds()).getH();
            }
        } else if ("3010014".equals(info.getBetType()) || "3020014".equals(info.getBetType())) {
            //另一半的赔率发生变化
            GeZqOdds exodds = getNowOdds(info, exIsWho);
            // For 3010014 and 3020014, the same minus-one, convert, plus-one conversion as in
            // checkOdds is used, but a missing opposite side gives CON_TIMEOUT here.
            if (null == exodds) {
                LOG.info("下注时，{0}获取主队/客队赔率失败，赔率为空", info.getGameCategoryEnum().getTrans());
                return returnBetInfoVo(info, 3, BetErrorEnum.CON_TIMEOUT);
            } else {
                //检查赔率
                showOdds = GeTyOddsChg.Decimal_point(GeTyOddsChg.change(GeTyOddsChg.getHtByQt("H"), FloatTool.subtract(odds.getOdds(), 1F),
                        FloatTool.subtract(exodds.getOdds(), 1F)).getH() + 1F);
            }
        } else {
            // Every other football type uses the cached raw odds as its shown odds.
            showOdds = odds.getOdds();
        }
        // 缓存原始赔率、缓存计算的展示赔率; 缓存的赔率-需要处理、显示赔率-直接展示给前台
        Float inOdds = Float.valueOf(info.getBetOdds());
        // A null betWho skips the side comparison, so a bet without a side passes on project and
        // odds alone; the project comparison ignores spaces as in checkOdds.
        if (odds.getBetTypeDetail() != null ? (odds.getBetTypeDetail().replace(" ", "").equals(info.getBetDetail().replace(" ", ""))
                && oddsEq(odds.getOdds().floatValue(), inOdds.floatValue())
                && oddsEq(info.getShowOdds().floatValue(), showOdds.floatValue())
                && (null == info.getBetWho() ? true : odds.getWhoOdds().equals(info.getBetWho())) ) :
                (oddsEq(odds.getOdds().floatValue(), inOdds.floatValue())
                        && oddsEq(info.getShowOdds().floatValue(), showOdds.floatValue())
                        && (null == info.getBetWho() ? true : odds.getWhoOdds().equals(info.getBetWho())))) {
            LOG.info("下注时，赔率通过验证，下注原始赔率：{0}，缓存原始赔率：{1}，下注时赔率：{2}，缓存计算的赔率：{3}，下注时盘口：{4}，最新的盘口：{5}",
                    inOdds,
                    odds.getOdds(),
                    info.getShowOdds(),
                    showOdds,
                    info.getBetDetail() != null ? info.getBetDetail() : null,
                    odds.getBetTypeDetail() != null ? odds.getBetTypeDetail() : null);
            return null;
        } else {
            // Both raw and shown odds are compared through oddsEq before changeInfo 1 is set, and
            // the auto-accept adoption rules are the same as in checkOdds.
            if (!oddsEq(odds.getOdds(), inOdds) || !oddsEq(info.getShowOdds(), showOdds)) {
                // 下注原始赔率/展示赔率和缓存的不一致
                LOG.info("下注时，原始赔率/展示赔率发生变动；下注原始赔率：{0}，缓存原始赔率：{1}，下注时赔率：{2}，缓存计算的赔率：{3}", inOdds, odds.getOdds(), info.getShowOdds(), showOdds);
                info.setChangeInfo(1);
                info.setBetStatus(BetErrorEnum.ODDS_CHANGE.getTrans());
                if (info.isAutoAccept()) {
                    // 判断投注是否在自动接受赔率改变
                    if (info.getPlate() == PlateEnum.INDONESIA || info.getPlate() == PlateEnum.MALAYSIA) {
                        if (showOdds > 0) {
                            if (info.getShowOdds() < 0 || info.getShowOdds() > showOdds) {
                                info.setBetOdds(String.valueOf(GeTyOddsChg.Decimal_point(odds.getOdds())));
                                info.setShowOdds(GeTyOddsChg.Decimal_point(showOdds));
                            }
                        } else {
                            if (showOdds < info.getShowOdds()) {
                                info.setBetOdds(String.valueOf(GeTyOddsChg.Decimal_point(odds.getOdds())));
                                info.setShowOdds(GeTyOddsChg.Decimal_point(showOdds));
                            }
                        }
                    } else {
                        if (showOdds < info.getShowOdds()) {
                            info.setBetOdds(String.valueOf(GeTyOddsChg.Decimal_point(odds.getOdds())));
                            info.setShowOdds(GeTyOddsChg.Decimal_point(showOdds));
                        }
                    }
                }
            }
        }
        // This project check also strips spaces, so a difference in spacing alone is never
        // reported as a project change here.
        if (odds.getBetTypeDetail() != null && !(odds.getBetTypeDetail().replace(" ", "").equals(info.getBetDetail().replace(" ", "")))) {
            LOG.info("下注时，盘口发生变动；下注时盘口:{0},最新的盘口:{1}", info.getBetDetail(), odds.getBetTypeDetail());
            info.setChangeInfo(2);
            info.setBetStatus("盘口变动!");
            info.setBetDetail(odds.getBetTypeDetail());
        }
        //投注点发生改变
        if (null != info.getBetWho() && !(odds.getWhoOdds().equals(info.getBetWho()))){
            LOG.info("下注时，投注点变动；下注时投注点:{0},最新的投注点:{1}", info.getBetWho(), odds.getWhoOdds());
            // The side check runs only when the bet names a side; a difference sets changeInfo 2
            // and adopts the cached side.
            info.setChangeInfo(2);
            info.setBetStatus("投注点变动!");
            info.setBetWho(odds.getWhoOdds());
        }
        return info;
    }

    /**
     * 获取key的对象和，根据联赛ID和赛事ID获取赛事对象
     */
    private T getMatchesData(BetInfoVo info) {
        // Looks up the match snapshot by league id and then by match id in the "F" section of the
        // page cache. It returns null when the page, section, league or match is absent; the
        // elapsed time is not logged when the "F" section is missing, because that path returns
        // early.
        long s = System.currentTimeMillis();
        T data = null;
        Map<String, Serializable> cacheOdds = (centraCacheTool.getCacheOdds(buildUpKey(info)));
        if (cacheOdds != null) {
            final Map<String, Map<String, T>> mapMap = (Map<String, Map<String, T>>) cacheOdds.get("F");
            if (mapMap == null) {
                return null;
            }
            Map<String, T> tMap = mapMap.get(info.getLeague());
            data = (null == tMap) ? null : tMap.get(info.getMatches());
        }
        LOG.info("{0}/{1}/{2}/根据联赛ID和赛事ID获取赛事耗时：{3}ms", info.getGameRegion().getTrans(), info.getGameCategoryEnum().getTrans(),
                info.getBetType(), System.currentTimeMillis() - s);
        return data;
    }

    /**
     * 如果是滚球则要获取onlykey标识唯一的赛事，找出主盘口
     *
     * @param info
     * @return
     */
    private T getOnlykeySportVo(BetInfoVo info) {
        // Collects every match in the bet's league whose onlykey equals the onlykey of the bet's
        // TyMatches and returns the one with the lowest id; addCurrentBet uses that match for the
        // basketball seal check and the live scores. Example: ids 205 and 201 share the onlykey,
        // so 201 is returned.
        Map<String, Serializable> cacheOdds = (centraCacheTool.getCacheOdds(buildUpKey(info)));
        if (cacheOdds != null) {
            final Map<String, Map<String, T>> mapMap = (Map<String, Map<String, T>>) cacheOdds.get("F");
            Map<String, T> map = mapMap.get(info.getLeague());
            Map<Integer, T> result = new ConcurrentHashMap<>();
            if (null != map) {
                for (T mat : map.values()) {
                    if (info.getMat().getOnlykey().equals(mat.getOnlykey())) {
                        result.put(mat.getId(), mat);
                    }
                }
                if (result.size() > 0) {
                    return result.get(Collections.min(result.keySet()));
                }
            }
        }
        return null;
    }

    /**
     * Turns the GameRegion code into the date segment of the cache key: "1" becomes "0", "0"
     * becomes "1", "2" stays "2", and any other code gives an empty segment.
     */
    private String getDateType(String dateType) {
        String type = "";
        switch (dateType) {
            case "1":
                type = "0";
                break;
            case "0":
                type = "1";
                break;
            case "2":
                type = "2";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Chooses the DataRegionTypeEnum code for the play segment of the cache key. LIVE always uses
     * LIVE_SIMPLEX, whatever the mix state. TODAY and FUTURE singles get a dedicated code when the
     * bet type contains 303, 304, 305 or 306 (tested in that order), and the simplex code
     * otherwise; mixed parents and legs use the mix code. Other regions give an empty segment.
     */
    private String getPlayType(GameRegionEnum gameRegionEnum, String playType, IsMixEnum isMix) {
        String type = "";
        if (gameRegionEnum == GameRegionEnum.LIVE) {
            type = DataRegionTypeEnum.LIVE_SIMPLEX.getCode();
        } else if (gameRegionEnum == GameRegionEnum.TODAY) {
            switch (isMix) {
                case SINGLE:
                    if (playType.contains("303")) {
                        type = DataRegionTypeEnum.TODAY_PD.getCode();
                    } else if (playType.contains("304")) {
                        type = DataRegionTypeEnum.TODAY_HPD.getCode();
                    } else if (playType.contains("305")) {
                        type = DataRegionTypeEnum.TODAY_TOTAL_BALLS.getCode();
                    } else if (playType.contains("306")) {
                        type = DataRegionTypeEnum.TODAY_HALF_FULL.getCode();
                    } else {
                        type = DataRegionTypeEnum.TODAY_SIMPLEX.getCode();
                    }
                    break;
                case MIX_CHILD:
                case MIX_MAIN:
                    type = DataRegionTypeEnum.TODAY_MIX.getCode();
                    break;
                default:
                    break;
            }
        } else if (gameRegionEnum == GameRegionEnum.FUTURE) {
            switch (isMix) {
                case SINGLE:
                    if (playType.contains("303")) {
                        type = DataRegionTypeEnum.MORNING_PD.getCode();
                    } else if (playType.contains("304")) {
                        type = DataRegionTypeEnum.MORNING_HPD.getCode();
                    } else if (playType.contains("305")) {
                        type = DataRegionTypeEnum.MORNING_TOTAL_BALLS.getCode();
                    } else if (playType.contains("306")) {
                        type = DataRegionTypeEnum.MORNING_HALF_FULL.getCode();
                    } else {
                        type = DataRegionTypeEnum.MORNING_SIMPLEX.getCode();
                    }
                    break;
                case MIX_CHILD:
                case MIX_MAIN:
                    type = DataRegionTypeEnum.MORNING_MIX.getCode();
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * Left-pads a one-character page to two characters, so "3" becomes "03"; longer or empty
     * values pass through unchanged.
     */
    private String getPage(String page) {
        if (page.length() == 1) {
            page = "0" + page;
        }
        return page;
    }

    /**
     * Builds the page cache key as serial:date:play:page. Example: a single on page "3" in a
     * region whose code is "1" gives the category serial, then "0", then the play code from
     * getPlayType, then "03". A bet and its polling must resolve to the same key, since the
     * refresh notice and the cache reads both depend on the page.
     */
    private String buildUpKey(BetInfoVo info) {
        String gameType = info.getGameCategoryEnum().getSerial();
        String dateType = getDateType(info.getGameRegion().getCode());
        String playType = getPlayType(info.getGameRegion(), info.getBetType(), info.getIsMix());
        String page = getPage(info.getPage());

        String key = gameType + ":" + dateType + ":" + playType + ":" + page;
        return key;
    }

    /**
     * @param mat
     * @param info
     * @return true: 赔率已超时
     */
    public static boolean isOddsTimeOut(SportsVo mat, BetInfoVo info) {
        //新变化的赔率有效等待时间(赔率变动到接受需要小于等于此时间。否则不允许投注)
        Integer maxTime = waitNewOddsTime(info, OddsTypeEnum.EFFECTIVE_TIME);
        // A valid-time setting of 0, or a null snapshot, counts as timed out, so callers always
        // refresh and wait in those cases. Otherwise the age is measured with TyTimeUtil's clock:
        // with a 10 s setting, odds created 10001 ms ago are stale and odds created 10000 ms ago
        // are still fresh.
        if (null != maxTime && maxTime != 0) {
            if (null != mat) {
                long gap = TyTimeUtil.getCurrentTime() - mat.getCreateDateTime().getTime();
                LOG.info("赛事：{0}，最新赔率的时间差值为：{1}，后台的有效时间为：{2}", info.getMatches(), String.valueOf(gap), String.valueOf((maxTime * 1000)));
                return gap > (maxTime * 1000);
            }
        }
        return true;
    }

    /**
     * 等待超时时间
     *
     * @param info
     * @return
     */
    public static long getWaitNewOddsTime(BetInfoVo info) {
        //新变化的赔率有效等待时间(赔率变动到接受需要小于等于此时间。否则不允许投注)
        Integer maxTime = waitNewOddsTime(info, OddsTypeEnum.EFFECTIVE_TIME);
        // Returns the region's valid-time setting converted to milliseconds, so 8 seconds gives
        // 8000; a region without a setting gives 0.
        long waitNewOddsTime = maxTime * 1000;
        return waitNewOddsTime;
    }

    /**
     * 单式足球投注使用
     *
     * @param zqOdds
     * @param info
     * @return true: 赔率已超时
     */
    public static boolean isOddsTimeOut(GeZqOdds zqOdds, BetInfoVo info) {
        //新变化的赔率有效等待时间(赔率变动到接受需要小于等于此时间。否则不允许投注)
        Integer maxTime = waitNewOddsTime(info, OddsTypeEnum.EFFECTIVE_TIME);
        // Same rule as the SportsVo overload, applied to the creation time of a football odds row.
        if (null != maxTime && maxTime != 0) {
            if (null != zqOdds) {
                long gap = TyTimeUtil.getCurrentTime() - zqOdds.getCreateDateTime().getTime();
                LOG.info("赛事：{0}，最新赔率的时间差值为：{1}，后台的有效时间为：{2}", info.getMatches(), String.valueOf(gap), String.valueOf((maxTime * 1000)));
                return gap > (maxTime * 1000);
            }
        }
        return true;
    }

    /**
     * @param info
     * @return
     */
    protected BetInfoVo bet(final BetInfoVo info) {
        // checkStart first rejects pre-match bets too close to kick-off, while live bets skip it;
        // on failure it has already written changeInfo and status, so info is returned as is.
        // Mixed parents go through every leg in addMixBet, and every other mix state goes through
        // addCurrentBet.
        boolean bStart = checkStart(info);
        if (bStart) {
            if (IsMixEnum.MIX_MAIN == info.getIsMix()) {
                // 过检查, 综合过关投注
                return addMixBet(info);
            } else {
                //单式投注
                return addCurrentBet(info);
            }
        }
        return info;
    }

    /**
     * 处理投注事项
     *
     * @param info
     * @return
     */
    private BetInfoVo handleBet(BetInfoVo info) {
        // Order matters here: handleMoney sets the amounts first, then addBet creates the
        // TyBettingDetails with its bill number, and that bill number becomes betCode before
        // addMoneyDetails copies betCode into the transaction number.
        handleMoney(info);
        // 构建注单,等待向数据库插入数据
        addBet(info, null, null, null, null, null);
        info.setBetCode(info.getBettingDetails().getBillNo());
        //金钱流水及账变
        addMoneyDetails(info);
        return info;
    }

    /**
     * Follows the same order as handleBet; addFinalMixBet sets betCode to the parent bill number,
     * which addMoneyDetails then uses as the transaction number.
     */
    private BetInfoVo handleMixBet(BetInfoVo info) {
        // 设置扣钱和买分
        handleMoney(info);
        // 构建注单、添加注单
        addFinalMixBet(info);
        // 账变记录
        addMoneyDetails(info);
        return info;
    }

    /**
     * Sets actualMoney and a PayScore holding it as the amount to take: demo users get it as demo
     * score and live users as live score, while other modes leave both unset. The amount differs
     * from the stake only for Indonesian or Malaysian single bets on a plate-changing type with
     * negative shown odds.
     */
    private void handleMoney(BetInfoVo info) {
        LOG.info("玩法：{0}, 开始设置扣钱和买分", info.getBetType());
        //印尼盘/马来盘为负赔率时,实际扣款金额需要随之改变
        BigDecimal actualMoney;
        if (IsMixEnum.SINGLE == info.getIsMix() && (PlateEnum.INDONESIA == info.getPlate() || PlateEnum.MALAYSIA == info.getPlate()) && isChangePlate(Integer.valueOf(info.getBetType()))) {
            if (info.getShowOdds() < 0) {
                // Indonesian and Malaysian single bets with negative shown odds are charged |odds
                // × stake|. Example: shown -0.80 and stake 100 give 80. The stake is cut to
                // an int first, so 100.5 counts as 100.
                actualMoney = new BigDecimal(String.valueOf(info.getShowOdds())).multiply(new BigDecimal(info.getMoney().intValue())).abs();
            } else {
                actualMoney = new BigDecimal(String.valueOf(info.getMoney()));
            }
        } else {
            actualMoney = new BigDecimal(String.valueOf(info.getMoney()));
        }
        info.setActualMoney(actualMoney.doubleValue());
        PayScore payScore = new PayScore();
        // The site id is read from the current user held in SportCommonContext, the same context
        // later used for mode, domain, theme and terminal.
        payScore.setSiteId(SportCommonContext.getUser().getSiteId());
        if (ModeEnum.DEMO.getCode().equals(SportCommonContext.get().getUserMode().getCode())) {
            payScore.setDemoUseScore(actualMoney.doubleValue());
        } else if (ModeEnum.LIVE.getCode().equals(SportCommonContext.get().getUserMode().getCode())) {
            payScore.setUseScore(actualMoney.doubleValue());
        }
        info.setPayScore(payScore);
    }

    /**
     * Single-bet path. It loads the match snapshot, applies the live seal checks and checks the
     * odds wave, then compares odds (possibly waiting for a refresh). It then reloads the
     * snapshot, checks the wave again, checks the live score and finally builds the bet. Each
     * failure writes a status into info and returns it without building anything; success goes
     * through handleBet.
     */
    private BetInfoVo addCurrentBet(BetInfoVo info) {
        T matches = getMatchesData(info);
        T sportsVo = null;
        if (null == matches) {
            LOG.info("玩法：{0}, 通过[{1}]获取赛事失败", info.getBetType(), info.getMat().getOnlykey());
            info.setBetStatus(BetErrorEnum.CON_TIMEOUT.getTrans());
            return info;
        }
        // 滚球的验证
        if (info.isLive()) {
            // Live bets need the lowest-id match that shares the onlykey; without it, the bet
            // fails as CON_TIMEOUT before any odds are compared.
            long s = System.currentTimeMillis();
            //任何滚球赛事包含主客队，且有相同onlykey
            sportsVo = getOnlykeySportVo(info);
            if (null == sportsVo) {
                LOG.info("玩法：{0}, 通过onlyKey[{1}]获取赛事失败", info.getBetType(), info.getMat().getOnlykey());
                info.setBetStatus(BetErrorEnum.CON_TIMEOUT.getTrans());
                return info;
            }
            LOG.info("滚球{0}，根据onlykey获取主盘口赛事耗时：{1}ms", info.getGameCategoryEnum().getTrans(), System.currentTimeMillis() - s);
            if (null != sportsVo) {
                // The football seal is judged on the bet's own snapshot and the basketball seal on
                // the onlykey match; other categories have no seal check here.
                if (info.getGameCategoryEnum() == GameCategoryEnum.TYZQ && footballSeal(matches, info)) {
                    info.setBetStatus(BetErrorEnum.LIVE_SEAL_PLATE.getTrans());
                    return info;
                } else if (info.getGameCategoryEnum() == GameCategoryEnum.TYLM && basketballSeal(sportsVo, info)) {
                    info.setBetStatus(BetErrorEnum.LIVE_SEAL_PLATE.getTrans());
                    return info;
                }
            }
        }
        // Start time and onlykey are copied from the snapshot before validation, so getRemark has
        // a start time to format.
        info.setStartTime(matches.getStartTime());
        info.setOnlykey(matches.getOnlykey());

        // checkOddsWave returns false after writing its error through reError, so a rejected wave
        // skips everything below and info carries changeInfo 6.
        if (checkOddsWave(info, matches)) {
            boolean flag = false;
            //重新获取赛事信息,进行变色和过滤
            long s = System.currentTimeMillis();
            // res is null on a full match or info itself after a change; this call can block for
            // the whole wait time while refreshed odds are awaited.
            BetInfoVo res = getMatchesDataCheck(info);
            LOG.info("{0}/{1}/{2}赔率检测耗时：{3}ms"
                    , info.getGameRegion().getTrans()
                    , info.getGameCategoryEnum().getTrans()
                    , info.getBetType()
                    , System.currentTimeMillis() - s);
            // The snapshot is read again because the comparison may have waited for a refresh; the
            // second wave check and the score check then run on the newer data.
            matches = getMatchesData(info);
            if (null == matches) {
                LOG.info("玩法：{0}, 通过[{1}]获取赛事失败", info.getBetType(), info.getMat().getOnlykey());
                info.setBetStatus(BetErrorEnum.CON_TIMEOUT.getTrans());
                return info;
            }
            if (checkOddsWave(info, matches)) {
                // For live bets, the onlykey match's scores are written into the snapshot, so the
                // score check below compares the bet against those scores.
                if (null != sportsVo) {
                    //使同一赛事的注单记录里面同步比分情况
                    matches.setGscore(sportsVo.getGscore());
                    matches.setHscore(sportsVo.getHscore());
                }
                // Only a pure odds change (changeInfo 1) can be auto-accepted; a project or side
                // change sets 2 and leaves flag false, so the bet comes back with that status and
                // is not built.
                if (null == res) {
                    // 赔率没问题，填充数据
                    flag = true;
                } else if (info.isAutoAccept() && res.getChangeInfo() < 2) {
                    //判断是否接受赔率变动
                    flag = true;
                    // The bet goes ahead with its status cleared and isOddsChange "1", and
                    // changeInfo stays at 1.
                    info.setBetStatus(null);
                    info.setIsOddsChange("1");
                }
                // The score check runs even when flag is false, so for live bets a score change
                // replaces the odds status with changeInfo 6.
                if (info.isLive() && !livebetgoalscheck(info, matches)) {
                    return info;
                }
                if (flag) {
                    return handleBet(info);
                }
            }
        }
        return info;
    }

    /**
     * 判断足球滚球是否封盘
     *
     * @return
     */
    private boolean footballSeal(T matches, BetInfoVo info) {
        // Returns true when the live match is sealed for this bet. Overtime is detected by both
        // team names containing 加时赛 and uses the overtime half and full seal times; otherwise 上半场
        // or 下半场 in liveTime selects the normal half or full seal time from the category's
        // TyBallSeal. Sealed means the match's seal-time value exceeds the setting, for example 50
        // against a setting of 45.
        String liveTime = matches.getLiveTime();
        Integer time = matches.getMatchesSealTime();
        if (matches.getHteam().contains("加时赛") && matches.getGteam().contains("加时赛")) {
            if (liveTime.contains("上半场")) {
                Integer sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getHalfSealOvertime();
                LOG.info("下注时，[足球滚球加时赛上半场]判断时间是否封盘,赛事：{0},加时赛球赛时间：{1},加时赛封盘时间：{2}s", info.getMatches(), liveTime, sealTime);
                if (sealTime != null && null != time) {
                    // In both overtime halves and in the regular second half, the half-time types
                    // recognised by ifHalfFootballGameType are sealed outright once both times are
                    // known; the regular first half applies only the time comparison.
                    if (ifHalfFootballGameType(info.getBetType())) {
                        return ifHalfFootballGameType(info.getBetType());
                    } else {
                        return time > sealTime;
                    }
                }
            } else if (liveTime.contains("下半场")) {
                Integer sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getFullSealOvertime();
                LOG.info("下注时，[足球滚球加时赛下半场]判断时间是否封盘,赛事：{0},加时赛球赛时间：{1},加时赛封盘时间：{2}s", info.getMatches(), liveTime, sealTime);
                if (sealTime != null && null != time) {
                    if (ifHalfFootballGameType(info.getBetType())) {
                        return ifHalfFootballGameType(info.getBetType());
                    } else {
                        return time > sealTime;
                    }
                }
            }
        } else if (liveTime.contains("上半场")) {
            Integer sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getHalfSealTime();
            LOG.info("下注时，[足球滚球上半场]判断时间是否封盘,赛事：{0},球赛时间：{1},封盘时间：{2}s", info.getMatches(), liveTime, sealTime);
            if (sealTime != null && null != time) {
                return time > sealTime;
            }
        } else if (liveTime.contains("下半场")) {
            Integer sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getFullSealTime();
            LOG.info("下注时，[足球滚球下半场]判断时间是否封盘,赛事：{0},球赛时间：{1},封盘时间：{2}s", info.getMatches(), liveTime, sealTime);
            if (sealTime != null && null != time) {
                if (ifHalfFootballGameType(info.getBetType())) {
                    return ifHalfFootballGameType(info.getBetType());
                } else {
                    return time > sealTime;
                }
            }
        }
        // Any other liveTime text, or a missing seal setting or match time, leaves the market
        // open.
        return false;
    }

    /**
     * 是否足球半场玩法
     *
     * @param type
     * @return
     */
    private boolean ifHalfFootballGameType(String type) {
        // Matches exactly the three codes used by footballSeal to seal half-time bets outright.
        switch (type) {
            case "3020021":
            case "3020022":
            case "3020023":
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断篮球滚球时间是否已经满足封盘
     *
     * @param sportsVo
     * @param info
     * @return
     */
    private boolean basketballSeal(T sportsVo, BetInfoVo info) {
        // The period marker in liveTime (Q1 to Q4, OT, H2, H1) selects the TyBallSeal setting; any
        // other marker leaves sealTime null and the market open. Unlike football, sealed means the
        // match time is below the setting: 60 against 120 is sealed, while 150 against 120 is not.
        Integer sealTime = null;
        // 获取时间
        Integer endTime = sportsVo.getMatchesSealTime();
        // 根据节次的不同获取到封盘的时间
        if ("Q1".equals(sportsVo.getLiveTime())) {
            sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getS1Time();
        } else if ("Q2".equals(sportsVo.getLiveTime())) {
            sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getS2Time();
        } else if ("Q3".equals(sportsVo.getLiveTime())) {
            sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getS3Time();
        } else if ("Q4".equals(sportsVo.getLiveTime())) {
            sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getS4Time();
        } else if ("OT".equals(sportsVo.getLiveTime())) {
            sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getS5Time();
        } else if ("H2".equals(sportsVo.getLiveTime())) {
            sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getFullSealTime();
        } else if ("H1".equals(sportsVo.getLiveTime())) {
            sealTime = ((TyBallSeal) CacheBase.getTyBallSealCache().get(info.getGameCategoryEnum().getSerial())).getHalfSealTime();
        }
        LOG.info("下注时，篮球滚球判断时间是否封盘,赛事：{0},球赛时间：{1},封盘时间：{2}s", info.getMatches(), endTime, sealTime);
        if (endTime != null && sealTime != null) {
            return endTime < sealTime;
        }
        return false;
    }

    /**
     * 计算下注的注单的赔率是否大幅波动
     * false - 赔率波动超限
     *
     * @param info
     * @return
     */
    private boolean checkOddsWave(BetInfoVo info, SportsVo sportsVo) {
        // Uses the OddsWaveSetting keyed by the bet type, with types starting 303 to 306 collapsed
        // to their first three digits plus "0000", so 3030005 becomes 3030000. A missing or
        // disabled setting passes. Otherwise the bet is rejected through reError (changeInfo 6)
        // and false is returned when the stored change count for this type and side exceeds the
        // setting's number, or when the storage value for the bet's plate and mix state exceeds
        // the setting's odds.
        LOG.info("玩法：{0}投注时，开始检查赔率波动！", info.getBetType());
        String type;
        if (info.getBetType().startsWith("303") || info.getBetType().startsWith("304") || info.getBetType().startsWith("305")
                || info.getBetType().startsWith("306")) {
            type = info.getBetType().substring(0, 3) + "0000";
        } else {
            type = info.getBetType();
        }
        OddsWaveSetting oddsWaveSetting = (OddsWaveSetting) CacheBase.getOddsWaveSetting().get(type);
        if (oddsWaveSetting != null && oddsWaveSetting.getStatus()) {
            // 波动次数
            Integer size = sportsVo.getOddsStorage().get(info.getBetType(), info.getBetWho()).size();

            // 波动范围
            float waceAvg = sportsVo.getOddsStorage().get(info.getBetType(), info.getBetWho(), info.getPlate().getCode(), info.getIsMix());

            LOG.info("单式是否检查赔率波动：{0};玩法：{1};后台赔率波动范围为：{2};后台赔率波动的次数为：{3}；后台赔率波动的时间为：{4};赔率波动范围：{5};赔率波动次数：{6}",
                    oddsWaveSetting.getStatus(), info.getBetType(), oddsWaveSetting.getOdds(), oddsWaveSetting.getNumber(), oddsWaveSetting.getTime(), waceAvg, size
            );
            // The count is checked first and strictly: with a setting of 3, three stored changes
            // pass and four are rejected with ODDS_WAVE_SIZE before the range is looked at.
            if (size > oddsWaveSetting.getNumber()) {
                // 赔率:当前赔率重度变化！次数超限
                reError(info, BetErrorEnum.ODDS_WAVE_SIZE.getTrans());
                return false;
            } else {
                if (waceAvg > oddsWaveSetting.getOdds()) {
                    // 赔率:当前赔率重度变化！赔率范围超过
                    reError(info, BetErrorEnum.ODDS_WAVE_AVG.getTrans());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Mixed-leg version with the opposite return sense: true means the limit was exceeded and the
     * error was written to the parent info. The setting is looked up by the parent's bet type
     * rather than the leg's, and the storage value is read with an empty plate code and the
     * parent's mix state.
     */
    private boolean checkOddsWaveMix(BetInfoVo vo, BetInfoVo info, SportsVo sportsVo) {
        LOG.info("综合过关玩法：{0}投注时，开始检查赔率波动！", vo.getBetType());
        OddsWaveSetting oddsWaveSetting = (OddsWaveSetting) CacheBase.getOddsWaveSetting().get(info.getBetType());
        if (oddsWaveSetting != null && oddsWaveSetting.getStatus()) {
            Integer size = sportsVo.getOddsStorage().get(vo.getBetType(), vo.getBetWho()).size();
            // 波动范围
            float waceAvg = sportsVo.getOddsStorage().get(vo.getBetType(), vo.getBetWho(), "", info.getIsMix());
            LOG.info("综合过关是否检查赔率波动：{0};玩法：{1};后台赔率波动范围为：{2};后台赔率波动的次数为：{3}；后台赔率波动的时间为：{4};赔率波动范围：{5};赔率波动次数：{6}",
                    oddsWaveSetting.getStatus(), info.getBetType(), oddsWaveSetting.getOdds(), oddsWaveSetting.getNumber(), oddsWaveSetting.getTime(), waceAvg, size
            );
            if (size > oddsWaveSetting.getNumber()) {
                // 赔率:当前赔率重度变化！次数超限
                reError(info, BetErrorEnum.ODDS_WAVE_SIZE.getTrans());
                return true;
            } else {
                if (waceAvg > oddsWaveSetting.getOdds()) {
                    // 赔率:当前赔率重度变化！赔率范围超过
                    reError(info, BetErrorEnum.ODDS_WAVE_AVG.getTrans());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 滚球比分检查
     *
     * @param info
     * @param sportsVo
     * @return
     */
    private boolean livebetgoalscheck(BetInfoVo info, SportsVo sportsVo) {
        // Compares the snapshot's home and guest scores with the scores submitted with the bet,
        // using equals. A null snapshot gives changeInfo 3 and LIVE_CLOSE, and any difference
        // gives changeInfo 6 and LIVE_SCORE_WAVE. Example: a bet placed at 1:0 while the cache
        // shows 1:1 is rejected.
        LOG.info("玩法：{0}, 开始滚球比分验证", info.getBetType());
        if (null == sportsVo) {
            LOG.info("滚球比分验证时,{0}", BetErrorEnum.LIVE_CLOSE.getTrans());
            info.setChangeInfo(3);
            info.setBetStatus(BetErrorEnum.LIVE_CLOSE.getTrans());
            return false;
        }
        if (sportsVo.getHscore().equals(info.getHs()) && sportsVo.getGscore().equals(info.getGs())) {
            // 比分没有波动
            return true;
        } else {
            //比分发生波动
            LOG.info("滚球比分验证时,比分变动；下注时的比分：[{0}:{1}]，最新的比分：[{2}:{3}]", info.getHs(), info.getGs(), sportsVo.getHscore(), sportsVo.getGscore());
            info.setChangeInfo(6);
            info.setBetStatus(BetErrorEnum.LIVE_SCORE_WAVE.getTrans());
            return false;
        }

    }

    /**
     * 综合过关投注
     *
     * @param info
     */
    private BetInfoVo addMixBet(BetInfoVo info) {
        // Validates every leg in order and stops at the first failure, copying that failure into
        // the parent info. Each leg gets the parent's auto-accept flag and category before its
        // snapshot is read, since the cache key needs the category serial. The wave is checked
        // before and after the odds comparison, the second time on a reloaded snapshot. An empty
        // leg list leaves flag false and returns info unchanged.
        boolean flag = false;
        for (BetInfoVo vo : info.getInfos()) {
            vo.setAutoAccept(info.isAutoAccept());
            // 游戏类别
            vo.setGameCategoryEnum(info.getGameCategoryEnum());
            // 取赛事
            T sportsVo = getMatchesData(vo);
            if (null == sportsVo) {
                LOG.info("综合过关玩法：{0}, 通过[{1}]获取赛事失败", info.getBetType(), vo.getMat().getOnlykey());
                info.setBetStatus(BetErrorEnum.CON_TIMEOUT.getTrans());
                return info;
            }
            if (checkOddsWaveMix(vo, info, sportsVo)) {
                return info;
            }
            long s = System.currentTimeMillis();
            BetInfoVo checkRes = getMatchesDataCheck(vo);
            LOG.info("{0}/{1}/{2}：综合过关赔率检测耗时：{3}ms"
                    , info.getGameRegion().getTrans()
                    , info.getGameCategoryEnum().getTrans()
                    , info.getBetType()
                    , System.currentTimeMillis() - s);
            sportsVo = getMatchesData(vo);
            if (null == sportsVo) {
                LOG.info("综合过关玩法：{0}, 通过[{1}]获取赛事失败", info.getBetType(), vo.getMat().getOnlykey());
                info.setBetStatus(BetErrorEnum.CON_TIMEOUT.getTrans());
                return info;
            }
            if (checkOddsWaveMix(vo, info, sportsVo)) {
                return info;
            }
            // A leg passes on a null check result, or on a pure odds change (changeInfo 1) when
            // auto-accept is on, which marks the parent with isOddsChange "1" and changeInfo 1.
            // Adjusted legs keep their adopted odds in their own BetInfoVo, where addFinalMixBet
            // reads them.
            if (null == checkRes) {
                // 赔率没问题，填充数据
                flag = true;
            } else if (checkRes.getChangeInfo() < 2 && info.isAutoAccept()) {
                //接受赔率变动
                flag = true;
                info.setBetStatus(null);
                info.setIsOddsChange("1");
                info.setChangeInfo(1);
            } else {
                //其他错误（不接受赔率变动、盘口/投注点变动、超时等）
                info.setBetStatus(checkRes.getBetStatus());
                info.setChangeInfo(checkRes.getChangeInfo());
                return info;
            }
        }
        if (flag) {
            // 构建注单、添加注单
            return handleMixBet(info);
        }
        return info;
    }

    /**
     * 综合过关
     *
     * @param info
     */
    private void addFinalMixBet(BetInfoVo info) {
        // Builds the parent bet first and then one child per leg carrying the parent's bill
        // number. Parent odds are the product of the legs' odds after each leg's shown odds
        // replace its bet odds: 1.90 × 2.10 gives 3.99. oddsGroup joins the leg odds, each
        // followed by a space, and period joins the match ids with commas, such as "101,102",
        // which becomes the parent's matches.
        BigDecimal odds = new BigDecimal(1);
        String oddsGroup = "";
        String mixCode = getMixCode(info.getInfos());
        //赛事ID列表
        String period = "";
        for (BetInfoVo vo : info.getInfos()) {
            if (vo.getShowOdds() != null) {
                vo.setBetOdds(vo.getShowOdds().toString());
            }
            BigDecimal voOdds = new BigDecimal(vo.getBetOdds());
            odds = odds.multiply(voOdds);
            oddsGroup += vo.getBetOdds() + " ";
            period += vo.getMatches() + ",";
            setStartTime(vo);
        }
        // Dropping the final comma relies on at least one leg being present.
        period = period.substring(0, period.length() - 1);
        info.setMatches(period);
        // childNum is the leg count and the mix code becomes the parent's oddsProject; passing a
        // non-null mixCode also stops addBet from parsing the comma-joined matches as an integer.
        TyBettingDetails bet = addBet(info, odds.doubleValue(), oddsGroup, null, info.getInfos().size(), mixCode);
        String parentBillNo = bet.getBillNo();
        info.setBetCode(parentBillNo);
        List<BetInfoVo> list = info.getInfos();
        for (BetInfoVo vo : list) {
            vo.setAutoAccept(info.isAutoAccept());
            addBet(vo, null, null, parentBillNo, null, null);
        }
    }

    private void setStartTime(BetInfoVo vo) {
        SportsVo matches = getMatchesData(vo);
        vo.setStartTime(matches.getStartTime());
    }

    /**
     * Identifies a combination regardless of leg order: legs are sorted on a copy with
     * ComparatorBetInfo, and each contributes its match id followed by getTypeUp's type. The parts
     * are joined with "-" and hashed with MD5. Example: legs 101/3010012 and 102/3050003 give
     * "1013010012-1023050000" before hashing, if sorted in that order.
     */
    private static String getMixCode(List<BetInfoVo> list) {
        ArrayList<BetInfoVo> data = (ArrayList<BetInfoVo>) new ArrayList(list).clone();
        Collections.sort(data, new ComparatorBetInfo());
        String mixCode = "";
        for (BetInfoVo vo : data) {
            mixCode += getMixCodeActivity(vo) + "-";
        }
        mixCode = mixCode.substring(0, mixCode.length() - 1);
        mixCode = DigestTool.getMD5(mixCode, null);
        return mixCode;
    }

    private static String getMixCodeActivity(BetInfoVo info) {
        String mixCode = "";
        mixCode += info.getMatches();
        mixCode += getTypeUp(info.getBetType());
        return mixCode;
    }

    /**
     * Collapses detailed sub-types to their group within three ranges, keeping the first three
     * digits plus "0000": codes above 3030000 in the 30xxxxx range, above 3130000 in the 31xxxxx
     * range and above 3230000 in the 32xxxxx range. Example: 3050003 becomes 3050000, while
     * 3010012 stays. Codes at the exact bounds and outside these ranges are returned unchanged.
     */
    private static String getTypeUp(String type) {
        Integer typeint = Integer.valueOf(type);
        if (typeint > 3000000 && typeint < 3100000) {
            if (typeint > 3030000) {
                type = type.substring(0, 3) + "0000";
            }
        } else if (typeint > 3100000 && typeint < 3200000) {
            if (typeint > 3130000) {
                type = type.substring(0, 3) + "0000";
            }
        } else if (typeint > 3200000 && typeint < 3300000) {
            if (typeint > 3230000) {
                type = type.substring(0, 3) + "0000";
            }
        }
        return type;
    }

    /**
     * 生成下注详情json
     *
     * @param info
     * @return
     */
    protected String getRemark(BetInfoVo info) {
        // A single bet, or a MIX_MAIN without legs, gives one JSON object built from the subclass
        // project maps plus startTime; a mixed parent with legs gives a JSON array with one object
        // per leg, each with its startTime and match id.
        if (info.getInfos() == null || info.getInfos().size() == 0 || IsMixEnum.MIX_MAIN != info.getIsMix()) {
            Map<String, String> map = getRemarkactivity(info);
            map.put("startTime", DateTool.formatDate(info.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
            return JsonTool.toJson(map);
        } else {
            //综合过关注单备注
            List<Map<String, String>> maps = new ArrayList<>();
            //list分解出单独的注单信息
            for (BetInfoVo vo : info.getInfos()) {
                Map<String, String> map = getRemarkactivity(vo);
                map.put("startTime", DateTool.formatDate(vo.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                //赛事ID
                map.put("matches", vo.getMatches());
                maps.add(map);
            }
            return JsonTool.toJson(maps);
        }
    }

    /**
     * The entries are copied into a fresh HashMap, so the puts done in getRemark do not touch the
     * maps returned by the subclass.
     */
    private Map<String, String> getRemarkactivity(BetInfoVo info) {
        TyMatches mat = info.getMat();
        Map<String, String> map = new HashMap<>();
        map.putAll(getProjectOne(mat, info));
        map.putAll(getProjectTwo(mat, info));
        return map;
    }

    /**
     * 账变
     *
     * @param info
     */
    private void addMoneyDetails(BetInfoVo info) {
        // Prepares the AuthTransaction for the stake and only attaches it to info. Live bets are
        // marked PENDING and others SUCCESS, in line with the AWAIT or NORMAL status addBet gives
        // the bet. The transaction number is betCode, so betCode must already be set when this
        // runs.
        LOG.info("玩法：{0}投注时，开始添加金钱流水", info.getBetType());
        SysUserExtend user = SportCommonContext.getUser();
        Integer siteId = CommonContext.get().getSiteId();
        Timestamp d = new Timestamp(System.currentTimeMillis());
        AuthTransaction at = new AuthTransaction();
        at.setUserId(user.getId());
        at.setUserName(user.getUsername());
        at.setTransactionDate(d);
        at.setRemark(TradeTypeEnum.BETTING.getTrans());
        at.setTradeType(TradeTypeEnum.BETTING.getCode());
        at.setTradeDesc(TradeTypeEnum.BETTING.getTrans());
        at.setStatus(info.isLive() ? TransactionStatusEnum.PENDING.getCode() : TransactionStatusEnum.SUCCESS.getCode());
        at.setTerminal(SportCommonContext.get().getTerminal().getCode());
        at.setFromDomain(SportCommonContext.get().getDomain());
        // Terminal code "2" selects the mobile theme; addBet makes the same choice by comparing
        // the terminal with TerminalEnum.MOBILE.
        at.setFromThemeName("2".equals(SportCommonContext.get().getTerminal().getCode()) ?
                SportCommonContext.get().getMobileTheme() : SportCommonContext.get().getPcTheme());
        at.setMerchantId(siteId);
        at.setMerchantCode(user.getOwnerCode());
        at.setAgentCode(user.getCode());
        at.setTransactionNo(info.getBetCode());
        info.setAuthTransaction(at);
    }

    /**
     * 封装投注记录对象
     *
     * @param info
     * @return
     */

    private TyBettingDetails addBet(BetInfoVo info, Double odds, String oddsGroup, String parentBillNo, Integer childNum, String mixCode) {
        // Creates the TyBettingDetails for a single bet, a mixed parent or a mixed leg and stores
        // it on info. Only the mixed parent passes odds, odds group, leg count and mix code, and
        // only legs pass the parent bill number; a single passes all nulls and takes its odds and
        // project from info.
        LOG.info("玩法：{0}, 开始封装投注记录对象", info.getBetType());
        TyBettingDetails bet = new TyBettingDetails();
        Date date = new Date();
        bet.setCreateDate(date);
        bet.setOperationTime(date);
        SysUserExtend user = SportCommonContext.getUser();
        // Teams, league, start time and onlykey come from the TyMatches of a single or leg; the
        // mixed parent spans several matches and leaves them empty.
        if (info.getIsMix() != IsMixEnum.MIX_MAIN) {
            // 综合过关主注单除外
            bet.setGteam(info.getMat().getGteam());
            bet.setHteam(info.getMat().getHteam());
            bet.setLeagueName(info.getMat().getLeagueName());
            bet.setStartTime(info.getMat().getStartTime());
            bet.setOnlykey(info.getMat().getOnlykey());
        }
        // 返水默认为0
        bet.setRebate(0d);
        bet.setAccountId(user.getId());
        bet.setAccountName(user.getUsername());
        // Only bets without a mix code store a numeric match id; the parent's comma-joined list
        // would not parse as an integer.
        if (null == mixCode) {
            bet.setMatches(Integer.valueOf(info.getMatches()));
        }
        // isMix is stored as "1" for the parent, "2" for a leg and "0" for a single; mixed rows
        // always record plate "H", while singles keep the bet's plate code.
        if (info.getIsMix() == IsMixEnum.MIX_MAIN) {
            bet.setIsMix("1");
            bet.setIsMaster(IsMasterEnum.MASTER.getCode());
            bet.setPlate("H");
        } else if (info.getIsMix() == IsMixEnum.MIX_CHILD) {
            bet.setIsMix("2");
            bet.setIsMaster(IsMasterEnum.NO_MASTER.getCode());
            bet.setPlate("H");
        }
        else {
            bet.setIsMix("0");
            bet.setIsMaster(IsMasterEnum.MASTER.getCode());
            bet.setPlate(info.getPlate().getCode());
        }
        if (null == odds) {
            bet.setOdds(new Double(info.getBetOdds()));
        }
        else {
            bet.setOdds(odds);
        }
        if (null != oddsGroup) {
            bet.setOddsGroup(oddsGroup);
        }
        if (childNum != null) {
            bet.setChildNum(childNum);
        }
        if (info.isLive()) {
            bet.setLiveHScore(info.getHs());
            bet.setLiveGScore(info.getGs());
        }
        Integer gamePlayId = Integer.valueOf(info.getBetType());
        // type is the first two digits of the play code, so 3010012 gives 30; betAmount drops the
        // fraction of the stake, so 100.9 is stored as 100.
        bet.setType(Integer.valueOf(String.valueOf(gamePlayId).substring(0, 2)));
        bet.setGamePlayId(gamePlayId.toString());
        bet.setBetAmount((double) info.getMoney().intValue());
        if (mixCode != null) {
            bet.setOddsProject(mixCode);
        }
        else {
            bet.setOddsProject(info.getBetDetail());
        }
        bet.setBetWho(info.getBetWho());
        bet.setGameType("HGTY");
        bet.setGameClass(LotteryTypeEnum.Sports.getTrans());
        bet.setIsBalance("0");
        // 日程类别
        bet.setMatStatus(info.getGameRegion().getCode());
        // 注单状态,滚球等待确认
        bet.setStatus(info.isLive() ? Integer.valueOf(BetStatusEnum.AWAIT.getCode()) : Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
        // Live bets start out awaiting confirmation, with a highlighted pending remark; other bets
        // start as normal.
        if (!info.isLive()) {
            bet.setStateRemark("正常");
        } else {
            bet.setStateRemark("<font color='red' style=\"background-color:Yellow\">正在确认中...</font>");
        }
        bet.setWinStatus(WinStatusEnum.NORMAL.getValue());
        // 填充下注信息
        setBettingDetails(bet, info);
        bet.setSiteId(SportCommonContext.getParent().getSiteId());
        bet.setFromDomain(SportCommonContext.get().getDomain());
        // The local is fixed to PCENTER, so the theme is set here by comparing the terminal with
        // TerminalEnum.MOBILE.
        SubSysCodeEnum sysCodeEnum = SubSysCodeEnum.PCENTER;
        switch (sysCodeEnum) {
            case PCENTER:
            case AGENT:
                bet.setFromDomain(SportCommonContext.get().getDomain());
                if (SportCommonContext.get().getTerminal().equals(TerminalEnum.MOBILE)) {
                    bet.setFromThemeName(SportCommonContext.get().getMobileTheme());
                }
                else {
                    bet.setFromThemeName(SportCommonContext.get().getPcTheme());
                }
                break;
            default:
                break;
        }
        bet.setAgentCode(user.getCode());
        // 商户编码
        bet.setMerchantCode(user.getOwnerCode());
        //设置ip信息
        bet.setIp(SportCommonContext.get().getUserIp());
        bet.setTerminal(SportCommonContext.get().getTerminal().getCode());
        bet.setMode(SportCommonContext.get().getUserMode().getCode());
        // 自动接受赔率变更(状态)
        bet.setAutoAccept(info.isAutoAccept());
        bet.setParentBillNo(parentBillNo);
        // Each call draws a new bill number, so a mix of two legs uses three numbers: one for the
        // parent and one per leg.
        bet.setBillNo(getBillNoService.getbetCode());
        bet.setValid(true);
        bet.setGameNo(getGameNo(info));
        bet.setVersion(0);
        info.setBettingDetails(bet);
        return bet;
    }

    /**
     * 根据投注的玩法和赛事的信息,确定走地类别
     *
     * @param info
     * @return
     */
    private String getGameNo(BetInfoVo info) {
        // The mixed parent has no game number. Football returns "1" for the six listed half-time
        // codes and "0" otherwise; other sports delegate to TyUtil with the home team name, the
        // 33, 36 and 38 prefixes sharing one helper. Unknown prefixes give "0".
        if (info.getIsMix() == IsMixEnum.MIX_MAIN) {
            return null;
        }
        String spoType = info.getBetType();
        String typeSub = spoType.substring(0, 2);
        switch (typeSub) {
            case "30":
                // 足球
                switch (spoType) {
                    case "3010021":
                    case "3010022":
                    case "3010023":
                    case "3020021":
                    case "3020022":
                    case "3020023":
                        //代表是半场玩法
                        return "1";
                    default:
                        return "0";
                }
            case "31":
                // 篮球
                return TyUtil.getGeLmType(info.getMat().getHteam());
            case "32":
                //网球
                return TyUtil.getGeWqType(info.getMat().getHteam());
            case "33":
            case "36":
            case "38":
                //排球,羽毛球,乒乓球
                return TyUtil.getGePqType(info.getMat().getHteam());
            case "34":
                // 棒球
                return TyUtil.getGeBqType(info.getMat().getHteam());
            case "35":
                //其他球
                return TyUtil.getGeQtType(info.getMat().getHteam());
            case "37":
                //斯诺克
                return TyUtil.getGeSkType(info.getMat().getHteam());
            default:
                return "0";
        }
    }

    /**
     * 保留三位小数比较是否相等
     */

    public static boolean oddsEq(float first, float second) {
        // Three tests count as equal: exact float equality, the same text under "#.000" (which
        // rounds), or the same value truncated to thousandths. Example: 1.9004 and 1.9008 format
        // as 1.900 and 1.901 but both truncate to 1900, so they are equal; 1.9004 and 1.9012 are
        // not.
        DecimalFormat df = new DecimalFormat("#.000");
        if (first==second || df.format(first).equals(df.format(second)) || (int)(first * 1000) == (int)(second * 1000)) {
            return true;
        }
        return false;
    }

    /**
     * 检查是否超过封盘时间
     *
     * @param info
     * @return
     */
    private boolean checkStart(BetInfoVo info) {
        // Pre-match bets must be placed at least the GAME_CLOSE_BET_TODAY setting (seconds, turned
        // into milliseconds) before the match start. Live bets return true at once. The match is
        // looked up by id in the category's TyMatches cache, and a missing match fails with
        // changeInfo 3 and CON_TIMEOUT. Mixed parents check every leg, stop at the first failure,
        // and also give each leg the parent's category.
        boolean isStart = true;
        long allowBetTime = Long.valueOf(ParamTool.getSysParam(BossParamEnum.GAME_CLOSE_BET_TODAY).getParamValue()) * 1000;
        Map<String, TyMatches> matchesMap = CacheBase.getTyMatchesById(info.getGameCategoryEnum().getSerial());
        if (GameRegionEnum.LIVE == info.getGameRegion()) {
            return isStart;
        }
        LOG.info("玩法：{0}, 开始判断今日赛事的封盘时间", info.getBetType());
        // A MIX_CHILD bet passed in directly matches neither branch and passes with true.
        if (IsMixEnum.SINGLE == info.getIsMix()) {
            TyMatches matches = matchesMap.get(info.getMatches());
            if (null == matches) {
                // 赛事不存在
                info.setChangeInfo(3);
                info.setBetStatus(BetErrorEnum.CON_TIMEOUT.getTrans());
                return false;
            }
            long difTime = matches.getStartTime().getTime() - System.currentTimeMillis();
            isStart = isStart(difTime, allowBetTime, String.valueOf(matches.getLiveStatus()), info);
        } else if (IsMixEnum.MIX_MAIN == info.getIsMix()) {
            for (BetInfoVo vo : info.getInfos()) {
                LOG.info("{0}综合过关玩法：{1}, 开始判断的封盘时间", info.getGameRegion().getTrans(), vo.getBetType());
                //子注单保存游戏类别，以便后期使用
                vo.setGameCategoryEnum(info.getGameCategoryEnum());
                TyMatches matches = matchesMap.get(vo.getMatches());
                if (null == matches) {
                    // 赛事不存在
                    info.setChangeInfo(3);
                    info.setBetStatus(BetErrorEnum.CON_TIMEOUT.getTrans());
                    return false;
                }
                long difTime = matches.getStartTime().getTime() - System.currentTimeMillis();
                isStart = isStart(difTime, allowBetTime, String.valueOf(matches.getLiveStatus()), info);
                if (!isStart) {
                    return isStart;
                }
            }
        }
        return isStart;
    }

    /**
     * Classifies the time left before the start. Example with a 300 s setting (300000 ms): 120000
     * ms left is too close (TODAY_NOT_BET); exactly 300000 or more passes; 0 or less means the
     * match has started, reported as TODAY_TO_LIVE when liveStatus is "1" and TODAY_TO_CLOSE
     * otherwise. Every rejection sets changeInfo 2.
     */
    private Boolean isStart(long difTime, long allowBetTime, String liveStatus, BetInfoVo info) {
        if (difTime < allowBetTime && difTime > 0) {
            info.setBetStatus(BetErrorEnum.TODAY_NOT_BET.getTrans());
            info.setChangeInfo(2);
            return false;
        } else if (difTime <= 0) {
            info.setChangeInfo(2);
            if ("1".equals(liveStatus)) {
                info.setBetStatus(BetErrorEnum.TODAY_TO_LIVE.getTrans());
            } else {
                info.setBetStatus(BetErrorEnum.TODAY_TO_CLOSE.getTrans());
            }
            return false;
        }
        return true;
    }

    /**
     * 通知更新最新赔率
     *
     * @param info
     */
    private void getNoticeNewOdds(BetInfoVo info) {
        // Asks the odds source to refresh one page. The category's mapping method gives a refresh
        // type for this region, mix state and bet type, and a GameObserver message is sent with
        // category "102", function "GN088", that type and the page number. An empty type sends
        // nothing, which covers mixed live bets and unlisted bet types. The page string must be
        // numeric; "03" is sent as 3.
        String transType = "";
        switch (info.getGameCategoryEnum()) {
            case TYZQ:
                transType = getFootballTransLocal(info);
                break;
            case TYLM:
                transType = getBasketballTransLocal(info);
                break;
            case TYWQ:
                transType = getTennisLatestOdds(info);
                break;
            case TYPQ:
                transType = getVolleyballLatestOdds(info);
                break;
            case TYBQ:
                transType = getBaseballLatestOdds(info);
                break;
            case TYQT:
                transType = getOtherballLatestOdds(info);
                break;
            case TYYM:
                transType = getBadmintonLatestOdds(info);
                break;
            case TYSK:
                transType = getSnookerLatestOdds(info);
                break;
            case TYPP:
                transType = getTabletennisLatestOdds(info);
                break;
            default:
                break;
        }
        if ("".equals(transType) || null == transType) {
            return;
        }
        Integer matPageNo = Integer.valueOf(info.getPage());
        GameObserver gameObserver = (GameObserver) SpringTool.getBean(GameObserver.class);
        ManagerRequest managerRequest = new ManagerRequest();
        managerRequest.setCategory("102");
        managerRequest.setFunctionType("GN088");
        managerRequest.setType(transType);
        Map map = new HashMap();
        map.put("page", matPageNo);
        managerRequest.setData(map);
        LOG.info("玩法：{0} page:{1}开始获取最新赔率！", info.getBetType(), matPageNo);
        gameObserver.sendMessage(managerRequest);
    }

    /**
     * 更新缓存,根据投注,获取投注玩法
     *
     * @param info 投注信息
     * @return
     */
    private String sendPlayType(BetInfoVo info) {
        String type = info.getBetType();
        IsMixEnum isMix = info.getIsMix();
        String sendPlayType = "";
        if (IsMixEnum.SINGLE == isMix) {
            if (type.contains("303") || type.contains("304") || type.contains("305") || type.contains("306")) {
                if (type.contains("303")) {
                    sendPlayType = "correct";
                    return sendPlayType;
                } else if (type.contains("304")) {
                    sendPlayType = "halfCorrect";
                    return sendPlayType;
                } else if (type.contains("305")) {
                    sendPlayType = "goals";
                    return sendPlayType;
                } else if (type.contains("306")) {
                    sendPlayType = "hta";
                    return sendPlayType;
                }
            }
            switch (type) {
                case "3010021":
                case "3010022":
                case "3010023":
                case "3110040":
                case "3110010":
                case "3110020":
                case "3110050":
                case "3210010":
                case "3210020":
                case "3210030":
                case "3210050":
                case "3310010":
                case "3310020":
                case "3310030":
                case "3310050":
                case "3410010":
                case "3410020":
                case "3410030":
                case "3410040":
                case "3410070":
                case "3410050":
                case "3410060":
                case "3510010":
                case "3510020":
                case "3510030":
                case "3510040":
                case "3610010":
                case "3610020":
                case "3610030":
                case "3610040":
                case "3710010":
                case "3710020":
                case "3710030":
                case "3710040":
                case "3810010":
                case "3810020":
                case "3810030":
                case "3810040":
                case "3010011":
                case "3010012":
                case "3010013":
                case "3010014":
                    sendPlayType = "single";
                    break;
                case "3020022":
                case "3020023":
                case "3120040":
                case "3120010":
                case "3120020":
                case "3120050":
                case "3220030":
                case "3220010":
                case "3220020":
                case "3220040":
                case "3320030":
                case "3320010":
                case "3320020":
                case "3320040":
                case "3420030":
                case "3420010":
                case "3420020":
                case "3420040":
                case "3420050":
                case "3420060":
                case "3420070":
                case "3520010":
                case "3520020":
                case "3520030":
                case "3520040":
                case "3620010":
                case "3620020":
                case "3620030":
                case "3620040":
                case "3720010":
                case "3720020":
                case "3720030":
                case "3720040":
                case "3820010":
                case "3820020":
                case "3820030":
                case "3820040":
                case "3020011":
                case "3020012":
                case "3020013":
                case "3020014":
                case "3020021":
                    sendPlayType = "live";
                    break;
                default:
                    break;
            }
        } else if (IsMixEnum.MIX_MAIN == isMix || IsMixEnum.MIX_CHILD == isMix) {
            //综合过关
            sendPlayType = "mix";
        }
        return sendPlayType;
    }

    /**
     * 获取最新赔率(转换文字信息)
     * 投注界面-足球
     *
     * @param info
     * @return
     */
    private String getFootballTransLocal(BetInfoVo info) {
        // Mixed bets get one code each for TODAY and FUTURE and none for LIVE. Singles are chosen
        // by region and exact bet type, and 3030000, 3040000, 3050000 and 3060000 have their own
        // codes outside LIVE. Live singles only have a code for the listed 302 types; unlisted
        // types give an empty string, so no refresh is sent.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102092";
                    break;
                case FUTURE:
                    type = "102020";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3020011":
                        case "3020012":
                        case "3020013":
                        case "3020014":
                        case "3020021":
                        case "3020022":
                        case "3020023":
                            type = "102031";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3010011":
                        case "3010012":
                        case "3010013":
                        case "3010014":
                        case "3010021":
                        case "3010022":
                        case "3010023":
                            type = "102071";
                            break;
                        case "3030000":
                            type = "102072";
                            break;
                        case "3040000":
                            type = "102073";
                            break;
                        case "3050000":
                            type = "102074";
                            break;
                        case "3060000":
                            type = "102075";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3010011":
                        case "3010012":
                        case "3010013":
                        case "3010014":
                        case "3010021":
                        case "3010022":
                        case "3010023":
                            type = "102018";
                            break;
                        case "3030000":
                            type = "102023";
                            break;
                        case "3040000":
                            type = "102022";
                            break;
                        case "3050000":
                            type = "102021";
                            break;
                        case "3060000":
                            type = "102019";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /***
     *获取最新赔率
     *投注界面-篮球
     * @param info
     * @return
     */
    private String getBasketballTransLocal(BetInfoVo info) {
        // Same layout as the football mapping: mixed bets are mapped by region only, and singles
        // by region plus the four listed types, using the 312 codes for LIVE and the 311 codes for
        // TODAY and FUTURE. Anything else gives an empty string.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102086";
                    break;
                case FUTURE:
                    type = "102042";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3120040":
                        case "3120010":
                        case "3120020":
                        case "3120050":
                            type = "102065";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3110040":
                        case "3110010":
                        case "3110020":
                        case "3110050":
                            type = "102078";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3110040":
                        case "3110010":
                        case "3110020":
                        case "3110050":
                            type = "102028";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * 获取最新赔率
     * 投注界面-网球
     *
     * @param info
     * @return
     */
    private String getTennisLatestOdds(BetInfoVo info) {
        // Same layout as the basketball mapping, with the 322 codes for LIVE and the 321 codes for
        // TODAY and FUTURE; anything else gives an empty string and no refresh.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102084";
                    break;
                case FUTURE:
                    type = "102044";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3220030":
                        case "3220010":
                        case "3220020":
                        case "3220040":
                            type = "102064";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3210010":
                        case "3210020":
                        case "3210030":
                        case "3210050":
                            type = "102077";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3210010":
                        case "3210020":
                        case "3210030":
                        case "3210050":
                            type = "102025";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * 获取最新赔率
     * 投注界面-排球
     *
     * @param info
     * @return
     */
    private String getVolleyballLatestOdds(BetInfoVo info) {
        // Same layout, with the 332 codes for LIVE and the 331 codes for TODAY and FUTURE;
        // unlisted types and mixed live bets give an empty string.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102091";
                    break;
                case FUTURE:
                    type = "102037";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3320030":
                        case "3320010":
                        case "3320020":
                        case "3320040":
                            type = "102068";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3310010":
                        case "3310020":
                        case "3310030":
                        case "3310050":
                            type = "102081";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3310010":
                        case "3310020":
                        case "3310030":
                        case "3310050":
                            type = "102027";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * 获取最新赔率
     * 投注界面-棒球
     *
     * @param info
     * @return
     */
    private String getBaseballLatestOdds(BetInfoVo info) {
        // Same layout, but with seven listed types per region: the 342 codes for LIVE and the 341
        // codes for TODAY and FUTURE; anything else gives an empty string.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102087";
                    break;
                case FUTURE:
                    type = "102041";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3420030":
                        case "3420010":
                        case "3420020":
                        case "3420040":
                        case "3420050":
                        case "3420060":
                        case "3420070":
                            type = "102066";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3410010":
                        case "3410020":
                        case "3410030":
                        case "3410040":
                        case "3410070":
                        case "3410050":
                        case "3410060":
                            type = "102079";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3410010":
                        case "3410020":
                        case "3410030":
                        case "3410040":
                        case "3410070":
                        case "3410050":
                        case "3410060":
                            type = "102029";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * 获取最新赔率
     * 投注界面-其他
     *
     * @param info
     * @return
     */
    private String getOtherballLatestOdds(BetInfoVo info) {
        // Same layout, with four 352 codes for LIVE and four 351 codes for TODAY and FUTURE;
        // unlisted types give an empty string and no refresh.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102090";
                    break;
                case FUTURE:
                    type = "102038";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3520010":
                        case "3520020":
                        case "3520030":
                        case "3520040":
                            type = "102069";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3510010":
                        case "3510020":
                        case "3510030":
                        case "3510040":
                            type = "102082";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3510010":
                        case "3510020":
                        case "3510030":
                        case "3510040":
                            type = "102036";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /***
     * 获取最新赔率
     * 投注界面-羽毛球
     * @param info
     * @return
     */
    private String getBadmintonLatestOdds(BetInfoVo info) {
        // Same layout, with the 362 codes for LIVE and the 361 codes for TODAY and FUTURE; mixed
        // live bets and unlisted types give an empty string.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102085";
                    break;
                case FUTURE:
                    type = "102043";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3620010":
                        case "3620020":
                        case "3620030":
                        case "3620040":
                            type = "102063";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3610010":
                        case "3610020":
                        case "3610030":
                        case "3610040":
                            type = "102076";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3610010":
                        case "3610020":
                        case "3610030":
                        case "3610040":
                            type = "102024";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * 获取最新赔率
     * 投注界面-斯诺克
     *
     * @param info
     * @return
     */
    private String getSnookerLatestOdds(BetInfoVo info) {
        // Same layout, with the 372 codes for LIVE and the 371 codes for TODAY and FUTURE;
        // anything else gives an empty string.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102089";
                    break;
                case FUTURE:
                    type = "102039";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3720010":
                        case "3720020":
                        case "3720030":
                        case "3720040":
                            type = "102067";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3710010":
                        case "3710020":
                        case "3710030":
                        case "3710040":
                            type = "102080";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3710010":
                        case "3710020":
                        case "3710030":
                        case "3710040":
                            type = "102035";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * 获取最新赔率
     * 投注界面-乒乓球
     *
     * @param info
     * @return
     */
    private String getTabletennisLatestOdds(BetInfoVo info) {
        // Same layout, with the 382 codes for LIVE and the 381 codes for TODAY and FUTURE; TODAY
        // and FUTURE singles additionally map 3830000 to their own code, and anything else gives
        // an empty string.
        String type = "";
        GameRegionEnum matStatusEum = info.getGameRegion();
        if (info.getIsMix() == IsMixEnum.MIX_CHILD || info.getIsMix() == IsMixEnum.MIX_MAIN) {
            switch (matStatusEum) {
                case LIVE:
                    break;
                case TODAY:
                    type = "102088";
                    break;
                case FUTURE:
                    type = "102040";
                    break;
                default:
                    break;
            }
        } else {
            switch (matStatusEum) {
                case LIVE:
                    switch (info.getBetType()) {
                        case "3820010":
                        case "3820020":
                        case "3820030":
                        case "3820040":
                            type = "102070";
                            break;
                        default:
                            break;
                    }
                    break;
                case TODAY:
                    switch (info.getBetType()) {
                        case "3810010":
                        case "3810020":
                        case "3810030":
                        case "3810040":
                            type = "102083";
                            break;
                        case "3830000":
                            type = "102088";
                            break;
                        default:
                            break;
                    }
                    break;
                case FUTURE:
                    switch (info.getBetType()) {
                        case "3810010":
                        case "3810020":
                        case "3810030":
                        case "3810040":
                            type = "102026";
                            break;
                        case "3830000":
                            type = "102040";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return type;
    }
}
