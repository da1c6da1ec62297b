/*
 * Cancels and rebuilds sports bet records while keeping the site balance and money streams in
 * step. cancel puts a loaded bet into a cancelled state and hands it to cancelLot. cancelLot
 * conditionally updates the bet, plus the children of a mixed master, first in the main table and
 * then in the search table, and only after that succeeds does it refund the stake and unwind money
 * streams. rebuild marks a cancelled, unsettled bet invalid, inserts a normal copy under a new
 * bill number, moves the children to it, charges the stake again and rebuilds the money stream.
 * Each main-table write is guarded by a Criteria, and a write that touches no row becomes a false
 * result.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.soul.commons.bean.BeanTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.spring.utils.SpringTool;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import so.wwb.sportbox.data.game.PayScoreMapper;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordSearchMapper;
import so.wwb.sportbox.iservice.merchant.bet.ITyLotBaseService;
import so.wwb.sportbox.iservice.merchant.bet.ITyMoneyService;
import so.wwb.sportbox.model.common.enums.BalanceStatusEnum;
import so.wwb.sportbox.model.common.enums.BetStatusEnum;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.match.IsMasterEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecordSearch;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordVo;
import so.wwb.sportbox.service.GetBillNoService;

public class TyLotBaseService implements ITyLotBaseService {

    /**
     * Used only by rechargePayScore, where the sign of the amount decides whether the stake is
     * given back or taken again.
     */
    @Autowired
    private PayScoreMapper payScoreMapper;

    @Autowired
    private BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;

    /**
     * Mirror of the main bet table. Every write to it here comes after the matching main-table
     * write, and the result depends on both.
     */
    @Autowired
    private BetTyNoclearingRecordSearchMapper betTyNoclearingRecordSearchMapper;

    /**
     * Expects the Vo's result to carry the bet id and the remark to store. A missing bet ends with
     * success false before anything is written.
     */
    public BetTyNoclearingRecordVo cancel(BetTyNoclearingRecordVo betTyNoclearingRecordVo ) {
        BetTyNoclearingRecord betTyNoclearingRecord = betTyNoclearingRecordMapper.get(betTyNoclearingRecordVo.getResult().getId());
        if (betTyNoclearingRecord == null) {
            betTyNoclearingRecordVo.setSuccess(false);
            betTyNoclearingRecordVo.setErrMsg("取消失败,无法找到该注单!");
            return betTyNoclearingRecordVo;
        }
        betTyNoclearingRecord.setStatus(Integer.valueOf(BetStatusEnum.CANCEL.getCode()));
        betTyNoclearingRecord.setStateRemark(betTyNoclearingRecordVo.getResult().getStateRemark());
        betTyNoclearingRecord.setWinStatus(WinStatusEnum.CANCEL.getValue());
        betTyNoclearingRecord.setValidAmount(null);
        betTyNoclearingRecord.setAwardResult(null);
        // betAward is saved into oldBetAward before it is cleared, because updateCancelMoneyStream
        // checks oldBetAward to choose between revising and reversing the money stream.
        betTyNoclearingRecord.setOldBetAward(betTyNoclearingRecord.getBetAward());
        betTyNoclearingRecord.setBetAward(null);
        betTyNoclearingRecord.setProfit(0.0);
        // Only rows still NORMAL and valid are updated. A bet already cancelled, or invalidated by
        // rebuild, matches no row, so a second cancel returns false and refunds nothing.
        Criteria criteria = Criteria.add("status", Operator.EQ, Integer.valueOf(BetStatusEnum.NORMAL.getCode()))
                .addAnd("valid", Operator.EQ, true);
        boolean success = cancelLot(betTyNoclearingRecord, criteria);
        betTyNoclearingRecordVo.setResult(betTyNoclearingRecord);
        betTyNoclearingRecordVo.setSuccess(success);
        return betTyNoclearingRecordVo;
    }

    /*
     * 取消注单重算流水
     * */
    @Override
    public boolean cancelLot(BetTyNoclearingRecord bet, Criteria criteria) {
        // 更新注单状态
        boolean success = updateCancelBets(bet, criteria);
        // The stake is passed as a positive amount. rebuild passes the negated stake to take it
        // again.
        if (success) {
            // 更新余额
            rechargePayScore(bet, bet.getBetAmount());
            // 更新预存与打码量结算信息
            updateCancelMoneyStream(bet);
        }
        return success;
    }

    /*
     * 重新结算注单更新流水
     * */
    @Override
    public boolean cancelRebalanceLot(BetTyNoclearingRecord bet, Criteria criteria) {
        // 更新注单状态
        bet.setWinStatus(WinStatusEnum.CANCEL.getValue());
        // Unlike cancelLot, status and stateRemark are not set here, so whatever status the caller
        // put on the bet is what updateBet writes. No money stream is touched.
        bet.setValidAmount(null);
        bet.setAwardResult(null);
        bet.setBetAward(null);
        bet.setProfit(0.0);
        bet.setOperationTime(new Date());
        // Whether the row is written depends on the caller's criteria; the balance is credited
        // only after the row update succeeds.
        boolean success = updateBet(bet, criteria);
        if (success) {
            // 更新余额
            rechargePayScore(bet, bet.getBetAmount());
        }
        return success;
    }

    /*
     * 注单重建方法
     * */
    public BetTyNoclearingRecordVo rebuild(BetTyNoclearingRecordVo betTyNoclearingRecordVo) {
        // A null lookup returns before the rollback block, since nothing has been written yet.
        BetTyNoclearingRecord bet = betTyNoclearingRecordMapper.getBetRecordByIdAndStatus(betTyNoclearingRecordVo.getResult().getId());
        if (bet == null) {
            betTyNoclearingRecordVo.setSuccess(false);
            betTyNoclearingRecordVo.setErrMsg("重建失败,请检查您的注单!");
            return betTyNoclearingRecordVo;
        }
        // Only a user-cancelled or system-cancelled bet that is unsettled and still valid
        // qualifies. The same criteria later guards the child updates.
        Criteria c1 = Criteria.add("status", Operator.EQ, Integer.valueOf(BetStatusEnum.CANCEL.getCode()));
        Criteria c2 = Criteria.add("status", Operator.EQ, Integer.valueOf(BetStatusEnum.SYSTEMCANCEL.getCode()));
        Criteria betCriteria = Criteria.or(c1, c2)
                .addAnd(Criteria.add("isBalance", Operator.EQ, BalanceStatusEnum.NO_BALANCE.getCode()))
                .addAnd("valid", Operator.EQ, true);
        // The old row is invalidated first, writing only valid and operationTime. A second rebuild
        // of the same bet then finds valid false and fails instead of inserting another copy.
        bet.setValid(false);
        bet.setOperationTime(new Date());
        boolean success = betTyNoclearingRecordMapper.updateOnlyWhen(bet, betCriteria, new String[]{"valid", "operationTime"});
        if (success) {
            BetTyNoclearingRecord newBet = new BetTyNoclearingRecord();
            // The copy keeps every field but the id. Bill number, status, win status, remark, time
            // and validity are then overwritten, and originalBillNo links the copy back to the row
            // it replaces.
            newBet = BeanTool.copyPropertiesExcludeId(bet, newBet);
            // The bill number generator is fetched from the Spring context by bean name on every
            // call.
            GetBillNoService getBillNoService = (GetBillNoService) SpringTool.getBean("getBillNoService");
            newBet.setValidAmount(bet.getValidAmount());
            newBet.setBetAward(bet.getBetAward());
            newBet.setChildNum(bet.getChildNum());
            newBet.setLiveHScore(bet.getLiveHScore());
            newBet.setLiveGScore(bet.getLiveGScore());
            newBet.setBillNo(getBillNoService.getbetCode(bet.getMerchantCode()));
            newBet.setStatus(Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
            newBet.setWinStatus(Integer.valueOf(WinStatusEnum.NORMAL.getCode()));
            newBet.setStateRemark(betTyNoclearingRecordVo.getResult().getStateRemark());
            Date date = new Date();
            newBet.setOperationTime(date);
            newBet.setValid(true);
            newBet.setOriginalBillNo(bet.getBillNo());
            boolean insert = betTyNoclearingRecordMapper.insert(newBet);
            if (insert) {
                // The new bet must land in both tables. A failed search-table insert sets insert
                // to false, which makes success false at the end.
                insert = betTyNoclearingRecordMapper.insertSearchTable(newBet);
                if (insert) {
                    boolean update = true;
                    // 综合过关主注单需同时恢复其子注单
                    if (StringTool.equals(bet.getIsMaster(), IsMasterEnum.MASTER.getCode())
                            && Objects.equals(bet.getIsMix(), IsMixEnum.MIX_MAIN.getCode())) {
                        // Children are found by the old master's bill number, reset to normal, and
                        // pointed at the new master's bill number.
                        Criteria criteria = Criteria.add("parentBillNo", Operator.EQ, bet.getBillNo());
                        List<BetTyNoclearingRecord> childBets = betTyNoclearingRecordMapper.search(criteria);
                        for (BetTyNoclearingRecord childBet : childBets) {
                            childBet.setWinStatus(WinStatusEnum.NORMAL.getValue());
                            childBet.setStatus(Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
                            childBet.setOperationTime(date);
                            childBet.setParentBillNo(newBet.getBillNo());
                        }
                        // Children are filtered by the same criteria as the master, so only
                        // cancelled, unsettled, valid children are restored. If none match, the
                        // rebuild fails.
                        int updateLen = betTyNoclearingRecordMapper.batchUpdateOnlyWhen(childBets, betCriteria, new String[]{"status", "winStatus", "operationTime", "parentBillNo"});
                        update = updateLen > 0;
                        if (update) {
                            // The search-table rows are written without a condition, so their
                            // count must equal the main-table count. For example, three children
                            // written in the main table but two in the search table gives false.
                            int updateLen2 = betTyNoclearingRecordSearchMapper.batchUpdateOnlyWhen(caseSearchList(childBets), null, new String[]{"status", "winStatus"});
                            update = updateLen == updateLen2;
                        }
                    }
                    // The stake is charged as a negative amount, which mirrors the refund made on
                    // cancel. The money stream is rebuilt for the new bet, not the old one.
                    if (update) {
                        // 更新余额
                        rechargePayScore(bet, -bet.getBetAmount());
                        // 更新预存与打码量结算信息
                        ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
                        tyMoneyService.rebuildmoneyStream(newBet);
                    }
                    // The response carries the old, now invalid bet, not the new copy.
                    betTyNoclearingRecordVo.setResult(bet);
                    success = update;
                }
            }
            // If insert failed, success becomes true && false = false. If a child step failed,
            // success was already set false above. Either way the rollback below runs.
            success = success && insert;
        }
        // Any failed step fails the rebuild and rolls back the steps before it.
        if (!success) {
            // currentTransactionStatus needs an active Spring-managed transaction around this
            // call.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        betTyNoclearingRecordVo.setSuccess(success);
        return betTyNoclearingRecordVo;
    }

    /*
     * 余额变化
     * */
    private void rechargePayScore(BetTyNoclearingRecord betTyNoclearingRecord, Double score) {
        // Capacity 3 with load factor 1 holds the three keys without a resize. A demo bet puts the
        // amount in demoScore, a live bet puts it in score, and the other key gets 0.0; a live
        // stake of 50 sends score 50 and demoScore 0.0. Any other mode sets neither key and sends
        // only siteId.
        Map<String, Object> params = new HashMap<>(3, 1);
        if (ModeEnum.DEMO.getCode().equals(betTyNoclearingRecord.getMode())) {
            params.put("score", 0.0);
            params.put("demoScore", score);
        } else if (ModeEnum.LIVE.getCode().equals(betTyNoclearingRecord.getMode())) {
            params.put("score", score);
            params.put("demoScore", 0.0);
        }
        params.put("siteId", betTyNoclearingRecord.getSiteId());
        payScoreMapper.rechargePayScore(params);
    }

    /**
     * 更新注单以及其对应的关联表
     */
    private boolean updateBet(BetTyNoclearingRecord bet, Criteria criteria) {
        // The main-table write is limited to these columns and to rows matching criteria. The
        // search table gets a smaller column set with no condition, and only after the main write
        // succeeds; true needs both.
        String[] properties = {
                "status",
                "validAmount",
                "awardResult",
                "clearingDate",
                "isBalance",
                "stateRemark",
                "betAward",
                "winStatus",
                "profit",
                "clearingOperator",
                "settlementScore",
                "operationTime",
                "version"
        };
        boolean updateSuccess = betTyNoclearingRecordMapper.updateOnlyWhen(bet, criteria, properties);
        if (updateSuccess) {
            updateSuccess = updateSearchTableBet(bet);
        }
        return updateSuccess;
    }

    private boolean updateBets(List<BetTyNoclearingRecord> bets, Criteria criteria) {
        String[] properties = {
                "status",
                "validAmount",
                "awardResult",
                "clearingDate",
                "isBalance",
                "stateRemark",
                "betAward",
                "winStatus",
                "profit",
                "clearingOperator",
                "settlementScore",
                "operationTime",
                "version"
        };
        // No matched row means false. Otherwise the search-table count must equal the main count,
        // so a main count of 2 against a search count of 3 gives false.
        int updateLen = betTyNoclearingRecordMapper.batchUpdateOnlyWhen(bets, criteria, properties);
        if (updateLen == 0) {
            return false;
        } else {
            /**
             *  成功更新主表则更新对应查询表
             */
            return updateSearchTableBets(bets) == updateLen;
        }
    }

    private boolean updateSearchTableBet(BetTyNoclearingRecord bet) {
        String[] properties = {
                "status",
                "validAmount",
                "clearingDate",
                "isBalance",
                "betAward",
                "profit"
        };
        boolean updateSucess = betTyNoclearingRecordSearchMapper.updateOnlyWhen(bet, null, properties);
        return updateSucess;
    }

    private int updateSearchTableBets(List<BetTyNoclearingRecord> bets) {
        String[] properties = {
                "status",
                "validAmount",
                "clearingDate",
                "isBalance",
                "betAward",
                "profit"
        };
        int updateSuccess = betTyNoclearingRecordSearchMapper.batchUpdateOnlyWhen(caseSearchList(bets), null, properties);
        return updateSuccess;
    }

    /**
     * The list is reinterpreted through a raw cast, not converted. Each element is cast to
     * BetTyNoclearingRecordSearch as the loop reads it, so every element must already be an
     * instance of that type or a ClassCastException is thrown. The returned list is new but holds
     * the same objects.
     */
    private List<BetTyNoclearingRecordSearch> caseSearchList(List<BetTyNoclearingRecord> list) {
        List<BetTyNoclearingRecordSearch> searchList = new ArrayList<>();
        for (final BetTyNoclearingRecordSearch search : (List<BetTyNoclearingRecordSearch>) (List) list) {
            searchList.add(search);
        }
        return searchList;
    }

    /**
     * 多串更新注单以及其对应的关联表
     */
    private boolean updateCancelBets(BetTyNoclearingRecord bet, Criteria criteria) {
        // The master and all its children share one timestamp. Children copy the master's status,
        // so the caller must set it first, as cancel does.
        Date date = new Date();
        bet.setOperationTime(date);
        List<BetTyNoclearingRecord> childBets = new ArrayList<>();
        // 综合过关主注单需同时取消其子注单
        if (StringTool.equals(bet.getIsMaster(), IsMasterEnum.MASTER.getCode())
                && Objects.equals(bet.getIsMix(), IsMixEnum.MIX_MAIN.getCode())) {
            Criteria c1 = Criteria.add("parentBillNo", Operator.EQ, bet.getBillNo());
            childBets = betTyNoclearingRecordMapper.search(c1);
            for (BetTyNoclearingRecord childBet : childBets) {
                childBet.setWinStatus(WinStatusEnum.CANCEL.getValue());
                childBet.setStatus(bet.getStatus());
                childBet.setOperationTime(date);
            }
        }
        // The master is appended after its children, and the whole list is updated under the
        // caller's criteria, so each child must match it too.
        childBets.add(bet);
        return updateBets(childBets, criteria);
    }

    /**
     * 取消注单 预存与打码量处理
     */
    private void updateCancelMoneyStream(BetTyNoclearingRecord bet) {
        // The money service is looked up by bean name on every call. Revise runs only for a
        // settled bet with a non-null old award, which cancel copies from betAward. Every other
        // case goes to fellMoneyStream, including a settled bet whose old award is null.
        ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
        // 已结算注单需要撤销返点预存与打码量流水
        if (Objects.equals(bet.getIsBalance(), BalanceStatusEnum.BALANCE.getCode()) && bet.getOldBetAward() != null) {
            tyMoneyService.reviseMoneyStream(bet, bet.getOldBetAward());
        } else {
            // 未结算注单需要撤销返点预存与打码量流水 (a settlement cancel has already marked it settled, with no old award)
            tyMoneyService.fellMoneyStream(bet);
        }
    }
}
