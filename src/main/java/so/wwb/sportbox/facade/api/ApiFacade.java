/*
 * Handles encrypted partner API calls from decryption to a JSON reply. process decrypts the body
 * with the merchant's triple-DES key and parses it into a map. nextProcess checks the action,
 * validates and reshapes the parameters against cached per-action rules, confirms the merchant,
 * and resolves or creates the agent. switchFlow then fills a typed parameter object, applies
 * account, transaction-number, mode or time-range rules, and calls the user, bet-record or match
 * service. State shared between steps comes from the thread's SportCommonContext, the CacheBase
 * merchant cache keyed "ownerCode:code", and the DataContext data source, which several steps
 * switch. Failures become an ErrorEnvelope whose CodeEnum names the failing step.
 */
package so.wwb.sportbox.facade.api;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.sql.DataSource;

import org.mybatis.spring.MyBatisSystemException;
import org.soul.commons.bean.BeanTool;
import org.soul.commons.cache.CacheKey;
import org.soul.commons.cache.CacheTool;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.lang.DateTool;
import org.soul.commons.lang.reflect.MethodTool;
import org.soul.commons.lang.string.RandomStringTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.commons.security.CryptoTool;
import org.soul.data.support.DataContext;
import org.soul.model.gameapi.base.LogContext;
import org.soul.model.msg.notice.po.NoticeContactWay;
import org.soul.model.sys.po.SysParam;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import so.wwb.gamebox.common.security.AuthTool;
import so.wwb.sportbox.cache.TokenCache;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.exception.CryptException;
import so.wwb.sportbox.exception.EnvelopeException;
import so.wwb.sportbox.exception.FillException;
import so.wwb.sportbox.exception.ValidationException;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.SubSysCodeEnum;
import so.wwb.sportbox.model.common.CodeEnum;
import so.wwb.sportbox.model.enums.api.ApiRequestEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.sys.DomainTypeEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.api.LogPrefixContext;
import so.wwb.sportbox.model.manager.api.envelope.param.BalanceParam;
import so.wwb.sportbox.model.manager.api.envelope.param.CheckParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LoginParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LogoutParam;
import so.wwb.sportbox.model.manager.api.envelope.param.MatchParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RecordParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RegisterParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RequestEnvelope;
import so.wwb.sportbox.model.manager.api.envelope.param.TransactionParam;
import so.wwb.sportbox.model.manager.api.envelope.result.ErrorEnvelope;
import so.wwb.sportbox.model.manager.api.envelope.result.FetchRecord;
import so.wwb.sportbox.model.manager.api.envelope.result.Login;
import so.wwb.sportbox.model.manager.api.envelope.result.Matches;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.api.envelope.result.SuccessEnvelope;
import so.wwb.sportbox.model.manager.api.po.Api;
import so.wwb.sportbox.model.manager.api.po.ApiAction;
import so.wwb.sportbox.model.manager.api.po.ApiActionParam;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;
import so.wwb.sportbox.service.manager.match.TyMatchesService;
import so.wwb.sportbox.service.manager.user.SysUserExtendService;
import so.wwb.sportbox.service.merchant.bet.BetTyNoclearingRecordService;
import so.wwb.sportbox.validation.RequestParamValidator;

/**
 * api对接
 */
@Component("apiFacade")
public class ApiFacade implements IApiFacade {
    private final static Log LOG = LogFactory.getLog(ApiFacade.class) ;

    /**
     * Key of this API's entry in the cached API map; validationParams reads the time-range
     * extension from that entry.
     */
    private static final String SPORT_ID = "1" ;

    /**注单检索区间的配置项*/
    private static final String TIME_RANGE = "time-range" ;

    /**注单允许检索的最大时间,分钟*/
    private static int timeRange = 10 ;

    /**订单频率配置项*/
    private static final String ORDER_FREQUENCY = "order-frequency" ;
    /**转账频率配置项*/
    private static final String TRANSFER_FREQUENCY = "transfer-frequency" ;
    /**余额检测频率配置项*/
    private static final String BALANCE_FREQUENCY = "balance-frequency" ;
    private static int orderFrequency = 1000 ;
    private static int transferFrequency= 1000 ;
    private static int balanceFrequency = 1000 ;

    /**
     * Account names and transaction numbers both begin with a merchant code of this many
     * characters.
     */
    private static final int merchantLen= 3 ;
    /**
     * The agent code follows the merchant code, so validateAccountRule needs an account longer
     * than 3 + 4 = 7 characters.
     */
    private static final int agentLen = 4 ;
    @Autowired
    private SysUserExtendService sysUserExtendService ;
    /**
     * Queried directly for the agent lookup in validationAgent and the player lookup in LOGOUT.
     */
    @Autowired
    private SysUserExtendMapper userMapper;
    @Autowired
    private BetTyNoclearingRecordService betTyNoclearingRecordService ;
    @Autowired
    private TyMatchesService tyMatchesService ;
    /**
     * LOGOUT deletes the entry stored for the player's user id.
     */
    @Autowired
    private TokenCache tokenCache ;

    /**
     * Scheme put in front of a login URL in encryptResult when the chosen domain template does not
     * already start with it.
     */
    @Value("${protocol}")
    private String protocol ;

    /**
     * Entry point for a bare encrypted body. It decrypts and parses the body into the request map
     * and hands only a successfully parsed map to nextProcess. A decryption failure is answered
     * directly with CRYPT_ERROR and the exception message. Any other failure is answered with
     * PROCESS_ERROR.
     */
    @Override
    public String process(String params) {
        ErrorEnvelope envelope = new ErrorEnvelope() ;
        Map<String,Object> map = null ;
        try{
            String crypt = decode(params) ;
            map = JsonTool.fromJson(crypt, Map.class) ;
            // SUCCESS is set only after both decryption and parsing return, so an exception in
            // either leaves the envelope unsuccessful.
            envelope.setCodeEnum(CodeEnum.SUCCESS);
        }catch(CryptException e){
            envelope.setCodeEnum(CodeEnum.CRYPT_ERROR);
            envelope.setDescription(e.getMessage());
            LOG.error(e,"{0}", envelope.getCodeEnum()) ;
        }catch(Exception e){
            envelope.setCodeEnum(CodeEnum.PROCESS_ERROR);
            LOG.error(e,"{0}", envelope.getCodeEnum()) ;
        }
        if(envelope.isSuccess() && map != null){
            return this.nextProcess(map) ;
        }else{
            String rtn = JsonTool.toJson(envelope) ;
            LOG.info("回复:{0}", rtn);
            return rtn ;
        }
    }

    /**
     * Entry point for a wrapped request whose "params" entry holds the encrypted text. After the
     * presence check, the decrypted JSON replaces that entry in place. nextProcess therefore sees
     * the outer fields it reads, such as "action", together with the decrypted object under
     * "params". Validation, crypt and other failures each map to their own code in the returned
     * envelope.
     */
    @Override
    public String process(Map<String, Object> params) {
        ErrorEnvelope envelope = new ErrorEnvelope() ;
        try{
            this.initialCheck(params);
            String crypt = decode(params.get("params").toString()) ;
            Map map = JsonTool.fromJson(crypt, Map.class) ;
            // Putting the parsed map back under "params" lets a rule property name such as
            // "params.x" in putRequestParams read from the decrypted object.
            params.put("params",map) ;
            LOG.debug("{0}:解密后报文:{1}", LogPrefixContext.getTraceIdAndPrefix(),params) ;
            envelope.setCodeEnum(CodeEnum.SUCCESS);
            if(envelope.isSuccess()){
                return this.nextProcess(params) ;
            }

        }catch(ValidationException e){
            envelope.setCodeEnum(CodeEnum.INVALID_PARAM);
            envelope.setDescription(e.getMessage());
            LOG.warn("{0}:参数不合法:{1}",LogPrefixContext.getTraceIdAndPrefix(), envelope.getCodeEnum()) ;
        }catch(CryptException e){
            envelope.setCodeEnum(CodeEnum.CRYPT_ERROR);
            envelope.setDescription(e.getMessage());
            LOG.warn("{0}:加解密异常:{1}",LogPrefixContext.getTraceIdAndPrefix(), envelope.getCodeEnum()) ;
        }catch(Exception e){
            envelope.setCodeEnum(CodeEnum.PROCESS_ERROR);
            LOG.error(e,"{0}:处理异常,请联系厂商:{1}",LogPrefixContext.getTraceIdAndPrefix(), envelope.getCodeEnum()) ;
        }finally{
            // Clears the log prefix context on every exit path, including the early return through
            // nextProcess.
            LogPrefixContext.remove();
        }
        return JsonTool.toJson(envelope) ;
    }
    /**
     * Runs the checks in order: action, parameter rules, merchant and agent, then source. It then
     * dispatches through switchFlow. Each check records its code in envelope before throwing
     * ValidationException, so the catch only has to serialize envelope. A null response from
     * switchFlow, meaning an action with no case, gives SWITCH_FLOW_ERROR. Any other exception
     * gives NEXT_PROCESS_ERROR.
     */
    private String nextProcess(Map<String, Object> map){
        ErrorEnvelope envelope = new ErrorEnvelope() ;
        try{
            // A missing "action" key throws on toString and ends in the outer catch. A null enum
            // result is rejected by validationAction.
            ApiRequestEnum requestEnum = EnumTool.enumOf(ApiRequestEnum.class, map.get("action").toString());
            //参数校验
            try{
                this.validationAction(requestEnum,envelope);
                // After this call the map holds only the keys defined by the action's rules, with
                // gaps filled from property names or defaults. validationMerchant and switchFlow
                // therefore work on that reshaped map.
                this.validationParams(SportCommonContext.get().getPlatformCategory(),map,requestEnum.getCode(),envelope);//验证参数规则
                this.validationMerchant(map,envelope);//验证商户号
                this.sourceValidation(map) ;
            }catch(ValidationException e){
                return JsonTool.toJson(envelope) ;
            }
            //流程转换：调用不同的操作
            Response response = this.switchFlow(requestEnum,map,envelope) ;
            if(response != null) {
                String rtn = JsonTool.toJson(response);
                // Logs every reply at info level except successful results carrying FetchRecord or
                // Matches.
                if(!(response instanceof SuccessEnvelope) ||
                        (!(((SuccessEnvelope) response).getResult() instanceof FetchRecord) &&
                                !(((SuccessEnvelope) response).getResult() instanceof Matches))) {
                    LOG.info("{0}:回复:{1}", LogPrefixContext.getTraceIdAndPrefix(), rtn);
                }
                return rtn ;
            }else{
                envelope.setCodeEnum(CodeEnum.SWITCH_FLOW_ERROR);
                return JsonTool.toJson(envelope) ;
            }
        }catch(Exception e){
            LOG.error(e);
            envelope.setCodeEnum(CodeEnum.NEXT_PROCESS_ERROR);
            return JsonTool.toJson(envelope) ;
        }
    }
    /**
     * 解密
     */
    private String decode(String crypt){
        // Looks up the merchant for the current context in the CacheBase user cache and triple-DES
        // decrypts with that merchant's key. A null result from decryptDES3 is turned into a
        // CryptException.
        SportContextParam contextParam = SportCommonContext.get();
        // The key joins owner code and code with a colon; for example, owner "ab" and merchant
        // "m01" give "ab:m01". validationMerchant, validationAgent and encryptResult rebuild the
        // same key.
        String cacheKey = contextParam.getSiteUserOwnerCode() +
                ":" + contextParam.getSiteUserCode();
        SysUserExtend sysUser = CacheBase.getSysUser().get(cacheKey) ;
        String key = sysUser.getKey() ;
        String decrypt = CryptoTool.decryptDES3(crypt,key);
        if(decrypt == null ){
            throw new CryptException(",请检查KEY是否正确.") ;
        }
        return decrypt ;
    }
    /**
     * 初始化基本的检测
     */
    private void initialCheck(Map<String, Object> map)throws ValidationException {
        // Only the presence of the key is checked here, not its value.
        if(!map.containsKey("params")){
            throw new ValidationException(MessageFormat.format("NO {0} element", "params")) ;
        }
    }

    /**验证商户和代理*/
    private void validationMerchant(Map<String, Object> params,ErrorEnvelope envelope){
        // Runs only when the request carries "merchant". The cached merchant for this context must
        // exist, and its code must equal the sent one ignoring case, so "M01" matches a cached
        // "m01". Either failure sets EXIST_NOT_MERCHANT and throws with the sent code as the
        // message. validationAgent runs whether or not a merchant was sent.
        if(params.containsKey("merchant")){
            String cacheKey = SportCommonContext.get().getSiteUserOwnerCode() +
                    ":" + SportCommonContext.get().getSiteUserCode();
            SysUserExtend sysUser = CacheBase.getSysUser().get(cacheKey) ;
            // 商户号不存在
            if(sysUser == null){
                envelope.setCodeEnum(CodeEnum.EXIST_NOT_MERCHANT);
                throw new ValidationException(params.get("merchant").toString()) ;
            }
            //商户号和传输过来的不匹配.
            if(!sysUser.getCode().equalsIgnoreCase(params.get("merchant").toString())){
                envelope.setCodeEnum(CodeEnum.EXIST_NOT_MERCHANT);
                throw new ValidationException(params.get("merchant").toString()) ;
            }
        }
        validationAgent(params) ;
    }

    /**
     * When the request names an agent, finds it among the users owned by the merchant. If there is
     * none, it creates the agent as an AGENT sub-user. It then stores the agent's id, plus parent
     * id and username chains extended by the agent, in the SportCommonContext. The lookups run on
     * the data source resolved for site 0, and the source saved on entry is put back at the end.
     */
    private void validationAgent(Map<String, Object> params){
        String comma = "," ;
        DataSource oldDataSource = DataContext.getDataSource();
        DataSource dataSource = ResolverApiDataSource.resolverDataSourceBySiteId("", 0, null);
        DataContext.setDataSource(dataSource);
        if(params.containsKey("agent")){
            String agent = (String)params.get("agent") ;
            // Agent codes are lowercased before lookup and creation, so "AG01" and "ag01" name the
            // same agent.
            agent = agent.toLowerCase() ;
            String cacheKey = SportCommonContext.get().getSiteUserOwnerCode() +
                    ":" + SportCommonContext.get().getSiteUserCode();
            SysUserExtend sysUser = CacheBase.getSysUser().get(cacheKey) ;
            Criteria criteria = Criteria.add("ownerCode",Operator.EQ, sysUser.getCode())
                    .addAnd("code",Operator.EQ, agent) ;
            List<SysUserExtend> list = userMapper.search(criteria, new Order[0]) ;
            String username  ;
            Integer userOwnerId ;
            // Each chain starts with the merchant followed by its own ancestors; for example,
            // merchant id 5 with parentIds "2,1" gives "5,2,1". The agent is prepended below.
            String agentParentIds = sysUser.getId()+comma+sysUser.getParentIds() ;
            String agentParentUserNames = sysUser.getUsername()+comma+sysUser.getParentUserNames() ;

            //代理不存在
            if(list == null || list.size() == 0){
                username = agent ;
                SysUserExtend user = BeanTool.deepClone(sysUser) ;
                SysUserExtendVo vo = new SysUserExtendVo() ;
                user.setId(null);
                user.setOwnerCode(sysUser.getCode());
                user.setCode(agent);
                user.setUsername(username);
                user.setOwnerName(sysUser.getUsername());
                user.setKey("");
                user.setAuthenticationKey("");
                user.setUserType(UserTypeEnum.AGENT.getCode());
                user.setSiteId(sysUser.getSiteId());
                // The copy still holds the merchant's parentIds at this point, so the result
                // equals agentParentIds.
                user.setParentIds(sysUser.getId()+comma+user.getParentIds());
                user.setParentUserNames(sysUser.getUsername()+comma+user.getParentUserNames());
                user.setOwnerId(sysUser.getId());
                user.setSubsysCode(SubSysCodeEnum.AGENT.getCode());
                user.setNickname(user.getUsername());
                user.setRealName(user.getUsername());
                // The password is an MD5-based hash of a random 6-character string with the
                // username; the plain string is used nowhere else.
                user.setPassword(AuthTool.md5SysUserPassword(RandomStringTool.random(6),user.getUsername()));
                user.setLoginErrorTimes(0);
                user.setBirthday(new Date());
                user.setLastLoginIp(null);
                user.setLastLoginTime(new Date());
                user.setTotalOnlineTime(0L);
                NoticeContactWay noticeContactWay = new NoticeContactWay();
                noticeContactWay.setContactValue("mail.com") ;
                vo.setNoticeContactWay(noticeContactWay);
                vo.setResult(user);
                // The saved result supplies the generated id, which becomes the context's owner id
                // below.
                vo = sysUserExtendService.saveSysUser(vo);
                userOwnerId = vo.getResult().getId() ;

            }else{
                // When several users match, the first one returned is used.
                SysUserExtend sysUserExtend = list.get(0) ;
                userOwnerId = sysUserExtend.getId() ;
                username = sysUserExtend.getUsername() ;
            }

            /**放到Context中和登录一个逻辑*/
            SportContextParam sportContextParam = SportCommonContext.get();
            // Example: agent id 9 and agentParentIds "5,2,1" give parentIds "9,5,2,1". Usernames
            // follow the same order, starting with the agent's.
            String parentIds = userOwnerId + comma + agentParentIds;
            String parentUserNames = username + comma + agentParentUserNames;
            sportContextParam.setUserOwnerId(userOwnerId);
            sportContextParam.setParentIds(parentIds);
            sportContextParam.setParentUserNames(parentUserNames);
        }

        // Restores the data source saved on entry.
        DataContext.setDataSource(oldDataSource);
    }

    /**
     * 验证账号规则:mcode+acode+username
     * 验证前3位是否是商户号
     * 验证第4-7位是否是代理号
     */
    private void validateAccountRule(String account,String merchant,String agent){
        // Accounts must be merchant code, then agent code, then player name, so at least 8
        // characters long. For merchant "m01" and agent "ag01", "m01ag01bob" passes. "m01ag01" (7
        // characters) and "m02ag01bob" both fail with INVALID_USER_RULE. Both comparisons ignore
        // case.
        LOG.debug("{0}:验证帐号规则:{1},商户号:{2},代理号:{3},玩家账号:{4}",LogPrefixContext.getTraceIdAndPrefix() ,
                CodeEnum.INVALID_USER_RULE.getTrans(),merchant,agent,account);
        int len = merchantLen+agentLen ;
        // The length test comes first so that both substring calls below stay within the string.
        if(account == null || account.trim().length() ==0 || account.length() <= len){
            throw new EnvelopeException(new ErrorEnvelope(CodeEnum.INVALID_USER_RULE)) ;
        }
        //验证商户号
        String mcode = account.substring(0,merchantLen);
        String acode = account.substring(merchantLen,len);
        if(!mcode.equalsIgnoreCase(merchant) || !acode.equalsIgnoreCase(agent)){
            throw new EnvelopeException(new ErrorEnvelope(CodeEnum.INVALID_USER_RULE)) ;
        }
        return  ;
    }

    /**
     * 验证交易号规则
     * */
    private void validateTransNoRule(String transNo,String merchantCode){
        // Transaction numbers need the merchant code as a prefix plus at least one more character.
        // For "m01", "m01T123" passes, while "m01" and "x01T123" give INVALID_TRANS_RULE. The
        // prefix comparison ignores case.
        LOG.debug("{0}:验证交易号规则:{1},商户号:{2},交易号:{3}",LogPrefixContext.getTraceIdAndPrefix() ,
                CodeEnum.INVALID_TRANS_RULE.getTrans() ,merchantCode,transNo);
        int len = merchantLen ;
        if(transNo == null || transNo.trim().length() == 0 || transNo.length() <= len){
            throw new EnvelopeException(new ErrorEnvelope(CodeEnum.INVALID_TRANS_RULE)) ;
        }
        //验证商户号
        String mcode = transNo.substring(0,merchantLen) ;
        if(!mcode.equalsIgnoreCase(merchantCode)){
            throw new EnvelopeException(new ErrorEnvelope(CodeEnum.INVALID_TRANS_RULE)) ;
        }
        return ;
    }

    /**如果查询注单的范围超过允许的分钟数,则不允许*/
    private void validateTimeRange(RecordParam recordParam){
        // Rejects a start later than the end with DATE_START_MORE_END. It also rejects, with
        // INVALID_DATE_RANGE and the limit as its argument, a span that DateTool.minutesBetween
        // measures above timeRange. timeRange is 10 unless validationParams loaded another value,
        // so with 10 a span measured at 11 minutes fails.
        LOG.debug("{0}:验证注单范围:{1}-{2}",LogPrefixContext.getTraceIdAndPrefix() ,recordParam.getStartDate(),recordParam.getEndDate());
        if(recordParam.getStartDate().compareTo(recordParam.getEndDate()) > 0 ){
            throw new EnvelopeException(new ErrorEnvelope(CodeEnum.DATE_START_MORE_END)) ;
        }
        if(DateTool.minutesBetween(recordParam.getEndDate(),recordParam.getStartDate()) > timeRange){
            Object[] arguments = {String.valueOf(timeRange)} ;

            throw new EnvelopeException(new ErrorEnvelope(CodeEnum.INVALID_DATE_RANGE,arguments)) ;
        }
    }

    /**验证模式*/
    private void validateMode(RequestEnvelope requestEnvelope){
        // A site in MIX mode accepts any requested mode. Otherwise the requested mode must equal
        // the site's, else INVALID_MODE is thrown with "商户" and both modes as arguments. A request
        // mode that resolves to null never equals a non-MIX site mode.
        ModeEnum sysMode = SportCommonContext.get().getSiteMode();
        ModeEnum requestMode = EnumTool.enumOf(ModeEnum.class,requestEnvelope.getMode()) ;
        LOG.debug("{0}:商户模式:{1},请求的模式:{2}",LogPrefixContext.getTraceIdAndPrefix() ,sysMode,requestMode);
        //如果系统是混合模式 则 请求的任何模式都可以用
        if(sysMode == ModeEnum.MIX){
            return ;
        }
        //如果系统不是混合模式，则要求请求的模式必须一样
        if(sysMode != requestMode){
            Object[] arguments = {"商户",sysMode,requestMode} ;
            throw new EnvelopeException(new ErrorEnvelope(CodeEnum.INVALID_MODE,arguments)) ;
        }
    }
    /**
     * 校验合作方的来源，目前不做检查直接返回参数
     */
    private Map<String, Object> sourceValidation(Map<String,Object> params){
        return params ;
    }

    /**
     * Points DataContext at the site's data source and builds the action's parameter object from
     * the validated map. It applies the rules that fit the action, then calls the service. A rule
     * failure arrives as an EnvelopeException, and its ErrorEnvelope becomes the response. An
     * EnvelopeException without an envelope gives SWITCH_FLOW_ERROR. An action with no case leaves
     * the response null.
     */
    private Response switchFlow(ApiRequestEnum requestEnum,Map<String,Object> params,ErrorEnvelope envelope){
        Response response = null ;
       try{
           // Stays null for the site data source; only MATCH assigns a type name.
           String typeName = null ;
           DataSource dataSource = ResolverApiDataSource.resolverDataSourceBySiteId("",
                   SportCommonContext.get().getSiteId(),typeName);
           DataContext.setDataSource(dataSource);
           switch(requestEnum){
               case REGISTER: {    //注册
                   RegisterParam registerParam = new RegisterParam();
                   // Filling must come before the rule checks, which read the filled fields;
                   // fillParam0 also enforces the site mode.
                   this.fillParam0(params, registerParam, envelope);
                   //验证玩家账号的规则
                   this.validateAccountRule(registerParam.getUserName(), registerParam.getMerchant(), registerParam.getAgent());
                   response = register(registerParam);
               }
               break;
               //登录
               case LOGIN: {
                   LoginParam loginParam = new LoginParam();
                   this.fillParam0(params, loginParam, envelope);
                   this.validateAccountRule(loginParam.getUserName(), loginParam.getMerchant(), loginParam.getAgent());

                   //得到加密的报文
                   response = sysUserExtendService.login(loginParam);
                   // Only a successful Login result is rewritten, with its URL built around the
                   // encrypted token; error envelopes pass through unchanged.
                   response = this.encryptResult(response);
               }
               break;
               case LOGOUT: {
                   //注销
                   LogoutParam logoutParam = new LogoutParam();
                   this.fillParam0(params, logoutParam, envelope);
                   this.validateAccountRule(logoutParam.getUserName(), logoutParam.getMerchant(), logoutParam.getAgent());
                   // drops the player's API sessions (its login tokens); an unknown player is answered as such
                   List<SysUserExtend> players = userMapper.search(Criteria.add("username", Operator.EQ, logoutParam.getUserName())
                           .addAnd("code", Operator.EQ, logoutParam.getAgent()), new Order[0]);
                   // Players are matched by username and by a code equal to the agent. If several
                   // match, only the first one's token is deleted.
                   if (players.isEmpty()) {
                       response = new ErrorEnvelope(CodeEnum.EXIST_NOT_USER);
                       // Leaving the case block here skips the token deletion and the success
                       // response.
                       break;
                   }
                   tokenCache.deleteToken(players.get(0).getId());
                   response = new SuccessEnvelope();
               }
               break;
               case DEPOSIT: { //存款
                   TransactionParam depositParam = new TransactionParam();
                   this.fillParam0(params, depositParam, envelope);
                   this.validateAccountRule(depositParam.getUserName(), depositParam.getMerchant(), depositParam.getAgent());
                   //验证交易号的规则:商户前缀+交易单号
                   this.validateTransNoRule(depositParam.getTransactionNo(), depositParam.getMerchant());
                   response = deposit(depositParam);
               }
               break;
               case WITHDRAW: {   //取款
                   TransactionParam withdrawParam = new TransactionParam();
                   this.fillParam0(params, withdrawParam, envelope);
                   this.validateAccountRule(withdrawParam.getUserName(), withdrawParam.getMerchant(), withdrawParam.getAgent());
                   //验证交易号的规则:商户前缀+交易单号
                   this.validateTransNoRule(withdrawParam.getTransactionNo(), withdrawParam.getMerchant());
                   response = withdraw(withdrawParam);
               }
               break;
               case CHECK: {//查询交易号
                   CheckParam checkParam = new CheckParam();
                   this.fillParam0(params, checkParam, envelope);
                   //验证交易号的规则:商户前缀+交易单号
                   this.validateTransNoRule(checkParam.getTransactionNo(), checkParam.getMerchant());
                   checkParam.setSeqNum(-1L);
                   response = sysUserExtendService.checkTransfer(checkParam);
               }
               break;
               case BALANCE: {  //余额
                   BalanceParam balanceParam = new BalanceParam();
                   this.fillParam0(params, balanceParam, envelope);
                   this.validateAccountRule(balanceParam.getUserName(),
                           balanceParam.getMerchant(),
                           balanceParam.getAgent());
                   response = sysUserExtendService.getBalance(balanceParam);
               }
               break;
               case RECORD: { //注单
                   RecordParam recordParam = new RecordParam();
                   this.fillParam0(params, recordParam, envelope);
                   //如果查询注单的范围超过允许的分钟数,则不允许
                   this.validateTimeRange(recordParam);
                   response = betTyNoclearingRecordService.betRecord(recordParam);
               }
               break;
               case MATCH: {   //赛事
                   /**切换到赛事查询的数据源*/
                   typeName = "so.wwb.sportbox.iservice.manager" ;
                   // Passes a null site id with the type name, instead of the context's site id
                   // used by the other actions.
                   dataSource = ResolverApiDataSource.resolverDataSourceBySiteId("",
                           null,typeName);
                   DataContext.setDataSource(dataSource);
                   MatchParam matchParam = new MatchParam();
                   // MATCH uses fillParam without validateMode, so match queries are not checked
                   // against the site mode.
                   this.fillParam(params, matchParam, envelope);
                   response = tyMatchesService.getMatches(matchParam);
               }
               break;
               default:
                   break;
           }
           return response ;
       }catch(EnvelopeException e){
           if(e.getErrorEnvelope() != null){
               return e.getErrorEnvelope() ;
           }
           LOG.error(e,"{0}:转换流程期间出错.",LogPrefixContext.getTraceIdAndPrefix());
           return new ErrorEnvelope(CodeEnum.SWITCH_FLOW_ERROR) ;
       }
    }

    /**
     * Registers the player through the service. A MyBatis failure whose root cause message
     * contains "duplicate key" is reported as EXIST_USER. Any other failure from the service is
     * INSERT_ERROR. The outer catch turns a failure inside that handling into INNER_ERROR.
     */
    private Response register(RegisterParam registerParam){
        Response response = null ;
        ErrorEnvelope errorEnvelope = new ErrorEnvelope() ;
        try{
            try{
                LOG.debug("{0}:注册帐号.参数:{1}",LogPrefixContext.getTraceIdAndPrefix() ,JsonTool.toJson(registerParam));
                response = sysUserExtendService.register(registerParam) ;
            }catch(Exception e){

                if(e instanceof MyBatisSystemException && ((MyBatisSystemException) e).getRootCause() != null
                        && String.valueOf(((MyBatisSystemException) e).getRootCause().getMessage()).contains("duplicate key")){
                    errorEnvelope.setCodeEnum(CodeEnum.EXIST_USER);
                    LOG.error("{0}:新增用户异常:{1}", LogPrefixContext.getTraceIdAndPrefix(),((MyBatisSystemException) e).getRootCause().getMessage()) ;
                    response = errorEnvelope;
                }else {
                    errorEnvelope.setCodeEnum(CodeEnum.INSERT_ERROR);
                    LOG.error("{0}:新增用户异常:{1}", LogPrefixContext.getTraceIdAndPrefix(),e.toString()) ;
                    response = errorEnvelope;
                }
            }
        }catch(Exception e){
            errorEnvelope.setCodeEnum(CodeEnum.INNER_ERROR);
            LOG.error("{0}:玩家注册异常：用户名[{1}],异常信息{2}", LogPrefixContext.getTraceIdAndPrefix(),registerParam.getUserName(),e.getMessage()) ;
            response = errorEnvelope;
        }
        return response ;
    }

    /**
     * 存款<br/>
     * 交易表 会强制更新状态
     * */
    private Response deposit(TransactionParam depositParam){
        // Marks the transfer as TRANSFER_INTO and passes it to the shared transaction service. A
        // service EnvelopeException returns its own envelope. A root cause containing "duplicate
        // key" is reported as TRANSACTION_EXIST, and anything else as INNER_ERROR, logged with the
        // transaction number.
        depositParam.setTradeTypeEum(TradeTypeEnum.TRANSFER_INTO);  //交易类型：转入
        LOG.debug("{0}:玩家存款.参数{1}",LogPrefixContext.getTraceIdAndPrefix() , JsonTool.toJson(depositParam));
        try {
            return sysUserExtendService.transaction(depositParam);
        }catch(EnvelopeException e){
            return e.getErrorEnvelope() ;
        }catch(Exception e){
            ErrorEnvelope errorEnvelope = new ErrorEnvelope();
            if(e instanceof MyBatisSystemException && ((MyBatisSystemException) e).getRootCause() != null
                    && String.valueOf(((MyBatisSystemException) e).getRootCause().getMessage()).contains("duplicate key")){
                //可能是重复处理
                errorEnvelope.setCodeEnum(CodeEnum.TRANSACTION_EXIST);
                LOG.error("{0}:新增流水表异常:{1}", LogPrefixContext.getTraceIdAndPrefix(),((MyBatisSystemException) e).getRootCause().getMessage()) ;
            }else{
                errorEnvelope.setCodeEnum(CodeEnum.INNER_ERROR);
                LOG.error("{0}:玩家存款异常订单号-{1}，异常信息{2}", LogPrefixContext.getTraceIdAndPrefix(),
                        depositParam.getTransactionNo(), e.toString()) ;
            }
            return errorEnvelope ;
        }
    }

    /**
     * The amount reaches the transaction service as zero or negative, written back as text from a
     * double. For example, 50 becomes "-50.0", -50 stays "-50.0" and 0 becomes "0.0". Quota data
     * is attached before the call. Error mapping is the same as in deposit.
     */
    private Response withdraw(TransactionParam withdraw) {
        withdraw.setTradeTypeEum(TradeTypeEnum.TRANSFER_OUT);
        double v ;
        //目前如果金额是+，则自动转成负值
        if(withdraw.getMoney().doubleValue()>0) {
            v = withdraw.getMoney().doubleValue()*-1;
        } else {
            v = withdraw.getMoney().doubleValue();
        }
        withdraw.setMoney(v+"");
        LOG.debug("{0}:玩家取款.参数{1}",LogPrefixContext.getTraceIdAndPrefix() ,JsonTool.toJson(withdraw));
        try {
            // Attaches the quota cache and the quota switch setting to the parameter before the
            // service call.
            this.initQuotaParam(withdraw);
            return sysUserExtendService.transaction(withdraw);
        }catch(EnvelopeException e){
            return e.getErrorEnvelope() ;
        }catch(Exception e){
            ErrorEnvelope errorEnvelope = new ErrorEnvelope();
            if(e instanceof MyBatisSystemException && ((MyBatisSystemException) e).getRootCause() != null
                    && String.valueOf(((MyBatisSystemException) e).getRootCause().getMessage()).contains("duplicate key")){
                //可能是重复处理
                errorEnvelope.setCodeEnum(CodeEnum.TRANSACTION_EXIST);
                LOG.error("{0}:新增流水表异常:{1}", LogPrefixContext.getTraceIdAndPrefix(),((MyBatisSystemException) e).getRootCause().getMessage()) ;
            }else{
                errorEnvelope.setCodeEnum(CodeEnum.INNER_ERROR);
                LOG.error("{0}:玩家取款异常：订单号-{1}，异常信息{2}", LogPrefixContext.getTraceIdAndPrefix(),withdraw.getTransactionNo(),e.toString()) ;
            }
            return errorEnvelope ;
        }
    }

    /**初始化额度参数*/
    private void initQuotaParam(TransactionParam withdraw){
        // Reads the per-user API quota cache and the API transfer quota switch parameter on the
        // data source resolved for site 0, then puts back the source that was active on entry.
        DataSource oldDataSource = DataContext.getDataSource();
        DataSource dataSource = ResolverApiDataSource.resolverDataSourceBySiteId("", 0, null);
        DataContext.setDataSource(dataSource);
        Map<String, SysUserExtend> userApiQuota =
                CacheBase.getUserApiQuota();
        withdraw.setOwnerTotalQuotaCache(userApiQuota);
        SysParam sysParam = ParamTool.getSysParam(BossParamEnum.COMPANY_SETTING_API_TRANSFER_QUOTA_SWITCH) ;
        withdraw.setQuotaSwitch(sysParam);

        DataContext.setDataSource(oldDataSource);
    }

    /**对结果进行加密*/
    private Response encryptResult(Response response){
        // Rewrites only a successful Login result. It takes the GAME domain templates of the
        // response's agent, or the merchant's when the agent has none. It picks one at random and
        // fills argument {0} with the login token, triple-DES encrypted under the merchant key and
        // URL-encoded. Every other response passes through unchanged. With no GAME templates the
        // result is NO_GAME_DOMAIN.
        if(response != null && (response instanceof ErrorEnvelope)) {
            return response ;
        }
        if(response == null || !(response instanceof SuccessEnvelope) ||
                !(((SuccessEnvelope) response).getResult() instanceof Login)){
            return response ;
        }
        LOG.debug("{0}:merchant:{1}/{2}" ,LogPrefixContext.getTraceIdAndPrefix(),
                response.getAgent(),response.getMerchant());
        Map<String,Set<String>> urls = (Map<String,Set<String>>) SportCommonContext.get().getDomains().get(response.getAgent());
        LOG.debug("{0}:agent.urls:{1}",LogPrefixContext.getTraceIdAndPrefix(), urls);
        //如果代理下没有游戏域名，则找商户
        if(urls == null || urls.size() == 0 || !urls.containsKey(DomainTypeEnum.GAME.getCode())){
            urls = (Map<String,Set<String>>) SportCommonContext.get().getDomains().get(response.getMerchant());
        }
        LOG.debug("{0}:merchant.urls:{1}",LogPrefixContext.getTraceIdAndPrefix(), SportCommonContext.get().getDomains().get(response.getMerchant()));

        //如果没有域名，返回没有域名这个错误值
        if (urls == null || urls.size() == 0) {
            ErrorEnvelope envelop = new ErrorEnvelope();
            envelop.setCodeEnum(CodeEnum.NO_GAME_DOMAIN);
            return envelop;
        }

        //如果有域名
        Set<String> urlSet = urls.get(DomainTypeEnum.GAME.getCode()) ;
        if (urlSet == null || urlSet.size() == 0) {
            ErrorEnvelope envelop = new ErrorEnvelope();
            envelop.setCodeEnum(CodeEnum.NO_GAME_DOMAIN);
            return envelop;
        }

        String[] url = urlSet.toArray(new String[0]);
        // Each call picks one template uniformly at random from the set.
        Random random = new Random();
        SportContextParam contextParam = SportCommonContext.get();
        String cacheKey = contextParam.getSiteUserOwnerCode()+":"+contextParam.getSiteUserCode() ;
        SysUserExtend sysUser = CacheBase.getSysUser().get(cacheKey) ;
        String key = sysUser.getKey() ;

        //用商户的key加密得到密文
        Login login = (Login)((SuccessEnvelope) response).getResult() ;
        String token = CryptoTool.encryptDES3(login.getToken(), key) ;

        LOG.debug("加密前token:{0}.商户KEY:{1}.加密后token:{2}.商户号:{3}.模式{4}",
                "******",
                "******",
                token,
                sysUser.getCode(),
                sysUser.getMode());

        LOG.debug("{0}:api.token:{1}" ,LogPrefixContext.getTraceIdAndPrefix(), token);
        // If encoding throws, the error is logged and the encrypted token is used as it is.
        try {
            token = URLEncoder.encode(token,"UTF-8") ;
        }catch(Exception e){
            LOG.error(e);
        }
        // Example: template "host/login?t={0}" gives "host/login?t=" followed by the encoded
        // token. MessageFormat treats single quotes in a template as quoting marks.
        login.setUrl(MessageFormat.format(url[random.nextInt(url.length)], token));
        //没有协议前缀时补上
        if(!login.getUrl().startsWith(protocol)){
            login.setUrl(protocol+"://"+login.getUrl());
        }
        LOG.debug("{0}:api.login.URL:{1}" ,LogPrefixContext.getTraceIdAndPrefix(), login.getUrl());
        return response ;
    }

    private void validationAction(ApiRequestEnum apiRequestEnum,ErrorEnvelope envelope){
        // Records INVALID_ACTION before throwing, so nextProcess can reply with this envelope.
        if(apiRequestEnum == null) {
            envelope.setCodeEnum(CodeEnum.INVALID_ACTION);
            throw new ValidationException("事件不合法");
        }
    }

    /**
     * First refreshes timeRange from the API's time-range extension when it is all digits: "30"
     * sets 30, while "30m" keeps the current value. It then looks up the action's rules by
     * platform category and action code, fills gaps, drops unlisted keys and validates. On failure
     * it records INVALID_PARAM, with "参数params" in the message replaced by "事件参数", and rethrows.
     */
    private void validationParams(String platformCateory,Map<String,Object> params,String action,ErrorEnvelope envelope){//valid param
        Map<String,Api> apiMap = CacheTool.get(CacheKey.getCacheKey("API"));
        Api api = apiMap.get(SPORT_ID) ;
        if(api != null && api.getExtMap().containsKey(TIME_RANGE) &&
                api.getExtMap().get(TIME_RANGE).toString().matches("\\d+")){
            // timeRange is static, so this value also applies to record queries in later requests
            // until it is read again.
            timeRange = Integer.parseInt(api.getExtMap().get(TIME_RANGE).toString());
        }

        Map<String,Serializable> actions = CacheTool.get(CacheKey.getCacheKey("API_ACTION"));
        Map<String,Serializable> actionParams = CacheTool.get(CacheKey.getCacheKey("API_ACTION_PARAM"));
        Map<String,ApiAction> actionMap = (Map<String,ApiAction>)actions.get(platformCateory) ;
        ApiAction apiAction = actionMap.get(action) ;
        Map<String,ApiActionParam> actionParamMap =
                (Map<String,ApiActionParam>)actionParams.get(apiAction.getId().toString()) ;
        this.putRequestParams(actionParamMap,params);
        this.kickRedundantParams(actionParamMap,params);
        try{
            this.validate(actionParamMap,params);
        }catch(ValidationException e){
            envelope.setCodeEnum(CodeEnum.INVALID_PARAM);
            String msg = e.getMessage().replaceFirst("参数params", "事件参数") ;
            envelope.setDescription(msg);
            throw e ;
        }
    }
    /**补齐参数*/
    protected void putRequestParams(Map<String,ApiActionParam> requestFieldRules,Map<String,Object> params){
        // For each rule key whose value is null or blank, it first tries the rule's property name.
        // A dotted "a.b" reads property b of the object under key a, and a plain name reads that
        // key. Failing that, it uses the rule's default. The result is stored even when it is
        // still null. For example, rule "lang" with no value, no property name and default "zh"
        // sets lang to "zh".
        if (requestFieldRules == null) {
            return;
        }
        for (Map.Entry<String,ApiActionParam> entry : requestFieldRules.entrySet()) {
            ApiActionParam request = entry.getValue();
            String apiParam = entry.getKey() ;
            Object value = params.get(apiParam);
            // Non-string values are judged blank by their string form.
            if (value == null || StringTool.isBlank(value + "")) {
                String propertyName = request.getPropertyName();// 对应的Bean属性名称
                if (StringTool.isNotBlank(propertyName)) {
                    String[] split = propertyName.split("\\.");
                    // Only the first two segments are used, so "a.b.c" reads property b of the
                    // object under a.
                    if (split.length > 1) {
                        value = BeanTool.getProperty(params.get(split[0]), split[1]);
                    } else {
                        value = params.get(propertyName);
                    }
                }
                if (value == null || StringTool.isBlank(value + "")) {
                    // 默认值
                    value = request.getDefaultValue();
                }
                params.put(apiParam, value);
            }
        }
    }
    /**删除无用的参数*/
    protected  Map<String, Object> kickRedundantParams(Map<String, ApiActionParam> requestFieldRules, Map<String, Object> params) {
        // Removes every key in the disjunction of the request keys and the rule keys. A rule key
        // that is absent from params changes nothing when removed, so the effect is to drop each
        // key that has no rule. The log context read before removal is saved back afterwards, so
        // it outlasts the removal.
        String logContext = LogContext.getLogContext(params);
        Set<String> allParams = params.keySet();
        Set<String> apiParams = requestFieldRules.keySet();
        // 去除不需要的参数
        Collection<String> disjunction = CollectionTool.disjunction(allParams, apiParams);
        for (String param : disjunction) {
            params.remove(param);
        }
        LogContext.saveLogContext(params, logContext);
        return params;
    }
    /**参数验证*/
    protected void validate(Map<String,ApiActionParam> requestFieldRules, Map<String, Object> requestParams){
        // Checks the parameters against all rules of the action at once; validationParams catches
        // the ValidationException that results.
        RequestParamValidator.validate(requestFieldRules.values(), requestParams);
    }
    /**将params的值填充到envelope中：包含检查商户号的模式*/
    private void fillParam0(Map<String,Object> params,RequestEnvelope envelope,ErrorEnvelope errorEnvelope) {
        // Mode is checked after filling because validateMode reads the mode field taken from
        // params.
        this.fillParam(params,envelope,errorEnvelope);
        this.validateMode(envelope) ;
    }

    /**将params的值填充到envelope中*/
    private void fillParam(Map<String,Object> params,RequestEnvelope envelope,ErrorEnvelope errorEnvelope){
        // Maps each setter name, with "set" removed and lowercased, to its method name. It then
        // calls the matching setter for each non-null parameter whose lowercased key is in that
        // map, so "userName" or "USERNAME" both reach setUserName. Keys with no setter are
        // ignored. Any reflective failure is logged, recorded as FILL_ERROR and rethrown as
        // FillException.
        try{
            // Resolves the runtime class, so setters of the concrete parameter type are found.
            Class classz = Class.forName(envelope.getClass().getName()) ;
            Map<String,String> methodMap = new HashMap<String,String>() ;
            classMethods(classz,methodMap,"set") ;

            Iterator<Map.Entry<String,Object>> it = params.entrySet().iterator() ;
            while(it.hasNext()){
                Map.Entry<String,Object> entry = it.next() ;
                String key = entry.getKey() ;
                Object value = entry.getValue() ;
                if(methodMap.containsKey(key.toLowerCase()) && value != null) {
                    MethodTool.invokeExactMethod(envelope,methodMap.get(key.toLowerCase()),new Object[]{value});
                }
            }
        }catch(Exception e){
            LOG.error(e,"{0}:填充值出错", LogPrefixContext.getTraceIdAndPrefix());
            errorEnvelope.setCodeEnum(CodeEnum.FILL_ERROR) ;
            throw new FillException(e.getMessage()) ;
        }
    }

    /**取出类及父类的字段名*/
    private void classProperties(Class classz,List<String> properties){
        Field[] fields = classz.getDeclaredFields() ;
        for(Field field : fields){
            properties.add(field.getName())  ;
        }
        if(!classz.getSuperclass().getName().equals("java.lang.Object")){
            this.classProperties(classz.getSuperclass(),properties) ;
        }
    }
    /**取出方法名:去掉前缀并小写的名字 -> 方法名*/
    private void classMethods(Class classz,Map<String,String> methodMap,String namePrefix){
        // getMethods returns public methods, inherited ones included, so setters declared on a
        // RequestEnvelope superclass are mapped too. replaceFirst removes the leading prefix;
        // "set" contains no regex metacharacters.
        Method[] methods = classz.getMethods() ;
        for(Method method : methods){
            if(method.getName().startsWith(namePrefix)){
                methodMap.put(method.getName().replaceFirst(namePrefix,"").toLowerCase(),method.getName())  ;
            }
        }
    }

}
