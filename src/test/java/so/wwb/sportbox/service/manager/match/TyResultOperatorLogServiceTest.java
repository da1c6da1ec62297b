/*
 * Tests result audits. tyResultAudit takes a result id, status and onlykey together with the
 * acting user. It updates audit_status on ty_result and writes a row to ty_result_operator_log.
 * For a user of subsystem agent with user type 3, approval with status 0 is expected to also write
 * a site_settlement_msg with source 2 and an agent settlement relation, unless a message for that
 * onlykey already exists. Rows are seeded through SQL, and effects are checked through direct
 * queries.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.ITyResultOperatorLogService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

public class TyResultOperatorLogServiceTest extends ProviderTestBase {

    private final ITyResultOperatorLogService service = service(ITyResultOperatorLogService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    private final String key = "AU" + System.nanoTime();

    /** A collected result of a football match that started an hour ago, and its match. */
    private int result(String onlykey) {
        // The match and the result share only the onlykey; both start an hour ago.
        jdbc.update("INSERT INTO ty_matches (onlykey, type, mat_code, league_name, hteam, gteam, start_time, is_balance, archiving)"
                + " VALUES (?, 30, 1, 'L', 'H', 'G', now() - interval '1 hour', '0', '0')", onlykey);
        // RETURNING id (PostgreSQL) gives the new result's id in the same statement.
        return jdbc.queryForObject("INSERT INTO ty_result (onlykey, type, start_date, full_h, full_g, code, code_type)"
                + " VALUES (?, 30, now() - interval '1 hour', '2', '1', 'c', '0') RETURNING id", Integer.class, onlykey);
    }

    private TyResultVo audit(int id, String status, String onlykey) {
        TyResultVo vo = new TyResultVo();
        vo.setResult(new TyResult());
        vo.getResult().setId(id);
        vo.getResult().setAuditStatus(status);
        // The log's operator_name is expected to take the auditor given here, "checker".
        vo.getResult().setAuditId(9);
        vo.getResult().setAuditor("checker");
        vo.getResult().setReviewTime(new Date());
        vo.getSearch().setOnlykey(onlykey);
        return vo;
    }

    /**
     * Site id 7 and the code "a" + key reappear in the log, the settlement message and the agent
     * relation.
     */
    private SysUserExtend user(String subsys, String userType) {
        SysUserExtend user = new SysUserExtend();
        user.setSubsysCode(subsys);
        user.setUserType(userType);
        user.setSiteId(7);
        user.setUsername("auditor");
        user.setCode("a" + key);
        user.setOwnerCode("m01");
        return user;
    }

    private Map<String, Object> resultRow(int id) {
        return jdbc.queryForMap("SELECT * FROM ty_result WHERE id = ?", id);
    }

    private int count(String table, String onlykey) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE onlykey = ?", Integer.class, onlykey);
    }

    @Test
    public void auditsSetTheStatusAndAreLogged() {
        int id = result(key);
        assertTrue(service.tyResultAudit(audit(id, "1", key), user("boss", "0")).isSuccess());
        assertEquals("1", resultRow(id).get("audit_status"));
        Map<String, Object> log = jdbc.queryForMap("SELECT * FROM ty_result_operator_log WHERE result_id = ?", id);
        // The log row records operation type "3", the audit's operator, the result's full_h "2"
        // and the user's site id.
        assertEquals("3", log.get("operation_type"));
        assertEquals("checker", log.get("operator_name"));
        assertEquals("2", log.get("full_h"));
        assertEquals(7, log.get("site_id"));

        assertTrue(service.tyResultAudit(audit(id, "0", key), user("boss", "0")).isSuccess());
        assertEquals("0", resultRow(id).get("audit_status"));
        // Both audits are logged; a user of type 0 writes no settlement message.
        assertEquals(2, count("ty_result_operator_log", key));
        assertEquals(0, count("site_settlement_msg", key));
        // Id -1 matches no result, so the audit fails.
        assertFalse(service.tyResultAudit(audit(-1, "1", key), user("boss", "0")).isSuccess());
    }

    @Test
    public void anAgentsApprovalSettlesOnceAndNotAfterAnotherSource() {
        String settled = key + "s";
        int blocked = result(settled);
        // A settlement message from source '0' already exists, so the agent's approval fails and
        // audit_status stays null.
        jdbc.update("INSERT INTO site_settlement_msg (onlykey, source) VALUES (?, '0')", settled);
        assertFalse(service.tyResultAudit(audit(blocked, "0", settled), user("agent", "3")).isSuccess());
        assertNull(resultRow(blocked).get("audit_status"));

        int id = result(key);
        assertTrue(service.tyResultAudit(audit(id, "0", key), user("agent", "3")).isSuccess());
        assertEquals("0", resultRow(id).get("audit_status"));
        Map<String, Object> msg = jdbc.queryForMap("SELECT * FROM site_settlement_msg WHERE onlykey = ?", key);
        // The agent's approval writes a settlement message with source "2" for the user's site,
        // plus the agent code relation.
        assertEquals("2", msg.get("source"));
        assertEquals(7, msg.get("site_id"));
        assertEquals("a" + key, jdbc.queryForObject("SELECT agent_code FROM ty_result_match_settlement_relation WHERE onlykey = ?", String.class, key));

        // approved again: the match is already settled, no second message
        assertTrue(service.tyResultAudit(audit(id, "0", key), user("agent", "3")).isSuccess());
        // Still only one message for the onlykey.
        assertEquals(1, count("site_settlement_msg", key));
    }
}
