/*
 * Inserts two settings rows straight into the table and checks that the setting service loads them
 * into a map keyed by the no column. It also checks that single rows come back by primary key. The
 * no values carry a time-derived prefix, so the keys checked belong to this run.
 */
package so.wwb.sportbox.service.manager.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.game.ITyBaseSettingService;
import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;
import so.wwb.sportbox.model.manager.game.vo.TyBaseSettingListVo;

public class TyBaseSettingServiceTest extends ProviderTestBase {

    private final ITyBaseSettingService service = service(ITyBaseSettingService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * The prefix is 's' plus nanoTime modulo 1,000,000.
     */
    private final String r = "s" + System.nanoTime() % 1_000_000;

    @Test
    public void settingsAreLoadedBySportCode() {
        // Row a is inserted with a RETURNING clause for its id, while row b only needs to be found
        // through the loaded map.
        int id = jdbc.queryForObject("INSERT INTO ty_base_setting (no, is_auto_settlement, mix_min, mix_max) VALUES (?, TRUE, 3, 8) RETURNING id",
                Integer.class, r + "a");
        jdbc.update("INSERT INTO ty_base_setting (no, is_auto_settlement, mix_min, mix_max) VALUES (?, FALSE, 2, 10)", r + "b");

        Map<String, TyBaseSetting> loaded = service.load(new TyBaseSettingListVo());
        assertTrue(loaded.get(r + "a").getIsAutoSettlement());
        assertEquals(10, (int) loaded.get(r + "b").getMixMax());
        assertEquals(r + "a", service.selectByPrimaryKey(id).getNo());
        assertEquals(3, (int) service.selectByPrimaryKey(id).getMixMin());
    }
}
