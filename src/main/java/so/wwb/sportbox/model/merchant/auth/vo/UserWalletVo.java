/*
 * Holds one UserWallet with UserWalletSo as its search object; it adds no fields.
 */
package so.wwb.sportbox.model.merchant.auth.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.auth.so.UserWalletSo;

/**
 * A player's wallet.
 */
public class UserWalletVo extends BaseObjectVo<UserWallet, UserWalletSo> {

    private static final long serialVersionUID = 1L;
}
