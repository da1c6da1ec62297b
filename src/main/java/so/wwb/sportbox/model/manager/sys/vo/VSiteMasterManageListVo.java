/*
 * Found through a VSiteMasterManageSo search with the generic AbstractQuery, so this type adds no
 * criteria methods.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.VSiteMasterManage;
import so.wwb.sportbox.model.manager.sys.so.VSiteMasterManageSo;

/**
 * Sites with their masters.
 */
public class VSiteMasterManageListVo extends BaseListVo<VSiteMasterManage, VSiteMasterManageSo, AbstractQuery<VSiteMasterManageSo>> {

    private static final long serialVersionUID = 1L;
}
