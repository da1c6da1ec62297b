/*
 * Answers GeVolleyball match queries, delegating loading to helpers inherited from
 * AbstractBusinessService over GePqDataCache. queryMatchesInfo returns favorites directly when the
 * lowest favorite bit is set. Otherwise it fills a list through queryMatches, sorts it, runs it
 * through delDateForOddsStorage, logs the timings and stores the list on the vo. getDataCache
 * loads matches, either by onlykey or all of them, then keeps only those whose onlykey matches.
 * getMatByStratTime gathers matches per league from the cache maps, filters them by start time and
 * hands them to getPageByRes, which slices 40 per page.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.List;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.merchant.game.ITyPqMatService;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;
import so.wwb.sportbox.model.merchant.cache.GePqDataCache;
import so.wwb.sportbox.service.manager.match.TyLeagueService;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;
import so.wwb.sportbox.utils.DataProcessor;

public class TyPqMatService extends AbstractBusinessService<GeVolleyball, GePqDataCache> implements ITyPqMatService {
    private Log LOG = LogFactory.getLog(TyPqMatService.class);
    @Autowired
    private TyLeagueService tyLeagueService;

    @Autowired
    private DataProcessor<GeVolleyball, GePqDataCache> dataProcessor;

    public MatchesVo queryMatchesInfo(MatchesVo vo) {
        // Only the lowest bit of isFavorite is tested, and a favorite request bypasses loading,
        // sorting and error handling below.
        if ((vo.getIsFavorite() & 1) == 1) // 显示我的关注
        {
            return getFavorite(vo);
        }

        // Any exception during loading is logged and swallowed, so the vo is returned without
        // PqInfo set by this call.
        try {
            long s0 = System.currentTimeMillis();
            List<GeVolleyball> results = new ArrayList<GeVolleyball>();
            /**获取比赛数据*/
            queryMatches(vo, results);
            // s1 is taken right after loading, so the first logged time is the fetch and the
            // second covers both sort and delDateForOddsStorage.
            long s1 = System.currentTimeMillis();
            sortList(results);
            delDateForOddsStorage(results);
            LOG.debug("取得比赛:{0}ms,装载赔率消耗:{1}ms", s1 - s0, System.currentTimeMillis() - s1);
            vo.setPqInfo(results);
            vo.setPageNo(vo.getPageNo());

        } catch (Exception e) {
            LOG.error(e);
        }

        return vo;
    }
       
    public List<GeVolleyball> getDataCache(String dateType, String league, String onlykey, MatchesVo vo) {
        List<GeVolleyball> volleyballs = new ArrayList<GeVolleyball>();
        List<GeVolleyball> results = new ArrayList<GeVolleyball>();
        // The special "gameDetail_m" loads by onlykey; any other value loads everything. Either
        // way the loop below keeps only entries with this onlykey.
        if ("gameDetail_m".equals(vo.getSpecial())) {
            /**按 onlykey 获取比赛数据*/
            queryMatchesByOnlyKey(vo, results, onlykey);
        }
        else {
            /**获取全部比赛数据*/
            queryMatches(vo, results);
        }

        // Entries from the load are filtered by exact onlykey equality, so several entries sharing
        // one key are all kept and then sorted.
        for (GeVolleyball volleyball : results) {
            if (volleyball.getOnlykey().equals(onlykey)) {
                volleyballs.add(volleyball);
            }
        }
        sortList(volleyballs);
        return volleyballs;
    }

    /**
     * 根据开始/结束时间
     */
    private MatchesVo getMatByStratTime(MatchesVo vo, List<String> leaKeySet) {
        String[] sel_lea = (vo.getLsids() != null ? vo.getLsids().split(",") : null);
        List<GeVolleyball> res = new ArrayList<GeVolleyball>();

        // The future flag only affects the mix branch; the type and full-match branches read the
        // f_ maps regardless.
        Boolean future = false;
        if ("1".equals(vo.getFuture())) // 早盘
        {
            future = true;
        }

        if (vo.getMix() != null && "1".equals(vo.getMix())) {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.<GeVolleyball> getListByMap(future ? GePqDataCache.f_mix_match.get(key) : GePqDataCache.mix_match.get(key)));
                }
            }
            else {
                for (String key : leaKeySet) {
                    res.addAll(this.<GeVolleyball> getListByMap(future ? GePqDataCache.f_mix_match.get(key) : GePqDataCache.mix_match.get(key)));
                }
            }
        }
        else if ("3330000".equals(vo.getType())) { // 全场-单节
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.<GeVolleyball> getListByMap(GePqDataCache.f_s_match.get(key)));
                }
            }
            else {
                for (String key : leaKeySet) {
                    res.addAll(this.<GeVolleyball> getListByMap(GePqDataCache.f_s_match.get(key)));
                }
            }
        }
        else // 全场走地
        {
            // Without mix or type "3330000", every league is read from f_r_match.
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.<GeVolleyball> getListByMap(GePqDataCache.f_r_match.get(key)));
                }
            }
            else {
                for (String key : leaKeySet) {
                    res.addAll(this.<GeVolleyball> getListByMap(GePqDataCache.f_r_match.get(key)));
                }
            }
        }
        // Filtering by start time happens once over all collected leagues, before sorting and
        // paging.
        res = this.<GeVolleyball> getMatByStratTime2(res, vo.getStartTime());

        return getPageByRes(vo, res);
    }

    private MatchesVo getFavorite(MatchesVo vo) {
        // Favorites come straight from the inherited favorite call and are not paged or cloned
        // here.
        List<GeVolleyball> list = super.favorite(vo);
        super.delDateForOddsStorage(list);
        vo.setPqInfo(list);
        return vo;
    }

    private MatchesVo getPageByRes(MatchesVo vo, List<GeVolleyball> list) {
        int hg_pageSize = 40;
        int pageNo = 1;
        if (vo.getPageNo() != null) {
            pageNo = vo.getPageNo();
        }

        super.sortList(list);

        List<GeVolleyball> res = new ArrayList<GeVolleyball>();
        if (pageNo == -1) // 全部
        {
            for (int i = 0; i < list.size(); i++) {
                GeVolleyball d = list.get(i).clone();
                if(!checkOddsTimeOut(d.getCreateDateTime(),vo.getGameRegionEnum())){//过滤过期数据
                    res.add(d);
                }
            }
        }
        else {
            // At 40 per page, for example, 85 entries with pageNo 3 yield indexes 80 to 84. pageNo
            // -1 returns every entry instead.
            for (int i = (pageNo - 1) * hg_pageSize; i < (pageNo - 1) * hg_pageSize + hg_pageSize && i < list.size(); i++) {
                GeVolleyball d = list.get(i).clone();
                if(!checkOddsTimeOut(d.getCreateDateTime(),vo.getGameRegionEnum())){//过滤过期数据
                    res.add(d);
                }
            }
        }

        vo.setPqInfo(res);
        int pageSize = 0;
        // Page count rounds up over the unfiltered list: 85 gives 2 plus 1 for the remainder,
        // which is 3.
        pageSize = list.size() / hg_pageSize;
        if (list.size() % hg_pageSize != 0) {
            pageSize += 1;
        }
        vo.setPageSize(pageSize);

        vo.setPageNo(pageNo);

        return vo;
    }

}
