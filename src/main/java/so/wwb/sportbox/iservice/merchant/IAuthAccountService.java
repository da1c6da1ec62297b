/*
 * Declares the AuthAccount service. It offers register, balance, login, transaction and logout
 * calls, each taking one envelope param and returning Response. It also has a void wallet posting,
 * driven by a trade type, a lottery type, a BigDecimal amount, a remark and the bet.
 */
package so.wwb.sportbox.iservice.merchant;

import java.math.BigDecimal;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.common.enums.LotteryTypeEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.manager.api.envelope.param.BalanceParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LoginParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LogoutParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RegisterParam;
import so.wwb.sportbox.model.manager.api.envelope.param.TransactionParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.privilege.po.AuthAccount;
import so.wwb.sportbox.model.merchant.privilege.vo.AuthAccountListVo;
import so.wwb.sportbox.model.merchant.privilege.vo.AuthAccountVo;

/**
 * Typed on AuthAccountListVo, AuthAccountVo and AuthAccount, with Integer as the last type
 * argument.
 */
public interface IAuthAccountService extends IBaseService<AuthAccountListVo, AuthAccountVo, AuthAccount, Integer> {

    Response register(RegisterParam registerParam);

    Response getBalance(BalanceParam param);

    Response login(LoginParam loginParam);

    Response transaction(TransactionParam transactionParam);

    /**
     * Takes its own LogoutParam. The account service in the user package declares no logout call.
     */
    Response logout(LogoutParam logoutParam);

    /** Posts a settlement amount to the bet's player's wallet and records the transaction. */
    void updateMoney(TradeTypeEnum tradeType, LotteryTypeEnum lotteryType, BigDecimal money, String remark, BetTyNoclearingRecord bet);
}
