/*
 * Checks through the play service that saving a new play inserts it, that saving an id already
 * stored fails, and that loading groups plays by category. A given create date is kept and a
 * missing one is filled in. The loaded plays come back as a JSON array per category in sort order.
 * Every play uses a category built from a time-derived number, so the load reads only this run's
 * plays from the shared database. The JdbcTemplate reads the create_date column directly.
 */
package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.alibaba.fastjson.JSON;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.game.IGamePlayNService;
import so.wwb.sportbox.model.manager.game.po.GamePlayN;
import so.wwb.sportbox.model.manager.game.vo.GamePlayNListVo;
import so.wwb.sportbox.model.manager.game.vo.GamePlayNVo;

public class GamePlayNServiceTest extends ProviderTestBase {

    private final IGamePlayNService service = service(IGamePlayNService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * For a non-negative nanoTime, r lies between 100,000,000 and 199,999,999; a remainder of 42
     * gives 100000042 and the category n100000042.
     */
    private final int r = (int) (System.nanoTime() % 100_000_000) + 100_000_000;
    private final String category = "n" + r;

    /**
     * Builds a vo wrapping a new play in this run's category whose display name ends in its sort
     * number, so later checks can tell the plays apart by name.
     */
    private GamePlayNVo play(String id, int sortNo, Date createDate) {
        GamePlayN play = new GamePlayN();
        play.setId(id);
        play.setGameCategoryId(category);
        play.setShowName("玩法" + sortNo);
        play.setSortNo(sortNo);
        play.setCreateDate(createDate);
        GamePlayNVo vo = new GamePlayNVo();
        vo.setResult(play);
        return vo;
    }

    @Test
    public void newPlaysAreAddedOnceAndLoadedPerCategoryInSortOrder() {
        Date given = new Date(1_500_000_000_000L);
        // b is saved first with sort 2 and no date, a second with sort 1, so the order checked
        // after loading differs from insertion order.
        assertTrue(service.saveOrUpdate(play(category + "b", 2, null)).isSuccess());
        assertTrue(service.saveOrUpdate(play(category + "a", 1, given)).isSuccess());
        // A second save of an id already stored must report failure rather than update the row.
        assertFalse(service.saveOrUpdate(play(category + "a", 9, null)).isSuccess());
        assertNotNull(jdbc.queryForObject("SELECT create_date FROM game_play_n WHERE id = ?", Date.class, category + "b"));
        assertEquals(given.getTime(), jdbc.queryForObject("SELECT create_date FROM game_play_n WHERE id = ?", Date.class, category + "a").getTime());

        // load returns a map from category to a JSON array string, parsed back into plays here; a
        // comes first because its sort number is lower.
        List<GamePlayN> plays = JSON.parseArray(service.load(new GamePlayNListVo()).get(category), GamePlayN.class);
        assertEquals(2, plays.size());
        assertEquals(category + "a", plays.get(0).getId());
        assertEquals("玩法2", plays.get(1).getShowName());
    }
}
