package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.SysMaintain;

/**
 * Search object of maintenance records.
 */
public class SysMaintainSo extends SysMaintain {

    private static final long serialVersionUID = 1L;
}
