/*
 * Site master management service whose behavior all comes from BaseService, typed with the site
 * master mapper, its list and single value objects and an Integer key. It declares no members of
 * its own.
 */
package so.wwb.sportbox.service.merchant.site;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.sys.VSiteMasterManageMapper;
import so.wwb.sportbox.iservice.manager.sys.IVSiteMasterManageService;
import so.wwb.sportbox.model.manager.sys.po.VSiteMasterManage;
import so.wwb.sportbox.model.manager.sys.vo.VSiteMasterManageListVo;
import so.wwb.sportbox.model.manager.sys.vo.VSiteMasterManageVo;

public class VSiteMasterManageService extends BaseService<VSiteMasterManageMapper, VSiteMasterManageListVo, VSiteMasterManageVo, VSiteMasterManage, Integer> implements
        IVSiteMasterManageService {

}
