/*
 * Checks that odds-wave settings are stored only for game plays that have none yet and come back
 * from load() as a map keyed by game play id. It also checks that open game categories are listed
 * in ascending order of their no column.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.IOddsWaveSettingService;
import so.wwb.sportbox.model.manager.game.vo.GameGroupVo;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.manager.sys.vo.OddsWaveSettingListVo;
import so.wwb.sportbox.model.manager.sys.vo.OddsWaveSettingVo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

public class OddsWaveSettingServiceTest extends ProviderTestBase {

    private final IOddsWaveSettingService service = service(IOddsWaveSettingService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * Per-run play ids start at 70,000,000 in steps of 10, so play + 1 is free for the second
     * setting.
     */
    private final int play = (int) (System.nanoTime() % 1_000_000) * 10 + 70_000_000;

    /**
     * Builds one enabled setting with a fixed time of 60 and the given odds and number.
     */
    private static OddsWaveSetting wave(int gamePlayId, double odds, int number) {
        OddsWaveSetting wave = new OddsWaveSetting();
        wave.setGamePlayId(gamePlayId);
        wave.setOdds(odds);
        wave.setNumber(number);
        wave.setTime(60);
        wave.setStatus(true);
        return wave;
    }

    @Test
    public void newSettingsAreAddedOnceAndLoadedByGamePlay() {
        OddsWaveSettingVo vo = new OddsWaveSettingVo();
        vo.setGamePlayOddsWave(new OddsWaveSetting[]{wave(play, 0.5, 3), wave(play + 1, 0.2, 5)});
        // Both plays are new, so the first submission reports success.
        assertTrue(service.persistOddsWaveSetting(vo).isSuccess());
        // resubmitting stored settings adds nothing and changes nothing
        vo.setGamePlayOddsWave(new OddsWaveSetting[]{wave(play, 0.9, 9)});
        assertFalse(service.persistOddsWaveSetting(vo).isSuccess());

        Map<String, OddsWaveSetting> loaded = service.load(new OddsWaveSettingListVo());
        // The values are still those of the first submission: number 3, not the resubmitted 9.
        assertEquals(Integer.valueOf(3), loaded.get(String.valueOf(play)).getNumber());
        assertEquals(0.2, loaded.get(String.valueOf(play + 1)).getOdds(), 1e-9);
        assertTrue(loaded.get(String.valueOf(play + 1)).getStatus());
    }

    @Test
    public void gameCategoriesAreListedInTheirOrder() {
        String first = "c" + play;
        String second = "d" + play;
        // second is inserted first but has the higher no (-play + 1 against -play), so a listing
        // that follows insertion order would put it first and fail.
        jdbc.update("INSERT INTO game_category (id, no) VALUES (?, ?), (?, ?)", second, -play + 1, first, -play);
        List<GameCategory> categories = service.searchGameCategoryOpen(new GameGroupVo()).getGameCategoryList();
        List<String> ids = new ArrayList<>();
        for (GameCategory category : categories) {
            ids.add(category.getId());
        }
        // first must be present and directly followed by second; no integer lies between their two
        // no values, so no other category can sit between them in that order.
        assertTrue(ids.indexOf(first) >= 0 && ids.indexOf(first) + 1 == ids.indexOf(second));
    }
}
