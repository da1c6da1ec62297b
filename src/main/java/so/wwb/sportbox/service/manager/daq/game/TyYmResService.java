/*
 * Stores the settled score on a bet from a match result. The setBetAward hook from the base result
 * service delegates to getAward, which builds a "home:guest" string from the score pair chosen by
 * the match type.
 */
package so.wwb.sportbox.service.manager.daq.game;

import so.wwb.sportbox.iservice.manager.daq.game.ITyYmResService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.daq.TyBaseResService;

/**
 * @description : 羽毛球赛果服务
 */
public class TyYmResService extends TyBaseResService implements ITyYmResService {

	@Override
	protected void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res) {
		//默认设置
		setAward(bet, res, mat);
	}

	private void setAward(TyBettingDetails bet, TyResult res, TyMatches mat) {
		// The match type picks the score pair, and nothing on the bet does; a null type throws
		// NullPointerException when the switch unboxes it.
		bet.setAwardResult(getAward(mat.getMatType(), res));

	}

	/** 按赛事类型获取赛果比分（主:客），未知类型返回空串 */
	private String getAward(Integer betType, TyResult matRes) {
		// Types outside 0 to 6 hit default and leave this empty, so the bet gets an empty award.
		// For example, type 1 with set scores 21 and 15 gives "21:15".
		String award = "";
		switch (betType) {
			case 0:
				//全场
				award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
				break;
			case 1:
				//第一局
				award = matRes.getS1HInt() + ":" + matRes.getS1GInt();
				break;
			case 2:
				//第二局
				award = matRes.getS2HInt() + ":" + matRes.getS2GInt();
				break;
			case 3:
				//第三局
				award = matRes.getS3HInt() + ":" + matRes.getS3GInt();
				break;
			case 4:
				//第四局
				award = matRes.getS4HInt() + ":" + matRes.getS4GInt();
				break;
			case 5:
				//第五局
				award = matRes.getS5HInt() + ":" + matRes.getS5GInt();
				break;
			case 6:
				//局分
				award = matRes.getNumberwinHInt() + ":" + matRes.getNumberwinGInt();
				break;
			default:
				break;
		}
		return award;
	}

}
