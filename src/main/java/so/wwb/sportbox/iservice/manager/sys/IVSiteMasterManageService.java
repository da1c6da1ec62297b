/*
 * Declares the site master view service, which adds no methods of its own to the base-service
 * operations typed to these classes.
 */
package so.wwb.sportbox.iservice.manager.sys;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.VSiteMasterManage;
import so.wwb.sportbox.model.manager.sys.vo.VSiteMasterManageListVo;
import so.wwb.sportbox.model.manager.sys.vo.VSiteMasterManageVo;

public interface IVSiteMasterManageService extends IBaseService<VSiteMasterManageListVo, VSiteMasterManageVo, VSiteMasterManage, Integer> {
}
