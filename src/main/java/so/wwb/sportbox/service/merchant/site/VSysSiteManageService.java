/*
 * Builds a new site in one transaction. It inserts the site row under a freshly generated unique
 * code, writes the new site id back onto the owning user, then adds the site's names, operating
 * areas, currencies, languages, a temporary manager domain, default parameters and a maintenance
 * record, all keyed by that id. The three-argument saveBuildSite runs this basic build first, then
 * adds the theme, the game-group relations and a built-in default agent. The VO passed in is both
 * input and output: its result receives the new id, and sysSite, siteDomain and success are set on
 * it along the way.
 */
package so.wwb.sportbox.service.merchant.site;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.soul.commons.bean.BeanTool;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.lang.string.RandomStringTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.data.mapper.sys.SysParamMapper;
import org.soul.model.sys.po.SysParam;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.gamebox.common.security.AuthTool;
import so.wwb.sportbox.data.manager.common.SiteCurrencyMapper;
import so.wwb.sportbox.data.manager.common.SiteI18nMapper;
import so.wwb.sportbox.data.manager.common.SiteLanguageMapper;
import so.wwb.sportbox.data.manager.common.SiteOperateAreaMapper;
import so.wwb.sportbox.data.manager.game.SysUserGameRelationMapper;
import so.wwb.sportbox.data.manager.sys.SysDomainMapper;
import so.wwb.sportbox.data.manager.sys.SysSiteMapper;
import so.wwb.sportbox.data.manager.sys.SysUserThemeRelationMapper;
import so.wwb.sportbox.data.manager.sys.VSysSiteManageMapper;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.sys.ISysMaintainService;
import so.wwb.sportbox.iservice.manager.sys.IVSysSiteManageService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.SiteI18nEnum;
import so.wwb.sportbox.model.SiteParamEnum;
import so.wwb.sportbox.model.SubSysCodeEnum;
import so.wwb.sportbox.model.common.enums.PlatformCategoryEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.game.GameGroupStatusEnum;
import so.wwb.sportbox.model.enums.site.SiteOperateStatusEnum;
import so.wwb.sportbox.model.enums.sys.DomainTypeEnum;
import so.wwb.sportbox.model.enums.sys.ResolveStatusEnum;
import so.wwb.sportbox.model.enums.sys.SysSiteStatusEnum;
import so.wwb.sportbox.model.enums.sys.SysThemeStatusEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.listop.StatusEnum;
import so.wwb.sportbox.model.manager.common.po.SiteI18n;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;
import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.po.SysUserThemeRelation;
import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;
import so.wwb.sportbox.model.manager.sys.vo.VSysSiteManageListVo;
import so.wwb.sportbox.model.manager.sys.vo.VSysSiteManageVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * 站点管理视图ServiceImpl
 */
public class VSysSiteManageService extends BaseService<VSysSiteManageMapper, VSysSiteManageListVo, VSysSiteManageVo, VSysSiteManage, Integer> implements IVSysSiteManageService {

	private static final Log LOG = LogFactory.getLog(VSysSiteManageService.class);

	@Autowired
	private SysSiteMapper sysSiteMapper;

	@Autowired
	private SiteOperateAreaMapper siteOperateAreaMapper;

	@Autowired
	private SiteCurrencyMapper siteCurrencyMapper;

	@Autowired
	private SiteLanguageMapper siteLanguageMapper;

	@Autowired
	private SysDomainMapper sysDomainMapper;

	@Autowired
	private SiteI18nMapper siteI18nMapper;

	@Autowired
	private SysUserExtendMapper userExtendMapper;

	@Autowired
	private SysUserThemeRelationMapper sysUserThemeRelationMapper;

	@Autowired
	private SysUserGameRelationMapper sysUserGameRelationMapper;

	/**
	 * Same mapper type as userExtendMapper; this field is used for the subsystem-code lookup and
	 * the default-agent insert, and the other one for reads and the site-id back-fill.
	 */
	@Autowired
	private SysUserExtendMapper sysUserExtendMapper;
	@Autowired
	private ISysMaintainService iSysMaintainService;

	@Autowired
	private SysParamMapper sysParamMapper;

	/**
	 * An unchecked exception from any step, including the maintenance save, rolls back the site
	 * row and every child row written before it.
	 */
	@Transactional
	public VSysSiteManageVo saveBuildSite(VSysSiteManageVo siteBasic) {

		LOG.debug("dawoo_site==========================开始建站", new Object[0]);

		// Must run first: every later step is keyed by the id read on the next line, which is the
		// value the insert in saveSysSite leaves on sysSite.
		SysSite sysSite = saveSysSite(siteBasic);

		Integer masterSiteId = sysSite.getId();

		// Links the owner user to the new site before the child rows are written; the user row is
		// later read back by saveSysDomain and createDefaultAgent.
		fillSiteIdToSysUserExtend(masterSiteId, sysSite.getSysUserId());

		saveSiteName(siteBasic.getSiteNameList(), masterSiteId);

		saveSiteOperateArea(siteBasic.getSiteOperateAreaList(), masterSiteId);

		saveSiteCurrency(siteBasic.getSiteCurrencyList(), masterSiteId);

		saveSiteLanguage(siteBasic.getSiteLanguageList(), masterSiteId);

		// The owner id passed here comes from sysSite, while saveSysDomain stores
		// siteBasic.getResult().getSysUserId() on the domain row.
		saveSysDomain(siteBasic, masterSiteId, sysSite.getSysUserId());

		saveSysParam(sysSite.getId());

		// The maintenance record gets the new site id and the subsystem code looked up for the
		// owner user.
		iSysMaintainService.saveSysMainTain(sysSite.getId(),sysUserExtendMapper.userSubsysCode(sysSite.getSysUserId()));

		// The new id is written back into the caller's result, and sysSite is kept on the VO
		// because createDefaultAgent reads it from there.
		siteBasic.getResult().setId(masterSiteId);

		siteBasic.setSysSite(sysSite);

		return siteBasic;
	}

	@Transactional
	public VSysSiteManageVo saveBuildSite(VSysSiteManageVo siteBasic, VSysSiteManageVo siteNetScheme,
			VSysSiteManageVo siteTemplate) {

		// This is a plain method call, so the basic build and the three steps below all share this
		// method's transaction.
		siteBasic = saveBuildSite(siteBasic);

		// saveThemes and saveGameGroupRelation key their rows by the owner user id in siteBasic's
		// result, not by the site id.
		saveThemes(siteBasic, siteTemplate);

		saveGameGroupRelation(siteBasic, siteNetScheme);

		// Runs last because it needs the SysSite set on siteBasic by the basic build; its insert
		// result becomes the VO's success flag.
		createDefaultAgent(siteBasic);

		LOG.debug("dawoo_site==========================结束建站", new Object[0]);

		return siteBasic;
	}

	/**
	 *  保存站点参数：每个站点在创建时自动生成的参数
	 */
	public void saveSysParam(Integer siteId) {

		LOG.debug("dawoo_site==========================开始保存站点参数", new Object[0]);
		// Fifteen rows are collected and written with one batchInsert. sysParam is reassigned to a
		// fresh object before each row, so the rows already added are not overwritten. Each row
		// starts with paramValue equal to defaultValue and is active for this site only.
		List<SysParam> sysParams = new ArrayList<>();
		// The three warning-tone rows all point at the same sound file and use orderNum 1, 3 and
		// 4.
		SysParam sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.WARMING_TONE_BILL.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.WARMING_TONE_BILL.getType());
		sysParam.setParamCode(SiteParamEnum.WARMING_TONE_BILL.getCode());
		sysParam.setParamValue("musics/gather/hxqkyx.mp3");
		sysParam.setDefaultValue("musics/gather/hxqkyx.mp3");
		sysParam.setRemark("即时注单报警");
		sysParam.setOrderNum(1);
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.WARMING_TONE_PAY_SCORE.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.WARMING_TONE_PAY_SCORE.getType());
		sysParam.setParamCode(SiteParamEnum.WARMING_TONE_PAY_SCORE.getCode());
		sysParam.setParamValue("musics/gather/hxqkyx.mp3");
		sysParam.setDefaultValue("musics/gather/hxqkyx.mp3");
		sysParam.setRemark("买分预警");
		sysParam.setOrderNum(3);
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.WARMING_TONE_PLAT_MESSAGE.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.WARMING_TONE_PLAT_MESSAGE.getType());
		sysParam.setParamCode(SiteParamEnum.WARMING_TONE_PLAT_MESSAGE.getCode());
		sysParam.setParamValue("musics/gather/hxqkyx.mp3");
		sysParam.setDefaultValue("musics/gather/hxqkyx.mp3");
		sysParam.setRemark("平台消息预警");
		sysParam.setOrderNum(4);
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		// The two captcha rows both use orderNum 0; from the first visit row onward orderNum is
		// left unset.
		sysParam.setModule(SiteParamEnum.SETTING_CAPTCHA_STYLE.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.SETTING_CAPTCHA_STYLE.getType());
		sysParam.setParamCode(SiteParamEnum.SETTING_CAPTCHA_STYLE.getCode());
		sysParam.setParamValue("blue");
		sysParam.setDefaultValue("blue");
		sysParam.setRemark("验证码样式");
		sysParam.setOrderNum(0);
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.SETTING_CAPTCHA_EXCLUSIONS.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.SETTING_CAPTCHA_EXCLUSIONS.getType());
		sysParam.setParamCode(SiteParamEnum.SETTING_CAPTCHA_EXCLUSIONS.getCode());
		sysParam.setParamValue("abcdefghijklmnopqusrtvwxyz");
		sysParam.setDefaultValue("abcdefghijklmnopqusrtvwxyz");
		sysParam.setRemark("排除内容");
		sysParam.setOrderNum(0);
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		// The visit-restriction params come in pairs, each switch followed by its _PROMPT flag.
		// The player-center switch starts "false", the manager-center and API switches start
		// "true", and every prompt flag starts "false".
		sysParam.setModule(SiteParamEnum.SETTING_VISIT_PLAY_STATUS.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.SETTING_VISIT_PLAY_STATUS.getType());
		sysParam.setParamCode(SiteParamEnum.SETTING_VISIT_PLAY_STATUS.getCode());
		sysParam.setParamValue("false");
		sysParam.setDefaultValue("false");
		sysParam.setRemark("是否开启玩家中心的白名单限制");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.SETTING_VISIT_PLAY_STATUS_PROMPT.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.SETTING_VISIT_PLAY_STATUS_PROMPT.getType());
		sysParam.setParamCode(SiteParamEnum.SETTING_VISIT_PLAY_STATUS_PROMPT.getCode());
		sysParam.setParamValue("false");
		sysParam.setDefaultValue("false");
		sysParam.setRemark("是否开启玩家中心的白名单限制,是否需要显示提示语");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.SETTING_VISIT_MANAGER_STATUS.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.SETTING_VISIT_MANAGER_STATUS.getType());
		sysParam.setParamCode(SiteParamEnum.SETTING_VISIT_MANAGER_STATUS.getCode());
		sysParam.setParamValue("true");
		sysParam.setDefaultValue("true");
		sysParam.setRemark("是否开启访问管理中心的白名单限制");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.SETTING_VISIT_MANAGER_STATUS_PROMPT.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.SETTING_VISIT_MANAGER_STATUS_PROMPT.getType());
		sysParam.setParamCode(SiteParamEnum.SETTING_VISIT_MANAGER_STATUS_PROMPT.getCode());
		sysParam.setParamValue("false");
		sysParam.setDefaultValue("false");
		sysParam.setRemark("是否开启访问管理中心的白名单限制,是否需要显示提示语");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.SETTING_VISIT_API_STATUS.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.SETTING_VISIT_API_STATUS.getType());
		sysParam.setParamCode(SiteParamEnum.SETTING_VISIT_API_STATUS.getCode());
		sysParam.setParamValue("true");
		sysParam.setDefaultValue("true");
		sysParam.setRemark("是否开启访问API的白名单限制");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.SETTING_VISIT_API_STATUS_PROMPT.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.SETTING_VISIT_API_STATUS_PROMPT.getType());
		sysParam.setParamCode(SiteParamEnum.SETTING_VISIT_API_STATUS_PROMPT.getCode());
		sysParam.setParamValue("false");
		sysParam.setDefaultValue("false");
		sysParam.setRemark("是否开启允许访问API的IP，是否需要提示语");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);


		sysParam = new SysParam();
		// Stored as the string "1800"; its remark gives the unit as minutes.
		sysParam.setModule(SiteParamEnum.API_BILL_ALLOW_TIME.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.API_BILL_ALLOW_TIME.getType());
		sysParam.setParamCode(SiteParamEnum.API_BILL_ALLOW_TIME.getCode());
		sysParam.setParamValue("1800");
		sysParam.setDefaultValue("1800");
		sysParam.setRemark("API获取注单的时间跨度（分钟）");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		// The bill, wallet and transfer request intervals all start at "20"; their remarks give
		// the unit as milliseconds.
		sysParam.setModule(SiteParamEnum.API_REQUEST_INTERVAL_BILL.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.API_REQUEST_INTERVAL_BILL.getType());
		sysParam.setParamCode(SiteParamEnum.API_REQUEST_INTERVAL_BILL.getCode());
		sysParam.setParamValue("20");
		sysParam.setDefaultValue("20");
		sysParam.setRemark("API获取注单的请求频率（毫秒）");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.API_REQUEST_INTERVAL_WALLET.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.API_REQUEST_INTERVAL_WALLET.getType());
		sysParam.setParamCode(SiteParamEnum.API_REQUEST_INTERVAL_WALLET.getCode());
		sysParam.setParamValue("20");
		sysParam.setDefaultValue("20");
		sysParam.setRemark("API获取余额的请求频率（毫秒）");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParam = new SysParam();
		sysParam.setModule(SiteParamEnum.API_REQUEST_INTERVAL_TRANSFER.getModule().getCode());
		sysParam.setParamType(SiteParamEnum.API_REQUEST_INTERVAL_TRANSFER.getType());
		sysParam.setParamCode(SiteParamEnum.API_REQUEST_INTERVAL_TRANSFER.getCode());
		sysParam.setParamValue("20");
		sysParam.setDefaultValue("20");
		sysParam.setRemark("API转账的请求频率（毫秒）");
		sysParam.setActive(true);
		sysParam.setSiteId(siteId);
		sysParams.add(sysParam);

		sysParamMapper.batchInsert(sysParams);
		LOG.debug("dawoo_site==========================结束保存站点参数", new Object[0]);
	}

	/**
	 * Creates the built-in agent "defaultagent" under the site owner. It expects
	 * siteBasic.getSysSite() to be set, the VO's locale and time zone to be non-null (toString and
	 * getID are called on them), and the owner's user row to exist.
	 */
	private void createDefaultAgent(VSysSiteManageVo siteBasic) {

		LOG.debug("dawoo_site==========================开始创建默认代理", new Object[0]);
		SysSite sysSite = siteBasic.getSysSite();
		SysUserExtend sysUserExtend = new SysUserExtend();
		sysUserExtend.setUsername("defaultagent");
		sysUserExtend.setRealName("默认代理");
		// The fixed initial password is hashed by AuthTool together with the username.
		sysUserExtend.setPassword(AuthTool.md5SysUserPassword("123456", "defaultagent"));
		sysUserExtend.setStatus(StatusEnum.NORMAL.getCode());
		sysUserExtend.setCreateUser(siteBasic._getSiteUserId());
		sysUserExtend.setCreateTime(new Date());
		sysUserExtend.setDefaultLocale(siteBasic._getLocale().toString());
		sysUserExtend.setDefaultTimezone(siteBasic._getTimeZone().getID());
		sysUserExtend.setSubsysCode(SubSysCodeEnum.AGENT.getCode());
		sysUserExtend.setUserType(UserTypeEnum.AGENT.getCode());
		sysUserExtend.setOwnerId(sysSite.getSysUserId());
		sysUserExtend.setSiteId(sysSite.getId());
		sysUserExtend.setBuiltIn(true);
		// The agent is created in LIVE mode, although saveSysSite creates the site itself in DEMO
		// mode.
		sysUserExtend.setMode(ModeEnum.LIVE.getCode());

		SysUserExtend user = userExtendMapper.get(sysSite.getSysUserId());
		// The ancestor chain puts the owner first, followed by the owner's own chain. For example,
		// owner id 12 with parentIds "5,1" gives "12,5,1", and a blank chain gives just "12".
		// Parent names are built the same way from the owner's username.
		StringBuffer parentIdBuffer = new StringBuffer();
		parentIdBuffer.append(sysSite.getSysUserId());
		if (StringTool.isNotBlank(user.getParentIds())) {
			parentIdBuffer.append(",").append(user.getParentIds());
		}
		String parentIds = parentIdBuffer.toString();
		sysUserExtend.setParentIds(parentIds);
		StringBuffer parentNameBuffer = new StringBuffer();
		parentNameBuffer.append(user.getUsername());
		if (StringTool.isNotBlank(user.getParentUserNames())) {
			parentNameBuffer.append(",").append(user.getParentUserNames());
		}
		String parentNames = parentNameBuffer.toString();
		sysUserExtend.setParentUserNames(parentNames);
		sysUserExtend.setOwnerName(user.getUsername());
		sysUserExtend.setOwnerCode(user.getCode());
		// Every default agent gets the same fixed code "0000".
		sysUserExtend.setCode("0000");
		// Only this insert's outcome is copied to the VO's success flag; earlier steps report
		// failure only by throwing.
		boolean insert = sysUserExtendMapper.insert(sysUserExtend);
		siteBasic.setSuccess(insert);
		LOG.debug("dawoo_site==========================结束创建默认代理", new Object[0]);
	}


	/**
	 * Builds the site row from the VO's result, then overrides status, built-in flag, opening
	 * time, logo path, platform category and mode. The id is cleared so that the insert creates a
	 * new row rather than carrying over an id copied from the result.
	 */
	private SysSite saveSysSite(VSysSiteManageVo siteBasic) {

		LOG.debug("dawoo_site==========================开始保存站点信息", new Object[0]);
		SysSite sysSite = new SysSite();
		VSysSiteManage siteBasicResult = siteBasic.getResult();
		BeanTool.copyProperties(siteBasicResult, sysSite);
		sysSite.setStatus(SysSiteStatusEnum.NORMAL.getCode());
		sysSite.setIsBuildin(false);
		sysSite.setOpeningTime(new Date());
		sysSite.setId(null);
		sysSite.setLogoPath("Logo/1/1459172297237.png");
		// The code is 4 random alphanumeric characters in upper case, for example "a7kq" becomes
		// "A7KQ". A count above 0 from checkCodeUnique means the code is taken, so the loop draws
		// again until the count is 0.
		String code = RandomStringTool.randomAlphanumeric(4).toUpperCase();
		sysSite.setCode(code);
		Integer codeNum = mapper.checkCodeUnique(sysSite);
		// 生成的站点编码已被占用时重新生成
		while (codeNum > 0) {
			code = RandomStringTool.randomAlphanumeric(4).toUpperCase();
			sysSite.setCode(code);
			codeNum = mapper.checkCodeUnique(sysSite);
		}
		sysSite.setCode(code);
		// Category and mode are set after the copy, so any values copied from the result are
		// replaced with SPORT and DEMO.
		sysSite.setPlatformCategory(PlatformCategoryEnum.SPORT.getCode());
		sysSite.setMode(ModeEnum.DEMO.getCode());
		sysSiteMapper.insert(sysSite);
		LOG.debug("dawoo_site==========================结束保存站点信息", new Object[0]);
		return sysSite;
	}

	private void saveGameGroupRelation(VSysSiteManageVo siteBasic, VSysSiteManageVo siteNetScheme) {
		LOG.debug("dawoo_site==========================开始保存游戏限额组和游戏开启", new Object[0]);
		// Exactly two relations come from the net scheme, the quota group and the open-games
		// group. Both must be non-null, because each one is stamped in the loop.
		SysUserGameRelation[] userGameRelations = new SysUserGameRelation[] {
				siteNetScheme.getSysUserGameRelationsQuota(), siteNetScheme.getSysUserGameRelationsOpen() };
		for (SysUserGameRelation sysUserGameRelation : userGameRelations) {
			// Both rows are bound to the owner user, stamped with the current time and the
			// creator, set to ENABLE, and then inserted in one batch.
			sysUserGameRelation.setSysUserId(siteBasic.getResult().getSysUserId());
			sysUserGameRelation.setCreateDate(new Date());
			sysUserGameRelation.setCreateUserId(siteBasic.getCreateUser());
			sysUserGameRelation.setStatus(GameGroupStatusEnum.ENABLE.getCode());
		}
		sysUserGameRelationMapper.batchInsert(Arrays.asList(userGameRelations));
		LOG.debug("dawoo_site==========================结束保存游戏限额组和游戏开启", new Object[0]);
	}

	private void saveThemes(VSysSiteManageVo siteBasic, VSysSiteManageVo siteTemplate) {
		LOG.debug("dawoo_site==========================开始保存模板主题", new Object[0]);
		// Writes a single relation row linking the owner user to the chosen PC and mobile theme
		// ids; both theme objects on siteTemplate must be non-null.
		SysUserThemeRelation sysUserThemeRelation = new SysUserThemeRelation();
		sysUserThemeRelation.setPcThemeId(siteTemplate.getPcThemes().getId());
		sysUserThemeRelation.setMobileThemeId(siteTemplate.getMobilesThemes().getId());
		sysUserThemeRelation.setCreateDate(new Date());
		sysUserThemeRelation.setCreateUserId(siteBasic.getCreateUser());
		sysUserThemeRelation.setStatus(SysThemeStatusEnum.ENABLE.getCode());
		sysUserThemeRelation.setSysUserId(siteBasic.getResult().getSysUserId());
		sysUserThemeRelationMapper.insert(sysUserThemeRelation);
		LOG.debug("dawoo_site==========================结束保存模板主题", new Object[0]);
	}

	private void fillSiteIdToSysUserExtend(Integer masterSiteId, Integer userId) {
		LOG.debug("dawoo_site==========================开始回填站点ID", new Object[0]);
		// A sparse object carrying only the id and siteId is passed with siteId as the only
		// property to update.
		SysUserExtend sysUserExtend = new SysUserExtend();
		sysUserExtend.setId(userId);
		sysUserExtend.setSiteId(masterSiteId);
		userExtendMapper.updateOnly(sysUserExtend, new String[] { "siteId" });
		LOG.debug("dawoo_site==========================结束回填站点ID", new Object[0]);
	}

	/**
	 * The caller's SiteI18n objects are modified in place and saved as site-name entries. Entries
	 * with a blank locale are skipped, and the list itself must be non-null for the loop.
	 */
	private void saveSiteName(List<SiteI18n> siteI18nNames, Integer masterSiteId) {
		LOG.debug("dawoo_site==========================开始保存站点名称", new Object[0]);
		List<SiteI18n> saveObjs = new ArrayList<>();
		for (SiteI18n siteI18n : siteI18nNames) {
			if (StringTool.isBlank(siteI18n.getLocale())) {
				continue;
			}
			siteI18n.setSiteId(masterSiteId);
			siteI18n.setModule(SiteI18nEnum.SETTING_SITE_NAME.getModule().getCode());
			siteI18n.setType(SiteI18nEnum.SETTING_SITE_NAME.getType());
			siteI18n.setRemark("站点名称");
			siteI18n.setKey(SiteI18nEnum.SETTING_SITE_NAME.getCode());
			siteI18n.setBuiltIn(false);
			saveObjs.add(siteI18n);
		}
		// The batch insert runs only when at least one entry survived the filter, so an empty or
		// all-blank list writes nothing.
		if (CollectionTool.isNotEmpty(saveObjs)) {
			siteI18nMapper.batchInsert(saveObjs);
		}
		LOG.debug("dawoo_site==========================结束保存站点名称", new Object[0]);
	}

	private void saveSiteOperateArea(List<SiteOperateArea> siteOperateAreaList, Integer masterSiteId) {
		LOG.debug("dawoo_site==========================开始保存经营地区", new Object[0]);
		List<SiteOperateArea> saveObjs = new ArrayList<>();
		// Entries are kept only when the code is non-empty. Unlike the locale check in
		// saveSiteName, a whitespace-only code still passes. Each kept area is marked USEING and
		// opened now.
		for (SiteOperateArea siteOperateArea : siteOperateAreaList) {
			if (StringTool.isNotEmpty(siteOperateArea.getCode())) {
				siteOperateArea.setSiteId(masterSiteId);
				siteOperateArea.setStatus(SiteOperateStatusEnum.USEING.getCode());
				siteOperateArea.setOpenTime(new Date());
				saveObjs.add(siteOperateArea);
			}
		}

		if (CollectionTool.isNotEmpty(saveObjs)) {
			siteOperateAreaMapper.batchInsert(saveObjs);
		}
		LOG.debug("dawoo_site==========================结束保存经营地区", new Object[0]);
	}

	private void saveSiteCurrency(List<SiteCurrency> siteCurrencyList, Integer masterSiteId) {
		LOG.debug("dawoo_site==========================开始保存站点货币", new Object[0]);
		List<SiteCurrency> saveObjs = new ArrayList<>();
		// Currencies use the same non-empty-code filter and USEING status as operating areas, but
		// no open time is set on them.
		for (SiteCurrency siteCurrency : siteCurrencyList) {
			if (StringTool.isNotEmpty(siteCurrency.getCode())) {
				siteCurrency.setSiteId(masterSiteId);
				siteCurrency.setStatus(SiteOperateStatusEnum.USEING.getCode());
				saveObjs.add(siteCurrency);
			}
		}
		if (CollectionTool.isNotEmpty(saveObjs)) {
			siteCurrencyMapper.batchInsert(saveObjs);
		}
		LOG.debug("dawoo_site==========================结束保存站点货币", new Object[0]);
	}

	private void saveSiteLanguage(List<SiteLanguage> siteLanguageList, Integer masterSiteId) {
		LOG.debug("dawoo_site==========================开始保存站点语言", new Object[0]);
		List<SiteLanguage> saveObjs = new ArrayList<>();
		// Languages are filtered on the language field rather than a code, and each kept entry is
		// marked USEING and opened now.
		for (SiteLanguage siteLanguage : siteLanguageList) {
			if (StringTool.isNotEmpty(siteLanguage.getLanguage())) {
				siteLanguage.setSiteId(masterSiteId);
				siteLanguage.setStatus(SiteOperateStatusEnum.USEING.getCode());
				siteLanguage.setOpenTime(new Date());
				saveObjs.add(siteLanguage);
			}
		}
		if (CollectionTool.isNotEmpty(saveObjs)) {
			siteLanguageMapper.batchInsert(saveObjs);
		}
		LOG.debug("dawoo_site==========================结束保存站点语言", new Object[0]);
	}

	/**
	 * Inserts one temporary manager domain for the site. It is enabled, not default and not
	 * deleted, and its resolve status is set to SUCCESS directly.
	 */
	private void saveSysDomain(VSysSiteManageVo siteBasic, Integer masterSiteId, Integer sysUserId) {
		LOG.debug("dawoo_site==========================开始保存临时域名", new Object[0]);
		SysDomain sysDomain = new SysDomain();
		sysDomain.setSiteId(masterSiteId);
		sysDomain.setSysUserId(siteBasic.getResult().getSysUserId());
		sysDomain.setIsDefault(false);
		sysDomain.setIsDeleted(false);
		sysDomain.setIsEnable(true);
		sysDomain.setCreateTime(new Date());
		sysDomain.setCreateUser(siteBasic.getCreateUser());
		sysDomain.setResolveStatus(ResolveStatusEnum.SUCCESS.getCode());
		SysUserExtend sysUserExtend = userExtendMapper.get(sysUserId);
		SysParam sysParam = null;
		// The owner's user type selects the base-domain param and the subsystem. Shareholders and
		// their sub-accounts use DOMAIN_URL_SHAREHOLDER, and merchants and their sub-accounts use
		// DOMAIN_URL_MERCHANT. For any other type sysParam stays null.
		if (Objects.equals(UserTypeEnum.SHAREHOLDER.getCode(), sysUserExtend.getUserType())
				|| Objects.equals(UserTypeEnum.SHAREHOLDER_SUB.getCode(), sysUserExtend.getUserType())) {
			sysParam = ParamTool.getSysParam(BossParamEnum.DOMAIN_URL_SHAREHOLDER);
			sysDomain.setSubsysCode(SubSysCodeEnum.SHAREHOLDER.getCode());
		} else if (Objects.equals(UserTypeEnum.MERCHANT.getCode(), sysUserExtend.getUserType())
				|| Objects.equals(UserTypeEnum.MERCHANT_SUB.getCode(), sysUserExtend.getUserType())) {
			sysParam = ParamTool.getSysParam(BossParamEnum.DOMAIN_URL_MERCHANT);
			sysDomain.setSubsysCode(SubSysCodeEnum.MERCHANT.getCode());
		}
		// With no matching param, the row is still inserted but has no domain and no subsysCode,
		// and siteDomain on the VO is left unchanged.
		if (sysParam != null) {
			// The owner's code in lower case is joined to the param's default value, not its
			// current value. For example, code "AB12" with default "base.test" gives
			// "ab12.base.test". The owner's code must be non-null.
			String domain = sysUserExtend.getCode().toLowerCase() + "." + sysParam.getDefaultValue();
			sysDomain.setDomain(domain);
			siteBasic.setSiteDomain(domain);
		}
		sysDomain.setIsTemp(true);
		sysDomain.setType(DomainTypeEnum.MANAGER.getCode());
		sysDomain.setName("临时域名");
		sysDomainMapper.insert(sysDomain);
		LOG.debug("dawoo_site==========================结束保存临时域名", new Object[0]);
	}
}
