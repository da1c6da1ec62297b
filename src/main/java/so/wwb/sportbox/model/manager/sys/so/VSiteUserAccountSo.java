package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.VSiteUserAccount;

/**
 * Search object of site accounts.
 */
public class VSiteUserAccountSo extends VSiteUserAccount {

    private static final long serialVersionUID = 1L;
}
