/*
 * Settles one bet using either the full-match or the first-half (Hu) integer scores of a TyResult,
 * with the isAll flag choosing between them throughout. lot passes the flag according to the play
 * id. Every settler calls checkResult first, which cancels the bet and stops when the chosen part
 * of the result is not available. Most plays turn scores into a win map through TyLotteryUtil, but
 * liveConcedeWinPoint sets the handicap outcome itself from the bet's side and line. Each path
 * writes the "home:guest" award result for the same part, then finishes through
 * currentVariedActivity or currentOnlyActivity.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;

import so.wwb.sportbox.iservice.merchant.bet.ITyQtLotService;
import so.wwb.sportbox.model.common.enums.SportGamePlayNEnum;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.utils.TyLotteryUtil;

public class TyQtLotService extends TyBaseLotService implements ITyQtLotService {

	/**
	 * Play ids 3520050 and 3520060 settle on the half scores; every other listed id uses
	 * full-match scores. Unlisted ids leave the bet as it was. Nothing here checks res for null
	 * before use.
	 */
	@Override
	protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
		SportGamePlayNEnum sportGamePlayNEnum = EnumTool.enumOf(SportGamePlayNEnum.class, bet.getGamePlayId());
		switch (sportGamePlayNEnum) {
		case OTHER_3510010:
		case OTHER_3520010:
			capot(bet, res, true);
			break;
		case OTHER_3510020:
			concede(bet, res, true);
			break;
		case OTHER_3520050:
			liveConcede(bet, res, false);
			break;	
		case OTHER_3520020:
			liveConcede(bet, res, true);
			break;			
		case OTHER_3510030:
		case OTHER_3520030:
			soccer(bet, res, true);
			break;
		case OTHER_3520060:
			soccer(bet, res, false);
			break;
		case OTHER_3510040:
		case OTHER_3520040:
			numbers(bet, res, true);
			break;
		default:
			break;
		}
	}
	
	private void capot(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		if (checkResult(bet, res, isAll)) {
			return;
		}
		Map<String, Boolean> winPoint = capotWinPoint(res, isAll);
		capotActivity(bet, winPoint, res, isAll);
	}
	
	/**
	 * The flag only selects which score pair capotUtil compares. Home and guest go in separately,
	 * not as a total.
	 */
	private Map<String, Boolean> capotWinPoint(TyResult res, Boolean isAll) {
		Map<String, Boolean> winPoint;
		if (isAll) {
			winPoint = TyLotteryUtil.capotUtil(res.getFullHInt(), res.getFullGInt());
		} else {
			winPoint = TyLotteryUtil.capotUtil(res.getHuHInt() , res.getHuGInt());
		}
		return winPoint;
	}

	private void capotActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult matRes, Boolean isAll) {
		setAwardResult(bet, matRes, isAll);
		TyLotteryUtil.currentOnlyActivity(bet, winPoint);
	}
	
	private void liveConcede(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		liveConcedeActivity(bet, res, isAll);
	}
	
	/**
	 * The win status must be set before currentVariedActivity reads it. Writing the award result
	 * after it makes no difference to the outcome.
	 */
	private void liveConcedeActivity(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		if (checkResult(bet, res, isAll)) {
			return;
		}
		liveConcedeWinPoint(bet, res, isAll);
		setAwardResult(bet, res, isAll);
		TyLotteryUtil.currentVariedActivity(bet);
	}
		
	/**
	 * For a single line, side 0 wins when home minus the line beats guest, and side 1 is the
	 * mirror. Sides 2 and 3 subtract the line from guest instead. For example, line "1.5" with
	 * side 0 at 3:1 gives 1.5 > 1, so WIN, and equality gives PEACE. Side values other than 0 to 3
	 * set no status.
	 */
	private void liveConcedeWinPoint(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		Integer scoreH = isAll?
				res.getFullHInt():
					res.getHuHInt();
		Integer scoreG = isAll?
				res.getFullGInt():
					res.getHuGInt();
		Integer win = Integer.valueOf(bet.getBetWho());
		if(bet.getOddsProject().split("/").length == 1) {
			Float num = Float.valueOf(bet.getOddsProject());
			switch (win){
				case 0://主队
					if(scoreH - num > scoreG) {//主队赢
						bet.setWinStatus(WinStatusEnum.WIN.getValue());
					} else if(scoreH - num < scoreG) {//客队赢
						bet.setWinStatus(WinStatusEnum.LOSED.getValue());
					} else {//走水
						bet.setWinStatus(WinStatusEnum.PEACE.getValue());
					}
					break;
					
				case 1://客队
					if(scoreH - num > scoreG) {//客队输
						bet.setWinStatus(WinStatusEnum.LOSED.getValue());
					} else if(scoreH - num < scoreG) {//客队赢
						bet.setWinStatus(WinStatusEnum.WIN.getValue());
					} else {//走水
						bet.setWinStatus(WinStatusEnum.PEACE.getValue());
					}
					break;
					
				case 2:
					if (scoreH > scoreG - num) {
						bet.setWinStatus(WinStatusEnum.WIN.getValue());
					} else if (scoreH < scoreG - num) {
						bet.setWinStatus(WinStatusEnum.LOSED.getValue());
					} else {//走水
						bet.setWinStatus(WinStatusEnum.PEACE.getValue());
					}				
					break;
				case 3:
					if (scoreH > scoreG - num) {
						bet.setWinStatus(WinStatusEnum.LOSED.getValue());
					} else if (scoreH < scoreG - num) {
						bet.setWinStatus(WinStatusEnum.WIN.getValue());
					} else {//走水
						bet.setWinStatus(WinStatusEnum.PEACE.getValue());
					}				
					break;					
			}
		} else {
			// A line such as "0.5/1" is split into two lines, each tested separately. Only the
			// first two parts are read. For side 0 at 2:1, 2-0.5=1.5 beats 1 but 2-1=1 does not,
			// so one line wins and one pushes, giving WINHALF.
			String[] s = bet.getOddsProject().split("/");
			Float num0 = Float.valueOf(s[0]);
			Float num1 = Float.valueOf(s[1]);
			switch (win){
				case 0://主队
					if(scoreH - num0 > scoreG && scoreH - num1 > scoreG) {//主队赢
						bet.setWinStatus(WinStatusEnum.WIN.getValue());
					} else if((scoreH - num0 > scoreG) || (scoreH - num1 > scoreG)) {//走水+赢
						bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
					}else if(scoreH - num0 < scoreG && scoreH - num1 < scoreG) {//客队赢
						bet.setWinStatus(WinStatusEnum.LOSED.getValue());
					}else if((scoreH - num0 < scoreG) || (scoreH - num1 < scoreG)) {//走水+输
						bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
					} else if(scoreH - num0 == scoreG && scoreH - num1 == scoreG) {//走水
						bet.setWinStatus(WinStatusEnum.PEACE.getValue());
					}
					break;
					
				case 1://客队
					if(scoreH - num0 < scoreG && scoreH - num1 < scoreG) {//客队赢
						bet.setWinStatus(WinStatusEnum.WIN.getValue());
					} else if((scoreH - num0 < scoreG) || (scoreH - num1 < scoreG)) {//走水+赢
						bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
					}else if(scoreH - num0 > scoreG && scoreH - num1 > scoreG) {//主队赢
						bet.setWinStatus(WinStatusEnum.LOSED.getValue());
					}else if((scoreH - num0 > scoreG) || (scoreH - num1 > scoreG)) {//走水+输
						bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
					} else if(scoreH - num0 == scoreG && scoreH - num1 == scoreG) {//走水
						bet.setWinStatus(WinStatusEnum.PEACE.getValue());
					}
					break;
					
				// Applies both lines to the guest score, with the same all/any logic: both lines
				// winning gives WIN, one line winning gives WINHALF.
				case 2:
					if (scoreH > scoreG - num0 && scoreH > scoreG - num1) {
						bet.setWinStatus(WinStatusEnum.WIN.getValue());
					} else if ((scoreH > scoreG - num0) || (scoreH > scoreG - num1)) {//走水+赢
						bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
					} else if (scoreH < scoreG - num0 && scoreH < scoreG - num1) {
						bet.setWinStatus(WinStatusEnum.LOSED.getValue());
					} else if ((scoreH < scoreG - num0) || (scoreH < scoreG - num1)) {//走水+输
						bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());								
					} else if (scoreH == scoreG - num0 && scoreH == scoreG - num1) {//走水
						bet.setWinStatus(WinStatusEnum.PEACE.getValue());
					}															
					break;
				// Mirrors side 2 with WIN and LOSED swapped.
				case 3:
					if (scoreH < scoreG - num0 && scoreH < scoreG - num1) {
						bet.setWinStatus(WinStatusEnum.WIN.getValue());
					} else if ((scoreH < scoreG - num0) || (scoreH < scoreG - num1)) {//走水+赢
						bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
					} else if (scoreH > scoreG - num0 && scoreH > scoreG - num1) {
						bet.setWinStatus(WinStatusEnum.LOSED.getValue());
					} else if ((scoreH > scoreG - num0) || (scoreH > scoreG - num1)) {//走水+输
						bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());							
					} 
					break;
				}					
		}
	}
	
	private void concede(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		if (checkResult(bet, res, isAll)) {
			return;
		}
		Map<String, Integer> winPoint = concedeWinPoint(bet, res, isAll);
		concedeActivity(bet, winPoint, res, isAll);
	}

	private Map<String, Integer> concedeWinPoint(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		Map<String, Integer> winPoint;
		if (isAll) {
			winPoint = TyLotteryUtil.concedeUtil(bet, res.getFullHInt(), res.getFullGInt());
		} else {
			winPoint = TyLotteryUtil.concedeUtil(bet, res.getHuHInt(), res.getHuGInt());
		}
		return winPoint;
	}

	private void concedeActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes, Boolean isAll) {
		setAwardResult(bet, matRes, isAll);
		bet = TyLotteryUtil.setWinStatus(bet, winPoint);
		TyLotteryUtil.currentVariedActivity(bet);
	}
	
	private void soccer(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		if (checkResult(bet, res, isAll)) {
			return;
		}
		Map<String, Integer> winPoint = soccerWinPoint(bet, res, isAll);
		soccerActivity(bet, winPoint,res, isAll);
	}

	/**
	 * Passes the goal total of the chosen part, so a half ending 2:1 sends 3 to soccerUtil along
	 * with the bet.
	 */
	private Map<String, Integer> soccerWinPoint(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		Map<String, Integer> winPoint;
		if (isAll) {
			winPoint = TyLotteryUtil.soccerUtil(bet, res.getFullHInt() + res.getFullGInt());
		} else {
			winPoint = TyLotteryUtil.soccerUtil(bet, res.getHuHInt() + res.getHuGInt());
		}
		return winPoint;
	}

	private void soccerActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes, Boolean isAll) {
		setAwardResult(bet, matRes, isAll);
		bet =TyLotteryUtil.setWinStatus(bet, winPoint);
		TyLotteryUtil.currentVariedActivity(bet);
	}
	
	private void numbers(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		if (checkResult(bet, res, isAll)) {
			return;
		}
		Map<String, Boolean> winPoint = numbersWinPoint(res, isAll);
		numbersActivity(bet, winPoint, res, isAll);
	}

	private Map<String, Boolean> numbersWinPoint(TyResult res, Boolean isAll) {
		Map<String, Boolean> winPoint;
		if (isAll) {
			winPoint = TyLotteryUtil.numbersUtil(res.getFullHInt() + res.getFullGInt());
		} else {
			winPoint = TyLotteryUtil.numbersUtil(res.getHuHInt() + res.getHuGInt());
		}
		return winPoint;
	}

	private void numbersActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult matRes, Boolean isAll) {
		setAwardResult(bet, matRes, isAll);
		TyLotteryUtil.currentOnlyActivity(bet, winPoint);
	}
	
	/**
	 * Uses the parsed integer getters, so the text reflects their values, for example "2:1". This
	 * differs from the raw strings used in the other settlement service.
	 */
	private String getAward(TyResult matRes, Boolean isAll) {
		String award;
		if (isAll) {
			award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
		} else {
			award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
		}
		return award;
	}
	
	private void setAwardResult(BetTyNoclearingRecord bet, TyResult matRes, Boolean isAll) {
		String award = getAward(matRes, isAll);
		bet.setAwardResult(award);
	}
	
	/**
	 * Returns true after marking the bet cancelled when res.isFull() (or res.isHu() for half
	 * plays) is false. Callers then return at once, leaving the award result and win status unset.
	 */
	private boolean checkResult(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
		if (isAll) {
			if (!res.isFull()) {
				bet.setCancelled(true);
				return true;
			}
		} else {
			if (!res.isHu()) {
				bet.setCancelled(true);
				return true;
			}
		}
		return false;
	}
}
