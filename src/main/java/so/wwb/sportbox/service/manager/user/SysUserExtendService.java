/*
 * Manages back-office system users and the player accounts served by an envelope API. It covers
 * permission and status lookups, creating, updating, viewing and deleting users together with
 * their roles and email contact row, and the register, login, balance, transfer-check and
 * transaction calls. Mappers hold all persistent state, and SportCommonContext supplies the
 * current site, domain, owner and locale. Wallet rows share the user's id, so register must create
 * the wallet that getBalance and transaction later read by user id. validateMode signals a mode
 * mismatch by throwing EnvelopeException; login turns it into its prepared error envelope, while
 * getBalance and transaction let it propagate.
 */
package so.wwb.sportbox.service.manager.user;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.sql.DataSource;

import org.soul.commons.bean.Pair;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.enums.YesNot;
import org.soul.commons.lang.DateQuickPickerTool;
import org.soul.commons.lang.string.RandomStringTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.data.datasource.DatasourceTool;
import org.soul.data.mapper.msg.notice.NoticeContactWayMapper;
import org.soul.data.mapper.security.privilege.SysUserRoleMapper;
import org.soul.data.mapper.security.privilege.VSysUserResourceMapper;
import org.soul.data.support.DataContext;
import org.soul.model.msg.notice.po.NoticeContactWay;
import org.soul.model.passport.vo.PassportVo;
import org.soul.model.security.privilege.po.SysUser;
import org.soul.model.security.privilege.po.SysUserRole;
import org.soul.model.security.privilege.po.SysUserStatus;
import org.soul.model.security.privilege.po.VSysUserResource;
import org.soul.model.security.privilege.so.SysUserSo;
import org.soul.model.security.privilege.vo.SysUserStatusVo;
import org.soul.model.security.privilege.vo.SysUserVo;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.gamebox.common.security.AuthTool;
import so.wwb.sportbox.cache.TokenCache;
import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.data.game.VSysUserExtendWalletMapper;
import so.wwb.sportbox.data.manager.game.SysUserGameRelationMapper;
import so.wwb.sportbox.data.manager.game.VUserGameGroupRelationMapper;
import so.wwb.sportbox.data.manager.sys.VSysSiteManageMapper;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.data.merchant.auth.AuthTransactionMapper;
import so.wwb.sportbox.data.merchant.auth.UserWalletMapper;
import so.wwb.sportbox.exception.EnvelopeException;
import so.wwb.sportbox.iservice.manager.user.ISysUserExtendService;
import so.wwb.sportbox.model.SubSysCodeEnum;
import so.wwb.sportbox.model.TerminalEnum;
import so.wwb.sportbox.model.common.CodeEnum;
import so.wwb.sportbox.model.common.enums.TransactionStatusEnum;
import so.wwb.sportbox.model.common.notice.enums.ContactWayStatus;
import so.wwb.sportbox.model.common.notice.enums.ContactWayType;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.game.GameGroupStatusEnum;
import so.wwb.sportbox.model.enums.game.GameGroupTypeEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.game.vo.VSysUserExtendWalletVo;
import so.wwb.sportbox.model.listop.StatusEnum;
import so.wwb.sportbox.model.manager.api.envelope.param.BalanceParam;
import so.wwb.sportbox.model.manager.api.envelope.param.CheckParam;
import so.wwb.sportbox.model.manager.api.envelope.param.LoginParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RegisterParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RequestEnvelope;
import so.wwb.sportbox.model.manager.api.envelope.param.TransactionParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Balance;
import so.wwb.sportbox.model.manager.api.envelope.result.CheckTransaction;
import so.wwb.sportbox.model.manager.api.envelope.result.Deposit;
import so.wwb.sportbox.model.manager.api.envelope.result.ErrorEnvelope;
import so.wwb.sportbox.model.manager.api.envelope.result.Login;
import so.wwb.sportbox.model.manager.api.envelope.result.Register;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.api.envelope.result.SuccessEnvelope;
import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.game.po.VUserGameGroupRelation;
import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.so.SysUserExtendSo;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendListVo;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.po.UserWallet;

/**
 * 后台sysUserService实现
 */
public class SysUserExtendService extends
		BaseService<SysUserExtendMapper, SysUserExtendListVo, SysUserExtendVo, SysUserExtend, Integer> implements
		ISysUserExtendService {

	/**
	 * Shared generator used only by randomKey, which draws one index into KEY_CHARS per key
	 * character.
	 */
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	/**
	 * Alphabet of 26 upper-case letters and 10 digits, so each key character is drawn from 36
	 * choices.
	 */
	private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	private Log LOG = LogFactory.getLog(SysUserExtendService.class);

	@Autowired
	private VSysUserResourceMapper vSysUserResourceMapper;

	@Autowired
	private SysUserRoleMapper sysUserRoleMapper;

	@Autowired
	private VSysUserExtendWalletMapper vSysUserExtendWalletMapper;

	/**
	 * Holds login results keyed by the generated token string; getSuccessEnvelope deletes by user
	 * id, then stores and reads back by token.
	 */
	@Autowired
	private TokenCache tokenCache;

	@Autowired
	private AuthTransactionMapper authTransactionMapper;

	/**
	 * Wallet rows use the user's id as their id, set in register, so every wallet read here passes
	 * sysUserExtend.getId().
	 */
	@Autowired
	private UserWalletMapper userWalletMapper;

	@Autowired
	private NoticeContactWayMapper noticeContactWayMapper;

	@Autowired
	private VUserGameGroupRelationMapper vUserGameGroupRelationMapper;

	@Autowired
	private SysUserGameRelationMapper sysUserGameRelationMapper;

	@Autowired
	private VSysSiteManageMapper vSysSiteManageMapper;

	/**
	 * 根据subsysCode,username,siteId查询权限
	 * @param sysUserVo
	 * @return Set<String>
	 */
	@Override
	public Set<String> findPermissions(PassportVo sysUserVo) {
		// Subsystem code and username must be non-blank, but siteId is passed to the query
		// unchecked, so a null site id goes into the search map as is.
		if (StringTool.isBlank(sysUserVo.getSearch().getSubsysCode())) {
			throw new IllegalArgumentException("子系统编号不能为空！");
		}
		if (StringTool.isBlank(sysUserVo.getSearch().getUsername())) {
			throw new IllegalArgumentException("用户名不能为空！");
		}
		Map<String, Object> map = new HashMap<String, Object>(2);
		map.put("subsysCode", sysUserVo.getSearch().getSubsysCode());
		map.put("username", sysUserVo.getSearch().getUsername());
		map.put("siteId", sysUserVo.getSearch().getSiteId());
		// Only the "permission" column of the matching resource rows comes back; blank values are
		// removed in place and duplicates collapse when copied into the set.
		List<String> permissions = vSysUserResourceMapper.andSearchProperty(map, "permission");
		trimList(permissions);
		return new HashSet<String>(permissions);
	}

	/**
	 * 根据subsysCode,username
	 * @param sysUserVo
	 * @return Map<String, Pair<String, Boolean>>
	 */
	@Override
	public Map<String, Pair<String, Boolean>> findPermissionMapping(PassportVo sysUserVo) {
		if (StringTool.isBlank(sysUserVo.getSearch().getSubsysCode())) {
			throw new IllegalArgumentException("子系统编号不能为空！");
		}
		if (StringTool.isBlank(sysUserVo.getSearch().getUsername())) {
			throw new IllegalArgumentException("用户名不能为空！");
		}
		// Unlike findPermissions, this adds an enabled-status filter and does not restrict by
		// siteId.
		Map<String, Object> map = new HashMap<String, Object>(3);
		map.put("subsysCode", sysUserVo.getSearch().getSubsysCode());
		map.put("username", sysUserVo.getSearch().getUsername());
		map.put("status", YesNot.YES.getBool());
		List<VSysUserResource> resList = vSysUserResourceMapper.andSearch(map);
		Map<String, Pair<String, Boolean>> resultMap = new HashMap<String, Pair<String, Boolean>>(resList.size());
		for (VSysUserResource res : resList) {
			// Resources without a URL cannot be keys, so they are skipped; when two rows share a
			// URL the later row overwrites the earlier one.
			if (StringTool.isBlank(res.getResourceUrl())) {
				continue;
			}
			// Each URL maps to its permission string paired with the privilege flag of that row.
			resultMap.put(res.getResourceUrl(), new Pair(res.getPermission(), res.getPrivilege()));
		}
		return resultMap;
	}

	/**
	 * Removes blank entries in place through the iterator, which avoids
	 * ConcurrentModificationException; the caller's list is changed and must support remove.
	 */
	public static void trimList(List<String> list) {
		for (Iterator<String> iterator = list.iterator(); iterator.hasNext();) {
			String permission = iterator.next();
			if (StringTool.isBlank(permission)) {
				iterator.remove();
			}
		}
	}

	@Override
	public SysUserStatusVo getStatus(PassportVo passportVo) {
		SysUserStatus parentStatusEnum;
		// With an owner id above zero the owner's status is read; zero, negative or null owner ids
		// mean NORMAL without any query.
		Integer masterId = passportVo.getSearch().getOwnerId();
		// The current data source is saved so the finally block restores it even if the read
		// throws; otherwise later queries on this thread would keep hitting the base data source.
		DataSource currentDataSource = DataContext.getDataSource();
		if (masterId != null && masterId > 0) {
			DataContext.setDataSource(DatasourceTool.getBaseDatasource());
			try {
				SysUser parentUser = mapper.get(masterId);
				String parentStatus = parentUser.getStatus();
				// The owner's stored status code is turned into its enum; the result describes the
				// owner, not the searched user.
				parentStatusEnum = getSysUserStatus(parentStatus);
			} finally {
				DataContext.setDataSource(currentDataSource);
			}
		} else {
			parentStatusEnum = SysUserStatus.NORMAL;
		}
		return new SysUserStatusVo(parentStatusEnum);
	}

	private SysUserStatus getSysUserStatus(String parentStatus) {
		SysUserStatus parentStatusEnum;
		parentStatusEnum = SysUserStatus.enumOf(parentStatus);
		return parentStatusEnum;
	}

	/**
	 * Walks the rows returned by findOwner for the searched id in list order; the first row whose
	 * status is not NORMAL decides the result, so a disabled owner earlier in the list wins over a
	 * freeze on the user.
	 */
	private SysUserStatusVo getRecursiveUserStatus(PassportVo sysUserVo) {
		List<SysUserExtend> users = mapper.findOwner(sysUserVo.getSearch().getId());
		Date now = new Date();
		for (SysUser user : users) {
			if (!isNormal(user.getStatus())) {
				SysUserStatus status = getSysUserStatus(user.getStatus());
				return new SysUserStatusVo(status);
			}
			Date freezeEndTime = user.getFreezeEndTime();
			// The freeze only counts for the row whose id equals the searched id, and only while
			// the current time is before freezeEndTime; then LOCKED is returned with the freeze
			// text.
			if (user.getId().equals(sysUserVo.getSearch().getId()) //
					&& freezeEndTime != null //
					&& now.getTime() < freezeEndTime.getTime()) {
				return new SysUserStatusVo(SysUserStatus.LOCKED, user.getFreezeContent());
			}
		}
		return new SysUserStatusVo(SysUserStatus.NORMAL);
	}

	private boolean isNormal(String status) {
		// The constant is the receiver, so a null status gives false and is treated as not normal.
		if (SysUserStatus.NORMAL.getCode().equals(status)) {
			return true;
		}
		return false;
	}

	@Transactional
	@Override
	public int incLoginErrorTimes(SysUserExtendVo vo) {
		// The counter is increased by the mapper for the searched id; the returned int is whatever
		// the mapper reports.
		return mapper.incLoginErrorTimes(vo.getSearch().getId());
	}

	@Override
	public Map<String, SysUserExtend> load() {
		List<SysUserExtend> list = mapper.allSearch();
		// Users are keyed by their codeOwner property, so lookups by that value return the full
		// row.
		return CollectionTool.toEntityMap(list, "codeOwner", String.class);
	}

	@Override
	public List<SysUserExtend> listSysUserByUserTypeAndOwnerCode(SysUserExtendListVo sysUserExtendListVo) {
		// Both filters are equality tests combined with AND.
		Criteria criteria = Criteria.add("ownerCode", Operator.EQ, sysUserExtendListVo.getSearch().getOwnerCode())
				.addAnd("userType", Operator.EQ, sysUserExtendListVo.getSearch().getUserType());// 用户类型

		return mapper.search(criteria);
	}

	@Transactional
	@Override
	public SysUserExtendVo saveSysUser(SysUserExtendVo vo) {
		// The incoming result object is filled and inserted directly, so the caller's entity gains
		// create time, codes, hashed passwords and the generated id.
		SysUserExtend user = vo.getResult();
		user.setCreateTime(new Date());
		// A code is generated only when none is supplied; merchants and merchant sub-accounts get
		// 3 characters, all other types 4.
		if (user.getCode() == null) {
			user.setCode(getCode(user));
		}
		/*商户获取key值*/
		if (UserTypeEnum.MERCHANT.getCode().equals(user.getUserType())) {
			// Only MERCHANT users receive a 15-character key; merchant sub-accounts do not.
			user.setKey(getKey());
		}
		// Both hashes take the username as a second input, so the same password gives different
		// hashes for different usernames, and login must supply the same username to match.
		user.setPassword(AuthTool.md5SysUserPassword(user.getPassword(), user.getUsername()));
		user.setPermissionPwd(AuthTool.md5SysUserPermission(user.getPermissionPwd(), user.getUsername()));
		user.setMode(ModeEnum.LIVE.getCode());
		boolean isSuccess = mapper.insert(user);
		// On a failed insert the method returns with success false before any contact or role rows
		// are written.
		if (!isSuccess) {
			vo.setSuccess(false);
			return vo;
		}
		/*新增邮箱到通知表*/
		NoticeContactWay noticeContactWay = new NoticeContactWay();
		// The email comes from vo.getNoticeContactWay(), which must be set; the user id is read
		// after insert, so insert must have filled in the generated id.
		noticeContactWay.setContactValue(vo.getNoticeContactWay().getContactValue());
		noticeContactWay.setUserId(vo.getResult().getId());
		noticeContactWay.setContactType(ContactWayType.EMAIL.getCode());
		noticeContactWay.setStatus(ContactWayStatus.NORMAL.getCode());
		noticeContactWayMapper.insert(noticeContactWay);

		/*新增子账号时，需要处理用户所拥有的角色*/
		String userType = user.getUserType();
		// Only the four sub-account types get role rows; main accounts are saved without roles
		// even if role ids were passed.
		if (UserTypeEnum.BOSS_SUB.getCode().equals(userType) //
				|| UserTypeEnum.SHAREHOLDER_SUB.getCode().equals(userType) //
				|| UserTypeEnum.MERCHANT_SUB.getCode().equals(userType) //
				|| UserTypeEnum.AGENT_SUB.getCode().equals(userType)) {
			saveUserRoles(user.getId(), vo.getRoleIds());
		}
		vo.setResult(user);
		return vo;
	}

	/**
	 * 根据用户类型生成code
	 * 
	 * @param user
	 */
	private String getCode(SysUserExtend user) {
		String userType = user.getUserType();
		UserTypeEnum userTypeEnum = UserTypeEnum.enumOf(userType);
		String code = "";
		// Merchant and merchant sub-account codes are 3 characters, for example "K7Q"; every other
		// type, including an unknown one, gets 4.
		if (UserTypeEnum.MERCHANT.equals(userTypeEnum) || UserTypeEnum.MERCHANT_SUB.equals(userTypeEnum)) {
			code = getCode(3);
		} else {
			code = getCode(4);
		}
		return code;
	}

	/**
	 * 生成不重复的code 说明:大写字母数字随机字符串
	 * 
	 * @param length
	 */
	private String getCode(int length) {
		// Draws random codes until one is not found in the code column; the loop has no attempt
		// limit and ends only when the count is zero.
		String code = null;
		boolean flag = true;
		while (flag) {
			// 生成length位大写字母数字组合
			code = StringTool.upperCase(RandomStringTool.random(length, true, true));
			long count = mapper.count(Criteria.add("code", Operator.EQ, code));
			if (count == 0) {
				flag = false;
			}
		}
		return code;
	}
	
	/**
	 * 生成不重复的key 说明:大写字母数字随机字符串
	 */
	private String getKey() {
		// Same loop as getCode, but against the key column and using randomKey with the fixed
		// length 15.
		String key = null;
		boolean flag = true;
		while (flag) {
			// 生成15位大写字母数字组合
			key = randomKey(15);
			long count = mapper.count(Criteria.add("key", Operator.EQ, key));
			if (count == 0) {
				flag = false;
			}
		}
		return key;
	}

	/**
	 * 使用安全随机数生成大写字母数字组合
	 * 
	 * @param length
	 */
	private String randomKey(int length) {
		// Each position takes an index from 0 to 35; with length 15 there are 36^15 possible keys
		// before the uniqueness check.
		StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			builder.append(KEY_CHARS.charAt(SECURE_RANDOM.nextInt(KEY_CHARS.length())));
		}
		return builder.toString();
	}

	/**
	 * 根据code查询用户类型为22的用户
	 * 
	 * @param sysUserExtendListVo
	 * @return
	 */
	@Override
	public List<SysUserExtend> AngerCode(SysUserExtendListVo sysUserExtendListVo) {
		// Matches the given code together with the literal user type "22".
		Criteria criteria = Criteria.add("code", Operator.EQ, sysUserExtendListVo.getSearch().getCode())// 商户编号;代理编号
				.addAnd("userType", Operator.EQ, "22");// 用户类型

		return mapper.search(criteria);
	}

	/**
	 * 删除原有的用户角色信息
	 * 
	 * @param userId
	 *            用户id
	 * @param roles
	 *            角色ids
	 */
	private void deleteOldRoles(Integer userId, Integer[] roles) {
		// Removes the user's role rows whose role id is not in the given list, so roles listed are
		// kept; a null or empty list returns early and leaves every existing role in place.
		if (userId == null || roles == null || roles.length == 0) {
			LOG.info("删除用户角色用户id或者角色id为空！");
			return;
		}
		Criteria criteria = Criteria.add("userId", Operator.EQ, userId);
		criteria.addAnd("roleId", Operator.NOT_IN, roles);
		sysUserRoleMapper.batchDeleteCriteria(criteria);
	}

	/**
	 * 保存用户角色信息
	 * 
	 * @param userId
	 *            用户id
	 * @param roles
	 *            角色ids
	 */
	private void saveUserRoles(Integer userId, Integer[] roles) {
		// Returns without writing when the user id or role list is missing or empty.
		if (roles == null || roles.length == 0 || userId == null) {
			LOG.info("保存用户角色用户id或者角色id为空！");
			return;
		}
		List<SysUserRole> userRoles = new ArrayList<SysUserRole>(roles.length);
		List<Integer> roleIds = new ArrayList<Integer>();
		for (Integer role : roles) {
			// Duplicates are dropped in input order, so roles [3, 5, 3] produce two rows, for
			// roles 3 and 5.
			if (!roleIds.contains(role)) {//不保存重复的角色id
				SysUserRole userRole = new SysUserRole();
				userRole.setUserId(userId);
				userRole.setRoleId(role);
				roleIds.add(role);
				userRoles.add(userRole);
			}
		}
		// The batch insert runs only when at least one role row was built.
		if (CollectionTool.isNotEmpty(userRoles)) {
			mapper.batchInsertUserRole(userRoles);
		}
	}

	@Override
	@Transactional
	public Response register(RegisterParam registerParam) {

		// Inserts the player, then creates the wallet; both writes share one transaction, so a
		// failed wallet insert also rolls back the user.
		SysUserExtendVo vo = new SysUserExtendVo();
		SysUserExtend sysUserExtend = fillPresistent(registerParam);
		/*将玩家基础信息放入实体*/
		vo.setResult(sysUserExtend);
		UserWallet userWallet = new UserWallet();
		vo = insert(vo);
		// The wallet id is the new user id, which is how getBalance and transaction find it later.
		userWallet.setId(vo.getResult().getId());
		userWallet.setBalance(0.0d);
		userWallet.setTodayTotalBalance(0.0d);
		// Stamping today starts the daily withdrawal total that transaction resets when the date
		// changes.
		userWallet.setStatisticsDate(DateQuickPickerTool.getInstance().getToday());
		userWalletMapper.insert(userWallet);

		SuccessEnvelope envelope = new SuccessEnvelope();
		/*设置result*/
		Register register = new Register();
		// The reply carries only the new id and username.
		register.setUserId(vo.getResult().getId());
		register.setUserName(vo.getResult().getUsername());
		envelope.setResult(register);
		return envelope;
	}

	@Override
	public Response getBalance(BalanceParam param) {
		// The first user matching both username and agent code is used; validateMode may throw
		// EnvelopeException, which is not caught here.
		ErrorEnvelope errorEnvelope = new ErrorEnvelope();
		// 根据用户名和代理编号查询用户
		Criteria criteria = Criteria.add("username", Operator.EQ, param.getUserName()).addAnd("code",
				Operator.EQ, param.getAgent());// 平台编号/商户编号
		List<SysUserExtend> sysUserExtendList = mapper.search(criteria);
		if (sysUserExtendList != null && sysUserExtendList.size() != 0) {
			SysUserExtend sysUserExtend = sysUserExtendList.get(0);
			validateMode(param, sysUserExtend);
			UserWallet userWallet = userWalletMapper.get(sysUserExtend.getId());
			Balance balance = new Balance();
			balance.setUserName(sysUserExtend.getUsername());
			// Balances are printed without trailing zeros or exponent: 12.50 gives "12.5" and
			// 100.0 gives "100" instead of "1E+2".
			balance.setMoney(BigDecimal.valueOf(userWallet.getBalance().doubleValue()).stripTrailingZeros().toPlainString());
			SuccessEnvelope envelope = new SuccessEnvelope();
			envelope.setResult(balance);
			envelope.setCodeEnum(CodeEnum.SUCCESS);
			return envelope;
		} else {
			errorEnvelope.setCodeEnum(CodeEnum.EXIST_NOT_USER);
			return errorEnvelope;
		}

	}

	@Override
	public Response checkTransfer(CheckParam checkParam) {
		ErrorEnvelope errorEnvelope = new ErrorEnvelope();
		try {
			// A null lookup means no such transaction; any exception is logged and reported as
			// INNER_ERROR rather than thrown.
			CheckTransaction check = authTransactionMapper.checkTransaction(checkParam);
			if (check == null) {
				errorEnvelope.setCodeEnum(CodeEnum.TRANSACTION_NOT_EXIST);
				return errorEnvelope;
			}
			SuccessEnvelope envelope = new SuccessEnvelope();
			envelope.setResult(check);
			envelope.setCodeEnum(CodeEnum.SUCCESS);
			return envelope;
		} catch (Exception e) {
			errorEnvelope.setCodeEnum(CodeEnum.INNER_ERROR);
			LOG.error("检查交易异常.{0}",e.getMessage());
			return errorEnvelope;
		}
	}

	@Override
	public Response login(LoginParam loginParam) {
		ErrorEnvelope errorEnvelope = new ErrorEnvelope();
		try {
			// 根据用户名和代理编号查询用户，再校验密码
			Criteria criteria = Criteria.add("username", Operator.EQ, loginParam.getUserName()).addAnd(
					"code", Operator.EQ, loginParam.getAgent());// 平台编号/商户编号
			// Users are looked up by username and agent code; the password is checked only on the
			// first match.
			List<SysUserExtend> sysUserExtendList = mapper.search(criteria);
			if (sysUserExtendList != null && sysUserExtendList.size() > 0) {
				SysUserExtend sysUserExtend = sysUserExtendList.get(0);
				// The stored hash is compared with a fresh hash of the supplied password and
				// supplied username, so the username must be sent exactly as registered.
				if (!sysUserExtend.getPassword().equals(AuthTool.md5SysUserPassword(loginParam.getPassword(), loginParam.getUserName()))) {
					errorEnvelope.setCodeEnum(CodeEnum.INVALID_PASSWORD);
					return errorEnvelope;
				}
				// Disabled, locked, inactive and audit-failed accounts each get their own error
				// code; only the remaining statuses go on to the mode check and token creation.
				SysUserStatus sysUserStatus = EnumTool.enumOf(SysUserStatus.class, sysUserExtend.getStatus());
				// 账号被停用 状态为停用
				switch (sysUserStatus) {
					case DISABLED:
						errorEnvelope.setCodeEnum(CodeEnum.USER_STOP);
						return errorEnvelope;
					case LOCKED:
						errorEnvelope.setCodeEnum(CodeEnum.USER_FROZEN);
						return errorEnvelope;
					case INACTIVE:
						errorEnvelope.setCodeEnum(CodeEnum.USER_INACTIVE);
						return errorEnvelope;
					case AUDIT_FAIL:
						errorEnvelope.setCodeEnum(CodeEnum.USER_AUDIT_FAIL);
						return errorEnvelope;
					case NORMAL:
					default: {
						// A mode mismatch throws EnvelopeException here, which the first catch
						// below returns as its prepared INVALID_MODE envelope.
						validateMode(loginParam, sysUserExtend);
						Response envelope = getSuccessEnvelope(sysUserExtend, loginParam);
						return envelope;
					}
				}
			} else {
				errorEnvelope.setCodeEnum(CodeEnum.EXIST_NOT_USER);
			}
		} catch (EnvelopeException e) {
			// This catch must stay ahead of the generic one, so mode errors keep their own code
			// instead of becoming INNER_ERROR.
			return e.getErrorEnvelope();
		} catch (Exception e) {
			errorEnvelope.setCodeEnum(CodeEnum.INNER_ERROR);
			LOG.error("登陆异常.{0}",e.getMessage());
		}
		return errorEnvelope;
	}

	private Response getSuccessEnvelope(SysUserExtend sysUserExtend, LoginParam loginParam) {
		LOG.debug("api.token:{0}", sysUserExtend.getId());
		// Any token the cache holds for this user id is removed before a new one is issued.
		tokenCache.deleteToken(sysUserExtend.getId());
		// token创建
		String key = sysUserExtend.getId() + ":" + UUID.randomUUID().toString();
		key = key.replaceAll("-", "");
		Login login = new Login();
		login.setUserName(sysUserExtend.getUsername());
		login.setUserId(sysUserExtend.getId());
		login.setToken(key);
		login.setBankUrl(loginParam.getBankUrl());
		login.setLobbyUrl(loginParam.getLobbyUrl());
		LOG.debug("存储.api.token:{0},VALUE:{1}", sysUserExtend.getId(), login.getUserName());
		tokenCache.doCache(key, login);
		// The login is read back by its token; if nothing is stored the caller gets ERROR_SESSION
		// instead of a token that cannot be resolved.
		Object serializable = tokenCache.getCache(key);
		if (serializable == null) {
			LOG.debug("存储失败.api.token:{0}", sysUserExtend.getId());
			ErrorEnvelope envelope = new ErrorEnvelope();
			envelope.setCodeEnum(CodeEnum.ERROR_SESSION);
			return envelope;
		} else {
			LOG.debug("存储成功.api.token:{0}", sysUserExtend.getId());
			SuccessEnvelope envelope = new SuccessEnvelope();
			// The success envelope also reports the user's own code as agent and the owner code as
			// merchant.
			envelope.setAgent(sysUserExtend.getCode());
			envelope.setMerchant(sysUserExtend.getOwnerCode());
			envelope.setResult(login);
			return envelope;
		}
	}

	@Override
	@Transactional
	public Response transaction(TransactionParam transactionParam) {
		// Any merchant value the caller sent is replaced by the site user code from the context.
		transactionParam.setMerchant(SportCommonContext.get().getSiteUserCode());
		ErrorEnvelope errorEnvelope = new ErrorEnvelope();
		List<SysUserExtend> sysUserExtendList = mapper.search(Criteria.add("username", Operator.EQ, transactionParam
				.getUserName()).addAnd("code", Operator.EQ, transactionParam.getAgent()));// 用户名, 平台编号/商户编号
		if (sysUserExtendList == null || sysUserExtendList.size() == 0) {
			errorEnvelope.setCodeEnum(CodeEnum.EXIST_NOT_USER);
			return errorEnvelope;
		} else {
			SysUserExtend sysUserExtend = sysUserExtendList.get(0);
			// A mode mismatch throws EnvelopeException out of this transactional method before any
			// wallet change.
			validateMode(transactionParam, sysUserExtend);
			// This check uses StatusEnum rather than SysUserStatus; only STOP and FROZEN are
			// refused, and every other value continues.
			StatusEnum statusEnum = EnumTool.enumOf(StatusEnum.class, sysUserExtend.getStatus());
			LOG.debug("帐号状态:{0}", statusEnum);
			switch (statusEnum) {
				// 账号被停用 状态为停用
				case STOP:
					return new ErrorEnvelope(CodeEnum.USER_STOP);
				case FROZEN:
					// 账号被冻结
					return new ErrorEnvelope(CodeEnum.USER_FROZEN);
				case NORMAL:
				default: {
					// 修改钱包信息
					UserWallet userWallet = userWalletMapper.get(sysUserExtend.getId());
					// The wallet's balance field is set to the signed request amount and passed to
					// the mapper update; the absolute value is kept separately for the quota
					// check.
					userWallet.setBalance(transactionParam.getMoney());
					double money = Math.abs(transactionParam.getMoney().doubleValue());
					boolean update = false;
					// Only transfer-outs go through the daily quota; every other trade type goes
					// straight to updateByUserWallet.
					if (TradeTypeEnum.TRANSFER_OUT.getCode().equals(transactionParam.getTradeTypeEum().getCode())) {
						Date today = DateQuickPickerTool.getInstance().getToday();
						VSysUserExtendWalletVo queryVo = new VSysUserExtendWalletVo();
						queryVo.getSearch().setId(sysUserExtend.getId());
						// Today's transfer-in total, or null when todayIntoTotal finds nothing to
						// sum.
						Number sum = todayIntoTotal(queryVo);
						double defaultTotalQuota;
						double totalQuota;
						// The user's own default quota and ratio are used when the quota is
						// positive; otherwise both come from the owner entry in
						// ownerTotalQuotaCache, keyed by the owner id as a string.
						if (sysUserExtend.getDefaultTotalQuota() == null || sysUserExtend.getDefaultTotalQuota() <= 0) {
							// 取上级的默认总额度以及上级的系数计算出当前用户的总额度
							SysUserExtend parent = transactionParam.getOwnerTotalQuotaCache().get(sysUserExtend.getOwnerId() + "");
							defaultTotalQuota = parent.getDefaultTotalQuota();
							// The ratio is cut to an int, so 2.7 counts as 2; with transfer-ins of
							// 1000 and ratio 3, totalQuota is 3000.
							totalQuota = (sum == null ? 0.0 : sum.doubleValue()) * parent.getQuotaRatio().intValue();
							LOG.debug("当前用户:{0},未设置单独的转出限额,使用上级的默认限额:{1} 系数:{2}", sysUserExtend.getUsername(), parent.getDefaultTotalQuota(), parent.getQuotaRatio());
						} else {
							defaultTotalQuota = sysUserExtend.getDefaultTotalQuota();
							totalQuota = (sum == null ? 0 : sum.doubleValue()) * sysUserExtend.getQuotaRatio().intValue();
							LOG.debug("当前用户:{0},使用的默认限额:{1} 系数:{2}", sysUserExtend.getUsername(), sysUserExtend.getDefaultTotalQuota(), sysUserExtend.getQuotaRatio());
						}
						// 今日无转入时使用默认限额，否则取转入总额乘系数与默认限额中的较大者
						sysUserExtend.setDefaultTotalQuota(sum == null ? defaultTotalQuota : (totalQuota > defaultTotalQuota ? totalQuota : defaultTotalQuota));

						// 统计日期不是今天则清空之前的总额
						if (userWallet.getStatisticsDate() != null && userWallet.getStatisticsDate().getTime() == today.getTime()) {
							money += userWallet.getTodayTotalBalance();
						} else {
							userWallet.setTodayTotalBalance(0.0D);
						}
						// 如果当日取款金额大于限额且限额开关开启，提示异常
						if ((money > sysUserExtend.getDefaultTotalQuota()) && "true".equals(transactionParam.getQuotaSwitch().getParamValue())) {
							Object[] arguments = { sysUserExtend.getUsername() };
							return new ErrorEnvelope(CodeEnum.USER_QUOTA_FAIL, arguments);
						}

						// Today's date is written with the wallet so the next transfer-out on the
						// same day adds to the stored total.
						userWallet.setStatisticsDate(today);
						userWallet.setBalance(transactionParam.getMoney());
						LOG.debug("玩家：{0} 取款参数：{1}", sysUserExtend.getNickname(), JsonTool.toJson(userWallet));
						// The withdrawal update reports false when it did not apply, which is
						// answered as INSUFFICIENT_BALANCE.
						update = userWalletMapper.quotaWithdrawUserWallet(userWallet);
					} else {
						LOG.debug("玩家：{0} 存款参数：{1}", sysUserExtend.getNickname(), JsonTool.toJson(userWallet));
						update = userWalletMapper.updateByUserWallet(userWallet);
					}
					if (!update) {
						errorEnvelope.setCodeEnum(CodeEnum.INSUFFICIENT_BALANCE);
						return errorEnvelope;
					}
					// The wallet is re-read so the record and reply use the balance stored after
					// the update.
					userWallet = userWalletMapper.get(sysUserExtend.getId());
					AuthTransaction authTransaction = fillDeposit(transactionParam, sysUserExtend, userWallet);
					// 添加交易记录信息
					authTransactionMapper.insert(authTransaction);
					// 返回交易信息
					Deposit deposit = new Deposit();
					deposit.setUserName(authTransaction.getUserName());
					// The amount drops trailing zeros, while the after-balance is floored to two
					// places: 10.239 becomes "10.23" and -1.005 becomes "-1.01".
					deposit.setMoney(BigDecimal.valueOf(authTransaction.getAmount().doubleValue()).stripTrailingZeros().toPlainString());
					deposit.setAfterAmount(BigDecimal.valueOf(userWallet.getBalance().doubleValue()).setScale(2, BigDecimal.ROUND_FLOOR).toString());
					deposit.setTransactionNo(authTransaction.getTransactionNo());
					SuccessEnvelope envelope = new SuccessEnvelope();
					envelope.setResult(deposit);
					envelope.setCodeEnum(CodeEnum.SUCCESS);
					return envelope;
				}
			}
		}

	}

	/**
	 * 查询今日转入总额
	 * @param vo
	 * @return Number
	 */
	@Override
	public Number todayIntoTotal(VSysUserExtendWalletVo vo) {
		// Sums the user's transfer-in amounts dated from today's start up to, but not including,
		// tomorrow's start.
		Date today = DateQuickPickerTool.getInstance().getToday();
		Date tomorrow = DateQuickPickerTool.getInstance().getTomorrow();
		Criteria criteria = Criteria.add("tradeType", Operator.EQ, TradeTypeEnum.TRANSFER_INTO.getCode());// 交易类型:转入
		criteria.addAnd("userId", Operator.EQ, vo.getSearch().getId());// 当前用户
		criteria.addAnd("transactionDate", Operator.GE, today);// 交易时间不早于今日
		criteria.addAnd("transactionDate", Operator.LT, tomorrow);// 交易时间必须小于明日
		Number sum = authTransactionMapper.sum(criteria, "amount");
		return sum;
	}

	/**
	 * 初始化保存数据
	 * @param param
	 */
	private SysUserExtend fillPresistent(RegisterParam param) {
		// Builds an unsaved player from the request and the current context: NORMAL status, PLAYER
		// type, PCENTER subsystem, and a password hashed with the username.
		SysUserExtend result = new SysUserExtend();
		result.setNickname(param.getNickName());// 昵称
		result.setUsername(param.getUserName());// 玩家账号
		result.setPassword(AuthTool.md5SysUserPassword(param.getPassword(), param.getUserName()));
		result.setCreateTime(new Date());
		// The update time is the same Date object as the create time, so both carry the same
		// instant.
		result.setUpdateTime(result.getCreateTime());
		result.setCreateUser(SportCommonContext.get().getSiteUserId());// 创建人 系统代理
		result.setSiteId(SportCommonContext.get().getSiteId());// 网站id
		result.setCode(param.getAgent());// 平台编号/商户编号
		result.setStatus(SysUserStatus.NORMAL.getCode());// 账号状态
		result.setUserType(UserTypeEnum.PLAYER.getCode());// 用户类型
		result.setOwnerCode(param.getMerchant());// 所属用户交易平台编号/交易代理商编号
		result.setDefaultCurrency(param.getCurrency());// 货币
		result.setOwnerId(SportCommonContext.get().getUserOwnerId());// 拥有者 //系统代理
		result.setSubsysCode(SubSysCodeEnum.PCENTER.getCode());// 子系统编码
		result.setMode(param.getMode());// 模式
		result.setDefaultTimezone(SportCommonContext.get().getTimeZone().getDisplayName());// 默认时区
		result.setDefaultLocale(SportCommonContext.get().getLocale().toString());// 默认语言
		result.setRegisterSite(SportCommonContext.get().getDomain());// 注册域名
		result.setParentIds(SportCommonContext.get().getParentIds());// 所有上级id，以逗号隔开
		result.setParentUserNames(SportCommonContext.get().getParentUserNames());// 所有上级用户名，以逗号隔开
		return result;
	}

	/**
	 * Builds the record written after a successful wallet update; the status is always SUCCESS and
	 * the terminal always PC.
	 */
	private AuthTransaction fillDeposit(TransactionParam transactionParam, SysUserExtend sysUserExtend, UserWallet userWallet) {
		AuthTransaction authTransaction = new AuthTransaction();
		authTransaction.setUserId(sysUserExtend.getId());// 用户ID
		authTransaction.setTransactionNo(transactionParam.getTransactionNo());// 交易号
		authTransaction.setAmount(transactionParam.getMoney());// 金额
		authTransaction.setUserName(sysUserExtend.getUsername());// 用户名
		authTransaction.setTransactionDate(new Date());// 交易时间
		// The before-balance is worked back from the re-read balance: after 1200 with a 200
		// deposit gives 1000.
		authTransaction.setBeforeBalance(userWallet.getBalance() - transactionParam.getMoney());// 交易前余额
		authTransaction.setAfterBalance(userWallet.getBalance());// 交易后余额
		authTransaction.setTradeType(transactionParam.getTradeTypeEum().getCode());// 交易类型
		authTransaction.setStatus(TransactionStatusEnum.SUCCESS.getCode());// 状态：成功
		authTransaction.setTerminal(TerminalEnum.PC.getCode());// 来源 PC
		authTransaction.setMerchantCode(transactionParam.getMerchant());// 商户编号
		authTransaction.setMerchantId(SportCommonContext.get().getSiteId());// 商户ID
		authTransaction.setFromDomain(SportCommonContext.get().getDomain());// 来源网址
		authTransaction.setTradeDesc(transactionParam.getTradeTypeEum().getTrans());// 交易类型描述
		authTransaction.setAgentCode(transactionParam.getAgent());// 代理编号
		return authTransaction;
	}

	/**
	 * 在更新状态时更新修改者的updateUser和updateTime属性.
	 * 
	 * @param objectVo
	 *            用@code{GenericVo}封装的参数值对象.
	 * @return 用@code{GenericVo}封装的返回值对象.
	 */
	@Override
	public VSysUserExtendWalletVo updateStatusAndUpdateUser(VSysUserExtendWalletVo objectVo) {
		((SysUserExtendMapper) mapper).updateStatusAndUpdateUser(objectVo.getSearch());
		// The view row is re-read after the update so the caller gets the stored state rather than
		// the search object.
		objectVo.setResult(vSysUserExtendWalletMapper.get(objectVo.getSearch().getId()));
		return objectVo;
	}

	@Override
	public String getShareholderCodeByMerchantCode(String merchantCode) {
		return mapper.getShareholderCodeByMerchantCode(merchantCode);
	}

	@Override
	public long countUserName(String username) {
		return mapper.countUserName(username);
	}

	/**
	 * 判断当前环境与玩家所在环境
	 * @param requestEnvelope
	 * @param sysUserExtend
	 */
	private void validateMode(RequestEnvelope requestEnvelope, SysUserExtend sysUserExtend) {
		// Modes are compared ignoring case; on a mismatch the error gets a label, the player's
		// mode and the requested mode as message arguments.
		if (!requestEnvelope.getMode().equalsIgnoreCase(sysUserExtend.getMode())) {
			Object[] arguments = { "玩家", EnumTool.enumOf(ModeEnum.class, sysUserExtend.getMode()), EnumTool.enumOf(ModeEnum.class, requestEnvelope.getMode()) };
			throw new EnvelopeException(new ErrorEnvelope(CodeEnum.INVALID_MODE, arguments));
		}
	}

	@Override
	@Transactional
	public SysUserExtendVo deleteSysUser(SysUserExtendVo sysUserExtendVo) {
		// Role rows and the email contact row are removed before the user row, all in one
		// transaction; success reflects only the user delete.
		Integer userId = sysUserExtendVo.getSearch().getId();
		mapper.deleteSysUserRole(userId);
		// 删除用户在notice_contact_way中的邮箱
		Criteria criteria = Criteria.add("userId", Operator.EQ, userId).addAnd("contactType", Operator.EQ,
				ContactWayType.EMAIL.getCode());
		noticeContactWayMapper.batchDeleteCriteria(criteria);
		// 删除用户记录
		boolean success = mapper.delete(userId);
		sysUserExtendVo.setSuccess(success);
		return sysUserExtendVo;
	}

	/**
	 * 获取当前登录用户所属主账号的Id.
	 *
	 * @param nowUser 当前登录用户
	 * @return 主账号的Id
	 */
	private Integer getNowUserMainId(SysUserExtend nowUser) {
		// Sub-accounts act for their owner, so their owner id is returned; every other type
		// returns its own id.
		String nowUserType = nowUser.getUserType();
		Integer nowUserMainId;
		if (StringTool.equals(nowUserType, UserTypeEnum.BOSS_SUB.getCode()) //老板子账号
				|| StringTool.equals(nowUserType, UserTypeEnum.SHAREHOLDER_SUB.getCode()) //股东子账号
				|| StringTool.equals(nowUserType, UserTypeEnum.MERCHANT_SUB.getCode()) //商户子账号
				|| StringTool.equals(nowUserType, UserTypeEnum.AGENT_SUB.getCode())) { //代理子账号
			// 子账号
			nowUserMainId = nowUser.getOwnerId();
		} else {
			// 主号
			nowUserMainId = nowUser.getId();
		}

		return nowUserMainId;
	}

	@Override
	public SysUserExtendVo getSysUserExtend(SysUserExtendVo sysUserExtendVo, SysUserExtend nowUser) {
		Integer nowUserMainId = getNowUserMainId(nowUser);
		// The lookup is scoped by the caller's main account and type; a null result means not
		// found or not visible, reported as success false.
		SysUserExtend sysUserExtend = mapper.searchUser(sysUserExtendVo.getSearch().getId(), //
				nowUserMainId, nowUser.getUserType());
		if (sysUserExtend == null) {
			sysUserExtendVo.setSuccess(false);
			return sysUserExtendVo;
		}
		sysUserExtendVo.setResult(sysUserExtend);
		return sysUserExtendVo;
	}

	@Override
	public SysUserExtendVo updateSysUserExtend(SysUserExtendVo sysUserExtendVo, //
			SysUserExtend sysUserExtend, boolean isThaw) {
		// The scope comes from the acting user; the isThaw flag is passed to the mapper unchanged.
		Integer nowUserMainId = getNowUserMainId(sysUserExtend);

		boolean isSuccess = mapper.updateSysUserExtend(sysUserExtendVo.getResult(), //
				nowUserMainId, sysUserExtend.getUserType(), isThaw);
		sysUserExtendVo.setSuccess(isSuccess);
		return sysUserExtendVo;
	}

	@Override
	public SysUserExtendVo viewSysUser(SysUserExtendVo sysUserExtendVo, SysUserExtend nowUser) {
		Integer nowUserMainId = getNowUserMainId(nowUser);
		// Same scoped lookup as getSysUserExtend; nothing else is loaded when it finds no row.
		SysUserExtend sysUserExtend = mapper.searchUser(sysUserExtendVo.getSearch().getId(), //
				nowUserMainId, nowUser.getUserType());
		if (sysUserExtend == null) {
			sysUserExtendVo.setSuccess(false);
			return sysUserExtendVo;
		}
		//获取邮箱
		getNoticeContactWay(sysUserExtendVo);
		// The merchant branch is chosen by the user type in the search object, not by the type of
		// the loaded row.
		if (UserTypeEnum.MERCHANT.getCode().equals(sysUserExtendVo.getSearch().getUserType())//商户
				|| UserTypeEnum.MERCHANT_SUB.getCode().equals(sysUserExtendVo.getSearch().getUserType())) {//商户子账号
			//用户分组数据
			accountListGameGroup(sysUserExtendVo);
			//获取用户游戏分组关系表
			Criteria criteria1 = Criteria.add("sysUserId", Operator.EQ, sysUserExtendVo.getSearch().getId());
			List<SysUserGameRelation> sysUserGameRelationList = sysUserGameRelationMapper.search(criteria1);
			/*老板查询时，补充结果用户的分组关系中缺少的分组类型*/
			if (sysUserExtendVo.isBossSearchAgent() && //
					(sysUserGameRelationList == null || sysUserGameRelationList.size() < 2)) {
				Criteria criteria2 = Criteria.add("sysUserId", //
						Operator.EQ, sysUserExtendVo.getResult().getId());
				List<SysUserGameRelation> sysUserGameRelationList2 = sysUserGameRelationMapper.search(criteria2);
				for (SysUserGameRelation sysUserGameRelation2 : sysUserGameRelationList2) {
					boolean flag = true;
					for (SysUserGameRelation sysUserGameRelation : sysUserGameRelationList) {
						// A relation is added only if no existing entry has the same group type;
						// with [A] and [A, B] only B is added.
						if (StringTool.equals(sysUserGameRelation2.getGroupType(), //
								sysUserGameRelation.getGroupType())) {
							flag = false;
						}
					}
					if (flag) {
						sysUserGameRelationList.add(sysUserGameRelation2);
					}
				}
			}

			sysUserExtendVo.setSysUserGameRelations(sysUserGameRelationList);
		}

		//判断当前账号状态
		if (sysUserExtend != null) {
			Date freezeEndTime = sysUserExtend.getFreezeEndTime();
			if (freezeEndTime != null && freezeEndTime.getTime() > System.currentTimeMillis()) {
				sysUserExtend.setStatus(SysUserStatus.LOCKED.getCode());
			}
		}
		sysUserExtendVo.setResult(sysUserExtend);
		return sysUserExtendVo;
	}

	@Override
	public SysUserExtendVo editAccount(SysUserExtendVo sysUserExtendVo, SysUserExtend nowUser) {
		Integer nowUserMainId = getNowUserMainId(nowUser);
		// Loads the record with the same scope check as viewSysUser, then adds only the email,
		// without game groups or the freeze override.
		SysUserExtend sysUserExtend = mapper.searchUser(sysUserExtendVo.getSearch().getId(), //
				nowUserMainId, nowUser.getUserType());
		if (sysUserExtend == null) {
			sysUserExtendVo.setSuccess(false);
			return sysUserExtendVo;
		}
		//获取邮箱
		getNoticeContactWay(sysUserExtendVo);

		sysUserExtendVo.setResult(sysUserExtend);
		return sysUserExtendVo;
	}

	@Transactional
	@Override
	public SysUserExtendVo updateSysUser(SysUserExtendVo vo, SysUserExtend nowUser) {
		SysUserExtend user = vo.getResult();
		// The update time is set on the caller's result object before the scoped update, which
		// always passes false for isThaw.
		user.setUpdateTime(new Date());

		Integer nowUserMainId = getNowUserMainId(nowUser);
		boolean isSuccess = mapper.updateSysUserExtend(vo.getResult(), //
				nowUserMainId, nowUser.getUserType(), false);

		if (!isSuccess) {
			vo.setSuccess(false);
			return vo;
		}
		// The user is re-read so the role handling uses the stored user type rather than whatever
		// the request carried.
		user = mapper.get(user.getId());
		/*编辑子账号时，需要处理用户所拥有的角色*/
		String userType = user.getUserType();
		if (UserTypeEnum.BOSS_SUB.getCode().equals(userType) //
				|| UserTypeEnum.SHAREHOLDER_SUB.getCode().equals(userType) //
				|| UserTypeEnum.MERCHANT_SUB.getCode().equals(userType) //
				|| UserTypeEnum.AGENT_SUB.getCode().equals(userType)) {
			// Old roles not in the new list are removed first, then the list is inserted; an empty
			// or null list skips both steps and keeps the old roles.
			deleteOldRoles(user.getId(), vo.getRoleIds());
			saveUserRoles(user.getId(), vo.getRoleIds());
		}
		Criteria criteria = Criteria.add("userId", Operator.EQ, vo.getResult().getId())
				.addAnd("contactType", Operator.EQ, ContactWayType.EMAIL.getCode());
		List<NoticeContactWay> noticeContactWays = noticeContactWayMapper.search(criteria);
		// Only an existing email row is updated, and only its contactValue column; if no row
		// exists none is created.
		if (noticeContactWays != null && noticeContactWays.size() > 0) {
			NoticeContactWay noticeContactWay = noticeContactWays.get(0);
			noticeContactWay.setContactValue(vo.getNoticeContactWay().getContactValue());
			noticeContactWayMapper.updateOnly(noticeContactWay,"contactValue");
		}
		return vo;
	}

	/**
	 * 根据userId查询邮箱
	 */
	private void getNoticeContactWay(SysUserExtendVo sysUserExtendVo) {
		// Loads the first email contact row for the searched user, or an empty NoticeContactWay,
		// so callers never get null.
		Criteria criteria = Criteria.add("userId", Operator.EQ, sysUserExtendVo.getSearch().getId())//
				.addAnd("contactType", Operator.EQ, ContactWayType.EMAIL.getCode());
		List<NoticeContactWay> noticeContactWays = noticeContactWayMapper.search(criteria);
		if (noticeContactWays != null && noticeContactWays.size() > 0) {
			sysUserExtendVo.setNoticeContactWay(noticeContactWays.get(0));
		} else {
			sysUserExtendVo.setNoticeContactWay(new NoticeContactWay());
		}
	}

	/**
	 * 用户游戏组id
	 */
	private void accountListGameGroup(SysUserExtendVo objectVo) {
		Criteria criteria;
		GameGroup gameGroups = new GameGroup();
		gameGroups.setCreateUserId(objectVo.getLoginUserId());
		objectVo.getSearch().getOwnerId();
		//boss查询条件
		if (objectVo.isBossSearchAgent()) {
			criteria = Criteria.add("status", Operator.EQ, GameGroupStatusEnum.ENABLE.getCode());
		} else {
			criteria = Criteria.or(new Criteria[] //
			{Criteria.add("ownerId", Operator.EQ, objectVo.getSearch().getOwnerId()),
					Criteria.add("createUserId", Operator.EQ, objectVo.getSearch().getOwnerId())})
					.addAnd("status", Operator.EQ, GameGroupStatusEnum.ENABLE.getCode());

		}
		List<VUserGameGroupRelation> gameGroupListVo = vUserGameGroupRelationMapper.search(criteria);
		List<GameGroup> gameGroupQuotaList = new ArrayList<>(0);//频道组
		List<GameGroup> gameGroupOpenList = new ArrayList<>(0);//无频道组
		for (VUserGameGroupRelation vUserGameGroupRelation : gameGroupListVo) {
			GameGroup gameGroup = new GameGroup();
			gameGroup.setOwnerId(vUserGameGroupRelation.getOwnerId());
			gameGroup.setName(vUserGameGroupRelation.getName());
			gameGroup.setId(vUserGameGroupRelation.getId());
			gameGroup.setGroupType(vUserGameGroupRelation.getGroupType());
			// Groups are split by type into quota and open lists; rows of any other type are left
			// out of both.
			if (GameGroupTypeEnum.QUOTA_GROUP.getCode().equals(gameGroup.getGroupType())) {//频道组
				gameGroupQuotaList.add(gameGroup);
			}
			if (GameGroupTypeEnum.OPEN_GROUP.getCode().equals(gameGroup.getGroupType())) {//无频道组
				gameGroupOpenList.add(gameGroup);
			}
		}
		objectVo.setGameGroupQuotaList(gameGroupQuotaList);
		objectVo.setGameGroupOpenList(gameGroupOpenList);
	}

	/**
	 * 根据subsysCode,siteId,username读取sysUserExtend.
	 * @param user
	 * @return SysUserExtend
	 */
	@Override
	public SysUser findByUsername(SysUserVo user) {
		// Only the username is required; siteId and subsystem code are used as given, even when
		// null.
		if (StringTool.isBlank(user.getSearch().getUsername())) {
			throw new IllegalArgumentException("用户名不能为空！");
		}
		Criteria criteria = Criteria.add("username", Operator.EQ, user.getSearch().getUsername()) //
				.addAnd("siteId", Operator.EQ, user.getSearch().getSiteId());
		// A merchant-subsystem lookup also matches agent-subsystem users through an OR group of
		// the two codes.
		if (SubSysCodeEnum.MERCHANT.getCode().equalsIgnoreCase(user.getSearch().getSubsysCode())) {
			criteria.addOr(new Criteria[] { //
					Criteria.add("subsysCode", Operator.EQ, user.getSearch().getSubsysCode()), //
							Criteria.add("subsysCode", Operator.EQ, SubSysCodeEnum.AGENT.getCode()) });
		} else {
			criteria.addAnd("subsysCode", Operator.EQ, user.getSearch().getSubsysCode());
		}
		List<SysUserExtend> results = mapper.search(criteria, null);
		// No match gives null; with several matches the first row of the unsorted search is
		// returned.
		if (results.isEmpty()) {
			return null;
		}
		return results.get(0);
	}

	@Override
	public String getSiteIdByCode(String code) {
		return ((SysUserExtendMapper) mapper).getSiteIdByCode(code);
	}

	@Override
	public int isShareholderUsers(SysUserExtendListVo sysUserExtendListVo) {
		return ((SysUserExtendMapper) mapper).isShareholderUsers(sysUserExtendListVo);
	}

	/**
	 * 获取所有所属人用户状态
	 * @param typeEnum
	 * @param ownerId
	 * @return
	 */
	public Map getOwnerStatus(UserTypeEnum typeEnum, Integer ownerId) {
		// Climbs the owner chain and puts isNormal as true exactly when a DISABLED ancestor is
		// found, along with its type label and status; otherwise isNormal is false, or the map is
		// empty for other types.
		Map<String, Object> map = new HashMap<>();
		switch (typeEnum) {
			case AGENT_SUB:
				// For an agent sub-account the owner is checked as an agent; if it is not
				// disabled, the climb continues from that agent's owner.
				SysUser parentUser = mapper.get(ownerId);
				if (Objects.equals(parentUser.getStatus(), SysUserStatus.DISABLED.getCode())) {
					map.put("isNormal", true);
					map.put("userType", UserTypeEnum.AGENT.getTrans());
					map.put("status", parentUser.getStatus());
					return map;
				}
				return getOwnerStatus(UserTypeEnum.AGENT, parentUser.getOwnerId());
			case AGENT:
				break;
			case MERCHANT_SUB:
				// A merchant sub-account starts one level lower, treating its owner id as the next
				// user to load after the agent level.
				return getOwnerStatus(UserTypeEnum.AGENT, ownerId);
			case MERCHANT:
				// The merchant level is the top: its owner is loaded once and the map always
				// returns, with isNormal true or false.
				SysUser parentUsers = mapper.get(ownerId);
				if (Objects.equals(parentUsers.getStatus(), SysUserStatus.DISABLED.getCode())) {
					map.put("isNormal", true);
					map.put("userType", UserTypeEnum.SHAREHOLDER.getTrans());
					map.put("status", parentUsers.getStatus());
				} else {
					map.put("isNormal", false);
				}
				return map;
			default:
				return map;
		}
		// Reached from the AGENT case: the user with this owner id is loaded and, if not disabled,
		// the climb moves to its owner at the merchant level.
		SysUser parentUsers = mapper.get(ownerId);
		if (!Objects.equals(parentUsers.getStatus(), SysUserStatus.DISABLED.getCode())) {
			return getOwnerStatus(UserTypeEnum.MERCHANT, parentUsers.getOwnerId());
		}
		map.put("isNormal", true);
		map.put("userType", UserTypeEnum.MERCHANT.getTrans());
		map.put("status", parentUsers.getStatus());
		return map;
	}

	@Override
	public List<SysUserExtendVo> searchUsersAndSiteByKickout(Integer userId, boolean relationSearch) {

		//获取用户
		SysUserExtend sysUserExtend = ((SysUserExtendMapper) mapper).get(userId);
		// An unknown id gives null, not an empty list; otherwise the user itself is always the
		// first entry.
		if (sysUserExtend == null) {
			return null;
		}
		List<SysUserExtend> sysUserExtendList = new ArrayList<>();
		sysUserExtendList.add(sysUserExtend);
		//查询下级列表
		if (relationSearch) {

			// DISABLED adds every user whose parentIds matches, LOCKED adds direct children in the
			// same subsystem, and any other status adds no one.
			SysUserStatus status = EnumTool.enumOf(SysUserStatus.class, sysUserExtend.getStatus());
			String comma = ",";
			switch (status) {
				case DISABLED:
					// 账号被停用 状态为停用  退所有下级
					sysUserExtendList.addAll(((SysUserExtendMapper) mapper).search(//
							Criteria.or(new Criteria[] //
							{Criteria.add("parentIds", Operator.LIKE, //
									comma + userId + comma), //
									Criteria.add("parentIds", Operator.LIKE_S, //
											userId + comma)//
							})));
					break;
				case LOCKED:// 账号被冻结 退直接下级
					sysUserExtendList.addAll(((SysUserExtendMapper) mapper).search(//
							Criteria.add("ownerId", Operator.EQ, userId)//
									.addAnd("subsysCode", Operator.EQ, //
											sysUserExtend.getSubsysCode())));

					break;
				case NORMAL:
				default:
					break;
			}

		}
		return searchSiteByUsers(sysUserExtendList);
	}

	/**
	 * 声明List<SysUserExtend>, 查询site
	 * @param sysUserExtendList
	 * @return
	 */
	private List<SysUserExtendVo> searchSiteByUsers(List<SysUserExtend> sysUserExtendList) {
		// Site details are read once per user, one query each, and list order is kept, so the
		// looked-up user stays first.
		List<SysUserExtendVo> sysUserExtendVoList = new ArrayList<>();

		for (SysUserExtend sysUserExtend : sysUserExtendList) {
			SysUserExtendVo sysUserExtendVo = new SysUserExtendVo();
			sysUserExtendVo.setResult(sysUserExtend);
			VSysSiteManage vSysSiteManage = vSysSiteManageMapper.get(sysUserExtend.getSiteId());
			sysUserExtendVo.setVSysSiteManage(vSysSiteManage);
			sysUserExtendVoList.add(sysUserExtendVo);
		}
		return sysUserExtendVoList;
	}

}
