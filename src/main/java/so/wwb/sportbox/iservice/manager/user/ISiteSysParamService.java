/*
 * Types the base service to the framework's own SysParam classes and adds saves, a batch update, a
 * lookup and two uploads.
 */
package so.wwb.sportbox.iservice.manager.user;

import org.soul.iservice.support.IBaseService;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.vo.SysParamListVo;
import org.soul.model.sys.vo.SysParamVo;

import so.wwb.sportbox.model.manager.common.vo.SiteConfineAreaVo;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpVo;

/** A site's system parameters (sys_param): registration, promotion, terms and tone settings. */
public interface ISiteSysParamService extends IBaseService<SysParamListVo, SysParamVo, SysParam, Integer> {

    /**
     * savePlayerSetting and saveServiceTrems both take SiteConfineAreaVo, not a SysParam type.
     */
    void savePlayerSetting(SiteConfineAreaVo siteConfineAreaVo);

    /**
     * Takes SiteConfineIpVo and returns a Long.
     */
    Long batchUpdateRecommended(SiteConfineIpVo siteConfineIpVo);

    void saveServiceTrems(SiteConfineAreaVo siteConfineAreaVo);

    /**
     * Takes and returns a SysParamVo, so the record comes back inside the VO.
     */
    SysParamVo searchByModuleTypeCode(SysParamVo sysParamVo);

    /**
     * uploadTone and uploadActive take the same SysParamVo and return nothing.
     */
    void uploadTone(SysParamVo vo);

    void uploadActive(SysParamVo vo);
}
