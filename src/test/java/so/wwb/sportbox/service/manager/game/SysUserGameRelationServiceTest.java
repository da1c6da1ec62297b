/*
 * Covers linking a user to a game group through the relation service and the shared relation cache
 * that follows each change. The first test calls insertOrUpdate with a search-based vo and an
 * operator id to link the user, move the link to another group and unlink it with a null group.
 * After each step it checks the returned map, the table and the CacheBase entry keyed by group
 * type and user id. The second test uses the overload taking a SysUser, then changes the link's
 * status, edits its group by row id and lists the user's links. Groups are inserted directly, and
 * the user id is time-derived so counts see only this run's rows.
 */
package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.soul.model.security.privilege.po.SysUser;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.game.ISysUserGameRelationService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationListVo;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationVo;

public class SysUserGameRelationServiceTest extends ProviderTestBase {

    private final ISysUserGameRelationService service = service(ISysUserGameRelationService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * For a non-negative nanoTime the user id lies between 200,000,000 and 299,999,999.
     */
    private final int user = (int) (System.nanoTime() % 100_000_000) + 200_000_000;

    /**
     * Inserts a group of type 1 with status 1 and returns its generated id.
     */
    private int group(String name) {
        return jdbc.queryForObject("INSERT INTO game_group (name, group_type, status) VALUES (?, '1', '1') RETURNING id", Integer.class, name);
    }

    /**
     * Describes a type-1 link for this run's user; a null group id asks the service to remove the
     * link.
     */
    private SysUserGameRelationVo link(Integer groupId) {
        SysUserGameRelationVo vo = new SysUserGameRelationVo();
        vo.getSearch().setSysUserId(user);
        vo.getSearch().setGroupType("1");
        vo.getSearch().setGroupId(groupId);
        return vo;
    }

    /**
     * Counts this user's relation rows in every group type.
     */
    private int links() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM sys_user_game_relation WHERE sys_user_id = ?", Integer.class, user);
    }

    @Test
    public void userIsLinkedMovedAndUnlinkedAndTheCacheFollows() {
        int first = group("first" + user);
        int second = group("second" + user);
        // The cache key joins group type and user id with a comma, e.g. '1,200000042'; no entry
        // exists before the first link.
        assertNull(CacheBase.getSysUserGameGroupRelation().get("1," + user));

        // The returned map carries a msg flag plus the linked group's id and name; the operator id
        // 9 is stored as create_user_id.
        Map map = service.insertOrUpdate(link(first), 9);
        assertEquals(true, map.get("msg"));
        assertEquals(first, map.get("GroupId"));
        assertEquals("first" + user, map.get("GroupName"));
        assertEquals(first, (int) CacheBase.getSysUserGameGroupRelation().get("1," + user).getGroupId());

        map = service.insertOrUpdate(link(second), 9);
        assertEquals("second" + user, map.get("GroupName"));
        // Moving replaces the link rather than adding one, so the user still has a single row.
        assertEquals(1, links());
        assertEquals(9, (int) jdbc.queryForObject("SELECT create_user_id FROM sys_user_game_relation WHERE sys_user_id = ?", Integer.class, user));
        assertEquals(second, (int) CacheBase.getSysUserGameGroupRelation().get("1," + user).getGroupId());

        // A null group deletes the row, leaves GroupId empty in the map and drops the cache entry.
        map = service.insertOrUpdate(link(null), 9);
        assertNull(map.get("GroupId"));
        assertEquals(0, links());
        assertNull(CacheBase.getSysUserGameGroupRelation().get("1," + user));
        // unlinking a user without a link changes nothing
        assertEquals(true, service.insertOrUpdate(link(null), 9).get("msg"));
    }

    @Test
    public void linkStatusGroupAndListing() {
        int first = group("a" + user);
        int second = group("b" + user);
        SysUserGameRelationVo vo = new SysUserGameRelationVo();
        SysUserGameRelation relation = new SysUserGameRelation();
        relation.setSysUserId(user);
        relation.setGroupType("2");
        vo.setResult(relation);
        vo.setGameGroupId(first);
        SysUser creator = new SysUser();
        creator.setId(5);
        // The SysUser overload takes the group from gameGroupId rather than from the result and
        // stores the user's id 5 as creator; it returns 1 here.
        assertEquals(1, (int) service.insertOrUpdate(vo, creator));

        // The status change names no row id, only user and group type, and the row read back keeps
        // its group and creator.
        SysUserGameRelation stop = new SysUserGameRelation();
        stop.setSysUserId(user);
        stop.setGroupType("2");
        stop.setStatus("2");
        SysUserGameRelationVo status = new SysUserGameRelationVo();
        status.setResult(stop);
        assertTrue(service.changeStatus(status).isSuccess());
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_user_game_relation WHERE sys_user_id = ?", user);
        assertEquals("2", row.get("status"));
        assertEquals(first, row.get("group_id"));
        assertEquals(5, row.get("create_user_id"));

        SysUserGameRelationVo edit = new SysUserGameRelationVo();
        edit.getSearch().setId((Integer) row.get("id"));
        edit.getSearch().setGroupId(second);
        assertTrue(service.editGameRelation(edit).isSuccess());
        // A negative id matches no row, so the edit reports failure.
        edit.getSearch().setId(-user);
        assertFalse(service.editGameRelation(edit).isSuccess());

        SysUserGameRelationListVo list = new SysUserGameRelationListVo();
        list.getSearch().setSysUserId(user);
        // The listing returns this user's links, here one showing the group set by the edit.
        list = service.searchGameRelationByUser(list);
        assertEquals(1, list.getResult().size());
        assertEquals(second, (int) list.getResult().get(0).getGroupId());
    }
}
