/*
 * Writes two football matches (sport 30) to page "30:1:01", plus a correct-score entry that shares
 * a's detail id on page "30:1:02". getListByParam must list the page-1 matches in order. It must
 * also attach the page-2 correct score to the match with the same detail id and set more to 1
 * there. A match whose league has no ty_league row is still listed.
 */
package so.wwb.sportbox.service.merchant.game;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.game.ITyZqMatService;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;

public class TyZqMatServiceTest extends FeedCacheTestData {

    private final ITyZqMatService service = service(ITyZqMatService.class);

    @Test
    public void todaysFootballCarriesTheCorrectScoreOfItsOwnPage() {
        int league = league(30, null);
        GeFootball a = match(new GeFootball(), 30, league, 1, 1);
        GeFootball b = match(new GeFootball(), 30, league, 1, 2);
        page("30:1:01", b, a);
        // The correct-score entry has its own id; only the detail id set next links it to a.
        GeFootball correct = match(new GeFootball(), 30, league, 1, 1);
        correct.setMatchesDetailId(a.getMatchesDetailId());
        correct.setFootballCorrect(new GeFootball.Correct());
        correct.getFootballCorrect().setOneozero_h(6.5f);
        page("30:1:02", correct);

        List<GeFootball> list = service.getListByParam(today(30, "3010000")).getZqInfo();
        assertEquals(ids(a, b), ids(list));
        assertEquals(6.5f, list.get(0).getFootballCorrect().getOneozero_h(), 0f);
        assertEquals(1, (int) list.get(0).getMore());
        // b has no correct-score data, so its more flag stays 0.
        assertEquals(0, (int) list.get(1).getMore());

        List<GeFootball> detail = service.getDataCache("1", null, a.getOnlykey(), today(30, "3010000"));
        assertEquals(ids(a), ids(detail));
        // The detail lookup by onlykey also merges the correct score, so more is 1 there too.
        assertEquals(1, (int) detail.get(0).getMore());
    }

    @Test
    public void aMatchWhoseLeagueHasNoRowIsListed() {
        GeFootball a = match(new GeFootball(), 30, -1, 1, 1); // no ty_league row with id -1
        page("30:1:01", a);
        assertEquals(ids(a), ids(service.getListByParam(today(30, "3010000")).getZqInfo()));
    }
}
