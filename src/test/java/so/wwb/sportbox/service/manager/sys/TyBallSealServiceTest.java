/*
 * Tests saving per-sport seal-time settings through updateTyBallSeal. Valid settings are written
 * to ty_ball_seal and one log row per setting goes to ty_ball_seal_log. Any out-of-range time in a
 * call makes the whole call fail, and nothing in it is saved. seal() makes sure a row exists for a
 * sport type and fills all nine times from one base so each can be traced. vo() wraps the settings
 * with operator id 5, site 3 and a per-run operator name, which the test uses to find its log
 * rows.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.ITyBallSealService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealVo;

public class TyBallSealServiceTest extends ProviderTestBase {

    private final ITyBallSealService service = service(ITyBallSealService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * Small clock-derived value, so 2000 + stamp and stamp stay under the limits the invalid cases
     * below cross.
     */
    private final int stamp = (int) (System.nanoTime() % 900);
    private final String operator = "ops" + System.nanoTime();

    /** The stored setting of the sport (created when missing), with new times from base. */
    private TyBallSeal seal(int type, int base) {
        // Inserts a row for the type only when none exists; the id then comes from MIN(id), since
        // several rows may share a type.
        jdbc.update("INSERT INTO ty_ball_seal (type) SELECT ? WHERE NOT EXISTS (SELECT 1 FROM ty_ball_seal WHERE type = ?)", type, type);
        TyBallSeal seal = new TyBallSeal();
        seal.setId(jdbc.queryForObject("SELECT MIN(id) FROM ty_ball_seal WHERE type = ?", Integer.class, type));
        seal.setType(type);
        // The times are base + 0 through base + 8, so s3 is base + 6 and s5 is base + 8, as
        // checked later.
        seal.setFullSealTime(base);
        seal.setHalfSealTime(base + 1);
        seal.setFullSealOvertime(base + 2);
        seal.setHalfSealOvertime(base + 3);
        seal.setS1Time(base + 4);
        seal.setS2Time(base + 5);
        seal.setS3Time(base + 6);
        seal.setS4Time(base + 7);
        seal.setS5Time(base + 8);
        return seal;
    }

    private TyBallSealVo vo(TyBallSeal... seals) {
        TyBallSealVo vo = new TyBallSealVo();
        vo.setTyBallSeals(seals);
        // User 5, site 3 and the Username param are expected in the log row's operator_id, site_id
        // and operator_name.
        vo._setUserId(5);
        vo._setSiteId(3);
        vo._getParams().put("Username", operator);
        return vo;
    }

    private int fullSealTime(int type) {
        return jdbc.queryForObject("SELECT full_seal_time FROM ty_ball_seal WHERE id = (SELECT MIN(id) FROM ty_ball_seal WHERE type = ?)", Integer.class, type);
    }

    @Test
    public void validTimesAreSavedAndLoggedInvalidOnesSaveNothing() {
        TyBallSealVo saved = service.updateTyBallSeal(vo(seal(30, 2000 + stamp), seal(31, stamp)));
        assertTrue(saved.isSuccess());
        assertEquals(2000 + stamp, fullSealTime(30));
        assertEquals(stamp, fullSealTime(31));
        // After a save, the type's seal_type reads "1".
        assertEquals("1", jdbc.queryForObject("SELECT seal_type FROM ty_ball_seal WHERE type = 31 ORDER BY id LIMIT 1", String.class));
        Map<String, Object> log = jdbc.queryForMap("SELECT * FROM ty_ball_seal_log WHERE operator_name = ? AND type = 31", operator);
        assertEquals(5, log.get("operator_id"));
        assertEquals(3, log.get("site_id"));
        assertEquals(stamp + 6, log.get("s3_time"));
        // Two log rows for this operator, one per saved setting.
        assertEquals(2, (int) jdbc.queryForObject("SELECT COUNT(*) FROM ty_ball_seal_log WHERE operator_name = ?", Integer.class, operator));

        // football over 3000, basketball over 1000, a negative time: the whole call saves nothing
        TyBallSeal tooLong = seal(30, 3001);
        TyBallSeal negative = seal(31, 10);
        negative.setS5Time(-1);
        // Each bad call also holds a valid type 31 setting; its failure must stop that one too, as
        // the unchanged values below show.
        for (TyBallSealVo bad : new TyBallSealVo[]{vo(seal(31, 1), tooLong), vo(seal(31, 1000)), vo(seal(31, 1), negative)}) {
            bad = service.updateTyBallSeal(bad);
            assertFalse(bad.isSuccess());
            assertEquals("数据不合法保存失败！", bad.getErrMsg());
        }
        assertEquals(2000 + stamp, fullSealTime(30));
        assertEquals(stamp, fullSealTime(31));
        // A null settings array gives a different error message from the invalid-data one.
        assertEquals("保存失败！", service.updateTyBallSeal(vo((TyBallSeal[]) null)).getErrMsg());

        // the loader keys the settings by sport type; the cache holds them
        Map<String, TyBallSeal> loaded = service.loadTyBallSeal(new TyBallSealVo());
        // The loader keys each setting by its type written as a string; stamp + 8 is the S5 time
        // saved earlier.
        assertEquals(Integer.valueOf(stamp + 8), loaded.get("31").getS5Time());
        assertNotNull(CacheBase.getTyBallSealCache().get("30"));
    }
}
