/*
 * Search object with exactly the fields of AuthAccount, adding none of its own.
 */
package so.wwb.sportbox.model.merchant.privilege.so;

import so.wwb.sportbox.model.merchant.privilege.po.AuthAccount;

public class AuthAccountSo extends AuthAccount {

    private static final long serialVersionUID = 1L;
}
