/*
 * Found through a VSysSiteManageSo search with the generic AbstractQuery, so this type defines no
 * criteria methods.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;
import so.wwb.sportbox.model.manager.sys.so.VSysSiteManageSo;

/**
 * Managed sites.
 */
public class VSysSiteManageListVo extends BaseListVo<VSysSiteManage, VSysSiteManageSo, AbstractQuery<VSysSiteManageSo>> {

    private static final long serialVersionUID = 1L;
}
