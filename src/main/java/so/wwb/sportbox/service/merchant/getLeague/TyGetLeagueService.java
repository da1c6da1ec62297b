/*
 * Builds the list of leagues a page shows. It reads the cached league keys that match a pattern
 * built from the lottery, type and game type, and splits comma-joined entries into one sorted,
 * de-duplicated set. It then keeps only keys dated today and not starting too early, applies the
 * optional date filter, drops leagues at or above the risk cap, and loads the league objects for
 * each key that is left. Keys are colon-separated: segment 4 is compared with today's yyMMdd,
 * segment 5 is read as a yyyyMMdd start date, and segment 6 is the league ID.
 */
package so.wwb.sportbox.service.merchant.getLeague;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.dw.sportbox.cache.tools.DataKeysTool;
import so.wwb.sportbox.iservice.merchant.getLeague.ITyGetLeagueService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.enums.game.PlayTypeEnum;
import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;

/**
 * 获取体育联赛信息Service
 */
public class TyGetLeagueService<T extends SportsVo> implements ITyGetLeagueService {

    private Log LOG = LogFactory.getLog(TyGetLeagueService.class);

    /** key 的下标 */
    private static final int LEAGUE_KEY_SUBSCRIPT = 4;

    /**
     * Index of the start-date segment, which is parsed as an integer and compared with yyyyMMdd
     * thresholds.
     */
    private static final int LEAGUE_KEY_START_SUBSCRIPT = 5;

    /**
     * Index of the segment that is looked up in the league map for its risk rank.
     */
    private static final int LEAGUE_KEY_LEAGUE_ID = 6;

    @Autowired
    private CentraCacheTool centraCacheTool;

    /**
     * The filters run in a fixed order: today's date, start time, the optional dateTime filter,
     * then risk rank. Any exception, such as a key with too few segments or a non-numeric lottery,
     * is logged, and the method then returns null instead of an empty list.
     */
    public List<TyLeague> getPageShowLea(String type, String lottery, String gameType, String dateTime) {
        try {
            long startTime = System.currentTimeMillis();
            String pattern = DataKeysTool.LEAGUE_CACHE_KEY(lottery, type, gameType);
            Set<String> leaguesKeys = centraCacheTool.getLeagueCacheKey(pattern);

            // The TreeSet removes duplicates and sorts the keys, so the later de-duplication by
            // league ID keeps the lowest-sorting key for each league.
            Set<String> leagueList = new TreeSet<String>();
            for (String leagueKey : leaguesKeys) {
                leagueList.addAll(Arrays.asList(leagueKey.split(",")));
            }

            filterLeagueKeyByDate(leagueList, type, gameType);

            //类型为f或混合玩法时按日期过滤联赛
            if ("f".equals(type) || PlayTypeEnum.MIX.getCode().equals(gameType)) {
                // This filter returns a new set rather than changing the old one, so the reference
                // must be reassigned.
                leagueList = filterLeagueKey(leagueList, pattern, dateTime, gameType);
            }
            filterLeagueSeal(lottery, leagueList);
            LOG.debug("赛选联赛消耗:{0}ms", System.currentTimeMillis() - startTime);
            List<TyLeague> leagues = new ArrayList<TyLeague>();
            // Each key is used as a pattern for its own cache lookup, so the cache is read once
            // per key.
            for (String league : leagueList) {
                leagues.addAll(centraCacheTool.getValuesByPattern(league));
            }
            LOG.debug("获取联赛总消耗:{0}ms", System.currentTimeMillis() - startTime);
            return leagues;
        } catch (Exception e) {
            LOG.error(e, "联赛信息");
        }
        return null;
    }

    /**
     * Removes keys whose league risk rank is at or above the RISK_MAX_RANK system parameter.
     * Unknown leagues and leagues with a null rank are kept. The caller passes its lottery argument as type.
     */
    private void filterLeagueSeal(String type, Set<String> leagueList) {
        // Integer.valueOf throws on a non-numeric lottery, and the caller catches that.
        Map<String, TyLeague> tyLeagues = CacheBase.getTyLeague(Integer.valueOf(type));
        String sysParam = ParamTool.getSysParam(BossParamEnum.RISK_MAX_RANK).getParamValue();
        for (Iterator<String> iterator = leagueList.iterator(); iterator.hasNext();) {
            String leagueId = iterator.next().split(":")[LEAGUE_KEY_LEAGUE_ID];
            TyLeague league = tyLeagues.get(leagueId);
            // Ranks are compared as integers. With a cap of 3, a rank of 3 or 5 is removed and a
            // rank of 2 is kept.
            if (league != null && league.getRiskRank() != null && Integer.valueOf(league.getRiskRank()) >= Integer.valueOf(sysParam)) {
                iterator.remove();
            }
        }
    }

    /**
     * This removes every key whose segment 4 is not exactly today's date in yyMMdd form, then
     * applies the start-time filter to what is left.
     */
    private void filterLeagueKeyByDate(Set<String> leagueList, String type, String gameType) {
        Iterator<String> iterator = leagueList.iterator();
        String nowDate = DateTool.currentDate("yyMMdd");
        while (iterator.hasNext()) {
            String[] values = iterator.next().split(":");
            if (!values[LEAGUE_KEY_SUBSCRIPT].equals(nowDate)) {
                iterator.remove();
            }
        }
        filterLeagueKeyByStartTime(leagueList, type, gameType);
    }

    /**
     * The threshold is tomorrow for type "f" with single play, today for mixed play, and none
     * otherwise. A key is removed when its start segment is strictly earlier, so with a threshold
     * of tomorrow a key starting today is removed and one starting tomorrow is kept.
     */
    private void filterLeagueKeyByStartTime(Set<String> leagueList, String type, String gameType) {
        Iterator<String> iterator = leagueList.iterator();
        Integer date = null;
        if ("f".equals(type) && PlayTypeEnum.SINGLE.getCode().equals(gameType)) {
            date = Integer.valueOf(DateTool.formatDate(DateTool.addDays(new Date(), 1), "yyyyMMdd"));
        } else if (PlayTypeEnum.MIX.getCode().equals(gameType)) {
            date = Integer.valueOf(DateTool.currentDate("yyyyMMdd"));
        }
        if (date != null) {
            while (iterator.hasNext()) {
                String[] values = iterator.next().split(":");
                Integer thisDate = Integer.valueOf(values[LEAGUE_KEY_START_SUBSCRIPT]);
                if (date - thisDate > 0) {
                    iterator.remove();
                }
            }
        }

    }

    /**
     * If dateTime is null or empty, or does not parse as yyyy-MM-dd, the keys are only
     * de-duplicated by league ID. The exact "future" keeps keys that start on or after the init
     * threshold. Any other date keeps keys with that day's prefix.
     */
    private Set<String> filterLeagueKey(Set<String> leaguesKeys, String leagueAllKey, String dateTime, String gameType) {
        Set<String> leagues;
        if (null != dateTime && !"".equals(dateTime)) {
            Date dateTo = init(dateTime, gameType);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (dateTo == null) {
                    dateTo = sdf.parse(dateTime);
                }
            } catch (ParseException e) {
                LOG.info("时间转换失败：{0}", e);
                return filterLeagueKey(leaguesKeys);
            }
            String timeKey = DateTool.formatDate(dateTo, "yyyyMMdd");
            if ("future".equals(dateTime)) {
                leagues = filterLeagueKeyFuture(leaguesKeys, timeKey);
            } else {
                // The pattern and day are joined here, and the two-argument overload then replaces
                // the part before the first colon with "L".
                String dateKey = leagueAllKey + ":" + timeKey;
                leagues = filterLeagueKey(leaguesKeys, dateKey);
            }
        } else {
            leagues = filterLeagueKey(leaguesKeys);
        }
        return leagues;
    }

    /**
     * Only "future", in any case, gives a date: today's midnight plus 7 days for mixed play or 8
     * days otherwise. Milliseconds are not cleared, which has no effect because the caller formats
     * the result to yyyyMMdd.
     */
    private Date init(String dateTime, String gameType) {
        Date date;
        if ("future".equalsIgnoreCase(dateTime)) {
            Calendar currentDate = Calendar.getInstance();
            currentDate.set(Calendar.HOUR_OF_DAY, 0);
            currentDate.set(Calendar.MINUTE, 0);
            currentDate.set(Calendar.SECOND, 0);

            if (PlayTypeEnum.MIX.getCode().equals(gameType)) {
                date = DateTool.addDays(currentDate.getTime(), 7);
            } else {
                date = DateTool.addDays(currentDate.getTime(), 8);
            }
            return date;
        }
        return null;
    }

    /**
     * This changes the passed set in place, removing keys that start before timeKey, and then
     * returns a de-duplicated copy.
     */
    private Set<String> filterLeagueKeyFuture(Set<String> leaguesKeyList, String timeKey) {
        Iterator<String> iterator = leaguesKeyList.iterator();
        Integer time = Integer.valueOf(timeKey);
        while (iterator.hasNext()) {
            String[] values = iterator.next().split(":");
            Integer thisTime = Integer.valueOf(values[LEAGUE_KEY_START_SUBSCRIPT]);
            if (thisTime < time) {
                iterator.remove();
            }
        }
        return filterLeagueKey(leaguesKeyList);
    }

    /**
     * 功能：按Key最后一段（联赛ID）去重联赛Key集合
     */
    private Set<String> filterLeagueKey(Set<String> leaguesKeyList) {
        Set<String> leagueKeys = new TreeSet<String>();
        boolean ishas = true;
        for (String key : leaguesKeyList) {
            // The suffix keeps its leading colon, so ":12" does not match a key ending in ":112".
            // A key without a colon makes lastIndexOf return -1, and substring then throws.
            String leaKey = key.substring(key.lastIndexOf(":"), key.length());
            for (String league : leagueKeys) {
                if (league.endsWith(leaKey)) {
                    ishas = false;
                    break;
                }
            }
            if (ishas) {
                leagueKeys.add(key);
            } else {
                // The flag is reset after each skipped duplicate so the next key is checked from a
                // clean state.
                ishas = true;
            }
        }
        return leagueKeys;
    }

    /**
     * 功能：将联赛Key集合筛选，只保留以指定日期Key开头的联赛
     */
    private Set<String> filterLeagueKey(Set<String> leaguesKeyList, String leagueDateKey) {
        // For example, "P:1:2:D" becomes "L:1:2:D". If leagueDateKey has no colon, indexOf returns
        // -1 and substring throws.
        leagueDateKey = "L" + leagueDateKey.substring(leagueDateKey.indexOf(":"), leagueDateKey.length());
        Set<String> leagueKeys = new TreeSet<String>();
        for (String league : leaguesKeyList) {
            if (league.startsWith(leagueDateKey)) {
                leagueKeys.add(league);
            }
        }
        return leagueKeys;
    }
}
