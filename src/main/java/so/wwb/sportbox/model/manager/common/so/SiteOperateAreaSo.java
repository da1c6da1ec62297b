/*
 * Extends SiteOperateArea unchanged, adding only a serialVersionUID and no fields or methods.
 */
package so.wwb.sportbox.model.manager.common.so;

import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;

public class SiteOperateAreaSo extends SiteOperateArea {

    private static final long serialVersionUID = 1L;
}
