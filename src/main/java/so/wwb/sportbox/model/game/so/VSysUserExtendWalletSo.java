/*
 * Search criteria for wallet rows; adds no fields beyond those of VSysUserExtendWallet.
 */
package so.wwb.sportbox.model.game.so;

import so.wwb.sportbox.model.game.po.VSysUserExtendWallet;

public class VSysUserExtendWalletSo extends VSysUserExtendWallet {

    private static final long serialVersionUID = 1L;
}
