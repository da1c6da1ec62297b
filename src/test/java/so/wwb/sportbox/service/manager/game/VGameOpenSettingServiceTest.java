/*
 * Checks how the open-setting service arranges a group's enabled plays: by group id, then region,
 * then category, with plays in sort order. The test inserts two categories whose no order is the
 * reverse of their insertion order, and four plays spread over regions 1 and 0. It links every
 * play to one new type-2 group. It then checks the render for region 1: its enum, the play order
 * within a category and the category order. Finally it checks the loading rules when no group is
 * given.
 */
package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.game.IVGameOpenSettingService;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.manager.game.po.VGameOpenSetting;
import so.wwb.sportbox.model.manager.game.vo.GameOpenRender;
import so.wwb.sportbox.model.manager.game.vo.VGameOpenSettingListVo;

public class VGameOpenSettingServiceTest extends ProviderTestBase {

    private final IVGameOpenSettingService service = service(IVGameOpenSettingService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    private final int r = (int) (System.nanoTime() % 100_000_000) + 100_000_000;

    /**
     * Inserts a play with only the columns the grouping reads: category, region and sort number.
     */
    private void play(String id, String category, String region, int sortNo) {
        jdbc.update("INSERT INTO game_play_n (id, game_category_id, game_region_id, sort_no) VALUES (?, ?, ?, ?)", id, category, region, sortNo);
    }

    @Test
    public void groupSettingsAreSplitByRegionAndCategoryInSortOrder() {
        String late = "x" + r;
        String early = "y" + r;
        // late gets no 2 and early no 1, so categories ordered by no put early first even though
        // it was inserted second.
        jdbc.update("INSERT INTO game_category (id, no) VALUES (?, 2), (?, 1)", late, early);
        play(late + "1", late, "1", 2);
        // Within late, play 2 has sort 1 and play 1 sort 2, so the loaded list must reverse their
        // insertion order.
        play(late + "2", late, "1", 1);
        play(early + "1", early, "1", 5);
        play(early + "2", early, "0", 1);
        int group = jdbc.queryForObject("INSERT INTO game_group (name, group_type) VALUES (?, '2') RETURNING id", Integer.class, "o" + r);
        for (String id : new String[]{late + "1", late + "2", early + "1", early + "2"}) {
            jdbc.update("INSERT INTO game_open_setting (game_group_id, game_play_id) VALUES (?, ?)", group, id);
        }

        VGameOpenSettingListVo vo = new VGameOpenSettingListVo();
        vo.getSearch().setGameGroupId(group);
        // The result is keyed by group id as a string, then by region id; early's two plays spread
        // the group over regions 1 and 0, giving two regions.
        Map<String, GameOpenRender> regions = service.loadGameOpenSetting(vo).get(String.valueOf(group));
        assertEquals(2, regions.size());
        // Region 1 maps to LIVE and region 0 to TODAY, as the enum checks show.
        GameOpenRender live = regions.get("1");
        assertEquals(GameRegionEnum.LIVE, live.getGameRegionEnum());
        List<VGameOpenSetting> lateOpen = live.getOpenMap().get(late);
        assertEquals(late + "2", lateOpen.get(0).getGamePlayId());
        assertEquals(late + "1", lateOpen.get(1).getGamePlayId());
        assertEquals(early, live.getCategoryList().get(0).getCategory());
        assertEquals(late, live.getCategoryList().get(1).getCategory());
        assertEquals(GameRegionEnum.TODAY, regions.get("0").getGameRegionEnum());

        // a category alone loads every group; neither gives nothing
        VGameOpenSettingListVo all = new VGameOpenSettingListVo();
        all.getSearch().setCategory(late);
        assertTrue(service.loadGameOpenSetting(all).containsKey(String.valueOf(group)));
        assertTrue(service.loadGameOpenSetting(new VGameOpenSettingListVo()).isEmpty());
    }
}
