/*
 * Exercises the domain service: site domain setup with pending checks, address-taken checks,
 * comma-split agent and batch saves, rank lookups, default flags, reset and deletion. Each test
 * uses a per-run site id inside its addresses, e.g. "www3001234.test", so lookups by pattern find
 * only that run's rows. Rows are read back by id through get() after each change and checked field
 * by field. The third test depends on its order: the row made default is also reset and then
 * marked deleted.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.data.manager.sys.SysDomainCheckMapper;
import so.wwb.sportbox.iservice.manager.sys.ISysDomainService;
import so.wwb.sportbox.model.enums.sys.DomainCheckStatusEnum;
import so.wwb.sportbox.model.enums.sys.DomainTypeEnum;
import so.wwb.sportbox.model.enums.sys.ResolveStatusEnum;
import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.manager.sys.po.SysDomainCheck;
import so.wwb.sportbox.model.manager.sys.po.VSysDomain;
import so.wwb.sportbox.model.manager.sys.vo.SysDomainListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysDomainVo;
import so.wwb.sportbox.model.manager.sys.vo.VSysDomainVo;

public class SysDomainServiceTest extends ProviderTestBase {

    private final ISysDomainService service = service(ISysDomainService.class);
    private final SysDomainCheckMapper checks = service(SysDomainCheckMapper.class);
    /**
     * Per-run site id from 3,000,000 to 3,999,999.
     */
    private final int site = (int) (System.nanoTime() % 1_000_000) + 3_000_000;

    /**
     * Returns a null result once the id no longer exists, as checked after delDomain.
     */
    private SysDomain get(Integer id) {
        SysDomainVo vo = new SysDomainVo();
        vo.getSearch().setId(id);
        return service.get(vo).getResult();
    }

    private List<String> domains(List<SysDomain> list) {
        return list.stream().map(SysDomain::getDomain).collect(Collectors.toList());
    }

    @Test
    public void saveSiteDomainWritesFrontAndManageDomainsWithPendingChecks() {
        SysDomainVo vo = new SysDomainVo();
        vo.setResult(new SysDomain());
        vo.getResult().setSiteId(site);
        vo.getResult().setSubsysCode("merchant");
        vo.getResult().setIsDefault(false);
        vo.getResult().setResolveStatus(ResolveStatusEnum.SUCCESS.getCode());
        vo.setIndexName("front");
        vo.setIndexPageUrl("/index.html");
        vo.setIndexDomain("www" + site + ".test");
        vo.setSaveManageDomain(true);
        vo.setManagerName("manage");
        vo.setManagerPageUrl("/mcenter");
        vo.setManagerDomain("m" + site + ".test");
        vo.setSysDomainCheck(new SysDomainCheck());
        vo.getSearch().setSiteId(site);
        // The returned vo's result is the manage domain, which the page url and isForAllRank
        // checks below read.
        vo = service.saveSiteDomain(vo);

        SysDomainVo query = new SysDomainVo();
        query.getSearch().setSiteId(site);
        // Front address first, then the manage address.
        assertEquals(Arrays.asList("www" + site + ".test", "m" + site + ".test"), service.querySiteDomain(query));
        SysDomain manage = vo.getResult();
        assertEquals("/mcenter", manage.getPageUrl());
        assertFalse(manage.getIsForAllRank());
        // The LIKE pattern on site + ".test" matches the check rows of both addresses, and each
        // must be PENDING.
        List<SysDomainCheck> rows = checks.search(org.soul.commons.query.Criteria.add("domain", org.soul.commons.query.enums.Operator.LIKE, site + ".test"));
        assertEquals(2, rows.size());
        assertTrue(rows.stream().allMatch(r -> DomainCheckStatusEnum.PENDING.getCode().equals(r.getCheckStatus())));

        // Addresses: taken, free, and a blank input (counted as taken).
        query.getSearch().setDomain("www" + site + ".test");
        // "false" means the address is taken.
        assertEquals("false", service.checkDomainExists(query));
        SysDomainListVo front = new SysDomainListVo();
        front.getSearch().setSiteId(site);
        front.getSearch().setDomain("www" + site);
        // queryByDomain finds the front domain from the partial "www<site>"; with that row's own
        // id set, its address counts as free ("true").
        query.getSearch().setId(service.queryByDomain(front).get(0).getId());
        assertEquals("true", service.checkDomainExists(query));
        // A comma list counts as taken when any part is taken; here the manage address is.
        query.getSearch().setDomain("free" + site + ".test,m" + site + ".test");
        assertEquals("false", service.checkDomainExists(query));
        query.getSearch().setDomain(" ");
        assertEquals("false", service.checkDomainExists(query));

        SysDomainListVo byAddr = new SysDomainListVo();
        byAddr.getSearch().setDomain("m" + site + ".test");
        // For the manage address this lookup gives null.
        assertNull(service.getDomainByDomainAddr(byAddr));
        byAddr.getSearch().setId(manage.getId());
        // checkDomain counts rows with this address other than the given id: 0 with the row's own
        // id, 1 without an id.
        assertEquals(Long.valueOf(0), service.checkDomain(byAddr));
        byAddr.getSearch().setId(null);
        assertEquals(Long.valueOf(1), service.checkDomain(byAddr));
    }

    @Test
    public void batchAndAgentDomainsSplitOnCommas() {
        VSysDomainVo agent = new VSysDomainVo();
        agent.setResult(new VSysDomain());
        agent.getResult().setSiteId(site);
        agent.getResult().setName("agent");
        agent.getResult().setType(DomainTypeEnum.GAME.getCode());
        agent.getResult().setDomain("a" + site + ".test,b" + site + ".test");
        // One row is saved for each comma-separated address, and both ids are returned.
        SysDomainVo saved = service.saveAgentDomain(agent);
        assertEquals(2, saved.getDomainIds().size());

        SysDomainListVo byIds = new SysDomainListVo();
        byIds.getSearch().setIds(saved.getDomainIds());
        List<SysDomain> found = service.getDomainByIds(byIds).getResult();
        assertEquals(Arrays.asList("a" + site + ".test", "b" + site + ".test"), domains(found));
        // Agent rows get page url "?token={0}", subsystem "agent" and resolve status TOBEBOUND.
        assertEquals("?token={0}", found.get(0).getPageUrl());
        assertEquals("agent", found.get(1).getSubsysCode());
        assertEquals(ResolveStatusEnum.TOBEBOUND.getCode(), found.get(1).getResolveStatus());

        // Edit: same type keeps the resolve status, only the listed columns are written.
        agent.getResult().setId(found.get(0).getId());
        agent.getResult().setName("renamed");
        agent.getResult().setDomain("ignored.test");
        agent.setOriginallyType(DomainTypeEnum.GAME.getCode());
        agent.setOriginallyStatus(ResolveStatusEnum.SUCCESS.getCode());
        service.saveAgentDomain(agent);
        SysDomain edited = get(found.get(0).getId());
        assertEquals("renamed", edited.getName());
        assertEquals("a" + site + ".test", edited.getDomain());
        assertEquals(ResolveStatusEnum.SUCCESS.getCode(), edited.getResolveStatus());

        // A blank address saves nothing.
        SysDomainVo empty = new SysDomainVo();
        empty.setResult(new SysDomain());
        // A new result with no address set, so batchSaveDomain reports failure.
        assertFalse(service.batchSaveDomain(empty).isSuccess());
    }

    @Test
    public void settingRankDefaultResetUpdateAndDelete() {
        SysDomainVo vo = new SysDomainVo();
        vo.setResult(new SysDomain());
        vo.getResult().setSiteId(site);
        vo.getResult().setSubsysCode("pcenter");
        vo.getResult().setDomain("r1-" + site + ".test,r2-" + site + ".test,r3-" + site + ".test");
        vo.getResult().setIsForAllRank(false);
        vo.getResult().setIsDefault(false);
        // Three pcenter domains from one comma list, in order.
        List<Integer> ids = service.batchSaveDomain(vo).getDomainIds();
        SysDomain forAll = get(ids.get(0));
        forAll.setIsForAllRank(true);
        SysDomain ofRank = get(ids.get(1));
        ofRank.setRankId(7);
        SysDomainVo write = new SysDomainVo();
        // The same write object is reused for both updates; only its result changes.
        for (SysDomain d : Arrays.asList(forAll, ofRank)) {
            write.setResult(d);
            service.update(write);
        }

        SysDomainListVo rank = new SysDomainListVo();
        rank.getSearch().setSiteId(site);
        // Without a rank id the lookup returns a null result.
        assertNull(service.getDomainByRankId(rank).getResult());
        rank.getSearch().setRankId(7);
        // Rank 7 matches both the domain of that rank and the one for all ranks; ids are sorted
        // because the order is not checked.
        assertEquals(Arrays.asList(ids.get(0), ids.get(1)), service.getDomainByRankId(rank).getResult().stream().map(SysDomain::getId).sorted().collect(Collectors.toList()));
        assertTrue(service.setting(new SysDomainListVo()).getResult().stream().anyMatch(d -> d.getId().equals(ids.get(0))));

        SysDomainVo def = new SysDomainVo();
        def.getSearch().setSiteId(site);
        def.getSearch().setSubsysCode("pcenter");
        // No default domain exists yet for this site and subsystem; after the third domain is made
        // default, isAddDefault returns true.
        assertFalse(service.isAddDefault(def));
        SysDomain third = get(ids.get(2));
        third.setIsDefault(true);
        third.setUpdateTime(new Date());
        write.setResult(third);
        assertTrue(service.updateSysDomain(write).isSuccess());
        assertTrue(service.isAddDefault(def));

        write.setResult(get(ids.get(2)));
        write.getResult().setResolveStatus(ResolveStatusEnum.SUCCESS.getCode());
        service.update(write);
        // The status is set to SUCCESS first, so the reset visibly returns it to TOBEBOUND.
        assertTrue(service.reset(write).isSuccess());
        assertEquals(ResolveStatusEnum.TOBEBOUND.getCode(), get(ids.get(2)).getResolveStatus());

        assertTrue(service.changeDeleteStatus(write).isSuccess());
        // changeDeleteStatus only flags the row, so get still finds it; delDomain below removes
        // the row itself.
        assertTrue(get(ids.get(2)).getIsDeleted());
        write.setResult(get(ids.get(1)));
        assertTrue(service.delDomain(write));
        assertNull(get(ids.get(1)));
    }
}
