/*
 * Exercises the play maintenance service. Rows are inserted and read back through the nested map
 * from loadMaintenanceCache, which is keyed by date type, then game type, then play type. A feed
 * notice is passed to updatePlayingByHG with its playingTime as a GMT+8 timestamp string. The test
 * needs an all/all/all row because the last cache check reads that key after
 * CacheBase.refreshPlayMaintenance. A repeated notice with the same end time is expected to write
 * nothing, while updatePlaying writes an edited end time back directly.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.IPlayMaintenanceService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.PlayMaintenance;
import so.wwb.sportbox.model.manager.match.vo.PlayMaintenanceListVo;
import so.wwb.sportbox.model.manager.match.vo.PlayMaintenanceVo;

public class PlayMaintenanceServiceTest extends ProviderTestBase {

    private final IPlayMaintenanceService service = service(IPlayMaintenanceService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * A game type unique to each run keeps the cache lookup below from seeing rows of earlier
     * runs.
     */
    private final String game = "g" + System.nanoTime();

    /**
     * Each row starts not playing with its end time at epoch zero, so any real end time from a
     * notice differs from it.
     */
    private PlayMaintenance row(String dateType, String gameType, String playType) {
        PlayMaintenanceVo vo = new PlayMaintenanceVo();
        vo.setResult(new PlayMaintenance());
        vo.getResult().setDateType(dateType);
        vo.getResult().setGameType(gameType);
        vo.getResult().setPlayType(playType);
        vo.getResult().setPlaying(false);
        vo.getResult().setEndTime(new Date(0));
        return service.insert(vo).getResult();
    }

    @Test
    public void theFeedNoticeOpensMaintenanceOnEveryRowOnceAndTheCacheFollows() {
        // The all/all/all row is created only when it is absent, so repeated runs share a single
        // one.
        if (jdbc.queryForObject("SELECT COUNT(*) FROM play_maintenance WHERE date_type = 'all' AND game_type = 'all' AND play_type = 'all'", Integer.class) == 0) {
            row("all", "all", "all");
        }
        PlayMaintenance first = row("1", game, "r");
        PlayMaintenance second = row("1", game, "r");
        // Both rows share the keys 1/game/r, and the test expects the cache to hold the first
        // inserted row under them.
        assertEquals(first.getId(), service.loadMaintenanceCache(new PlayMaintenanceListVo()).get("1").get(game).get("r").getId());

        SimpleDateFormat gmt8 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gmt8.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // Dividing by 1000 and multiplying back drops the milliseconds, so the time survives a
        // format with second precision. Adding nanoTime % 1_000_000 seconds, up to about 11.5
        // days, plus one day makes it differ from end times left by earlier runs. Example: now =
        // 10_500 ms and a remainder of 3 give (10 + 3) * 1000 + 86_400_000 = 86_413_000.
        Date end = new Date((System.currentTimeMillis() / 1000 + (System.nanoTime() % 1_000_000)) * 1000 + 86_400_000L);
        JSONObject notice = new JSONObject();
        // Formatting in GMT+08:00 at second precision lets the stored end time equal end exactly,
        // as the assertions below require.
        notice.put("playingTime", gmt8.format(end));
        CacheBase.refreshPlayMaintenance();
        service.updatePlayingByHG(notice);
        PlayMaintenanceVo byId = new PlayMaintenanceVo();
        byId.getSearch().setId(second.getId());
        PlayMaintenance written = service.selMaintenanceById(byId).getResult();
        // The notice set playing and end time on the second row, and the cached all/all/all row
        // carries the same end time.
        assertTrue(written.getPlaying());
        assertEquals(end, written.getEndTime());
        assertEquals(end, CacheBase.getPlayMaintenance().get("all").get("all").get("all").getEndTime());

        // the same end time again writes nothing
        jdbc.update("UPDATE play_maintenance SET playing = false WHERE id = ?", second.getId());
        // The same playingTime again: the playing flag reset by raw SQL stays false, showing that
        // no row was written.
        service.updatePlayingByHG(notice);
        assertEquals(false, service.selMaintenanceById(byId).getResult().getPlaying());

        PlayMaintenanceVo edit = new PlayMaintenanceVo();
        edit.setResult(written);
        written.setPlaying(true);
        written.setEndTime(new Date(0));
        // updatePlaying writes the end time from the edited entity, here epoch zero.
        service.updatePlaying(edit);
        assertEquals(new Date(0), service.selMaintenanceById(byId).getResult().getEndTime());
    }
}
