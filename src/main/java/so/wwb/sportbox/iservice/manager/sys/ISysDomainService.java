/*
 * Types the base service to domain records and adds many domain operations. These include edits,
 * delete-status changes, settings and resets, existence checks, saves for site, operator and agent
 * domains, batch saves, and queries by id, rank, address or update time.
 */
package so.wwb.sportbox.iservice.manager.sys;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.manager.sys.vo.SysDomainListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysDomainVo;
import so.wwb.sportbox.model.manager.sys.vo.VSysDomainVo;

public interface ISysDomainService extends IBaseService<SysDomainListVo, SysDomainVo, SysDomain, Integer> {

    SysDomainVo updateSysDomain(SysDomainVo sysDomainVo);

    SysDomainVo changeDeleteStatus(SysDomainVo sysDomainVo);

    SysDomainListVo setting(SysDomainListVo sysDomainListVo);

    SysDomainListVo getDomainByIds(SysDomainListVo sysDomainListVo);

    SysDomainVo reset(SysDomainVo sysDomainVo);

    /**
     * checkDomain returns a Long, whereas checkDomainExists further down returns a String and
     * isAddDefault returns a boolean.
     */
    Long checkDomain(SysDomainListVo sysDomainListVo);

    Date getTempDate(SysDomainListVo sysDomainListVo);

    SysDomainVo saveSiteDomain(SysDomainVo sysDomainVo);

    SysDomainVo persistOperator(SysDomainVo sysDomainVo);

    /**
     * Reports the outcome only as a boolean.
     */
    boolean delDomain(SysDomainVo sysDomainVo);

    List<SysDomain> queryDomain4Agent(SysDomainListVo listVo);

    List<SysDomain> queryByDomain(SysDomainListVo listVo);

    /**
     * Returns loose maps keyed by column name rather than SysDomain records.
     */
    List<Map<String, Object>> getDomainForOutestTengine(SysDomainListVo listVo);

    SysDomainListVo getDomainByRankId(SysDomainListVo domainListVo);

    SysDomain getDomainByDomainAddr(SysDomainListVo listVo);

    boolean isAddDefault(SysDomainVo sysDomainVo);

    /**
     * batchSaveDomainFromCompany and batchSaveDomain take and return the same VO type.
     */
    SysDomainVo batchSaveDomainFromCompany(SysDomainVo sysDomainVo);

    SysDomainVo batchSaveDomain(SysDomainVo sysDomainVo);

    String checkDomainExists(SysDomainVo sysDomainVo);

    List<String> querySiteDomain(SysDomainVo sysDomainVo);

    void updateNameAndIsDefault(SysDomainVo sysDomainVo);

    /**
     * Unlike saveAgentDomain, this one also takes the domain user id and subsystem code as
     * separate arguments beside the VSysDomainVo.
     */
    SysDomainVo saveDomain(VSysDomainVo objectVo, Integer domainUserId, String domianSubsysCode);

    SysDomainVo saveAgentDomain(VSysDomainVo objectVo);

    /**
     * Takes no argument and returns raw maps.
     */
    List<Map> querySyncDomain();

    /**
     * Selects domains by a window from startTime to endTime.
     */
    List<SysDomain> getUpdateTimeDomain(Date startTime, Date endTime);
}
