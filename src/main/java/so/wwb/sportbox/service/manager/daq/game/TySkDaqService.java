/*
 * Loads pages of snooker match data from JSON feeds into the shared GeSkDataCache maps, and turns
 * result feeds into TyResult records. dataAcquisition first clears cached entries for the incoming
 * page through dataClean, then maps the feed type to a kind from 0 to 7 and passes each item to
 * disposejs. disposejs builds a GeSnooker through assemblyMatche, looks up or creates its match
 * detail id, and carries over any cached OddsStorage. It then fills odds through addSingle and
 * stores the match by league id and detail id in the caches its kind selects. Result feeds go
 * through matRes to saveResult under game type 37.
 */
package so.wwb.sportbox.service.manager.daq.game;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.manager.daq.game.ITySkDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeSnooker;
import so.wwb.sportbox.model.merchant.cache.GeSkDataCache;
import so.wwb.sportbox.model.merchant.cache.GeSkDataTidy;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

public class TySkDaqService extends TyBaseDaqService<GeSnooker> implements ITySkDaqService {

    private Log LOG = LogFactory.getLog(TySkDaqService.class);
    // 游戏id
    private static final Integer gameType = 37;
    @Autowired
    private TyDaqUtilService tyDaqUtilService;
    @Autowired
    private TyResultService tyResultService;
    @Autowired
    private TyMatchesService tyMatchesService;

    @Override
    public void dataAcquisition(JSONObject data) {
        String type = data.getString("type");
        // Kind codes: 1, 3 and 5 come from today feeds, 2, 4 and 6 from morning feeds, and 7 from
        // the live "snooker_re" feed. 0 means no pattern matched. disposejs picks caches by this
        // value and its parity.
        int isType = 0;
        Integer typeid = 0;
        Integer page = 0;
        if (isNotNull(data.get("typeid"))) {
            typeid = data.getIntValue("typeid");
        }
        boolean isAlldata = false;

        if (isNotNull(data.get("page"))) {
            page = data.getIntValue("page");
            if (page == 0) {
                isAlldata = true;
            }
        }
        // Items are placed as if 40 to a page: item i gets order i % 40 and page (i / 40) + page.
        // For example, with page 2, item 85 gets order 5 and page 4.
        Integer pageSize = 40;
        boolean isLast = false;
        // When isLastPage is absent, the page is treated as not last, so dataClean uses
        // matRemoveByPage.
        if (isNotNull(data.get("isLastPage"))) {
            isLast = data.getBoolean("isLastPage");
        }

        // 采集完判断对缓存里面数据的清理
        dataClean(type, isLast, page);

        // Patterns are tried in order and only the first match counts, while "snooker_re" must
        // match exactly. A missing type throws here. A type matching none leaves isType at 0,
        // which is even, so disposejs still adds its matches to future_match.
        if (type.matches(".*today_p3")) {
            isType = 1;
        } else if (type.matches(".*morning_p3")) {
            isType = 2;
        } else if (type.matches(".*today_s")) {
            isType = 3;
        } else if (type.matches(".*morning_s")) {
            isType = 4;
        } else if (type.matches(".*today_r")) {
            isType = 5;
        } else if (type.matches(".*morning_r")) {
            isType = 6;
        } else if ("snooker_re".equals(type)) {
            isType = 7;
        }

        JSONArray jsa = data.getJSONArray("data");
        String startTime = data.getString("startTime");
        // This one collection time becomes the createDateTime of every match built from this
        // batch.
        Date collectTime = DateTool.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");

        if (jsa != null) {
            for (int i = 0; i < jsa.size(); i++) {
                // Items equal to the text "null" are skipped but still advance i, so later items
                // keep the order and page their position gives them.
                if (!"null".equals(jsa.get(i))) {
                    disposejs(jsa.getJSONObject(i), isType, type, i % pageSize, typeid, (i / pageSize) + page, collectTime);
                }
            }
        }
    }

    /**
     * Builds one TyResult per item that has a game_result object, keyed by gid, and hands the map
     * and the gid list to saveResult. Items without game_result are dropped. When a gid repeats,
     * the later result replaces the earlier one in the map, while the gid is added to matCodes
     * twice.
     */
    public List<TyResult> matRes(JSONArray js) {
        Map<String, TyResult> resMap = new HashMap<String, TyResult>();
        List<Integer> matCodes = new ArrayList<Integer>(js.size());
        int len = js.size();

        for (int i = 0; i < len; i++) {
            // As in dataAcquisition, a "null" item is skipped, and later entries are still read.
            if ("null".equals(js.get(i))) {
                LOG.error("采集回来的数据为空");
                continue;
            }
            JSONObject jsa = js.getJSONObject(i);
            JSONObject jsb = jsa.getJSONObject("game_result");

            if (jsb != null) {
                TyResult res = new TyResult();
                res.setFullH(jsb.getString("full_h"));
                res.setFullG(jsb.getString("full_c"));
                // The feed's quarter1 to quarter5 pairs fill the frame scores S1 to S5, and the
                // quarter6 pair is stored in the half fields HuH and HuG.
                res.setS1H(jsb.getString("quarter1_h"));
                res.setS1G(jsb.getString("quarter1_c"));
                res.setS2H(jsb.getString("quarter2_h"));
                res.setS2G(jsb.getString("quarter2_c"));
                res.setS3H(jsb.getString("quarter3_h"));
                res.setS3G(jsb.getString("quarter3_c"));
                res.setS4H(jsb.getString("quarter4_h"));
                res.setS4G(jsb.getString("quarter4_c"));

                res.setS5H(jsb.getString("quarter5_h"));
                res.setS5G(jsb.getString("quarter5_c"));

                res.setHuH(jsb.getString("quarter6_h"));
                res.setHuG(jsb.getString("quarter6_c"));

                // The order is the item's index in the whole array, counting any "null" items
                // skipped before it.
                res.setPxOrder(i);
                res.setStartDate(DateTool.parseDate(jsa.getString("datetime"), "yyyy-MM-dd HH:mm:ss")); // 存储开始赛事时间
                resMap.put(jsa.getString("gid"), res);
                matCodes.add(jsa.getInteger("gid"));
            }
        }
        return saveResult(resMap, gameType, matCodes);
    }

    @SuppressWarnings("unused")
    private void disposejs(JSONObject js, int isType, String type, int order, int typeid, int page, Date collectTime) {
        // 组装主队对象
        GeSnooker mat = assemblyMatche(js, typeid, page, collectTime);
        if (mat == null) {
            return;
        }
        mat.setOrder(order);

        // A match is found by match code, game type and onlykey. A new detail record is inserted
        // only when that lookup returns null.
        Integer matchesDetailId = tyDaqUtilService.checkMatch(mat.getMatCode(), gameType, mat.getOnlykey());
        if (matchesDetailId == null) {
            matchesDetailId = tyDaqUtilService.addMatche(mat, gameType);
        }
        mat.setMatchesDetailId(matchesDetailId);
        // The prior OddsStorage is looked up in re_match for kind 7, in now_match for the other
        // odd kinds, and in future_match for even kinds, including 0. Nothing is copied when the
        // league or the detail id is not yet cached.
        CcMapEx<String, GeSnooker> cachedLeague = (isType == 7 ? GeSkDataCache.re_match : (isType % 2 != 0 ? GeSkDataCache.now_match : GeSkDataCache.future_match)).get(mat.getMatchesId().toString());
        if (cachedLeague != null && cachedLeague.get(String.valueOf(matchesDetailId)) != null) {
            mat.setOddsStorage(cachedLeague.get(String.valueOf(matchesDetailId)).getOddsStorage());
        }
        saveTeams(mat);

        // 让球和大小
        if (isNotNull(js.get("snooker_r"))) {
            JSONObject matR = js.getJSONObject("snooker_r");
            addSingle(mat, matR, false, type);
            if (isType == 1) {
                addCache(GeSkDataCache.mix_match, mat);
            } else if (isType == 2) {
                addCache(GeSkDataCache.f_mix_match, mat);
            } else if (isType == 5) {
                addCache(GeSkDataCache.r_match, mat);
            } else if (isType == 6) {
                addCache(GeSkDataCache.f_r_match, mat);
            }
        }
        // The snooker_re block is parsed with isLive true, so its wave-setting keys use the
        // 3720000 base. It is cached in re_match only for kind 7.
        if (isNotNull(js.get("snooker_re"))) {
            JSONObject matRe = js.getJSONObject("snooker_re");
            addSingle(mat, matRe, true, type);
            if (isType == 7) {
                addCache(GeSkDataCache.re_match, mat);
            }
        }
        // 今日赛事与早盘赛事分别放入缓存
        if (isType % 2 != 0 && isType != 7) {
            addCache(GeSkDataCache.now_match, mat);
        } else if (isType % 2 == 0) {
            addCache(GeSkDataCache.future_match, mat);
        }
    }

    /**
     * The cache is a two-level map from league id to detail id to match. If an entry already
     * exists for the same detail id, its OddsStorage is moved onto the new match before the entry
     * is replaced. An unknown league id gets a fresh inner map.
     */
    private void addCache(CcMapEx<String, CcMapEx<String, GeSnooker>> cache, GeSnooker mat) {
        if (cache.get(mat.getMatchesId().toString()) != null) {
            if (cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
                mat.setOddsStorage(cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
            }
            cache.get(mat.getMatchesId().toString()).put(mat.getMatchesDetailId().toString(), mat);
        } else {
            CcMapEx<String, GeSnooker> map = new CcMapEx<String, GeSnooker>();
            map.put(mat.getMatchesDetailId().toString(), mat);
            cache.put(mat.getMatchesId().toString(), map);
        }
    }

    // 组装赛事对象
    private GeSnooker assemblyMatche(JSONObject js, int typeid, int page, Date collectTime) {
        // 获取联赛，不存在就添加
        String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");

        Integer league = tyDaqUtilService.checkleague(mname, gameType);
        if (league == null) {
            // When no league has this name, a new one is created from the whole item, and its
            // returned id becomes the match's matchesId.
            league = tyDaqUtilService.addLea(js, gameType);
        }

        // ***********************添加赛事详情************************//
        GeSnooker matche = new GeSnooker();
        matche.setMatchesId(league);
        matche.setMname(mname);
        matche.setEpage(page);
        matche.setTypeid(typeid);
        // A missing or unparsable start time is printed, and the item is skipped.
        try {
            matche.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(js.getString("datetime")));// 开赛时间
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (matche.getStartTime() == null) {
            return null;
        }
        matche.setStartTimeStr(js.getString("datetime"));// 开赛时间
        // The betting end is the start time itself, and the betting start is the moment of
        // collection.
        matche.setBettingEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(matche.getStartTime()));
        matche.setBettingStartDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        matche.setCreateDateTime(collectTime);
        // 可下注比赛数 more 可下注过关：more
        if (isNotNull(js.get("snooker_r"))) {
            JSONObject r = js.getJSONObject("snooker_r");
            // more is set only when present and not "0". A non-numeric value throws
            // NumberFormatException.
            if (r != null && r.get("more") != null && !"0".equals(r.getString("more"))) {
                matche.setMore(Integer.valueOf(r.getString("more")));
            }
        }

        // Each pair of spaces becomes one in a single pass, so three spaces in a row become two,
        // not one.
        matche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " ")); // 主队名称
        matche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " ")); // 客队名称
        // Team ids and gid are parsed directly, so a missing or non-numeric value throws and the
        // item is not stored.
        matche.setHcode(Integer.parseInt(js.getString("gnum_h"))); // 主队id
        matche.setGcode(Integer.parseInt(js.getString("gnum_c"))); // 客队id

        matche.setIsMix("0");
        matche.setMatCode(Integer.parseInt(js.getString("gid"))); // 比赛编号
        matche.setMatType(Integer.valueOf(TyUtil.getGePqType(js.getString("team_h").trim())));// 冠军盘判断
        // 判断是否走地,是否已经开场
        if ("true".equals(js.getString("runningball"))) {// 滚球
            matche.setIsLive("1");
        } else {
            matche.setIsLive("0");
        }
        matche.setIsShow("0");
        matche.setIsBetShow("0");
        matche.setIsBalance("0");
        matche.setIsResult(0);
        matche.setLotteryId(gameType);

        // The onlykey joins the league id, the cleaned team names and the start time with dashes
        // in place of separators. checkMatch uses it together with the match code.
        String onlyKey = TyDaqUtilService.getSkOnlyKey(matche.getMatchesId().toString(), matche.getHteam(), matche.getGteam(),
                DateTool.formatDate(matche.getStartTime(), "yyyy-MM-dd-HH-mm-ss"));
        matche.setOnlykey(onlyKey);

        // 判断是否走地滚球
        if (isNotNull(js.get("snooker_re"))) {
            JSONObject live = js.getJSONObject("snooker_re");

            // isLive was set to "0" or "1" just above, so the else branch is the one taken
            // whenever snooker_re is present.
            if (matche.getIsLive() == null || "".equals(matche.getIsLive())) {
                // 不需操作
            } else {
                // 比分
                if (isNotNull(live.getString("sc_game_H")) && isNotNull(live.getString("sc_game_A"))) {
                    matche.setHscore(Integer.parseInt(live.getString("sc_game_H")));
                    matche.setGscore(Integer.parseInt(live.getString("sc_game_A")));

                }
                // 最新得分方
                if (isNotNull(live.getString("score_new")) && "H".equals(live.getString("score_new"))) {
                    matche.setLastestscore_h(live.getString("score_new"));
                }
                if (isNotNull(live.getString("score_new")) && "C".equals(live.getString("score_new"))) {
                    matche.setLastestscore_c(live.getString("score_new"));
                }
                matche.setLiveTime(live.getString("timer"));// 设置比赛进行时间
            }
        }
        // Uses the cleaned home team name, while matType above uses the name after trim alone. The
        // two can differ when the name carries non-breaking spaces or doubled spaces.
        matche.setBetType(TyUtil.getGePqType(matche.getHteam())); // 判断是否为冠军盘，1：冠军盘，0：非冠军盘
        return matche;
    }

    /**
     * isLive picks base 3720000 or 3710000. The odds-wave keys are base + 10 for the outright win,
     * + 20 for handicap, + 30 for big/small and + 40 for odd/even; for example, live handicap
     * reads "3720020". Each key needs an entry in the setting map, or getTime throws.
     */
    private void addSingle(GeSnooker mat, JSONObject js, boolean isLive, String type) {

        // best must be present, because a null here throws.
        mat.setBest(Integer.valueOf(js.getString("best")));
        mat.setIsMaster(js.getString("isMaster")); // 标准盘判断
        OddsStorage oddsStorage = mat.getOddsStorage();
        Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();
        Integer betType = 0;
        betType = isLive ? 3720000 : 3710000;

        // 让球
        // (主)strong=H，主队让球，强队设置 (客)strong=C，客队让球，强队设置
        String strong = js.getString("strong");
        // strong and ratio are written only when strong is present; otherwise the match keeps the
        // values it already had.
        if (strong != null) {
            mat.setStrong(strong);// 强弱方
            mat.setRatio(js.getString("ratio"));
        }
        // ratio_o and ratio_u are trimmed and lose their first character, so a value of length n
        // keeps its last n - 1 characters. They are applied only when the matching big/small odds
        // are present.
        String ratio_o = js.getString("ratio_o") == null ? null : js.getString("ratio_o").trim();
        if (isNotNull(ratio_o)) {
            ratio_o = ratio_o.substring(1, ratio_o.length());
        }
        String ratio_u = js.getString("ratio_u") == null ? null : js.getString("ratio_u").trim();
        if (isNotNull(ratio_u)) {
            ratio_u = ratio_u.substring(1, ratio_u.length());
        }

        Integer time = oddsWaveSetting.get(String.valueOf(betType + 10)).getTime();
        // 独赢
        if (isNotNull(js.getString("ior_MH"))) {
            mat.setIor_MH(js.getString("ior_MH").trim());
            oddsStorage.getA_capot_h().put(js.getFloat("ior_MH"), time);
        }
        if (isNotNull(js.getString("ior_MC"))) {
            mat.setIor_MC(js.getString("ior_MC").trim());
            oddsStorage.getA_capot_g().put(js.getFloat("ior_MC"), time);

        }
        // 让球盘
        if ("snooker_today_p3".equals(type) || "snooker_morning_p3".equals(type)) {
            time = oddsWaveSetting.get(String.valueOf(betType + 20)).getTime();
            Float rH = null;
            Float rC = null;
            if (isNotNull(js.getString("ior_PRH"))) {
                rH = js.getFloat("ior_PRH");
                mat.setIor_RH(js.getString("ior_PRH"));
            }
            if (isNotNull(js.getString("ior_PRC"))) {
                rC = js.getFloat("ior_PRC");
                mat.setIor_RC(js.getString("ior_PRC"));
            }
            if (rH != null && rC != null) {
                // The pair is converted together with Plate.HKC. The H result goes to the home or
                // big or odd list, and the C result to the other side, each stamped with this
                // market's wave time.
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
                oddsStorage.getA_concede_h().put(change.getH(), time);
                oddsStorage.getA_concede_g().put(change.getC(), time);
            }
            // 大小盘
            Float big = null;
            Float small = null;

            time = oddsWaveSetting.get(String.valueOf(betType + 30)).getTime();
            if (isNotNull(js.getString("ior_POUH"))) {
                big = js.getFloat("ior_POUH");
                mat.setRatio_u(ratio_u);

                mat.setIor_OUH(js.getString("ior_POUH"));
            }
            if (isNotNull(js.getString("ior_POUC"))) {
                small = js.getFloat("ior_POUC");
                mat.setRatio_o(ratio_o);

                mat.setIor_OUC(js.getString("ior_POUC"));
            }
            if (big != null && small != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, big, small);
                oddsStorage.getA_big().put(change.getH(), time);
                oddsStorage.getA_small().put(change.getC(), time);
            }
            // 单双
            Float po = null;
            Float pe = null;
            time = oddsWaveSetting.get(String.valueOf(betType + 40)).getTime();
            if (isNotNull(js.getString("ior_PO"))) {
                po = js.getFloat("ior_PO");
                mat.setIor_EOO(js.getString("ior_PO"));
            }
            if (isNotNull(js.getString("ior_PE"))) {
                pe = js.getFloat("ior_PE");
                mat.setIor_EOE(js.getString("ior_PE"));
            }
            if (po != null && pe != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, po, pe);
                oddsStorage.getA_odd().put(change.getH(), time);
                oddsStorage.getA_even().put(change.getC(), time);
            }
        } else if ("snooker_today_r".equals(type) || "snooker_morning_r".equals(type) || "snooker_re".equals(type)) {

            time = oddsWaveSetting.get(String.valueOf(betType + 20)).getTime();
            Float rH = null;
            Float rC = null;
            if (isNotNull(js.getString("ior_RH"))) {
                rH = js.getFloat("ior_RH");
                mat.setIor_RH(js.getString("ior_RH"));
            }
            if (isNotNull(js.getString("ior_RC"))) {
                rC = js.getFloat("ior_RC");
                mat.setIor_RC(js.getString("ior_RC"));
            }
            if (rH != null && rC != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
                oddsStorage.getA_concede_h().put(change.getH(), time);
                oddsStorage.getA_concede_g().put(change.getC(), time);
            }

            // 大小盘
            time = oddsWaveSetting.get(String.valueOf(betType + 30)).getTime();
            Float ouh = null;
            Float ouc = null;

            // In this branch the feed's ior_OUC fills the match's OUH field and the big side, and
            // ior_OUH fills OUC and the small side, the reverse of the p3 branch's pairing.
            if (isNotNull(js.getString("ior_OUC"))) {
                ouh = js.getFloat("ior_OUC");
                mat.setRatio_u(ratio_u);

                mat.setIor_OUH(js.getString("ior_OUC"));
            }
            if (isNotNull(js.getString("ior_OUH"))) {
                ouc = js.getFloat("ior_OUH");
                mat.setRatio_o(ratio_o);

                mat.setIor_OUC(js.getString("ior_OUH"));
            }
            if (ouc != null && ouh != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouh, ouc);
                oddsStorage.getA_big().put(change.getH(), time);
                oddsStorage.getA_small().put(change.getC(), time);
            }

            // 单双
            Float eoo = null;
            Float eoe = null;
            time = oddsWaveSetting.get(String.valueOf(betType + 40)).getTime();
            if (isNotNull(js.getString("ior_EOO"))) {
                eoo = js.getFloat("ior_EOO");
                mat.setIor_EOO(js.getString("ior_EOO"));
            }

            if (isNotNull(js.getString("ior_EOE"))) {
                eoe = js.getFloat("ior_EOE");
                mat.setIor_EOE(js.getString("ior_EOE"));
            }

            if (eoo != null && eoe != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, eoo, eoe);
                oddsStorage.getA_odd().put(change.getH(), time);
                oddsStorage.getA_even().put(change.getC(), time);
            }
        }
    }

    // 数据采集完成后，清除上次数据，脏数据处理
    private void dataClean(String type, boolean isLast, Integer page) {
        if ("snooker_re".equals(type)) {
            if (isLast) {
                GeSkDataTidy.matRemoveByLastPage(GeSkDataCache.re_match, page);
            } else {
                GeSkDataTidy.matRemoveByPage(GeSkDataCache.re_match, page);
            }
        }

        if ("snooker_today_r".equals(type)) {
            if (isLast) {
                GeSkDataTidy.matRemoveByLastPage(GeSkDataCache.r_match, page);
            } else {
                GeSkDataTidy.matRemoveByPage(GeSkDataCache.r_match, page);
            }
        } else if ("snooker_today_p3".equals(type)) {
            if (isLast) {
                GeSkDataTidy.matRemoveByLastPage(GeSkDataCache.mix_match, page);
            } else {
                GeSkDataTidy.matRemoveByPage(GeSkDataCache.mix_match, page);
            }

        }
        if ("snooker_morning_r".equals(type)) {
            if (isLast) {
                GeSkDataTidy.matRemoveByLastPage(GeSkDataCache.f_r_match, page);
            } else {
                GeSkDataTidy.matRemoveByPage(GeSkDataCache.f_r_match, page);
            }

        } else if ("snooker_morning_p3".equals(type)) {
            if (isLast) {
                GeSkDataTidy.matRemoveByLastPage(GeSkDataCache.f_mix_match, page);
            } else {
                GeSkDataTidy.matRemoveByPage(GeSkDataCache.f_mix_match, page);
            }

        }
    }

    private boolean isNotNull(Object obj) {
        boolean judge = false;
        // False for null, an empty string, or the text "null", so a JSON value reading "null"
        // counts as missing.
        if (obj != null && !"".equals(obj.toString()) && obj.toString().length() > 0 && !"null".equals(obj.toString())) {
            judge = true;
        }
        return judge;
    }

}
