/*
 * Tests per-user play quotas checked against the platform's quota: saveOrUpdate stores or replaces
 * a user's limits only when each one stays within the platform quota for that play.
 * searchUserCategoryPlay reads the user's quotas back, or, for a user without any, the quota group
 * of the owner named in its third argument. deleteUserQuota removes the stored quota. User, site
 * and play ids are random per run, and the cache is refreshed after each direct insert before the
 * service is called.
 */
package so.wwb.sportbox.service.manager.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.user.ISysUserExtendGroupService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.game.GameGroupTypeEnum;
import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendGroupsVo;

public class SysUserExtendGroupServiceTest extends ProviderTestBase {

    private final ISysUserExtendGroupService service = service(ISysUserExtendGroupService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    private final Random random = new Random();
    private final int user = 1_000_000 + random.nextInt(1_000_000);
    private final int site = 1_000_000 + random.nextInt(1_000_000);
    /**
     * The play id is a string starting with "9" followed by seven random digits.
     */
    private final String play = "9" + (1_000_000 + random.nextInt(1_000_000));

    /**
     * The quota is keyed by user, site and play; only the three limits vary between calls.
     */
    private UserPlayQuota quota(double maxBet, double maxItemBet, double maxAward) {
        UserPlayQuota quota = new UserPlayQuota();
        quota.setUserId(String.valueOf(user));
        quota.setSiteId(site);
        quota.setGamePlayId(play);
        quota.setMaxBet(maxBet);
        quota.setMaxItemBet(maxItemBet);
        quota.setMaxAward(maxAward);
        return quota;
    }

    private SysUserExtendGroupsVo save(UserPlayQuota... quotas) {
        SysUserExtendGroupsVo vo = new SysUserExtendGroupsVo();
        vo.setUserPlayQuoten(quotas);
        return service.saveOrUpdate(vo);
    }

    @Test
    public void userQuotasWithinThePlatformsAreSavedReadAndDropped() {
        // the platform's quota (group 0) for the play
        jdbc.update("INSERT INTO game_play_quota_n (game_group_id, game_play_id, max_bet, max_item_bet, max_award) VALUES (0, ?, 1000, 5000, 20000)", play);
        CacheBase.refreshUserGroupRelationByGroupId();

        SysUserExtendGroupsVo saved = save(quota(900, 4000, 15000));
        assertTrue(saved.isSuccess());
        assertEquals("保存成功!", saved.getErrMsg());
        // A second save for the same user and play replaces the first.
        assertTrue(save(quota(800, 4000, 15000)).isSuccess());
        // An award of 25000 is over the platform's 20000, so the save fails, with a message that
        // ends in the label of that limit.
        SysUserExtendGroupsVo over = save(quota(800, 4000, 25000));
        assertFalse(over.isSuccess());
        assertTrue(over.getErrMsg(), over.getErrMsg().endsWith("【单注最高奖金】超过平台配额设置"));

        SysUserExtendGroupsVo read = service.searchUserCategoryPlay(user, site, null);
        // The read shows the replacing save's 800, not the first 900.
        assertEquals(800, read.getUserPlayQuotaMap().get(play).getMaxBet(), 0);
        assertEquals(15000, read.getUserPlayQuotaMap().get(play).getMaxAward(), 0);
        assertTrue(read.getCategoryList() != null);

        // a user without quotas sees its owner's quota group
        int owner = user + 1;
        Integer group = jdbc.queryForObject("INSERT INTO game_group (name, group_type, status) VALUES ('g', ?, '1') RETURNING id", Integer.class,
                GameGroupTypeEnum.QUOTA_GROUP.getCode());
        jdbc.update("INSERT INTO sys_user_game_relation (sys_user_id, group_id, group_type) VALUES (?, ?, ?)", owner, group, GameGroupTypeEnum.QUOTA_GROUP.getCode());
        jdbc.update("INSERT INTO game_play_quota_n (game_group_id, game_play_id, max_bet, max_item_bet, max_award) VALUES (?, ?, 10, 50, 200)", group, play);
        CacheBase.refreshVUserGroupRelation();
        // User + 2 has no quotas of its own; the third argument names the owner and the site,
        // joined by a comma.
        SysUserExtendGroupsVo fallback = service.searchUserCategoryPlay(user + 2, site, owner + "," + site);
        // Without the user's own quotas, that map is null, and the owner group's bet limit of 10
        // shows instead.
        assertNull(fallback.getUserPlayQuotaMap());
        assertEquals(10, fallback.getvGameQuotaSettingMap().get(play).getMaxBet(), 0);
        // Without an owner, the group quota map is empty.
        assertTrue(service.searchUserCategoryPlay(user + 2, site, null).getvGameQuotaSettingMap().isEmpty());

        UserPlayQuota drop = quota(0, 0, 0);
        // The first delete removes the saved quota; the second finds nothing and reports false.
        assertEquals(true, service.deleteUserQuota(drop).get("stats"));
        assertEquals(false, service.deleteUserQuota(drop).get("stats"));
    }
}
