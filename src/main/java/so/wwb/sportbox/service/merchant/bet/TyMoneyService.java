/*
 * Posts the money movements for a sports bet record when it is paid out, cancelled unsettled or
 * settled, revised, or rebuilt. Each public method derives one amount from the bet. It looks up
 * the "authAccountService" bean through SpringTool on every call, then passes updateMoney the
 * amount, a trade type, the Sports lottery type, an optional remark and the bet. The stake-based
 * amounts share one rule: on the Malaysian or Indonesian plate with negative current odds, the
 * stake is multiplied by the absolute odds. Any failure in the lookup or the update is logged with
 * the bill number and rethrown as a ServiceException under Module.BET.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.math.BigDecimal;
import java.util.Objects;

import org.soul.commons.exception.ServiceException;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.spring.utils.SpringTool;

import so.wwb.sportbox.iservice.merchant.IAuthAccountService;
import so.wwb.sportbox.iservice.merchant.bet.ITyMoneyService;
import so.wwb.sportbox.model.Module;
import so.wwb.sportbox.model.common.enums.LotteryTypeEnum;
import so.wwb.sportbox.model.enums.game.PlateEnum;
import so.wwb.sportbox.model.enums.trade.TradeTypeEnum;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

public class TyMoneyService implements ITyMoneyService {
    private static final Log LOG = LogFactory.getLog(TyMoneyService.class);


    @Override
    public void moneyStream(BetTyNoclearingRecord bet) {
        // The payout is the bet's award rounded to two decimals with rounding mode 4 (half-up),
        // e.g. 12.345 becomes 12.35. It is posted as a positive PayBonus amount, and the same
        // rounded figure goes into the remark.
        BigDecimal retMoney = BigDecimal.valueOf(bet.getBetAward());
        retMoney = retMoney.setScale(2, 4);
        try {
            // The bean lookup sits inside the try, so a failed lookup is logged and wrapped the
            // same way as a failed update.
            IAuthAccountService accountService = (IAuthAccountService) SpringTool.getBean("authAccountService");
            accountService.updateMoney(TradeTypeEnum.PayBonus, LotteryTypeEnum.Sports, retMoney, "其中退还" + retMoney.toString() + "元", bet);
        } catch (ServiceException e) {
            LOG.error(e, "[{0}]注单结算,派彩注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单结算,派彩注单金钱流水失败]" + e.getMessage());
        } catch (Exception e) {
            LOG.error(e, "[{0}]注单结算,派彩注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单结算,派彩注单金钱流水失败]" + e.getMessage());
        }

    }

    @Override
    public void fellMoneyStream(BetTyNoclearingRecord bet) {
        // Stake returned when an unsettled bet is cancelled. On the Malaysian or Indonesian plate
        // a negative odds value scales the stake by its absolute value, e.g. stake 100 at odds
        // -0.8 gives 80. Positive odds, or any other plate, leave the stake as it is. Unlike the
        // payout, no rounding is applied.
        BigDecimal betAmount = BigDecimal.valueOf(bet.getBetAmount());
        if (Objects.equals(PlateEnum.MALAYSIA.getCode(), bet.getPlate()) || Objects.equals(PlateEnum.INDONESIA.getCode(), bet.getPlate())) {
            if (bet.getCurrentOdds() < 0) {
                betAmount = betAmount.multiply(BigDecimal.valueOf(Math.abs(bet.getCurrentOdds())));
            }
        }
        try {
            IAuthAccountService accountService = (IAuthAccountService) SpringTool.getBean("authAccountService");
            // Posted as CancelBalanceNotLottery with a null remark.
            accountService.updateMoney(TradeTypeEnum.CancelBalanceNotLottery, LotteryTypeEnum.Sports, betAmount, null, bet);

        } catch (ServiceException e) {
            LOG.error(e, "[{0}]注单取消,更新未结算注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单取消,更新未结算注单金钱流水失败]" + e.getMessage());
        } catch (Exception e) {
            LOG.error(e, "[{0}]注单取消,更新未结算注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单取消,更新未结算注单金钱流水失败]" + e.getMessage());
        }
    }

    @Override
    public void reviseMoneyStream(BetTyNoclearingRecord bet) {
        // Reverses the settlement using the award currently stored on the bet.
        refunds(bet, bet.getBetAward());
    }

    @Override
    public void reviseMoneyStream(BetTyNoclearingRecord bet, Double oldBetAward) {
        // Same reversal, but using the award passed in instead of the bet's stored one; a null
        // oldBetAward throws a NullPointerException when unboxed at the start of refunds, before
        // its try.
        refunds(bet, oldBetAward);

    }

    @Override
    public void cancelMoneyStream(BetTyNoclearingRecord bet) {
        // Uses the same stake rule as the unsettled cancel but posts CancelBalanceAndLottery; the
        // amount covers only the stake and does not reverse any award.
        BigDecimal betAmount = BigDecimal.valueOf(bet.getBetAmount());
        if (Objects.equals(PlateEnum.MALAYSIA.getCode(), bet.getPlate()) || Objects.equals(PlateEnum.INDONESIA.getCode(), bet.getPlate())) {
            if (bet.getCurrentOdds() < 0) {
                betAmount = betAmount.multiply(BigDecimal.valueOf(Math.abs(bet.getCurrentOdds())));
            }
        }
        try {
            IAuthAccountService accountService = (IAuthAccountService) SpringTool.getBean("authAccountService");
            accountService.updateMoney(TradeTypeEnum.CancelBalanceAndLottery, LotteryTypeEnum.Sports, betAmount, null, bet);
        } catch (ServiceException e) {
            LOG.error(e, "[{0}]注单取消,更新已结算注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单取消,更新已结算注单金钱流水失败]" + e.getMessage());
        } catch (Exception e) {
            LOG.error(e, "[{0}]注单取消,更新已结算注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单取消,更新已结算注单金钱流水失败]" + e.getMessage());
        }
    }

    @Override
    public void rebuildmoneyStream(BetTyNoclearingRecord bet) {
        BigDecimal betAmount = BigDecimal.valueOf(bet.getBetAmount());
        if (PlateEnum.MALAYSIA.getCode().equals(bet.getPlate()) || PlateEnum.INDONESIA.getCode().equals(bet.getPlate())) {
            if (bet.getCurrentOdds() < 0) {
                betAmount = betAmount.multiply(BigDecimal.valueOf(Math.abs(bet.getCurrentOdds())));
            }
        }
        try {
            IAuthAccountService accountService = (IAuthAccountService) SpringTool.getBean("authAccountService");
            // The rebuild takes the stake out again, so the adjusted stake is negated, e.g. stake
            // 100 at Indonesian odds -0.5 posts -50, with the remark "正常".
            accountService.updateMoney(TradeTypeEnum.ReconstructionBet, LotteryTypeEnum.Sports, betAmount.negate(), "正常", bet);
        } catch (ServiceException e) {
            LOG.error(e, "[{0}]注单重建,更新注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单重建,更新注单金钱流水失败]" + e.getMessage());
        } catch (Exception e) {
            LOG.error(e, "[{0}]注单重建,更新注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单重建,更新注单金钱流水失败]" + e.getMessage());
        }
    }


    /**
     * Net adjustment when a settled bet's payout is withdrawn: minus the award plus the adjusted
     * stake. For example, award 190 on stake 100 gives -190 + 100 = -90, and the remark reports
     * the cancelled winnings 190 - 100 = 90 and the returned stake 100. A losing bet with award 0
     * yields +100.
     */
    private void refunds(BetTyNoclearingRecord bet, Double betAward) {
        BigDecimal resultMoney = BigDecimal.valueOf(betAward);
        BigDecimal resMoney = resultMoney.negate();
        //注单的本金
        BigDecimal betAmount = BigDecimal.valueOf(bet.getBetAmount());
        if (PlateEnum.MALAYSIA.getCode().equals(bet.getPlate()) || PlateEnum.INDONESIA.getCode().equals(bet.getPlate())) {
            if (bet.getCurrentOdds() < 0) {
                betAmount = betAmount.multiply(BigDecimal.valueOf(Math.abs(bet.getCurrentOdds())));
            }
        }
        // The award reversal and the stake return are combined into a single posting rather than
        // two separate ones.
        resMoney = resMoney.add(betAmount);

        try {
            IAuthAccountService accountService = (IAuthAccountService) SpringTool.getBean("authAccountService");
            accountService.updateMoney(TradeTypeEnum.CancelBalanceAndLottery, LotteryTypeEnum.Sports, resMoney, "其中取消派彩" + resultMoney.subtract(betAmount).toString() + "元,投注金额返还" + betAmount.toString() + "元", bet);
        } catch (ServiceException e) {
            LOG.error(e, "[{0}]注单取消,更新已结算注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单取消,更新已结算注单金钱流水失败]" + e.getMessage());
        } catch (Exception e) {
            LOG.error(e, "[{0}]注单取消,更新已结算注单金钱流水失败：{1}", bet.getBillNo(), e.getMessage());
            throw new ServiceException(Module.BET, bet.getBillNo() + "[注单取消,更新已结算注单金钱流水失败]" + e.getMessage());
        }
    }
}
