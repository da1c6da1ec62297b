/*
 * Tests the per-site message service: resending one message, tracking per-site status into the
 * match's is_balance flag, play settlement, and setting a status by hand. Messages are produced by
 * IBetSettlementService, so the rows under test are the ones real settlement writes. Where the
 * flag matters, pendingAgain first waits for the MQ consumer and then resets the messages to
 * pending and the match to settling "2". After that, updateStatus and updateIsBalance drive it to
 * settled "1".
 */
package so.wwb.sportbox.service.manager.controlDisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import so.wwb.sportbox.iservice.manager.controlDisk.IBetSettlementService;
import so.wwb.sportbox.iservice.manager.controlDisk.ISiteSettlementMsgService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.vo.GamePlaySettlementVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

public class SiteSettlementMsgServiceTest extends SettlementTestData {

    private final ISiteSettlementMsgService service = service(ISiteSettlementMsgService.class);
    private final IBetSettlementService settlement = service(IBetSettlementService.class);

    /** A manual settlement of a new match; its messages. */
    private List<SiteSettlementMsg> settled(TyMatches match) {
        TyResult r = result(match, "boss" + run, "0", "1", "3", "1");
        TyResultVo vo = new TyResultVo();
        vo.setResult(new TyResult());
        vo.getResult().setMatId(match.getId());
        vo.setCode(r.getCode());
        vo.setCodeType("0");
        assertEquals(true, settlement.genSettlementMsg(vo).get("state"));
        return rows(match);
    }

    /**
     * Messages of the match, found by match id through the service's search.
     */
    private List<SiteSettlementMsg> rows(TyMatches match) {
        SiteSettlementMsgListVo list = new SiteSettlementMsgListVo();
        list.getSearch().setMatchId(match.getId());
        return service.allSearch(list);
    }

    private String isBalance(TyMatches m) {
        return jdbc.queryForObject("SELECT is_balance FROM ty_matches WHERE id = ?", String.class, m.getId());
    }

    private SiteSettlementMsgVo vo(SiteSettlementMsg msg) {
        SiteSettlementMsgVo vo = new SiteSettlementMsgVo();
        vo.setResult(msg);
        return vo;
    }

    @Test
    public void resendingAMessageRebuildsItsResultAndMatchForItsSite() {
        TyMatches a = match(onlykey(), 31);
        // Only the first message is resent; any site's message would do.
        SiteSettlementMsg msg = settled(a).get(0);

        SiteSettlementMsgVo vo = new SiteSettlementMsgVo();
        vo.getSearch().setId(msg.getId());
        // Finds the message by the search id and fills the VO with the rebuilt result and match,
        // the site's data source id, the business key and a log parameter.
        vo = service.sendSettlemntMsg(vo);
        assertTrue(vo.isSuccess());
        assertEquals(Arrays.asList("3", "1", a.getOnlykey()),
                Arrays.asList(vo.getTyResult().getFullH(), vo.getTyResult().getFullG(), vo.getTyResult().getOnlykey()));
        assertEquals(Arrays.asList(a.getId(), a.getLeagueName(), a.getHteam(), 31),
                Arrays.asList(vo.getTyMatches().getId(), vo.getTyMatches().getLeagueName(), vo.getTyMatches().getHteam(), vo.getTyMatches().getType()));
        assertEquals(msg.getSiteId(), vo._getDataSourceId());
        assertEquals(a.getOnlykey(), vo.getBizKeys());
        // The log parameter joins a fixed prefix, onlykey, site id, the literal 1 and match id
        // with underscores. For example, key K5_1, site 2 and match 40 give the prefix followed by
        // _K5_1_2_1_40.
        assertEquals("dawoo_settle_" + a.getOnlykey() + "_" + msg.getSiteId() + "_1_" + a.getId(), vo.getLogParam());

        vo = new SiteSettlementMsgVo();
        // No message has id -1, so the resend fails.
        vo.getSearch().setId(-1);
        assertFalse(service.sendSettlemntMsg(vo).isSuccess());
    }

    @Test
    public void trackingMarksAMatchSettledOnceEverySiteSucceeded() {
        TyMatches a = match(onlykey(), 30);
        List<SiteSettlementMsg> msgs = settled(a);
        // Ensures the messages are pending and the match is settling before tracking starts.
        pendingAgain(a);
        SiteSettlementMsgListVo pending = new SiteSettlementMsgListVo();
        pending.getSearch().setSettlementType("1");
        List<Integer> ids = msgs.stream().map(SiteSettlementMsg::getId).collect(Collectors.toList());
        // Listing type "1" messages must include every message of this settlement.
        assertTrue(service.listSiteSettlementMsg(pending).stream().map(SiteSettlementMsg::getId).collect(Collectors.toList()).containsAll(ids));

        // not yet: messages still pending
        assertFalse(service.updateIsBalance(vo(msgs.get(0))));
        assertEquals("2", isBalance(a));
        for (SiteSettlementMsg msg : msgs) {
            msg.setStatus("1");
            assertTrue(service.updateStatus(vo(msg)));
        }
        // Once every site's message has status "1", the match becomes settled "1".
        assertTrue(service.updateIsBalance(vo(msgs.get(0))));
        assertEquals("1", isBalance(a));
        // Succeeded messages drop out of the pending listing.
        assertTrue(service.listSiteSettlementMsg(pending).stream().noneMatch(m -> ids.contains(m.getId())));

        // a play settlement of some plays in a time window leaves the match play-settled
        TyMatches b = match(onlykey(), 30);
        // A play settlement needs only the onlykey, a start time and the plays; no scores are
        // given.
        GamePlaySettlementVo play = new GamePlaySettlementVo();
        play.setTyResult(new TyResult());
        play.getTyResult().setOnlykey(b.getOnlykey());
        play.setBetStartTime(new Date(System.currentTimeMillis() - 3_600_000L));
        play.setStrGamePlayIds("5");
        play.setAllGamePlay("0");
        assertEquals(true, settlement.genSettlementMsgForGamePlay(play).get("state"));
        List<SiteSettlementMsg> playMsgs = rows(b);
        for (SiteSettlementMsg msg : playMsgs) {
            msg.setStatus("1");
            assertTrue(service.updateStatus(vo(msg)));
        }
        // After every play message succeeds, the match gets flag "3" instead of "1".
        assertTrue(service.updateIsBalanceByGamePlaySettlement(vo(playMsgs.get(0))));
        assertEquals("3", isBalance(b));

        // set by hand: match and message
        SiteSettlementMsg hand = new SiteSettlementMsg();
        hand.setId(msgs.get(0).getId());
        hand.setMatchId(a.getId());
        hand.setStatus("0");
        // Writes the given status to both the message and its match.
        Map<String, Object> out = service.saveClearingStatus(vo(hand));
        assertEquals(Arrays.asList(true, "保存成功"), Arrays.asList(out.get("state"), out.get("msg")));
        assertEquals("0", isBalance(a));
        assertEquals("0", jdbc.queryForObject("SELECT status FROM site_settlement_msg WHERE id = ?", String.class, hand.getId()));
        // a message that does not exist: the match is left as it was
        hand.setId(-1);
        hand.setStatus("1");
        out = service.saveClearingStatus(vo(hand));
        assertEquals(Arrays.asList(false, "保存失败"), Arrays.asList(out.get("state"), out.get("msg")));
        assertEquals("0", isBalance(a));
    }
}
