/*
 * Serves tennis match lists to merchants. queryMatchesInfo returns favourites when bit 0 of
 * isFavorite is set. Otherwise it fills a list through the inherited queryMatches, sorts it,
 * applies delDateForOddsStorage and stores it as wqInfo. getDataCache runs a full query, or for
 * the special "gameDetail_m" a query by onlykey, and then keeps only entries whose onlykey equals
 * the argument. getMatByStratTime picks league maps by mix, future and type, filters by start time
 * and pages through getPageByRes. getPageByRes pages at 40 per page, or 3000 per page for type
 * 3240000.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.List;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.iservice.merchant.game.ITyWqMatService;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;
import so.wwb.sportbox.model.merchant.cache.GeWqDataCache;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;

/**
 * 商户网球
 */
public class TyWqMatService extends AbstractBusinessService<GeTennis, GeWqDataCache> implements ITyWqMatService {
    private Log LOG = LogFactory.getLog(TyWqMatService.class);


    @Override
    public MatchesVo queryMatchesInfo(MatchesVo m) {
        // Only the lowest bit is tested, so any odd isFavorite value, for example 3, takes the
        // favourite path.
        if ((m.getIsFavorite() & 1) == 1) {

            /***** 收藏 *****/
            return this.getFavorite(m);
        }

        try {
            long t1 = System.currentTimeMillis();
            List<GeTennis> results = new ArrayList<>();
            // queryMatches, inherited, adds the matches selected by the request into results.
            queryMatches(m, results);
            sortList(results);
            long t2 = System.currentTimeMillis();
            // This runs after t2 is taken, so its cost is counted in the second figure of the
            // debug line.
            delDateForOddsStorage(results);
            LOG.debug("取得比赛:{0}ms,装载赔率消耗:{1}ms", t2 - t1, System.currentTimeMillis() - t2);

            m.setWqInfo(results);
            // On this path pageNo is written back unchanged and pageSize is not touched.
            m.setPageNo(m.getPageNo());
        } catch (Exception e) {
            // Errors are only logged. m is returned with whatever was set before the failure.
            LOG.error(e);
        }

        return m;
    }

    @Override
    public List<GeTennis> getDataCache(String dateType, String league, String onlykey, String isMix, MatchesVo vo) {
        List<GeTennis> results = new ArrayList<>();
        List<GeTennis> tennisList = new ArrayList<>();
        // "gameDetail_m" fetches by onlykey directly. Any other special value runs the general
        // query, which the loop below then narrows.
        if ("gameDetail_m".equals(vo.getSpecial())) {
            queryMatchesByOnlyKey(vo, results, onlykey);
        } else {
            queryMatches(vo, results);
        }
        for (GeTennis tennis : results) {
            // Keeps only exact onlykey matches, so an unknown key yields an empty list.
            if (tennis.getOnlykey().equals(onlykey)) {
                tennisList.add(tennis);
            }
        }
        sortList(tennisList);
        return tennisList;
    }

    /**
     * 根据开赛时间查询比赛
     */
    private MatchesVo getMatByStratTime(MatchesVo vo, List<String> leaKeySet) {
        String[] sel_lea = vo.getLsids() != null ? vo.getLsids().split(",") : null;
        List<GeTennis> res = new ArrayList<>();
        Boolean future = false;
        if ("1".equals(vo.getFuture())) {
            future = true;
        }
        if (vo.getMix() != null && "1".equals(vo.getMix())) {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.getListByMap(future ? GeWqDataCache.f_mix_match.get(key)
                            : GeWqDataCache.mix_match.get(key)));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(this.getListByMap(future ? GeWqDataCache.f_mix_match.get(key)
                            : GeWqDataCache.mix_match.get(key)));
                }
            }
        } else {
            // Type "3230000" reads f_s_match. Any other non-mix type reads f_r_match whatever the
            // future flag says.
            if ("3230000".equals(vo.getType())) {
                if (sel_lea != null) {
                    for (String key : sel_lea) {
                        res.addAll(this.getListByMap(GeWqDataCache.f_s_match.get(key)));
                    }
                } else {
                    for (String key : leaKeySet) {
                        res.addAll(this.getListByMap(GeWqDataCache.f_s_match.get(key)));
                    }
                }
            } else {
                if (sel_lea != null) {
                    for (String key : sel_lea) {
                        res.addAll(this.getListByMap(GeWqDataCache.f_r_match.get(key)));
                    }
                } else {
                    for (String key : leaKeySet) {
                        res.addAll(this.getListByMap(GeWqDataCache.f_r_match.get(key)));
                    }
                }
            }
        }

        // 按开赛时间过滤
        res = getMatByStratTime2(res, vo.getStartTime());
        return this.getPageByRes(vo, res);
    }

    /**
     * 收藏
     */
    private MatchesVo getFavorite(MatchesVo vo){
        // Favourites are not paged, so pageSize and pageNo stay as the request sent them.
        List<GeTennis> list = super.favorite(vo);
        //过滤下架
        delDateForOddsStorage(list);
        vo.setWqInfo(list);
        return vo;
    }

    private MatchesVo getPageByRes(MatchesVo vo, List<GeTennis> list) {

        int onePageSize = 40; //每页个数
        // Type "3240000" raises the page size to 3000 entries.
        if ("3240000".equals(vo.getType())) {
            onePageSize = 3000;
        }

        /**
         * 计算总共页数
         */
        int pageSize = 0;
        // The count is taken before the timeout filter. For example, 41 entries at 40 per page
        // gives 1 + 1 = 2 pages.
        pageSize = list.size() / onePageSize;
        if (list.size() % onePageSize != 0) {
            pageSize += 1;
        }

        // 分页
        int pageNo = 1;
        if (vo.getPageNo() != null) {
            pageNo = vo.getPageNo();
        }
        // 排序
        sortList(list);
        // 分页
        List<GeTennis> res = new ArrayList<>();
        if (pageNo == -1) {
            for (int i = 0; i < list.size(); i++) {
                GeTennis d = list.get(i).clone();
                if(!checkOddsTimeOut(d.getCreateDateTime(), vo.getGameRegionEnum())){
                    res.add(d);
                }
            }
        } else {
            // Example: pageNo 1 scans indices 0 to 39, capped at list.size(). Timed-out entries
            // are skipped, so a page may be short.
            for (int i = (pageNo - 1) * onePageSize; (i < (pageNo - 1) * onePageSize + onePageSize) && i < list.size(); i++) {
                GeTennis d = list.get(i).clone();
                if(!checkOddsTimeOut(d.getCreateDateTime(), vo.getGameRegionEnum())){
                    res.add(d);
                }

            }
        }
        vo.setWqInfo(res);
        vo.setPageSize(pageSize);
        vo.setPageNo(pageNo);

        return vo;
    }

}
