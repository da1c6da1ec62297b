/*
 * Checks how data rights map to users: a user holds a right through a role of the right's
 * subsystem that is granted a resource carrying the right's permission. roleWith() builds that
 * resource, role and grant chain, and user() creates an account row directly in sys_user_extend
 * with an optional owner and links it to a role. The test then asks which users hold a right, and
 * which accounts of one owner receive it.
 */
package so.wwb.sportbox.service.manager.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.soul.data.mapper.security.privilege.SysResourceMapper;
import org.soul.data.mapper.security.privilege.SysRoleResourceMapper;
import org.soul.data.mapper.security.privilege.SysUserRoleMapper;
import org.soul.model.security.privilege.po.SysResource;
import org.soul.model.security.privilege.po.SysRoleResource;
import org.soul.model.security.privilege.po.SysUserRole;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.permission.ISysRoleService;
import so.wwb.sportbox.iservice.manager.permission.IUserDataRightService;
import so.wwb.sportbox.model.enums.user.UserDataRightEnum;
import so.wwb.sportbox.model.master.setting.po.SysRole;
import so.wwb.sportbox.model.master.setting.vo.SysRoleVo;

public class UserDataRightServiceTest extends ProviderTestBase {

    private final IUserDataRightService service = service(IUserDataRightService.class);
    /**
     * Accounts are written with plain SQL because only owner_id is needed; the statements rely on
     * INSERT ... RETURNING id to get the new key back.
     */
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));

    /** A role of the right's subsystem granted the right's resource. */
    private Integer roleWith(UserDataRightEnum right) {
        // The resource id is read after the mapper insert, so the grant below depends on the
        // insert filling the generated id into this object.
        SysResource resource = new SysResource();
        resource.setSubsysCode(right.getSubSysCode());
        resource.setPermission(right.getPermission());
        service(SysResourceMapper.class).insert(resource);
        SysRoleVo vo = new SysRoleVo();
        vo.setResult(new SysRole());
        // Two roles are made in one test, so each gets a unique name from the clock.
        vo.getResult().setName("right" + System.nanoTime());
        vo.getResult().setSubsysCode(right.getSubSysCode());
        Integer role = service(ISysRoleService.class).insert(vo).getResult().getId();
        SysRoleResource grant = new SysRoleResource();
        grant.setRoleId(role);
        grant.setResourceId(resource.getId());
        service(SysRoleResourceMapper.class).insert(grant);
        return role;
    }

    /** A new account owned by owner, with the role. */
    private String user(Integer owner, Integer role) {
        // owner may be null, which makes a top-level account; the id is returned as a String
        // because the service methods under test return user ids as strings.
        Integer id = jdbc.queryForObject("INSERT INTO sys_user_extend (owner_id) VALUES (?) RETURNING id", Integer.class, owner);
        SysUserRole link = new SysUserRole();
        link.setUserId(id);
        link.setRoleId(role);
        service(SysUserRoleMapper.class).insert(link);
        return id.toString();
    }

    @Test
    public void holdersOfARightAndTheOwnersSubAccountsAmongThem() {
        Integer owner = jdbc.queryForObject("INSERT INTO sys_user_extend (owner_id) VALUES (NULL) RETURNING id", Integer.class);
        // An owner id the test never creates as an account; it only has to differ from owner so
        // that otherSub falls under a separate owner.
        Integer otherOwner = owner + 1_000_000;
        Integer noResult = roleWith(UserDataRightEnum.NO_RESULT);
        Integer newBill = roleWith(UserDataRightEnum.NEW_BILL);
        String boss1 = user(null, noResult);
        String boss2 = user(null, noResult);
        String sub1 = user(owner, newBill);
        String sub2 = user(owner, newBill);
        // Owned by owner but holding the NO_RESULT role, so it shows that having an owner does not
        // keep an account out of userIdsByDataRight.
        String subWithoutRight = user(owner, noResult);
        String otherSub = user(otherOwner, newBill);

        List<String> holders = service.userIdsByDataRight(UserDataRightEnum.NO_RESULT);
        // containsAll instead of equality, since rows from earlier runs may hold the right too.
        assertTrue(holders.containsAll(Arrays.asList(boss1, boss2, subWithoutRight)));
        assertFalse(holders.contains(sub1));

        // Exactly sub1 and sub2, in creation order: subWithoutRight lacks NEW_BILL and otherSub
        // belongs to another owner.
        assertEquals(Arrays.asList(sub1, sub2), service.userIdsReceive(UserDataRightEnum.NEW_BILL, owner));
        assertEquals(Arrays.asList(otherSub), service.userIdsReceive(UserDataRightEnum.NEW_BILL, otherOwner));
    }
}
