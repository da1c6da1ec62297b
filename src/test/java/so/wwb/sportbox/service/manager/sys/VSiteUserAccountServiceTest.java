/*
 * Checks that searchBySiteId lists only the sub-account users of one site, oldest first, and keeps
 * the page number within range. Users are inserted straight into sys_user_extend with creation
 * times spaced a minute apart, so their order is known.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;

import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.IVSiteUserAccountService;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.sys.po.VSiteUserAccount;
import so.wwb.sportbox.model.manager.sys.vo.VSiteUserAccountListVo;

public class VSiteUserAccountServiceTest extends ProviderTestBase {

    @Test
    public void searchBySiteIdListsOnlySubAccountsOldestFirst() {
        IVSiteUserAccountService service = service(IVSiteUserAccountService.class);
        JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
        int site = (int) (System.nanoTime() % 1_000_000) + 5_000_000;
        // create_time is now plus the given minutes, so the order by age is merchant, boss-sub,
        // merchant-sub, shareholder-sub.
        String sql = "INSERT INTO sys_user_extend (code, site_id, user_type, create_time) VALUES (?, ?, ?, now() + ? * interval '1 minute')";
        jdbc.update(sql, "merchant-sub", site, UserTypeEnum.MERCHANT_SUB.getCode(), 2);
        jdbc.update(sql, "boss-sub", site, UserTypeEnum.BOSS_SUB.getCode(), 1);
        jdbc.update(sql, "merchant", site, UserTypeEnum.MERCHANT.getCode(), 0);
        jdbc.update(sql, "shareholder-sub", site, UserTypeEnum.SHAREHOLDER_SUB.getCode(), 3);
        // Same user type, but under the next site id, so it must not be listed.
        jdbc.update(sql, "other-site", site + 1, UserTypeEnum.BOSS_SUB.getCode(), 0);

        VSiteUserAccountListVo list = new VSiteUserAccountListVo();
        list.getSearch().setSiteId(site);
        list.getPaging().setPageSize(2);
        // Page 9 is far past the end, to test clamping.
        list.getPaging().setPageNumber(9);
        list = service.searchBySiteId(list);
        // The page number is brought back inside the 2 pages of 3 rows.
        assertEquals(3, list.getPaging().getTotalCount());
        assertEquals(2, list.getPaging().getPageNumber());
        // The last page holds the single remaining row, the newest sub-account.
        assertEquals("[shareholder-sub]", list.getResult().stream().map(VSiteUserAccount::getCode).collect(Collectors.toList()).toString());
        list.getPaging().setPageNumber(1);
        // Page 1 holds the two oldest sub-accounts; the merchant, though older, is not a
        // sub-account and is left out.
        assertEquals("[boss-sub, merchant-sub]", service.searchBySiteId(list).getResult().stream().map(VSiteUserAccount::getCode).collect(Collectors.toList()).toString());
    }
}
