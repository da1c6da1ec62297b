/*
 * Uses VSiteMasterManageSo as its search type and adds nothing to the base value object.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.VSiteMasterManage;
import so.wwb.sportbox.model.manager.sys.so.VSiteMasterManageSo;

/**
 * A site with its master.
 */
public class VSiteMasterManageVo extends BaseObjectVo<VSiteMasterManage, VSiteMasterManageSo> {

    private static final long serialVersionUID = 1L;
}
