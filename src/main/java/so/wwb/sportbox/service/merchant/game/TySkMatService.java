/*
 * Serves snooker match lists and single matches to merchants. queryMatchesInfo passes the request
 * to queryMatchesInfo2. That method builds a ParamEnvelope from the request, asks DataProcessor
 * for cached pages and joins every bean's list into one result. It then sorts the result and
 * writes it, with the cache's page count, back onto the same MatchesVo. getDataCache reads one
 * match straight from one of five static league-to-match maps in GeSkDataCache. The private
 * helpers gather matches by start time or by favourite ids and pass them to getPageByRes, which
 * pages them 40 at a time and drops entries that checkOddsTimeOut flags.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.font.ParamEnvelope;
import so.wwb.sportbox.iservice.merchant.game.ITySkMatService;
import so.wwb.sportbox.model.cache.data.CacheDataBean;
import so.wwb.sportbox.model.cache.data.CacheResult;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeSnooker;
import so.wwb.sportbox.model.merchant.cache.GeSkDataCache;
import so.wwb.sportbox.service.manager.match.TyLeagueService;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;
import so.wwb.sportbox.utils.DataProcessor;

/**
 * 商户台球
 */
public class TySkMatService extends AbstractBusinessService<GeSnooker, GeSkDataCache> implements  ITySkMatService {
    /**
     * Used only by queryMatchesInfo2, for its timing debug line and for logging any exception it
     * catches.
     */
    private Log LOG = LogFactory.getLog(TySkMatService.class);

    @Autowired
    private TyLeagueService tyLeagueService;

    @Autowired
    private DataProcessor dataProcessor;

    @Override
    public MatchesVo queryMatchesInfo(MatchesVo m) {
        // The result is the same MatchesVo instance that was passed in, filled in place.
        return queryMatchesInfo2(m);
    }

    public MatchesVo queryMatchesInfo2(MatchesVo vo) {
        try {
            long t1 = System.currentTimeMillis();
            // getGameRegionEnum() is dereferenced here, so a null region throws inside the try.
            // The catch below logs it, and vo comes back without skInfo or pageSize set.
            ParamEnvelope paramEnvelope = new ParamEnvelope(vo.getType(), vo.getGameRegionEnum().getCode(), vo.getStartTime(),
                    vo.getLsids(), vo.getSpecial(), vo.getPageNo());
            CacheResult cacheResult = dataProcessor.getCacheData(paramEnvelope);
            List<GeSnooker> results = new ArrayList<>();
            for (CacheDataBean bean : cacheResult.getList()) {
                if(!"m-league".equals(vo.getSpecial())){
                }
                // Lists are appended in the order the beans appear in cacheResult. Only the
                // sortList call below decides the final order.
                results.addAll(bean.getList());
            }

            long t2 = System.currentTimeMillis();
            sortList(results);
            // The first figure covers the cache fetch and the joining of lists. The second covers
            // only sortList, which runs after t2.
            LOG.debug("取得比赛:{0}ms,装载赔率消耗:{1}ms", t2 - t1, System.currentTimeMillis() - t2);

            vo.setSkInfo(results);
            // The page count comes from the cache result's max page, not from results.size().
            // pageNo is written back unchanged.
            vo.setPageSize(cacheResult.getMaxPage());
            vo.setPageNo(vo.getPageNo());
        } catch (Exception e) {
            // Any failure is only logged. Fields already set on vo before the failure stay set.
            LOG.error(e);
        }

        return vo;
    }

    @Override
    public GeSnooker getDataCache(String dateType, String league, String match, String isMix, MatchesVo vo) {
        // This empty instance is returned when dateType is not "0", "1" or "2", or when the league
        // has no map. If the league map exists but has no entry for match, Map.get gives null
        // instead.
        GeSnooker geSnooker = new GeSnooker();
        // dateType "1" reads re_match and ignores isMix. "0" reads mix_match or r_match, and "2"
        // reads f_mix_match or f_r_match, choosing by isMix == "1".
        if ("1".equals(dateType)) {
            if (GeSkDataCache.re_match.get(league) != null) {
                geSnooker = GeSkDataCache.re_match.get(league).get(match);
            }
        } else if ("0".equals(dateType)) {
            if ("1".equals(isMix)) {
                if (GeSkDataCache.mix_match.get(league) != null) {
                    geSnooker = GeSkDataCache.mix_match.get(league).get(match);
                }
            } else {
                if (GeSkDataCache.r_match.get(league) != null) {
                    geSnooker = GeSkDataCache.r_match.get(league).get(match);
                }
            }
        } else if ("2".equals(dateType)) {
            if ("1".equals(isMix)) {
                if (GeSkDataCache.f_mix_match.get(league) != null) {
                    geSnooker = GeSkDataCache.f_mix_match.get(league).get(match);
                }
            } else {
                if (GeSkDataCache.f_r_match.get(league) != null) {
                    geSnooker = GeSkDataCache.f_r_match.get(league).get(match);
                }
            }
        }
        return geSnooker;
    }

    /**
     * 根据开赛时间查询比赛
     */
    private MatchesVo getMatByStratTime(MatchesVo vo, List<String> leaKeySet) {
        // lsids is a comma-separated list of league keys. When present, it replaces leaKeySet
        // completely as the set of leagues to scan.
        String[] sel_lea = vo.getLsids() != null ? vo.getLsids().split(",") : null;
        List<GeSnooker> res = new ArrayList<>();
        Boolean future = false;
        if ("1".equals(vo.getFuture())) {
            future = true;
        }
        if (vo.getMix() != null && "1".equals(vo.getMix())) {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.getListByMap(future ? GeSkDataCache.f_mix_match.get(key)
                            : GeSkDataCache.mix_match.get(key)));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(this.getListByMap(future ? GeSkDataCache.f_mix_match.get(key)
                            : GeSkDataCache.mix_match.get(key)));
                }
            }
        } else {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.getListByMap(GeSkDataCache.f_r_match.get(key)));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(this.getListByMap(GeSkDataCache.f_r_match.get(key)));
                }
            }
        }

        // 按开赛时间过滤
        res = getMatByStratTime2(res, vo.getStartTime());
        // Paging and sorting run on the list already filtered by start time.
        return this.getPageByRes(vo, res);
    }

    /**
     * 收藏
     */
    private MatchesVo getFavorite(MatchesVo vo) {
        // Every id is looked up in one map chosen by flag. future == "1" is checked first, then
        // live == "1", and otherwise r_match is used. Ids with no match are skipped.
        List<String> list = Arrays.asList(vo.getMatches().split(","));
        Iterator<String> ls = list.listIterator();    //创建一个ListIterator对象
        List<GeSnooker> res = new ArrayList<>();
        while (ls.hasNext()) {
            String id = ls.next();
            if (vo.getFuture() != null && "1".equals(vo.getFuture())) {
                GeSnooker mat = GeSkDataCache.getMatById(GeSkDataCache.f_r_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            } else if (vo.getLive() != null && "1".equals(vo.getLive())) {
                GeSnooker mat = GeSkDataCache.getMatById(GeSkDataCache.re_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            } else {
                GeSnooker mat = GeSkDataCache.getMatById(GeSkDataCache.r_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            }
        }

        return this.getPageByRes(vo, res);
    }

    private MatchesVo getPageByRes(MatchesVo vo, List<GeSnooker> list) {
        // 分页
        int pageNo = 1;
        int pageSize = 0;
        // Fixed page size of 40 entries.
        int onePageSize = 40;
        if (vo.getPageNo() != null) {
            pageNo = vo.getPageNo();
        }
        // 排序
        sortList(list);

        // 分页
        List<GeSnooker> res = new ArrayList<>();
        // pageNo -1 means no paging: every entry is returned, still subject to the timeout check.
        if (pageNo == -1) {
            for (int i = 0; i < list.size(); i++) {
                GeSnooker mat = list.get(i).clone();
                if(!checkOddsTimeOut(mat.getCreateDateTime(), vo.getGameRegionEnum())){
                    res.add(mat);
                }
            }
        } else {
            // Example: pageNo 2 scans indices 40 to 79, stopping early at list.size(). Entries
            // that timed out are dropped, so a page can hold fewer than 40.
            for (int i = (pageNo - 1) * onePageSize; (i < (pageNo - 1) * onePageSize + onePageSize)
                    && i < list.size(); i++) {
                GeSnooker mat = list.get(i).clone();
                if(!checkOddsTimeOut(mat.getCreateDateTime(), vo.getGameRegionEnum())){
                    res.add(mat);
                }
            }
        }

        vo.setSkInfo(res);
        /**
         * 计算总共页数
         */
        pageSize = 0;
        // The page count is the ceiling of list.size() / 40, taken before the timeout filter. For
        // example, 85 entries gives 2 + 1 = 3, and an empty list gives 0.
        pageSize = list.size() / onePageSize;
        if (list.size() % onePageSize != 0) {
            pageSize += 1;
        }

        vo.setPageSize(pageSize);
        vo.setPageNo(pageNo);

        return vo;
    }

}
