/*
 * Checks that loading a site's currencies keeps only those with status "1", in insertion order and
 * keyed by the site id as a string. It also checks that a search site overrides the caller's site.
 */
package so.wwb.sportbox.service.manager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.ISiteCurrencyService;
import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;
import so.wwb.sportbox.model.manager.sys.vo.SiteCurrencyVo;

public class SiteCurrencyServiceTest extends ProviderTestBase {

    private final ISiteCurrencyService service = service(ISiteCurrencyService.class);
    private final int site = (int) (System.nanoTime() % 100_000_000) + 300_000_000;

    private void currency(String code, String status) {
        SiteCurrency currency = new SiteCurrency();
        currency.setSiteId(site);
        currency.setCode(code);
        currency.setStatus(status);
        SiteCurrencyVo vo = new SiteCurrencyVo();
        vo.setResult(currency);
        service.insert(vo);
    }

    @Test
    public void loadsTheCurrenciesInUse() {
        currency("CNY", "1");
        currency("USD", "1");
        currency("EUR", "2");

        SiteCurrencyVo vo = new SiteCurrencyVo();
        // No search site is set yet, so load is expected to use this caller site.
        vo._setSiteId(site);
        Map<String, SiteCurrency> cached = service.load(vo).get(String.valueOf(site));
        ArrayList<String> codes = new ArrayList<>();
        cached.values().forEach(c -> codes.add(c.getCode()));
        assertEquals(Arrays.asList("CNY", "USD"), codes);

        vo.getSearch().setSiteId(site + 1);
        // The search site now points at site+1, which has no currency, so the result is an empty
        // map even though the caller site still has two currencies.
        assertTrue(service.load(vo).isEmpty());
    }
}
