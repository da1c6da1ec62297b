/*
 * Settles a bet by writing a score pair, picked by the match type, into the bet's award result,
 * and computes no win or loss here.
 */
package so.wwb.sportbox.service.manager.daq.game;

import so.wwb.sportbox.iservice.manager.daq.game.ITyWqResService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.daq.TyBaseResService;

public class TyWqResService extends TyBaseResService implements ITyWqResService{


	@Override
	protected void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res) {
		//wq がゲーム 不需要工作 仅仅设置结算比分
		setAward(bet, res, mat);
	}
	
	private void setAward(TyBettingDetails bet, TyResult res, TyMatches mat){
		// The period comes from the match's type, not from the bet, so every bet on one match gets
		// the same award string.
		bet.setAwardResult(getAward(mat.getMatType(), res));
	}
	
	private String getAward(Integer betType, TyResult matRes){
		String award = "";
		// A null match type throws NullPointerException on unboxing, and a type outside 0 to 6
		// leaves the award empty. For example, type 2 with getS2HInt 6 and getS2GInt 4 gives
		// "6:4".
		switch (betType) {
		case 0:
			award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
			break;
		case 1:	
			award = matRes.getS1HInt() + ":" + matRes.getS1GInt();
			break;
		case 2:	
			award = matRes.getS2HInt() + ":" + matRes.getS2GInt();
			break;
		case 3:	
			award = matRes.getS3HInt() + ":" + matRes.getS3GInt();
			break;
		case 4:	
			award = matRes.getS4HInt() + ":" + matRes.getS4GInt();
			break;
		case 5:	
			award = matRes.getS5HInt() + ":" + matRes.getS5GInt();
			break;
		case 6:	
			award = matRes.getNumberwinHInt() + ":" + matRes.getNumberwinGInt();
			break;
		}
		return award;
	}
}
