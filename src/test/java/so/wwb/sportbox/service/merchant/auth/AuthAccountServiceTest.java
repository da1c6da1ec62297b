/*
 * Tests the merchant-side player account service: register, login with a session in
 * `RedisSession`, transfers, balance, logout, direct wallet posting through `updateMoney`, and how
 * request context behaves across Dubbo calls. `param` fills in the merchant and agent that every
 * request needs. The first test binds a `SportContextParam` before calling, because register and
 * transfer use its site.
 */
package so.wwb.sportbox.service.merchant.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.cache.RedisSession;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.data.merchant.auth.AuthTransactionMapper;
import so.wwb.sportbox.iservice.merchant.IAuthAccountService;
import so.wwb.sportbox.iservice.merchant.auth.IUserWalletService;
import so.wwb.sportbox.model.common.CodeEnum;
import so.wwb.sportbox.model.common.enums.LotteryTypeEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.manager.api.envelope.param.*;
import so.wwb.sportbox.model.manager.api.envelope.result.*;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.privilege.vo.AuthAccountListVo;
import so.wwb.sportbox.model.merchant.auth.vo.UserWalletVo;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

public class AuthAccountServiceTest extends ProviderTestBase {

    private final IAuthAccountService service = service(IAuthAccountService.class);
    /**
     * A merchant code unique to each test instance, "M" plus a base-36 time suffix; it also
     * prefixes transaction numbers.
     */
    private final String merchant = "M" + Long.toString(System.nanoTime() % 1_000_000_000L, 36);

    private static CodeEnum code(Response r) {
        return r instanceof ErrorEnvelope ? ((ErrorEnvelope) r).getCodeEnum() : ((SuccessEnvelope) r).getCodeEnum();
    }

    /**
     * Casts without checking, so a call expected to succeed fails the test with a
     * `ClassCastException` if it returned an error.
     */
    private static Object result(Response r) { return ((SuccessEnvelope) r).getResult(); }

    /**
     * Sets the same merchant and agent "A1" on any request envelope and returns it, so the request
     * can be built in one expression.
     */
    private <T extends RequestEnvelope> T param(T param) {
        param.setMerchant(merchant);
        param.setAgent("A1");
        return param;
    }

    private Response transfer(String user, String money, TradeTypeEnum type) {
        TransactionParam param = param(new TransactionParam());
        param.setUserName(user);
        param.setMoney(money);
        param.setTradeTypeEum(type);
        // The number combines the merchant, the amount and the current nanoTime, so repeated
        // transfers of the same amount get different numbers.
        param.setTransactionNo(merchant + money + System.nanoTime());
        return service.transaction(param);
    }

    @Test
    public void registerLoginBalanceTransferLogout() {
        SportContextParam context = new SportContextParam();
        context.setSiteId(7);
        context.setSiteUserCode(merchant);
        SportCommonContext.set(context);
        RegisterParam register = param(new RegisterParam());
        register.setUserName("alice");
        register.setPassword("secret");
        Register alice = (Register) result(service.register(register));
        register.setUserName("bob");
        assertNotNull(((Register) result(service.register(register))).getUserId());
        // Here a repeated username is reported as EXIST_USER rather than raised as an exception.
        assertEquals(CodeEnum.EXIST_USER, code(service.register(register)));

        LoginParam login = param(new LoginParam());
        login.setUserName("alice");
        login.setPassword("wrong");
        assertEquals(CodeEnum.INVALID_PASSWORD, code(service.login(login)));
        login.setPassword("secret");
        Login session = (Login) result(service.login(login));
        assertEquals(alice.getUserId(), session.getUserId());
        // The session key is the part of the token after the first ':'. If there were no ':',
        // indexOf would return -1 and the whole token would be used.
        String key = session.getToken().substring(session.getToken().indexOf(':') + 1);
        assertNotNull(service(RedisSession.class).get(key));

        // Here the balance after a transfer has no decimals: "100", then 100 - 40 = "60".
        assertEquals("100", ((Deposit) result(transfer("alice", "100", TradeTypeEnum.TRANSFER_INTO))).getAfterAmount());
        assertEquals("60", ((Deposit) result(transfer("alice", "-40", TradeTypeEnum.TRANSFER_OUT))).getAfterAmount());
        // Withdrawing 61 from a balance of 60 is refused, and the balance stays at 60, as the
        // balance check below confirms.
        assertEquals(CodeEnum.INSUFFICIENT_BALANCE, code(transfer("alice", "-61", TradeTypeEnum.TRANSFER_OUT)));
        assertEquals(CodeEnum.EXIST_NOT_USER, code(transfer("nobody", "5", TradeTypeEnum.TRANSFER_INTO)));

        BalanceParam balance = param(new BalanceParam());
        balance.setUserName("alice");
        // The money text is parsed as a number, so the check does not depend on how it is
        // formatted.
        assertEquals(60.0, Double.parseDouble(((Balance) result(service.getBalance(balance))).getMoney()), 0);
        balance.setUserName("nobody");
        assertEquals(CodeEnum.EXIST_NOT_USER, code(service.getBalance(balance)));

        LogoutParam logout = param(new LogoutParam());
        logout.setUserName("alice");
        assertEquals(CodeEnum.SUCCESS, code(service.logout(logout)));
        // Logout removes the session stored under the key taken from the login token.
        assertNull(service(RedisSession.class).get(key));
        logout.setUserName("nobody");
        assertEquals(CodeEnum.EXIST_NOT_USER, code(service.logout(logout)));
    }

    @Test
    public void updateMoneyPostsToTheWalletAndRecordsTheTransaction() {
        // A player id from 1,000,000,000 up to 1,999,999,999, which still fits in an int (maximum
        // 2,147,483,647).
        int player = (int) (System.nanoTime() % 1_000_000_000L) + 1_000_000_000;
        UserWalletVo wallet = new UserWalletVo();
        wallet.setResult(new UserWallet());
        wallet.getResult().setId(player);
        wallet.getResult().setBalance(50.0);
        service(IUserWalletService.class).insert(wallet);
        BetTyNoclearingRecord bet = new BetTyNoclearingRecord();
        bet.setAccountId(player);
        bet.setBillNo("B" + player);
        // A bonus of 25.5 is posted against the 50 seeded in the wallet, giving 75.5.
        service.updateMoney(TradeTypeEnum.PayBonus, LotteryTypeEnum.Sports, new BigDecimal("25.5"), "win", bet);
        bet.setOriginalBillNo("B0");
        // A cancellation with -10 and no remark. The bet now carries an original bill number,
        // which ends up in the transaction's remark.
        service.updateMoney(TradeTypeEnum.CancelBalanceAndLottery, LotteryTypeEnum.Sports, new BigDecimal("-10"), null, bet);

        wallet.getSearch().setId(player);
        // 50 + 25.5 - 10 = 65.5
        assertEquals(65.5, service(IUserWalletService.class).get(wallet).getResult().getBalance(), 0);
        List<AuthTransaction> posted = service(AuthTransactionMapper.class).search(Criteria.add("userId", Operator.EQ, player), Order.asc("id"));
        assertEquals(2, posted.size());
        // The first posting records the balance before and after it (50.0 and 75.5) and keeps the
        // remark passed in.
        assertEquals("50.0 75.5 win", posted.get(0).getBeforeBalance() + " " + posted.get(0).getAfterBalance() + " " + posted.get(0).getRemark());
        // With a null remark, the remark is built from the original bill number "B0" in the form
        // shown.
        assertEquals("(原:B0)", posted.get(1).getRemark());
        assertNotNull(posted.get(1).getSeqNum());
    }

    @Test
    public void aCallWithoutContextAfterOneWithContextHasNone() {
        // A Dubbo reference over the in-JVM protocol, so the calls pass through Dubbo's invocation
        // chain instead of calling the bean directly.
        IAuthAccountService dubbo = reference(IAuthAccountService.class, "injvm");
        SportCommonContext.clear();
        AuthAccountListVo site = new AuthAccountListVo();
        site._setSiteId(7);
        dubbo.count(site); // its context from the vo's params
        RegisterParam register = param(new RegisterParam());
        register.setUserName("nocontext");
        register.setPassword("secret");
        // Register runs with no context left from the `count` call, so it fails with INSERT_ERROR
        // instead of using site 7.
        assertEquals(CodeEnum.INSERT_ERROR, code(dubbo.register(register)));
    }
}
