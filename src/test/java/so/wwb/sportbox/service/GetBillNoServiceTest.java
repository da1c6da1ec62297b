/*
 * Sets a context whose user has owner code "QWE", draws two bet numbers and one rebuilt number for
 * "ZXC", and checks each prefix. It also checks that the numeric tail keeps growing across both
 * kinds of number.
 */
package so.wwb.sportbox.service;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/** J4: bet bill numbers (the player's merchant + "BT") and rebuilt ones (the given merchant + "RT"), never repeated. */
public class GetBillNoServiceTest extends ProviderTestBase {

    private final GetBillNoService service = service(GetBillNoService.class);

    @Test
    public void billNumbersCarryTheMerchantAndGrow() {
        SportCommonContext.set(new SportContextParam());
        SysUserExtend player = new SysUserExtend();
        player.setOwnerCode("QWE");
        SportCommonContext.setUser(player);
        String first = service.getbetCode();
        String second = service.getbetCode();
        String rebuilt = service.getbetCode("ZXC");
        assertTrue(first, first.matches("QWEBT\\d+"));
        // substring(5) drops the five-letter prefix ("QWEBT", "ZXCRT") and leaves the number.
        assertTrue(second, Long.parseLong(second.substring(5)) > Long.parseLong(first.substring(5)));
        assertTrue(rebuilt, rebuilt.matches("ZXCRT\\d+") && Long.parseLong(rebuilt.substring(5)) > Long.parseLong(second.substring(5)));
        SportCommonContext.clear();
    }
}
