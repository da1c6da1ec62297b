/*
 * Tests the back-office account service end to end against a real database. Each test creates its
 * own merchant, sub-account or agent accounts through `saveSysUser`, with usernames suffixed by
 * `tag` so they stay distinct. Role and resource rows are written directly with a `JdbcTemplate`.
 * The same template then counts rows to check what the service wrote. The wallet test first binds
 * a `SportContextParam` to `SportCommonContext`, then drives register, login, balance, transfer
 * and check calls in sequence, so each step depends on the state left by the earlier ones.
 */
package so.wwb.sportbox.service.manager.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.sql.DataSource;

import org.junit.Test;
import org.soul.commons.bean.Pair;
import org.soul.model.passport.vo.PassportVo;
import org.soul.model.security.privilege.po.SysUserStatus;
import org.soul.model.sys.po.SysParam;
import org.mybatis.spring.MyBatisSystemException;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.cache.TokenCache;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.iservice.manager.user.ISysUserExtendService;
import so.wwb.sportbox.iservice.manager.user.IUserExtendService;
import so.wwb.sportbox.model.common.CodeEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.game.vo.VSysUserExtendWalletVo;
import so.wwb.sportbox.model.manager.api.envelope.param.BalanceParam;
import so.wwb.sportbox.model.manager.api.envelope.param.CheckParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LoginParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RegisterParam;
import so.wwb.sportbox.model.manager.api.envelope.param.TransactionParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Balance;
import so.wwb.sportbox.model.manager.api.envelope.result.CheckTransaction;
import so.wwb.sportbox.model.manager.api.envelope.result.Deposit;
import so.wwb.sportbox.model.manager.api.envelope.result.ErrorEnvelope;
import so.wwb.sportbox.model.manager.api.envelope.result.Login;
import so.wwb.sportbox.model.manager.api.envelope.result.Register;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.api.envelope.result.SuccessEnvelope;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.po.UserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;
import so.wwb.sportbox.model.manager.user.vo.UserExtendVo;
import org.soul.model.msg.notice.po.NoticeContactWay;

public class SysUserExtendServiceTest extends ProviderTestBase {

    private final ISysUserExtendService service = service(ISysUserExtendService.class);
    /**
     * Direct SQL access to the same data source the service uses, for seeding roles and checking
     * rows behind the service's back.
     */
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * JUnit builds a new instance for each test method, so every test gets its own base-36 suffix,
     * for example 123456789 becomes "21i3v9", and usernames like "m" + tag do not collide between
     * tests.
     */
    private final String tag = Long.toString(System.nanoTime() % 1_000_000_000L, 36);

    private SysUserExtendVo account(UserTypeEnum type, String username, SysUserExtend owner, Integer... roleIds) {
        SysUserExtend user = new SysUserExtend();
        user.setUsername(username);
        user.setUserType(type.getCode());
        user.setSubsysCode("merchant");
        user.setSiteId(7);
        if (owner != null) {
            user.setOwnerId(owner.getId());
            user.setOwnerCode(owner.getCode());
        }
        user.setStatus(SysUserStatus.NORMAL.getCode());
        user.setPassword("pw");
        user.setPermissionPwd("ppw");
        SysUserExtendVo vo = new SysUserExtendVo();
        vo.setResult(user);
        vo.setNoticeContactWay(new NoticeContactWay());
        vo.getNoticeContactWay().setContactValue(username + "@mail.com");
        vo.setRoleIds(roleIds);
        return service.saveSysUser(vo);
    }

    /**
     * Inserts a role, an enabled privileged resource carrying the given permission and URL, and
     * the link between them, returning the role id so it can be handed to `account` as a role of a
     * sub-account.
     */
    private Integer roleWith(String permission, String url) {
        Integer role = jdbc.queryForObject("INSERT INTO sys_role (name, subsys_code) VALUES (?, 'merchant') RETURNING id", Integer.class, "r" + tag);
        Integer resource = jdbc.queryForObject("INSERT INTO sys_resource (subsys_code, permission, url, privilege, status) VALUES ('merchant', ?, ?, TRUE, TRUE) RETURNING id",
                Integer.class, permission, url);
        jdbc.update("INSERT INTO sys_role_resource (role_id, resource_id) VALUES (?, ?)", role, resource);
        return role;
    }

    /**
     * Runs a single-value query and returns it as a long; it suits COUNT(*) and single-column
     * lookups such as login_error_times.
     */
    private long count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Long.class, args);
    }

    @Test
    public void createAccountsAndReadTheirPermissionsAndStatus() {
        SysUserExtend merchant = account(UserTypeEnum.MERCHANT, "m" + tag, null).getResult();
        // Saving a merchant fills in a generated 3-character code, a 15-character key and live
        // mode, and the stored password no longer equals the plain "pw".
        assertEquals(3, merchant.getCode().length());
        assertEquals(15, merchant.getKey().length());
        assertEquals(ModeEnum.LIVE.getCode(), merchant.getMode());
        assertNotEquals("pw", merchant.getPassword());
        // A merchant saved without role ids gets no role rows.
        assertEquals(0, count("SELECT COUNT(*) FROM sys_user_role WHERE user_id = ?", merchant.getId()));

        Integer role = roleWith("report:" + tag, "/report/" + tag);
        // a sub-account gets its roles, each once
        SysUserExtend sub = account(UserTypeEnum.MERCHANT_SUB, "s" + tag, merchant, role, role).getResult();
        assertEquals(1, count("SELECT COUNT(*) FROM sys_user_role WHERE user_id = ?", sub.getId()));
        assertEquals(1, count("SELECT COUNT(*) FROM notice_contact_way WHERE user_id = ? AND contact_value = ?", sub.getId(), "s" + tag + "@mail.com"));

        PassportVo passport = new PassportVo();
        passport.getSearch().setSubsysCode("merchant");
        passport.getSearch().setUsername(sub.getUsername());
        // Permissions are resolved by subsystem and username through the user's roles to the
        // resource seeded by `roleWith`, giving exactly that one permission string.
        assertEquals(Collections.singleton("report:" + tag), service.findPermissions(passport));
        Map<String, Pair<String, Boolean>> mapping = service.findPermissionMapping(passport);
        assertEquals("report:" + tag, mapping.get("/report/" + tag).getKey());
        // The mapping is keyed by resource URL, and its value pairs the permission with the
        // resource's privilege flag, which `roleWith` set to TRUE.
        assertTrue(mapping.get("/report/" + tag).getValue());
        // A blank subsystem code is rejected with `IllegalArgumentException` before any lookup
        // happens.
        passport.getSearch().setSubsysCode(" ");
        try {
            service.findPermissions(passport);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // the status of a sub-account is its owner's
        passport.getSearch().setOwnerId(merchant.getId());
        assertEquals(SysUserStatus.NORMAL, service.getStatus(passport).getStatus());
        VSysUserExtendWalletVo status = new VSysUserExtendWalletVo();
        status.getSearch().setId(merchant.getId());
        status.getSearch().setStatus(SysUserStatus.DISABLED.getCode());
        // The status is changed on the merchant, not on the sub-account, so the next `getStatus`
        // call shows the owner's change coming through.
        assertEquals(SysUserStatus.DISABLED.getCode(), service.updateStatusAndUpdateUser(status).getResult().getStatus());
        assertEquals(SysUserStatus.DISABLED, service.getStatus(passport).getStatus());

        SysUserExtendVo errors = new SysUserExtendVo();
        errors.getSearch().setId(sub.getId());
        service.incLoginErrorTimes(errors);
        service.incLoginErrorTimes(errors);
        // Two increments give 2, so the counter of a new account is expected to start at zero.
        assertEquals(2, count("SELECT login_error_times FROM sys_user_extend WHERE id = ?", sub.getId()));
    }

    @Test
    public void editOnlyWhatTheCurrentUserMaySeeThenDelete() {
        SysUserExtend merchant = account(UserTypeEnum.MERCHANT, "m" + tag, null).getResult();
        SysUserExtend other = account(UserTypeEnum.MERCHANT, "o" + tag, null).getResult();
        Integer oldRole = roleWith("a:" + tag, "/a/" + tag);
        Integer newRole = roleWith("b:" + tag, "/b/" + tag);
        SysUserExtend sub = account(UserTypeEnum.MERCHANT_SUB, "s" + tag, merchant, oldRole).getResult();

        SysUserExtendVo view = new SysUserExtendVo();
        view.getSearch().setId(sub.getId());
        // The owning merchant may view its sub-account, and the view carries the contact value
        // stored at creation.
        view = service.viewSysUser(view, merchant);
        assertTrue(view.isSuccess());
        assertEquals("s" + tag + "@mail.com", view.getNoticeContactWay().getContactValue());
        SysUserExtendVo hidden = new SysUserExtendVo();
        hidden.getSearch().setId(sub.getId());
        // A different merchant asking for the same id gets an unsuccessful result instead of the
        // account.
        assertFalse(service.editAccount(hidden, other).isSuccess());

        SysUserExtendVo edit = new SysUserExtendVo();
        edit.setResult(new SysUserExtend());
        edit.getResult().setId(sub.getId());
        edit.getResult().setNickname("nick" + tag);
        edit.setRoleIds(new Integer[] { newRole });
        edit.setNoticeContactWay(new NoticeContactWay());
        edit.getNoticeContactWay().setContactValue("new" + tag + "@mail.com");
        // The update replaces the role set with `newRole`. `oldRole` is dropped, as the single-row
        // list below shows.
        assertTrue(service.updateSysUser(edit, merchant).isSuccess());
        assertTrue(service.updateSysUser(edit, merchant).isSuccess()); // a kept role is not added again
        // After two identical updates, exactly one role row remains.
        assertEquals(Collections.singletonList(newRole), jdbc.queryForList("SELECT role_id FROM sys_user_role WHERE user_id = ?", Integer.class, sub.getId()));
        SysUserExtendVo read = new SysUserExtendVo();
        read.getSearch().setId(sub.getId());
        read = service.editAccount(read, merchant);
        assertEquals("nick" + tag, read.getResult().getNickname());
        assertEquals("new" + tag + "@mail.com", read.getNoticeContactWay().getContactValue());

        // freeze, then thaw; the other merchant cannot touch the account
        SysUserExtend freeze = new SysUserExtend();
        freeze.setId(sub.getId());
        // A freeze end one hour (3,600,000 ms) ahead.
        freeze.setFreezeEndTime(new java.util.Date(System.currentTimeMillis() + 3_600_000));
        freeze.setFreezeContent("why");
        SysUserExtendVo change = new SysUserExtendVo();
        change.setResult(freeze);
        // The non-owner's freeze is refused and leaves the account unchanged, which the owner's
        // attempt on the next line depends on.
        assertFalse(service.updateSysUserExtend(change, other, false).isSuccess());
        assertTrue(service.updateSysUserExtend(change, merchant, false).isSuccess());
        // While the freeze end lies in the future, the account reads back as LOCKED.
        assertEquals(SysUserStatus.LOCKED.getCode(), service.viewSysUser(read, merchant).getResult().getStatus());
        freeze.setFreezeEndTime(null);
        // A thaw is sent with a null end time and the third argument set to true, and it clears
        // the stored freeze content.
        assertTrue(service.updateSysUserExtend(change, merchant, true).isSuccess());
        assertNull(service.getSysUserExtend(read, merchant).getResult().getFreezeContent());

        // the account cache (CacheBase.getSysUser) is keyed "OWNERCODE:CODE"
        assertEquals(sub.getId(), service.load().get(merchant.getCode() + ":" + sub.getCode()).getId());

        SysUserExtendVo delete = new SysUserExtendVo();
        delete.getSearch().setId(sub.getId());
        assertTrue(service.deleteSysUser(delete).isSuccess());
        // Summing the three counts checks in one assertion that role links, contact rows and the
        // account row are all removed.
        assertEquals(0, count("SELECT COUNT(*) FROM sys_user_role WHERE user_id = ?", sub.getId())
                + count("SELECT COUNT(*) FROM notice_contact_way WHERE user_id = ?", sub.getId())
                + count("SELECT COUNT(*) FROM sys_user_extend WHERE id = ?", sub.getId()));
    }

    /**
     * Builds the request context for a player under `agent` on `merchant`'s site. The parent
     * chains list the agent first, then the merchant, each followed by a comma, for example ids 12
     * and 5 give "12,5,".
     */
    private SportContextParam context(SysUserExtend merchant, SysUserExtend agent) {
        SportContextParam context = new SportContextParam();
        context.setSiteId(merchant.getSiteId());
        context.setSiteUserId(merchant.getId());
        context.setSiteUserCode(merchant.getCode());
        context.setUserOwnerId(agent.getId());
        context.setDomain("game.example.com");
        context.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        context.setLocale(Locale.SIMPLIFIED_CHINESE);
        context.setParentIds(agent.getId() + "," + merchant.getId() + ",");
        context.setParentUserNames(agent.getUsername() + "," + merchant.getUsername() + ",");
        return context;
    }

    /**
     * A live-mode transfer request. The sign of `money` follows the trade type: positive for
     * transfers in, negative for transfers out.
     */
    private TransactionParam transfer(String player, String agent, String money, String no, TradeTypeEnum type) {
        TransactionParam param = new TransactionParam();
        param.setMode(ModeEnum.LIVE.getCode());
        param.setAgent(agent);
        param.setUserName(player);
        param.setMoney(money);
        param.setTransactionNo(no);
        param.setTradeTypeEum(type);
        return param;
    }

    /**
     * Reads the result code from either envelope kind. Any other `Response` type would fail the
     * cast to `ErrorEnvelope`.
     */
    private static CodeEnum code(Response response) {
        return response instanceof SuccessEnvelope ? ((SuccessEnvelope) response).getCodeEnum() : ((ErrorEnvelope) response).getCodeEnum();
    }

    /**
     * Casts without checking, so a call expected to succeed fails the test with a
     * `ClassCastException` if it returned an error envelope.
     */
    private static Object result(Response response) {
        return ((SuccessEnvelope) response).getResult();
    }

    @Test
    public void playerWalletOfThePartnerApi() {
        SysUserExtend merchant = account(UserTypeEnum.MERCHANT, "m" + tag, null).getResult();
        SysUserExtend agent = account(UserTypeEnum.AGENT, "a" + tag, merchant).getResult();
        // the agent's API quota: 100 a day, not raised by transfers in
        UserExtendVo quota = new UserExtendVo();
        quota.setResult(new UserExtend());
        quota.getResult().setId(agent.getId());
        quota.getResult().setDefaultTotalQuota(100.0);
        quota.getResult().setQuotaRatio(0.0);
        // The agent's quota row is stored through `IUserExtendService`, which `loadUserApiQuota`
        // reads back further down.
        service(IUserExtendService.class).insert(quota);
        // The register, login and transaction calls below read the site and parent chain from this
        // context.
        SportCommonContext.set(context(merchant, agent));
        // The player name is made of the merchant code, the agent code and "p".
        String player = merchant.getCode() + agent.getCode() + "p";

        RegisterParam register = new RegisterParam();
        register.setMode(ModeEnum.LIVE.getCode());
        register.setMerchant(merchant.getCode());
        register.setAgent(agent.getCode());
        register.setUserName(player);
        register.setPassword("secret");
        register.setCurrency("CNY");
        Register registered = (Register) result(service.register(register));
        assertEquals(player, registered.getUserName());
        try {
            // A second registration with the same merchant, agent and username is not caught as an
            // error code. The database's unique key rejects it, and MyBatis wraps the failure.
            service.register(register);
            fail();
        } catch (MyBatisSystemException expected) {
            assertTrue(expected.getRootCause().getMessage().contains("duplicate key"));
        }

        LoginParam login = new LoginParam();
        login.setMode(ModeEnum.LIVE.getCode());
        login.setAgent(agent.getCode());
        login.setUserName(player);
        login.setPassword("secret");
        login.setLobbyUrl("http://lobby");
        // A successful login echoes the agent and merchant codes on the envelope and returns a
        // token that keys the cached login in `TokenCache`.
        SuccessEnvelope first = (SuccessEnvelope) service.login(login);
        assertEquals(agent.getCode(), first.getAgent());
        assertEquals(merchant.getCode(), first.getMerchant());
        String token = ((Login) first.getResult()).getToken();
        TokenCache tokens = service(TokenCache.class);
        assertEquals(player, ((Login) tokens.getCache(token)).getUserName());
        String second = ((Login) result(service.login(login))).getToken();
        // Logging in again issues a new token and removes the previous one from the cache, so only
        // one token per player stays valid.
        assertNull(tokens.getCache(token));
        assertEquals("http://lobby", ((Login) tokens.getCache(second)).getLobbyUrl());
        login.setPassword("wrong");
        assertEquals(CodeEnum.INVALID_PASSWORD, code(service.login(login)));
        login.setPassword("secret");
        login.setMode(ModeEnum.DEMO.getCode());
        // The account was registered in live mode, so a demo-mode login is refused even with the
        // right password.
        assertEquals(CodeEnum.INVALID_MODE, code(service.login(login)));

        BalanceParam balance = new BalanceParam();
        balance.setMode(ModeEnum.LIVE.getCode());
        balance.setAgent(agent.getCode());
        balance.setUserName(player);
        // A new wallet reports a balance of "0"; the balance call formats without fixed decimals,
        // unlike the "500.00" of transfer results.
        assertEquals("0", ((Balance) result(service.getBalance(balance))).getMoney());

        String no = merchant.getCode() + tag;
        Deposit in = (Deposit) result(service.transaction(transfer(player, agent.getCode(), "500", no + "1", TradeTypeEnum.TRANSFER_INTO)));
        // Transfer results give the balance after the transfer with two decimals: 0 + 500 =
        // "500.00".
        assertEquals("500.00", in.getAfterAmount());
        // withdrawals: within the agent's quota, over it, and (quota off) over the balance
        SysParam on = new SysParam();
        on.setParamValue("true");
        Map<String, SysUserExtend> quotas = service(IUserExtendService.class).loadUserApiQuota(new SysUserExtendVo());
        TransactionParam out = transfer(player, agent.getCode(), "-80", no + "2", TradeTypeEnum.TRANSFER_OUT);
        // The quota map built from all accounts is passed in with the request, together with a
        // switch whose value "true" turns the quota check on.
        out.setOwnerTotalQuotaCache(quotas);
        out.setQuotaSwitch(on);
        assertEquals("420.00", ((Deposit) result(service.transaction(out))).getAfterAmount());
        out.setMoney("-30");
        out.setTransactionNo(no + "3");
        // 80 has already been withdrawn against a daily quota of 100, and with a ratio of 0 the
        // 500 paid in adds nothing, so another 30 (80 + 30 = 110) is refused.
        assertEquals(CodeEnum.USER_QUOTA_FAIL, code(service.transaction(out)));
        on.setParamValue("false");
        out.setMoney("-1000");
        // The quota switch is turned off here, and 1000 exceeds the 420 in the wallet, so the
        // request is expected to fail on the balance instead.
        assertEquals(CodeEnum.INSUFFICIENT_BALANCE, code(service.transaction(out)));
        // Neither refused withdrawal changed the wallet: it still holds 500 - 80 = 420.
        assertEquals("420", ((Balance) result(service.getBalance(balance))).getMoney());

        CheckParam check = new CheckParam();
        check.setTransactionNo(no + "2");
        CheckTransaction checked = (CheckTransaction) result(service.checkTransfer(check));
        assertEquals("-80", checked.getMoney());
        assertEquals(TradeTypeEnum.TRANSFER_OUT.getCode(), checked.getTradeType());
        check.setTransactionNo(no + "3");
        // Transaction number no + "3" was only used by refused requests, so no transfer is stored
        // under it.
        assertEquals(CodeEnum.TRANSACTION_NOT_EXIST, code(service.checkTransfer(check)));

        // the same username under a second agent: its own wallet, and a quota of its own transfers in only
        SysUserExtend agentB = account(UserTypeEnum.AGENT, "b" + tag, merchant).getResult();
        register.setAgent(agentB.getCode());
        // Registering the same username under agent B succeeds and gives a separate user id,
        // because the duplicate check above is per agent.
        Integer idB = ((Register) result(service.register(register))).getUserId();
        Deposit inB = (Deposit) result(service.transaction(transfer(player, agentB.getCode(), "10.1", no + "5", TradeTypeEnum.TRANSFER_INTO)));
        assertEquals("10.1", inB.getMoney());
        // The money field echoes the request ("10.1"), while the balance after the transfer is
        // formatted to two decimals ("10.10").
        assertEquals("10.10", inB.getAfterAmount());
        Deposit inA = (Deposit) result(service.transaction(transfer(player, agent.getCode(), "1", no + "6", TradeTypeEnum.TRANSFER_INTO)));
        // Agent A's wallet goes from 420 to 421 and is untouched by agent B's 10.1, so the two
        // wallets are kept apart.
        assertEquals("421.00", inA.getAfterAmount());
        jdbc.update("UPDATE sys_user_extend SET default_total_quota = 10, quota_ratio = 1 WHERE id = ?", idB);
        // The balance is raised by SQL rather than by a transfer in, so the wallet holds enough
        // money and only the quota can refuse the -20 withdrawal.
        jdbc.update("UPDATE user_wallet SET balance = 100 WHERE id = ?", idB);
        TransactionParam outB = transfer(player, agentB.getCode(), "-20", no + "7", TradeTypeEnum.TRANSFER_OUT);
        on.setParamValue("true");
        outB.setQuotaSwitch(on);
        assertEquals(CodeEnum.USER_QUOTA_FAIL, code(service.transaction(outB)));

        // a stopped player can neither log in nor transfer; an unknown one is reported
        VSysUserExtendWalletVo stop = new VSysUserExtendWalletVo();
        stop.getSearch().setId(registered.getUserId());
        stop.getSearch().setStatus(SysUserStatus.DISABLED.getCode());
        // The player stopped here is the one registered under agent A.
        service.updateStatusAndUpdateUser(stop);
        // The mode was left at DEMO by the earlier check and is reset here, so USER_STOP is not
        // hidden behind INVALID_MODE.
        login.setMode(ModeEnum.LIVE.getCode());
        assertEquals(CodeEnum.USER_STOP, code(service.login(login)));
        assertEquals(CodeEnum.USER_STOP, code(service.transaction(transfer(player, agent.getCode(), "5", no + "4", TradeTypeEnum.TRANSFER_INTO))));
        // An unknown username under a known agent is reported with an error code rather than an
        // exception.
        balance.setUserName(player + "x");
        assertEquals(CodeEnum.EXIST_NOT_USER, code(service.getBalance(balance)));
    }
}
