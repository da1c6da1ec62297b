/*
 * Holds a list of UserWallet rows using the plain AbstractQuery, unlike AuthTransactionListVo,
 * which defines criteria of its own.
 */
package so.wwb.sportbox.model.merchant.auth.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.auth.so.UserWalletSo;

/**
 * Players' wallets.
 */
public class UserWalletListVo extends BaseListVo<UserWallet, UserWalletSo, AbstractQuery<UserWalletSo>> {

    private static final long serialVersionUID = 1L;
}
