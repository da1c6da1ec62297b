/*
 * Checks the per-site bill counter for one match. addBill raises the count once for each bill in
 * the list, and decBill lowers it. In these cases each call returns the number of distinct sites
 * it changed, and decBill touches no site without a row.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.ICountMatchesBillService;
import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;
import so.wwb.sportbox.model.manager.match.vo.CountMatchesBillListVo;

public class CountMatchesBillServiceTest extends ProviderTestBase {

    private final ICountMatchesBillService service = service(ICountMatchesBillService.class);
    /**
     * match is nanoTime modulo 100,000,000, used as the match id and inside the onlykey, so the
     * counts start with no row for it.
     */
    private final int match = (int) (System.nanoTime() % 100_000_000);

    private CountMatchesBillListVo bills(int... sites) {
        List<CountMatchesBill> list = new ArrayList<>();
        for (int site : sites) {
            CountMatchesBill bill = new CountMatchesBill();
            bill.setSiteId(site);
            bill.setMatchesId(match);
            bill.setOnlykey("k" + match);
            list.add(bill);
        }
        CountMatchesBillListVo vo = new CountMatchesBillListVo();
        vo.setResult(list);
        return vo;
    }

    /**
     * Reads the first row for this match and site; it expects such a row to exist.
     */
    private int count(int site) {
        CountMatchesBillListVo list = new CountMatchesBillListVo();
        list.getSearch().setMatchesId(match);
        list.getSearch().setSiteId(site);
        return service.allSearch(list).get(0).getBillCount();
    }

    @Test
    public void billsAreCountedPerSiteAndMatch() {
        // Sites 1, 1, 2: site 1 is counted twice, giving 2, and site 2 once; the call returns 2,
        // one per distinct site.
        assertEquals(2, service.addBill(bills(1, 1, 2)));
        assertEquals(2, count(1));
        assertEquals(1, count(2));
        assertEquals(1, service.addBill(bills(2)));
        // Counting down site 1 takes it from 2 to 1, while site 2, raised again just above, stays
        // at 2.
        assertEquals(1, service.decBill(bills(1)));
        assertEquals(1, count(1));
        assertEquals(2, count(2));
        // a site without a row is not counted down
        assertEquals(0, service.decBill(bills(3)));
    }
}
