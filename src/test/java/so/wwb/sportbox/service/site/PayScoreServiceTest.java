/*
 * Drives saveByPayScoreLogVo through one site's score history. A first live entry with no score id
 * creates a PayScore record and a log. Later paid entries add to totalScore (live) or
 * demoTotalScore (demo). An unpaid entry is taken off, except when it would leave less than the
 * used score: then it throws ServiceException and writes nothing. getPayScore finds the record
 * through the datasource id set in SportCommonContext.
 */
package so.wwb.sportbox.service.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.soul.commons.exception.ServiceException;
import org.soul.commons.init.context.CommonContext;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.iservice.game.IPayScoreLogService;
import so.wwb.sportbox.iservice.game.IPayScoreService;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.game.po.PayScoreLog;
import so.wwb.sportbox.model.game.vo.PayScoreLogListVo;
import so.wwb.sportbox.model.game.vo.PayScoreLogVo;
import so.wwb.sportbox.model.game.vo.PayScoreVo;

public class PayScoreServiceTest extends ProviderTestBase {

    private final IPayScoreService service = service(IPayScoreService.class);
    private final IPayScoreLogService logService = service(IPayScoreLogService.class);
    /**
     * Base 1,000,000 keeps this run's site ids (site and site + 1) apart from
     * PayScoreLogServiceTest's.
     */
    private final int site = (int) (System.nanoTime() % 1_000_000) + 1_000_000;

    /**
     * A null scoreId means the site has no record yet; siteId travels on the vo, not on the log.
     */
    private PayScoreLogVo entry(int siteId, Integer scoreId, ModeEnum mode, double amount, boolean paid) {
        PayScore payScore = new PayScore();
        payScore.setId(scoreId);
        PayScoreLog log = new PayScoreLog();
        log.setPayScore(amount);
        log.setIsPay(paid);
        log.setMode(mode.getCode());
        PayScoreLogVo vo = new PayScoreLogVo();
        vo.setSiteId(siteId);
        vo.setPayScore(payScore);
        vo.setResult(log);
        return vo;
    }

    private PayScore record(Integer id) {
        PayScoreVo vo = new PayScoreVo();
        vo.getSearch().setId(id);
        return service.get(vo).getResult();
    }

    private long logCount(int siteId) {
        PayScoreLogListVo list = new PayScoreLogListVo();
        list.getSearch().setSiteId(siteId);
        return logService.search(list).getPaging().getTotalCount();
    }

    @Test
    public void liveAndDemoEntriesChangeTheSiteScoreAndAreLogged() {
        // 1000 live gives total 1000 and demo 0.
        PayScoreLogVo first = service.saveByPayScoreLogVo(entry(site, null, ModeEnum.LIVE, 1000.0, true));
        Integer id = first.getResult().getScoreId();
        assertNotNull(first.getResult().getId());
        PayScore created = record(id);
        assertEquals(site, created.getSiteId().intValue());
        assertEquals(1000.0, created.getTotalScore(), 0.001);
        assertEquals(0.0, created.getDemoTotalScore(), 0.001);

        // bets have used 300 of it (inherited updateOnly)
        PayScore used = new PayScore();
        used.setId(id);
        used.setUseScore(300.0);
        PayScoreVo usedVo = new PayScoreVo();
        usedVo.setResult(used);
        usedVo.setProperties("useScore");
        service.updateOnly(usedVo);

        service.saveByPayScoreLogVo(entry(site, id, ModeEnum.LIVE, 500.0, true));
        service.saveByPayScoreLogVo(entry(site, id, ModeEnum.DEMO, 200.0, true));
        PayScore updated = record(id);
        // 1000 + 500 = 1500; the 200 demo entry does not touch the live total.
        assertEquals(1500.0, updated.getTotalScore(), 0.001);
        // 500 equals the latest live entry's amount.
        assertEquals(500.0, updated.getFinallyPayScore(), 0.001);
        // Percent is used over total: 300 / 1500 = 20%.
        assertEquals(20.0, updated.getPercent(), 0.001);
        assertEquals(200.0, updated.getDemoTotalScore(), 0.001);
        // Three paid entries, three logs.
        assertEquals(3, logCount(site));

        // an unpaid entry that would leave less than is used: no change, no log
        try {
            // 1500 - 1400 = 100, which is below the 300 used, so the entry is refused.
            service.saveByPayScoreLogVo(entry(site, id, ModeEnum.LIVE, 1400.0, false));
            fail("score too low");
        } catch (ServiceException e) {
            assertEquals("额度不足", e.getMessage());
        }
        assertEquals(1500.0, record(id).getTotalScore(), 0.001);
        assertEquals(3, logCount(site));

        // an unpaid entry within the free score is taken off and logged negative
        PayScoreLogVo unpaid = service.saveByPayScoreLogVo(entry(site, id, ModeEnum.LIVE, 100.0, false));
        assertEquals(-100.0, unpaid.getResult().getPayScore(), 0.001);
        assertEquals(1400.0, record(id).getTotalScore(), 0.001);

        // a first demo entry of another site starts a demo-only record
        PayScoreLogVo demo = service.saveByPayScoreLogVo(entry(site + 1, null, ModeEnum.DEMO, 80.0, true));
        PayScore demoRecord = record(demo.getResult().getScoreId());
        assertEquals(80.0, demoRecord.getDemoTotalScore(), 0.001);
        assertEquals(0.0, demoRecord.getTotalScore(), 0.001);

        // the record of the call's datasource
        SportContextParam context = new SportContextParam();
        context.setDataSourceId(site);
        SportCommonContext.set(context);
        try {
            assertEquals(id, service.getPayScore(new PayScoreLogListVo()).getPayScore().getId());
        } finally {
            // Cleared in finally, so the datasource id does not stay set after the call, even when
            // the assertion fails.
            CommonContext.clear();
        }
    }
}
