/*
 * Service for SiteOperateArea records keyed by Integer, with one site-level query and a nested
 * loader.
 */
package so.wwb.sportbox.iservice.manager.common;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;
import so.wwb.sportbox.model.manager.common.vo.SiteOperateAreaListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteOperateAreaVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public interface ISiteOperateAreaService extends IBaseService<SiteOperateAreaListVo, SiteOperateAreaVo, SiteOperateArea, Integer> {

    /**
     * Takes the area query together with a SysSiteVo and returns a SysSiteVo.
     */
    SysSiteVo getAreaCurrancyLang(SiteOperateAreaListVo vo, SysSiteVo sysSiteVo);

    /**
     * Returns a two-level map of SiteOperateArea under string keys.
     */
    Map<String, Map<String, SiteOperateArea>> load(SiteOperateAreaVo siteOperateAreaVo);
}
