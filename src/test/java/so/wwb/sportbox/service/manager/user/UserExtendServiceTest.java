/*
 * Checks that `loadUserApiQuota` returns the API quota of every non-player account, keyed by
 * account id as a string. Quota rows are stored with `insert` on bare accounts created with SQL,
 * and accounts without a quota row appear with null quota fields.
 */
package so.wwb.sportbox.service.manager.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.user.IUserExtendService;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.po.UserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;
import so.wwb.sportbox.model.manager.user.vo.UserExtendVo;

public class UserExtendServiceTest extends ProviderTestBase {

    private final IUserExtendService service = service(IUserExtendService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));

    private Integer account(UserTypeEnum type) {
        // Inserts a bare account row that has only a user type and returns its generated id.
        return jdbc.queryForObject("INSERT INTO sys_user_extend (user_type) VALUES (?) RETURNING id", Integer.class, type.getCode());
    }

    @Test
    public void apiQuotasOfTheBackOfficeAccountsById() {
        Integer merchant = account(UserTypeEnum.MERCHANT);
        Integer agent = account(UserTypeEnum.AGENT);
        Integer player = account(UserTypeEnum.PLAYER);
        UserExtendVo quota = new UserExtendVo();
        quota.setResult(new UserExtend());
        quota.getResult().setId(agent);
        quota.getResult().setDefaultTotalQuota(300.0);
        quota.getResult().setQuotaRatio(2.0);
        // Only the agent gets a quota row, a total of 300 with a ratio of 2; the merchant gets
        // none.
        service.insert(quota);

        Map<String, SysUserExtend> quotas = service.loadUserApiQuota(new SysUserExtendVo());
        // The map key is the id as text, for example id 42 is looked up as "42".
        assertEquals(300.0, quotas.get(agent.toString()).getDefaultTotalQuota(), 0);
        assertEquals(2.0, quotas.get(agent.toString()).getQuotaRatio(), 0);
        // an account without a quota row is there without quota; players are not
        assertNull(quotas.get(merchant.toString()).getDefaultTotalQuota());
        assertFalse(quotas.containsKey(player.toString()));
    }
}
