/*
 * Tests IGameGroupService against the database through a JdbcTemplate, in three areas: quota
 * groups checked against platform group 0, the platform group checked against every other group's
 * quotas and users' quotas, and open groups with their default flag, status, user links and
 * deletion. Each test seeds its own categories, plays and quota rows through raw SQL, with names
 * and play ids p1 and p2 made from r. JUnit 4 builds a new instance for each test, so each test
 * gets its own r. Rows written past the service are followed by CacheBase refreshes so cached
 * reads see them.
 */
package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.game.IGameGroupService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.po.GameGroupRelation;
import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;
import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;
import so.wwb.sportbox.model.manager.game.so.SysUserGameRelationSo;
import so.wwb.sportbox.model.manager.game.vo.GameGroupListVo;
import so.wwb.sportbox.model.manager.game.vo.GameGroupVo;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationVo;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.sys.vo.VSysSiteManageVo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

public class GameGroupServiceTest extends ProviderTestBase {

    private final IGameGroupService service = service(IGameGroupService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    private final int r = (int) (System.nanoTime() % 100_000_000) + 100_000_000;
    private final String p1 = "gp" + r + "a";
    private final String p2 = "gp" + r + "b";

    /**
     * Three limits per play: maxBet, maxItemBet and maxAward; the platform checks below compare
     * each of them.
     */
    private static GamePlayQuotaN quota(String play, double maxBet, double maxItemBet, double maxAward) {
        GamePlayQuotaN quota = new GamePlayQuotaN();
        quota.setGamePlayId(play);
        quota.setMaxBet(maxBet);
        quota.setMaxItemBet(maxItemBet);
        quota.setMaxAward(maxAward);
        return quota;
    }

    private static GameOpenSetting open(String play) {
        GameOpenSetting setting = new GameOpenSetting();
        setting.setGamePlayId(play);
        return setting;
    }

    /**
     * Sets operator user id 7 and a UserType param of "21" on each vo; create_user_id 7 is read
     * back after saving.
     */
    private GameGroupVo group(Integer id, String name, String type, boolean isDefault, Integer ownerId) {
        GameGroup group = new GameGroup();
        group.setId(id);
        group.setName(name);
        group.setGroupType(type);
        group.setIsDefault(isDefault);
        group.setOwnerId(ownerId);
        GameGroupVo vo = new GameGroupVo();
        vo.setResult(group);
        vo._setUserId(7);
        vo._getParams().put("UserType", "21");
        return vo;
    }

    private Map<String, Object> row(int id) {
        return jdbc.queryForMap("SELECT * FROM game_group WHERE id = ?", id);
    }

    @Test
    public void quotaGroupIsCheckedAgainstThePlatformAndSavedWithItsQuotas() {
        jdbc.update("INSERT INTO game_category (id, no, cn_name) VALUES (?, 1, '测试球')", "c" + r);
        jdbc.update("INSERT INTO game_play_n (id, game_category_id, show_name, sort_no) VALUES (?, ?, '让球', 1)", p1, "c" + r);
        // Platform group 0 allows 1000 / 5000 / 10000 for both plays, the ceilings the quota
        // groups below are checked against.
        jdbc.update("INSERT INTO game_play_quota_n (game_group_id, game_play_id, max_bet, max_item_bet, max_award) VALUES (0, ?, 1000, 5000, 10000), (0, ?, 1000, 5000, 10000)", p1, p2);
        CacheBase.refreshUserGroupRelationByGroupId(); // the platform's quotas may be cached without these plays

        GameGroupVo over = group(null, "over" + r, "1", false, null);
        // maxItemBet 6000 is over the platform's 5000; the other two limits fit.
        over.setGamePlayQuoten(new GamePlayQuotaN[]{quota(p1, 500, 6000, 8000)});
        over = service.persistGroup(over);
        assertFalse(over.isSuccess());
        assertEquals("测试球 让球 【单项最大限额】超过平台配额设置", over.getErrMsg());
        // The refused group leaves no row behind.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM game_group WHERE name = ?", Integer.class, "over" + r));

        GameGroupVo vo = group(null, "quota" + r, "1", false, null);
        // The null entry is skipped; p1 at 500 / 2000 / 8000 and p2 at 800 / 3000 / 9000 are all
        // within 1000 / 5000 / 10000.
        vo.setGamePlayQuoten(new GamePlayQuotaN[]{quota(p1, 500, 2000, 8000), null, quota(p2, 800, 3000, 9000)});
        vo = service.persistGroup(vo);
        assertTrue(vo.isSuccess());
        Map<String, Object> saved = row(vo.getResult().getId());
        // status "1", remarks copied from the name, platform_category "1" and group_level 2 are
        // filled in by the service, since the vo set none of them.
        assertEquals("1", saved.get("status"));
        assertEquals("quota" + r, saved.get("remarks"));
        assertEquals("1", saved.get("platform_category"));
        assertEquals(2, saved.get("group_level"));
        assertEquals(7, saved.get("create_user_id"));

        GameGroupVo search = new GameGroupVo();
        search.getSearch().setId(vo.getResult().getId());
        search = service.searchGameCategoryPlay(search);
        assertEquals("quota" + r, search.getResult().getName());
        // Two quotas, not three: the null entry was never stored.
        assertEquals(2, search.getGamePlayQuotaNMap().size());
        assertEquals(9000, search.getGamePlayQuotaNMap().get(p2).getMaxAward(), 1e-9);
        List<String> categories = new ArrayList<>();
        for (GameCategory category : search.getGameCategoryList()) {
            categories.add(category.getId());
        }
        assertTrue(categories.contains("c" + r));
        // The site-level lookup with an empty vo returns the same number of categories as the
        // group search.
        assertEquals(categories.size(), service.selectGameGroup(new VSysSiteManageVo()).getGameCategoryList().size());

        GameGroupVo bare = service.persistGroup(group(null, "bare" + r, "1", false, null)); // no quota array
        assertTrue(bare.isSuccess());
        assertEquals("bare" + r, row(bare.getResult().getId()).get("name"));

        // A vo with no result fails with the generic save-failed message.
        GameGroupVo empty = service.persistGroup(new GameGroupVo());
        assertFalse(empty.isSuccess());
        assertEquals("保存失败！", empty.getErrMsg());
    }

    @Test
    public void platformGroupMustCoverEveryGroupAndUserQuota() {
        jdbc.update("INSERT INTO game_group (name, group_type, status) VALUES (?, '1', '1')", "net" + r);
        int other = jdbc.queryForObject("SELECT id FROM game_group WHERE name = ?", Integer.class, "net" + r);
        // Another group allows 500 / 2000 / 8000 for p1, so the platform must allow at least that.
        jdbc.update("INSERT INTO game_play_quota_n (game_group_id, game_play_id, max_bet, max_item_bet, max_award) VALUES (?, ?, 500, 2000, 8000)", other, p1);
        // A user allows 100 / 100 / 20000 for p1, so the platform's maxAward must be at least
        // 20000.
        jdbc.update("INSERT INTO user_play_quota (user_id, site_id, game_play_id, max_bet, max_item_bet, max_award) VALUES (?, 1, ?, 100, 100, 20000)", "u" + r, p1);

        GameGroupVo low = group(0, "平台配额", "0", false, null);
        // maxBet 400 is below the other group's 500, so the group check refuses it.
        low.setGamePlayQuoten(new GamePlayQuotaN[]{quota(p1, 400, 9000, 30000)});
        low = service.persistGroup(low);
        assertFalse(low.isSuccess());
        assertEquals("存在超过平台配额的配额设置，请核对！", low.getErrMsg());

        GameGroupVo belowUser = group(0, "平台配额", "0", false, null);
        // 600 / 9000 covers the group, but maxAward 15000 is below the user's 20000, so the user
        // check refuses it.
        belowUser.setGamePlayQuoten(new GamePlayQuotaN[]{quota(p1, 600, 9000, 15000)});
        belowUser = service.persistGroup(belowUser);
        assertFalse(belowUser.isSuccess());
        assertEquals("存在超过平台配额的玩家配额设置，请核对！", belowUser.getErrMsg());

        GameGroupVo ok = group(0, "平台配额", "0", false, null);
        // 600 / 9000 / 30000 covers both the group's 500 / 2000 / 8000 and the user's 100 / 100 /
        // 20000.
        ok.setGamePlayQuoten(new GamePlayQuotaN[]{quota(p1, 600, 9000, 30000)});
        assertTrue(service.persistGroup(ok).isSuccess());
        // Saving again without a quota array leaves the stored 600 unchanged, as the next line
        // reads.
        assertTrue(service.persistGroup(group(0, "平台配额", "0", false, null)).isSuccess()); // no quota array
        assertEquals(600, jdbc.queryForObject("SELECT max_bet FROM game_play_quota_n WHERE game_group_id = 0 AND game_play_id = ?", Double.class, p1), 1e-9);
    }

    @Test
    public void openGroupsTheirDefaultTheirStatusAndTheirDeletion() {
        int owner = r;
        GameGroupVo a = group(null, "openA" + r, "2", true, owner);
        a.setGameOpenSetting(new GameOpenSetting[]{open(p1)});
        // persistGroupStatus writes the new id back into a's result, which the next line reads.
        assertTrue(service.persistGroupStatus(a).isSuccess());
        int idA = a.getResult().getId();
        // The owner's link to A is written directly, as if A had been assigned earlier.
        jdbc.update("INSERT INTO sys_user_game_relation (sys_user_id, group_id, group_type, status) VALUES (?, ?, '2', '1')", owner, idA);

        // a new default open group replaces the old one as the owner's default and as the owner's open group
        GameGroupVo b = group(null, "openB" + r, "9", true, owner);
        // The type passed here, "9", is stored as "2", and the null setting is skipped, so two
        // settings remain.
        b.setGameOpenSetting(new GameOpenSetting[]{open(p1), open(p2), null});
        assertTrue(service.persistGroupStatus(b).isSuccess());
        int idB = b.getResult().getId();
        assertEquals("2", row(idB).get("group_type"));
        assertEquals(true, row(idB).get("is_default"));
        assertEquals(false, row(idA).get("is_default"));
        assertEquals(idB, (int) jdbc.queryForObject("SELECT group_id FROM sys_user_game_relation WHERE sys_user_id = ? AND group_type = '2'", Integer.class, owner));

        GameGroupVo open = new GameGroupVo();
        open.getSearch().setId(idB);
        assertEquals(2, service.searchGameCategoryOpen(open).getGameOpenSettingMap().size());

        GameGroupListVo names = new GameGroupListVo();
        names.getSearch().setName("openA" + r);
        names.getSearch().setGroupType("2");
        names.getSearch().setPlatformCategory("1");
        names.getSearch().setId(idB);
        assertFalse(service.groupNameIsExist(names));
        names.getSearch().setId(idA);
        assertTrue(service.groupNameIsExist(names));

        SysUserGameRelationSo user = new SysUserGameRelationSo();
        user.setSysUserId(owner);
        user.setGroupType("2");
        // Only B comes back, because saving B moved the owner's type-2 link from A to B.
        List<GameGroupRelation> linked = service.searchgetGameRelation(user);
        assertEquals(1, linked.size());
        assertEquals(idB, (int) linked.get(0).getId());
        GameGroup byOwner = new GameGroup();
        byOwner.setOwnerId(owner);
        // A and B both carry this owner.
        assertEquals(2, service.selectGameGroup(byOwner).size());

        SysUserGameRelation relation = new SysUserGameRelation();
        relation.setGroupId(idA);
        // Status "2" on the relation, looked up by group id, is written to A's game_group row.
        relation.setStatus("2");
        SysUserGameRelationVo status = new SysUserGameRelationVo();
        status.setResult(relation);
        assertTrue(service.updateStatus(status).isSuccess());
        assertEquals("2", row(idA).get("status"));
        List<Integer> normal = new ArrayList<>();
        for (GameGroupRelation group : service.searchGameGroup(user)) {
            normal.add(group.getId());
            // Only B is linked to the owner, so only B carries the owner's id; A, now status "2",
            // is left out of the list.
            assertEquals(group.getId() == idB ? Integer.valueOf(owner) : null, group.getSysUserId());
        }
        assertTrue(normal.contains(idB) && !normal.contains(idA));

        // deleting the group drops its settings and its users' links from the cache
        CacheBase.refreshVUserGroupRelation(); // the links above were written past the cache
        // The cache key is the group type and the user id joined by a comma.
        assertEquals(idB, (int) CacheBase.getSysUserGameGroupRelation().get("2," + owner).getGroupId());
        GameGroupVo delete = new GameGroupVo();
        delete.getSearch().setId(idB);
        delete.getSearch().setGroupType("2");
        // Removes B's open settings and drops the owner's type-2 entry from the cache.
        assertTrue(service.deleteGameGroup(delete).isSuccess());
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM game_open_setting WHERE game_group_id = ?", Integer.class, idB));
        assertNull(CacheBase.getSysUserGameGroupRelation().get("2," + owner));
        // a group without settings is deleted too, but reported as failed
        jdbc.update("DELETE FROM game_open_setting WHERE game_group_id = ?", idA);
        delete.getSearch().setId(idA);
        assertFalse(service.deleteGameGroup(delete).isSuccess());
        // A's row is gone even though the delete reported failure.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM game_group WHERE id = ?", Integer.class, idA));
    }
}
