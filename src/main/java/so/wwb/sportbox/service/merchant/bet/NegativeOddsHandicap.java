/*
 * Settles bets on a handicap whose current odds can be negative. Each outcome method checks the
 * sign: negative odds use the stake times the absolute odds as the base sum, and zero or positive
 * odds defer to AbstractHandicap. The results are written straight into the bet's valid amount,
 * award and profit.
 */
package so.wwb.sportbox.service.merchant.bet;

import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.utils.DoubleTool;

public class NegativeOddsHandicap extends AbstractHandicap {

    /**
     * Example with stake 100 and odds -0.8: valid amount 100, award 0, profit 80.
     */
    @Override
    void losed(BetTyNoclearingRecord bet) {
        if (bet.getCurrentOdds() < 0) {
            bet.setValidAmount(bet.getBetAmount());
            bet.setBetAward(0d);
            bet.setProfit(DoubleTool.multiply(bet.getBetAmount(), Math.abs(bet.getCurrentOdds())));
        } else {
            super.losed(bet);
        }
    }

    @Override
    void losedHalf(BetTyNoclearingRecord bet) {
        if (bet.getCurrentOdds() < 0) {
            //总金额
            Double wholeMoney = DoubleTool.multiply(bet.getBetAmount(), Math.abs(bet.getCurrentOdds()));
            Double profit;
            Double award = DoubleTool.divideFloor(wholeMoney, 2);
            Double validAmount = DoubleTool.divideFloor(bet.getBetAmount(), 2);
            // Profit is the part of wholeMoney left after the award, so award plus profit always
            // equals wholeMoney.
            profit = DoubleTool.subtract(wholeMoney, award);

            bet.setValidAmount(validAmount);
            bet.setBetAward(award);
            bet.setProfit(profit);
        } else {
            super.losedHalf(bet);
        }
    }

    @Override
    void peace(BetTyNoclearingRecord bet) {
        if (bet.getCurrentOdds() < 0) {
            bet.setValidAmount(0d);
            bet.setBetAward(DoubleTool.multiply(bet.getBetAmount(), Math.abs(bet.getCurrentOdds())));
            bet.setProfit(0d);
        } else {
            super.peace(bet);
        }
    }

    @Override
    void winHalf(BetTyNoclearingRecord bet) {
        if (bet.getCurrentOdds() < 0) {
            // With stake 100 and odds -0.8: wholeMoney 80, valid amount 50, award 50 + 80 = 130,
            // and profit 80 - 130 = -50.
            Double wholeMoney = DoubleTool.multiply(bet.getBetAmount(), Math.abs(bet.getCurrentOdds()));

            //有效交易金额,抹零
            Double validAmount = DoubleTool.divideFloor(bet.getBetAmount(), 2);

            //赢金额
            Double award = DoubleTool.add(validAmount, wholeMoney);
            // Because award is validAmount plus wholeMoney, this subtraction always comes to the
            // negated valid amount.
            Double profit = DoubleTool.subtract(wholeMoney, award);

            bet.setValidAmount(validAmount);
            bet.setBetAward(award);
            bet.setProfit(profit);

        } else {
            super.winHalf(bet);
        }


    }

    @Override
    void win(BetTyNoclearingRecord bet) {
        if (bet.getCurrentOdds() < 0) {
            bet.setValidAmount(bet.getBetAmount());
            double award = bet.getBetAmount();
            Double awardMoney = validateWinningAmount(bet, award);
            bet.setBetAward(DoubleTool.add(awardMoney, DoubleTool.multiply(bet.getBetAmount(), Math.abs(bet.getCurrentOdds()))));
            bet.setProfit(-bet.getValidAmount());
        } else {
            super.win(bet);
        }


    }


}
