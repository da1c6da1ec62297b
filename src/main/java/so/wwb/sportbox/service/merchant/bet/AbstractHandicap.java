/*
 * Settles a sports bet record according to its win status. The numeric status is converted to
 * WinStatusEnum, and one of five methods sets the valid amount, the award paid out and the profit,
 * with profit positive when the player loses and negative when the player wins. Only a full win
 * passes through validateWinningAmount, which may cap the winnings at a configured maximum. The
 * same record is changed and returned.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;

import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.listop.GroupTypeEnum;
import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.game.po.VUserGroupRelation;
import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.utils.DoubleTool;

public abstract class AbstractHandicap{
	/**
	 * A status outside the five handled values leaves the record unchanged.
	 */
	public BetTyNoclearingRecord calResult(BetTyNoclearingRecord bet) {
		WinStatusEnum winStatusEnum = EnumTool.enumOf(WinStatusEnum.class, String.valueOf(bet.getWinStatus()));
		switch (winStatusEnum) {
		case LOSED:
			this.losed(bet);
			break;
		case LOSEDHALF:
			this.losedHalf(bet);
			break;
		case PEACE:
			this.peace(bet);
			break;
		case WINHALF:
			this.winHalf(bet);
			break;
		case WIN:
			this.win(bet);
			break;
		default:
			break;
		}
		return bet;
	}

	/**
	 * With a stake of 100: valid amount 100, award 0, profit 100.
	 */
	void losed(BetTyNoclearingRecord bet){
        bet.setValidAmount(bet.getBetAmount());
        bet.setBetAward(0d);
        bet.setProfit(bet.getBetAmount());
	}

	/**
	 * With a stake of 100: valid amount 50, half the stake returned (50), and profit 50.
	 */
	void losedHalf(BetTyNoclearingRecord bet){
        double money = DoubleTool.divide(bet.getBetAmount().doubleValue(), 2.0);
        bet.setValidAmount(money);
        bet.setBetAward(money);
        double profit = DoubleTool.subtract(bet.getBetAmount(), money);
        bet.setProfit(profit);
	}

	/**
	 * The stake is returned in full, and the bet counts for no valid amount and no profit.
	 */
	void peace(BetTyNoclearingRecord bet){
        bet.setValidAmount(0d);
        bet.setBetAward(bet.getBetAmount());
        bet.setProfit(0d);
	}

	/**
	 * With a stake of 100 and odds of 0.9: the whole win is 90 and half of it is 45. The valid
	 * amount is 50, the award is 145 and the profit is -45. Unlike a full win, no payout cap is
	 * applied.
	 */
	void winHalf(BetTyNoclearingRecord bet){
        double wholeMoney = DoubleTool.multiply(bet.getBetAmount(), bet.getCurrentOdds());// 公式：下注金额*水位

        double halfMoney = DoubleTool.divideFloor(wholeMoney, 2.0);// 半赢的盈利金额
        double half = DoubleTool.divideFloor(bet.getBetAmount(), 2.0);// 半赢时的有效金额

        // 结算金额为记录的结算金额=投注金额+半赢的盈利金额。
        double betAward = DoubleTool.add(bet.getBetAmount(), halfMoney);
        // 盈利金额为记录的盈利金额=投注金额-结算金额。
        double profit = DoubleTool.subtract(bet.getBetAmount(), betAward);

        bet.setValidAmount(half);
        bet.setBetAward(betAward);
        bet.setProfit(profit);
	}

	/**
	 * The odds are applied to the stake alone and the stake is added back. With a stake of 100 and
	 * odds of 0.95, the award is 95 and the record shows 195 and a profit of -95. A cap of 80
	 * gives 180 and -80.
	 */
	void win(BetTyNoclearingRecord bet){
        bet.setValidAmount(bet.getBetAmount());// 有效金额等于投注金额
        double award =  DoubleTool.multiply(bet.getCurrentOdds(), bet.getValidAmount());
        //假如派彩额超出本公司可承受的派彩限额，则派彩额为该公司设定的派彩限额
        double awardMoney = validateWinningAmount(bet, award);
        bet.setBetAward(DoubleTool.add(awardMoney, bet.getValidAmount()));// 结算金额=盈利金额+有效金额
        bet.setProfit(-awardMoney);
	}

	/**
	 * Checks the caps in this order: player quota, agent group, merchant group, platform group 0.
	 * A level returns only when the award exceeds its limit. Otherwise checking continues, so with
	 * a player limit of 1000, a platform limit of 500 and an award of 800, the result is 500.
	 */
	static Double validateWinningAmount(BetTyNoclearingRecord bet, Double award){
		//判断玩家设置是否需要限制派彩上限
		Map<String, UserPlayQuota> userPlayQuotaMap = CacheBase.getUserPlayQuota(bet.getSiteId(), bet.getAccountId());
		if (userPlayQuotaMap != null) {
			UserPlayQuota userPlayQuota = userPlayQuotaMap.get(bet.getGamePlayId());
			if (userPlayQuota != null) {
				Double winningAmount = userPlayQuota.getMaxAward();
				if (Double.compare(award, winningAmount) > 0) {//最大派彩额小于实际需要派彩额
					return winningAmount;
				}
			}
		}

		//获取玩家上级（代理、商户）是否需要限制派彩上限
		final String seperator = ",";
		Map<String, SysUserExtend> sysUserExtendMap = CacheBase.getSysUser();
		// Looks up the agent by the uppercased merchant and agent codes joined with ":". Both
		// agent and merchant caps are skipped when no agent is found.
		SysUserExtend agent = sysUserExtendMap.get(bet.getMerchantCode().toUpperCase() + ":" + bet.getAgentCode().toUpperCase());
		if (agent != null) {
			Map<String, VUserGroupRelation> vUserGroupRelationMap = CacheBase.getSysUserGameGroupRelation();
			if (vUserGroupRelationMap != null) {
				//优先取代理的派彩上限
				VUserGroupRelation agentGroup = vUserGroupRelationMap.get(GroupTypeEnum.CONFINE + seperator +agent.getId());
				if (agentGroup != null) {
					Map<String, VGameQuotaSetting> agentQuotaMap = CacheBase.getGameQuotaSetting(agentGroup.getGroupId());
					VGameQuotaSetting agentQuota = agentQuotaMap == null ? null : agentQuotaMap.get(bet.getGamePlayId());
					if (agentQuota != null) {
						Double winningAmount = agentQuota.getMaxAward();
						if (Double.compare(award, winningAmount) > 0) {
							return winningAmount;
						}
					}
				}

				//取商户的派彩上限
				VUserGroupRelation merchantGroup = vUserGroupRelationMap.get(GroupTypeEnum.CONFINE + seperator + agent.getOwnerId());
				if (merchantGroup != null) {
					Map<String, VGameQuotaSetting> merchantQuotaMap = CacheBase.getGameQuotaSetting(merchantGroup.getGroupId());
					VGameQuotaSetting merchantQuota = merchantQuotaMap == null ? null : merchantQuotaMap.get(bet.getGamePlayId());
					if (merchantQuota != null) {
						Double winningAmount = merchantQuota.getMaxAward();
						if (Double.compare(award, winningAmount) > 0) {
							return winningAmount;
						}
					}
				}
			}
		}

		//平台派彩额度
		Map<String, VGameQuotaSetting> vGameQuotaSettingMap = CacheBase.getGameQuotaSetting(0);
		if (vGameQuotaSettingMap != null) {
			VGameQuotaSetting vGameQuotaSetting = vGameQuotaSettingMap.get(bet.getGamePlayId());
			if (vGameQuotaSetting != null) {
				Double winningAmount = vGameQuotaSetting.getMaxAward();
				if (Double.compare(award, winningAmount) > 0) {
					return winningAmount;
				}
			}
		}

		return award;
	}
}
