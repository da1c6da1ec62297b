/*
 * Plants two champion entries of type 37, region "0", in the static champion cache and checks that
 * getListByType returns them sorted by their order field. A type with no entries gives an empty
 * list.
 */
package so.wwb.sportbox.service.merchant.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.merchant.game.ITyGjMatService;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;
import so.wwb.sportbox.model.merchant.bet.vo.GeTyChampion;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;

public class TyGjMatServiceTest extends ProviderTestBase {

    @Test
    public void championsOfATypeComeByOrderAndAnUnfedTypeHasNone() {
        LRUCache<String, GeTyChampion> fed = GeTyDataCache.allChampion.get(37, new CcMapEx<>()).get("0", new LRUCache<>(1024));
        for (String key : new String[]{"b", "a"}) {
            GeTyChampion c = new GeTyChampion();
            c.setOnlyKey(key);
            // "a" gets order 0 and "b" order 1, so insertion order ("b" then "a") is the reverse
            // of the expected result.
            c.setOrder(key.charAt(0) - 'a');
            fed.put(key, c);
        }
        ITyGjMatService service = service(ITyGjMatService.class);
        List<String> keys = new ArrayList<>();
        service.getListByType(37).forEach(c -> keys.add(c.getOnlyKey()));
        assertEquals(List.of("a", "b"), keys);
        // Type -1 has never been fed, so it yields an empty list.
        assertTrue(service.getListByType(-1).isEmpty());
    }
}
