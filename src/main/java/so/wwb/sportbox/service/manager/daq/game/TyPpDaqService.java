/*
 * Ingests scraped table-tennis feed pages into in-memory match caches and turns result feeds into
 * result records. dataAcquisition first clears the target cache for the incoming page and
 * classifies the feed type. It then hands each entry to disposejs, which builds a GeTableTennis
 * through assemblyMatche, resolves or creates its league and match ids through tyDaqUtilService,
 * parses odds with addSingle and files the match into the static GePpDataCache maps through
 * addCache. Those maps are shared state: each fresh copy of a match takes over the OddsStorage of
 * the cached copy, so odds history keeps building up across pages. matRes is a separate path that
 * maps result entries by gid and passes them to saveResult.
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

import so.wwb.sportbox.iservice.manager.daq.game.ITyPpDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeTableTennis;
import so.wwb.sportbox.model.merchant.cache.GePpDataCache;
import so.wwb.sportbox.model.merchant.cache.GePpDataTidy;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

public class TyPpDaqService extends TyBaseDaqService<GeTableTennis> implements ITyPpDaqService {

    private Log LOG = LogFactory.getLog(TyPpDaqService.class);
    /**
     * Game type id passed to every league, match and result lookup or save in this class.
     */
    private static final Integer gameType = 38;
    @Autowired
    private TyDaqUtilService tyDaqUtilService;
    @Autowired
    private TyResultService tyResultService;
    @Autowired
    private TyMatchesService tyMatchesService;


    /**
     * 采集数据入口
     */
    public void dataAcquisition(JSONObject data) {

        // The feed type picks both the cache that dataClean clears and the parsing branch in
        // addSingle; a null type would throw at the matches calls below.
        String type = data.getString("type");

        //采集类型: 今日p3(isType==1),早盘p3(isType==2),今日s(isType==3),早盘s(isType==4),今日独赢,让球(isType==5),早盘独赢,让球(isType==6),滚球(isType==7)
        int isType = 0;

        //类型
        Integer typeid = 0;

        //页码
        Integer page = 0;

        if (isNotNull(data.get("typeid"))) {

            typeid = data.getIntValue("typeid");
        }

        boolean isAlldata = false;

        if (isNotNull(data.get("page"))) {

            page = data.getIntValue("page");

            //判断是否采集到全部数据
            if (page == 0) {

                isAlldata = true;

            }
        }

        //页面数目
        Integer pageSize = 40;

        boolean isLast = false;

        //是否最后一页,用于清理缓存中的旧数据
        if (isNotNull(data.get("isLastPage"))) {

            isLast = data.getBoolean("isLastPage");
        }
        // Cleaning runs before any entry of this batch is added, so the page's old entries are
        // removed first and the fresh ones then refill the cache; when the batch is flagged as the
        // last page, the last-page variant is used.
        dataClean(type, isLast, page);

        //判断采集的类型
        if (type.matches(".*today_p3")) {

            // String.matches tests the whole string, so with the leading ".*" each test is a
            // suffix check: "tabletennis_today_p3" gives 1. Live must equal "tabletennis_re"
            // exactly, and a type that matches none of these leaves isType at 0.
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

        } else if ("tabletennis_re".equals(type)) {

            isType = 7;
        }

        JSONArray jsa = data.getJSONArray("data");

        String startTime = data.getString("startTime");

        // This collection time is stamped on every match built from this batch as its create time.
        Date collectTime = DateTool.parseDate(startTime, new String[]{"yyyy-MM-dd HH:mm:ss"});

        if (jsa != null) {

            for (int i = 0; i < jsa.size(); i++) {

                // Entries equal to the text "null" are skipped but still count toward i, so the
                // order and page values of later entries do not shift.
                if (!"null".equals(jsa.get(i))) {

                    // Positions are split 40 to a page. With page = 2, entry i = 85 gets order 85
                    // % 40 = 5 and page 85 / 40 + 2 = 4.
                    disposejs(jsa.getJSONObject(i), isType, type, i % pageSize, typeid, i / pageSize + page, collectTime);
                }
            }
        }
    }

    //处理js
    private void disposejs(JSONObject js, int isType, String type, int order, int typeid, int page, Date collectTime) {

        //组装赛事
        GeTableTennis mat = assemblyMatche(js, typeid, page, collectTime);
        // A match whose datetime cannot be parsed comes back null and is dropped without touching
        // any cache.
        if (mat == null) {
            return;
        }

        //排列
        mat.setOrder(order);

        // The match is looked up by feed gid, game type and the onlykey built in assemblyMatche. A
        // new match record is created only when none is found, and the resulting id is the inner
        // key in every cache map.
        Integer matchesDetailId = tyDaqUtilService.checkMatch(mat.getMatCode(), gameType, mat.getOnlykey());

        //判断比赛是否存在
        if (matchesDetailId == null) {

            matchesDetailId = tyDaqUtilService.addMatche(mat, gameType);
        }
        mat.setMatchesDetailId(matchesDetailId);
        // Before any odds are parsed, the match takes the OddsStorage of its earlier cached copy
        // from the aggregate map for its class: re_match for live, now_match for odd types,
        // future_match otherwise. New odds are then added to the existing history instead of a new
        // one.
        CcMapEx<String, GeTableTennis> cachedLeague = (isType == 7 ? GePpDataCache.re_match : (isType % 2 != 0 ? GePpDataCache.now_match : GePpDataCache.future_match)).get(mat.getMatchesId().toString());
        if (cachedLeague != null && cachedLeague.get(String.valueOf(matchesDetailId)) != null) {
            mat.setOddsStorage(cachedLeague.get(String.valueOf(matchesDetailId)).getOddsStorage());
        }

        //保存队名
        saveTeams(mat);

        //独赢,让球
        if (isNotNull(js.get("tabletennis_r"))) {

            // Prematch block, parsed as non-live so addSingle uses the 3810000 base. The match
            // goes into the p3 caches for types 1 and 2 and the r caches for 5 and 6; types 3 and
            // 4 get no specific cache here.
            JSONObject matR = js.getJSONObject("tabletennis_r");

            addSingle(mat, matR, false, type);

            //今日
            if (isType == 1) {

                addCache(GePpDataCache.mix_match, mat);
                //早盘
            } else if (isType == 2) {

                addCache(GePpDataCache.f_mix_match, mat);

            } else if (isType == 5) {

                addCache(GePpDataCache.r_match, mat);

            } else if (isType == 6) {

                addCache(GePpDataCache.f_r_match, mat);
            }
        }

        //滚球
        if (isNotNull(js.get("tabletennis_re"))) {

            // Live block, parsed with the 3820000 base and filed into re_match only for the live
            // type. A tabletennis_re block inside any other feed type updates the odds but adds no
            // live cache entry.
            JSONObject matRe = js.getJSONObject("tabletennis_re");

            addSingle(mat, matRe, true, type);

            if (isType == 7) {

                addCache(GePpDataCache.re_match, mat);
            }
        }

        //今日所有的
        if (isType % 2 != 0 && isType != 7) {

            // Odd types other than live go to now_match, and even types, including 0, go to
            // future_match; live entries are kept only in re_match.
            addCache(GePpDataCache.now_match, mat);

            //早盘所有的
        } else if (isType % 2 == 0) {

            addCache(GePpDataCache.future_match, mat);
        }
    }

    /**
     * 比赛加入缓存
     */
    private void addCache(CcMapEx<String, CcMapEx<String, GeTableTennis>> cache, GeTableTennis mat) {


        // The cache has two levels: league id maps to a map of match detail id to match. Replacing
        // an existing entry first takes over its OddsStorage, so that match's stored odds survive
        // the replacement. A league not yet present gets a fresh inner map holding just this
        // match.
        if (cache.get(mat.getMatchesId().toString()) != null) {

            if (cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
                mat.setOddsStorage(cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
            }

            cache.get(mat.getMatchesId().toString()).put(mat.getMatchesDetailId().toString(), mat);

        } else {

            CcMapEx<String, GeTableTennis> map = new CcMapEx<String, GeTableTennis>();
            map.put(mat.getMatchesDetailId().toString(), mat);
            cache.put(mat.getMatchesId().toString(), map);
        }
    }


    //独赢,让球
    private void addSingle(GeTableTennis mat, JSONObject js, boolean isLive, String type) {

        mat.setIsMaster(js.getString("isMaster"));

        // The base picks the odds-wave setting keys: base plus 10 for win, 20 for handicap, 30 for
        // over/under and 40 for team totals, so live handicap reads key "3820020". Every key read
        // below must exist in the settings map, since getTime is called on the lookup result.
        Integer betType = isLive ? 3820000 : 3810000;

        // Odds are written into whatever storage the match holds at this point, which disposejs
        // may already have swapped for the cached copy's.
        OddsStorage oddsStorage = mat.getOddsStorage();

        //拿到赔率设置
        Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();

        Integer time = null;

        String strong = js.getString("strong");


        //让分方
        if (strong != null) {

            // strong and ratio are copied only when strong is present; otherwise both fields are
            // left untouched.
            mat.setStrong(strong);

            mat.setRatio(js.getString("ratio"));
        }

        // Over/under lines are trimmed and lose their first character, so "X10.5" becomes "10.5".
        // They are set on the match only when the matching price is present below.
        String ratio_o = js.getString("ratio_o") == null ? null : js.getString("ratio_o").trim();

        if (isNotNull(ratio_o)) {

            ratio_o = ratio_o.substring(1, ratio_o.length());
        }

        String ratio_u = js.getString("ratio_u") == null ? null : js.getString("ratio_u").trim();

        if (isNotNull(ratio_u)) {

            ratio_u = ratio_u.substring(1, ratio_u.length());
        }

        //独赢
        time = oddsWaveSetting.get(String.valueOf(betType + 10)).getTime();

        // Win odds are read for every feed type. The trimmed text goes on the match, and the
        // parsed float is stored as a key in the storage map with the win setting's time as its
        // value; home and away are handled independently.
        if (isNotNull(js.getString("ior_MH"))) {

            mat.setIor_MH(js.getString("ior_MH").trim());

            oddsStorage.getA_capot_h().put(js.getFloat("ior_MH"), time);
        }
        if (isNotNull(js.getString("ior_MC"))) {

            mat.setIor_MC(js.getString("ior_MC").trim());

            oddsStorage.getA_capot_g().put(js.getFloat("ior_MC"), time);
        }

        //让球
        if ("tabletennis_today_p3".equals(type) || "tabletennis_morning_p3".equals(type)) {

            // p3 feeds carry handicap and totals under ior_P* keys, while r and live feeds use the
            // same names without the P. Both branches fill the same match fields and storage maps.
            // Feed types ending in _s reach neither branch and record win odds only.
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

            // The converted pair is stored only when both sides are present; a lone price still
            // updates the match text but adds nothing to storage. GeTyOddsChg.change with the HKC
            // plate returns the pair whose H and C values are stored.
            if (rH != null && rC != null) {

                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);

                oddsStorage.getA_concede_h().put(change.getH(), time);

                oddsStorage.getA_concede_g().put(change.getC(), time);
            }

            //大小
            time = oddsWaveSetting.get(String.valueOf(betType + 30)).getTime();

            Float big = null;
            Float small = null;

            if (isNotNull(js.getString("ior_POUH"))) {
                big = js.getFloat("ior_POUH");
                // ratio_u is set together with the big (H) price and ratio_o with the small (C)
                // price, the same pairing used by the a_big and a_small maps below.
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

            //主队大小
            time = oddsWaveSetting.get(String.valueOf(betType + 40)).getTime();

            // Team-total lines drop their first character like ratio_o above. Home and away totals
            // share the +40 setting time.
            if (isNotNull(js.get("ratio_pouho"))) {

                String ratio_pouho = js.getString("ratio_pouho").trim();

                ratio_pouho = ratio_pouho.substring(1, ratio_pouho.length());

                mat.setRatio_ouho(ratio_pouho);
            }
            if (isNotNull(js.get("ratio_pouhu"))) {

                String ratio_pouhu = js.getString("ratio_pouhu").trim();

                ratio_pouhu = ratio_pouhu.substring(1, ratio_pouhu.length());

                mat.setRatio_ouhu(ratio_pouhu);
            }
            Float ouho = null;
            Float ouhu = null;

            if (isNotNull(js.get("ior_POUHO"))) {
                ouho = js.getFloat("ior_POUHO");
                mat.setIor_OUHO(js.getString("ior_POUHO"));
            }
            if (isNotNull(js.get("ior_POUHU"))) {
                ouhu = js.getFloat("ior_POUHU");
                mat.setIor_OUHU(js.getString("ior_POUHU"));
            }

            if (ouho != null && ouhu != null) {

                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouho, ouhu);

                oddsStorage.getTs_hb().put(change.getH(), time);

                oddsStorage.getTs_hs().put(change.getC(), time);
            }


            //客队大小
            if (isNotNull(js.get("ratio_pouco"))) {

                String ratio_pouco = js.getString("ratio_pouco").trim();

                ratio_pouco = ratio_pouco.substring(1, ratio_pouco.length());

                mat.setRatio_ouco(ratio_pouco);
            }
            if (isNotNull(js.get("ratio_poucu"))) {

                String ratio_poucu = js.getString("ratio_poucu").trim();

                ratio_poucu = ratio_poucu.substring(1, ratio_poucu.length());

                mat.setRatio_oucu(ratio_poucu);
            }

            Float ouco = null;
            Float oucu = null;

            if (isNotNull(js.get("ior_POUCO"))) {
                ouco = js.getFloat("ior_POUCO");
                mat.setIor_OUCO(js.getString("ior_POUCO"));
            }
            if (isNotNull(js.get("ior_POUCU"))) {

                oucu = js.getFloat("ior_POUCU");
                mat.setIor_OUCU(js.getString("ior_POUCU"));
            }

            if (ouco != null && oucu != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouco, oucu);
                oddsStorage.getTs_gb().put(change.getH(), time);
                oddsStorage.getTs_gs().put(change.getC(), time);
            }

        } else if ("tabletennis_today_r".equals(type) || "tabletennis_morning_r".equals(type) || "tabletennis_re".equals(type)) {


            // Same steps as the p3 branch, reading the unprefixed keys. Live feeds also land here,
            // where betType carries the live base.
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

            //大小
            time = oddsWaveSetting.get(String.valueOf(betType + 30)).getTime();

            Float big = null;
            Float small = null;

            if (isNotNull(js.getString("ior_OUH"))) {
                big = js.getFloat("ior_OUH");
                mat.setRatio_u(ratio_u);
                mat.setIor_OUH(js.getString("ior_OUH"));
            }
            if (isNotNull(js.getString("ior_OUC"))) {
                small = js.getFloat("ior_OUC");
                mat.setRatio_o(ratio_o);
                mat.setIor_OUC(js.getString("ior_OUC"));
            }

            if (big != null && small != null) {

                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, big, small);

                oddsStorage.getA_big().put(change.getH(), time);

                oddsStorage.getA_small().put(change.getC(), time);
            }

            //主队大小,和客队大小
            time = oddsWaveSetting.get(String.valueOf(betType + 40)).getTime();

            if (isNotNull(js.get("ratio_ouho"))) {

                String ratio_ouho = js.getString("ratio_ouho").trim();

                ratio_ouho = ratio_ouho.substring(1, ratio_ouho.length());

                mat.setRatio_ouho(ratio_ouho);
            }

            if (isNotNull(js.get("ratio_ouhu"))) {

                String ratio_ouhu = js.getString("ratio_ouhu").trim();

                ratio_ouhu = ratio_ouhu.substring(1, ratio_ouhu.length());

                mat.setRatio_ouhu(ratio_ouhu);
            }

            Float ouho = null;
            Float ouhu = null;

            if (isNotNull(js.get("ior_OUHO"))) {
                ouho = js.getFloat("ior_OUHO");
                mat.setIor_OUHO(js.getString("ior_OUHO"));
            }
            if (isNotNull(js.get("ior_OUHU"))) {
                ouhu = js.getFloat("ior_OUHU");
                mat.setIor_OUHU(js.getString("ior_OUHU"));
            }

            if (ouho != null && ouhu != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouho, ouhu);

                oddsStorage.getTs_hb().put(change.getH(), time);

                oddsStorage.getTs_hs().put(change.getC(), time);
            }


            //客队大小

            if (isNotNull(js.get("ratio_ouco"))) {

                String ratio_ouco = js.getString("ratio_ouco").trim();

                ratio_ouco = ratio_ouco.substring(1, ratio_ouco.length());

                mat.setRatio_ouco(ratio_ouco);
            }

            if (isNotNull(js.get("ratio_oucu"))) {

                String ratio_oucu = js.getString("ratio_oucu").trim();

                ratio_oucu = ratio_oucu.substring(1, ratio_oucu.length());

                mat.setRatio_oucu(ratio_oucu);
            }

            Float ouco = null;
            Float oucu = null;

            if (isNotNull(js.get("ior_OUCO"))) {

                ouco = js.getFloat("ior_OUCO");
                mat.setIor_OUCO(js.getString("ior_OUCO"));
            }
            if (isNotNull(js.get("ior_OUCU"))) {
                oucu = js.getFloat("ior_OUCU");
                mat.setIor_OUCU(js.getString("ior_OUCU"));
            }

            // Away totals fill ts_gb and ts_gs, and home totals fill ts_hb and ts_hs; each pair is
            // stored only when both prices are present.
            if (ouco != null && oucu != null) {

                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouco, oucu);

                oddsStorage.getTs_gb().put(change.getH(), time);

                oddsStorage.getTs_gs().put(change.getC(), time);
            }
        }
    }

    /**
     * 组装赛事
     */
    private GeTableTennis assemblyMatche(JSONObject js, int typeid, int page, Date collectTime) {

        // String.trim leaves U+00A0 non-breaking spaces in place, so the regex strips them from
        // both ends. The cleaned name is both the lookup key and the stored mname. A missing
        // league field throws a NullPointerException here.
        String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");

        Integer league = tyDaqUtilService.checkleague(mname, gameType);
        //判断联赛是否存在
        if (league == null) {

            // An unknown league is created from the whole entry. The returned id becomes
            // matchesId, the outer key of every cache map.
            league = tyDaqUtilService.addLea(js, gameType);
        }

        GeTableTennis matche = new GeTableTennis();

        matche.setMatchesId(league);

        matche.setMname(mname);
        //页
        matche.setEpage(page);
        //类型
        matche.setTypeid(typeid);

        // A missing or malformed datetime is printed by printStackTrace and leaves the start time
        // null, which makes this method return null.
        try {

            matche.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(js.getString("datetime")));

        } catch (Exception e) {

            e.printStackTrace();
        }
        if (matche.getStartTime() == null) {
            return null;
        }

        matche.setStartTimeStr(js.getString("datetime"));

        // The betting window runs from now until the start time, both formatted as yyyy-MM-dd
        // HH:mm:ss.
        matche.setBettingEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(matche.getStartTime()));

        matche.setBettingStartDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        //采集时间
        matche.setCreateDateTime(collectTime);

        if (isNotNull(js.get("tabletennis_r"))) {

            JSONObject r = js.getJSONObject("tabletennis_r");

            //全场更多
            if (r != null && r.get("more") != null && !"0".equals(r.getString("more"))) {

                // more is set only when present and not "0"; a non-numeric value throws
                // NumberFormatException, which nothing here catches.
                matche.setMore(Integer.valueOf(r.getString("more")));
            }
        }

        //主队
        matche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));

        //客队
        matche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));

        //主队ID
        matche.setHcode(Integer.parseInt(js.getString("gnum_h")));

        //客队ID
        matche.setGcode(Integer.parseInt(js.getString("gnum_c")));

        // The team names above are trimmed, stripped of edge non-breaking spaces, and have each
        // pair of spaces replaced once, so three spaces become two. The codes are parsed with
        // Integer.parseInt, so a missing or non-numeric gnum_h, gnum_c or gid throws and ends
        // processing of the rest of the batch.
        matche.setIsMix("0");
        //赛事ID
        matche.setMatCode(Integer.parseInt(js.getString("gid")));

        // matType is derived from the trimmed raw home name, while betType at the end uses the
        // cleaned name.
        matche.setMatType(Integer.valueOf(TyUtil.getGePqType(js.getString("team_h").trim())));
        //是否滚球
        if ("true".equals(js.getString("runningball"))) {

            // Only the exact text "true" marks the match as running.
            matche.setIsLive("1");

        } else {

            matche.setIsLive("0");
        }

        // Display, balance and result flags are reset to their initial values every time the entry
        // is rebuilt.
        matche.setIsShow("0");

        matche.setIsBetShow("0");

        matche.setIsBalance("0");

        matche.setIsResult(0);

        matche.setLotteryId(gameType);

        // The onlykey joins league id, both cleaned team names and the start time to the second,
        // so the same fixture collected again yields the same key for checkMatch.
        String onlyKey = TyDaqUtilService.getPqOnlyKey(matche.getMatchesId().toString(), matche.getHteam(), matche.getGteam(), DateTool.formatDate(matche.getStartTime(), "yyyy-MM-dd-HH-mm-ss"));

        matche.setOnlykey(onlyKey);

        if (isNotNull(js.get("tabletennis_re"))) {

            JSONObject live = js.getJSONObject("tabletennis_re");

            // isLive was just set to "1" or "0", so this test always passes and live details are
            // read whenever a tabletennis_re block exists. Set scores are parsed only when both
            // sides are present; point scores, server and timer are copied as given, possibly
            // null.
            if (matche.getIsLive() != null && !"".equals(matche.getIsLive())) {

                if (isNotNull(live.getString("scoreSetH")) && isNotNull(live.getString("scoreSetC"))) {
                    //主队比分
                    matche.setHscore(Integer.parseInt(live.getString("scoreSetH")));

                    //客队比分
                    matche.setGscore(Integer.parseInt(live.getString("scoreSetC")));
                }

                if (isNotNull(live.getString("lastestscore_h"))) {
                    //滚球主队得分
                    matche.setLastestscore_h(live.getString("lastestscore_h"));
                }

                if (isNotNull(live.getString("lastestscore_c"))) {
                    //滚球客队得分
                    matche.setLastestscore_c(live.getString("lastestscore_c"));
                }

                matche.setScorePointH(live.getString("scorePointH"));

                matche.setScorePointC(live.getString("scorePointC"));

                matche.setNowServer(live.getString("nowServer"));

                matche.setLiveTime(live.getString("timer"));
            }
        }
        //赛事分类
        matche.setBetType(TyUtil.getGePqType(matche.getHteam()));

        return matche;
    }

    /**
     * 赛事清洗
     */
    private void dataClean(String type, boolean isLast, Integer page) {

        // Only the live, today r/p3 and morning r/p3 caches are cleaned here; the aggregate maps
        // and the _s types have no cleanup in this method. The page passed in is the one the
        // batch's first entry gets.
        if ("tabletennis_re".equals(type)) {

            if (isLast) {

                GePpDataTidy.matRemoveByLastPage(GePpDataCache.re_match, page);

            } else {

                GePpDataTidy.matRemoveByPage(GePpDataCache.re_match, page);
            }
        }

        if ("tabletennis_today_r".equals(type)) {

            if (isLast) {

                GePpDataTidy.matRemoveByLastPage(GePpDataCache.r_match, page);

            } else {

                GePpDataTidy.matRemoveByPage(GePpDataCache.r_match, page);
            }

        } else if ("tabletennis_today_p3".equals(type)) {

            if (isLast) {

                GePpDataTidy.matRemoveByLastPage(GePpDataCache.mix_match, page);

            } else {

                GePpDataTidy.matRemoveByPage(GePpDataCache.mix_match, page);
            }
        }

        if ("tabletennis_morning_r".equals(type)) {

            if (isLast) {

                GePpDataTidy.matRemoveByLastPage(GePpDataCache.f_r_match, page);

            } else {

                GePpDataTidy.matRemoveByPage(GePpDataCache.f_r_match, page);
            }

        } else if ("tabletennis_morning_p3".equals(type)) {

            if (isLast) {

                GePpDataTidy.matRemoveByLastPage(GePpDataCache.f_mix_match, page);

            } else {

                GePpDataTidy.matRemoveByPage(GePpDataCache.f_mix_match, page);
            }
        }
    }

    /**
     * 赛果
     */
    @SuppressWarnings("deprecation")
    public List<TyResult> matRes(JSONArray js) {

        // Results are keyed by gid, so a gid that appears twice keeps the later result in the map
        // while matCodes lists that code twice.
        Map<String, TyResult> resMap = new HashMap<String, TyResult>();

        List<Integer> matCodes = new ArrayList<>(js.size());

        int len = js.size();

        for (int i = 0; i < len; i++) {

            // A "null" entry is skipped, and the results after it are still read. Entries
            // without game_result are skipped silently.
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

                // quarter6 and quarter7 fill the Hu and Hd fields, and score_h/score_c fill the
                // extra-time fields; all values are kept as text, null when absent.
                res.setHuH(jsb.getString("quarter6_h"));
                res.setHuG(jsb.getString("quarter6_c"));

                res.setHdH(jsb.getString("quarter7_h"));
                res.setHdG(jsb.getString("quarter7_c"));

                res.setNumberwinH(jsb.getString("numberWin_h"));
                res.setNumberwinG(jsb.getString("numberWin_c"));

                res.setExtraTimeH(jsb.getString("score_h"));
                res.setExtraTimeG(jsb.getString("score_c"));

                // pxOrder is the raw array index, so skipped entries leave gaps in the order.
                res.setPxOrder(i);

                res.setStartDate(DateTool.parseDate(jsa.getString("datetime"), new String[]{"yyyy-MM-dd HH:mm:ss"}));

                resMap.put(jsa.getString("gid"), res);

                matCodes.add(jsa.getInteger("gid"));
            }
        }

        // saveResult receives the map, the game type and the codes in feed order.
        return saveResult(resMap, gameType, matCodes);
    }

    //判断是否不为空
    private boolean isNotNull(Object obj) {

        boolean judge = false;

        // Treats null, empty text and the literal text "null" as absent; whitespace-only text
        // counts as present. Non-string values are tested through toString, so a number 0 counts
        // as present.
        if (obj != null && !"".equals(obj.toString()) && obj.toString().length() > 0 && !"null".equals(obj.toString())) {

            judge = true;
        }

        return judge;
    }
}
