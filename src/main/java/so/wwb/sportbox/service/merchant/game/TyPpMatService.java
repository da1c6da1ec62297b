/*
 * Answers match-list queries for GeTableTennis entries by reading league-keyed maps held
 * statically in GePpDataCache. The request flags pick the map: favorite, start time, type, future,
 * mix and live. queryMatchesInfo checks the favorite bit first, then the start time, then the
 * numeric type, and each path gathers matches into a list. Every path ends in getPageByRes, which
 * sorts the list, copies one page of it, drops entries that checkOddsTimeOut flags, and writes the
 * page, page count and page number back into the same vo. getDataCache separately fetches one
 * match by league and match key.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.merchant.game.ITyPpMatService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.game.GameCategoryEnum;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeTableTennis;
import so.wwb.sportbox.model.merchant.cache.GePpDataCache;
import so.wwb.sportbox.service.manager.match.TyLeagueService;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;

public class TyPpMatService extends AbstractBusinessService<GeTableTennis, GePpDataCache> implements ITyPpMatService {

    @Autowired
    private TyLeagueService tyLeagueService;

    /**
     * leaKeySet holds every TYPP league key and is used only when lsids is null. A non-null lsids,
     * even an empty one, is split on commas and those pieces are used as the league keys instead.
     */
    public MatchesVo queryMatchesInfo(MatchesVo vo) {
        // 获取所有的联赛的onlykey，保存在一个List中
        List<String> leaKeySet = new ArrayList<String>(
                CacheBase.getTyLeague(GameCategoryEnum.TYPP.getSerial()).keySet());

        // 创建一个GeTableTennis 的List ,用来保存混合投注或是滚球的数据
        List<GeTableTennis> list = new ArrayList<GeTableTennis>();

        // 用这个参数判断是否选择联赛，是不是选择了所有的联赛
        String[] sel_lea = (vo.getLsids() != null ? vo.getLsids().split(",") : null);

        // Only the lowest bit is tested, so isFavorite 3 shows favorites while 2 does not. This
        // check runs before the start-time and type checks, so it overrides them.
        if ((vo.getIsFavorite() & 1) == 1) // 显示我的关注
        {
            return getFavorite(vo);
        }

        // A start-time query skips the type switch and the live map entirely; only the mix and
        // future flags choose the map there.
        if (vo.getStartTime() != null) // 根据时间过滤
        {
            return getMatByStratTime(vo, leaKeySet);
        }

        // A type that is not numeric makes parseInt throw NumberFormatException, which leaves this
        // method uncaught.
        Integer type = Integer.parseInt(vo.getType());
        Boolean future = false;
        if (vo.getFuture() != null && "1".equals(vo.getFuture())) // 早盘
        {
            future = true;
        }

        // A type outside the three cases adds nothing, so the caller gets an empty page with
        // pageSize 0.
        switch (type) {
        case 3810000: // 今日/早盘
            
            // The future flag swaps today's r_match for the early f_r_match map.
            fetchMatchsCache(sel_lea, leaKeySet, vo.getSpecial(), future ? GePpDataCache.f_r_match : GePpDataCache.r_match, list);
            break;
        case 3820000: // 走地
            // The live case ignores the future flag and always reads re_match.
            fetchMatchsCache(sel_lea, leaKeySet, vo.getSpecial(), GePpDataCache.re_match, list);
            break;
        case 3830000: // 混合投注
            
            fetchMatchsCache(sel_lea, leaKeySet, vo.getSpecial(), future ? GePpDataCache.f_mix_match : GePpDataCache.mix_match, list);
            break;
        }
        
        // The list is still unsorted and unfiltered here; sorting, paging and the timeout filter
        // all happen in getPageByRes.
        return getPageByRes(vo, list);
    }

    /**
     * 根据开始/结束时间
     */
    private MatchesVo getMatByStratTime(MatchesVo vo, List<String> leaKeySet) {
        // The same league fallback applies as in queryMatchesInfo: a null lsids means every league
        // in leaKeySet.
        String[] sel_lea = (vo.getLsids() != null ? vo.getLsids().split(",") : null);
        List<GeTableTennis> res = new ArrayList<GeTableTennis>();

        Boolean future = false;
        if ("1".equals(vo.getFuture())) // 早盘
        {
            future = true;
        }

        // With mix set, matches come from the mix maps, and future picks f_mix_match over
        // mix_match.
        if (vo.getMix() != null && "1".equals(vo.getMix())) {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.<GeTableTennis> getListByMap(future ? GePpDataCache.f_mix_match.get(key) : GePpDataCache.mix_match.get(key)));
                }
            }
            else {
                for (String key : leaKeySet) {
                    res.addAll(this.<GeTableTennis> getListByMap(future ? GePpDataCache.f_mix_match.get(key) : GePpDataCache.mix_match.get(key)));
                }
            }
        }
        else // 全场的走地
        {
            // Without mix, f_r_match or r_match is read by the future flag, as in the mix branch.
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.<GeTableTennis> getListByMap(future ? GePpDataCache.f_r_match.get(key) : GePpDataCache.r_match.get(key)));
                }
            }
            else {
                for (String key : leaKeySet) {
                    res.addAll(this.<GeTableTennis> getListByMap(future ? GePpDataCache.f_r_match.get(key) : GePpDataCache.r_match.get(key)));
                }
            }
        }
        // Matches from all chosen leagues are collected first, then filtered once by the requested
        // start time before paging.
        res = this.<GeTableTennis> getMatByStratTime2(res, vo.getStartTime());

        return getPageByRes(vo, res);
    }

    /**
     * dateType "1" reads the live map, "0" today's maps and "2" the early maps; isMix only matters
     * for "0" and "2".
     */
    public GeTableTennis getDataCache(String dateType, String league, String match, String isMix, MatchesVo vo) {
        // Starting from a new empty object means an unknown dateType or an absent league returns
        // this empty instance rather than null.
        GeTableTennis tableTennis = new GeTableTennis();

        if ("1".equals(dateType)) // 滚球
        {
            // Testing the league map for null before the second get keeps a missing league from
            // throwing NullPointerException.
            if (GePpDataCache.re_match.get(league) != null) {
                tableTennis = GePpDataCache.re_match.get(league).get(match);
            }
        }
        else if ("0".equals(dateType)) // 今日
        {
            if ("1".equals(isMix)) // 混合投注
            {
                if (GePpDataCache.mix_match.get(league) != null) {
                    tableTennis = GePpDataCache.mix_match.get(league).get(match);
                }
            }
            else {// 全场的走地
                if (GePpDataCache.r_match.get(league) != null) {
                    tableTennis = GePpDataCache.r_match.get(league).get(match);
                }
            }

        }
        else if ("2".equals(dateType)) // 早盘
        {
            if ("1".equals(isMix)) // 混合投注
            {
                if (GePpDataCache.f_mix_match.get(league) != null) {
                    tableTennis = GePpDataCache.f_mix_match.get(league).get(match);
                }
            }
            else {// 全场的走地
                if (GePpDataCache.f_r_match.get(league) != null) {
                    tableTennis = GePpDataCache.f_r_match.get(league).get(match);
                }
            }
        }

        return tableTennis;
    }

    /**
     * 返回偶的关注， 关注其实是字符串的 数组
     * 
     * @param vo
     * @return
     */
    private MatchesVo getFavorite(MatchesVo vo) {
        // The favorites arrive as one comma-separated string of match ids, and each id is looked
        // up on its own.
        List<String> list = Arrays.asList(vo.getMatches().split(","));
        Iterator<String> ls = list.listIterator();
        String id = "";
        GeTableTennis mat;
        List<GeTableTennis> res = new ArrayList<GeTableTennis>();
        while (ls.hasNext()) {
            id = (String) ls.next();
            // For every id, future takes precedence over live, so an early request never reads the
            // live map. Ids not found in the chosen map are skipped.
            if (vo.getFuture() != null && "1".equals(vo.getFuture())) // 早盘
            {
                mat = (GeTableTennis) GePpDataCache.getMatById(GePpDataCache.f_r_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            }
            else if (vo.getLive() != null && "1".equals(vo.getLive())) { // 滚球
                mat = (GeTableTennis) GePpDataCache.getMatById(GePpDataCache.re_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            }
            else { // 今日
                mat = (GeTableTennis) GePpDataCache.getMatById(GePpDataCache.r_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            }
        }

        return getPageByRes(vo, res);
    }

    /**
     * pageNo defaults to 1 when absent, and -1 asks for every match with no slicing.
     */
    private MatchesVo getPageByRes(MatchesVo vo, List<GeTableTennis> list) {
        int pageNo = 1;
        int onePageSize = 40;

        if (vo.getPageNo() != null) {
            pageNo = vo.getPageNo();
        }

        // The list is sorted in place before slicing, so each page follows the sort order.
        super.sortList(list);

        List<GeTableTennis> res = new ArrayList<GeTableTennis>();
        if (pageNo == -1) // 全部
        {
            for (int i = 0; i < list.size(); i++) {
                // The page holds clone() results rather than the cached instances themselves.
                GeTableTennis mat = list.get(i).clone();
                if(!checkOddsTimeOut(mat.getCreateDateTime(),vo.getGameRegionEnum())){//过滤过期数据
                    res.add(mat);
                }
            }
        }
        else {
            // The start index is (pageNo-1)*40. For example, 85 matches and pageNo 2 give indexes
            // 40 to 79. Callers should send -1 or a value of 1 or more, because 0 or below gives a
            // negative index that list.get rejects.
            for (int i = (pageNo - 1) * onePageSize; i < (pageNo - 1) * onePageSize + onePageSize && i < list.size(); i++) {
                GeTableTennis mat = list.get(i).clone();
                if(!checkOddsTimeOut(mat.getCreateDateTime(),vo.getGameRegionEnum())){//过滤过期数据
                    res.add(mat);
                }
            }
        }

        vo.setPpInfo(res);
        int pageSize = 0;
        // Page count is a ceiling division over the unfiltered list: 85/40 is 2, and the remainder
        // 5 adds one, giving 3. Entries dropped as timed out still count, so a page can hold fewer
        // than 40.
        pageSize = list.size() / onePageSize;
        if (list.size() % onePageSize != 0) {
            pageSize += 1;
        }
        vo.setPageSize(pageSize);

        vo.setPageNo(pageNo);

        return vo;
    }

}
