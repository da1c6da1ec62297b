/*
 * Checks that updateClearingParam writes changed clearing parameters to sys_param and refreshes
 * their ParamTool cache, and that an unknown parameter name makes the whole call take no effect.
 * The method takes four parallel arrays: new values, old values, sys_param row ids and parameter
 * names. Index i of each array describes one parameter. Each parameter is first set to a known
 * value through the param helper, so the assertions do not depend on values left by earlier runs.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.controlDisk.IClearingParamService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;

public class ClearingParamServiceTest extends ProviderTestBase {

    private final IClearingParamService service = service(IClearingParamService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));

    /** The parameter's row id, with its value loaded into ParamTool. */
    private Integer param(BossParamEnum param, String value) {
        // Sets a baseline in the table and in ParamTool, and asserts the cache really holds it
        // before the service is called.
        Integer id = ParamTool.getSysParam(param).getId();
        jdbc.update("UPDATE sys_param SET param_value = ? WHERE id = ?", value, id);
        ParamTool.refresh(param);
        assertEquals(value, ParamTool.getSysParam(param).getParamValue());
        return id;
    }

    private String cached(BossParamEnum param) {
        return ParamTool.getSysParam(param).getParamValue();
    }

    @Test
    public void changedValuesAreWrittenAndTheirCacheRefreshed() throws Exception {
        Integer packet = param(BossParamEnum.CLEARING_PACKET_SIZE, "500");
        Integer zq = param(BossParamEnum.CLEARING_GAME_TIME_ZQ, "24");
        Integer archiving = param(BossParamEnum.CLEARING_ARCHIVING_TIME, "7");

        // Packet size changes from 500 to 800 and zq from 24 to 48. Archiving time passes 7 as
        // both old and new value.
        service.updateClearingParam(new Integer[]{800, 48, 7}, new Integer[]{500, 24, 7},
                new Integer[]{packet, zq, archiving}, new String[]{"packet_size", "zq", "archiving_time"});
        assertEquals("800", cached(BossParamEnum.CLEARING_PACKET_SIZE));
        assertEquals("48", cached(BossParamEnum.CLEARING_GAME_TIME_ZQ));
        // The unchanged parameter keeps its value.
        assertEquals("7", cached(BossParamEnum.CLEARING_ARCHIVING_TIME));

        // a name that is no clearing parameter: nothing of the call is kept
        try {
            // The first entry is a valid change from 800 to 900, but the second name is unknown.
            service.updateClearingParam(new Integer[]{900, 1}, new Integer[]{800, 48}, new Integer[]{packet, zq},
                    new String[]{"packet_size", "nosuch"});
            // Reached only if no exception was thrown.
            fail();
        } catch (IllegalArgumentException expected) {
            // Packet size is still 800 in both the table and the cache, so the valid first entry
            // was not applied either.
            assertEquals("800", jdbc.queryForObject("SELECT param_value FROM sys_param WHERE id = ?", String.class, packet));
            assertEquals("800", cached(BossParamEnum.CLEARING_PACKET_SIZE));
        }
    }
}
