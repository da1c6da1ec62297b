/*
 * Serves sports match lists out of the central cache. Each query builds a ParamEnvelope from the
 * request's MatchesVo and passes it to the DataProcessor. Matches are appended to the caller's
 * list, which is then changed in place: matches from leagues at or above the risk threshold are
 * dropped, extra football plays are attached, and entries sharing an onlykey are merged for the
 * "m" query. The computed page count is written back to the MatchesVo. Favorite lookup, start-date
 * filtering, sorting and an odds-expiry check use the same cache tools.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.soul.commons.cache.CacheKey;
import org.soul.commons.lang.DateTool;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.font.ParamEnvelope;
import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.dw.sportbox.cache.tools.DataKeysTool;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.TerminalEnum;
import so.wwb.sportbox.model.cache.data.CacheDataBean;
import so.wwb.sportbox.model.cache.data.CacheResult;
import so.wwb.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.model.common.enums.SportGamePlayEnum;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;
import so.wwb.sportbox.model.merchant.cache.GeBaseDataCache;
import so.wwb.sportbox.utils.DataProcessor;

/**
 * 业务处理类父类
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractBusinessService<T extends SportsVo,O extends GeBaseDataCache> {

    @Autowired
    private CentraCacheTool centraCacheTool;
    @Autowired
    private DataProcessor dataProcessor;

    /**
     * For "future", a match is kept when it starts at or after midnight of today plus eight days;
     * a match at exactly that instant is kept because the test is >=. For any other value, the
     * match's start date is formatted as yyyy-MM-dd and compared as text, so the value "2" matches
     * nothing.
     */
    public List<T> getMatByStratTime2(List<T> data, String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        List<T> res = new ArrayList<>();
        for (T mat : data) {
            if ("future".equals(time)) {
                Calendar currentDate = Calendar.getInstance();
                currentDate.set(Calendar.HOUR_OF_DAY, 0); //把当前时间置为该天起始时间
                currentDate.set(Calendar.MINUTE, 0);
                currentDate.set(Calendar.SECOND, 0);
                Date future = DateTool.addDays(currentDate.getTime(), 8);//将起始时间加上8天
                if (mat.getStartTime().compareTo(future) >= 0) {
                    res.add(mat);
                }
                // Skips the date-text comparison, so the "future" value is never treated as a
                // literal date.
                continue;
            }
            if (sf.format(mat.getStartTime()).equals(time)) {
                res.add(mat);
            }
        }
        return res;
    }

    /**
     * Mobile requests read every cached page and merge them. Other terminals read only
     * vo.getPageNo(). The filters and football extras then run on the merged list.
     */
    public void queryMatches(MatchesVo vo, List<T> results) {
        ParamEnvelope paramEnvelope;
        if (TerminalEnum.MOBILE == vo.getTerminalEnum()) {
            paramEnvelope = new ParamEnvelope(vo.getType(), vo.getGameRegionEnum().getCode(), vo.getStartTime(), vo.getLsids(), vo.getSpecial(), 1);
            // The envelope built for page 1 is used only to derive the game, region and data-type
            // parts of the page-count key.
            Integer maxPage = (Integer) centraCacheTool.getT("PAGE_KEY", DataKeysTool.BALL_CACHE_KEY_PAGE(paramEnvelope.getGameEnum(), paramEnvelope.getRegionEnum(), paramEnvelope.getDataTypeEnum()));
            // If no page count is cached, or it is 0, nothing is fetched and the page size is left
            // as it was.
            if (maxPage != null && maxPage != 0) {
                for (int i = 1; i <= maxPage; i++) {
                    // A new envelope is built for each page because the page number is a
                    // constructor argument. For example, maxPage 3 gives three fetches, for pages
                    // 1, 2 and 3.
                    paramEnvelope = new ParamEnvelope(vo.getType(), vo.getGameRegionEnum().getCode(), vo.getStartTime(), vo.getLsids(), vo.getSpecial(), i);
                    CacheResult cacheResult = dataProcessor.getCacheData(paramEnvelope);
                    for (CacheDataBean bean : cacheResult.getList()) {
                        results.addAll(bean.getList());
                    }
                }

                vo.setPageSize(maxPage);
            }
        } else {
            paramEnvelope = new ParamEnvelope(vo.getType(), vo.getGameRegionEnum().getCode(), vo.getStartTime(), vo.getLsids(), vo.getSpecial(), vo.getPageNo());
            CacheResult cacheResult = dataProcessor.getCacheData(paramEnvelope);
            for (CacheDataBean bean : cacheResult.getList()) {
                if (!"m-league".equals(vo.getSpecial())) {

                }
                results.addAll(bean.getList());
            }
            // When the request filters by league ids or by start time, the result is reported as a
            // single page. Otherwise the cache's own page count is used.
            if (
                    (null != vo.getLsids() && !"".equals(vo.getLsids()))
                            || (null != vo.getStartTime() && !"".equals(vo.getStartTime()))) {
                vo.setPageSize(1);
            } else {
                vo.setPageSize(cacheResult.getMaxPage());
            }
        }

        // The risk filter runs before the football extras and the deduplication, so removed
        // matches never receive extra plays.
        filterLeagueSeal(vo.getLottery(), results);

        //足球需要获取更多
        if ((vo.getDataRegionTypeEnum() == DataRegionTypeEnum.MORNING_SIMPLEX
                || vo.getDataRegionTypeEnum() == DataRegionTypeEnum.TODAY_SIMPLEX) && vo.getLottery().toString().equals(SportGameEnum.FOOTBALL.getCode())) {
            getFootballMore(vo, results);
        }
        // This reads the special key from whichever envelope was built last; every branch copies
        // it from vo.getSpecial().
        removeOnlyKeyForMatches(paramEnvelope.getSpecial(), results);

    }

    /**
     * 球开赛赛事列表移除OnlyKey重复数据
     */
    private void removeOnlyKeyForMatches(String type, List<T> results) {
        List<T> repeatOnlyKey;
        Map<String, T> map;

        // Only the "m" query is deduplicated. For any other special key the list is returned
        // untouched.
        if ("m".equals(type)) {
            repeatOnlyKey = new ArrayList<>();
            map = new HashMap<>();
            for (T t : results
                    ) {
                // The first match seen for each onlykey goes into the map, and every later one
                // goes into the repeat list.
                if (map.containsKey(t.getOnlykey())) {
                    repeatOnlyKey.add(t);
                } else {
                    map.put(t.getOnlykey(), t);
                }
            }
            // Without duplicates the list keeps its original order. With duplicates it is rebuilt
            // in HashMap key order, so the earlier ordering is lost.
            if (repeatOnlyKey.size() > 0) {
                results.clear();
                for (T aRepeatOnlyKey : repeatOnlyKey) {
                    // Keeps the lowest matCode for each onlykey. For codes 5, 3 and 7 under one
                    // key, the map starts with 5, is replaced by 3 (because 5 > 3), and keeps 3
                    // against 7.
                    if (map.get(aRepeatOnlyKey.getOnlykey()).getMatCode() > aRepeatOnlyKey.getMatCode()) {
                        map.remove(aRepeatOnlyKey.getOnlykey());
                        map.put(aRepeatOnlyKey.getOnlykey(), aRepeatOnlyKey);
                    }
                }

                for (String Onlykey : map.keySet()
                        ) {
                    results.add(map.get(Onlykey));
                }
            }

        }

    }


    /**
     * Drops matches whose league risk rank is at or above the RISK_MAX_RANK system parameter. For
     * example, with a threshold of "3", rank "3" is removed and rank "2" is kept. Matches with no
     * league entry or no rank are kept.
     */
    private void filterLeagueSeal(Integer type, List<T> results) {

        Map<String, TyLeague> tyLeagues = CacheBase.getTyLeague(type);
        String sysParam = ParamTool.getSysParam(BossParamEnum.RISK_MAX_RANK).getParamValue();
        Iterator<T> iterator = results.iterator();
        while (iterator.hasNext()) {
            T mat = iterator.next();
            TyLeague league = tyLeagues.get(String.valueOf(mat.getLeagueId()));
            if (null != league && null != league.getRiskRank() && Integer.valueOf(league.getRiskRank()) >= Integer.valueOf(sysParam)) {
                // The iterator's remove is used so that elements can be deleted while the list is
                // being traversed without a ConcurrentModificationException.
                iterator.remove();
            }
        }
    }


    /**
     * Reads a single page for one onlykey and applies the same page-size rule and football extras
     * as queryMatches. It does not run the risk filter or the onlykey deduplication.
     */
    protected void queryMatchesByOnlyKey(MatchesVo vo, List<T> results, String onlykey) {
        ParamEnvelope paramEnvelope = new ParamEnvelope(vo.getType(), vo.getGameRegionEnum().getCode(), vo.getStartTime(), vo.getLsids(), vo.getSpecial(), vo.getPageNo());
        CacheResult cacheResult = dataProcessor.getCacheDataByOnlyKey(paramEnvelope, onlykey);
        for (CacheDataBean bean : cacheResult.getList()) {
            results.addAll(bean.getList());
        }
        if (
                (null != vo.getLsids() && !"".equals(vo.getLsids()))
                        || (null != vo.getStartTime() && !"".equals(vo.getStartTime()))) {
            vo.setPageSize(1);
        } else {
            vo.setPageSize(cacheResult.getMaxPage());
        }

        //足球需要获取更多
        if ((vo.getDataRegionTypeEnum() == DataRegionTypeEnum.MORNING_SIMPLEX
                || vo.getDataRegionTypeEnum() == DataRegionTypeEnum.TODAY_SIMPLEX) && vo.getLottery().toString().equals(SportGameEnum.FOOTBALL.getCode())) {
            getFootballMore(vo, results);
        }

    }

    /**
     * Clears the odds storage on every element in place.
     */
    protected void delDateForOddsStorage(List<T> data) {
        for (SportsVo vo : data) {
            vo.setOddsStorage(null);
        }
    }

    /**
     * 获取足球其他玩法
     * 比分、半场比分、半全场、总入球
     */
    private void getFootballMore(MatchesVo vo, List<T> results) {
        // An unchecked cast: the caller reaches this only when the lottery code is football. The
        // elements are the caller's own objects, so the setters below change the results list
        // directly.
        List<GeFootball> footballs = (List<GeFootball>) (List) results;
        List<GeFootball> footballBD = getFootballCorrect(vo);
        List<GeFootball> footballSBBD = getFootballHalfCorrect(vo);
        List<GeFootball> footballBQC = getFootballHalfDouble(vo);
        List<GeFootball> footballZRQ = getFootballTotalGoals(vo);
        setFootballMore(footballs, footballBD, SportGamePlayEnum.FOOTBALL_CORRECT.getCode());
        setFootballMore(footballs, footballBQC, SportGamePlayEnum.FOOTBALL_HALF_DOUBLE.getCode());
        setFootballMore(footballs, footballZRQ, SportGamePlayEnum.FOOTBALL_TOTAL_GOALS.getCode());
        // Half-time correct score is joined on team and league fields rather than on the detail
        // id, so it is handled by a separate method.
        setFootballHalfCorrect(footballs, footballSBBD);
    }

    /**
     * A half-time row attaches to a base match when all of these hold: the league ids are equal,
     * both team names begin with the base names, its matCode is higher, and the matchesId values
     * are equal. The counter rises once for each row that is joined.
     */
    private void setFootballHalfCorrect(List<GeFootball> footballs, List<GeFootball> footballSBBD) {
        for (GeFootball data : footballs) {
            if (data.getMore() == null) {
                data.setMore(0);
            }
            for (GeFootball football : footballSBBD) {
                if (data.getLeagueId().toString().equals(football.getLeagueId().toString())
                        && football.getHteam().startsWith(data.getHteam())
                        && football.getGteam().startsWith(data.getGteam())
                        && football.getMatCode().intValue() > data.getMatCode().intValue()
                        && football.getMatchesId().toString().equals(data.getMatchesId().toString())
                        ) {
                    data.setFootballHalfCorrect(football.getFootballHalfCorrect());
                    data.setMore(data.getMore() + 1);
                }
            }
        }
    }

    /**
     * Rows are joined on equal matchesDetailId text, and the type code chooses which play field is
     * copied. Together with the half-time join, "more" counts the attached rows. For example, a
     * match found in both the correct-score and total-goals lists ends with more = 2.
     */
    private void setFootballMore(List<GeFootball> footballs, List<GeFootball> footballMore, String type) {
        for (GeFootball data : footballs) {
            if (data.getMore() == null) {
                data.setMore(0);
            }
            for (GeFootball football : footballMore) {
                if (data.getMatchesDetailId().toString().equals(football.getMatchesDetailId().toString())) {
                    if (type.equals(SportGamePlayEnum.FOOTBALL_CORRECT.getCode())) {
                        data.setFootballCorrect(football.getFootballCorrect());
                        data.setMore(data.getMore() + 1);
                    } else if (type.equals(SportGamePlayEnum.FOOTBALL_HALF_DOUBLE.getCode())) {
                        data.setFootballHta(football.getFootballHta());
                        data.setMore(data.getMore() + 1);
                    } else if (type.equals(SportGamePlayEnum.FOOTBALL_TOTAL_GOALS.getCode())) {
                        data.setFootballGoals(football.getFootballGoals());
                        data.setMore(data.getMore() + 1);
                    }
                }
            }
        }
    }

    private List<GeFootball> getFootballCorrect(MatchesVo vo) {
        List<GeFootball> footballBD = new ArrayList<>();
        // Only page 1 of the correct-score cache is read. The play code replaces vo.getType(), and
        // the other filters from the request are kept.
        ParamEnvelope paramEnvelope = new ParamEnvelope(SportGamePlayEnum.FOOTBALL_CORRECT.getCode(), vo.getGameRegionEnum().getCode(), vo.getStartTime(), vo.getLsids(), vo.getSpecial(), 1);
        CacheResult cacheResult = dataProcessor.getCacheData(paramEnvelope);
        for (CacheDataBean bean : cacheResult.getList()) {
            footballBD.addAll(bean.getList());
        }
        return footballBD;
    }

    private List<GeFootball> getFootballHalfCorrect(MatchesVo vo) {
        List<GeFootball> footballSBBD = new ArrayList<>();
        // As with correct score, only page 1 of the half-time correct-score data is read.
        ParamEnvelope paramEnvelope = new ParamEnvelope(SportGamePlayEnum.FOOTBALL_HALF_CORRECT.getCode(), vo.getGameRegionEnum().getCode(), vo.getStartTime(), vo.getLsids(), vo.getSpecial(), 1);
        CacheResult cacheResult = dataProcessor.getCacheData(paramEnvelope);
        for (CacheDataBean bean : cacheResult.getList()) {
            footballSBBD.addAll(bean.getList());
        }
        return footballSBBD;
    }

    private List<GeFootball> getFootballHalfDouble(MatchesVo vo) {
        List<GeFootball> footballBQC = new ArrayList<>();
        // Only page 1 of the half-time/full-time data is read.
        ParamEnvelope paramEnvelope = new ParamEnvelope(SportGamePlayEnum.FOOTBALL_HALF_DOUBLE.getCode(), vo.getGameRegionEnum().getCode(), vo.getStartTime(), vo.getLsids(), vo.getSpecial(), 1);
        CacheResult cacheResult = dataProcessor.getCacheData(paramEnvelope);
        for (CacheDataBean bean : cacheResult.getList()) {
            footballBQC.addAll(bean.getList());
        }
        return footballBQC;
    }

    private List<GeFootball> getFootballTotalGoals(MatchesVo vo) {
        List<GeFootball> footballZRQ = new ArrayList<>();
        // Only page 1 of the total-goals data is read.
        ParamEnvelope paramEnvelope = new ParamEnvelope(SportGamePlayEnum.FOOTBALL_TOTAL_GOALS.getCode(), vo.getGameRegionEnum().getCode(), vo.getStartTime(), vo.getLsids(), vo.getSpecial(), 1);
        CacheResult cacheResult = dataProcessor.getCacheData(paramEnvelope);
        for (CacheDataBean bean : cacheResult.getList()) {
            footballZRQ.addAll(bean.getList());
        }
        return footballZRQ;
    }

    /**
     * 判断盘口是否过期
     *
     * @param createTime 盘口创建时间
     * @param gameRegion 数据分区
     * @return 盘口是否过期：true-过期，false-有效
     */
    protected boolean checkOddsTimeOut(Date createTime, GameRegionEnum gameRegion) {
        // A missing region is treated as live.
        if (gameRegion == null) {
            gameRegion = GameRegionEnum.LIVE;
        }

        Integer validSecond = null;
        // Each region reads its own validity period, in seconds, from the system parameters.
        switch (gameRegion) {
            case LIVE:
                validSecond = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_VALID_TIME_LIVE).getParamValue());
                break;
            case TODAY:
                validSecond = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_VALID_TIME_TODAY).getParamValue());
                break;
            case FUTURE:
                validSecond = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.SETTING_ODDS_VALID_TIME_FUTURE).getParamValue());
                break;
            default:
                break;
        }

        // A period of 0 means odds never expire. Otherwise, with 30 seconds and odds created 31
        // seconds ago, 31000 > 30000, so the odds count as expired.
        if (validSecond != 0 && System.currentTimeMillis() - createTime.getTime() > validSecond * 1000) {
            return true;
        }

        return false;
    }

    /**
     * 收藏赛事查询接口
     */
    public List<T> favorite(MatchesVo vo) {
        // The cache key is built from the lottery, a play code ("0" live, "1" today, "2"
        // otherwise), the data region type, the padded page and "0". Its "F" entry maps each
        // league to a map of its matches.
        String lottery = String.valueOf(vo.getLottery());
        String play;
        switch (vo.getGameRegionEnum()) {
            case LIVE:
                play = "0";
                break;
            case TODAY:
                play = "1";
                break;
            default:
                play = "2";
        }
        String page = String.valueOf(vo.getPageNo());
        String type = vo.getDataRegionTypeEnum().getCode();

        CcMapEx<String, CcMapEx<String, T>> fmap = (CcMapEx<String, CcMapEx<String, T>>) centraCacheTool.
                get(CacheKey.getCacheKey(lottery, play, type, CentraCacheTool.fillPage(page), "0")).get("F");
        // Each requested match key is looked up in every league map, so a key repeated in the
        // request yields repeated results.
        List<String> list = Arrays.asList(vo.getMatches().split(","));
        List<T> result = new ArrayList<T>();
        for (Iterator<String> it = fmap.keySet().iterator(); it.hasNext(); ) {
            String next = it.next();
            CcMapEx<String, T> cMapEx = fmap.get(next);
            for (String str : list) {
                if (cMapEx.get(str) != null) {
                    result.add(cMapEx.get(str));
                }
            }
        }
        vo.setPageSize(1);
        sortList(result);
        return result;
    }

    /**
     * A hook that getListByMap uses to decide whether a match is listed. Here every match passes,
     * and subclasses may override it.
     */
    protected boolean isTeamShow(T mat) {
        return true;
    }

    /**
     * 排序
     */
    protected void sortList(List<T> entity) {
        //先按 epage 升序，相同时按 order 升序
        entity.sort((t1, t2) -> {
            // Sorts by epage ascending and then by order ascending. For example, two matches on
            // epage 1 with orders 2 and 1 end up as order 1 first.
            int flag = t1.getEpage().compareTo(t2.getEpage());
            if (flag == 0) {
                return t1.getOrder().compareTo(t2.getOrder());
            } else {
                return flag;
            }
        });
    }

    /**
     * 赛事缓存信息
     *
     * @param leas     前端联赛传参
     * @param leaKeySet 总联赛集合
     * @param special  赛事查询特殊key
     * @param ccMapEx  赛事总缓存集合
     * @param results  返回结果
     */
    public void fetchMatchsCache(String[] leas, List<String> leaKeySet, String special, CcMapEx<String, CcMapEx<String, T>> ccMapEx, List<T> results) {
        // A non-null league array takes precedence, even when empty. An empty array fetches
        // nothing rather than falling back to the full league set.
        if (leas != null) {
            fetchMatchsCache(Arrays.asList(leas), special, ccMapEx, results);
        } else {
            fetchMatchsCache(leaKeySet, special, ccMapEx, results);
        }
    }

    /**
     * 赛事缓存信息
     *
     * @param keys     联赛键集合
     * @param special  赛事查询特殊key
     * @param ccMapEx  赛事总缓存集合
     * @param results  返回结果
     */
    private void fetchMatchsCache(List<String> keys, String special, CcMapEx<String, CcMapEx<String, T>> ccMapEx, List<T> results) {
        for (String key : keys) {
            //独立赛事m 特殊查询
            if ("m".equals(special)) {
                // For "m", the matches for each league come from an onlykey-based lookup. A null
                // result adds nothing.
                Map<String, T> map = GeBaseDataCache.getOnlykeyMatByLeague(ccMapEx, key);
                if (map != null) {
                    results.addAll(map.values());
                }
            } else {
                // A league key absent from the cache yields an empty list, because getListByMap
                // accepts null.
                results.addAll(getListByMap(ccMapEx.get(key)));
            }
        }
    }


    /**
     * Builds a list of the matches that pass isTeamShow. For non-football matches, it copies the
     * home and guest scores from the entry that GeBaseDataCache returns for the same onlykey,
     * setting them on the element taken from the map.
     */
    public List<T> getListByMap(CcMapEx<String, T> map) {
        List<T> list = new ArrayList();
        if (map != null) {
            for (T mat : map.values()) {
                if (isTeamShow(mat)) {
                    if (!(mat instanceof GeFootball)) {
                        T matByOnlykey = GeBaseDataCache.getMatByOnlykey(map, mat.getOnlykey());
                        mat.setHscore(matByOnlykey.getHscore());
                        mat.setGscore(matByOnlykey.getGscore());
                    }
                    list.add(mat);
                }
            }
        }
        return list;
    }
}
