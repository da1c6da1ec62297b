/*
 * Exercises the risk service: batch edits of odds settings through updateGameRisk, the full
 * listing through searchAll and the per-game cache built by loadCache. Rows are inserted directly
 * with JdbcTemplate under a game name unique to this run. They are then edited through the service
 * and read back as database rows to see which columns the edit changed. A batch naming a missing
 * id and a vo with no batch at all both report failure.
 */
package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.game.IGameRiskService;
import so.wwb.sportbox.model.manager.game.po.GameRisk;
import so.wwb.sportbox.model.manager.game.vo.GameRiskListVo;
import so.wwb.sportbox.model.manager.game.vo.GameRiskVo;

public class GameRiskServiceTest extends ProviderTestBase {

    private final IGameRiskService service = service(IGameRiskService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * game is 'game' plus nanoTime modulo 100,000,000, tagging this run's rows so the count and
     * the cache lookup ignore other data.
     */
    private final String game = "game" + System.nanoTime() % 100_000_000;

    /**
     * Inserts one risk row for this game and returns its generated id through the RETURNING
     * clause.
     */
    private int risk(String classify, String odds) {
        return jdbc.queryForObject("INSERT INTO game_risk (game_name, play_classify, odds_setting) VALUES (?, ?, ?) RETURNING id",
                Integer.class, game, classify, odds);
    }

    private static GameRisk edit(int id, String odds) {
        GameRisk risk = new GameRisk();
        risk.setId(id);
        risk.setOddsSetting(odds);
        // The classify set here differs from the stored one; the check on play_classify below
        // shows the batch edit leaves that column as stored.
        risk.setPlayClassify("ignored");
        return risk;
    }

    @Test
    public void oddsSettingsAreEditedInABatchAndReadPerGameAndClassify() {
        int first = risk("A", "0.1");
        risk("A", "0.2");
        int other = risk("B", "0.3");

        GameRiskVo vo = new GameRiskVo();
        vo.setGameRisks(new GameRisk[]{edit(first, "0.9"), edit(other, "0.8")});
        // Update date and user name travel in the search object rather than in each row; the row
        // read back shows the user name applied to it.
        vo.getSearch().setUpdateDate(new Date());
        vo.getSearch().setUpdateUserName("admin");
        assertTrue(service.updateGameRisk(vo).isSuccess());
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM game_risk WHERE id = ?", first);
        assertEquals("0.9", row.get("odds_setting"));
        assertEquals("A", row.get("play_classify"));
        assertEquals("admin", row.get("update_user_name"));
        vo.setGameRisks(new GameRisk[]{edit(-1, "0.7")});
        assertFalse(service.updateGameRisk(vo).isSuccess()); // no such row

        // A vo whose batch was never set fails with the fixed save-failed message.
        GameRiskVo missing = service.updateGameRisk(new GameRiskVo());
        assertFalse(missing.isSuccess());
        assertEquals("保存失败！", missing.getErrMsg());

        GameRiskVo all = service.searchAll(new GameRiskVo());
        assertEquals("0.8", all.getGameRiskMap().get(other).getOddsSetting());
        // Counts list entries for this game: three rows under classifies A, A and B yield two
        // entries, one per game and classify.
        int classifies = 0;
        for (GameRisk classify : all.getGameRiskList()) {
            classifies += game.equals(classify.getGameName()) ? 1 : 0;
        }
        assertEquals(2, classifies);

        // loadCache nests maps, game name then classify then one risk row, so the two A rows
        // collapse to a single key.
        HashMap<String, GameRisk> plays = service.loadCache(new GameRiskListVo()).get(game);
        assertEquals(2, plays.size());
        assertEquals(first, (int) plays.get("A").getId()); // the first row of a game and classify wins
        assertEquals("0.8", plays.get("B").getOddsSetting());
    }
}
