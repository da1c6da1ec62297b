/*
 * Turns scraped football feed data into cached matches, leagues and odds, and turns result feeds
 * into TyResult rows. dataAcquisition reads one page of a feed: it first prunes the page cache
 * chosen by the feed type, then for each row assemblyMatche builds a GeFootball, disposejs
 * resolves or inserts its match id through TyDaqUtilService, classify files it into the
 * league-keyed maps of GeZqDataCache, and each market block rebuilds the odds list for its bet
 * type. Each odds group follows the same order of calls: addBetType registers the group,
 * getOddsStorage copies the old list minus this group's rows, addOddsUtil appends new rows, and
 * addOddsByMap writes the list back. All caches are static maps on GeZqDataCache, so every call
 * here changes shared state. matRes separately keys results by gid and hands them to the inherited
 * saveResult.
 */
package so.wwb.sportbox.service.manager.daq.game;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.manager.daq.game.ITyZqDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.GeZqBetType;
import so.wwb.sportbox.model.merchant.betting.po.GeZqOdds;
import so.wwb.sportbox.model.merchant.betting.po.TyLeague;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.GeZqDataCache;
import so.wwb.sportbox.model.merchant.cache.GeZqDataTidy;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;

/**
 * Title: 足球数据采集
 */
public class TyZqDaqService extends TyBaseDaqService<GeFootball> implements ITyZqDaqService {
    private Log LOG = LogFactory.getLog(TyZqDaqService.class);
    /**
     * Sport code 30, passed to every league and match lookup or insert in TyDaqUtilService and to
     * saveResult, and stored as the lottery id of each assembled match.
     */
    private static final Integer gameType = 30;
    /**
     * Injected helper used for league and match lookup and insert, and for building the match
     * onlykey.
     */
    @Autowired
    private TyDaqUtilService tyDaqUtilService;

    /**
     * 获取赛果
     * 
     * @param js
     * @return
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<TyResult> matRes(JSONArray js) {
        // Keyed by the gid text, so a repeated gid keeps only its last result in the map while
        // matCodes receives the code once per row.
        Map<String, TyResult> resMap = new HashMap<String, TyResult>();
        // Match codes, kept in array order, handed to saveResult next to the map.
        List<Integer> matCodes = new ArrayList<Integer>(js.size());
        int len = js.size();
        for (int i = 0; i < len; i++) {
            // A literal "null" entry is skipped, and the results after it are still read.
            if ("null".equals(js.get(i))) {
                LOG.error("采集回来的数据为空", new Object[0]);
                continue;
            }
            // Rows that are not the "null" string must be JSON objects; the result block lives
            // under game_result, and a row without it is logged and skipped.
            JSONObject jsa = js.getJSONObject(i);
            JSONObject jsb = jsa.getJSONObject("game_result");
            if (jsb == null) {
                LOG.error("采集回来的数据为空.", new Object[0]);
                continue;
            } else {
                TyResult res = new TyResult();
                res.setFullH(jsb.getString("full_h"));
                // Feed fields ending in "_c" fill the G setters and those ending in "_h" fill the
                // H setters.
                res.setFullG(jsb.getString("full_c"));
                res.setHuH(jsb.getString("hr_h"));
                res.setHuG(jsb.getString("hr_c"));
                // The order is the raw array index, counted before skipping, so skipped rows leave
                // gaps; for example rows 0 and 2 kept around a skipped row 1 get orders 0 and 2.
                res.setPxOrder(i);
                // The row's datetime is parsed with the same second-precision pattern used for
                // match start times.
                res.setStartDate(DateTool.parseDate(jsa.getString("datetime"), new String[] {"yyyy-MM-dd HH:mm:ss"}));

                // The same gid is read as text for the map key and as an Integer for the code
                // list, so it must be numeric.
                resMap.put(jsa.getString("gid"), res);
                matCodes.add(jsa.getInteger("gid"));
            }
        }
        // Both collections and the sport code go to the inherited saveResult, whose list is
        // returned unchanged.
        return saveResult(resMap, gameType, matCodes);
    }

    /**
     * 获取数据,并数据清洗
     * 
     * @param jso
     */

    @SuppressWarnings("unchecked")
    @Override
    public void dataAcquisition(JSONObject jso) {
        // The type selects which cache is pruned and which caches receive the rows; it must not be
        // null, because the regex checks below call matches on it.
        String type = jso.getString("type");
        boolean isMix = false;
        int isSite = 0;
        Integer typeid = 0;
        Integer page = 0;
        // typeid stays 0 when the field is absent, empty or the text "null"; it is stored on every
        // match of the page.
        if (isNotNull(jso.get("typeid"))) {
            typeid = jso.getIntValue("typeid");
        }
        boolean isAlldata = false;
        // page stays 0 when the field is missing; it is the page number of the first row and the
        // base for the page of every later row.
        if (isNotNull(jso.get("page"))) {
            page = jso.getIntValue("page");
            if (page == 0) {
                isAlldata = true;
            }
        }
        // Rows per page used to split the data array into order and page values: 60 by default, 40
        // for football_morning_r and 3000 for football_re. For example, with size 60 and page 2,
        // row 130 gets order 130 % 60 = 10 and page 130 / 60 + 2 = 4.
        Integer pageSize = 60;
        if ("football_morning_r".equals(type)) {
            pageSize = 40;
        }
        if ("football_re".equals(type)) {
            pageSize = 3000;
        }

        boolean isLast = false;
        // isLast chooses between the last-page and the single-page removal in dataClean.
        if (isNotNull(jso.get("isLastPage"))) {
            isLast = jso.getBoolean("isLastPage");
        }
        boolean isTimeOut = false;
        // A timed-out fetch skips the pruning step, so the matches already cached for this page
        // are left in place.
        if (isNotNull(jso.get("TimeOut"))) {
            isTimeOut = jso.getBoolean("TimeOut");
        }
        if (!isTimeOut) {
            // 数据清洗
            dataClean(type, isLast, page);
        }
        // The p3 test comes first because "football_today_p3" would also match the today pattern;
        // a p3 type sets only isMix and leaves isSite at 0, and football_re matches none of these
        // patterns, so it also keeps isSite 0.
        if (type.matches(".*today_p3") || type.matches(".*morning_p3")) {
            isMix = true;
        } else if (type.matches(".*today\\w*")) {
            isSite = 1;
        } else if (type.matches(".*morning\\w*")) {
            isSite = 2;
        }

        // A missing data array means no rows are processed, though pruning above has already run.
        JSONArray jsa = jso.getJSONArray("data");
        String startTime = jso.getString("startTime");
        // The collection time, parsed once and stamped on the match and on every odds row built
        // from this page.
        Date cDate = DateTool.parseDate(startTime, new String[] {"yyyy-MM-dd HH:mm:ss"});
        if (jsa != null) {
            for (int i = 0; i < jsa.size(); i++) {
                // Literal "null" entries are skipped, but their index still counts toward order
                // and page, so later rows keep their positions.
                if (!"null".equals(jsa.get(i))) {
                    // Each row gets its position within its page (i % pageSize) and its absolute
                    // page ((i / pageSize) + page).
                    disposejs(jsa.getJSONObject(i), isMix, type, isSite, i % pageSize, typeid, (i / pageSize) + page, cDate);
                }
            }
        }
    }

    /**
     * List cleaning
     * 
     * @param type
     *            type
     * @param isLast
     *            isLast
     * @param page
     *            page number
     */
    private void dataClean(String type, boolean isLast, Integer page) {
        // 滚球
        if ("football_re".equals(type)) {
            // Each known feed type is tied to exactly one page cache; the last page uses
            // matRemoveByLastPage and any other page uses matRemoveByPage, both with the page
            // number. A type not listed here prunes nothing.
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.re_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.re_match, page);
            }
        }

        // 今日赛事
        if ("football_today_r".equals(type)) {
            // Today types form one else-if chain; since every compared string differs, at most one
            // branch of the whole method runs for a given type.
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.r_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.r_match, page);
            }
        }

        else if ("football_today_f".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.f_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.f_match, page);
            }
        }

        else if ("football_today_hpd".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.hpd_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.hpd_match, page);
            }
        }

        else if ("football_today_pd".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.pd_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.pd_match, page);
            }
        }

        else if ("football_today_t".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.t_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.t_match, page);
            }
        }

        else if ("football_today_p3".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.mix_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.mix_match, page);
            }
        }

        // 早盘赛事
        if ("football_morning_r".equals(type)) {
            // Morning types follow the same pattern as today types, using the f_ prefixed caches.
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.f_r_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.f_r_match, page);
            }
        }

        else if ("football_morning_f".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.f_f_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.f_f_match, page);
            }
        }

        else if ("football_morning_hpd".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.f_hpd_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.f_hpd_match, page);
            }
        }

        else if ("football_morning_pd".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.f_pd_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.f_pd_match, page);
            }
        }

        else if ("football_morning_t".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.f_t_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.f_t_match, page);
            }
        }

        else if ("football_morning_p3".equals(type)) {
            if (isLast) {
                GeZqDataTidy.matRemoveByLastPage(GeZqDataCache.f_mix_match, page);
            } else {
                GeZqDataTidy.matRemoveByPage(GeZqDataCache.f_mix_match, page);
            }
        }

    }

    /**
     * 分类入库
     * 
     * @param mat
     *            原始对象
     * @param type
     *            type
     */
    @SuppressWarnings("unused")
    private void classify(GeFootball mat, String type) {
        // A league record built from the match's league id and name; later rows of the same league
        // overwrite it in each league map.
        TyLeague league = new TyLeague();
        league.setMatchesId(mat.getLeagueId());
        league.setMname(mat.getLeagueName());

        // Every match updates allLeague, whatever the feed type.
        GeZqDataCache.allLeague.put(league.getMatchesId().toString(), league);
        // 滚球 联赛归类
        if (type.matches(".*re")) {
            // The ".*re" pattern holds for football_re, so live leagues are collected separately.
            GeZqDataCache.live_lea.put(league.getMatchesId().toString(), league);
        }
        // 今日 将比赛归类, 保留已有的赔率存储
        if (type.matches(".*today\\w*")) {
            // A today match replaces its entry in now_match under league then match detail id;
            // when an entry exists, its OddsStorage is moved onto the new object first, so odds
            // history kept there survives each refresh.
            GeZqDataCache.today_lea.put(league.getMatchesId().toString(), league);
            if (GeZqDataCache.now_match.get(mat.getLeagueId().toString()) != null) {
                if (GeZqDataCache.now_match.get(mat.getLeagueId().toString()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
                    mat.setOddsStorage(GeZqDataCache.now_match.get(mat.getLeagueId().toString())
                            .get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
                }
                GeZqDataCache.now_match.get(mat.getLeagueId().toString()).put(mat.getMatchesDetailId().toString(), mat);
            } else {
                CcMapEx<String, GeFootball> likedmap = new CcMapEx<String, GeFootball>();
                // The new league map is keyed by the match id, which disposejs sets equal to the
                // detail id before this call.
                likedmap.put(mat.getId().toString(), mat);
                GeZqDataCache.now_match.put(mat.getLeagueId().toString(), likedmap);
            }
        }
        // 早盘 将比赛归类, 保留已有的赔率存储
        if (type.matches(".*morning\\w*")) {
            // Morning matches are filed into future_match with the same carry-over of OddsStorage
            // as today matches.
            GeZqDataCache.future_lea.put(league.getMatchesId().toString(), league);

            if (GeZqDataCache.future_match.get(mat.getLeagueId().toString()) != null) {
                if (GeZqDataCache.future_match.get(mat.getLeagueId().toString()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
                    mat.setOddsStorage(GeZqDataCache.future_match.get(mat.getLeagueId().toString())
                            .get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
                }
                GeZqDataCache.future_match.get(mat.getLeagueId().toString()).put(mat.getMatchesDetailId().toString(), mat);
            } else {
                CcMapEx<String, GeFootball> likedmap = new CcMapEx<String, GeFootball>();
                likedmap.put(mat.getMatchesDetailId().toString(), mat);
                GeZqDataCache.future_match.put(mat.getLeagueId().toString(), likedmap);
            }
        }

        // A p3 type also matched the today or morning pattern above, so the match is already in
        // now_match or future_match; here it is also filed into the mix map, and an OddsStorage
        // found there replaces the one just copied.
        if (type.matches(".*today_p3")) {
            if (GeZqDataCache.mix_match.get(mat.getLeagueId().toString()) != null) {
                if (GeZqDataCache.mix_match.get(mat.getLeagueId().toString()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
                    mat.setOddsStorage(GeZqDataCache.mix_match.get(mat.getLeagueId().toString()).get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
                }
                GeZqDataCache.mix_match.get(mat.getLeagueId().toString()).put(mat.getMatchesDetailId().toString(), mat);
            } else {
                CcMapEx<String, GeFootball> likedmap = new CcMapEx<String, GeFootball>();
                likedmap.put(mat.getMatchesDetailId().toString(), mat);
                GeZqDataCache.mix_match.put(mat.getLeagueId().toString(), likedmap);
            }
        }
        if (type.matches(".*morning_p3")) {
            if (GeZqDataCache.f_mix_match.get(mat.getLeagueId().toString()) != null) {
                if (GeZqDataCache.f_mix_match.get(mat.getLeagueId().toString()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
                    mat.setOddsStorage(GeZqDataCache.f_mix_match.get(mat.getLeagueId().toString()).get(String.valueOf(mat.getMatchesDetailId()))
                            .getOddsStorage());
                }
                GeZqDataCache.f_mix_match.get(mat.getLeagueId().toString()).put(mat.getMatchesDetailId().toString(), mat);
            } else {
                CcMapEx<String, GeFootball> likedmap = new CcMapEx<String, GeFootball>();
                likedmap.put(mat.getMatchesDetailId().toString(), mat);
                GeZqDataCache.f_mix_match.put(mat.getLeagueId().toString(), likedmap);
            }
        }
    }

    /**
     * JSON解析入库
     * 
     * @param js
     *            json数据
     * @param isMix
     *            是否串关
     * @param type
     *            type
     * @param isSite
     *            今日(1),早盘(2)
     * @param order
     *            order
     * @param typeid
     *            typeid
     * @param page
     *            page
     * @param cDate
     *            采集时间
     */
    private void disposejs(JSONObject js, boolean isMix, String type, int isSite, int order, int typeid, int page, Date cDate) {

        // assemblyMatche returns null when the start time could not be read, and the whole row is
        // then dropped.
        GeFootball matche = assemblyMatche(js, typeid, page, cDate);
        if (matche == null) {
            return;
        }
        // The row's position within its page, as computed by dataAcquisition.
        matche.setOrder(order);
        matche.getHteam();

        if ("football_today_hpd".equals(type)) {
            // Rows of the today hpd feed are looked up and stored with the gid minus one; for
            // example gid 3210 becomes code 3210 - 1 = 3209.
            matche.setMatCode(matche.getMatCode() - 1);
        }
        // An existing match is found by code and onlykey, and a new one is added only when none is
        // found. The id is then used as the match id and the detail id for every odds row below.
        Integer matid = tyDaqUtilService.checkMatch(matche.getMatCode(), gameType, matche.getOnlykey());

        if (matid == null) {
            matid = tyDaqUtilService.addMatche(matche, gameType);
        }
        // Id and detail id are both set before saveTeams and classify, because classify and
        // putCacheData key the caches by them.
        matche.setId(matid);
        matche.setMatchesDetailId(matid);
        saveTeams(matche);

        // 分类存储
        classify(matche, type);
        // 独赢,让球,大小,单双
        if (isNotNull(js.get("r"))) {
            // The r block feeds addSingle with the prematch base; isMix becomes the text "1" or
            // "0", which is appended to every cache key for this match's odds.
            JSONObject single = js.getJSONObject("r");
            if (single != null) {
                addSingle(matid, isMix ? "1" : "0", single, false, cDate, matche);
                if (isMix) {
                    // With isSite 1 the match goes to a today cache and with isSite 2 to a morning
                    // cache; other values cache nothing here.
                    if (isSite == 1) {

                        putCacheData(GeZqDataCache.mix_match, matche);
                    } else if (isSite == 2) {

                        putCacheData(GeZqDataCache.f_mix_match, matche);
                    }
                } else {
                    if (isSite == 1) {

                        putCacheData(GeZqDataCache.r_match, matche);
                    } else if (isSite == 2) {

                        putCacheData(GeZqDataCache.f_r_match, matche);
                    }
                }
            }

        }
        // 全场正波胆
        if (isNotNull(js.get("pd"))) {
            JSONObject a_correct = js.getJSONObject("pd");
            if (a_correct != null) {
                // The pd object's JSON text length gates storage: text of exactly 404 characters
                // is skipped, any other length stores the full-time correct-score odds.
                Integer nums = a_correct.toString().length();
                if (nums != 404) {
                    addCorrect(matid, isMix ? "1" : "0", a_correct, false, cDate);
                    if (isSite == 1) {
                        putCacheData(GeZqDataCache.pd_match, matche);
                    } else if (isSite == 2) {
                        putCacheData(GeZqDataCache.f_pd_match, matche);
                    }
                }
            }
        }

        // 半场波胆
        if (isNotNull(js.get("hpd"))) {
            JSONObject u_correct = js.getJSONObject("hpd");
            if (u_correct != null) {
                // The same 404-character length check applies to the half-time block, which is
                // stored with the half flag set.
                Integer nums = u_correct.toString().length();
                if (nums != 404) {
                    addCorrect(matid, isMix ? "1" : "0", u_correct, true, cDate);
                    if (isSite == 1) {
                        putCacheData(GeZqDataCache.hpd_match, matche);
                    } else if (isSite == 2) {
                        putCacheData(GeZqDataCache.f_hpd_match, matche);
                    }
                }
            }

        }
        // 总进球
        if (isNotNull(js.get("t"))) {
            JSONObject goals = js.getJSONObject("t");
            if (goals != null) {
                // Total-goals odds are skipped only when the object's JSON text is exactly 127
                // characters long.
                Integer nums = goals.toString().length();
                if (nums != 127) {
                    addGoals(matid, isMix ? "1" : "0", goals, cDate);
                    if (isSite == 1) {
                        putCacheData(GeZqDataCache.t_match, matche);
                    } else if (isSite == 2) {
                        putCacheData(GeZqDataCache.f_t_match, matche);
                    }
                }
            }
        }
        // 半全场
        if (isNotNull(js.get("f"))) {
            JSONObject halfCheered = js.getJSONObject("f");
            if (halfCheered != null) {
                // Half-time/full-time odds are skipped only when the object's JSON text is exactly
                // 118 characters long.
                Integer nums = halfCheered.toString().length();
                if (nums != 118) {
                    addHalfCheered(matid, isMix ? "1" : "0", halfCheered, cDate);
                    if (isSite == 1) {
                        putCacheData(GeZqDataCache.f_match, matche);
                    } else if (isSite == 2) {
                        putCacheData(GeZqDataCache.f_f_match, matche);
                    }
                }
            }
        }
        // 滚球
        if (isNotNull(js.get("re"))) {
            JSONObject live = js.getJSONObject("re");
            if (live != null) {
                // Live odds use the in-play base and always go to re_match, whatever isSite holds.
                addSingle(matid, isMix ? "1" : "0", live, true, cDate, matche);
                putCacheData(GeZqDataCache.re_match, matche);
            }
        }
    }

    /**
     * 组装比赛对象
     * 
     * @param js
     *            json对象
     * @param typeid
     *            typeid
     * @param page
     *            page
     * @param cDate
     *            采集时间
     * @return match
     */
    private GeFootball assemblyMatche(JSONObject js, int typeid, int page, Date cDate) {
        // trim does not remove non-breaking spaces (U+00A0), so the regex strips leading and
        // trailing runs of them from the league name; a missing league field throws a
        // NullPointerException here.
        String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");
        // Lookup or insert: an unknown league name is added from the raw row and its new id is
        // used.
        Integer league = tyDaqUtilService.checkleague(mname, gameType);
        if (league == null) {

            league = tyDaqUtilService.addLea(js, gameType);
        }

        GeFootball matche = new GeFootball();
        matche.setLeagueId(league);
        matche.setLeagueName(mname);
        matche.setTypeid(typeid);
        // epage holds the absolute page computed in dataAcquisition.
        matche.setEpage(page);
        // A new SimpleDateFormat is created here on every call. If parsing fails, the error is
        // logged and the row is skipped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Any parse failure leaves the start time unset, which the null check below turns into
            // a skipped row.
            matche.setStartTime(sdf.parse(js.getString("datetime")));
        } catch (Exception e) {
            LOG.error(e, "解析日期异常", new Object[0]);
        }
        if (matche.getStartTime() == null) {
            return null;
        }
        matche.setStartTimeStr(js.getString("datetime"));
        SimpleDateFormat esdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Betting closes at the start time, formatted back to text, and opens at the moment the
        // row is processed.
        matche.setBettingEndDate(esdf.format(matche.getStartTime()));
        matche.setBettingStartDate(esdf.format(new Date()));
        matche.setCreateDateTime(cDate);
        if (isNotNull(js.get("r"))) {
            JSONObject r = js.getJSONObject("r");
            // more is set only when present and not "0"; a non-numeric value throws
            // NumberFormatException and stops the rest of the page.
            if (r != null && r.get("more") != null && !"0".equals(r.getString("more"))) {
                matche.setMore(Integer.valueOf(r.getString("more")));
            }
        }
        // Team names are trimmed, stripped of edge non-breaking spaces, and each pair of spaces is
        // collapsed in one pass, so three spaces become two.
        matche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
        matche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
        // Team numbers, gid and later the live scores go through Integer.valueOf, so a missing or
        // non-numeric value throws NumberFormatException out of dataAcquisition.
        matche.setHcode(Integer.valueOf(js.getString("gnum_h")));
        matche.setGcode(Integer.valueOf(js.getString("gnum_c")));
        matche.setIsMix("0");
        matche.setMatCode(Integer.valueOf(js.getString("gid")));
        matche.setMatType(0);
        String live = js.getString("runningball");
        String isLive = "0";
        // Only the exact text "true" marks the match live; anything else, including null, gives
        // "0".
        if ("true".equals(live)) {
            isLive = "1";
        }
        matche.setIsLive(isLive);
        // Every new match starts hidden, not balanced and without result, as a non-mix match.
        matche.setIsLiveStart("0");
        matche.setIsShow("0");
        matche.setIsBetShow("0");
        matche.setIsBalance("0");
        matche.setIsResult(0);
        matche.setLotteryId(gameType);

        if (isNotNull(js.get("re"))) {
            JSONObject matlive = js.getJSONObject("re");
            if (matlive != null) {
                matche.setHscore(Integer.valueOf(matlive.getString("score_h")));
                matche.setGscore(Integer.valueOf(matlive.getString("score_c")));
                matche.setHillegal(matlive.getString("redcard_h"));
                matche.setGillegal(matlive.getString("redcard_c"));
                // The live clock text is rewritten by marker: "1H^23" becomes "上半场 23'", "2H^67"
                // becomes "下半场 67'", "MTIME^" keeps only the text after the marker, and any value
                // containing "Start^" becomes "-". A rewritten value carries no marker, so at most
                // one rewrite applies to marker-free results; a null value throws.
                String startTime = matlive.getString("retimeset");
                if (startTime.indexOf("1H^") != -1) {
                    startTime = "上半场 " + startTime.substring(startTime.indexOf("1H^") + 3, startTime.length()) + "'";
                }
                if (startTime.indexOf("2H^") != -1) {
                    startTime = "下半场 " + startTime.substring(startTime.indexOf("2H^") + 3, startTime.length()) + "'";
                }
                if (startTime.indexOf("MTIME^") != -1) {
                    startTime = "" + startTime.substring(startTime.indexOf("MTIME^") + 6, startTime.length());
                }
                if (startTime.indexOf("Start^") != -1) {
                    startTime = "-";
                }
                matche.setLiveTime(startTime);
                // Latest scores are copied only when non-empty and not "null", so earlier values
                // on the object are not cleared.
                if (isNotNull(matlive.getString("lastestscore_h"))) {
                    matche.setLastestscore_h(matlive.getString("lastestscore_h"));
                }

                if (isNotNull(matlive.getString("lastestscore_c"))) {
                    matche.setLastestscore_c(matlive.getString("lastestscore_c"));
                }
            }
        }
        // The onlykey combines getMatchesId(), both cleaned team names and the start time to the
        // second; disposejs uses it with the gid to find an existing match.
        String onlyKey = TyDaqUtilService.getZqOnlyKey(matche.getMatchesId().toString(), matche.getHteam(), matche.getGteam(),
                DateTool.formatDate(matche.getStartTime(), "yyyy-MM-dd-HH-mm-ss"));
        matche.setOnlykey(onlyKey);
        return matche;
    }

    /**
     * 存储或更新:独赢,让球,大小,单双 (全场及半场)
     * 
     * @param matchesid
     *            mactchid
     * @param isMix
     *            是否串关 1串关 0不属于串关
     * @param js
     *            json对象
     * @param isLive
     *            是否滚球盘
     * @param cDate
     *            采集时间
     * @param football
     *            比赛对象, 更新其赔率存储
     * @throws JSONException
     *             jsonException
     */
    private void addSingle(Integer matchesid, String isMix, JSONObject js, boolean isLive, Date cDate, GeFootball football) throws JSONException {
        // All codes in this method are the base plus a market offset: 11 full-time win/draw/win,
        // 12 handicap, 13 over/under, 14 odd/even, 21 to 23 the half-time versions of the first
        // three. The base is 3010000 for prematch and 3020000 for live.
        Integer betType = isLive ? 3020000 : 3010000;
        addBetType(matchesid, betType, isMix);
        // The OddsStorage may have been carried over from the cached match in classify, so the
        // values put below add to its history.
        OddsStorage oddsStorage = football.getOddsStorage();
        // 全场独赢
        Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();
        // Old rows of this group are dropped from the copy, so the list ends up holding only the
        // rows added by this call.
        Vector<GeZqOdds> fz = getOddsStorage(matchesid, betType, isMix);
        Integer time = oddsWaveSetting.get(String.valueOf(betType + 11)).getTime();
        if (isNotNull(js.getString("ior_MH"))) {
            Float adyMH = Float.valueOf(js.getString("ior_MH"));
            // Win/draw/win prices enter OddsStorage only for non-mix feeds, while handicap,
            // over/under and odd/even pairs below enter it for both.
            if ("0".equals(isMix)) {
                oddsStorage.getA_capot_h().put(adyMH, time);
            }
            // The who codes mark the side: "0" home, "1" away, "2" draw.
            addOddsUtil(fz, adyMH, null, "0", matchesid, betType + 11, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_MC"))) {
            Float adyMC = Float.valueOf(js.getString("ior_MC"));
            if ("0".equals(isMix)) {
                oddsStorage.getA_capot_g().put(adyMC, time);
            }
            addOddsUtil(fz, adyMC, null, "1", matchesid, betType + 11, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_MN"))) {
            Float adyMN = Float.valueOf(js.getString("ior_MN"));
            if ("0".equals(isMix)) {
                oddsStorage.getA_capot_d().put(adyMN, time);
            }
            addOddsUtil(fz, adyMN, null, "2", matchesid, betType + 11, isMix, cDate);
        }
        time = oddsWaveSetting.get(String.valueOf(betType + 12)).getTime();
        // 全场让球
        String awho = js.getString("strong");
        if (awho != null) {
            // When strong is "H" the home side gets who 0 and the away side 1; for any other
            // non-null value they get 2 and 3. The ratio text is stored as the detail of both
            // rows.
            Integer isWho = "H".equals(awho) ? 0 : 2;
            String num = js.getString("ratio");
            Float rH = null, rC = null;
            // The plain price field is used when present and the P-prefixed field only as a
            // fallback.
            if (isNotNull(js.getString("ior_RH")) || isNotNull(js.getString("ior_PRH"))) {
                if (isNotNull(js.getString("ior_RH"))) {
                    rH = Float.valueOf(js.getString("ior_RH"));
                } else if (isNotNull(js.getString("ior_PRH"))) {
                    rH = Float.valueOf(js.getString("ior_PRH"));
                }
                addOddsUtil(fz, rH, num, isWho + "", matchesid, betType + 12, isMix, cDate);
            }
            if (isNotNull(js.getString("ior_RC")) || isNotNull(js.getString("ior_PRC"))) {
                if (isNotNull(js.getString("ior_RC"))) {
                    rC = Float.valueOf(js.getString("ior_RC"));
                } else if (isNotNull(js.getString("ior_PRC"))) {
                    rC = Float.valueOf(js.getString("ior_PRC"));
                }
                addOddsUtil(fz, rC, num, (isWho + 1) + "", matchesid, betType + 12, isMix, cDate);
            }
            // The pair enters OddsStorage only when both sides were read, after conversion by
            // GeTyOddsChg.change with the HKC plate; its H and C results fill the home and away
            // maps.
            if (rH != null && rC != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
                oddsStorage.getA_concede_h().put(change.getH(), time);
                oddsStorage.getA_concede_g().put(change.getC(), time);
            }
        }
        // 全场大小
        time = oddsWaveSetting.get(String.valueOf(betType + 13)).getTime();
        String adxNumO = js.getString("ratio_o");
        if (isNotNull(adxNumO)) {
            // The first character of each line text is dropped before storing, and a one-character
            // value becomes empty.
            adxNumO = adxNumO.substring(1, adxNumO.length());
        }
        String adxNumU = js.getString("ratio_u");
        if (isNotNull(adxNumU)) {
            adxNumU = adxNumU.substring(1, adxNumU.length());
        }
        Float oUH = null, oUC = null;
        // The OUC price is stored as side "0" with the ratio_o line, and the OUH price as side "1"
        // with the ratio_u line.
        if (isNotNull(js.getString("ior_OUC")) || isNotNull(js.getString("ior_POUC"))) {

            if (isNotNull(js.getString("ior_OUC"))) {
                oUH = Float.valueOf(js.getString("ior_OUC"));
            } else if (isNotNull(js.getString("ior_POUC"))) {
                oUH = Float.valueOf(js.getString("ior_POUC"));
            }
            if (matchesid.equals(3209899)) {
                System.out.println("====" + oUH);
            }
            addOddsUtil(fz, oUH, adxNumO, "0", matchesid, betType + 13, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_OUH")) || isNotNull(js.getString("ior_POUH"))) {

            if (isNotNull(js.getString("ior_OUH"))) {
                oUC = Float.valueOf(js.getString("ior_OUH"));
            } else if (isNotNull(js.getString("ior_POUH"))) {
                oUC = Float.valueOf(js.getString("ior_POUH"));
            }
            addOddsUtil(fz, oUC, adxNumU, "1", matchesid, betType + 13, isMix, cDate);
        }
        if (oUH != null && oUC != null) {
            GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, oUH, oUC);
            oddsStorage.getA_big().put(change.getH(), time);
            oddsStorage.getA_small().put(change.getC(), time);
        }
        time = oddsWaveSetting.get(String.valueOf(betType + 14)).getTime();
        // 全场单双
        Float odd = null, even = null;
        if (isNotNull(js.getString("ior_EOO")) || isNotNull(js.getString("ior_PEOO"))) {
            if (isNotNull(js.getString("ior_EOO"))) {
                odd = Float.valueOf(js.getString("ior_EOO"));
            } else if (isNotNull(js.getString("ior_PEOO"))) {
                odd = Float.valueOf(js.getString("ior_PEOO"));
            }
            addOddsUtil(fz, odd, null, "1", matchesid, betType + 14, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_EOE")) || isNotNull(js.getString("ior_PEOE"))) {
            if (isNotNull(js.getString("ior_EOE"))) {
                even = Float.valueOf(js.getString("ior_EOE"));
            } else if (isNotNull(js.getString("ior_PEOE"))) {
                even = Float.valueOf(js.getString("ior_PEOE"));
            }
            addOddsUtil(fz, even, null, "0", matchesid, betType + 14, isMix, cDate);
        }
        if (odd != null && even != null) {
            GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, odd, even);
            oddsStorage.getA_odd().put(change.getH(), time);
            oddsStorage.getA_even().put(change.getC(), time);
        }
        // 半场独赢
        time = oddsWaveSetting.get(String.valueOf(betType + 21)).getTime();
        // Half-time prices mirror the full-time handling with the 2x offsets and the U_ maps of
        // OddsStorage.
        if (isNotNull(js.getString("ior_HMH"))) {
            Float udyMH = Float.valueOf(js.getString("ior_HMH"));
            if ("0".equals(isMix)) {
                oddsStorage.getU_capot_h().put(udyMH, time);
            }
            addOddsUtil(fz, udyMH, null, "0", matchesid, betType + 21, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_HMC"))) {
            Float udyMC = Float.valueOf(js.getString("ior_HMC"));
            if ("0".equals(isMix)) {
                oddsStorage.getU_capot_g().put(udyMC, time);
            }
            addOddsUtil(fz, udyMC, null, "1", matchesid, betType + 21, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_HMN"))) {
            Float udyMN = Float.valueOf(js.getString("ior_HMN"));
            if ("0".equals(isMix)) {
                oddsStorage.getU_capot_d().put(udyMN, time);
            }
            addOddsUtil(fz, udyMN, null, "2", matchesid, betType + 21, isMix, cDate);
        }
        time = oddsWaveSetting.get(String.valueOf(betType + 22)).getTime();
        // 半场让球
        String uwho = js.getString("hstrong");
        // hstrong decides the half-time handicap sides the same way strong does for the full game.
        if (uwho != null) {
            Float hrH = null, hrC = null;
            Integer isWho = "H".equals(uwho) ? 0 : 2;
            String num = js.getString("hratio");
            if (isNotNull(js.getString("ior_HRH")) || isNotNull(js.getString("ior_HPRH"))) {
                if (isNotNull(js.getString("ior_HRH"))) {
                    hrH = Float.valueOf(js.getString("ior_HRH"));
                } else if (isNotNull(js.getString("ior_HPRH"))) {
                    hrH = Float.valueOf(js.getString("ior_HPRH"));
                }
                addOddsUtil(fz, hrH, num, isWho + "", matchesid, betType + 22, isMix, cDate);
            }
            if (isNotNull(js.getString("ior_HRC")) || isNotNull(js.getString("ior_HPRC"))) {
                if (isNotNull(js.getString("ior_HRC"))) {
                    hrC = Float.valueOf(js.getString("ior_HRC"));
                } else if (isNotNull(js.getString("ior_HPRC"))) {
                    hrC = Float.valueOf(js.getString("ior_HPRC"));
                }
                addOddsUtil(fz, hrC, num, (isWho + 1) + "", matchesid, betType + 22, isMix, cDate);
            }
            if (hrH != null && hrC != null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, hrH, hrC);
                oddsStorage.getU_concede_h().put(change.getH(), time);
                oddsStorage.getU_concede_g().put(change.getC(), time);
            }
        }
        // 半场大小
        time = oddsWaveSetting.get(String.valueOf(betType + 23)).getTime();
        String udxNumO = js.getString("hratio_o");
        if (isNotNull(udxNumO)) {
            udxNumO = udxNumO.substring(1, udxNumO.length());
        }
        String udxNumU = js.getString("hratio_u");
        if (isNotNull(udxNumU)) {
            udxNumU = udxNumU.substring(1, udxNumU.length());
        }
        Float hoUH = null, hoUC = null;
        if (isNotNull(js.getString("ior_HOUC")) || isNotNull(js.getString("ior_HPOUC"))) {
            if (isNotNull(js.getString("ior_HOUC"))) {
                hoUH = Float.valueOf(js.getString("ior_HOUC"));
            } else if (isNotNull(js.getString("ior_HPOUC"))) {
                hoUH = Float.valueOf(js.getString("ior_HPOUC"));
            }
            addOddsUtil(fz, hoUH, udxNumO, "0", matchesid, betType + 23, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_HOUH")) || isNotNull(js.getString("ior_HPOUH"))) {
            if (isNotNull(js.getString("ior_HOUH"))) {
                hoUC = Float.valueOf(js.getString("ior_HOUH"));
            } else if (isNotNull(js.getString("ior_HPOUH"))) {
                hoUC = Float.valueOf(js.getString("ior_HPOUH"));
            }
            addOddsUtil(fz, hoUC, udxNumU, "1", matchesid, betType + 23, isMix, cDate);
        }

        if (hoUH != null && hoUC != null) {
            GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, hoUH, hoUC);
            oddsStorage.getU_big().put(change.getH(), time);
            oddsStorage.getU_small().put(change.getC(), time);
        }
        // The rebuilt list replaces the stored list for this base and mix flag in one put.
        addOddsByMap(matchesid, betType, isMix, fz);

    }

    private void addCorrect(Integer matchesid, String isMix, JSONObject js, boolean isHalf, Date cDate) throws JSONException {

        // Correct-score codes use 3030000 for full time and 3040000 for half time. A home win and
        // its mirrored away win share an offset and detail name and differ only by who ("0" home,
        // "1" away); for example 2:1 and 1:2 both use base + 30 with "twooone". Draws and "other"
        // use who "2" with offsets 110 to 160.
        Integer betType = isHalf ? 3040000 : 3030000;
        addBetType(matchesid, betType, isMix);
        Vector<GeZqOdds> fz = getOddsStorage(matchesid, betType, isMix);
        if (isNotNull(js.getString("ior_H1C0"))) {
            // 1:0
            Float oneozeroH = Float.valueOf(js.getString("ior_H1C0"));
            addOddsUtil(fz, oneozeroH, "oneozero", "0", matchesid, betType + 10, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H2C0"))) { // 2:0
            Float twoozeroH = Float.valueOf(js.getString("ior_H2C0"));
            addOddsUtil(fz, twoozeroH, "twoozero", "0", matchesid, betType + 20, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H2C1"))) { // 2:1
            Float twooroneH = Float.valueOf(js.getString("ior_H2C1"));
            addOddsUtil(fz, twooroneH, "twooone", "0", matchesid, betType + 30, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H3C0"))) { // 3:0
            Float threeozeroH = Float.valueOf(js.getString("ior_H3C0"));
            addOddsUtil(fz, threeozeroH, "threeozero", "0", matchesid, betType + 40, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H3C1"))) { // 3:1
            Float threeooneH = Float.valueOf(js.getString("ior_H3C1"));
            addOddsUtil(fz, threeooneH, "threeoone", "0", matchesid, betType + 50, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H3C2"))) { // 3:2
            Float threeotwoH = Float.valueOf(js.getString("ior_H3C2"));
            addOddsUtil(fz, threeotwoH, "threeotwo", "0", matchesid, betType + 60, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H4C0"))) { // 4:0
            Float fourozeroH = Float.valueOf(js.getString("ior_H4C0"));
            addOddsUtil(fz, fourozeroH, "fourozero", "0", matchesid, betType + 70, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H4C1"))) { // 4:1
            Float fourooneH = Float.valueOf(js.getString("ior_H4C1"));
            addOddsUtil(fz, fourooneH, "fouroone", "0", matchesid, betType + 80, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H4C2"))) { // 4:2
            Float fourotwoH = Float.valueOf(js.getString("ior_H4C2"));
            addOddsUtil(fz, fourotwoH, "fourotwo", "0", matchesid, betType + 90, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H4C3"))) { // 4:3
            Float fourothreeH = Float.valueOf(js.getString("ior_H4C3"));
            addOddsUtil(fz, fourothreeH, "fourothree", "0", matchesid, betType + 100, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H0C1"))) { // 0:1
            Float oneozeroG = Float.valueOf(js.getString("ior_H0C1"));
            addOddsUtil(fz, oneozeroG, "oneozero", "1", matchesid, betType + 10, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H0C2"))) { // 0:2
            Float twoozeroG = Float.valueOf(js.getString("ior_H0C2"));
            addOddsUtil(fz, twoozeroG, "twoozero", "1", matchesid, betType + 20, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H1C2"))) { // 1:2
            Float twooroneG = Float.valueOf(js.getString("ior_H1C2"));
            addOddsUtil(fz, twooroneG, "twooone", "1", matchesid, betType + 30, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H0C3"))) { // 0:3
            Float threeozeroG = Float.valueOf(js.getString("ior_H0C3"));
            addOddsUtil(fz, threeozeroG, "threeozero", "1", matchesid, betType + 40, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H1C3"))) { // 1:3
            Float threeooneG = Float.valueOf(js.getString("ior_H1C3"));
            addOddsUtil(fz, threeooneG, "threeoone", "1", matchesid, betType + 50, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H2C3"))) { // 2:3
            Float threeotwoG = Float.valueOf(js.getString("ior_H2C3"));
            addOddsUtil(fz, threeotwoG, "threeotwo", "1", matchesid, betType + 60, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H0C4"))) { // 0:4
            Float fourozeroG = Float.valueOf(js.getString("ior_H0C4"));
            addOddsUtil(fz, fourozeroG, "fourozero", "1", matchesid, betType + 70, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H1C4"))) { // 1:4
            Float fourooneG = Float.valueOf(js.getString("ior_H1C4"));
            addOddsUtil(fz, fourooneG, "fouroone", "1", matchesid, betType + 80, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H2C4"))) { // 2:4
            Float fourotwoG = Float.valueOf(js.getString("ior_H2C4"));
            addOddsUtil(fz, fourotwoG, "fourotwo", "1", matchesid, betType + 90, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H3C4"))) { // 3:4
            Float fourothreeG = Float.valueOf(js.getString("ior_H3C4"));
            addOddsUtil(fz, fourothreeG, "fourothree", "1", matchesid, betType + 100, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H0C0"))) { // 0:0
            Float zeroozero = Float.valueOf(js.getString("ior_H0C0"));
            addOddsUtil(fz, zeroozero, "zeroozero", "2", matchesid, betType + 110, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H1C1"))) { // 1:1
            Float oneoone = Float.valueOf(js.getString("ior_H1C1"));
            addOddsUtil(fz, oneoone, "oneoone", "2", matchesid, betType + 120, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H2C2"))) { // 2:2
            Float twootwo = Float.valueOf(js.getString("ior_H2C2"));
            addOddsUtil(fz, twootwo, "twootwo", "2", matchesid, betType + 130, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H3C3"))) { // 3:3
            Float threeothree = Float.valueOf(js.getString("ior_H3C3"));
            addOddsUtil(fz, threeothree, "threeothree", "2", matchesid, betType + 140, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_H4C4"))) { // 4:4
            Float fourofour = Float.valueOf(js.getString("ior_H4C4"));
            addOddsUtil(fz, fourofour, "fourofour", "2", matchesid, betType + 150, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_OVH"))) { // other
            Float other = Float.valueOf(js.getString("ior_OVH"));
            addOddsUtil(fz, other, "other", "2", matchesid, betType + 160, isMix, cDate);
        }
        // All correct-score rows of this base go back to the cache as one list.
        addOddsByMap(matchesid, betType, isMix, fz);

    }

    private void addGoals(Integer matchesid, String isMix, JSONObject js, Date cDate) throws JSONException {
        // Total-goals rows use base 3050000 with offsets 10 to 40 for the four goal bands, all
        // with who "0".
        Integer betType = 3050000;
        addBetType(matchesid, betType, isMix);
        Vector<GeZqOdds> fz = getOddsStorage(matchesid, betType, isMix);
        if (isNotNull(js.getString("ior_T01"))) {
            // zerotoone
            Float zerotoone = Float.valueOf(js.getString("ior_T01"));
            addOddsUtil(fz, zerotoone, "zerotoone", "0", matchesid, betType + 10, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_T23"))) {
            // twotothree
            Float twotothree = Float.valueOf(js.getString("ior_T23"));
            addOddsUtil(fz, twotothree, "twotothree", "0", matchesid, betType + 20, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_T46"))) {
            // fourtosix
            Float fourtosix = Float.valueOf(js.getString("ior_T46"));
            addOddsUtil(fz, fourtosix, "fourtosix", "0", matchesid, betType + 30, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_OVER"))) {
            // sevenup
            Float sevenup = Float.valueOf(js.getString("ior_OVER"));
            addOddsUtil(fz, sevenup, "sevenup", "0", matchesid, betType + 40, isMix, cDate);
        }
        addOddsByMap(matchesid, betType, isMix, fz);
    }

    private void addHalfCheered(Integer matchesid, String isMix, JSONObject js, Date cDate) throws JSONException {
        // Half-time/full-time rows use base 3060000 with offsets 10 to 90 for the nine outcomes,
        // all with who "0".
        Integer betType = 3060000;
        addBetType(matchesid, betType, isMix);
        Vector<GeZqOdds> fz = getOddsStorage(matchesid, betType, isMix);
        if (isNotNull(js.getString("ior_FHH"))) { // hh
            Float hh = Float.valueOf(js.getString("ior_FHH"));
            addOddsUtil(fz, hh, "hh", "0", matchesid, betType + 10, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_FHN"))) { // hd
            Float hd = Float.valueOf(js.getString("ior_FHN"));
            addOddsUtil(fz, hd, "hd", "0", matchesid, betType + 20, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_FHC"))) { // hg
            Float hg = Float.valueOf(js.getString("ior_FHC"));
            addOddsUtil(fz, hg, "hg", "0", matchesid, betType + 30, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_FNH"))) { // dh
            Float dh = Float.valueOf(js.getString("ior_FNH"));
            addOddsUtil(fz, dh, "dh", "0", matchesid, betType + 40, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_FNN"))) { // dd
            Float dd = Float.valueOf(js.getString("ior_FNN"));
            addOddsUtil(fz, dd, "dd", "0", matchesid, betType + 50, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_FNC"))) { // dg
            Float dg = Float.valueOf(js.getString("ior_FNC"));
            addOddsUtil(fz, dg, "dg", "0", matchesid, betType + 60, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_FCH"))) { // gh
            Float gh = Float.valueOf(js.getString("ior_FCH"));
            addOddsUtil(fz, gh, "gh", "0", matchesid, betType + 70, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_FCN"))) { // gd
            Float gd = Float.valueOf(js.getString("ior_FCN"));
            addOddsUtil(fz, gd, "gd", "0", matchesid, betType + 80, isMix, cDate);
        }
        if (isNotNull(js.getString("ior_FCC"))) { // gg
            Float gg = Float.valueOf(js.getString("ior_FCC"));
            addOddsUtil(fz, gg, "gg", "0", matchesid, betType + 90, isMix, cDate);
        }
        addOddsByMap(matchesid, betType, isMix, fz);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Vector<GeZqOdds> getOddsStorage(Integer matchesid, Integer betType, String isMix) {
        // The stored list is read from allMatOdds under the match id and the key betType text plus
        // isMix; for example 3010000 and "0" give "30100000".
        Vector<GeZqOdds> odds = new Vector<GeZqOdds>();
        if (GeZqDataCache.allMatOdds.get(matchesid.toString()) != null) {
            odds = ((CcMapEx<String, Vector<GeZqOdds>>) GeZqDataCache.allMatOdds.get(matchesid.toString())).get(betType.toString() + isMix);
        }
        Vector<GeZqOdds> fz = new Vector<GeZqOdds>();
        // A match or key with no stored list yields an empty copy.
        if (odds != null) {
            for (GeZqOdds od : odds) {
                // 跳过本玩法下的旧赔率, 其余保留
                if ((od.getBetType() > betType && od.getBetType() < (betType + 10000)) && od.getIsMix().equals(isMix)) {
                    continue;
                }
                fz.add(od);
            }
        }
        // A new Vector is returned, so rows added by the caller do not reach the cache until
        // addOddsByMap stores it.
        return fz;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void addOddsByMap(Integer matchesid, Integer betType, String isMix, Vector<GeZqOdds> fz) {
        // The per-match map is created on first use, then the list is stored under the betType
        // plus isMix key, replacing any earlier list.
        if (GeZqDataCache.allMatOdds.get(matchesid.toString()) != null) {
            ((CcMapEx) GeZqDataCache.allMatOdds.get(matchesid.toString())).put(betType.toString() + isMix, fz);
        } else {
            GeZqDataCache.allMatOdds.put(matchesid.toString(), new CcMapEx<String, Vector<GeZqOdds>>());
            ((CcMapEx) GeZqDataCache.allMatOdds.get(matchesid.toString())).put(betType.toString() + isMix, fz);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void addBetType(Integer matId, Integer betType, String isMix) {
        // A fresh bet-type record is built on each call, so its create time is the time of the
        // latest collection.
        GeZqBetType type = new GeZqBetType();
        type.setBetType(betType);
        type.setMatchesDetailId(matId);
        type.setCreateTime(new Date(System.currentTimeMillis()));
        type.setIsMix(isMix);
        // The record is stored under the match id and the key betType plus isMix, replacing an
        // earlier one with the same key.
        if (GeZqDataCache.allMatType.get(matId.toString()) == null) {
            CcMapEx<String, GeZqBetType> hashmap = new CcMapEx<String, GeZqBetType>();
            hashmap.put(betType + isMix, type);
            GeZqDataCache.allMatType.put(matId.toString(), hashmap);
        } else {
            ((CcMapEx) GeZqDataCache.allMatType.get(matId.toString())).put(betType + isMix, type);
        }
    }

    private void addOddsUtil(List<GeZqOdds> list, Float odds, String name, String who, Integer matid, Integer betType, String isMix, Date cDate) {
        // Each call appends exactly one row; its fields are filled only when odds is non-null, and
        // the detail name only when name is non-null.
        GeZqOdds zqodds = new GeZqOdds();
        if (odds != null) {
            zqodds.setOdds(odds);
            zqodds.setBetType(betType);
            zqodds.setIsMix(isMix);
            zqodds.setMatchesId(matid);
            zqodds.setWhoOdds(who);
            if (name != null) {
                zqodds.setBetTypeDetail(name);
            }
            zqodds.setCreateDateTime(cDate);
        }
        list.add(zqodds);
    }

    /**
     * 判断数据是否不为空
     * 
     * @param obj
     *            数据值
     * @return boolean
     */
    private boolean isNotNull(Object obj) {
        // Works on the value's text, so JSON objects and numbers are accepted; null, empty text
        // and the literal "null" count as empty, while whitespace counts as a value.
        if (null == obj || "".equals(obj.toString()) || obj.toString().length() <= 0 || "null".equals(obj.toString())) {
            return false;
        }
        return true;
    }

    private void putCacheData(CcMapEx<String, CcMapEx<String, GeFootball>> data, GeFootball matche) {
        // The league's inner map is fetched through CcMapEx.get with a Callable that builds an
        // empty CcMapEx for that lookup, and the match is put into it under its id.
        data.get(matche.getLeagueId().toString(), new Callable<CcMapEx<String, GeFootball>>() {
            @Override
            public CcMapEx<String, GeFootball> call() {
                return new CcMapEx<String, GeFootball>();
            }
        }).put(matche.getId().toString(), matche);

    }

}
