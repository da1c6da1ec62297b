package so.wwb.sportbox.data.merchant.auth;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.auth.po.UserWallet;

public interface UserWalletMapper extends IBaseMapper<UserWallet, Integer> {

    /** Adds the wallet's balance (a signed amount) to the stored one; false when that would go below zero. */
    boolean updateByUserWallet(UserWallet userWallet);

    /**
     * A withdrawal: adds the wallet's balance (negative) to the stored one and stores the day's withdrawn total
     * (the wallet's todayTotalBalance plus this amount) and statistics date; false when the balance would go below
     * zero.
     */
    boolean quotaWithdrawUserWallet(UserWallet userWallet);
}
