package so.wwb.sportbox.service.merchant.bet;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.ThreadLocalRandom;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.merchant.bet.ITyBaseLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SingleBetSettlementVo;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * Bets and results for the sport rule tests. The bets are not stored: the payout's guarded update after the rules
 * finds no row, so no money moves, and the settled amounts are read from the bet itself.
 */
abstract class LotTestBase extends ProviderTestBase {

    /** A pending single bet (win status 0) of 100 at odds 0.9 on the Hong Kong plate. */
    static BetTyNoclearingRecord bet(int type, String play, String gameNo, String betWho, String oddsProject) {
        BetTyNoclearingRecord bet = new BetTyNoclearingRecord();
        bet.setSiteId(ThreadLocalRandom.current().nextInt(100000, 900000));
        bet.setAccountId(ThreadLocalRandom.current().nextInt(100000, 900000));
        bet.setMerchantCode("m" + bet.getSiteId());
        bet.setAgentCode("a" + bet.getAccountId());
        bet.setType(type);
        bet.setGamePlayId(play);
        bet.setGameNo(gameNo);
        bet.setBetWho(betWho);
        bet.setOddsProject(oddsProject);
        bet.setBetAmount(100d);
        bet.setOdds(0.9);
        bet.setCurrentOdds(0.9);
        bet.setPlate("H");
        bet.setStatus(1);
        bet.setWinStatus(0);
        bet.setIsMix("0");
        bet.setVersion(0);
        return bet;
    }

    /** A result with the full-time and first-half scores (texts, as the feed gives them). */
    static TyResult result(String fullH, String fullG, String huH, String huG) {
        TyResult res = new TyResult();
        res.setFullH(fullH);
        res.setFullG(fullG);
        res.setHuH(huH);
        res.setHuG(huG);
        return res;
    }

    /** Settles the bet alone, as TyLotService.singleBetSettlement hands it to the sport's service. */
    static BetTyNoclearingRecord settle(ITyBaseLotService service, BetTyNoclearingRecord bet, TyResult res, String hteam) {
        TyMatches mat = new TyMatches();
        mat.setType(bet.getType());
        mat.setHteam(hteam);
        SiteSettlementMsg msg = new SiteSettlementMsg();
        msg.setSource("0");
        SingleBetSettlementVo vo = new SingleBetSettlementVo();
        vo.setBet(bet);
        vo.setTyMatches(mat);
        vo.setTyResult(res);
        vo.setSiteSettlementMsg(msg);
        service.singleBetSettlement(vo);
        return bet;
    }

    static BetTyNoclearingRecord settle(ITyBaseLotService service, BetTyNoclearingRecord bet, TyResult res) {
        return settle(service, bet, res, "Home");
    }

    /** Win status (1 won, 2 lost, 3 push, 4 half won, 5 half lost, 6 cancelled), award and score text of the bet. */
    static void assertSettled(BetTyNoclearingRecord bet, Integer winStatus, Double betAward, String awardResult) {
        assertEquals(bet.getGamePlayId() + "/" + bet.getBetWho() + bet.getOddsProject(), winStatus, bet.getWinStatus());
        assertEquals(betAward, bet.getBetAward());
        assertEquals(awardResult, bet.getAwardResult());
    }
}
