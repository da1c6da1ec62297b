/*
 * Checks how player daily profiles add up at each level: a merchant's overall totals, its agents,
 * an agent's players, a shareholder's merchants and the boss's shareholders. Rows are inserted for
 * one shareholder of this run across two merchants. The query method builds each search with that
 * shareholder, the given merchant and agent, and a one-day range. assertSums checks the totals and
 * the player count in a ProfilePo.
 */
package so.wwb.sportbox.service.stat;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.soul.commons.lang.DateTool;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.stat.IPlayerProfileService;
import so.wwb.sportbox.model.profile.po.PlayerProfile;
import so.wwb.sportbox.model.profile.vo.PlayerProfileListVo;
import so.wwb.sportbox.model.profile.vo.PlayerProfileVo;
import so.wwb.sportbox.model.profile.vo.ProfilePo;

public class PlayerProfileServiceTest extends ProviderTestBase {

    private final IPlayerProfileService service = service(IPlayerProfileService.class);
    private final long run = System.nanoTime() % 1_000_000;
    /**
     * The run suffix keeps this run's shareholder and merchant codes apart from those of other
     * runs.
     */
    private final String holder = "H" + run, m1 = "A" + run, m2 = "B" + run;
    /** A day of its own (in 1950-1977), so the boss list sees only this run's rows. */
    private final Date day = DateTool.addDays(new Date(-20L * 365 * 86_400_000), (int) (run % 10_000));

    private void add(String merchant, String agent, int userId, Date date, int count, double amount, double profit) {
        PlayerProfile p = new PlayerProfile();
        p.setStaticDate(date);
        p.setUserId(userId);
        p.setUsername("u" + userId);
        p.setAgentCode(agent);
        p.setMerchantCode(merchant);
        p.setShareholderCode(holder);
        p.setBetCount(count);
        p.setBetAmount(amount);
        p.setProfitAmount(profit);
        PlayerProfileVo vo = new PlayerProfileVo();
        vo.setResult(p);
        service.insert(vo);
    }

    private PlayerProfileListVo query(String merchant, String agent) {
        PlayerProfileListVo vo = new PlayerProfileListVo();
        vo.getSearch().setShareholderCode(holder);
        vo.getSearch().setMerchantCode(merchant);
        vo.getSearch().setAgentCode(agent);
        vo.getSearch().setStartDate(day);
        vo.getSearch().setEndDate(day);
        return vo;
    }

    private void assertSums(int bets, double amount, double profit, int players, ProfilePo po) {
        assertEquals(bets, po.getBetCount().intValue());
        assertEquals(amount, po.getBetAmount(), 0.001);
        assertEquals(profit, po.getProfitAmount(), 0.001);
        assertEquals(players, po.getPlayerCount().intValue());
    }

    @Test
    public void overallsAndListsSumPlayersPerLevel() {
        add(m1, "0000", 1, day, 2, 100, -30);
        add(m1, "0000", 2, day, 1, 50, 20);
        add(m1, "ag1", 3, day, 4, 200, 10);
        add(m2, "0000", 4, day, 1, 10, -5);
        add(m1, "0000", 1, DateTool.addDays(day, -1), 9, 900, 90); // outside the day range

        // For m1 on the day: bets 2+1+4 = 7, amount 100+50+200 = 350, profit -30+20+10 = 0, three
        // players; the row of the day before is left out.
        assertSums(7, 350, 0, 3, service.merchantOverall(query(m1, null)));

        PlayerProfileListVo agents = service.merchantAgentList(query(m1, null));
        // Two agents of m1; agent 0000 comes first with bets 2+1 = 3, and ag1 comes second.
        assertEquals(2, agents.getPaging().getTotalCount());
        assertEquals("0000", agents.getResult().get(0).getAgentCode());
        assertEquals(3, agents.getResult().get(0).getBetCount().intValue());
        assertEquals("ag1", agents.getResult().get(1).getAgentCode());

        // the default agent code "0000" of merchant m1 only
        PlayerProfileListVo players = query(m1, "0000");
        players.getPaging().setPageSize(1);
        players.getPaging().setPageNumber(2);
        players = service.searchAgentList(players);
        // The totals cover both players of agent 0000 (bets 3, amount 150, profit -10), though
        // page 2 of size 1 holds only u2's row.
        assertSums(3, 150, -10, 2, players.getProfilePo());
        assertEquals(2, players.getPaging().getTotalCount());
        assertEquals(1, players.getResult().size());
        assertEquals("u2", players.getResult().get(0).getUsername());

        PlayerProfileListVo merchants = service.shareholderMerchantList(query(null, null));
        // Both merchants: bets 7+1 = 8, amount 350+10 = 360, profit 0-5 = -5, four players; one
        // row per merchant, m1 first.
        assertSums(8, 360, -5, 4, merchants.getProfilePo());
        List<PlayerProfile> rows = merchants.getResult();
        assertEquals(2, rows.size());
        assertEquals(m1, rows.get(0).getMerchantCode());
        assertEquals(350, rows.get(0).getBetAmount(), 0.001);
        assertEquals(m2, rows.get(1).getMerchantCode());

        PlayerProfileListVo holders = service.bossShareholderList(query(null, null));
        // Only one shareholder appears, because the day is this run's own.
        assertEquals(1, holders.getPaging().getTotalCount());
        assertEquals(holder, holders.getResult().get(0).getShareholderCode());
        assertSums(8, 360, -5, 4, holders.getProfilePo());
    }
}
