/*
 * Serves badminton match lists and single matches to merchants. queryMatchesInfo first loads every
 * badminton league key from CacheBase. It then picks a path: favourites when bit 0 of isFavorite
 * is set, start-time search when startTime is present, otherwise a switch on the numeric type. The
 * switch fills one list through the inherited fetchMatchsCache from the GeYmDataCache map for that
 * type. The start-time and favourite paths, and the type switch, all end in getPageByRes, which
 * sorts, pages 40 at a time, drops timed-out entries and sets ymInfo, pageSize and pageNo.
 * getDataCache reads one match from a static league-to-match map chosen by dateType and isMix.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.merchant.game.ITyYmMatService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.game.GameCategoryEnum;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;
import so.wwb.sportbox.model.merchant.cache.GeYmDataCache;
import so.wwb.sportbox.service.manager.match.TyLeagueService;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;

/**
 * 商户羽毛球
 */
public class TyYmMatService extends AbstractBusinessService<GeBadminton, GeYmDataCache> implements ITyYmMatService {

    @Autowired
    private TyLeagueService tyLeagueService;

    @Override
    public MatchesVo queryMatchesInfo(MatchesVo m) {
        /******** 获取联赛列表 ********/
        List<String> leaKeySet = new ArrayList<>(CacheBase.getTyLeague(Integer.valueOf(GameCategoryEnum.TYYM.getSerial()))
                .keySet());
        // leaKeySet is built before the favourite check, so the league cache is read even when the
        // favourite path returns early.
        List<GeBadminton> list = new ArrayList<>();
        // When lsids is present, its comma-separated league keys are passed on in place of
        // leaKeySet.
        String[] sel_lea = m.getLsids() != null ? m.getLsids().split(",") : null;
        // The favourite flag wins over startTime and type. Only the lowest bit is tested.
        if ((m.getIsFavorite() & 1) == 1) {

            /***** 收藏 *****/
            return this.getFavorite(m);
        }

        // When startTime is set, type is not used. getMatByStratTime chooses maps only by the mix
        // and future flags.
        if (m.getStartTime() != null) {
            // 根据开赛时间查询
            return this.getMatByStratTime(m, leaKeySet);

        } else {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric type.
            // Nothing here catches it.
            Integer type = Integer.parseInt(m.getType());
            Boolean future = false;
            if (m.getFuture() != null && "1".equals(m.getFuture())) {
                future = true;
            }
            // A type outside the three cases leaves list empty. getPageByRes then returns an empty
            // page with pageSize 0.
            switch (type){
                case 3610000:
                    fetchMatchsCache(sel_lea, leaKeySet, m.getSpecial(),
                            future ? GeYmDataCache.f_r_match : GeYmDataCache.r_match, list);
                    break;

                case 3620000:
                    // Type 3620000 always reads re_match, whatever the future flag says.
                    fetchMatchsCache(sel_lea, leaKeySet, m.getSpecial(), GeYmDataCache.re_match, list);
                    break;

                case 3630000://综合过关
                    fetchMatchsCache(sel_lea, leaKeySet, m.getSpecial(),
                            future ? GeYmDataCache.f_mix_match : GeYmDataCache.mix_match, list);
                    break;
            }

            return this.getPageByRes(m, list);
        }
    }

    @Override
    public GeBadminton getDataCache(String dateType, String league, String match, String isMix, MatchesVo vo) {
        // This empty instance is returned for an unknown dateType or a league with no map. A
        // league map without this match gives null from Map.get.
        GeBadminton geBadminton = new GeBadminton();
        // dateType "1" reads re_match and ignores isMix. "0" and "2" choose the plain or the f_
        // maps, each split by isMix == "1".
        if ("1".equals(dateType)) {
            if (GeYmDataCache.re_match.get(league) != null) {
                geBadminton = GeYmDataCache.re_match.get(league).get(match);
            }
        } else if ("0".equals(dateType)) {
            if ("1".equals(isMix)) {
                if (GeYmDataCache.mix_match.get(league) != null) {
                    geBadminton = GeYmDataCache.mix_match.get(league).get(match);
                }
            } else {
                if (GeYmDataCache.r_match.get(league) != null) {
                    geBadminton = GeYmDataCache.r_match.get(league).get(match);
                }
            }
        } else if ("2".equals(dateType)) {
            if ("1".equals(isMix)) {
                if (GeYmDataCache.f_mix_match.get(league) != null) {
                    geBadminton = GeYmDataCache.f_mix_match.get(league).get(match);
                }
            } else {
                if (GeYmDataCache.f_r_match.get(league) != null) {
                    geBadminton = GeYmDataCache.f_r_match.get(league).get(match);
                }
            }
        }
        return geBadminton;
    }

    /**
     * 根据开赛时间查询比赛
     */
    private MatchesVo getMatByStratTime(MatchesVo vo, List<String> leaKeySet) {
        String[] sel_lea = vo.getLsids() != null ? vo.getLsids().split(",") : null;
        List<GeBadminton> res = new ArrayList<>();
        Boolean future = false;
        if ("1".equals(vo.getFuture())) {
            future = true;
        }
        // Mix reads f_mix_match or mix_match by future; the other branch reads f_r_match or
        // r_match by future. Ids from lsids replace leaKeySet.
        if (vo.getMix() != null && "1".equals(vo.getMix())) {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.getListByMap(future ? GeYmDataCache.f_mix_match.get(key)
                            : GeYmDataCache.mix_match.get(key)));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(this.getListByMap(future ? GeYmDataCache.f_mix_match.get(key)
                            : GeYmDataCache.mix_match.get(key)));
                }
            }
        } else {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(this.getListByMap(future ? GeYmDataCache.f_r_match.get(key)
                            : GeYmDataCache.r_match.get(key)));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(this.getListByMap(future ? GeYmDataCache.f_r_match.get(key)
                            : GeYmDataCache.r_match.get(key)));
                }
            }
        }

        // 按开赛时间过滤
        res = getMatByStratTime2(res, vo.getStartTime());
        // Sorting and paging run after the start-time filter, so the page count reflects only
        // matches that passed it.
        return this.getPageByRes(vo, res);
    }

    /**
     * 收藏
     */
    private MatchesVo getFavorite(MatchesVo vo) {
        // matches is a comma-separated id list. Each id is looked up in one map, and ids not found
        // are skipped.
        List<String> list = Arrays.asList(vo.getMatches().split(","));
        Iterator<String> ls = list.listIterator();    //创建一个ListIterator对象
        List<GeBadminton> res = new ArrayList<>();
        while (ls.hasNext()) {
            String id = ls.next();
            // future == "1" is checked before live == "1". A request with both set reads only
            // f_r_match.
            if (vo.getFuture() != null && "1".equals(vo.getFuture())) {
                GeBadminton mat = GeYmDataCache.getMatById(GeYmDataCache.f_r_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            } else if (vo.getLive() != null && "1".equals(vo.getLive())) {
                GeBadminton mat = GeYmDataCache.getMatById(GeYmDataCache.re_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            } else {
                GeBadminton mat = GeYmDataCache.getMatById(GeYmDataCache.r_match, id);
                if (mat != null) {
                    res.add(mat);
                }
            }
        }

        return this.getPageByRes(vo, res);
    }

    private MatchesVo getPageByRes(MatchesVo vo, List<GeBadminton> list) {
        // 分页
        int pageNo = 1;
        int pageSize = 0;
        // Fixed page size of 40 entries on every path through this method.
        int onePageSize = 40;
        if (vo.getPageNo() != null) {
            pageNo = vo.getPageNo();
        }
        // 排序
        sortList(list);

        // 分页
        List<GeBadminton> res = new ArrayList<>();
        // pageNo -1 returns every entry, still subject to the timeout check.
        if (pageNo == -1) {
            for (int i = 0; i < list.size(); i++) {
                GeBadminton mat = list.get(i).clone();
                if (!checkOddsTimeOut(mat.getCreateDateTime(), vo.getGameRegionEnum())) {
                    res.add(mat);
                }
            }
        } else {
            // Example: pageNo 3 scans indices 80 to 119, stopping at list.size(). Dropped
            // timed-out entries can leave the page with fewer than 40.
            for (int i = (pageNo - 1) * onePageSize; (i < (pageNo - 1) * onePageSize + onePageSize)
                    && i < list.size(); i++) {
                GeBadminton mat = list.get(i).clone();
                if (!checkOddsTimeOut(mat.getCreateDateTime(), vo.getGameRegionEnum())) {
                    res.add(mat);
                }
            }
        }

        vo.setYmInfo(res);
        /**
         * 计算总共页数
         */
        pageSize = 0;
        // The ceiling of list.size() / 40, counted before the timeout filter. For example, 120
        // entries gives exactly 3, and 121 gives 4.
        pageSize = list.size() / onePageSize;
        if (list.size() % onePageSize != 0) {
            pageSize += 1;
        }

        vo.setPageSize(pageSize);
        vo.setPageNo(pageNo);

        return vo;
    }

}
