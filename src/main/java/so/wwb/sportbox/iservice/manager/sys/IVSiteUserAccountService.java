/*
 * Types the base service to site user account view records and adds a single site-scoped search.
 */
package so.wwb.sportbox.iservice.manager.sys;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.VSiteUserAccount;
import so.wwb.sportbox.model.manager.sys.vo.VSiteUserAccountListVo;
import so.wwb.sportbox.model.manager.sys.vo.VSiteUserAccountVo;

public interface IVSiteUserAccountService extends IBaseService<VSiteUserAccountListVo, VSiteUserAccountVo, VSiteUserAccount, Integer> {

    /**
     * Takes and returns the list VO, so the rows come back inside the search object.
     */
    VSiteUserAccountListVo searchBySiteId(VSiteUserAccountListVo listVo);
}
