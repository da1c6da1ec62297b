/*
 * Tests ITyZqLotService on bets of type 30 across handicap, over/under, winner, odd/even,
 * correct-score, total-goals and half/full plays. A local settle overload fixes the sport and
 * mode, so most checks need only a play id, a side, a line and a result. The last test covers bet
 * records changed before settling: a live score at bet time, postponed or missing scores, parlay
 * legs marked by isMix "2", and a Malay plate with negative current odds.
 */
package so.wwb.sportbox.service.merchant.bet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITyZqLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

public class TyZqLotServiceTest extends LotTestBase {

    /**
     * Shortcut for the common case: sport 30 and "0" as the fourth bet argument, with the service
     * looked up on each call.
     */
    private BetTyNoclearingRecord settle(String play, String betWho, String project, TyResult res) {
        return settle(service(ITyZqLotService.class), bet(30, play, "0", betWho, project), res);
    }

    /** Handicap and over/under lines, whole and split, full time and first half, pre-match and live ids. */
    @Test
    public void handicapAndOverUnderLines() {
        TyResult res = result("2", "1", "1", "1");
        // At 2:1 the margin is 1. On 0.5/1, the 0.5 half wins and the 1 half is level, so home
        // expects code 4 and 145.
        assertSettled(settle("3010012", "0", "0.5/1", res), 4, 145d, "2:1");
        // The other side of the same split line mirrors this: the 0.5 half loses and the 1 half is
        // level, giving code 5 and 50.
        assertSettled(settle("3010012", "1", "0.5/1", res), 5, 50d, "2:1");
        // A whole line of 1 met exactly by the one-goal margin returns 100 with code 3.
        assertSettled(settle("3010012", "0", "1", res), 3, 100d, "2:1");
        // The "3010022" play settles on the 1:1 first half, as its expected score text shows.
        assertSettled(settle("3010022", "0", "0.5", res), 2, 0d, "1:1");
        // 2 + 1 = 3 goals on 2.5/3: the 2.5 half wins and the 3 half is level, giving code 4 and
        // 145.
        assertSettled(settle("3020013", "0", "2.5/3", res), 4, 145d, "2:1");
        assertSettled(settle("3010013", "1", "2", res), 2, 0d, "2:1");
        // The first half has 1 + 1 = 2 goals, under the 2.5 line, and side "1" expects a full win.
        assertSettled(settle("3010023", "1", "2.5", res), 1, 190d, "1:1");
    }

    /** Match winner, odd/even, correct score (full and half), total goals and half/full time. */
    @Test
    public void winnerOddEvenCorrectScoreGoalsAndHalfFull() {
        TyResult res = result("3", "1", "0", "1");
        assertSettled(settle("3010011", "0", null, res), 1, 190d, "3:1");
        assertSettled(settle("3020021", "2", null, res), 2, 0d, "0:1");
        assertSettled(settle("3010014", "0", null, res), 1, 190d, "3:1");
        // The line strings such as "threeoone" and "oneozero" name the correct score the bet is
        // on. This one matches the 3:1 result.
        assertSettled(settle("3030001", "0", "threeoone", res), 1, 190d, "3:1");
        assertSettled(settle("3030002", "0", "twooone", res), 2, 0d, "3:1");
        // The "3040001" play reads the half-time 0:1, per its expected score text.
        assertSettled(settle("3040001", "1", "oneozero", res), 1, 190d, "0:1");
        // A 5:0 score is the case this "other" bet wins on.
        assertSettled(settle("3030009", "2", "other", result("5", "0", "1", "0")), 1, 190d, "5:0");
        assertSettled(settle("3050001", "0", "fourtosix", res), 1, 190d, "3:1");
        assertSettled(settle("3050002", "0", "twotothree", res), 2, 0d, "3:1");
        BetTyNoclearingRecord halfFull = bet(30, "3060001", "0", "0", "gh");
        halfFull.setOdds(3.5);
        // Odds of 3.5 give 350 where bets at the default odds expect 190. The half/full text joins
        // the half and full scores with " || ".
        assertSettled(settle(service(ITyZqLotService.class), halfFull, res), 1, 350d, "0:1 || 3:1");
    }

    /** Live handicap on the goals after the bet, a live score above the result, missing scores, parlay legs, Malay odds. */
    @Test
    public void liveScoreCancelParlayLegAndNegativeOdds() {
        TyResult res = result("2", "1", "1", "0");
        BetTyNoclearingRecord live = bet(30, "3020012", "0", "0", "0");
        // Live score 1:0 at the bet against a 2:1 result leaves 1:1 after the bet. On the 0 line
        // that is level, so the expected result is code 3 and 100.
        live.setLiveHScore(1);
        live.setLiveGScore(0);
        assertSettled(settle(service(ITyZqLotService.class), live, res), 3, 100d, "2:1");
        BetTyNoclearingRecord illegal = bet(30, "3020012", "0", "0", "0");
        // A live score of 3:0 is above the 2:1 result's home goals. This record expects code 0 and
        // no amount, and legalLiveScore is asserted true.
        illegal.setLiveHScore(3);
        illegal.setLiveGScore(0);
        settle(service(ITyZqLotService.class), illegal, res);
        assertTrue(illegal.isLegalLiveScore());
        assertSettled(illegal, 0, null, "2:1");
        BetTyNoclearingRecord postponed = settle("3010012", "0", "0.5", result("延期", "延期", "", ""));
        assertSettled(postponed, 6, null, "取消");
        // Besides the cancel code, the record's status becomes 3.
        assertEquals(Integer.valueOf(3), postponed.getStatus());
        // Half/full needs the half-time score, so empty half scores cancel the bet.
        assertSettled(settle("3060001", "0", "hh", result("2", "1", "", "")), 6, null, "取消");
        BetTyNoclearingRecord leg = bet(30, "3010011", "0", "1", null);
        // isMix "2" marks a parlay leg. The leg still settles as a loss and its state remark reads
        // "正常".
        leg.setIsMix("2");
        assertSettled(settle(service(ITyZqLotService.class), leg, res), 2, 0d, "2:1");
        assertEquals("正常", leg.getStateRemark());
        BetTyNoclearingRecord cancelledLeg = bet(30, "3010021", "0", "0", null);
        cancelledLeg.setIsMix("2");
        // A first-half winner leg with null half scores cancels, with status 3 as for the
        // postponed bet.
        settle(service(ITyZqLotService.class), cancelledLeg, result("2", "1", null, null));
        assertSettled(cancelledLeg, 6, null, "取消");
        assertEquals(Integer.valueOf(3), cancelledLeg.getStatus());
        BetTyNoclearingRecord malay = bet(30, "3010012", "0", "1", "0.5/1");
        malay.setPlate("M");
        malay.setCurrentOdds(-0.8);
        // With the Malay plate and current odds −0.8, the half-losing side of 0.5/1 expects 40
        // instead of the 50 at European odds. The profit is also 40.
        assertSettled(settle(service(ITyZqLotService.class), malay, res), 5, 40d, "2:1");
        assertEquals(Double.valueOf(40), malay.getProfit());
    }
}
