/*
 * Answers GeOther match queries using inherited AbstractBusinessService helpers over
 * GeQtDataCache. queryMatchesInfo returns favorites when the lowest favorite bit is set. Otherwise
 * it loads through queryMatches, sorts, runs delDateForOddsStorage and stores the result on the
 * vo, logging any exception instead of throwing it. getDataCache loads by onlykey or loads
 * everything, then keeps only the entries with the given onlykey. getMatByStratTime collects per
 * league from the cache maps, filters by start time and pages through getPageByRes at 60 entries
 * per page.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.List;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.iservice.merchant.game.ITyQtMatService;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeOther;
import so.wwb.sportbox.model.merchant.cache.GeQtDataCache;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;

public class TyQtMatService extends AbstractBusinessService<GeOther, GeQtDataCache> implements ITyQtMatService {
    private Log LOG = LogFactory.getLog(TyQtMatService.class);

    public MatchesVo queryMatchesInfo(MatchesVo vo) {
        // The lowest bit of isFavorite alone decides this, and favorites skip the sorting and
        // error handling below.
        if ((vo.getIsFavorite() & 1) == 1) // 显示我的关注
        {
            return getFavorite(vo);
        }

        try {
            long s0 = System.currentTimeMillis();
            List<GeOther> results = new ArrayList<GeOther>();
            /**获取比赛数据*/
            queryMatches(vo, results);
            // Sorting runs before s1 is taken, so the first logged time covers both loading and
            // sorting, and the second covers only delDateForOddsStorage.
            sortList(results);
            long s1 = System.currentTimeMillis();
            delDateForOddsStorage(results);
            LOG.debug("取得比赛:{0}ms,装载赔率消耗:{1}ms", s1 - s0, System.currentTimeMillis() - s1);
            vo.setQtInfo(results);
            vo.setPageNo(vo.getPageNo());

        } catch (Exception e) {
            // A failure is only logged; the vo returns without QtInfo set by this call.
            LOG.error(e);
        }
        return vo;
    }

    public List<GeOther> getDataCache(String dateType, String league, String onlykey, String isMix, MatchesVo vo) {
        List<GeOther> others = new ArrayList<GeOther>();
        List<GeOther> results = new ArrayList<GeOther>();
        // The special "gameDetail_m" narrows loading to onlykey; otherwise everything is loaded
        // and then filtered by onlykey below.
        if ("gameDetail_m".equals(vo.getSpecial())) {
            /**按 onlykey 获取比赛数据*/
            queryMatchesByOnlyKey(vo, results, onlykey);
        }
        else {
            /**获取全部比赛数据*/
            queryMatches(vo, results);
        }

        // Every entry whose onlykey equals the argument is kept, so duplicates under one key all
        // come back sorted together.
        for (GeOther other : results) {
            if (other.getOnlykey().equals(onlykey)) {
                others.add(other);
            }
        }
        sortList(others);
        return others;
    }

    private MatchesVo getMatByStratTime(MatchesVo vo, List<String> leaKeySet) {
        // A null lsids falls back to every league in leaKeySet; any non-null value is split on
        // commas and used as the keys.
        String[] sel_lea = (vo.getLsids() != null ? vo.getLsids().split(",") : null);
        List<GeOther> res = new ArrayList<GeOther>();

        Boolean future = false;
        if ("1".equals(vo.getFuture())) // 早盘
        {
            future = true;
        }

        // Only the mix branch uses the future flag; without mix every league is read from
        // f_r_match.
        if (vo.getMix() != null && "1".equals(vo.getMix())) {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.<GeOther> getListByMap(future ? GeQtDataCache.f_mix_match.get(key) : GeQtDataCache.mix_match.get(key)));
                }
            }
            else {
                for (String key : leaKeySet) {
                    res.addAll(this.<GeOther> getListByMap(future ? GeQtDataCache.f_mix_match.get(key) : GeQtDataCache.mix_match.get(key)));
                }
            }
        }
        else // 全场走地
        {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.<GeOther> getListByMap(GeQtDataCache.f_r_match.get(key)));
                }
            }
            else {
                for (String key : leaKeySet) {
                    res.addAll(this.<GeOther> getListByMap(GeQtDataCache.f_r_match.get(key)));
                }
            }
        }
        // Start-time filtering runs once over the combined leagues before paging.
        res = this.<GeOther> getMatByStratTime2(res, vo.getStartTime());

        return getPageByRes(vo, res);
    }

    private MatchesVo getPageByRes(MatchesVo vo, List<GeOther> list) {
        int pageNo = 1;
        // Pages here hold 60 entries, and pageNo defaults to 1 when absent.
        int onePageSize = 60;

        if (vo.getPageNo() != null) {
            pageNo = vo.getPageNo();
        }

        super.sortList(list);

        List<GeOther> res = new ArrayList<GeOther>();
        if (pageNo == -1) // 全部
        {
            for (int i = 0; i < list.size(); i++) {
                GeOther mat = list.get(i).clone();
                if(!checkOddsTimeOut(mat.getCreateDateTime(),vo.getGameRegionEnum())){//过滤过期数据
                    res.add(mat);
                }
            }
        }
        else {
            // For example, 130 entries with pageNo 3 yield indexes 120 to 129, and pageNo -1
            // copies every entry instead.
            for (int i = (pageNo - 1) * onePageSize; i < (pageNo - 1) * onePageSize + onePageSize && i < list.size(); i++) {
                GeOther mat = list.get(i).clone();
                if(!checkOddsTimeOut(mat.getCreateDateTime(),vo.getGameRegionEnum())){//过滤过期数据
                    res.add(mat);
                }
            }
        }

        vo.setQtInfo(res);
        int pageSize = 0;
        // Page count rounds up over the unfiltered list: 130/60 is 2, and the remainder 10 adds
        // one, giving 3.
        pageSize = list.size() / onePageSize;
        if (list.size() % onePageSize != 0) {
            pageSize += 1;
        }
        vo.setPageSize(pageSize);

        vo.setPageNo(pageNo);

        return vo;
    }

    private MatchesVo getFavorite(MatchesVo vo) {
        // Favorites are returned unpaged and uncloned, straight from the inherited favorite call.
        List<GeOther> list = super.favorite(vo);
        super.delDateForOddsStorage(list);
        vo.setQtInfo(list);
        return vo;
    }
}
