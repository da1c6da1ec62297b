/*
 * Settles one bet against a match result by choosing a home/guest score pair and handing it to the
 * settler for the bet's play id. getScore picks the pair by the bet's game number, and lot routes
 * the bet by its play id. Each settler first checks that both score strings are plain digits and
 * cancels the bet if not. Otherwise it computes a win map with TyLotteryUtil, writes the
 * "home:guest" award result, and lets TyLotteryUtil set the outcome.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;
import org.soul.commons.math.NumberTool;

import so.wwb.sportbox.iservice.merchant.bet.ITyPqLotService;
import so.wwb.sportbox.model.common.enums.SportGamePlayNEnum;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.utils.TyLotteryUtil;

public class TyPqLotService extends TyBaseLotService implements ITyPqLotService {

	/**
	 * A null result or an unrecognised game number gives a null score, so the method returns
	 * without settling or cancelling the bet. Play ids missing from the switch also leave the bet
	 * untouched.
	 */
	@Override
	protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
		Score score = getScore(bet, res);
		if (null == score) {
			return;
		}
		
		SportGamePlayNEnum sportGamePlayNEnum = EnumTool.enumOf(SportGamePlayNEnum.class, bet.getGamePlayId());
		switch (sportGamePlayNEnum) {
		case VOLLEYBALL_3310010:
		case VOLLEYBALL_3320030:
			capot(bet, score);
			break;
		case VOLLEYBALL_3310020:
		case VOLLEYBALL_3320010:
			concede(bet, score);
			break;
		case VOLLEYBALL_3310030:
		case VOLLEYBALL_3320020:
			soccer(bet, score);
			break;
		case VOLLEYBALL_3310040:
			numbers(bet, score);
			break;
		case VOLLEYBALL_3310050:
		case VOLLEYBALL_3320040:
			// For these two play ids, when TyUtil.getGePqType of the home team returns "0", the
			// numberwin pair replaces the score picked by game number. Both settlement and the
			// award result then use that pair.
			if("0".equals(TyUtil.getGePqType(mat.getHteam()))){
				score = new Score(res.getNumberwinH(), res.getNumberwinG());
			}
			teamPoints(bet, score);
			break;
		default:
			break;
		}
	}

	/**
	 * If either score string is not all digits, the bet is cancelled and no award result is
	 * written. capotUtil gets home and guest separately, and currentOnlyActivity applies its
	 * Boolean map.
	 */
	private void capot(BetTyNoclearingRecord bet, Score res) {
		String scoreH = res.getScoreh();
		String scoreG = res.getScoreg();
		if(NumberTool.isDigits(scoreH)&&NumberTool.isDigits(scoreG)){//判断数值是否错误
			Map<String, Boolean> winPoint = TyLotteryUtil.capotUtil(Integer.valueOf(res.getScoreh()), Integer.valueOf(res.getScoreg()));
			capotActivity(bet, winPoint, res);			
		}else{
			bet.setCancelled(true);
		}
	}

	private void capotActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, Score matRes) {
		setAwardResult(bet, matRes);
		TyLotteryUtil.currentOnlyActivity(bet, winPoint);
	}

	/**
	 * concedeUtil also takes the bet and returns an Integer map. setWinStatus turns that map into
	 * the win status before currentVariedActivity runs.
	 */
	private void concede(BetTyNoclearingRecord bet, Score res) {
		String scoreH = res.getScoreh();
		String scoreG = res.getScoreg();
		if(NumberTool.isDigits(scoreH)&&NumberTool.isDigits(scoreG)){
			Map<String, Integer> winPoint = TyLotteryUtil.concedeUtil(bet, Integer.valueOf(res.getScoreh()), Integer.valueOf(res.getScoreg()));
			concedeActivity(bet, winPoint, res);
		}else{
			bet.setCancelled(true);
		}
	}

	private void concedeActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, Score matRes) {
		setAwardResult(bet, matRes);
		bet = TyLotteryUtil.setWinStatus(bet, winPoint);
		TyLotteryUtil.currentVariedActivity(bet);
	}
	
	/**
	 * Only the total reaches soccerUtil, so 25 and 23 give 48, and the split between the sides
	 * does not matter.
	 */
	private void soccer(BetTyNoclearingRecord bet, Score res) {
		String scoreH = res.getScoreh();
		String scoreG = res.getScoreg();
		if(NumberTool.isDigits(scoreH) && NumberTool.isDigits(scoreG)){
			Map<String, Integer> winPoint = TyLotteryUtil.soccerUtil(bet, Integer.valueOf(res.getScoreh()) + Integer.valueOf(res.getScoreg()));
			soccerActivity(bet, winPoint, res);
		}else{
			bet.setCancelled(true);
		}
	}

	private void soccerActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, Score matRes) {
		setAwardResult(bet, matRes);
		bet = TyLotteryUtil.setWinStatus(bet, winPoint);
		TyLotteryUtil.currentVariedActivity(bet);
	}
	
	/**
	 * Passes the total, so 3 and 1 give 4. numbersUtil needs no bet, and its Boolean map is
	 * applied by currentOnlyActivity.
	 */
	private void numbers(BetTyNoclearingRecord bet, Score res) {
		String scoreH = res.getScoreh();
		String scoreG = res.getScoreg();
		if(NumberTool.isDigits(scoreH)&&NumberTool.isDigits(scoreG)){
			Map<String, Boolean> winPoint = TyLotteryUtil.numbersUtil(Integer.valueOf(res.getScoreh()) + Integer.valueOf(res.getScoreg()));
			numbersActivity(bet, winPoint, res);
		}else{
			bet.setCancelled(true);
		}
	}

	private void numbersActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, Score matRes) {
		setAwardResult(bet, matRes);
		TyLotteryUtil.currentOnlyActivity(bet, winPoint);
	}
	
	private void correct(BetTyNoclearingRecord bet, Score res) {
		String scoreH = res.getScoreh();
		String scoreG = res.getScoreg();
		if(NumberTool.isDigits(scoreH)&&NumberTool.isDigits(scoreG)){
			String winPoint = correctWinPoint(Integer.valueOf(res.getScoreh()), Integer.valueOf(res.getScoreg()));
			correctActivity(bet, winPoint, res);
		}else{
			bet.setCancelled(true);
		}
	}

	private String correctWinPoint(Integer scoreH, Integer scoreG) {
		String point = null;
		if(scoreH>scoreG){
			point = "0" + correctUtil_Way(scoreH) + "o" + correctUtil_Way(scoreG);
		}else if(scoreH<scoreG){
			point = "1" + correctUtil_Way(scoreG) + "o" + correctUtil_Way(scoreH);
		}
		return point;
	}
	
	private String correctUtil_Way(Integer i){
		switch (i) {
		case 0:
			return "zero";
		case 1:
			return "one";
		case 2:
			return "two";
		case 3:
			return "three";
		case 4:
			return "four";
		default:
			return null;
		}
	}

	private void correctActivity(BetTyNoclearingRecord bet, String winPoint, Score matRes) {
		setAwardResult(bet, matRes);
		currentSpecialActivity(bet, winPoint);
	}
	
	private void currentSpecialActivity(BetTyNoclearingRecord bet, String winPoint) {
		String point = bet.getBetWho() + bet.getOddsProject();
		if (winPoint.equals(point)) {
			bet.setWinStatus(WinStatusEnum.WIN.getValue());
		} else {
			bet.setWinStatus(WinStatusEnum.LOSED.getValue());
		}
		HandicapFactory.createHandicap(bet.getPlate()).calResult(bet);
	}

	private void teamPoints(BetTyNoclearingRecord bet, Score score) {
		String scoreH = score.getScoreh();
		String scoreG = score.getScoreg();
		if(NumberTool.isDigits(scoreH)&&NumberTool.isDigits(scoreG)){
			Map<String, Integer> winPoint = TyLotteryUtil.teamPointResult(bet, Integer.valueOf(scoreH), Integer.valueOf(scoreG));
			teamPointsActivity(bet, winPoint, score);
		}else{
			bet.setCancelled(true);
		}
	}

	private void teamPointsActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, Score res) {
		setAwardResult(bet, res);
		bet = TyLotteryUtil.setWinStatus(bet, winPoint);
		TyLotteryUtil.currentVariedActivity(bet);
	}

	/**
	 * Game number "0" means the full match, "1" to "5" the numbered games, "6" and "7" the halves,
	 * "8" extra time and "9" the numberwin pair. Any other value yields null, and a null game
	 * number makes the String switch throw NullPointerException.
	 */
	private Score getScore(BetTyNoclearingRecord bet, TyResult res) {
		if (null == res) {
			return null;
		}
		switch (bet.getGameNo()) {
		case "0":// 全场
			return new Score(res.getFullH(), res.getFullG());
		case "1":// 第一局
			return new Score(res.getS1H(), res.getS1G());
		case "2":// 第二局
			return new Score(res.getS2H(), res.getS2G());
		case "3":// 第三局
			return new Score(res.getS3H(), res.getS3G());
		case "4":// 第四局
			return new Score(res.getS4H(), res.getS4G());
		case "5":// 第五局
			return new Score(res.getS5H(), res.getS5G());
		case "6":// 上半场
			return new Score(res.getHuH(), res.getHuG());
		case "7":// 下半场
			return new Score(res.getHdH(), res.getHdG());
		case "8":// 加时赛
			return new Score(res.getExtraTimeH(), res.getExtraTimeG());
		case "9":// 赛事结果
			return new Score(res.getNumberwinH(), res.getNumberwinG());
		default:
			return null;
		}
	}
	
	/**
	 * The raw strings are joined unparsed, so home "25" and guest "23" give "25:23".
	 */
	private String getAward(Score matRes) {
		return matRes.getScoreh() + ":" + matRes.getScoreg();
	}
	
	private void setAwardResult(BetTyNoclearingRecord bet, Score matRes) {
		String award = getAward(matRes);
		bet.setAwardResult(award);
	}
}
