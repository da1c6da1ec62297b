/*
 * Drives the partner API facade end to end against the provider's own services. The action catalog
 * and one random merchant are created once per run by merchant() and shared by every test, while
 * each test instance gets a new agent code and player name. call() puts the name/value pairs into
 * params, encrypts them with the merchant's key, attaches the context that context() stored, and
 * sends the request through a Dubbo reference. Tests then compare the reply's "codeEnum" and
 * fields of its "result". context() has to run before call(), because call() serializes
 * SportCommonContext.get() into the attachments.
 */
package so.wwb.sportbox.facade.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import com.alibaba.dubbo.rpc.RpcContext;
import org.apache.commons.lang3.RandomStringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.soul.commons.lang.DateTool;
import org.soul.commons.security.CryptoTool;
import org.soul.service.dubbo.DubboProviderFilter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.cache.TokenCache;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.iservice.manager.api.IApiActionParamService;
import so.wwb.sportbox.iservice.manager.api.IApiActionService;
import so.wwb.sportbox.iservice.manager.match.ITyMatchesService;
import so.wwb.sportbox.iservice.manager.user.ISysUserExtendService;
import so.wwb.sportbox.iservice.merchant.bet.IBetTyNoclearingRecordService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.api.ApiRequestEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.sys.DomainTypeEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.api.po.ApiAction;
import so.wwb.sportbox.model.manager.api.po.ApiActionParam;
import so.wwb.sportbox.model.manager.api.vo.ApiActionParamVo;
import so.wwb.sportbox.model.manager.api.vo.ApiActionVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordVo;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;

/** The partner API jobs G1-G8, each sent as a merchant sends it: action and merchant in clear, the rest DES3-encrypted. */
public class ApiFacadeTest extends ProviderTestBase {

    /**
     * The facade bean itself, called without the Dubbo reference and its filters; only
     * requestsThatFailBeforeTheAction uses it.
     */
    private static final IApiFacade api = service(IApiFacade.class);
    /**
     * Unseeded, so each run draws new codes, names, site ids and dates, and reruns against the
     * same database seldom meet rows they left before.
     */
    private static final Random RANDOM = new Random();
    /** the catalog's own fields of each action, read from the encrypted params: "name?" = optional, "name:x" = default x */
    private static final String[][] CATALOG = {
            { "REGISTER", "userName", "password", "nickName?", "currency:CNY" }, { "LOGIN", "userName", "password" },
            { "LOGOUT", "userName" }, { "BALANCE", "userName" }, { "DEPOSIT", "userName", "money", "transactionNo" },
            { "WITHDRAW", "userName", "money", "transactionNo" }, { "CHECK", "transactionNo" },
            { "RECORD", "startDate", "endDate", "page:1", "pageSize:20" }, { "MATCH", "date" } };

    /**
     * Null until merchant() first runs, then kept for the whole run.
     */
    private static SysUserExtend merchant;
    /**
     * Four random letters, lowercased. call() sends it as params.agent on every request, and the
     * player's name embeds it.
     */
    private final String agent = code(4).toLowerCase();
    /**
     * The merchant code, the agent and a number: merchant "ABC", agent "wxyz" and number 42 give
     * "ABCwxyzp42". The tests rely on this shape, since swapping the leading code ("zzz", "000")
     * gives INVALID_USER_RULE. Calling merchant() here makes the first instance built run the
     * one-time setup.
     */
    private final String player = merchant().getCode() + agent + "p" + RANDOM.nextInt(100000);

    /** The catalog of provider "1" (sport), once: every action with merchant, agent and mode plus its own fields. */
    private static synchronized SysUserExtend merchant() {
        // Checked under the class lock, so the catalog and merchant are created once even if
        // instances are built concurrently.
        if (merchant == null) {
            // The actions already stored for provider "1", keyed by action name; if the provider
            // has none, the empty map makes every catalog entry be inserted.
            Map<String, ApiAction> actions = service(IApiActionService.class).load().getOrDefault("1", Collections.emptyMap());
            for (String[] fields : CATALOG) {
                // An action that already exists keeps its stored rules, so a rerun against a kept
                // database adds no duplicates.
                if (actions.containsKey(fields[0])) {
                    continue;
                }
                ApiActionVo action = new ApiActionVo();
                action.setResult(new ApiAction());
                action.getResult().setProviderId(1);
                action.getResult().setLocalAction(fields[0]);
                // The generated id ties the rules below to this action.
                Integer id = service(IApiActionService.class).insert(action).getResult().getId();
                // The only rule with no property name; agent, mode and the catalog fields map to
                // params.<name>.
                rule(id, "merchant", null, null, true);
                rule(id, "agent", "params.agent", null, true);
                rule(id, "mode", "params.mode", null, true);
                for (int i = 1; i < fields.length; i++) {
                    // "nickName?" gives ["nickName"] (optional), "currency:CNY" gives ["currency",
                    // "CNY"] (default CNY), and "userName" gives ["userName"] (required).
                    String[] nameDefault = fields[i].replace("?", "").split(":");
                    // A field is required only with neither "?" nor a default: "page:1" is
                    // optional with default "1", and "password" is required.
                    rule(id, nameDefault[0], "params." + nameDefault[0], nameDefault.length > 1 ? nameDefault[1] : null,
                            !fields[i].contains("?") && nameDefault.length == 1);
                }
            }
            // The merchant's codes, key and site id are random; the key is what call() encrypts
            // params with.
            SysUserExtend m = new SysUserExtend();
            m.setCode(code(3));
            m.setOwnerCode(code(4));
            m.setUsername("m" + m.getCode().toLowerCase() + RANDOM.nextInt(1000));
            m.setUserType(UserTypeEnum.MERCHANT.getCode());
            m.setKey(code(24));
            m.setMode(ModeEnum.LIVE.getCode());
            m.setSiteId(RANDOM.nextInt(100000));
            m.setStatus("1");
            // Places the merchant under account 1, named "boss".
            m.setParentIds("1,");
            m.setParentUserNames("boss,");
            SysUserExtendVo vo = new SysUserExtendVo();
            vo.setResult(m);
            CacheBase.getSysUser(); // the accounts are cached (as by an earlier API call) without this merchant
            // The stored row, with its generated id, which context() passes on as the site user
            // id.
            merchant = service(ISysUserExtendService.class).insert(vo).getResult();
            cacheLifetime(); // then the API finds it, without a restart
        }
        return merchant;
    }

    /**
     * Stores one parameter rule of an action: the API field name, the property it fills, its
     * default and whether it is required.
     */
    private static void rule(Integer action, String field, String property, String defaultValue, boolean required) {
        ApiActionParamVo vo = new ApiActionParamVo();
        vo.setResult(new ApiActionParam());
        vo.getResult().setInterfaceId(action);
        vo.getResult().setApiFieldName(field);
        vo.getResult().setPropertyName(property);
        vo.getResult().setDefaultValue(defaultValue);
        vo.getResult().setRequired(required);
        // Only "money" gets a pattern: an optional minus, digits and an optional fraction, so
        // "100.5" and "-40" match and "1e3" does not.
        vo.getResult().setRegExp("money".equals(field) ? "-?\\d+(\\.\\d+)?" : null);
        service(IApiActionParamService.class).insert(vo);
    }

    /**
     * Random letters, upper-cased. It is used for the merchant code (3), owner code (4) and key
     * (24), and lowercased for the agent.
     */
    private static String code(int length) {
        return RandomStringUtils.randomAlphabetic(length).toUpperCase();
    }

    /** The call's context as the gateway sets it for the merchant's site. */
    @Before
    public void context() {
        SportContextParam ctx = new SportContextParam();
        ctx.setSiteUserOwnerCode(merchant().getOwnerCode());
        ctx.setSiteUserCode(merchant().getCode());
        ctx.setSiteUserId(merchant().getId());
        ctx.setSiteId(merchant().getSiteId());
        ctx.setPlatformCategory("1");
        ctx.setSiteMode(ModeEnum.LIVE);
        ctx.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        ctx.setLocale(Locale.CHINA);
        ctx.setDomain("api.test");
        ctx.setDomains(Collections.singletonMap(merchant().getCode(),
                Collections.singletonMap(DomainTypeEnum.GAME.getCode(), Collections.singleton("game.test/?token={0}"))));
        // Set before every test, because call() reads it back to send it as the Dubbo context
        // attachment.
        SportCommonContext.set(ctx);
    }

    @After
    public void clearContext() {
        // Cleared after each test, so the next one starts from its own context().
        SportCommonContext.clear();
    }

    /** Sends the action as a merchant does and reads the JSON reply. */
    private JSONObject call(ApiRequestEnum action, Object... fields) {
        // Agent and mode go in first, so a passed pair can override them, as the login test does
        // with mode "demo".
        Map<String, Object> params = new HashMap<>();
        params.put("agent", agent);
        params.put("mode", "live");
        // The fields must come in name/value pairs; an odd count fails at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            params.put((String) fields[i], fields[i + 1]);
        }
        Map<String, Object> request = new HashMap<>();
        request.put("action", action.getCode());
        request.put("merchant", merchant().getCode());
        // Only params is encrypted, with the merchant's key; action and merchant stay readable.
        request.put("params", CryptoTool.encryptDES3(JSON.toJSONString(params), merchant().getKey()));
        // over Dubbo, as the gateway calls it: its context travels as attachments
        RpcContext.getContext().setAttachment(DubboProviderFilter.CONTEXT_CLASS, SportContextParam.class.getName());
        // Set anew on every call, since Dubbo's consumer context carries attachments for the next
        // invocation only.
        RpcContext.getContext().setAttachment(DubboProviderFilter.CONTEXT, JSON.toJSONString(SportCommonContext.get()));
        // Over the "dubbo" protocol the request and the JSON reply cross the test port serialized,
        // as they would from the gateway.
        return JSON.parseObject(reference(IApiFacade.class, "dubbo").process(request));
    }

    private static String code(JSONObject reply) {
        // The result code of a reply, for example "SUCCESS" or "EXIST_USER".
        return reply.getString("codeEnum");
    }

    @Test
    public void registerLoginLogoutAndBalance() {
        JSONObject registered = call(ApiRequestEnum.REGISTER, "userName", player, "password", "secret1");
        assertEquals(registered.toString(), "SUCCESS", code(registered));
        assertEquals(player, registered.getJSONObject("result").getString("userName"));
        // The same name a second time.
        assertEquals("EXIST_USER", code(call(ApiRequestEnum.REGISTER, "userName", player, "password", "secret1")));
        // Here the name's first part is "zzz" rather than the merchant code.
        assertEquals("INVALID_USER_RULE", code(call(ApiRequestEnum.REGISTER, "userName", "zzz" + agent + "p1", "password", "x")));
        // No password, a required field with no default.
        assertEquals("INVALID_PARAM", code(call(ApiRequestEnum.REGISTER, "userName", player + "b")));

        JSONObject login = call(ApiRequestEnum.LOGIN, "userName", player, "password", "secret1");
        assertEquals(login.toString(), "SUCCESS", code(login));
        String url = login.getJSONObject("result").getString("url");
        assertTrue(url, url.startsWith("http://game.test/?token="));
        // "demo" overrides the default "live" while the merchant runs in LIVE mode.
        assertEquals("INVALID_MODE", code(call(ApiRequestEnum.LOGIN, "userName", player, "password", "secret1", "mode", "demo")));

        String token = login.getJSONObject("result").getString("token");
        // The login's token is cached; logging out must remove it, as checked two lines down.
        assertTrue(service(TokenCache.class).getCache(token) != null);
        assertEquals("SUCCESS", code(call(ApiRequestEnum.LOGOUT, "userName", player)));
        assertEquals(null, service(TokenCache.class).getCache(token));
        // An appended "9" makes a name no player has.
        assertEquals("EXIST_NOT_USER", code(call(ApiRequestEnum.LOGOUT, "userName", player + "9")));
        // a player of another merchant under the same agent code keeps its login
        SysUserExtendVo other = new SysUserExtendVo();
        other.setResult(new SysUserExtend());
        // Same agent and suffix as the player, but "000" in place of the merchant code.
        other.getResult().setUsername("000" + player.substring(3));
        other.getResult().setCode(agent);
        other.getResult().setUserType(UserTypeEnum.PLAYER.getCode());
        // A token of the form "<id>:t" cached for that player; the refused logout below must leave
        // it in place.
        String otherToken = service(ISysUserExtendService.class).insert(other).getResult().getId() + ":t";
        service(TokenCache.class).doCache(otherToken, "login");
        assertEquals("INVALID_USER_RULE", code(call(ApiRequestEnum.LOGOUT, "userName", other.getResult().getUsername())));
        assertEquals("login", service(TokenCache.class).getCache(otherToken));

        JSONObject balance = call(ApiRequestEnum.BALANCE, "userName", player);
        // A player just registered has a balance of "0".
        assertEquals("0", balance.getJSONObject("result").getString("money"));
    }

    @Test
    public void depositWithdrawAndCheck() {
        // Registration returns the new player's id, which the quota update needs.
        Integer id = call(ApiRequestEnum.REGISTER, "userName", player, "password", "secret1").getJSONObject("result").getInteger("userId");
        SysUserExtendVo quota = new SysUserExtendVo();  // the player's own daily withdrawal quota, as the back office sets it
        quota.setResult(new SysUserExtend());
        quota.getResult().setId(id);
        quota.getResult().setDefaultTotalQuota(1000d);
        quota.getResult().setQuotaRatio(1d);
        // Sets a daily quota of 1000 at ratio 1 before the withdrawal of 40 below.
        service(ISysUserExtendService.class).updateOnly(quota);
        // Transaction numbers start with the merchant code, and nanoTime keeps them unique; "QQ"
        // in front breaks that rule, giving INVALID_TRANS_RULE.
        String no = merchant().getCode() + System.nanoTime();
        JSONObject deposit = call(ApiRequestEnum.DEPOSIT, "userName", player, "money", "100.5", "transactionNo", no + "d");
        // The deposit of 100.5 is reported with two decimals, "100.50".
        assertEquals(deposit.toString(), "100.50", deposit.getJSONObject("result").getString("afterAmount"));
        assertEquals("TRANSACTION_EXIST", code(call(ApiRequestEnum.DEPOSIT, "userName", player, "money", "1", "transactionNo", no + "d")));
        assertEquals("INVALID_TRANS_RULE", code(call(ApiRequestEnum.DEPOSIT, "userName", player, "money", "1", "transactionNo", "QQ" + no)));

        JSONObject withdraw = call(ApiRequestEnum.WITHDRAW, "userName", player, "money", "40", "transactionNo", no + "w");
        // 100.50 - 40 = 60.50.
        assertEquals(withdraw.toString(), "60.50", withdraw.getJSONObject("result").getString("afterAmount"));

        JSONObject check = call(ApiRequestEnum.CHECK, "transactionNo", no + "w");
        // CHECK reports the withdrawal as a negative amount, -40.
        assertEquals(check.toString(), -40.0, check.getJSONObject("result").getDoubleValue("money"), 0.001);
    }

    @Test
    public void matchesOfADayAndRecordsInAWindow() {
        // A random day between 2090-01-01 and 2999 days later, away from real fixtures. The count
        // taken first covers matches an earlier run left on that day.
        Date day = DateTool.addDays(DateTool.parseDate("20900101", "yyyyMMdd"), RANDOM.nextInt(3000));
        int before = JSON.parseArray(call(ApiRequestEnum.MATCH, "date", DateTool.formatDate(day, "yyyyMMdd"))
                .getJSONObject("result").getString("matches")).size();
        for (int hour = 1; hour <= 2; hour++) {
            TyMatchesVo vo = new TyMatchesVo();
            vo.setResult(new TyMatches());
            vo.getResult().setType(30);
            // One and two hours into the day, so both fall on it.
            vo.getResult().setStartTime(new Date(day.getTime() + hour * 3_600_000L));
            vo.getResult().setHteam("home" + hour);
            service(ITyMatchesService.class).insert(vo);
        }
        JSONObject matches = call(ApiRequestEnum.MATCH, "date", DateTool.formatDate(day, "yyyyMMdd"));
        assertEquals(matches.toString(), before + 2, JSON.parseArray(matches.getJSONObject("result").getString("matches")).size());
        Date at = new Date(day.getTime() + 300_000L * RANDOM.nextInt(200));  // a 5-minute window only these bets use
        for (int i = 0; i < 2; i++) {
            BetTyNoclearingRecordVo bet = new BetTyNoclearingRecordVo();
            bet.setResult(new BetTyNoclearingRecord());
            // Same time, different last digit, so the two bill numbers differ.
            bet.getResult().setBillNo(merchant().getCode() + "BT" + at.getTime() + i);
            bet.getResult().setMerchantCode(merchant().getCode());
            bet.getResult().setType(30);
            bet.getResult().setIsMix("0");
            bet.getResult().setMode("live");
            bet.getResult().setValid(true);
            bet.getResult().setBetAmount(10d + i);
            // One second apart, so the two bets have a fixed order within the window.
            bet.getResult().setCreateDate(new Date(at.getTime() + i * 1000L));
            bet.getResult().setOperationTime(new Date(at.getTime() + i * 1000L));
            service(IBetTyNoclearingRecordService.class).insert(bet);
        }
        String from = DateTool.formatDate(at, "yyyy-MM-dd HH:mm:ss");
        String to = DateTool.formatDate(new Date(at.getTime() + 300_000L), "yyyy-MM-dd HH:mm:ss");
        // With page size 1, page 2 holds only the second bet (i = 1), as the asserts below check.
        JSONObject records = call(ApiRequestEnum.RECORD, "startDate", from, "endDate", to, "pageSize", "1", "page", "2");
        assertEquals(records.toString(), 2, records.getJSONObject("result").getIntValue("total"));
        assertEquals(2, records.getJSONObject("result").getIntValue("pages"));
        assertEquals(merchant().getCode() + "BT" + at.getTime() + 1, records.getJSONObject("result").getJSONArray("bets").getJSONObject(0).getString("billNo"));
        // Start after end.
        assertEquals("DATE_START_MORE_END", code(call(ApiRequestEnum.RECORD, "startDate", to, "endDate", from)));
        String hourBefore = DateTool.formatDate(new Date(at.getTime() - 3_600_000L), "yyyy-MM-dd HH:mm:ss");
        // A span of an hour and five minutes is refused, while the five-minute span above is
        // accepted.
        assertEquals("INVALID_DATE_RANGE", code(call(ApiRequestEnum.RECORD, "startDate", hourBefore, "endDate", to)));
    }

    @Test
    public void requestsThatFailBeforeTheAction() {
        Map<String, Object> request = new HashMap<>();
        // No merchant, and params encrypted under a key that is not the merchant's.
        request.put("action", "LOGIN");
        request.put("params", CryptoTool.encryptDES3("{}", "not the merchant key"));
        assertEquals("CRYPT_ERROR", code(JSON.parseObject(api.process(request))));
        // An empty request.
        assertEquals("INVALID_PARAM", code(JSON.parseObject(api.process(new HashMap<>()))));
        // The whole request encrypted with the merchant's key, naming "DANCE", an action the
        // catalog does not have.
        assertEquals("INVALID_ACTION", code(JSON.parseObject(api.process(
                CryptoTool.encryptDES3("{\"action\":\"DANCE\",\"merchant\":\"" + merchant().getCode() + "\"}", merchant().getKey())))));
    }
}
