/*
 * Tests listing site masters by parent site or by domain, and the operator list. site() inserts a
 * bare site owned by a clock-derived id through the site service. One top site gets two children,
 * and a domain is attached to the second child. The same list vo is reused, so the second query
 * keeps the paging of the first.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.ISysDomainService;
import so.wwb.sportbox.iservice.manager.sys.ISysSiteService;
import so.wwb.sportbox.iservice.merchant.site.IVSiteMasterService;
import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.vo.SysDomainVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;
import so.wwb.sportbox.model.merchant.site.po.VSiteMaster;
import so.wwb.sportbox.model.merchant.site.vo.VSiteMasterListVo;

public class VSiteMasterServiceTest extends ProviderTestBase {

    private final IVSiteMasterService service = service(IVSiteMasterService.class);
    /**
     * Owner id near 4,000,000 from the clock, used only to make the domain name unique to the run.
     */
    private final int owner = (int) (System.nanoTime() % 1_000_000) + 4_000_000;

    private Integer site(Integer parentId) {
        SysSiteVo vo = new SysSiteVo();
        vo.setResult(new SysSite());
        vo.getResult().setParentId(parentId);
        vo.getResult().setSysUserId(owner);
        return service(ISysSiteService.class).insert(vo).getResult().getId();
    }

    @Test
    public void listByParentOrByDomainAndOperators() {
        Integer top = site(0);
        Integer child1 = site(top);
        Integer child2 = site(top);
        SysDomainVo domain = new SysDomainVo();
        domain.setResult(new SysDomain());
        domain.getResult().setSiteId(child2);
        domain.getResult().setDomain("vm" + owner + ".test");
        service(ISysDomainService.class).insert(domain);

        VSiteMasterListVo list = new VSiteMasterListVo();
        list.getSearch().setParentId(top);
        list = service.listVSiteMaster(list);
        // Both children of the top site are counted, and child1 comes first.
        assertEquals(2, list.getPaging().getTotalCount());
        assertEquals(child1, list.getResult().get(0).getSiteid());

        // A domain picks its site, and the parent filter is dropped.
        list.getSearch().setDomain("vm" + owner);
        list.getSearch().setParentId(-1);
        list = service.listVSiteMaster(list);
        assertEquals(1, list.getResult().size());
        assertEquals(child2, list.getResult().get(0).getSiteid());

        // An unknown domain: total 0 and no search.
        VSiteMasterListVo none = new VSiteMasterListVo();
        none.getSearch().setDomain("nothing-" + owner);
        none = service.listVSiteMaster(none);
        assertEquals(0, none.getPaging().getTotalCount());
        // For an unknown domain the result stays null rather than an empty list.
        assertNull(none.getResult());

        // The top-level site appears among the operators, but the child does not.
        assertTrue(service.allOperator().stream().map(VSiteMaster::getSiteid).anyMatch(top::equals));
        assertTrue(service.allOperator().stream().noneMatch(m -> child1.equals(m.getSiteid())));
    }
}
