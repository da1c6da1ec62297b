/*
 * Handles an external account API that registers players, checks credentials, issues and revokes
 * session tokens, reports balances and moves money. Results are returned as ErrorEnvelope or
 * SuccessEnvelope with a CodeEnum rather than thrown. Accounts are looked up by login name plus
 * merchant code, and the first match is used. Each money change writes an AuthTransaction ledger
 * row in the same transaction as the balance update. Sessions live in RedisSession, which login
 * writes to and logout clears.
 */
package so.wwb.sportbox.service.merchant.auth;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.soul.commons.cache.CacheKey;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.data.rdb.mybatis.MyBatisTool;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.NestedRuntimeException;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.gamebox.common.security.AuthTool;
import so.wwb.sportbox.cache.RedisSession;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.data.merchant.auth.AuthAccountMapper;
import so.wwb.sportbox.data.merchant.auth.AuthTransactionMapper;
import so.wwb.sportbox.data.merchant.auth.UserWalletMapper;
import so.wwb.sportbox.iservice.merchant.IAuthAccountService;
import so.wwb.sportbox.model.TerminalEnum;
import so.wwb.sportbox.model.common.CodeEnum;
import so.wwb.sportbox.model.common.enums.LotteryTypeEnum;
import so.wwb.sportbox.model.common.enums.SequenceNameEnum;
import so.wwb.sportbox.model.common.enums.TransactionStatusEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.listop.IsBetEnum;
import so.wwb.sportbox.model.listop.StatusEnum;
import so.wwb.sportbox.model.manager.api.envelope.param.BalanceParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LoginParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LogoutParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RegisterParam;
import so.wwb.sportbox.model.manager.api.envelope.param.TransactionParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Balance;
import so.wwb.sportbox.model.manager.api.envelope.result.Deposit;
import so.wwb.sportbox.model.manager.api.envelope.result.ErrorEnvelope;
import so.wwb.sportbox.model.manager.api.envelope.result.Login;
import so.wwb.sportbox.model.manager.api.envelope.result.Register;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.api.envelope.result.SuccessEnvelope;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.privilege.po.AuthAccount;
import so.wwb.sportbox.model.merchant.privilege.vo.AuthAccountListVo;
import so.wwb.sportbox.model.merchant.privilege.vo.AuthAccountVo;

/**
 * 接口用户管理
 */
public class AuthAccountService extends BaseService<AuthAccountMapper, AuthAccountListVo, AuthAccountVo, AuthAccount, Integer> implements IAuthAccountService {

    private static final Log LOG = LogFactory.getLog(AuthAccountService.class);
    @Autowired
    private AuthTransactionMapper authTransactionMapper;
    @Autowired
    private UserWalletMapper userWalletMapper;
    @Autowired
    private RedisSession redisSession;

    /**
     * Inserts a new account and returns its id and login name. Duplicate names come back as
     * EXIST_USER instead of an exception.
     */
    public Response register(RegisterParam registerParam) {
        AuthAccountVo vo = new AuthAccountVo();
        ErrorEnvelope errorEnvelope = new ErrorEnvelope();
        try {
            try {
                LOG.error("新增用户参数.{0}", registerParam.getUserName());
                // The hashed password and the defaults come from fillPresistent; insert returns
                // the vo whose result supplies the id below.
                vo.setResult(fillPresistent(registerParam));
                vo = insert(vo);
            } catch (Exception e) {
                // Spring wraps driver errors, so the deepest cause is read to find the database's
                // own message. String.valueOf turns a null message into "null", so contains()
                // cannot throw.
                Throwable rootCause = e instanceof NestedRuntimeException ? ((NestedRuntimeException) e).getMostSpecificCause() : e;
                String rootMessage = String.valueOf(rootCause.getMessage());
                // Matching on the message text is the only thing that separates a unique-key clash
                // (EXIST_USER) from any other insert failure (INSERT_ERROR).
                if (rootMessage.contains("duplicate key")) {
                    errorEnvelope.setCodeEnum(CodeEnum.EXIST_USER);
                    LOG.error("新增用户异常：{0}", rootMessage);
                    return errorEnvelope;
                } else {
                    errorEnvelope.setCodeEnum(CodeEnum.INSERT_ERROR);
                    LOG.error("新增用户异常：{0}", e.toString());
                    return errorEnvelope;
                }
            }
            SuccessEnvelope envelope = new SuccessEnvelope();
            Register register = new Register();
            register.setUserId(vo.getResult().getId());
            register.setUserName(vo.getResult().getLoginName());
            envelope.setResult(register);
            return envelope;
        } catch (Exception e) {
            errorEnvelope.setCodeEnum(CodeEnum.INNER_ERROR);
            LOG.error("玩家注册异常：用户名[{0}],异常信息{1}", registerParam.getUserName(), e.getMessage());
            return errorEnvelope;
        }
    }

    /**
     * 转化成账户表
     */
    private AuthAccount fillPresistent(RegisterParam param) {
        AuthAccount result = new AuthAccount();
        result.setNickName(param.getNickName());
        result.setLoginName(param.getUserName());
        // The hash takes the user name as well as the password, so login must call
        // md5SysUserPassword with the same two values to match.
        result.setLoginPwd(AuthTool.md5SysUserPassword(param.getUserName(), param.getPassword()));
        result.setUserLevel(0);
        result.setMoney(0.0);
        result.setBetMoney(0.0);
        result.setAwardMoney(0.0);
        result.setLoginNum(0);
        result.setCollecttotal(0.0);
        // Domain, creating user id and site id come from the current request's SportCommonContext,
        // so this must run inside a request that has set it.
        result.setRegisterDomain(SportCommonContext.get().getDomain());
        result.setCreateTime(new Date());
        Integer userId = SportCommonContext.get().getUserId();
        result.setCreateUserId(userId);
        result.setUseStatus(StatusEnum.NORMAL.getCode());
        result.setBettingStatus(IsBetEnum.BET_NORAML.getCode());
        result.setErrorTimes(0);
        result.setSiteId(SportCommonContext.get().getSiteId());
        result.setMerchantCode(param.getMerchant());
        result.setAgentCode(param.getAgent());
        result.setCurrency(param.getCurrency());
        return result;
    }

    /**
     * A null row from the mapper means no matching account and gives EXIST_NOT_USER; otherwise the
     * Balance is returned as it is.
     */
    public Response getBalance(BalanceParam param) {
        ErrorEnvelope errorEnvelope = new ErrorEnvelope();
        Balance balance = mapper.getBalance(param);
        if (balance == null) {
            errorEnvelope.setCodeEnum(CodeEnum.EXIST_NOT_USER);
            return errorEnvelope;
        }
        SuccessEnvelope envelope = new SuccessEnvelope();
        envelope.setResult(balance);
        envelope.setCodeEnum(CodeEnum.SUCCESS);
        return envelope;
    }

    /**
     * Checks the password by hashing the given name and password and comparing the result with the
     * stored hash. Both a wrong password and an unknown user return an ErrorEnvelope with their
     * own code, and any exception becomes INNER_ERROR.
     */
    public Response login(LoginParam loginParam) {
        ErrorEnvelope errorEnvelope = new ErrorEnvelope();
        try {
            List<AuthAccount> accounts = mapper.search(Criteria.add("loginName", Operator.EQ, loginParam.getUserName()).addAnd("merchantCode", Operator.EQ, loginParam.getMerchant()));
            if (accounts != null && accounts.size() > 0) {
                AuthAccount auth = accounts.get(0);
                if (auth.getLoginPwd().equals(AuthTool.md5SysUserPassword(loginParam.getUserName(), loginParam.getPassword()))) {
                    Response envelope = getSuccessEnvelope(auth);
                    return envelope;
                } else {
                    errorEnvelope.setCodeEnum(CodeEnum.INVALID_PASSWORD);
                    return errorEnvelope;
                }
            } else {
                errorEnvelope.setCodeEnum(CodeEnum.EXIST_NOT_USER);
            }
        } catch (Exception e) {
            errorEnvelope.setCodeEnum(CodeEnum.INNER_ERROR);
            LOG.error("登陆异常.{0}", e.getMessage());
        }
        return errorEnvelope;
    }

    //追加session
    private Response getSuccessEnvelope(AuthAccount auth) {
        // Clearing old sessions first keeps one live token per user, so a new login invalidates
        // the previous one.
        redisSession.deleteUserSesssion(auth.getId());
        // For id 42 the key is "42:" plus a random UUID, and the next line strips the UUID's
        // hyphens to leave 32 hex digits. A positive id holds no hyphen, so only the UUID changes.
        String key = auth.getId() + ":" + UUID.randomUUID().toString();
        key = key.replaceAll("-", "");
        redisSession.update(key, auth);
        // If the read-back misses, the login fails with ERROR_SESSION and no token is handed out.
        Serializable serializable = redisSession.get(key);
        if (serializable == null) {
            ErrorEnvelope envelope = new ErrorEnvelope();
            envelope.setCodeEnum(CodeEnum.ERROR_SESSION);
            return envelope;
        }
        //token追加前缀
        key = CacheKey.getCacheKey(redisSession.genPrefix(), key);
        Login login = new Login();
        login.setUserName(auth.getLoginName());
        login.setUserId(auth.getId());
        login.setToken(key);
        SuccessEnvelope envelope = new SuccessEnvelope();
        envelope.setResult(login);
        return envelope;
    }

    /**
     * The balance update and the ledger insert commit together. A runtime exception from the
     * insert rolls back the money change.
     */
    @Transactional
    public Response transaction(TransactionParam transactionParam) {
        // The merchant always comes from the site context, overwriting any value the caller sent.
        transactionParam.setMerchant(SportCommonContext.get().getSiteUserCode());
        ErrorEnvelope errorEnvelope = new ErrorEnvelope();
        List<AuthAccount> authAccountList = mapper.search(Criteria.add("loginName", Operator.EQ, transactionParam.getUserName()).addAnd("merchantCode", Operator.EQ, transactionParam.getMerchant()));
        if (authAccountList == null || authAccountList.size() == 0) {
            errorEnvelope.setCodeEnum(CodeEnum.EXIST_NOT_USER);
            return errorEnvelope;
        }
        AuthAccount authAccount = authAccountList.get(0);
        // fillDeposit must run before setMoney below, because it reads the stored balance as
        // beforeBalance and adds the amount to get afterBalance.
        AuthTransaction authTransaction = fillDeposit(transactionParam, authAccount);
        // Money now holds the signed change rather than a balance, and updateAutnMoney takes it in
        // that form.
        authAccount.setMoney(transactionParam.getMoney());
        int balance = mapper.updateAutnMoney(authAccount);
        // Zero affected rows is read as insufficient funds. Nothing was changed, so returning
        // without an exception leaves nothing to roll back.
        if (balance == 0) {
            errorEnvelope.setCodeEnum(CodeEnum.INSUFFICIENT_BALANCE);
            return errorEnvelope;
        }
        authTransactionMapper.insert(authTransaction);
        Deposit deposit = new Deposit();
        deposit.setUserName(authTransaction.getUserName());
        // Trailing zeros are dropped for display: 100.0 becomes "100" and 12.50 becomes "12.5".
        deposit.setMoney(BigDecimal.valueOf(authTransaction.getAmount()).stripTrailingZeros().toPlainString());
        deposit.setAfterAmount(BigDecimal.valueOf(authTransaction.getAfterBalance()).stripTrailingZeros().toPlainString());
        deposit.setTransactionNo(authTransaction.getTransactionNo());
        SuccessEnvelope envelope = new SuccessEnvelope();
        envelope.setResult(deposit);
        envelope.setCodeEnum(CodeEnum.SUCCESS);
        return envelope;
    }

    /**
     * Logs a user out by deleting all of that account's sessions. Unlike transaction, the merchant
     * code comes from the request parameters.
     */
    public Response logout(LogoutParam logoutParam) {
        List<AuthAccount> accounts = mapper.search(Criteria.add("loginName", Operator.EQ, logoutParam.getUserName()).addAnd("merchantCode", Operator.EQ, logoutParam.getMerchant()));
        if (accounts == null || accounts.isEmpty()) {
            return new ErrorEnvelope(CodeEnum.EXIST_NOT_USER);
        }
        redisSession.deleteUserSesssion(accounts.get(0).getId());
        return new SuccessEnvelope();
    }

    //账户交易记录
    private AuthTransaction fillDeposit(TransactionParam transactionParam, AuthAccount authAccount) {
        AuthTransaction authTransaction = new AuthTransaction();
        authTransaction.setUserId(authAccount.getId());
        authTransaction.setTransactionNo(transactionParam.getTransactionNo());
        authTransaction.setAmount(transactionParam.getMoney());
        authTransaction.setUserName(authAccount.getLoginName());
        authTransaction.setTransactionDate(new Date());
        authTransaction.setBeforeBalance(authAccount.getMoney());
        authTransaction.setAfterBalance(authAccount.getMoney() + transactionParam.getMoney());
        authTransaction.setTradeType(transactionParam.getTradeTypeEum().getCode());
        authTransaction.setStatus(TransactionStatusEnum.SUCCESS.getCode());
        authTransaction.setTerminal(TerminalEnum.PC.getCode());
        authTransaction.setMerchantCode(transactionParam.getMerchant());
        authTransaction.setMerchantId(SportCommonContext.get().getSiteId());
        authTransaction.setFromDomain(SportCommonContext.get().getDomain());
        authTransaction.setTradeDesc(transactionParam.getTradeTypeEum().getTrans());
        authTransaction.setAgentCode(transactionParam.getAgent());
        return authTransaction;
    }

    /**
     * Applies a bet-driven balance change to the wallet and records it. If the ledger insert
     * fails, the wallet update rolls back with it.
     */
    @Transactional
    @Override
    public void updateMoney(TradeTypeEnum tradeType, LotteryTypeEnum lotteryType, BigDecimal money, String remark, BetTyNoclearingRecord bet) {
        Integer id = bet.getAccountId();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("balance", money);
        // The mapper returns the wallet as it is after the change, so its balance is the
        // after-balance.
        UserWallet userWallet = userWalletMapper.updateUserWallet(params);

        Double afterBalance = userWallet.getBalance();
        // The before-balance is worked out, not read: with an after-balance of 80.5 and money of
        // -20, it is 100.5. BigDecimal keeps the subtraction exact in decimal.
        Double beforeBalance = BigDecimal.valueOf(afterBalance).subtract(money).doubleValue();

        //账户交易记录
        AuthTransaction at = new AuthTransaction();
        at.setUserId(id);
        at.setUserName(bet.getAccountName());
        at.setTransactionNo(bet.getBillNo());
        at.setTransactionDate(new Date());
        at.setBeforeBalance(beforeBalance);
        at.setAmount(money.doubleValue());
        at.setAfterBalance(afterBalance);

        // When the bet has an original bill number, it is appended to the remark: remark "cancel"
        // with original "B1" gives "cancel(原:B1)", and a blank remark gives "(原:B1)".
        if(StringTool.isNotBlank(bet.getOriginalBillNo())){
            if(StringTool.isNotBlank(remark)) {
                at.setRemark(remark + "(原:" + bet.getOriginalBillNo() + ")");
            }else {
                at.setRemark("(原:" + bet.getOriginalBillNo() + ")");
            }
        } else {
            at.setRemark(remark);
        }

        at.setTradeType(tradeType.getCode());
        at.setTradeDesc(tradeType.getTrans());
        at.setStatus(TransactionStatusEnum.SUCCESS.getCode());
        at.setTerminal(bet.getTerminal());
        at.setFromDomain(bet.getFromDomain());
        at.setFromThemeName(bet.getFromThemeName());
        at.setMerchantId(bet.getSiteId());
        at.setMerchantCode(bet.getMerchantCode());
        at.setAgentCode(bet.getAgentCode());
        // Each ledger row gets the next value from the auth transaction sequence before it is
        // inserted.
        at.setSeqNum(MyBatisTool.getNextSeqNum(SequenceNameEnum.AUTH_TRANSACTION_SEQ_NUM.getTrans()));

        authTransactionMapper.insert(at);
    }
}
