/*
 * Places a sports bet for the logged-in member and reports the outcome. bet runs checkBet, whose
 * chained checks write each failure message into the BetInfoVo. If all pass, a handle picked by
 * match type builds the records. Only when no status has been set does bet flag large bets,
 * persist through BetTransactionService, set the success status and send notices. The checks must
 * run in their written order, because later ones read the user that getLoginUser stores in
 * SportCommonContext and the account that checkAccount stores on the info.
 */
package so.wwb.sportbox.service.merchant.betting;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.soul.commons.cache.CacheKey;
import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.init.context.CommonContext;
import org.soul.commons.init.context.ContextParam;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.spring.utils.SpringTool;
import org.soul.model.security.privilege.po.SysUser;
import org.soul.model.sys.po.SysParam;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.data.game.PayScoreMapper;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.data.merchant.auth.UserWalletMapper;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.iservice.comet.IMessageService;
import so.wwb.sportbox.iservice.live.ILiveMessageService;
import so.wwb.sportbox.iservice.manager.controlDisk.ILargeInstantBetMQProducerService;
import so.wwb.sportbox.iservice.manager.permission.IUserDataRightService;
import so.wwb.sportbox.iservice.merchant.betting.IBetService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.common.enums.ConfirmStatusEnum;
import so.wwb.sportbox.model.common.notice.enums.CometSubscribeType;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.game.GameGroupTypeEnum;
import so.wwb.sportbox.model.enums.game.PlateEnum;
import so.wwb.sportbox.model.enums.match.BetErrorEnum;
import so.wwb.sportbox.model.enums.match.IsMasterEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.enums.user.UserDataRightEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.exception.ServiceException;
import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.listop.StatusEnum;
import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;
import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.game.po.VUserGroupRelation;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;
import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.message.vo.Message;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.Betting;
import so.wwb.sportbox.model.merchant.util.TyUtil;
import so.wwb.sportbox.service.merchant.betting.handle.HandleFactory;
import so.wwb.sportbox.service.merchant.betting.handle.IBaseBetHandle;

/**
 * 投注, 投注验证
 */
public class BetService implements IBetService {
	private Log LOG = LogFactory.getLog(BetService.class);

	/**
	 * Source of the running stake a member already has on one bet type and match, used by
	 * checkQuota for the per-item cap.
	 */
	@Autowired
	BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;

	@Autowired
	SysUserExtendMapper sysUserExtendMapper;

	@Autowired
	UserWalletMapper userWalletMapper;

	@Autowired
	PayScoreMapper payScoreMapper;

	/**
	 * Writes the bet and its transaction records; its boolean result decides whether the success
	 * status and the notices follow.
	 */
	@Autowired
	BetTransactionService betTransactionService;

	/**
	 * Returns a JSON string holding a msg field when an exception escapes validation or
	 * persistence; otherwise returns a list of BetInfoVo. For a parlay that list holds one entry
	 * per leg, and for a single bet it holds the one info. A failed check is not an exception: it
	 * comes back as a list whose betStatus holds the error text.
	 */
	@Override
	public Object bet(Betting betting, BetInfoVo info) {
		try {
			long s = System.currentTimeMillis();
			// checkBet may return the info from the handle, so the reassigned reference is the one
			// used from here on.
			info = checkBet(info, betting);
			LOG.info("{0}/{1}/{2}验证投注信息，并封装注单/流水对象耗时：{3}ms", info.getGameRegion().getTrans(), info.getGameCategoryEnum()
					.getTrans(), info.getBetType(), (System.currentTimeMillis() - s));
			// A null status means every check passed and nothing has rejected the bet yet; any
			// error text set earlier skips persistence and the notices.
			if (info.getBetStatus() == null) {
				// Runs before persistence so the confirm status on each detail row is already set
				// when the rows are stored.
				betLargeAmount(info);
				long s1 = System.currentTimeMillis();
				boolean isSuccess = betTransactionService.bet(info);
				LOG.info("{0}/{1}/{2}注单/流水信息入库耗时：{3}ms", info.getGameRegion().getTrans(), info.getGameCategoryEnum().getTrans(), info.getBetType(),
						(System.currentTimeMillis() - s1));
				// isWin set to "1" is the flag the notice block below tests; a false result leaves
				// it unset, so no notices go out.
				if (isSuccess) {
					// Large-bet review messages go out only for non-live bets.
					if (info.isLive() == false && info.getBettingDetails() != null) {
						sendLargeInstantBet(info);
					}
					// For a parlay, every leg is given the parent bet code and the success text,
					// so each leg reports success on its own.
					if (info.getIsMix() == IsMixEnum.MIX_MAIN) {
						List<BetInfoVo> infos = info.getInfos();
						for (BetInfoVo vo : infos) {
							vo.setBetCode(info.getBetCode());
							vo.setBetStatus("下注成功!");
							vo.setIsWin("1");
						}
						info.setIsWin("1");
					} else {
						// Live bets get a different success text because they still await
						// confirmation by the live-confirm message sent below.
						if (info.isLive()) {
							LOG.info("玩法：{0}投注时，下注成功!注单进入待确认状态!请查看注单明细关注您的注单是否确认!，注单号：{1}！",
									new Object[] { info.getBetType(), info.getBetCode() });
							info.setBetStatus(BetErrorEnum.LIVE_BET_SUCCESS.getTrans());
							info.setIsWin("1");
						} else {
							LOG.info("玩法：{0}投注时，下注成功，注单号：{1}！", new Object[] { info.getBetType(), info.getBetCode() });
							info.setBetStatus(BetErrorEnum.BET_SUCCESS.getTrans());
							info.setIsWin("1");
						}
					}
				}
			}
		} catch (ServiceException e) {
			// A ServiceException's own message is shown to the caller; any other exception is
			// reduced to the generic bet-failure text in the branch below.
			LOG.error(e);
			return "{\"msg\":\"" + e.getMessage() + "\"}";
		} catch (Exception e) {
			LOG.error(e, "{0}", BetErrorEnum.BET_FAIL.getTrans());
			return "{\"msg\":\"" + BetErrorEnum.BET_FAIL.getTrans() + "\"}";
		}

		/** 确认投注成功后，消息通知 **/
		long s = System.currentTimeMillis();
		// Failures here are logged and swallowed, so a bet that has been stored still returns its
		// normal response.
		try {
			if ("1".equals(info.getIsWin())) {
				newBillMessage(info.getBetCode());
				if (info.isLive()) {// 滚球消息通知
					if (info.getBettingDetails() != null) {
						LOG.info("玩法：{0}投注时，滚球15秒确认消息发送，注单号：{1}！", new Object[] { info.getBetType(), info.getBetCode() });
						LiveConfirmMessage(info);
					}
				}
			}
		} catch (Exception e) {
			LOG.error(e, "投注完成后，非重要数据异常");
		}
		// Builds the response; large internal objects are cleared first so they are not sent back
		// to the page.
		List<BetInfoVo> resList = new ArrayList<BetInfoVo>();
		// This reads the request's mix flag, not the info's, to choose between the per-leg list
		// and the single entry.
		if (betting.isMix()) {
			for (BetInfoVo vo : info.getInfos()) {
				vo.setBettingDetails(null);// 清空无用的属性值
				vo.setMat(null);// 清空无用的属性值
				vo.setBalance(info.getBalance());
				resList.add(vo);
			}
			// Only the first leg carries the overall status. For example, a three-leg parlay
			// rejected for balance shows the error on leg 0 alone.
			if (resList.size() > 0) {
				BetInfoVo temp = resList.get(0);
				temp.setBetStatus(info.getBetStatus());
				resList.set(0, temp);
			}
		} else {
			// Clearing these on the single-bet path also drops details that the notice block above
			// has already used.
			info.setAccount(null);// 清空无用的属性值
			info.setAuthTransaction(null);// 清空无用的属性值
			info.setBettingDetails(null);// 清空无用的属性值
			info.setMat(null);// 清空无用的属性值
			info.setPayScore(null);// 清空无用的属性值
			resList.add(info);
		}
		LOG.info("{0}注单发送消息到返回页面结果：{1}ms", info.getBetCode(), (System.currentTimeMillis() - s));
		return resList;
	}
	

	/**
	 * Returns the info unchanged when a check fails, leaving the failure text in betStatus; the
	 * match-type handle runs only after all six checks pass.
	 */
	private BetInfoVo checkBet(BetInfoVo info, Betting betting) {
		// Short-circuit order matters. checkAccount stores the account that checkQuota reads, and
		// getLoginUser stores the user in SportCommonContext, which checkMoney reads; checkMatches
		// runs last and fills in the match objects.
		if (checkMixNum(info) && checkAccount(info) && checkOwnerAccount(info, getLoginUser()) && checkMoney(info)
				&& checkQuota(info) && checkMatches(info)) {
			LOG.info("玩法：{0}投注时，检查 综合过关数量/会员状态/余额/买分/限额通过！", new Object[] { info.getBetType() });
			IBaseBetHandle handle = HandleFactory.getInstance().getBetHandle(betting.getMatchType());
			return handle.betMain(info);
		}
		return info;
	}

	/** 如果是综合过关的，检验串关数量是否在允许范围内 */
	private boolean checkMixNum(BetInfoVo info) {
		// Single bets skip straight to true. Parlay size is checked against the min and max set
		// for the game category in the cached base settings.
		long s = System.currentTimeMillis();
		if (IsMixEnum.MIX_MAIN == info.getIsMix()) {
			LOG.info("玩法：{0}, 开始检查综合过关数量", new Object[] { info.getBetType() });
			// A category with no base setting rejects every parlay with the generic parlay error.
			TyBaseSetting baseSet = CacheBase.getTyBaseSetting().get(info.getGameCategoryEnum().getSerial());
			if (baseSet == null) {
				info.setBetStatus(BetErrorEnum.MIX_ERROR.getTrans());
				return false;
			}
			// Both limits are inclusive. With mixMax 8, nine legs are rejected with the max text
			// followed by "8串1", while exactly eight legs pass.
			if (info.getInfos().size() > baseSet.getMixMax()) {
				info.setBetStatus(BetErrorEnum.MIX_MAX.getTrans() + baseSet.getMixMax() + "串1");
				return false;
			}
			if (info.getInfos().size() < baseSet.getMixMin()) {
				info.setBetStatus(BetErrorEnum.MIX_MIN.getTrans() + baseSet.getMixMin() + "串1");
				return false;
			}
		}
		LOG.info("玩法：{0}, 开始检查综合过关数量，获取缓存耗时：{1}ms", new Object[] { info.getBetType(), (System.currentTimeMillis() - s) });
		return true;
	}

	/** 检查所投注的赛事是否在缓存中，缓存中没有时先刷新缓存再查 */
	private boolean checkMatches(BetInfoVo info) {
		LOG.info("玩法：{0}, 开始检查所投注赛事是否在 tyMatches 中", new Object[] { info.getBetType() });
		long s = System.currentTimeMillis();
		// The cache is keyed by match id per game category; a miss triggers one refresh and one
		// retry before the bet is rejected.
		Map<String, TyMatches> tyMatchesById = CacheBase.getTyMatchesById(info.getGameCategoryEnum().getSerial());
		if (IsMixEnum.MIX_MAIN == info.getIsMix()) {
			Set<String> set = new HashSet<String>();
			for (BetInfoVo vo : info.getInfos()) {
				// Each leg is looked up by its own match id, and the matched object is stored on
				// the leg for the handle to use.
				TyMatches mathes = tyMatchesById.get(vo.getMatches());
				if (mathes == null) {
					CacheBase.refreshTyMatchesById(info.getGameCategoryEnum().getSerial());
					Map<String, TyMatches> tyMatchesMap = CacheBase.getTyMatchesById(info.getGameCategoryEnum().getSerial());
					mathes = tyMatchesMap.get(vo.getMatches());
					if (mathes == null) {
						LOG.error("投注时，无法找到所投注id为{0}的比赛！", new Object[] { vo.getMatches() });
						reError(info, BetErrorEnum.MATCH_NOT_EXIST.getTrans());
						return false;
					}
				}
				// Rejects a parlay with two legs on matches that share the same onlykey value;
				// Set.add returns false on the repeat.
				if (set.add(mathes.getOnlykey())) {
				} else {
					LOG.error("投注时，同一场比赛综合过关不能重复投多项！", new Object[] {});
					reError(info, BetErrorEnum.MIX_REPEAT.getTrans());
					return false;
				}
				vo.setMat(mathes);
			}
		} else {
			// Single-bet path: the same lookup, refresh and retry applied to the one match id.
			TyMatches mathes = tyMatchesById.get(info.getMatches());
			if (mathes == null) {
				CacheBase.refreshTyMatchesById(info.getGameCategoryEnum().getSerial());
				Map<String, TyMatches> tyMatchesMap = CacheBase.getTyMatchesById(info.getGameCategoryEnum().getSerial());
				mathes = tyMatchesMap.get(info.getMatches());
				if (mathes == null) {
					LOG.error("投注时，无法找到所投注的比赛！", new Object[] {});
					reError(info, BetErrorEnum.MATCH_NOT_EXIST.getTrans());
					return false;
				}
			}
			info.setMat(mathes);
		}
		LOG.info("玩法：{0}, 开始检查所投注赛事是否在 tyMatches 中，获取缓存耗时：{1}ms", new Object[] { info.getBetType(), (System.currentTimeMillis() - s) });
		return true;
	}

	/** 判断用户是否处于非正常状态，或会员已被删除 */
	private boolean checkAccount(BetInfoVo info) {
		LOG.info("玩法：{0}, 开始验证帐号状态", new Object[] { info.getBetType() });
		// getLoginUser also stores the user in SportCommonContext, so this call refreshes the
		// context user for the checks that follow.
		SysUser account = getLoginUser();
		if (account == null) {
			LOG.error("投注时，帐号已经不存在,请联系客服！", new Object[] {});
			reError(info, BetErrorEnum.ACCOUNT_NOT_EXIST.getTrans());
			return false;
		}
		// A status code that maps to no StatusEnum is treated as stopped or frozen.
		StatusEnum statusEnum = EnumTool.enumOf(StatusEnum.class, account.getStatus());
		if (statusEnum == null) {
			LOG.error("投注时，帐号已被停用/冻结,请联系客服！", new Object[] {});
			reError(info, BetErrorEnum.ACCOUNT_STATUS_NULL.getTrans());
			return false;
		}
		// Any known status other than NORMAL rejects the bet, and its translated name is put into
		// the message.
		if (statusEnum != StatusEnum.NORMAL) {
			LOG.error("投注时，帐号状态：{0}！", new Object[] { statusEnum.getTrans() });
			reError(info, "帐号" + statusEnum.getTrans() + ",请联系客服！");
			return false;
		}
		// checkQuota reads this account's id, so this must stay before checkQuota in checkBet.
		info.setAccount(account);
		return true;
	}

	/**
	 * 验证上级帐号是否停用
	 *
	 * @param info
	 * @param user
	 * @return
	 */
	private boolean checkOwnerAccount(BetInfoVo info, SysUserExtend user) {
		LOG.info("下注时，验证上级账号是否停用", new Object[] {});
		long s = System.currentTimeMillis();
		// The cache key is the upper-cased owner code, a colon and the user code. A user with
		// owner code "ab" and code "x1" is looked up as "AB:X1", which returns that entry's stored
		// owner record.
		SysUserExtend sysUserExtend = CacheBase.getSysUser().get(StringTool.upperCase(user.getOwnerCode() + ":" + user.getCode()));
		// Any non-normal status on the record found rejects the bet with the parent-account error.
		if (!Objects.equals(sysUserExtend.getStatus(), StatusEnum.NORMAL.getCode())) {
			reError(info, "上级" + BetErrorEnum.ACCOUNT_STATUS_NULL.getTrans());
			return false;
		}
		// A merchant record is the top of the check. Its shareholders are found by scanning every
		// cached key that ends with the merchant's owner code, and each must be normal.
		if (Objects.equals(sysUserExtend.getUserType(), UserTypeEnum.MERCHANT.getCode())) {
			Map<String, SysUserExtend> map = CacheBase.getSysUser();
			for (Map.Entry<String, SysUserExtend> e : map.entrySet()) {
				// Matching is a plain suffix test on the whole key; entries of other user types
				// are skipped.
				if (StringTool.endsWith(e.getKey(), sysUserExtend.getOwnerCode())) {
					if (Objects.equals(e.getValue().getUserType(), UserTypeEnum.SHAREHOLDER.getCode())) {
						if (!Objects.equals(e.getValue().getStatus(), StatusEnum.NORMAL.getCode())) {
							reError(info, "上级" + BetErrorEnum.ACCOUNT_STATUS_NULL.getTrans());
							return false;
						}
					}
				}
			}
			LOG.info("玩法：{0}, 验证上级帐号是否停用，获取缓存耗时：{1}ms", new Object[] { info.getBetType(), (System.currentTimeMillis() - s) });
			return true;
		}

		// 用站点用户的上级信息继续向上验证
		sysUserExtend.setOwnerCode(SportCommonContext.get().getSiteUserOwnerCode());
		sysUserExtend.setCode(SportCommonContext.get().getSiteUserCode());
		return checkOwnerAccount(info, sysUserExtend);
	}

	/**
	 * roundingMode is one of the BigDecimal int rounding constants; the double is converted by its
	 * exact binary value before scaling.
	 */
	public static double round(double value, int scale, int roundingMode) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(scale, roundingMode);
		double d = bd.doubleValue();
		bd = null;
		return d;
	}

	/** 判断余额是否足够 */
	private boolean checkMoney(BetInfoVo info) {
		LOG.info("玩法：{0}, 开始验证余额和买分", new Object[] { info.getBetType() });
		long s = System.currentTimeMillis();
		// The wallet balance is read fresh from the database for the context user, not taken from
		// the cache.
		BigDecimal UserMoney = new BigDecimal(String.valueOf(userWalletMapper.selMoneyById(SportCommonContext.getUser().getId())));
		BigDecimal actualBetting;
		// 印尼，马来变盘投注 (负赔率的各种盘口和玩法)
		if (IsMixEnum.SINGLE == info.getIsMix() && (PlateEnum.INDONESIA == info.getPlate() || PlateEnum.MALAYSIA == info.getPlate())
				&& isChangePlate(Integer.valueOf(info.getBetType()))) {
			// Negative odds on these plates cost more than the stake: odds -0.8 on 100 needs 80,
			// and odds -1.25 on 100 needs 125.
			if (info.getShowOdds() < 0) {// 负赔率情况下，按单注投注额*赔率计算
				// 取绝对值即得入注金额
				actualBetting = new BigDecimal(String.valueOf(info.getShowOdds())).multiply(new BigDecimal(String.valueOf(info.getMoney()))).abs();
			} else {
				actualBetting = new BigDecimal(String.valueOf(info.getMoney())); // 单注投注金额
			}
		} else {// 其他无变盘类型，入注金额就是单注投注金额
			actualBetting = new BigDecimal(String.valueOf(info.getMoney())); // 单注投注金额
		}

		// Balance must cover the actual outlay. For example, a balance of 80 rejects a 100 stake,
		// or a 100 stake at odds -1.25 that costs 125.
		if (UserMoney.compareTo(actualBetting) < 0) {
			LOG.error("投注时，余额不足！", new Object[] {});
			reError(info, BetErrorEnum.OUT_OF_MONEY.getTrans());
			return false;
		}

		// Bought-score limits are per site; the demo and live modes use separate total and used
		// fields.
		PayScore payScore = payScoreMapper.getPayScoreBySiteId(SportCommonContext.getUser().getSiteId());
		// 试玩或测试玩家，判断试玩附加分是否足够
		if (ModeEnum.DEMO.getCode().equals(SportCommonContext.getUser().getMode())) {
			// Requires total ≥ used + outlay. With total 1000, used 950 and outlay 60, 1000 < 1010
			// rejects the bet; a missing record or field also rejects it.
			if (payScore == null || payScore.getDemoTotalScore() == null || payScore.getDemoUseScore() == null
					|| new BigDecimal(payScore.getDemoTotalScore().toString())
							.compareTo(new BigDecimal(payScore.getDemoUseScore().toString()).add(actualBetting)) < 0) {
				LOG.error("投注时，{0}！", new Object[] { BetErrorEnum.OUT_OF_SCORE.getTrans() });
				reError(info, BetErrorEnum.OUT_OF_SCORE.getTrans());
				return false;
			}
		} else if (ModeEnum.LIVE.getCode().equals(SportCommonContext.getUser().getMode())) {
			// Same rule with the live-mode fields; a user in neither mode skips the score check.
			if (payScore == null || payScore.getTotalScore() == null || payScore.getUseScore() == null || new BigDecimal(
					payScore.getTotalScore().toString()).compareTo(new BigDecimal(payScore.getUseScore().toString()).add(actualBetting)) < 0) {
				LOG.error("投注时，{0}！", new Object[] { BetErrorEnum.OUT_OF_SCORE.getTrans() });
				reError(info, BetErrorEnum.OUT_OF_SCORE.getTrans());
				return false;
			}
		}
		LOG.info("玩法：{0}, 开始验证余额和买分，获取数据库验证耗时：{1}ms", new Object[] { info.getBetType(), (System.currentTimeMillis() - s) });
		return true;
	}
	/**
	 * 变盘玩法
	 *
	 * @param type
	 *            玩法Id
	 * @return
	 */
	private boolean isChangePlate(Integer type) {
		// Returns true only for the listed bet type ids; any other id, including unlisted ones in
		// the same ranges, returns false.
		switch (type) {
		/* 足球变盘玩法---START */
		// 全场独赢，让球，大小
		case 3010012:
		case 3010013:
		case 3010022:
		case 3010023:
			// 半场独赢,让球,大小
		case 3020012:
		case 3020013:
		case 3020022:
		case 3020023:
			// 滚球盘让球,大小
		case 3110010:
		case 3110020:
			// 滚球盘独赢
		case 3120010:
		case 3120020:
			/* 足球变盘玩法---END */

			/* 篮球变盘玩法---START */
			// 篮球-----独赢
		case 3210020:
		case 3210030:
			// 篮球滚球-----独赢
		case 3310020:
		case 3310030:
			// 篮球-----让球大小
		case 3220010:
		case 3220020:
			// 篮球滚球-----让球大小
		case 3320010:
		case 3320020:
			/* 篮球变盘玩法---END */

			/* 搏彩计划变盘玩法---START */
			// 足球-----全场-----独赢
		case 3410020:
			// 足球-----全场-----大小
		case 3410030:
			// 足球-----上半-----大小
		case 3410050:
			// 足球-----上半-----独赢
		case 3410060:
			// 足球滚球---全场---大小
		case 3420010:
			// 足球滚球---全场---独赢
		case 3420020:
			// 篮球-----全场、上半-----独赢大小 玩法
		case 3510020:
		case 3510030:
			// 篮球滚球-----全场、上半大小、独赢
		case 3520020:
		case 3520030:
		case 3520050:
		case 3520060:
			// 排球----全场---独赢
		case 3610020:
		case 3610030:
			// 排球滚球---全场---独赢
		case 3620020:
		case 3620030:
			// 网球----全场---独赢
		case 3710020:
		case 3710030:
			// 网球滚球---全场---独赢
		case 3720020:
		case 3720030:
			// 棒球----全场---独赢
		case 3810020:
		case 3810030:
			// 棒球滚球----全场---独赢
		case 3820020:
		case 3820030:
			// 以上任一玩法都为变盘玩法
			return true;
		default:
			break;
		}
		return false;
	}

	/**
	 * Notifies the agents who may see new bills that this bill was placed. Receivers come from the
	 * data-right service for the member's owner, plus the owner's own id.
	 */
	private void newBillMessage(String billNo) {
		Message message = new Message();
		message.setSubscribeType(CometSubscribeType.NEW_BILL.getCode());
		// Remote lookup through Dubbo of the user ids allowed to receive NEW_BILL notices for this
		// owner.
		List<String> userIdsReceive = DubboTool.getService(IUserDataRightService.class).userIdsReceive(UserDataRightEnum.NEW_BILL,
				SportCommonContext.getUser().getOwnerId());
		message.addUserType(UserTypeEnum.AGENT, UserTypeEnum.AGENT_SUB).setUserIdList(userIdsReceive).addUserId(SportCommonContext.getUser().getOwnerId().toString()).addMsg("billNo", billNo)
				.addMsg("user", SportCommonContext.getUser().getUsername()).setSiteId(SportCommonContext.get().getSiteId());

		SpringTool.getBean(IMessageService.class).sendToBossMsg(message);
	}

	/**
	 * Stamps the site id and the current time on the info before handing it to the live service,
	 * which runs the delayed live-bet confirmation.
	 */
	private void LiveConfirmMessage(BetInfoVo info) {
		info._setSiteId(SportCommonContext.get().getSiteId());
		info.setLiveStartTime(System.currentTimeMillis());
		DubboTool.getService(ILiveMessageService.class).liveConfirm(info);
	}

	/** 判断是否超过个人限额 */
	private boolean checkQuota(BetInfoVo info) {
		LOG.info("玩法：{0}投注时，开始检查限额！", new Object[] { info.getBetType() });
		long s = System.currentTimeMillis();
		String type = info.getBetType();
		// The bet type id must be numeric, or valueOf throws and bet returns the generic failure.
		Integer zqType = Integer.valueOf(type);
		// Some ranges of play ids share one quota entry made from the first three digits plus
		// "0000". For example, 3031234 lies in the first range and maps to 3030000; 3012345 lies
		// in none and keeps its own key.
		if (((zqType > 3030000) && (zqType < 3099999)) || ((zqType > 3130000) && (zqType < 3199999)) || (zqType >= 3230000 && zqType < 3299999)) {
			type = type.substring(0, 3) + "0000";
		}

		// Site quota from the user's quota group; a per-user entry below, when present, overrides
		// its four limits.
		VGameQuotaSetting quota = getGameQuotaMap().get(type);
		// The per-user overrides replace the limits on the object taken from the quota map.
		UserPlayQuota userPlayQuota = (UserPlayQuota) CacheBase.getUserPlayQuota().get(type);
		if (CacheBase.getUserPlayQuota() != null && userPlayQuota != null) {
			quota.setMinBet(userPlayQuota.getMinBet());
			quota.setMaxBet(userPlayQuota.getMaxBet());
			quota.setMaxItemBet(userPlayQuota.getMaxItemBet());// 单注单项
			quota.setMaxAward(userPlayQuota.getMaxAward());// 单项可赢限额
		}
		// 计算可赢金额
		Double odd;
		// Potential win. For a parlay, the leg odds are multiplied and the stake is subtracted:
		// legs at 1.9 and 2.0 with stake 100 give 3.8 × 100 − 100 = 280.
		Double num = 1.00;
		if (IsMixEnum.MIX_MAIN == info.getIsMix()) {
			for (int i = 0; i < info.getInfos().size(); i++) {
				float odds = info.getInfos().get(i).getShowOdds();// 实际操盘赔率
				num = num * odds;
			}
			// Float leg odds are multiplied into a double, so the product may carry float
			// rounding.
			odd = (num * info.getMoney()) - info.getMoney(); // 单注可赢金额
		} else {
			// 欧盘赔率 - 1，其它盘口赔率
			if (PlateEnum.EUROPE == info.getPlate()) {
				// European odds include the stake, so 1.9 on 100 can win 90.
				odd = (double) (info.getShowOdds() - 1);
			} else if (TyUtil.isChangePlateType(info.getBetType())) {
				// 印尼、马币、香港赔率
				odd = (double) info.getShowOdds();
			} else {
				odd = (double) (info.getShowOdds() - 1);
			}
			// 计算可赢金额
			odd = (info.getMoney() * (odd < 0 ? 1 : odd)); // 单注可赢金额
		}
		// The win cap is exclusive: a potential win equal to maxAward passes.
		if (odd > quota.getMaxAward()) {
			LOG.error("玩法：{0}投注时，当前可赢金额超过最高可赢金额！", new Object[] { info.getBetType() });
			info.setBetStatus(BetErrorEnum.OUT_OF_MAX_AWARD.getTrans());
			return false;
		}
		// The per-item running total is checked only for single bets. With maxItemBet 1000, 900
		// already staked and a new 200 stake, 1000 < 1100 rejects the bet; no history skips the
		// check.
		if (IsMixEnum.SINGLE == info.getIsMix()) {
			BigDecimal historyBetMoney = betTyNoclearingRecordMapper.queryByQuota(info.getAccount().getId(),
					info.getBetType(), Integer.valueOf(info.getMatches()), null);
			if (historyBetMoney != null) {
				if (BigDecimal.valueOf(quota.getMaxItemBet()).compareTo(historyBetMoney.add(BigDecimal.valueOf(info.getMoney()))) == -1) {
					LOG.error("玩法：{0}投注时，累计投注超过单项最高限额！", new Object[] { info.getBetType() });
					info.setBetStatus(BetErrorEnum.OUT_OF_MAX_ITEM_BET.getTrans());
					return false;
				}
			}
		}
		// The stake must lie within minBet..maxBet, both inclusive; above max and below min each
		// get their own error text.
		if (BigDecimal.valueOf(quota.getMaxBet()).compareTo(BigDecimal.valueOf(info.getMoney())) >= 0) {
			if (BigDecimal.valueOf(quota.getMinBet()).compareTo(BigDecimal.valueOf(info.getMoney())) <= 0) {
				LOG.info("玩法：{0}, 验证单项限额，获取数据库耗时：{1}ms", new Object[] { info.getBetType(), (System.currentTimeMillis() - s) });
				return true;
			} else {
				LOG.error("玩法：{0}投注时，投注金额低于最低限额！", new Object[] { info.getBetType() });
				info.setBetStatus(BetErrorEnum.OUT_OF_MIN_BET.getTrans());
			}
		} else {
			LOG.error("玩法：{0}投注时，投注金额超过单注最高限额！", new Object[] { info.getBetType() });
			info.setBetStatus(BetErrorEnum.OUT_OF_MAX_BET.getTrans());
		}
		return false;
	}

	/**
	 * 回退错误信息
	 *
	 * @param info
	 * @param msg
	 */
	private static void reError(BetInfoVo info, String msg) {
		// Every failure path that goes through here also sets changeInfo to 6; checkMixNum and
		// checkQuota set only the status text directly.
		info.setChangeInfo(6);
		info.setBetStatus(msg);
	}

	/**
	 * 获取当前登录用户
	 * 
	 * @return
	 */
	private SysUserExtend getLoginUser() {
		// Loads the user by the id in CommonContext and stores it in SportCommonContext, which
		// checkMoney, the notices and the live service read later.
		SysUserExtend sysUserExtend = sysUserExtendMapper.get(CommonContext.get().getUserId());
		SportCommonContext.setUser(sysUserExtend);
		return sysUserExtend;
	}

	/**
	 * 获取游戏限额组的游戏限额 VGameQuotaSetting
	 * 
	 * @return
	 */

	private Map<String, VGameQuotaSetting> getGameQuotaMap() {
		// The group id may be null when no quota group is configured at any level.
		return CacheBase.getGameQuotaSetting(getDefaultQuotaGroupId());
	}

	/**
	 * 获取游戏相关组对应id
	 * 
	 * @param gameGroupTypeEnum
	 * @return
	 */
	private Integer getUserGameGroupId(GameGroupTypeEnum gameGroupTypeEnum) {
		// Looks up the user's group by three keys in turn: the owner id, then the site user id,
		// then the default group code. The first hit is used.
		ContextParam contextParam = CommonContext.get();

		String key = CacheKey.getCacheKeyPrefix((new String[] { gameGroupTypeEnum.getCode(), contextParam.getUserOwnerId().toString() }));
		VUserGroupRelation vUserGroupRelation = CacheBase.getSysUserGameGroupRelation().get(key);
		if (vUserGroupRelation == null) {
			key = CacheKey.getCacheKeyPrefix((new String[] { gameGroupTypeEnum.getCode(), contextParam.getSiteUserId().toString() }));
			vUserGroupRelation = CacheBase.getSysUserGameGroupRelation().get(key);
			if (vUserGroupRelation == null) {
				key = CacheKey.getCacheKeyPrefix((new String[] { gameGroupTypeEnum.getCode(), GameGroupTypeEnum.DEFAULT_GROUP.getCode() }));
				vUserGroupRelation = CacheBase.getSysUserGameGroupRelation().get(key);
			}
		}

		// No relation at any of the three levels logs the error and returns null.
		if (vUserGroupRelation == null) {
			LOG.error("域名:{0} 所属者:[{1}-{2}],没有设置游戏{3}组", "哉", contextParam.getSiteUserId(), "用户", gameGroupTypeEnum.getTrans());
			return null;
		}

		return vUserGroupRelation.getGroupId();
	}

	/**
	 * 获取默认限额组id
	 * 
	 * @return
	 */
	private Integer getDefaultQuotaGroupId() {
		// The only group type this class resolves; it feeds getGameQuotaMap.
		return getUserGameGroupId(GameGroupTypeEnum.QUOTA_GROUP);
	}
	
	/**
	 * 投注大额注单
	 * @param info
	 */
	private void betLargeAmount(BetInfoVo info) {
		// Marks the detail rows for review. Rows with IsMaster equal to MASTER are compared with
		// the configured large-bet threshold, and rows over it are queued as LargeInstantBet
		// entries.
		List<TyBettingDetails> bettingDetailsList = info.getBettingDetailsList();//下注详情
		List<LargeInstantBet> list = new ArrayList<>(); //待审核的注单
		
		SysParam sysParam = ParamTool.getSysParam(BossParamEnum.BET_LARGE_AMOUNT);
		String paramValue = sysParam.getParamValue();
		// A blank configured value falls back to the parameter's default; a non-numeric value
		// throws and fails the bet.
		Double betLargeAmount = Double.valueOf((StringTool.isNotBlank(paramValue) ? paramValue : sysParam.getDefaultValue()));
		
		// Starts as SUCCESS, so rows before the first master row are marked confirmed.
		int confirmStatus = Integer.parseInt(ConfirmStatusEnum.SUCCESS.getCode());;
		
		for (TyBettingDetails tyBettingDetails : bettingDetailsList) {
			// Only master rows are compared with the threshold; the status they set carries over
			// to the rows that follow them.
			if (StringTool.equals(tyBettingDetails.getIsMaster(), IsMasterEnum.MASTER.getCode())) { // 是整单
				//判断单注超过限额
				ConfirmStatusEnum confirmStatusEnum = tyBettingDetails.getBetAmount().doubleValue() >= betLargeAmount.doubleValue() ? 
						ConfirmStatusEnum.CHECKING : ConfirmStatusEnum.SUCCESS;
				
				// The comparison is inclusive: with a threshold of 10000, a master stake of
				// exactly 10000 is marked CHECKING and queued.
				confirmStatus = Integer.valueOf(confirmStatusEnum.getCode());
				if (confirmStatusEnum == ConfirmStatusEnum.CHECKING) {
					list.add(encapsulationLargeInstantBet(tyBettingDetails, betLargeAmount));
				}
			} 
			
			// Every row receives the current status, so the leg rows after a master row inherit
			// its status.
			tyBettingDetails.setConfirmStatus(confirmStatus);
		}
		
		// The list is set on the info only when at least one master row was queued; otherwise the
		// info's list is left as it was.
		if (list.size() > 0) {
			info.setLargeInstantBetList(list);
		}
	}
	
	/**
	 * 发送大额注单
	 * @param info
	 */
	private void sendLargeInstantBet(BetInfoVo info) {
		// Sends nothing when the list is null or empty; otherwise one message carries every queued
		// large bet.
		List<LargeInstantBet> largeInstantBetList = info.getLargeInstantBetList();
		if (largeInstantBetList != null && largeInstantBetList.size() > 0) {
			LargeInstantBetVo largeInstantBetVo  = new LargeInstantBetVo();
			largeInstantBetVo.setEntities(largeInstantBetList);
			
			DubboTool.getService(ILargeInstantBetMQProducerService.class).sendLargeInstantBet(largeInstantBetVo);
		}
	}
	
	/**
	 * 封装大额投注对象
	 * @param tyBettingDetails
	 * @param betLargeAmount 限制下注大额
	 * @return
	 */
	private LargeInstantBet encapsulationLargeInstantBet(TyBettingDetails tyBettingDetails, Double betLargeAmount) {
		// Copies the identifying and amount fields from the detail row, records the threshold that
		// was hit, and starts the entry in the CHECKING state.
		LargeInstantBet largeInstantBet = new LargeInstantBet();
		largeInstantBet.setBillNo(tyBettingDetails.getBillNo()); //注单号
		largeInstantBet.setAccountId(tyBettingDetails.getAccountId()); //会员id
		largeInstantBet.setAccountName(tyBettingDetails.getAccountName()); //会员名称
		largeInstantBet.setCreateDate(tyBettingDetails.getCreateDate()); //下注日期
		largeInstantBet.setBetAmount(tyBettingDetails.getBetAmount()); //下注金额
		largeInstantBet.setSiteId(tyBettingDetails.getSiteId()); //站点id
		largeInstantBet.setAgentCode(tyBettingDetails.getAgentCode()); //总代code
		largeInstantBet.setMerchantCode(tyBettingDetails.getMerchantCode()); //股东/商户code
		largeInstantBet.setType(tyBettingDetails.getType()); //记录来源
		largeInstantBet.setLimitAmount(betLargeAmount); // 根据配置的大额注单限额
		largeInstantBet.setConfirmStatus(Integer.valueOf(ConfirmStatusEnum.CHECKING.getCode())); //待审核
		
		return largeInstantBet;
	}
	
}
