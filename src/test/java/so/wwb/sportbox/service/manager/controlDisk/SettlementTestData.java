package so.wwb.sportbox.service.manager.controlDisk;

import java.util.Date;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultService;
import so.wwb.sportbox.iservice.manager.match.ITyMatchesService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;

/** Matches and results of one test run (unique onlykeys), written through the services' inherited insert. */
public abstract class SettlementTestData extends ProviderTestBase {

    protected final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    protected final long run = System.nanoTime();
    private int seq;

    protected String onlykey() {
        return "K" + run + "_" + ++seq;
    }

    /** An unarchived, unsettled match of the onlykey. */
    protected TyMatches match(String onlykey, int type) {
        TyMatches m = new TyMatches();
        m.setMatCode((int) (run % 100_000_000) + ++seq);
        m.setType(type);
        m.setOnlykey(onlykey);
        m.setLeagueName("L" + run);
        m.setHteam("H" + seq);
        m.setGteam("G" + seq);
        m.setMatType(0);
        m.setStartTime(new Date(System.currentTimeMillis() - 3_600_000L));
        m.setIsBalance("0");
        m.setArchiving("0");
        TyMatchesVo vo = new TyMatchesVo();
        vo.setResult(m);
        return service(ITyMatchesService.class).insert(vo).getResult();
    }

    /** A result of the match (full-time and half-time scores), entered by code / code type. */
    protected TyResult result(TyMatches match, String code, String codeType, String resultType, String fullH, String fullG) {
        TyResultVo vo = entry(match, code, codeType, fullH, fullG);
        TyResult r = vo.getResult();
        r.setResultType(resultType);
        r.setAuditStatus("0");
        r.setHuH("0");
        r.setHuG("0");
        r.setCreateTime(new Date());
        return service(ITyResultService.class).insert(vo).getResult();
    }

    /** An unsaved result of the match (full-time scores), by code / code type. */
    protected static TyResultVo entry(TyMatches match, String code, String codeType, String fullH, String fullG) {
        TyResult r = new TyResult();
        r.setMatId(match.getId());
        r.setOnlykey(match.getOnlykey());
        r.setType(match.getType());
        r.setStartDate(match.getStartTime());
        r.setCode(code);
        r.setCodeType(codeType);
        r.setFullH(fullH);
        r.setFullG(fullG);
        TyResultVo vo = new TyResultVo();
        vo.setResult(r);
        return vo;
    }

    /** Sites that get settlement messages. */
    protected int sites() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM sys_datasource WHERE status = '1'", Integer.class);
    }

    protected int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** Waits (up to 5 s) until the MQ consumer has taken the match's pending messages, then puts them back to
     *  pending and the match back to settling, so that a test sees them as the producer left them. */
    protected void pendingAgain(TyMatches match) {
        for (int i = 0; i < 50 && jdbc.queryForObject("SELECT count(*) FROM site_settlement_msg WHERE match_id = ? AND status = '0'",
                Integer.class, match.getId()) > 0; i++) {
            sleep();
        }
        sleep();
        jdbc.update("UPDATE site_settlement_msg SET status = '0' WHERE match_id = ?", match.getId());
        jdbc.update("UPDATE ty_matches SET is_balance = '2' WHERE id = ?", match.getId());
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
