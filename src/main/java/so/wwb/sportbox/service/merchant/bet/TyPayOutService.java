/*
 * Settles, cancels and re-settles bet records kept in two tables, a main bet table and a search
 * table, and triggers the matching money movements and operation logs. Each public method sets
 * outcome fields on the passed record and raises its version. It then writes to the main table
 * under a criteria that pins the expected status, balance state and old version. Only when that
 * write reports success does it mirror some columns into the search table, call the money service
 * and write logs. Parlay bets, stored as one main row plus child rows, are settled in two steps: a
 * per-leg method settles one child and, when needed, reopens a balanced main bet by reversing and
 * rebuilding its money, then parlay() recomputes the main bet once no child is left unbalanced.
 * The private criteria builders decide which earlier states each path may overwrite.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.soul.commons.bean.BeanTool;
import org.soul.commons.collections.CollectionQueryTool;
import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.commons.spring.utils.SpringTool;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordSearchMapper;
import so.wwb.sportbox.iservice.manager.log.IBetOperationLogService;
import so.wwb.sportbox.iservice.merchant.bet.ITyLotBaseService;
import so.wwb.sportbox.iservice.merchant.bet.ITyMoneyService;
import so.wwb.sportbox.iservice.merchant.bet.ITyPayOutService;
import so.wwb.sportbox.model.common.enums.BalanceStatusEnum;
import so.wwb.sportbox.model.common.enums.BetStatusEnum;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.manager.log.enums.BetLogOperatorTypeEnum;
import so.wwb.sportbox.model.manager.log.po.BetOperationLog;
import so.wwb.sportbox.model.manager.log.vo.BetOperationLogVo;
import so.wwb.sportbox.model.manager.settlement.enums.ClearngOperatorEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgSourceEnum;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.utils.DoubleTool;
import so.wwb.sportbox.service.GetBillNoService;

/**
 * Holds no state besides the injected mappers and service; every flow mutates the
 * BetTyNoclearingRecord it is given, so the caller's object carries the new status, dates and
 * version even when the database write is refused.
 */
public class TyPayOutService implements ITyPayOutService {
    /**
     * Used only by parlay() to log the start of a main-bet computation.
     */
    private static final Log LOG = LogFactory.getLog(TyPayOutService.class);
    //取消原因
    private static final String AUTO_REASON = "系统自动取消";

    private static final String MANUAL_REASON = "管理员手动取消";

    private static final String AGENT_REASON = "代理结算取消";

    /**
     * Written to stateRemark when a bet settles without cancellation; setBetOperationLog copies
     * stateRemark into the log's reason, so this text also appears there.
     */
    private static final String NOMARL_REASON = "正常";

    /**
     * Stored in awardResult of cancelled bets; parlay() concatenates the children's awardResult
     * values, so a cancelled leg contributes this text to the main bet's award string.
     */
    private static final String CANCEL_RESULT = "取消";
    /**
     * Main bet table; every conditional write lands here first, and its boolean result gates the
     * search-table mirror, money calls and logging that follow.
     */
    @Autowired
    private BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;
    /**
     * Search table mirror, written with null criteria and a shorter column list, and only after
     * the main-table write succeeded, so the main table's criteria act as the guard for both.
     */
    @Autowired
    private BetTyNoclearingRecordSearchMapper betTyNoclearingRecordSearchMapper;
    /**
     * Performs the cancellation writes (cancelLot, cancelRebalanceLot) in place of updateBets and
     * receives the prepared criteria, so the same version check applies.
     */
    @Autowired
    private ITyLotBaseService tyLotBaseService;

    /**
     * Cancels a bet that is still NORMAL, unbalanced and valid: fills the cancel fields, raises
     * the version and has the lot service write under the strict single criteria. No money call is
     * made here, and on success the log is written even for automatic messages, because
     * saveSingleBetOperationLog has no source check.
     */
    @Override
    @Transactional
    public void cancelSingleBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg){
        fillCancelBetFieldVal(bet, siteSettlementMsg);
        Integer oldVersion = bet.getVersion();
        // The object gets the new version before the write while the criteria holds oldVersion; a
        // record read at version 4 is stored as 5 only if the row still holds 4, so a concurrent
        // process that already moved it to 5 turns this call into a no-op.
        bet.setVersion(oldVersion + 1);
        boolean update = tyLotBaseService.cancelLot(bet,getSingleSettlementCriteria(oldVersion));
        if (update) {
            saveSingleBetOperationLog(bet,BetLogOperatorTypeEnum.SINGLE_BALANCE,siteSettlementMsg);
        }
    }

    /**
     * Same cancellation, but under getSettlementCriteria, which also admits a bet an agent already
     * balanced; logging goes through saveBetOperationLog, so automatic messages leave no log.
     */
    @Override
    @Transactional
    public void cancelBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg) {
        fillCancelBetFieldVal(bet, siteSettlementMsg);
        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean update = tyLotBaseService.cancelLot(bet,getSettlementCriteria(oldVersion));
        if (update) {
            saveBetOperationLog(bet,BetLogOperatorTypeEnum.BALANCE,siteSettlementMsg);
        }
    }

    /**
     * Settles one parlay leg that is NORMAL and unbalanced. The winStatus, betAward, profit and
     * score fields are written as they already stand on the record; this method only adds the
     * remark, the cancellation markers when isCancelled() is true, the balance flag, the clearing
     * date and the version. The main-table result is returned to the caller.
     */
    @Override
    @Transactional
    public boolean parlaySingleBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg) {
        if (bet.isCancelled()) {
            // The message source picks the remark: the automatic source gets AUTO_REASON, every
            // other source gets MANUAL_REASON.
            if (Objects.equals(siteSettlementMsg.getSource(), SiteSettlementMsgSourceEnum.SOURE_AUTO.getCode())) {
                bet.setStateRemark(AUTO_REASON);
            } else {
                bet.setStateRemark(MANUAL_REASON);
            }
            bet.setWinStatus(WinStatusEnum.CANCEL.getValue());
            // Enum codes are strings while status is an Integer, hence the Integer.valueOf
            // conversion.
            bet.setStatus(Integer.valueOf(BetStatusEnum.SYSTEMCANCEL.getCode()));
            bet.setAwardResult(CANCEL_RESULT);
        } else {
            bet.setStateRemark(NOMARL_REASON);
        }
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        bet.setClearingDate(new Date());
        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean update = updateBets(bet,getSingleSettlementCriteria(oldVersion));
        if (update) {
            saveSingleBetOperationLog(bet,BetLogOperatorTypeEnum.SINGLE_BALANCE,siteSettlementMsg);
        }
        return update;
    }

    /**
     * Settles one leg under getSettlementCriteria. If the main bet is balanced, it is reopened
     * first: isBalance is flipped to unbalanced under a balanced-and-same-version check and
     * mirrored to the search table, then its earlier payout (getOldBetAward) is reversed and its
     * money stream rebuilt. parlay() returns early on a balanced main bet, so this reopening lets
     * it compute the main bet again.
     */
    @Override
    @Transactional
    public boolean parlayBetSettlement(BetTyNoclearingRecord bet, BetTyNoclearingRecord mainBet, SiteSettlementMsg siteSettlementMsg) {
        if (Objects.equals(mainBet.getIsBalance(), BalanceStatusEnum.BALANCE.getCode())) {
            mainBet.setIsBalance(BalanceStatusEnum.NO_BALANCE.getCode());
            Criteria criteria = Criteria.add("isBalance", Operator.EQ, BalanceStatusEnum.BALANCE.getCode())
                    .addAnd("version", Operator.EQ, mainBet.getVersion());
            // Only isBalance is written, so the main row's version stays as it was; if the row
            // changed since it was read, nothing is reopened or reversed, yet the leg below is
            // still settled.
            boolean updateMainBet = betTyNoclearingRecordMapper.updateOnlyWhen(mainBet,criteria,new String[]{"isBalance"});
            if (updateMainBet) {
                updateMainBet = betTyNoclearingRecordSearchMapper.updateOnlyWhen(mainBet,null,new String[]{"isBalance"});
                //回冲主单，重建主单
                if (updateMainBet) {
                    // The money service is looked up by bean name at call time instead of being
                    // injected.
                    ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
                    tyMoneyService.reviseMoneyStream(mainBet, mainBet.getOldBetAward());
                    tyMoneyService.rebuildmoneyStream(mainBet);
                }
            }
        }
        if (bet.isCancelled()) {
            if (Objects.equals(siteSettlementMsg.getSource(), SiteSettlementMsgSourceEnum.SOURE_AUTO.getCode())) {
                bet.setStateRemark(AUTO_REASON);
            } else {
                bet.setStateRemark(MANUAL_REASON);
            }
            bet.setWinStatus(WinStatusEnum.CANCEL.getValue());
            bet.setStatus(Integer.valueOf(BetStatusEnum.SYSTEMCANCEL.getCode()));
            bet.setAwardResult(CANCEL_RESULT);
        } else {
            bet.setStateRemark(NOMARL_REASON);
        }
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        bet.setClearingDate(new Date());
        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean bool = updateBets(bet,getSettlementCriteria(oldVersion));
        if (bool) {
            saveBetOperationLog(bet, BetLogOperatorTypeEnum.BALANCE, siteSettlementMsg);
        }
        return bool;
    }

    /**
     * Settles a non-parlay bet under the strict single criteria; on success moneyStream posts the
     * result and the single-bet log is written. Status is set to NORMAL before the write, matching
     * what the criteria already require.
     */
    @Override
    @Transactional
    public void noParlaySingleBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg) {
        bet.setStatus(Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
        bet.setStateRemark(NOMARL_REASON);
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        bet.setClearingDate(new Date());
        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean update = updateBets(bet,getSingleSettlementCriteria(oldVersion));
        if (update) {
            //资金处理
            ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
            tyMoneyService.moneyStream(bet);
            saveSingleBetOperationLog(bet,BetLogOperatorTypeEnum.SINGLE_BALANCE,siteSettlementMsg);
        }
    }

    /**
     * Like the single variant, but under getSettlementCriteria, whose second branch also matches
     * bets an agent already balanced.
     */
    @Override
    @Transactional
    public void noParlayBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg) {
        bet.setStatus(Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
        bet.setStateRemark(NOMARL_REASON);
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        bet.setClearingDate(new Date());
        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean update = updateBets(bet,getSettlementCriteria(oldVersion));
        if (update) {
            //资金处理
            ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
            // For a bet previously cleared by an agent, the old award is reversed and the stream
            // rebuilt before moneyStream posts the new result; other bets go straight to
            // moneyStream.
            if (Objects.equals(bet.getOldClearingOperator(), ClearngOperatorEnum.CLEARING_OPERATOR_AGENT.getCode())) {
                tyMoneyService.reviseMoneyStream(bet, bet.getOldBetAward());
                tyMoneyService.rebuildmoneyStream(bet);
            }
            tyMoneyService.moneyStream(bet);
            saveBetOperationLog(bet,BetLogOperatorTypeEnum.BALANCE,siteSettlementMsg);
        }
    }

    /**
     * Cancels an already balanced bet (NORMAL or SYSTEMCANCEL) during re-settlement, writing
     * through cancelRebalanceLot under the re-settlement criteria. The earlier status is captured
     * as a string before it is overwritten, because it decides whether the old award is reversed.
     */
    @Override
    @Transactional
    public void cancelBetByReSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg){
        if (Objects.equals(siteSettlementMsg.getSource(), SiteSettlementMsgSourceEnum.SOURE_AUTO.getCode())) {
            bet.setStateRemark(AUTO_REASON);
        } else {
            bet.setStateRemark(MANUAL_REASON);
        }
        String oldStatus = String.valueOf(bet.getStatus());
        bet.setStatus(Integer.valueOf(BetStatusEnum.SYSTEMCANCEL.getCode()));
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        bet.setClearingDate(new Date());
        bet.setAwardResult(CANCEL_RESULT);

        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean update = tyLotBaseService.cancelRebalanceLot(bet, getReSettlementCriteria(oldVersion));
        if (update) {
            // A bet that was NORMAL with an old award of 150 goes through reviseMoneyStream(150),
            // rebuild and cancelMoneyStream; one that was already SYSTEMCANCEL skips the revise
            // and only gets rebuild and cancel.
            ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
            //回冲重算投注金额
            if (!Objects.equals(oldStatus, BetStatusEnum.SYSTEMCANCEL.getCode())) {
                tyMoneyService.reviseMoneyStream(bet, bet.getOldBetAward());
            }
            tyMoneyService.rebuildmoneyStream(bet);
            //取消帐变
            tyMoneyService.cancelMoneyStream(bet);
            //日志记录
            BetLogOperatorTypeEnum betLogOperatorTypeEnum = changeBetLogOperatorTypeEnum(siteSettlementMsg);
            saveBetOperationLog(bet, betLogOperatorTypeEnum, siteSettlementMsg);
        }
    }

    /**
     * Re-settles one already balanced parlay leg. The main bet is set to unbalanced without a
     * prior check of its flag in code; the criteria's balanced-and-version condition guards the
     * write, and on success it is reversed with the single-argument reviseMoneyStream and rebuilt.
     * In this path a cancelled leg always gets MANUAL_REASON, whatever the message source.
     */
    @Override
    @Transactional
    public boolean parlayBetByReSettlement(BetTyNoclearingRecord bet, BetTyNoclearingRecord mainBet, SiteSettlementMsg siteSettlementMsg) {
        mainBet.setIsBalance(BalanceStatusEnum.NO_BALANCE.getCode());
        Criteria criteria = Criteria.add("isBalance", Operator.EQ, BalanceStatusEnum.BALANCE.getCode())
                .addAnd("version", Operator.EQ, mainBet.getVersion());
        boolean updateMainBet = betTyNoclearingRecordMapper.updateOnlyWhen(mainBet,criteria,new String[]{"isBalance"});
        if (updateMainBet) {
            updateMainBet = betTyNoclearingRecordSearchMapper.updateOnlyWhen(mainBet,null,new String[]{"isBalance"});
            //回冲主单，重建主单
            if (updateMainBet) {
                ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
                tyMoneyService.reviseMoneyStream(mainBet);
                tyMoneyService.rebuildmoneyStream(mainBet);
            }
        }
        // Resetting to NORMAL before the cancel check returns a leg that was cancelled earlier,
        // and is no longer cancelled, to normal; the re-settlement criteria accept both NORMAL and
        // SYSTEMCANCEL rows.
        bet.setStatus(Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
        bet.setStateRemark(NOMARL_REASON);
        if (bet.isCancelled()) {
            bet.setStateRemark(MANUAL_REASON);
            bet.setWinStatus(WinStatusEnum.CANCEL.getValue());
            bet.setStatus(Integer.valueOf(BetStatusEnum.SYSTEMCANCEL.getCode()));
            bet.setAwardResult(CANCEL_RESULT);
        }
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        bet.setClearingDate(new Date());
        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean bool = updateBets(bet,getReSettlementCriteria(oldVersion));
        if (bool) {
            BetLogOperatorTypeEnum betLogOperatorTypeEnum = changeBetLogOperatorTypeEnum(siteSettlementMsg);
            saveBetOperationLog(bet, betLogOperatorTypeEnum, siteSettlementMsg);
        }
        return bool;
    }

    /**
     * Re-settles a non-parlay bet; its current status selects either replacing the row with a new
     * bill or updating the row in place.
     */
    @Override
    @Transactional
    public void noParlayByReSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg) {
        ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
        // Status is an Integer and the enum code a String, so it is converted before comparing;
        // Objects.equals on an Integer and a String is always false.
        boolean isSystemCancel = Objects.equals(String.valueOf(bet.getStatus()),BetStatusEnum.SYSTEMCANCEL.getCode());
        //如果是系统取消的单
        if (isSystemCancel) {
            //旧数据修改为无效
            bet.setValid(false);
            // A system-cancelled row is not updated in place: a dedicated mapper statement marks
            // it invalid, and the flow continues only if exactly one row was affected.
            Integer updateLen = betTyNoclearingRecordMapper.updateBetsWhenReSettlementForSystemcancel(bet);
            if (updateLen == 1) {
                //生成新订单，正常状态，重新结算有效
                BetTyNoclearingRecord newBet = new BetTyNoclearingRecord();
                // The new record is filled from bet by copyPropertiesExcludeId, then gets a fresh
                // bill number for the merchant, NORMAL status, valid true and originalBillNo
                // pointing at the cancelled row, which links the two rows.
                newBet = (BetTyNoclearingRecord) BeanTool.copyPropertiesExcludeId(bet, newBet);
                GetBillNoService getBillNoService = (GetBillNoService) SpringTool.getBean("getBillNoService");
                newBet.setBillNo(getBillNoService.getbetCode(bet.getMerchantCode()));
                newBet.setStatus(Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
                newBet.setStateRemark(NOMARL_REASON);
                newBet.setOperationTime(new Date());
                newBet.setValid(true);
                newBet.setOriginalBillNo(bet.getBillNo());
                //数据插入到两张表
                boolean insert = betTyNoclearingRecordMapper.insert(newBet);
                if (insert) {
                    insert = betTyNoclearingRecordSearchMapper.insert(newBet);
                    if (insert) {
                        //资金处理
                        tyMoneyService.rebuildmoneyStream(newBet);
                        tyMoneyService.moneyStream(newBet);
                        saveBetOperationLog(newBet,BetLogOperatorTypeEnum.REBUILD,siteSettlementMsg);
                    }
                }
            }
        } else {
            // Rows in NORMAL status are re-settled in place under getReSettlementCriteria: the old
            // award is reversed, the stream rebuilt and the new payout posted, in that order.
            bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
            bet.setClearingDate(new Date());
            bet.setStatus(Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
            bet.setStateRemark(NOMARL_REASON);
            Integer oldVersion = bet.getVersion();
            bet.setVersion(oldVersion + 1);
            boolean update = updateBets(bet,getReSettlementCriteria(oldVersion));
            if (update) {
                //资金处理
                tyMoneyService.reviseMoneyStream(bet, bet.getOldBetAward());
                tyMoneyService.rebuildmoneyStream(bet);
                tyMoneyService.moneyStream(bet);
                BetLogOperatorTypeEnum betLogOperatorTypeEnum = changeBetLogOperatorTypeEnum(siteSettlementMsg);
                saveBetOperationLog(bet, betLogOperatorTypeEnum, siteSettlementMsg);
            }
        }
    }

    public void cancelBetByAgent(BetTyNoclearingRecord bet, boolean isReLot) {

    }

    /**
     * Settles a parlay leg under the agent criteria. With isReLot the main bet is reopened as in
     * parlayBetSettlement and the log type switches from BALANCE to REBALANCE. No stateRemark is
     * set, so the log reason is whatever remark the record already carries.
     */
    @Override
    @Transactional
    public boolean parlayBetByAgent(BetTyNoclearingRecord bet, BetTyNoclearingRecord mainBet, boolean isReLot, SiteSettlementMsg siteSettlementMsg) {
        BetLogOperatorTypeEnum betLogOperatorType = BetLogOperatorTypeEnum.BALANCE;
        if (isReLot) {
            mainBet.setIsBalance(BalanceStatusEnum.NO_BALANCE.getCode());
            Criteria criteria = Criteria.add("isBalance", Operator.EQ, BalanceStatusEnum.BALANCE.getCode())
                    .addAnd("version", Operator.EQ, mainBet.getVersion());
            boolean updateMainBet = betTyNoclearingRecordMapper.updateOnlyWhen(mainBet,criteria,new String[]{"isBalance"});
            if (updateMainBet) {
                updateMainBet = betTyNoclearingRecordSearchMapper.updateOnlyWhen(mainBet,null,new String[]{"isBalance"});
                //回冲主单，重建主单
                if (updateMainBet) {
                    ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
                    tyMoneyService.reviseMoneyStream(mainBet, mainBet.getOldBetAward());
                    tyMoneyService.rebuildmoneyStream(mainBet);
                }
            }
            betLogOperatorType = BetLogOperatorTypeEnum.REBALANCE;
        }
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        bet.setClearingDate(new Date());
        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean bool = updateBets(bet,getAgentSettlementCriteria(oldVersion));
        if (bool) {
            saveBetOperationLog(bet, betLogOperatorType, siteSettlementMsg);
        }
        return bool;
    }

    @Override
    @Transactional
    public void noParlayBetByAgent(BetTyNoclearingRecord bet, boolean isReLot, SiteSettlementMsg siteSettlementMsg) {
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        bet.setClearingDate(new Date());
        Integer oldVersion = bet.getVersion();
        bet.setVersion(oldVersion + 1);
        boolean update = updateBets(bet,getAgentSettlementCriteria(oldVersion));
        if (update) {
            //资金处理
            ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
            BetLogOperatorTypeEnum betCode ;
            if (isReLot) {
                //回冲重算投注金额
                tyMoneyService.reviseMoneyStream(bet, bet.getOldBetAward());
                tyMoneyService.rebuildmoneyStream(bet);
                betCode = BetLogOperatorTypeEnum.REBALANCE;
            } else {
                betCode = BetLogOperatorTypeEnum.BALANCE;
            }
            tyMoneyService.moneyStream(bet);
            saveBetOperationLog(bet,betCode,siteSettlementMsg);
        }
    }

    /**
     * Recomputes a parlay's main bet from its children: loads the group, multiplies odds and
     * payout leg by leg, writes the main row under an unbalanced-and-version check, mirrors it to
     * the search table, posts money and logs with the caller's log type. It returns silently
     * without writing when no rows or no main row are found, a child is unbalanced, the main is
     * already balanced, or a child has an unhandled win status.
     */
    @Override
    @Transactional
    public void parlay(BetTyNoclearingRecord betTyNoclearingRecord,BetLogOperatorTypeEnum betLogOperatorType,SiteSettlementMsg siteSettlementMsg) {
        String billNo;
        // Either end of the group works: a main record supplies its own billNo, a child its
        // parentBillNo, and the query matching billNo or parentBillNo then fetches the main row
        // and all children within the site.
        if (IsMixEnum.MIX_MAIN.getCode().equals(betTyNoclearingRecord.getIsMix())) {
            billNo = betTyNoclearingRecord.getBillNo();
        } else {
            billNo = betTyNoclearingRecord.getParentBillNo();
        }
        LOG.info("综合过关结算开始:{1}", billNo);
        Criteria c1 = Criteria.add("billNo", Operator.EQ,billNo);
        Criteria c2 = Criteria.add("parentBillNo", Operator.EQ,billNo);
        Criteria criteria = Criteria.or(new Criteria[]{c1,c2}).
                addAnd("siteId",Operator.EQ,betTyNoclearingRecord.getSiteId());
        List<BetTyNoclearingRecord> betTyNoclearingRecords = betTyNoclearingRecordMapper.search(criteria,
                new Order[]{Order.asc("billNo")});
        if (betTyNoclearingRecords == null || betTyNoclearingRecords.size() == 0) {
            return;
        }
        BetTyNoclearingRecord main = null;
        List<BetTyNoclearingRecord> childBets = new ArrayList(betTyNoclearingRecords.size());
        for (BetTyNoclearingRecord bet : betTyNoclearingRecords) {
            // A single unbalanced child stops the whole computation, so the main bet is computed
            // only once every child is balanced.
            if (Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode()) &&
                    Objects.equals(bet.getIsBalance(), BalanceStatusEnum.NO_BALANCE.getCode())) {
                return;
            }
            if (Objects.equals(bet.getIsMix(), IsMixEnum.MIX_MAIN.getCode())) {
                // A balanced main row is left alone; the per-leg methods above set it back to
                // unbalanced first when a leg is settled again.
                if (Objects.equals(bet.getIsBalance(), BalanceStatusEnum.BALANCE.getCode())) {
                    return;
                }
                main = bet;
            } else {
                childBets.add(bet);
            }
        }
        if (main == null) {
            return;
        }
        // The full stake seeds the running payout; validAmount is zeroed later only for a push.
        main.setValidAmount(main.getBetAmount());
        Double memberResMoney = main.getValidAmount();
        Double odds = 1.0;
        String oddsGroup = "";
        String award = "";
        //按各子单输赢累乘主单赔率与派彩金额
        List<BetTyNoclearingRecord> childBetsBySort = CollectionQueryTool.sort(childBets, new Order[]{Order.asc("id")});
        for (BetTyNoclearingRecord mix : childBetsBySort) {
            WinStatusEnum winStatusEnum = EnumTool.enumOf(WinStatusEnum.class,String.valueOf(mix.getWinStatus()));
            // Each leg multiplies both the combined odds and the running payout: PEACE and CANCEL
            // by 1, WIN by the leg odds, LOSED by 0, LOSEDHALF by 0.5, WINHALF by half the leg's
            // odds above 1 plus 1.
            switch (winStatusEnum) {
                case PEACE:
                    odds = DoubleTool.multiply(odds, 1);
                    oddsGroup = oddsGroup + "1" + " ";
                    memberResMoney = DoubleTool.multiply(memberResMoney, 1);
                    break;
                case WIN:
                    odds = DoubleTool.multiply(odds, mix.getOdds());
                    oddsGroup += (mix.getOdds() + " ");
                    memberResMoney = DoubleTool.multiply(memberResMoney, mix.getOdds());
                    break;
                case LOSED:
                    odds = DoubleTool.multiply(odds, 0);
                    oddsGroup = oddsGroup + "0" + " ";
                    memberResMoney = DoubleTool.multiply(memberResMoney, 0);
                    break;
                case WINHALF:
                    // WINHALF factor is (odds - 1) / 2 + 1 with the division kept to 5 decimals;
                    // odds 1.8 give 0.8 / 2 + 1 = 1.4, recorded as "1.4 " in oddsGroup.
                    double temp = DoubleTool.add(DoubleTool.divide(
                            DoubleTool.subtract(mix.getOdds(), 1.0D), 2.0D, 5), 1.0D);

                    odds = DoubleTool.multiply(odds, temp);
                    oddsGroup += (temp + " ");
                    memberResMoney = DoubleTool.multiply(memberResMoney,
                            DoubleTool.add(DoubleTool.divide(
                                    DoubleTool.subtract(mix.getOdds(), 1D), 2.0D, 5), 1.0D));
                    break;
                case LOSEDHALF:
                    odds = DoubleTool.multiply(odds, 0.5);
                    oddsGroup = oddsGroup + "0.5" + " ";
                    memberResMoney = DoubleTool.multiply(memberResMoney, 0.5);
                    break;
                case CANCEL:
                    odds = DoubleTool.multiply(odds, 1);
                    oddsGroup = oddsGroup + "1" + " ";
                    memberResMoney = DoubleTool.multiply(memberResMoney, 1);
                    break;
                // Any other status returns without writing, leaving the main bet unbalanced.
                default:
                    return;
            }
            // Each leg appends its awardResult followed by "R" as separator, so two legs give
            // "aRbR".
            award += (mix.getAwardResult() + "R");
        }
        // Example: stake 100 with legs WIN at 1.9, WINHALF at 1.8 and LOSEDHALF gives odds 1.9 ×
        // 1.4 × 0.5 = 1.33 and a payout of 133 before validateWinningAmount is applied.
        memberResMoney = AbstractHandicap.validateWinningAmount(main,memberResMoney);
        // Payout against stake picks the status: above gives WIN; equal gives PEACE with
        // validAmount 0, as when every leg is PEACE or CANCEL; below gives LOSED at zero or less
        // and WIN otherwise, so a single LOSEDHALF leg leaving 50 of 100 ends as WIN.
        switch (memberResMoney.compareTo(main.getBetAmount())) {
            case -1:
                if (memberResMoney <= 0) {
                    main.setWinStatus(WinStatusEnum.LOSED.getValue());
                } else {
                    main.setWinStatus(WinStatusEnum.WIN.getValue());
                }
                break;
            case 0:
                main.setValidAmount(0D);
                main.setWinStatus(WinStatusEnum.PEACE.getValue());
                break;
            case 1:
                main.setWinStatus(WinStatusEnum.WIN.getValue());
        }
        // The payout is truncated, not rounded, to two decimals: 133.456 becomes "133.45", and
        // that string becomes betAward.
        BigDecimal bd = new BigDecimal(memberResMoney);
        String money =  bd.setScale(2, RoundingMode.DOWN).toString();
        main.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
        main.setClearingDate(new Date());
        main.setOdds(odds);
        main.setOddsGroup(oddsGroup);
        main.setBetAward(new Double(money));
        main.setAwardResult(award);
        // Profit is stake minus award: 100 - 133 = -33 for the example above, and +100 for a
        // parlay that pays nothing.
        main.setProfit(DoubleTool.subtract(main.getBetAmount(), main.getBetAward()));
        main.setOperationTime(new Date());
        Integer oldVersion = main.getVersion();
        main.setVersion(oldVersion + 1);
        // Compared with updateBets, this main-table write adds odds and oddsGroup and leaves out
        // status, stateRemark, clearingOperator and settlementScore.
        String[] properties =new String[]{
                "validAmount",
                "winStatus",
                "isBalance",
                "clearingDate",
                "odds",
                "oddsGroup",
                "awardResult",
                "betAward",
                "profit",
                "operationTime",
                "version" //参与操作字段
        };
        // Requires the main row still unbalanced at the version read; if two calls reach this
        // point for the same group, only the first matches, and the other stops before
        // moneyStream.
        Criteria mainCriteria = Criteria.add("isBalance", Operator.EQ,BalanceStatusEnum.NO_BALANCE.getCode())
                .addAnd("version", Operator.EQ, oldVersion);
        boolean update = betTyNoclearingRecordMapper.updateOnlyWhen(main,mainCriteria,properties);
        if (update) {
            // The search table receives five columns here; winStatus, odds and awardResult are
            // written to the main table only.
            update = updateSearchTableByMainClearing(main);
            if (update) {
                //资金处理
                ITyMoneyService tyMoneyService = (ITyMoneyService) SpringTool.getBean("tyMoneyService");
                tyMoneyService.moneyStream(main);
                //保存日志
                saveBetOperationLog(main,betLogOperatorType,siteSettlementMsg);
            }
        }
    }

    /**
     * Shared write for the settlement paths that do not cancel through the lot service: stamps
     * operationTime, writes 13 result columns to the main table under the caller's criteria and,
     * only if that succeeded, 6 of them to the search table. Returns true only when both writes
     * reported success.
     */
    private boolean updateBets(BetTyNoclearingRecord betTyNoclearingRecord,Criteria criteria) {
        betTyNoclearingRecord.setOperationTime(new Date());
        String[] properties = new String[]{
                "validAmount",
                "clearingDate",
                "awardResult",
                "winStatus",
                "betAward",
                "isBalance",
                "profit",
                "clearingOperator",
                "settlementScore",
                "stateRemark",
                "status",
                "operationTime",
                "version"
        };
        boolean updateSuccess = betTyNoclearingRecordMapper.updateOnlyWhen(betTyNoclearingRecord,criteria,properties);
        if (updateSuccess) {
            updateSuccess = updateSearchTableBets(betTyNoclearingRecord);
        }
        return updateSuccess;
    }

    /**
     * Search-table write used by parlay(); no extra condition is passed, and status is not among
     * its columns.
     */
    private boolean updateSearchTableByMainClearing(BetTyNoclearingRecord betTyNoclearingRecord){
        String[] propertiesBySearchTyble = new String[]{
                "validAmount",
                "isBalance",
                "clearingDate",
                "betAward",
                "profit"
        };
        return betTyNoclearingRecordSearchMapper.updateOnlyWhen(betTyNoclearingRecord,null, propertiesBySearchTyble);
    }
    
    /**
     * Search-table mirror for updateBets; it includes status, so a cancellation or return to
     * NORMAL is also written to the search table.
     */
    private boolean updateSearchTableBets(BetTyNoclearingRecord betTyNoclearingRecord){
        String[] propertiesBySearchTable = new String[]{
                "validAmount",
                "clearingDate",
                "betAward",
                "isBalance",
                "profit",
                "status"
        };
        return betTyNoclearingRecordSearchMapper.updateOnlyWhen(betTyNoclearingRecord,null, propertiesBySearchTable);
    }

    /**
     * 单关结算主服务方法的查询条件
     */
    private Criteria getSingleSettlementCriteria(Integer oldVersion) {
        // Strictest precondition: only a NORMAL, unbalanced, valid row at the expected version
        // qualifies, so a balanced, cancelled or invalid row is left untouched.
        return Criteria
                .add("status", Operator.EQ, Integer.valueOf(BetStatusEnum.NORMAL.getCode()))
                .addAnd("isBalance", Operator.EQ, BalanceStatusEnum.NO_BALANCE.getCode())
                .addAnd("valid", Operator.EQ, true)
                .addAnd("version", Operator.EQ, oldVersion);
    }

    /**
     * 普通结算主服务的查询条件
     */
    private Criteria getSettlementCriteria(Integer oldVersion) {

        // First branch: first-time settlement of a NORMAL, unbalanced bet.
        Criteria c1 = Criteria.add("status", Operator.EQ, Integer.valueOf(BetStatusEnum.NORMAL.getCode())).
                addAnd("isBalance", Operator.EQ, BalanceStatusEnum.NO_BALANCE.getCode());

        // Second branch admits a row already balanced by an agent; status is not checked in this
        // branch.
        Criteria c2 = Criteria.add("isBalance", Operator.EQ, BalanceStatusEnum.BALANCE.getCode()).
                addAnd("clearingOperator", Operator.EQ, ClearngOperatorEnum.CLEARING_OPERATOR_AGENT.getCode());

        // The valid and version conditions apply to both branches.
        return Criteria.or(new Criteria[]{c1,c2}).
                addAnd("valid", Operator.EQ, true).
                addAnd("version", Operator.EQ, oldVersion);
    }

    /**
     * Only rows already balanced and valid, in NORMAL or SYSTEMCANCEL status, at the expected
     * version qualify, so a bet that was never settled cannot go through re-settlement.
     */
    private Criteria getReSettlementCriteria(Integer oldVersion){
        Criteria c1 = Criteria.add("status", Operator.EQ, Integer.valueOf(BetStatusEnum.NORMAL.getCode()));
        Criteria c2 = Criteria.add("status", Operator.EQ, Integer.valueOf(BetStatusEnum.SYSTEMCANCEL.getCode()));
        return Criteria.or(new Criteria[]{c1,c2})
                .addAnd("isBalance", Operator.EQ, BalanceStatusEnum.BALANCE.getCode())
                .addAnd("valid", Operator.EQ, true)
                .addAnd("version", Operator.EQ, oldVersion);
    }


    /**
     * 代理结算的查询条件
     */
    private Criteria getAgentSettlementCriteria(Integer oldVersion) {
        // NORMAL and valid, with clearingOperator set to the agent code or unset; there is no
        // isBalance condition, so both first and repeated agent settlement pass.
        Criteria c1 = Criteria.add("status", Operator.EQ, Integer.valueOf(BetStatusEnum.NORMAL.getCode())).
                addAnd("valid", Operator.EQ, true);

        Criteria c2 = Criteria.add("clearingOperator", Operator.EQ, ClearngOperatorEnum.CLEARING_OPERATOR_AGENT.getCode());
        Criteria c3 = Criteria.add("clearingOperator", Operator.IS_NULL,true);

        return c1.addAnd(Criteria.or(new Criteria[]{c2,c3}))
                .addAnd("version", Operator.EQ, oldVersion);
    }

    /**
     * Only messages whose source is not automatic produce a log: an automatic settlement writes
     * none, a manual one writes one row.
     */
    private void saveBetOperationLog(BetTyNoclearingRecord bet,BetLogOperatorTypeEnum betLogOperatorTypeEnum,SiteSettlementMsg siteSettlementMsg) {
        //非系统结算才记录日志
        if (! Objects.equals(SiteSettlementMsgSourceEnum.SOURE_AUTO.getCode(),siteSettlementMsg.getSource())) {
            BetOperationLog betOperationLog = setBetOperationLog(bet,betLogOperatorTypeEnum,siteSettlementMsg);
            insertOperationLog(betOperationLog);
        }
    }

    /**
     * Logs regardless of source, adding a score string of type, getHTeam, getGTeam and
     * settlementScore joined by ";" plus the parent bill number.
     */
    private void saveSingleBetOperationLog(BetTyNoclearingRecord bet,BetLogOperatorTypeEnum betLogOperatorTypeEnum,SiteSettlementMsg siteSettlementMsg) {
        String semicolon = ";";
        StringBuilder sb = new StringBuilder();
        sb.append(bet.getType()).append(semicolon).
                append(bet.getHTeam()).append(semicolon).
                append(bet.getGTeam()).append(semicolon).
                append(bet.getSettlementScore());
        BetOperationLog betOperationLog = setBetOperationLog(bet,betLogOperatorTypeEnum,siteSettlementMsg);
        betOperationLog.setScore(sb.toString());
        betOperationLog.setParentBillNo(bet.getParentBillNo());
        insertOperationLog(betOperationLog);
    }

    /**
     * Wraps the log in a vo and sends it through the IBetOperationLogService obtained from
     * DubboTool on each call.
     */
    private void insertOperationLog(BetOperationLog betOperationLog) {
        BetOperationLogVo betOperationLogVo = new BetOperationLogVo();
        betOperationLogVo.setResult(betOperationLog);
        IBetOperationLogService service = DubboTool.getService(IBetOperationLogService.class);
        service.insert(betOperationLogVo);
    }

    /**
     * Copies the identifiers from the bet, the operator name from the message producer and the
     * reason from the bet's current stateRemark, so a remark has to be set before logging for it
     * to appear.
     */
    private BetOperationLog setBetOperationLog(BetTyNoclearingRecord bet,BetLogOperatorTypeEnum betLogOperatorTypeEnum,SiteSettlementMsg siteSettlementMsg) {
        BetOperationLog betOperationLog = new BetOperationLog();
        betOperationLog.setBillNo(bet.getBillNo());
        betOperationLog.setSiteId(bet.getSiteId());
        betOperationLog.setMerchantCode(bet.getMerchantCode());
        betOperationLog.setAgentCode(bet.getAgentCode());
        betOperationLog.setOperatorName(siteSettlementMsg.getProducer());
        betOperationLog.setOperatorType(betLogOperatorTypeEnum.getCode());
        betOperationLog.setCreateTime(new Date());
        betOperationLog.setReason(bet.getStateRemark());
        return betOperationLog;
    }

    /**
     * Marks the bet cancelled and balanced: remark chosen by source, SYSTEMCANCEL status, CANCEL
     * win status and CANCEL_RESULT; validAmount and betAward are set to null and profit to 0.
     */
    private void fillCancelBetFieldVal(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg) {
        if (Objects.equals(siteSettlementMsg.getSource(), SiteSettlementMsgSourceEnum.SOURE_AUTO.getCode())) {
            bet.setStateRemark(AUTO_REASON);
        } else {
            bet.setStateRemark(MANUAL_REASON);
        }
        bet.setStatus(Integer.valueOf(BetStatusEnum.SYSTEMCANCEL.getCode()));
        bet.setClearingDate(new Date());
        bet.setAwardResult(CANCEL_RESULT);
        bet.setWinStatus(WinStatusEnum.CANCEL.getValue());
        bet.setValidAmount(null);
        bet.setBetAward(null);
        bet.setProfit(0.0D);
        bet.setIsBalance(BalanceStatusEnum.BALANCE.getCode());
    }

    /**
     * Uses the log type carried by the message, or REBALANCE when the message has none; only the
     * re-settlement paths call it.
     */
    private BetLogOperatorTypeEnum changeBetLogOperatorTypeEnum(SiteSettlementMsg siteSettlementMsg) {
        BetLogOperatorTypeEnum betLogOperatorTypeEnum = siteSettlementMsg.getBetLogOperatorTypeEnum();
        if (betLogOperatorTypeEnum == null) {
            betLogOperatorTypeEnum = BetLogOperatorTypeEnum.REBALANCE;
        }
        return betLogOperatorTypeEnum;
    }
}
