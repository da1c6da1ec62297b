/*
 * Answers admin-style queries against shared static in-memory caches and an injected cache tool,
 * and holds no state of its own besides the two injected collaborators. Result lookups and
 * removals go through GeTyDataCache.allRes, which is keyed by type and then by match id. Bet-type
 * listings read GeZqDataCache.allMatType, and page counts come from CentraCacheTool. Most methods
 * build a new HashMap reply whose "msg" holds a message. A "state" entry is added as true only on
 * success paths, and as false only when getLeagueMsg gets a null id.
 */
package so.wwb.sportbox.service.merchant.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.soul.commons.cache.CacheKey;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.wwb.sportbox.iservice.merchant.data.ITyDataService;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesSumVo;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.GeZqBetType;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;
import so.wwb.sportbox.model.merchant.cache.GeZqDataCache;
import so.wwb.sportbox.utils.DataProcessor;

public class TyDataService implements ITyDataService {

    @Autowired
    private DataProcessor<GeFootball, GeZqDataCache> dataProcessor;
    @Autowired
    private CentraCacheTool centraCacheTool;

    @Override
    public MatchesSumVo matchesSum() {
        // Delegates straight to the injected DataProcessor, so the summary is whatever that
        // processor currently holds.
        return dataProcessor.getMatchSum();
    }

    @Override
    public Map<String, Object> getRes(Integer type, Integer matId) {
        Map<String, Object> map = new HashMap<>();
        // With no match id, every match cached for the type is reported, keyed by its id as a
        // string; a type with no cache gives an empty map.
        if (matId == null) {
            LRUCache<Integer, Byte> cache = GeTyDataCache.allRes.get(type);
            if (cache != null) {
                for (Map.Entry<Integer,Byte> row : cache.getAll()) {
                    // Presence is judged by the stored Byte, not by the key: a cache holding {5→1,
                    // 7→null} yields {"5": has-result message, "7": no-result message}.
                    map.put(row.getKey().toString(), row.getValue() == null ? "该比赛无赛果" : "该比赛存在赛果");
                }
            }
        } else {
            LRUCache<Integer, Byte> cache = GeTyDataCache.allRes.get(type);
            // A missing type cache and a match id that maps to null both count as no result, and
            // "state" is left out rather than set to false.
            if (cache == null || cache.get(matId) == null) {
                map.put("msg", "该比赛无赛果");
            } else {
                map.put("state", true);
                map.put("msg", "该比赛存在赛果");
            }
        }
        return map;
    }

    @Override
    public Map<String, Object> removeRes(Integer type, Integer matId) {
        LRUCache<Integer, Byte> cache = GeTyDataCache.allRes.get(type);
        // The lookup before removal means an unknown id leaves the cache untouched and returns
        // only the not-found "msg" without "state".
        if (cache != null && cache.get(matId) != null) {
            cache.remove(matId);
            return new HashMap<String, Object>(){{
                put("state", true);
                put("msg", "该赛事赛果记录从内存中移除成功");
            }};
        } else {
            return new HashMap<String, Object>(){{put("msg","此赛事内存中没有赛果记录");}};
        }
    }

    @Override
    public Map<String, Object> getLeagueMsg(Integer matchesId) {
        Map<String, Object> msg = new HashMap<>();
        List<Map<String,Object>> list = new ArrayList<>();
        if (matchesId != null) {
            // 查询该赛事下有无其他玩法
            List<GeZqBetType> collect =GeZqDataCache.allMatType.get(matchesId.toString(), CcMapEx::new).values().stream()
                    .filter(t -> "0".equals(t.getIsMix())).collect(Collectors.toList());
            if (collect.size() > 0) {
                for (GeZqBetType betType:collect ) {
                    Map<String, Object> map = new HashMap<>();
                    // Each list element is a one-entry map from detail id to bet type, e.g.
                    // [{"101": type}, {"102": type}].
                    map.put(String.valueOf(betType.getMatchesDetailId()), betType.getBetType());
                    list.add(map);
                }
                msg.put("data", list);
                msg.put("state", true);
                msg.put("msg", "查询成功");
            } else {
                msg.put("msg", "此赛事内存中没有其他玩法记录");
            }
        }else {
            msg.put("state", false);
            msg.put("msg","赛事id不能为空");
        }
        return msg;
    }

    @Override
    public Integer mixMatches(String game, String date, String playType) {
        // The cache key is built from game, date and playType together, and a missing entry comes
        // back as 0 instead of null.
        Integer numPage = centraCacheTool.getT("PAGE_KEY", CacheKey.getCacheKey(game, date, playType));
        if (numPage == null) {
            return 0;
        } else {
            return numPage;
        }
    }
}
