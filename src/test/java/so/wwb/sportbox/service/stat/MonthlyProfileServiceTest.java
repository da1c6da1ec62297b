/*
 * Checks searchMonthly: it filters monthly profiles by the search fields, sorts and pages them,
 * and also fills in lists of years and months. All rows share a code taken from the clock, and
 * every search filters on that code.
 */
package so.wwb.sportbox.service.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.soul.commons.query.sort.Direction;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.stat.IMonthlyProfileService;
import so.wwb.sportbox.model.stat.po.MonthlyProfile;
import so.wwb.sportbox.model.stat.vo.MonthlyProfileListVo;
import so.wwb.sportbox.model.stat.vo.MonthlyProfileVo;

public class MonthlyProfileServiceTest extends ProviderTestBase {

    private final IMonthlyProfileService service = service(IMonthlyProfileService.class);
    private final String code = "M" + System.nanoTime() % 100_000_000;

    private void month(String ownerCode, int year, int month) {
        MonthlyProfile profile = new MonthlyProfile();
        // The code is the field, not a parameter, so all rows of a run share it.
        profile.setCode(code);
        profile.setOwnerCode(ownerCode);
        profile.setStaticYear(year);
        profile.setStaticMonth(month);
        MonthlyProfileVo vo = new MonthlyProfileVo();
        vo.setResult(profile);
        service.insert(vo);
    }

    @Test
    public void searchMonthlyFiltersPagesAndListsYearsAndMonths() {
        month("S1", 2031, 11);
        month("S1", 2031, 12);
        month("S2", 2032, 1);

        MonthlyProfileListVo list = new MonthlyProfileListVo();
        list.getSearch().setCode(code);
        list.getSearch().setOwnerCode("S1");
        list.getQuery().addOrder("staticMonth", Direction.DESC);
        list.getPaging().setPageSize(1);
        // Page size 1 with months descending leaves only S1's month 12 on the first page; the
        // total still counts both S1 rows.
        list = service.searchMonthly(list);
        assertEquals(2, list.getPaging().getTotalCount());
        assertEquals(12, list.getResult().get(0).getStaticMonth().intValue());
        // 2032 comes only from S2's row, so the years are not cut down by the owner filter; they
        // run newest first.
        assertTrue(list.getYears().containsAll(java.util.List.of(2031, 2032)));
        assertTrue(list.getYears().indexOf(2032) < list.getYears().indexOf(2031));
        assertTrue(list.getMonths().containsAll(java.util.List.of(1, 11, 12)));

        // without paging every matching row comes back
        MonthlyProfileListVo all = new MonthlyProfileListVo();
        all.getSearch().setCode(code);
        all.getSearch().setStaticYear(2032);
        // With paging null, the year 2032 filter returns all its matches, here S2's single row.
        all.setPaging(null);
        assertEquals(1, service.searchMonthly(all).getResult().size());
    }
}
