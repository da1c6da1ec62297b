/*
 * Checks `loadUserPlayQuota`, which groups a user's per-play award limits into a map keyed
 * "site:user", and within that by game play id. Rows are added with `insert` for a random site and
 * user, so runs don't see each other's data.
 */
package so.wwb.sportbox.service.memeber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.Random;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.memeber.IUserPlayQuotaService;
import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.memeber.vo.UserPlayQuotaListVo;
import so.wwb.sportbox.model.manager.memeber.vo.UserPlayQuotaVo;

public class UserPlayQuotaServiceTest extends ProviderTestBase {

    private final IUserPlayQuotaService service = service(IUserPlayQuotaService.class);
    private final Random random = new Random();
    /**
     * Picks a site id from 1,000,000 to 1,999,999, and in the same way a user id as text, so
     * earlier runs' rows are unlikely to match.
     */
    private final int site = 1_000_000 + random.nextInt(1_000_000);
    private final String user = String.valueOf(1_000_000 + random.nextInt(1_000_000));

    /**
     * Stores one limit for this test's site and user and the given play id.
     */
    private void insert(String play, double maxAward) {
        UserPlayQuotaVo vo = new UserPlayQuotaVo();
        vo.setResult(new UserPlayQuota());
        vo.getResult().setSiteId(site);
        vo.getResult().setUserId(user);
        vo.getResult().setGamePlayId(play);
        vo.getResult().setMaxAward(maxAward);
        service.insert(vo);
    }

    /**
     * Loads with this test's site and the given user, which may differ from the `user` field or be
     * null.
     */
    private Map<String, Map<String, UserPlayQuota>> load(String user) {
        UserPlayQuotaListVo listVo = new UserPlayQuotaListVo();
        listVo.getSearch().setSiteId(site);
        listVo.getSearch().setUserId(user);
        return service.loadUserPlayQuota(listVo);
    }

    @Test
    public void loadsAUsersQuotasBySiteAndUser() {
        insert("3010001", 100);
        insert("3010002", 200);
        Map<String, Map<String, UserPlayQuota>> loaded = load(user);
        assertEquals(1, loaded.size());
        // With site 1234567 and user "1500000", the outer key is "1234567:1500000". The play id
        // "3010002" selects the row inserted with 200.
        assertEquals(200, loaded.get(site + ":" + user).get("3010002").getMaxAward(), 0);
        assertEquals(2, loaded.get(site + ":" + user).size());
        // a user without quotas gets an empty map, a missing user nothing
        assertTrue(load(user + "0").get(site + ":" + user + "0").isEmpty());
        assertTrue(load(null).isEmpty());
    }
}
