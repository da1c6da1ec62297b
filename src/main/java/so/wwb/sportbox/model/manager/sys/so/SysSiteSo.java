/*
 * Search object of sites, whose parentId, status and sysUserId the criteria of
 * SysSiteListVo.SysSiteQuery read.
 */
package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.SysSite;

/**
 * Search object of sites.
 */
public class SysSiteSo extends SysSite {

    private static final long serialVersionUID = 1L;
}
