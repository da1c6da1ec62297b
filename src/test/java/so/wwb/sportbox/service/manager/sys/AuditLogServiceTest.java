/*
 * Builds two merchants with one sub-account each, one audit log per account a second apart, and a
 * context naming the first merchant as the current user. The merchant queries are then expected to
 * return only the logs of that merchant and its own sub-account, newest first, with optional
 * filters on operator type and IP. A sub-account is tied to its merchant by parentIds of the form
 * "<id>,". The @Before method must run first, because the results are scoped by the context it
 * sets.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.soul.commons.net.IpTool;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.vo.SysAuditLogListVo;
import org.soul.model.sys.vo.SysAuditLogVo;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.common.IAuditLogService;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

public class AuditLogServiceTest extends ProviderTestBase {

    private final IAuditLogService service = service(IAuditLogService.class);
    /**
     * Rounded down to a whole second, e.g. 12345 ms becomes 12000 ms, so every log time is an
     * exact second after t0 and falls inside the query window [t0, t0 + 10 s].
     */
    private final long t0 = System.currentTimeMillis() / 1000 * 1000;
    private Integer merchant;
    private Integer sub;
    private Integer otherSub;

    private Integer user(String type, String parentIds) {
        SysUserExtend user = new SysUserExtend();
        user.setUserType(type);
        user.setParentIds(parentIds);
        // The insert is expected to fill the generated id into user, which is then returned.
        service(SysUserExtendMapper.class).insert(user);
        return user.getId();
    }

    private void log(Integer operatorId, String type, int second, String ip) {
        SysAuditLog log = new SysAuditLog();
        log.setOperatorId(operatorId);
        log.setOperator("op" + operatorId);
        log.setOperatorUserType(type);
        log.setModuleType("SITE");
        log.setOperateTime(new Date(t0 + second * 1000L));
        // The IP is stored as a number, so the dotted string is converted first.
        log.setOperateIp(IpTool.ipv4StringToLong(ip));
        SysAuditLogVo vo = new SysAuditLogVo();
        vo.setResult(log);
        service.insert(vo);
    }

    @Before
    public void merchantWithSubAccountsAndLogs() {
        merchant = user("2", "1,");
        sub = user("21", merchant + ",");
        // A second merchant whose sub-account's log must not appear in the first merchant's
        // results.
        Integer other = user("2", "1,");
        otherSub = user("21", other + ",");
        log(merchant, "2", 1, "10.1.1.1");
        log(sub, "21", 2, "10.1.1.2");
        log(otherSub, "21", 3, "10.1.1.3");

        SportContextParam ctx = new SportContextParam();
        ctx.setSubsysCode("merchant");
        ctx.setUserType("2");
        ctx.setUserId(merchant);
        ctx.setDomainUserId(merchant);
        ctx.setDomainSubsysCode("merchant");
        // queryList and queryLogs take the merchant scope from this context.
        SportCommonContext.set(ctx);
    }

    private SysAuditLogListVo query(String operatorUserType) {
        SysAuditLogListVo list = new SysAuditLogListVo();
        list.getSearch().setRoleType("merchant");
        // An empty operator type applies no type filter, as the first assertion shows by returning
        // both types.
        list.getSearch().setOperatorUserType(operatorUserType);
        list.getSearch().setOperatorBegin(new Date(t0));
        list.getSearch().setOperatorEnd(new Date(t0 + 10_000));
        return list;
    }

    private static List<Integer> operators(SysAuditLogListVo list) {
        List<Integer> ids = new ArrayList<>();
        for (SysAuditLog log : list.getResult()) {
            ids.add(log.getOperatorId());
        }
        return ids;
    }

    @Test
    public void queryListShowsTheMerchantAndItsOwnSubAccountsNewestFirst() {
        SysAuditLogListVo all = service.queryList(query(""));
        // sub logged at second 2 comes before merchant at second 1; otherSub, at second 3, belongs
        // to the other merchant and is left out.
        assertEquals(Arrays.asList(sub, merchant), operators(all));
        assertEquals(2, all.getPaging().getTotalCount());
        assertEquals(Arrays.asList(merchant), operators(service.queryList(query("2"))));
        assertEquals(Arrays.asList(sub), operators(service.queryList(query("21"))));
        SysAuditLogListVo byIp = query("");
        // The filter takes a dotted address, although the column holds the numeric form.
        byIp.getSearch().setIp("10.1.1.2");
        assertEquals(Arrays.asList(sub), operators(service.queryList(byIp)));
    }

    @Test
    public void queryLogsShowsTheMerchantAndItsOwnSubAccounts() {
        assertEquals(Arrays.asList(sub, merchant), operators(service.queryLogs(query(""))));
        SysAuditLogListVo byIp = query("");
        byIp.getSearch().setIp("10.1.1.1");
        assertEquals(Arrays.asList(merchant), operators(service.queryLogs(byIp)));
    }

    @Test
    public void searchAuditListByCustomMatchesTheSearchedProperties() {
        // No role type or time window is set, so this search narrows only by operator and module.
        SysAuditLogListVo list = new SysAuditLogListVo();
        list.getSearch().setOperatorId(sub);
        list.getSearch().setModuleType("SITE");
        assertEquals(Arrays.asList(sub), operators(service.searchAuditListByCustom(list)));
    }
}
