package so.wwb.sportbox.data.merchant.auth;

import java.util.Map;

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

    /** Adds the map's "balance" (signed BigDecimal) to the wallet with the map's "id" and returns the updated wallet. */
    UserWallet updateUserWallet(Map<String, Object> params);

    /** Adds the signed "balance" to wallet "id" and returns the updated wallet (null when there is none). */
    UserWallet updateMoney(Map<String, Object> params);

    /** The balance of the player's wallet (wallet id = player id); null when it has none. */
    Double selMoneyById(Integer id);
}
