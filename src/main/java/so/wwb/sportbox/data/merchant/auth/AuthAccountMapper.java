package so.wwb.sportbox.data.merchant.auth;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.api.envelope.param.BalanceParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Balance;
import so.wwb.sportbox.model.merchant.privilege.po.AuthAccount;

public interface AuthAccountMapper extends IBaseMapper<AuthAccount, Integer> {

    /** The balance of the param's player at its merchant, or null when there is no such player. */
    Balance getBalance(BalanceParam param);

    /** Adds the account's money (a signed amount) to its stored money; 0 rows when that would go below zero. */
    int updateAutnMoney(AuthAccount account);
}
