package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;
import so.wwb.sportbox.model.manager.sys.so.VSysSiteManageSo;

/**
 * A managed site.
 */
public class VSysSiteManageVo extends BaseObjectVo<VSysSiteManage, VSysSiteManageSo> {

    private static final long serialVersionUID = 1L;
}
