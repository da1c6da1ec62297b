/*
 * Search object of sites with their masters, with no properties of its own.
 */
package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.VSiteMasterManage;

public class VSiteMasterManageSo extends VSiteMasterManage {

    private static final long serialVersionUID = 1L;
}
