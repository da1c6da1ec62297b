/*
 * Service for site scheme change records. It adds a nearest-record lookup on top of the inherited
 * base operations and fills the passed vo rather than building a new one.
 */
package so.wwb.sportbox.service.manager.sys;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.sys.SiteSchemeChangeMapper;
import so.wwb.sportbox.iservice.merchant.site.ISiteSchemeChangeService;
import so.wwb.sportbox.model.merchant.site.po.SiteSchemeChange;
import so.wwb.sportbox.model.merchant.site.so.SiteSchemeChangeSo;
import so.wwb.sportbox.model.merchant.site.vo.SiteSchemeChangeListVo;
import so.wwb.sportbox.model.merchant.site.vo.SiteSchemeChangeVo;

public class SiteSchemeChangeService extends BaseService<SiteSchemeChangeMapper, SiteSchemeChangeListVo, SiteSchemeChangeVo, SiteSchemeChange, Integer> implements ISiteSchemeChangeService {


	@Override
	public SiteSchemeChangeVo getNearestOne(SiteSchemeChangeVo pointLogVo) {
		// Only the search object goes to the mapper, and its single result replaces the vo's
		// result.
		pointLogVo.setResult(mapper.getNearestOne(pointLogVo.getSearch()));
		return pointLogVo;
	}
}
