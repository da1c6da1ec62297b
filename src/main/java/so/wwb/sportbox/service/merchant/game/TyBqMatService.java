/*
 * Serves GeBaseball match lists drawn from GeBqDataCache through the helpers of
 * AbstractBusinessService. queryMatchesInfo routes favorites to their own path. Otherwise it fills
 * a list with queryMatches, sorts it, runs delDateForOddsStorage and stores the result in the vo.
 * getDataCache reuses the same query and keeps only one onlykey. getMatByStratTime gathers records
 * by league key from the mix or plain cache maps and filters them by start time. getPageByRes then
 * cuts out a 40-entry page of clones, skipping timed-out ones.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.List;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.iservice.merchant.game.ITyBqMatService;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;
import so.wwb.sportbox.model.merchant.cache.GeBqDataCache;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;

public class TyBqMatService extends AbstractBusinessService<GeBaseball, GeBqDataCache> implements ITyBqMatService {

    public static Log LOG = LogFactory.getLog(TyBqMatService.class);


    @Override
    public MatchesVo queryMatchesInfo(MatchesVo vo) {
        // Only the lowest bit of isFavorite matters: 3 takes the favorite path, 2 does not.
        if ((vo.getIsFavorite() & 0x01) == 1) {
            return getFavorite(vo);
        }
        // Any failure is logged and the vo is still returned, without bqInfo set by this call.
        try {
            long s0 = System.currentTimeMillis();
            List<GeBaseball> results = new ArrayList<>();
            this.queryMatches(vo, results);
            sortList(results);
            // s0 to s1 times the query and sort, and s1 to the log call times
            // delDateForOddsStorage.
            long s1 = System.currentTimeMillis();
            delDateForOddsStorage(results);
            LOG.debug("取得比赛:{0}ms,装载赔率消耗:{1}ms", s1 - s0, System.currentTimeMillis() - s1);
            vo.setBqInfo(results);
            vo.setPageNo(vo.getPageNo());
        } catch (Exception e) {
            LOG.error(e);
        }
        return vo;
    }

    @Override
    public List<GeBaseball> getDataCache(String dateType, String league, String onlykey,
                                            String isMix, MatchesVo vo) {
        List<GeBaseball> baseballs = new ArrayList();
        List<GeBaseball> results = new ArrayList();
        // Either query fills results; the loop below then keeps only records whose onlykey equals
        // the argument, so a null onlykey gives an empty list.
        if("gameDetail_m".equals(vo.getSpecial())){
            queryMatchesByOnlyKey(vo, results,onlykey);
         }else{
            queryMatches(vo, results);
         }
        for (GeBaseball baseball:results){
            if(baseball.getOnlykey().equals(onlykey)){
                baseballs.add(baseball);
            }
        }
        sortList(baseballs);
        return baseballs;
    }

    /**
     * 筛选出符合开赛时间的的棒球数据
     *
     * @param vo 参数对象
     * @param leaKeySet 联赛Key
     * @return 分页后的参数对象
     */
    private MatchesVo getMatByStratTime(MatchesVo vo, List<String> leaKeySet) {
        // Leagues listed in lsids (comma-separated) take precedence; leaKeySet is used only when
        // lsids is null.
        String[] sel_lea = vo.getLsids() != null ? vo.getLsids().split(",") : null;
        List<GeBaseball> res = new ArrayList<>();
        Boolean future = false;
        if ("1".equals(vo.getFuture())) {
            future = true;
        }
        // Mix "1" reads f_mix_match when future is "1" and mix_match otherwise; without mix,
        // f_r_match is read whatever future says.
        if (vo.getMix() != null && "1".equals(vo.getMix())) {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(getListByMap(future ? GeBqDataCache.f_mix_match.get(key) : GeBqDataCache.mix_match.get(key)));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(getListByMap(future ? GeBqDataCache.f_mix_match.get(key) : GeBqDataCache.mix_match.get(key)));
                }
            }

        } else {
            if (sel_lea != null) {
                for (String key : sel_lea) {
                    res.addAll(getListByMap(GeBqDataCache.f_r_match.get(key)));
                }
            } else {
                for (String key : leaKeySet) {
                    res.addAll(getListByMap(GeBqDataCache.f_r_match.get(key)));
                }
            }
        }
        // The start-time filter runs before paging, so the page count reflects only matches that
        // pass it.
        res = getMatByStratTime2(res, vo.getStartTime());
        return getPageByRes(vo, res);
    }

    private MatchesVo getFavorite(MatchesVo vo) {
        // Favorites get odds loaded but are neither paged nor clone-filtered.
        List<GeBaseball> list = super.favorite(vo);
        delDateForOddsStorage(list);
        vo.setBqInfo(list);
        return vo;
    }

    private MatchesVo getPageByRes(MatchesVo vo, List<GeBaseball> list) {
        int pageNo = 1;
        int onePageSize = 40;   //一页的页量为40
        if (vo.getPageNo() != null) {
            pageNo = vo.getPageNo();
        }
        sortList(list);
        List<GeBaseball> res = new ArrayList<>();
        // A page number of -1 returns the whole list, minus timed-out entries.
        if(pageNo == -1){
           for(int i=0;i<list.size();i++){
                // Works on a clone of each cached record rather than the record held in the list.
                GeBaseball d = list.get(i).clone();
                if (checkOddsTimeOut(d.getCreateDateTime(), vo.getGameRegionEnum())) {
                    //判断创建的时间是否超出了设置的时间(复式盘.单式盘)
                    continue;
                }
                res.add(d);
            }
        }else{
            // Page 2 covers indexes 40 to 79, and the loop stops early at the end of the list;
            // skipped entries are not replaced, so a page can hold fewer than 40.
            for (int i = (pageNo - 1) * onePageSize; i < (pageNo - 1) * onePageSize + onePageSize; i++) {
                if (i >= list.size()) {
                    break;
                }
                GeBaseball mat = list.get(i).clone();
                if (checkOddsTimeOut(mat.getCreateDateTime(), vo.getGameRegionEnum())) {
                    //判断创建的时间是否超出了设置的时间(复式盘.单式盘)
                    continue;
                }
                res.add(mat);
            }
        }
        vo.setBqInfo(res);
        int pageSize = 0;
        // The page count uses the full list, timed-out entries included: 81 records give 81 / 40 =
        // 2, plus 1 for the remainder, so 3 pages.
        pageSize = list.size() / onePageSize;
        if (list.size() % onePageSize != 0) {
            //除不尽时多加一页
            pageSize = pageSize + 1;
        }
        vo.setPageSize(pageSize);
        vo.setPageNo(pageNo);
        return vo;
    }
}
