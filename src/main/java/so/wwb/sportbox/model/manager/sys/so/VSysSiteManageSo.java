package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;

/**
 * Search object of managed sites.
 */
public class VSysSiteManageSo extends VSysSiteManage {

    private static final long serialVersionUID = 1L;
}
