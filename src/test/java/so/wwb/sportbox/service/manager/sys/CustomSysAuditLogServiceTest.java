/*
 * Writes audit logs for a player, an agent and an unrelated operator, then checks three searches:
 * the player's login logs, the operators seen at one IP, and the logs about a player written by
 * others. Ids and the IP are derived from one per-run base so earlier rows are unlikely to
 * interfere.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.so.SysAuditLogSo;
import org.soul.model.sys.vo.SysAuditLogListVo;
import org.soul.model.sys.vo.SysAuditLogVo;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.ICustomSysAuditLogService;

public class CustomSysAuditLogServiceTest extends ProviderTestBase {

    private final ICustomSysAuditLogService service = service(ICustomSysAuditLogService.class);
    /**
     * The largest value is 99,999,999 × 10 + 1,000,000,000 = 1,999,999,990, which stays within int
     * range; steps of 10 leave base + 1 and base + 2 free for the agent and the other operator.
     */
    private final int base = (int) (System.nanoTime() % 100_000_000) * 10 + 1_000_000_000;
    /**
     * Multiplying by 16L does the arithmetic in long, so it cannot overflow; ip + 1 gives a
     * second, distinct address.
     */
    private final long ip = base * 16L;
    private final long t0 = System.currentTimeMillis();

    private SysAuditLog log(int operatorId, String type, String module, Integer entityUserId, long ip, int second) {
        SysAuditLog log = new SysAuditLog();
        log.setOperatorId(operatorId);
        log.setOperatorUserType(type);
        log.setModuleType(module);
        log.setEntityUserId(entityUserId);
        log.setOperateIp(ip);
        log.setOperateTime(new Date(t0 + second * 1000L));
        SysAuditLogVo vo = new SysAuditLogVo();
        vo.setResult(log);
        // Returns the stored log so its generated id can be compared with search results.
        return service.insert(vo).getResult();
    }

    private static List<String> ids(List<SysAuditLog> logs) {
        List<String> ids = new ArrayList<>();
        logs.forEach(l -> ids.add(l.getId()));
        return ids;
    }

    @Test
    public void playerLoginsOperatorsOfAnIpAndAnEntitysLogs() {
        int player = base, agent = base + 1, other = base + 2;
        SysAuditLog login1 = log(player, "4", "PASSPORT_LOGIN", null, ip, 1);
        SysAuditLog login2 = log(player, "4", "PASSPORT_LOGIN", null, ip, 2);
        log(player, "4", "BET", null, ip, 3);
        SysAuditLog edit = log(agent, "3", "PLAYER_EDIT", player, ip, 4);
        log(other, "3", "PLAYER_EDIT", null, ip + 1, 5);

        SysAuditLogListVo logins = new SysAuditLogListVo();
        logins.getSearch().setOperatorId(player);
        // Only the player's PASSPORT_LOGIN rows, newest first: login2 at second 2 before login1 at
        // second 1; the BET row is left out.
        assertEquals(Arrays.asList(login2.getId(), login1.getId()), ids(service.searchPlayerLoginLog(logins)));

        SysAuditLogSo so = new SysAuditLogSo();
        so.setOperateIp(ip);
        // The player and the agent used ip; the other operator used ip + 1 and is not listed.
        assertEquals(Arrays.asList(player, agent), service.searchOperatorIdByIp(so));

        // The player's own logs are left out: only the agent's edit of the player remains.
        SysAuditLogListVo about = new SysAuditLogListVo();
        about.getSearch().setEntityUserId(player);
        about.getSearch().setOperatorId(player);
        SysAuditLogListVo found = service.searchSysAuditLog(about);
        assertEquals(Arrays.asList(edit.getId()), ids(found.getResult()));
        // The paging total agrees with the single row returned.
        assertEquals(1, found.getPaging().getTotalCount());
    }
}
