/*
 * Search object for UserWallet; it adds no fields to the wallet's own.
 */
package so.wwb.sportbox.model.merchant.auth.so;

import so.wwb.sportbox.model.merchant.auth.po.UserWallet;

public class UserWalletSo extends UserWallet {

    private static final long serialVersionUID = 1L;
}
