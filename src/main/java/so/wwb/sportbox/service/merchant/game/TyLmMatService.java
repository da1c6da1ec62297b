/*
 * Serves GeBasketball match lists from GeLmDataCache, where each league maps to time-slot keys and
 * each slot maps to its matches. queryMatchesInfo passes to queryMatchesInfo2. That method routes
 * favorites aside, or queries, sorts, loads odds and stores the list in the vo. fetchMatchsCache
 * collects the matches for the chosen leagues and slots into the caller's results list.
 * getListByMap stamps each record with its slot and scores before adding it. getPageByRes pages
 * the outcome like the baseball service, but with a page size that depends on the vo type.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.iservice.merchant.game.ITyLmMatService;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;
import so.wwb.sportbox.model.merchant.cache.GeLmDataCache;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;

/**
 * 篮球各联赛信息service.
 */
public class TyLmMatService extends AbstractBusinessService<GeBasketball, GeLmDataCache> implements ITyLmMatService {

    private Log LOG = LogFactory.getLog(TyLmMatService.class);

    @Override
    public MatchesVo queryMatchesInfo(MatchesVo vo) {
        // The override adds nothing and hands the vo to queryMatchesInfo2.
        return queryMatchesInfo2(vo);
    }

    public MatchesVo queryMatchesInfo2(MatchesVo vo) {
        //收藏的比赛单独处理
        if ((vo.getIsFavorite() & 0x01) == 1) {
            return getFavorite(vo);
        }
        // A failure is logged and the vo is returned as it is, without lmInfo set here.
        try {
            List<GeBasketball> results = new ArrayList<>();
            long s0 = System.currentTimeMillis();
            this.queryMatches(vo, results);
            sortList(results);
            // s0 to s1 covers the query and sort, and s1 onward covers delDateForOddsStorage.
            long s1 = System.currentTimeMillis();
            delDateForOddsStorage(results);
            LOG.debug("取得比赛:{0}ms,装载赔率消耗:{1}ms", s1 - s0, System.currentTimeMillis() - s1);
            vo.setLmInfo(results);
            vo.setPageNo(vo.getPageNo());
        } catch (Exception e) {
            LOG.error(e);
        }
        return vo;
    }

    @Override
    public void fetchMatchsCache(String[] leas, List<String> leaKeySet, String special,
                                    CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> ccMapEx,
                                    List<GeBasketball> results, String[] time) {
        // Both branches reach the private overload, which appends to results rather than replacing
        // it.
        if (leas != null) {
            //指定了联赛时只取这些联赛
            fetchMatchsCache(Arrays.asList(leas), special, ccMapEx, results, time);
        } else {
            //未指定联赛时取leaKeySet中的所有联赛
            fetchMatchsCache(leaKeySet, special, ccMapEx, results, time);
        }
    }

    /**
     * 获取集合逻辑抽取
     *
     * @param keys 联赛id集合
     * @param special 赛事特殊说明字段
     * @param ccMapEx 缓存对象
     * @param results 返回前端的值
     * @param time 时间
     */
    private void fetchMatchsCache(List<String> keys, String special,
                                  CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> ccMapEx,
                                  List<GeBasketball> results, String[] time) {
        for (String key : keys) {
            // Special "m" takes matches per league from GeLmDataCache.getOnlykeyMatByLeague, and a
            // null map adds nothing; every other value goes through getListByMap.
            if ("m".equals(special)) {
                //篮球梦幻
                Map<String, GeBasketball> map = GeLmDataCache.getOnlykeyMatByLeague(ccMapEx, key, time);
                if (map != null) {
                    results.addAll(map.values());
                }
            } else {
                // A league key absent from ccMapEx gives a null map here, which getListByMap turns
                // into an empty list.
                results.addAll(getListByMap(ccMapEx.get(key), time));
            }
        }
    }

    @Override
    public List<GeBasketball> getDataCache(String dateType, String league, String onlykey,
                                              MatchesVo vo) {
        List<GeBasketball> results = new ArrayList<>();
        List<GeBasketball> basketballs = new ArrayList<>();
        // Either query fills results, and only records whose onlykey equals the argument are kept
        // and sorted.
        if ("gameDetail_m".equals(vo.getSpecial())) {
            queryMatchesByOnlyKey(vo, results, onlykey);
        } else {
            queryMatches(vo, results);
        }
        for (GeBasketball aResults : results) {
            if (aResults.getOnlykey().equals(onlykey)) {
                basketballs.add(aResults);
            }
        }
        sortList(basketballs);
        return basketballs;
    }

    /**
     * 筛选出符合开赛时间的的篮球数据
     *
     * @param vo 参数对象
     * @param leaKeySet 联赛Key
     * @return 分页后的参数对象
     */
    private MatchesVo getMatByStratTime(MatchesVo vo, List<String> leaKeySet, String[] keySet) {
        String[] sel_lea = vo.getLsids() != null ? vo.getLsids().split(",") : null;
        // The vo time string is split on commas into the slot keys that getListByMap walks for
        // every league.
        String[] time = vo.getTime().split(",");
        List<GeBasketball> res = new ArrayList<>();
        Boolean future = false;
        if ("1".equals(vo.getFuture())) {
            future = true;
        }
        // Mix "1" picks f_mix_match or mix_match by the future flag; otherwise f_r_match is read
        // for both future and current.
        if (vo.getMix() != null && "1".equals(vo.getMix())) {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(getListByMap(
                            future ? GeLmDataCache.f_mix_match.get(key) : GeLmDataCache.mix_match.get(key), time));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(getListByMap(
                            future ? GeLmDataCache.f_mix_match.get(key) : GeLmDataCache.mix_match.get(key), time));
                }
            }

        } else {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(getListByMap(GeLmDataCache.f_r_match.get(key), time));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(getListByMap(GeLmDataCache.f_r_match.get(key), time));
                }
            }
        }
        // Start-time filtering happens before paging, so pages and page counts cover only the
        // filtered matches.
        res = getMatByStratTime2(res, vo.getStartTime());

        return getPageByRes(vo, res);
    }

    /**
     * Slots are walked in keySet order, and a match present under two slot keys is added once per
     * slot.
     */
    private List<GeBasketball> getListByMap(CcMapEx<String, CcMapEx<String, GeBasketball>> map, String[] keySet) {
        List<GeBasketball> list = new ArrayList<>();
        if (map != null) {
            //按时间段key取出比赛
            for (String type : keySet) {
                CcMapEx<String, GeBasketball> mapp = map.get(type);
                if (mapp != null) {
                    for (GeBasketball basketball : mapp.values()) {
                        //判断是否需要显示本盘
                        if (isTeamShow(basketball)) {
                            // These setters change the record held in the cache map itself, not a
                            // copy.
                            basketball.setTime(type);
                            // The scores come from the record GeLmDataCache.getMatByOnlykey finds
                            // for the same onlykey across the same slot keys.
                            GeBasketball matByOnlykey = GeLmDataCache.getMatByOnlykey(map, keySet, basketball.getOnlykey());
                            basketball.setHscore(matByOnlykey.getHscore());
                            basketball.setGscore(matByOnlykey.getGscore());
                            list.add(basketball);
                        }
                    }
                }
            }
        }
        return list;
    }

    private MatchesVo getFavorite(MatchesVo vo) {
        // Favorites get odds loaded but are not paged or checked for timeout.
        List<GeBasketball> list = super.favorite(vo);
        delDateForOddsStorage(list);
        vo.setLmInfo(list);
        return vo;
    }

    private MatchesVo getPageByRes(MatchesVo vo, List<GeBasketball> list) {
        // Pages hold 40 entries unless the vo type is "3170000", which uses 3000.
        int hg_pageSize = 40;
        if ("3170000".equals(vo.getType())) {
            hg_pageSize = 3000;
        }
        int pageNo = 1;
        if (vo.getPageNo() != null) {
            pageNo = vo.getPageNo();
        }
        sortList(list);
        List<GeBasketball> res = new ArrayList<>();
        // A page number of -1 returns every record that has not timed out.
        if (pageNo == -1) {
            for (int i = 0; i < list.size(); i++) {
                GeBasketball d = list.get(i).clone();
                if (checkOddsTimeOut(d.getCreateDateTime(), vo.getGameRegionEnum())) {
                    //判断创建的时间是否超出了设置的时间(复式盘.单式盘)
                    continue;
                }
                res.add(d);
            }
        } else {
            // With 40 per page, page 3 reads indexes 80 to 119 and stops early at the list end;
            // timed-out entries are skipped and not replaced.
            for (int i = (pageNo - 1) * hg_pageSize; i < (pageNo - 1) * hg_pageSize + hg_pageSize; i++) {
                if (i >= list.size()) {
                    break;
                }
                GeBasketball d = list.get(i).clone();
                if (checkOddsTimeOut(d.getCreateDateTime(), vo.getGameRegionEnum())) {
                    //判断创建的时间是否超出了设置的时间(复式盘.单式盘)
                    continue;
                }
                res.add(d);
            }
        }

        vo.setLmInfo(res);
        int pageSize = 0;
        // The count is based on the full list: 41 records give 2 pages at size 40 but 1 page at
        // size 3000.
        pageSize = list.size() / hg_pageSize;
        if (list.size() % hg_pageSize != 0) {
            pageSize = pageSize + 1;
        }
        vo.setPageSize(pageSize);
        vo.setPageNo(pageNo);
        return vo;
    }
}
