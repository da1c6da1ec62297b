/*
 * Exercises role deletion and role-name clash checks through the role service, with the user-role
 * and role-resource mappers used to stage links and count grants. Each role comes from role(),
 * which inserts the role and one resource grant, so a delete can be checked for removing that
 * grant too. All roles in one test share the name field, which lets a clash be staged across
 * subsystems while keeping each run apart from earlier rows.
 */
package so.wwb.sportbox.service.manager.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.data.mapper.security.privilege.SysRoleResourceMapper;
import org.soul.data.mapper.security.privilege.SysUserRoleMapper;
import org.soul.model.security.privilege.po.SysRoleResource;
import org.soul.model.security.privilege.po.SysUserRole;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.permission.ISysRoleService;
import so.wwb.sportbox.model.master.setting.po.SysRole;
import so.wwb.sportbox.model.master.setting.vo.SysRoleVo;

public class SysRoleServiceTest extends ProviderTestBase {

    private final ISysRoleService service = service(ISysRoleService.class);
    private final SysUserRoleMapper userRoles = service(SysUserRoleMapper.class);
    private final SysRoleResourceMapper grants = service(SysRoleResourceMapper.class);
    /**
     * JUnit builds a new instance for each test method, so each test gets its own name, shared by
     * every role it creates.
     */
    private final String name = "role" + System.nanoTime();

    /**
     * Inserts a role with the shared name in the given subsystem, reads its generated id from the
     * insert result, and grants it resource 1 so that a later delete has a grant row to remove.
     */
    private Integer role(String subsys) {
        SysRoleVo vo = new SysRoleVo();
        vo.setResult(new SysRole());
        vo.getResult().setName(name);
        vo.getResult().setSubsysCode(subsys);
        Integer id = service.insert(vo).getResult().getId();
        SysRoleResource grant = new SysRoleResource();
        grant.setRoleId(id);
        grant.setResourceId(1);
        grants.insert(grant);
        return id;
    }

    private SysRoleVo byId(Integer id) {
        SysRoleVo vo = new SysRoleVo();
        vo.getSearch().setId(id);
        return vo;
    }

    @Test
    public void deleteRoleRefusesAnAssignedRoleAndDeletesAFreeOneWithItsGrants() {
        Integer assigned = role("boss");
        Integer free = role("boss");
        SysUserRole link = new SysUserRole();
        link.setUserId(1);
        link.setRoleId(assigned);
        userRoles.insert(link);

        // The link to user 1 makes deleteRole return false and leaves both the role and its single
        // grant in place.
        assertFalse(service.deleteRole(byId(assigned)));
        assertNotNull(service.get(byId(assigned)).getResult());
        assertEquals(1, grants.count(Criteria.add("roleId", Operator.EQ, assigned)));

        // No user is linked to this role, so it is deleted and its grant count falls to 0.
        assertTrue(service.deleteRole(byId(free)));
        assertNull(service.get(byId(free)).getResult());
        assertEquals(0, grants.count(Criteria.add("roleId", Operator.EQ, free)));
    }

    @Test
    public void checkSameRoleNameClashesWithAnotherRoleOfOneSubsystem() {
        // The check object stays the same throughout: the shared name in subsystem "agent".
        SysRoleVo check = new SysRoleVo();
        check.getSearch().setName(name);
        check.getSearch().setSubsysCode("agent");
        role("merchant");
        // "true" means no clash: a role of the same name in another subsystem does not count.
        assertEquals("true", service.checkSameRoleName(check));
        Integer agent = role("agent");
        assertEquals("false", service.checkSameRoleName(check));
        // Setting the agent role's own id leaves that role out of the check, so the name is free
        // again.
        check.getSearch().setId(agent);
        assertEquals("true", service.checkSameRoleName(check));
    }
}
