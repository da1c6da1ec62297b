/*
 * Lists the GeTyChampion entries cached for one type in GeTyDataCache.allChampion under sub-key
 * "0", ordered by their order value.
 */
package so.wwb.sportbox.service.merchant.game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import so.wwb.sportbox.iservice.merchant.game.ITyGjMatService;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;
import so.wwb.sportbox.model.merchant.bet.vo.GeTyChampion;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;

/**
 * 冠军.
 */
public class TyGjMatService implements ITyGjMatService {

    @Override
    public List<GeTyChampion> getListByType(Integer type) {
        List<GeTyChampion> list = new ArrayList<>();
        // An empty CcMapEx and an LRUCache of capacity 1024 are passed as defaults, so a type or
        // sub-key with no entry yields an empty list.
        LRUCache<String, GeTyChampion> gjMap = GeTyDataCache.allChampion.get(type, new CcMapEx<>()).get("0", new LRUCache<>(1024));
        Collection<Map.Entry<String, GeTyChampion>> all = gjMap.getAll();
        Iterator<Map.Entry<String, GeTyChampion>> iterator = all.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, GeTyChampion> next = iterator.next();
            list.add(next.getValue());
        }
        // Sorts ascending by getOrder, so orders 3, 1, 2 come out as 1, 2, 3.
        list.sort((x,y)->x.getOrder() - y.getOrder());
        return list;
    }

}
