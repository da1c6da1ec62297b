/*
 * Sets the settled score on a football bet from a match result. setBetAward is the base-class
 * hook, and setAward normalises the play id. getAward builds the "home:guest" string for the match
 * type, and for play 3110010 the string is turned to the bettor's side.
 */
package so.wwb.sportbox.service.manager.daq.game;

import so.wwb.sportbox.iservice.manager.daq.game.ITyZqResService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.daq.TyBaseResService;

/**
 * @description : 足球赛果服务
 */
public class TyZqResService extends TyBaseResService implements ITyZqResService {

	@Override
	protected void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res) {
		//默认设置
		setAward(bet, res, mat);
	}

	private void setAward(TyBettingDetails bet, TyResult res, TyMatches mat) {
		// gamePlayId must be a numeric string, or Integer.valueOf throws NumberFormatException.
		Integer type = Integer.valueOf(bet.getGamePlayId());
		// Ids strictly between 3120000 and 3130000 drop by 10000, so 3120010 becomes 3110010 and
		// gets the same swap.
		if (type > 3120000 && type < 3130000) {
			type = type - 10000;
		}
		if (type == 3110010) {
			String award = getAward(mat.getMatType(), res);
			// 投注方为 "2"/"3" 时比分主客对调
			switch (bet.getBetWho()) {
				case "2":
				case "3":
					// For side "2" or "3" the halves swap around the first colon, so "2:1" becomes
					// "1:2". An empty award from an unknown type has no colon and stays empty.
					if (award.indexOf(":") >= 0) {
						award = award.substring(award.indexOf(":") + 1, award.length()) + ":" + award
								.substring(0, award.indexOf(":"));
					}
					break;
				default:
					break;
			}
			bet.setAwardResult(award);
		} else {
			bet.setAwardResult(getAward(mat.getMatType(), res));
		}

	}

	/** 按赛事类型获取赛果比分（主:客），未知类型返回空串 */
	private String getAward(Integer betType, TyResult matRes) {
		String award = "";
		switch (betType) {
			// Types 0 and 8 both read the full-time score, and any type outside 0 to 8 returns an
			// empty string.
			case 0:
			case 8:
				//全场
				award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
				break;
			case 1:
				//上半
				award = matRes.getS1HInt() + ":" + matRes.getS1GInt();
				break;
			case 2:
				//下半场
				award = matRes.getS2HInt() + ":" + matRes.getS2GInt();
				break;
			case 3:
				//第一节
				award = matRes.getS3HInt() + ":" + matRes.getS3GInt();
				break;
			case 4:
				//第二节
				award = matRes.getS4HInt() + ":" + matRes.getS4GInt();
				break;
			case 5:
				//第三节
				award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
				break;
			case 6:
				//第四节
				award = matRes.getHdHInt() + ":" + matRes.getHdGInt();
				break;
			case 7:
				//加时
				award = matRes.getExtraTimeH() + ":" + matRes.getExtraTimeG();
				break;
			default:
				break;
		}
		return award;
	}

}
