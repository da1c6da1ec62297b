/*
 * Reads sports match data and summary counts from a central cache and turns them into result
 * objects for callers. getMatchSum follows a pointer entry to the current header map and copies
 * per-sport counts for the live, today and morning regions. getCacheData and getCacheDataByOnlyKey
 * first resolve a set of data cache keys (by date, by page or by league membership). They then
 * load each keyed map, pull matches out of its "F" entry league by league, and keep those that
 * pass the date rules. Resolving league keys also stores them on the ParamEnvelope, and the data
 * loops use them as a filter, so key resolution has to run before the loop.
 */
package so.wwb.sportbox.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.soul.commons.cache.CacheKey;
import org.soul.commons.lang.DateTool;
import org.soul.commons.lang.string.StringTool;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.font.ParamEnvelope;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.cache.model.hg.title.HeaderEnvelope;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.dw.sportbox.cache.tools.DataKeysTool;
import so.wwb.sportbox.model.cache.data.CacheDataBean;
import so.wwb.sportbox.model.cache.data.CacheResult;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesSumVo;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;
import so.wwb.sportbox.model.merchant.cache.GeBaseDataCache;

/**
 *查询处理类
 */
public class DataProcessor<T extends SportsVo, O extends GeBaseDataCache> {
    /**
     * Injected cache client; every cache read in the class goes through it, so it must be injected
     * before any method is called.
     */
    @Autowired
    private CentraCacheTool centraCacheTool;
    private static final int FUTURE_KEY_PAGE = 3;

    /**
     * Returns an empty MatchesSumVo when the pointer entry is missing; when the pointer exists but
     * its map is missing or empty, only countTime is set.
     */
    public MatchesSumVo getMatchSum() {
        MatchesSumVo matSum = new MatchesSumVo();
        String pkey = DataKeysTool.getHeaderKeyPoint();
        //获取当前使用key和数据更新时间
        String value = (String) centraCacheTool.getT(pkey);
        if (value == null) {
            return matSum;
        }
        //更新时间
        int index = value.lastIndexOf(":");
        String time = value.substring(index + 1);
        //获取当前使用key
        String key = value.substring(0, index);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(new Long(time));
        matSum.countTime = calendar.getTime();

        // The map is keyed by region code; each region that is present fills nine per-sport
        // fields, and a missing region leaves its fields at the MatchesSumVo defaults.
        Map<String, HeaderEnvelope> map = (Map) centraCacheTool.getT(key);
        if (map == null || map.size() == 0) {
            return matSum;
        }
        HeaderEnvelope envelope = map.get(SportRegionEnum.LIVE.getCode());
        if (envelope != null) {
            matSum.setFt_re(envelope.getFootball());
            matSum.setBk_re(envelope.getBasketball());
            matSum.setBm_re(envelope.getBadminton());
            matSum.setBs_re(envelope.getBaseball());
            matSum.setTt_re(envelope.getTableTennis());
            matSum.setVb_re(envelope.getVolleyball());
            matSum.setOp_re(envelope.getOther());
            matSum.setTn_re(envelope.getTennis());
            matSum.setSk_re(envelope.getSnooker());
        }
        envelope = map.get(SportRegionEnum.TODAY.getCode());
        if (envelope != null) {
            matSum.setFt_today(envelope.getFootball());
            matSum.setBk_today(envelope.getBasketball());
            matSum.setBm_today(envelope.getBadminton());
            matSum.setBs_today(envelope.getBaseball());
            matSum.setTt_today(envelope.getTableTennis());
            matSum.setVb_today(envelope.getVolleyball());
            matSum.setOp_today(envelope.getOther());
            matSum.setTn_today(envelope.getTennis());
            matSum.setSk_today(envelope.getSnooker());
        }
        envelope = map.get(SportRegionEnum.MORNING.getCode());
        if (envelope != null) {
            matSum.setFt_morning(envelope.getFootball());
            matSum.setBk_morning(envelope.getBasketball());
            matSum.setBm_morning(envelope.getBadminton());
            matSum.setBs_morning(envelope.getBaseball());
            matSum.setTt_morning(envelope.getTableTennis());
            matSum.setVb_morning(envelope.getVolleyball());
            matSum.setOp_morning(envelope.getOther());
            matSum.setTn_morning(envelope.getTennis());
            matSum.setSk_morning(envelope.getSnooker());
        }
        return matSum;
    }

    /**
     * Collects league ids from the league cache entries for the param's game, region, data type,
     * today and source. Each returned string can hold several comma-separated entries, and the id
     * is the part after the last colon, e.g. "x:y:12,x:y:7" yields "12" and "7". The result is
     * deduplicated and sorted as strings, so "12" comes before "7".
     */
    private List<String> getLeagueId(ParamEnvelope paramEnvelope) {
        Set<String> keys = centraCacheTool.getLeagueCacheKey(getLeagueCacheKey(paramEnvelope));
        Set<String> leagueList = new TreeSet<String>();
        for (String str : keys) {
            leagueList.addAll(Arrays.asList(str.split(",")));
        }
        List<String> leagues = new ArrayList<>();
        for (String key : leagueList) {
            String[] _keys = key.split(":");
            leagues.add(_keys[_keys.length - 1]);
        }
        return new ArrayList<>(new TreeSet<String>(leagues));
    }

    private String getLeagueCacheKey(ParamEnvelope param) {
        // Today's date in yyMMdd is part of the key, so the lookup is scoped to the current day;
        // source is added only when non-empty, otherwise that segment is an empty string.
        String nowdate = DateTool.currentDate("yyMMdd");
        String date = "";
        if (null != param.getSource() && !"".equals(param.getSource())) {
            date = param.getSource();
        }
        return CacheKey.getCacheKey(new String[]{"LEAGUE", param.getGameEnum().getCode(),
                param.getRegionEnum().getCode(), param.getDataTypeEnum().getCode(), nowdate, date});
    }

    /**
     * 根据参数获取所有key
     */
    private Set<String> getKeys(ParamEnvelope param) {
        // For future data, the date pattern keys are topped up with keys for pages that PAGE_KEY
        // reports but that are not yet in the set.
        if (param.isFuture()) {
            String keyPattern = DataKeysTool.getKeyPatternByDate(param.getGameEnum(), param.getRegionEnum(), param.getDataTypeEnum(), param.getSource());

            Integer keysMaxPage = 0;
            String endString = "";
            Set<String> keys = (Set<String>) centraCacheTool.getT(keyPattern);
            Integer maxPage = (Integer) centraCacheTool.getT("PAGE_KEY",DataKeysTool.BALL_CACHE_KEY_PAGE(param.getGameEnum(), param.getRegionEnum(), param.getDataTypeEnum()));
            if (keys != null && keys.size() > 0) {
                for (String key : keys) {
                    endString = key;
                    String[] _key = key.split(":");
                    // The fourth colon-separated segment is read as the page number and the
                    // highest one is kept; endString ends as the last key iterated and serves as
                    // the template below.
                    Integer keyPage = Integer.valueOf(_key[3]);
                    if (keysMaxPage < keyPage) {
                        keysMaxPage = keyPage;
                    }
                }
            }

            if (!"".equals(endString) && maxPage != null) {
                StringBuffer sb = new StringBuffer(endString);
                // Missing pages are written into characters 8 and 9 of the template as two digits,
                // e.g. keysMaxPage 2 and maxPage 4 add keys with "03" and "04" there. With no keys
                // or no maxPage nothing is added, and a null set is returned as it came from the
                // cache.
                for (int i = 1; i <= maxPage - keysMaxPage; i++) {
                    String pageStr = keysMaxPage + i < 10 ? "0" + String.valueOf(keysMaxPage + i) : String.valueOf(keysMaxPage + i);
                    sb = sb.replace(8, 10, pageStr);
                    keys.add(sb.toString());
                }
            }
            return keys;
        } else {
            String keyPattern = DataKeysTool.getKeyPatternByDate(param.getGameEnum(), param.getRegionEnum(), param.getDataTypeEnum(), param.getSource());
            // Non-future requests return whatever set the date pattern yields, which may be null.
            Set<String> keys = (Set<String>) centraCacheTool.getT(keyPattern);
            return keys;
        }
    }


    /**
     * 根据参数，获得指定联赛的所有key
     */
    private Set<String> getKeys(String leagueKeyPattern, String filterLeagues) {
        // An empty filter or an empty league index gives an empty set. The index maps each data
        // key to the set of league ids it holds, and a key is kept when it holds any requested id.
        // The LinkedHashSet stores a key once even when several leagues match it, in map iteration
        // order.
        if (StringTool.isEmpty(filterLeagues)) {
            return new LinkedHashSet<>();
        }
        Map<String, Serializable> values = centraCacheTool.get(leagueKeyPattern);
        if (values == null || values.size() == 0) {
            return new LinkedHashSet<>();
        }
        String[] leagues = filterLeagues.split(",");
        Set<String> list = new LinkedHashSet<>();
        for (String key : values.keySet()) {
            Set<String> keys = (HashSet<String>) values.get(key);
            for (String le : leagues) {
                if (keys.contains(le)) {
                    list.add(key);
                }
            }
        }
        return list;
    }

    /**
     * 根据参数，获得所有的key
     */
    private Set<String> getAllDataKey(ParamEnvelope param) {
        // A non-empty source takes precedence: date-based keys are used even when leagues are set,
        // and leagueKeys is not updated on this path.
        if (StringTool.isNotEmpty(param.getSource())) {
            return getKeys(param);
        }
        if (StringTool.isEmpty(param.getLeagues())) {
            // Without leagues, the page number selects one key through the pattern, and
            // noPrefixKeys expands it into the data keys; an empty set is returned when either
            // step finds nothing.
            String keyPattern = DataKeysTool.BALL_CACHE_KEY(param.getGameEnum(), param.getRegionEnum(), param.getDataTypeEnum(), param.getPageNo().toString());
            String key = (String) centraCacheTool.getKeyByPattern(keyPattern);

            if (key == null) {
                return new HashSet<>();
            }

            Set<String> keys = centraCacheTool.noPrefixKeys(key, false);
            if (keys != null && keys.size() > 0) {
                return keys;
            }
            return new HashSet<>();
        } else {
            String leagueKeyPattern = DataKeysTool.getLeagueKeyPattern(param.getGameEnum(), param.getRegionEnum(), param.getDataTypeEnum());
            Set<String> leaguesKeys = getKeys(leagueKeyPattern, param.getLeagues());
            // The chosen keys are stored on param so the data loop skips any other key; when no
            // league matches, the set is empty and no data is returned.
            param.setLeagueKeys(leaguesKeys);
            return leaguesKeys;
        }
    }

    /**
     * 根据指标获取数据
     */
    public CacheResult getCacheData(ParamEnvelope param) {
        // The result always carries a list, possibly empty, and maxPage defaults to 1 when
        // PAGE_KEY holds nothing.
        CacheResult cacheResult = new CacheResult();
        List<CacheDataBean> dataBeanList = new ArrayList<>();
        cacheResult.setList(dataBeanList);
        Integer maxPage = (Integer) centraCacheTool.getT("PAGE_KEY",DataKeysTool.BALL_CACHE_KEY_PAGE(param.getGameEnum(), param.getRegionEnum(), param.getDataTypeEnum()));
        cacheResult.setMaxPage(maxPage == null ? 1 : maxPage);
        // League ids are loaded so they can serve as the default league list for fetchMatchsCache
        // when the param has no league filter.
        List<String> leaKeySet = getLeagueId(param);
        System.currentTimeMillis();
        Set<String> keys = getAllDataKey(param);
        if (keys == null) {
            return cacheResult;
        }

        //根据具体的key获取缓存数据
        for (String key : keys) {
            // Relies on getLeagueKeys returning a set; when league keys were stored, any key
            // outside them is skipped.
            if (param.getLeagueKeys().size() > 0 && !param.getLeagueKeys().contains(key))
                continue;
            List<T> res = new ArrayList<>();
            Map<String, Serializable> mpa = centraCacheTool.get(key);
            if (mpa == null) continue;
            // Entry "F" maps a league id to a map of matches; a key whose cached map or "F" entry
            // is missing is skipped.
            CcMapEx<String, CcMapEx<String, T>> fmap = (CcMapEx<String, CcMapEx<String, T>>) mpa.get("F");
            if (fmap == null) continue;
            List<T> list = new ArrayList<>();
            fetchMatchsCache(param.getLeagueFilter(), leaKeySet, param.getSpecial(), fmap, list);
            for (T fz : list) {
                // The date checks are tried in order. isAll keeps everything, and a future request
                // keeps matches starting at or after param.getDate(). Any other match, including a
                // future one that starts earlier, is kept only if its start day formatted as
                // yyyyMMdd equals source.
                if (param.isAll()) {
                    res.add(fz);
                } else if (param.isFuture() && fz.getStartTime().compareTo(param.getDate()) >= 0) {
                    res.add(fz);
                } else if (DateTool.formatDate(fz.getStartTime(), "yyyyMMdd").equalsIgnoreCase(param.getSource())) {
                    res.add(fz);
                }
            }
            // Only keys that yield matches get a CacheDataBean, which pairs the kept matches with
            // the whole cached map.
            if (res.size() > 0) {
                dataBeanList.add(new CacheDataBean(res, mpa));
            }
        }
        return cacheResult;
    }


    /**
     * 根据指标获取数据
     */
    public CacheResult getCacheDataByOnlyKey(ParamEnvelope param, String onlyKey) {
        // Works like getCacheData except that keys always come from the league index, so with no
        // leagues the list stays empty. Matches are picked by onlyKey through getMatsByOnlykey
        // instead of fetchMatchsCache.
        CacheResult cacheResult = new CacheResult();
        List<CacheDataBean> dataBeanList = new ArrayList<>();
        cacheResult.setList(dataBeanList);
        Integer maxPage = (Integer) centraCacheTool.getT("PAGE_KEY",DataKeysTool.BALL_CACHE_KEY_PAGE(param.getGameEnum(), param.getRegionEnum(), param.getDataTypeEnum()));
        cacheResult.setMaxPage(maxPage == null ? 1 : maxPage);
        getLeagueId(param);
        System.currentTimeMillis();
        Set<String> keys = getAllLeaguesKey(param);
        if (keys == null) {
            return cacheResult;
        }

        //根据具体的key获取缓存数据
        for (String key : keys) {
            if (param.getLeagueKeys().size() > 0 && !param.getLeagueKeys().contains(key))
                continue;
            List<T> res = new ArrayList<>();
            Map<String, Serializable> mpa = centraCacheTool.get(key);
            if (mpa == null) continue;
            CcMapEx<String, CcMapEx<String, T>> fmap = (CcMapEx<String, CcMapEx<String, T>>) mpa.get("F");
            if (fmap == null) continue;
            List<T> list = new ArrayList<>();
            list = GeBaseDataCache.getMatsByOnlykey(fmap, param.getLeagues(), onlyKey);
            // A null list from getMatsByOnlykey skips the key.
            if (list == null) continue;
            for (T fz : list) {
                if (param.isAll()) {
                    res.add(fz);
                } else if (param.isFuture() && fz.getStartTime().compareTo(param.getDate()) >= 0) {
                    res.add(fz);
                } else if (DateTool.formatDate(fz.getStartTime(), "yyyyMMdd").equalsIgnoreCase(param.getSource())) {
                    res.add(fz);
                }
            }
            if (res.size() > 0) {
                dataBeanList.add(new CacheDataBean(res, mpa));
            }
        }
        return cacheResult;
    }


    /**
     * 根据联赛参数，获得对应的key
     */
    private Set<String> getAllLeaguesKey(ParamEnvelope param) {
        String leagueKeyPattern = DataKeysTool.getLeagueKeyPattern(param.getGameEnum(), param.getRegionEnum(), param.getDataTypeEnum());
        Set<String> leaguesKeys = getKeys(leagueKeyPattern, param.getLeagues());
        // Storing the keys makes the loop's leagueKeys check accept exactly these keys.
        param.setLeagueKeys(leaguesKeys);
        return leaguesKeys;
    }

    /**
     * 获取对应联赛缓存，判定如果有联赛过滤和无联赛过滤
     */
    public void fetchMatchsCache(List<String> filter, List<String> leaKeySet, String special, CcMapEx<String, CcMapEx<String, T>> ccMapEx, List<T> results) {
        // A non-empty filter replaces the league id list entirely; otherwise every id from
        // getLeagueId is looked up. Matches are appended to the caller's results list.
        if (filter != null && filter.size() > 0) {
            fetchMatchsCache(filter, special, ccMapEx, results);
        } else {
            fetchMatchsCache(leaKeySet, special, ccMapEx, results);
        }
    }

    /**
     * 获取指定联赛的数据
     */
    private void fetchMatchsCache(List<String> keys, String special, CcMapEx<String, CcMapEx<String, T>> ccMapEx, List<T> results) {
        for (String key : keys) {
            // Special "m" collects the league's matches through getOnlykeyMatByLeague. Any other
            // value takes the league's inner map directly, and a league absent from the map adds
            // nothing.
            if ("m".equals(special)) {
                Map<String, T> map = GeBaseDataCache.getOnlykeyMatByLeague(ccMapEx, key);
                if (map != null) {
                    results.addAll(map.values());
                }
                continue;
            }
            results.addAll(getListByMap((CcMapEx<String, T>) ccMapEx.get(key)));
        }
    }

    /**
     * Returns an empty list for a null map. For matches that are not GeFootball, the match found
     * by the same onlykey supplies hscore and gscore, which are written onto the match object
     * taken from the map.
     */
    public List<T> getListByMap(CcMapEx<String, T> map) {
        List<T> list = new ArrayList<>();
        if (map != null) {
            for (T mat : map.values()) {
                if (!(mat instanceof GeFootball)) {
                    T matByOnlykey = (T) GeBaseDataCache.getMatByOnlykey(map, mat.getOnlykey());
                    mat.setHscore(matByOnlykey.getHscore());
                    mat.setGscore(matByOnlykey.getGscore());
                }
                list.add(mat);
            }
        }
        return list;
    }

}
