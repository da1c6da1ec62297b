/*
 * Settles the bets of one match against a result record, and re-settles bets that were already
 * settled. Batch runs go by the whole match, by merchant and agent, by game-play selection, or by
 * fixed 1000-row slices, and a single-bet path handles one bet at a time. Each batch path first
 * reads bet ids or rows from the mapper and lets the subclass's abstract lot compute each bet's
 * outcome. It then hands the bets to finish, reLotFinish or lotAgentFinish, which route them by
 * cancel and parlay state to the payout service. A failure on one bet is logged, stored as an
 * exception record and counted, and only a zero count marks the settlement message as successful.
 * Bets already settled by an agent are re-settled only when their score has changed, judged
 * through the per-sport gameNo mapping shared by the add...GameNo and compare...Score methods.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.soul.commons.collections.CollectionQueryTool;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.exception.ExceptionTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ISettlementExceptionBetMsgService;
import so.wwb.sportbox.iservice.manager.controlDisk.ISiteSettlementMsgService;
import so.wwb.sportbox.iservice.merchant.bet.ITyBaseLotService;
import so.wwb.sportbox.iservice.merchant.bet.ITyPayOutService;
import so.wwb.sportbox.model.common.enums.BalanceStatusEnum;
import so.wwb.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.model.enums.match.IsMasterEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.manager.log.enums.BetLogOperatorTypeEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.settlement.enums.ClearngOperatorEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgStatusEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgTypeEnum;
import so.wwb.sportbox.model.manager.settlement.po.SettlementExceptionBetMsg;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SettlementExceptionBetMsgVo;
import so.wwb.sportbox.model.manager.settlement.vo.SingleBetSettlementVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * 注单结算实现类
 */
public abstract class TyBaseLotService implements ITyBaseLotService {

    /**
     * 日志
     */
    private static final Log LOG = LogFactory.getLog(TyBaseLotService.class);

    /**
     * Supplies bet ids and bet rows for every batch path, and is also used to fetch parlay main
     * bets by bill number, both in bulk (getMainBets) and one at a time (singleReLotFinish).
     */
    @Autowired
    private BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;

    /**
     * Receives the bets after their outcome is computed; the method called differs for first
     * settlement, re-settlement, agent settlement and single-bet settlement, and for cancelled,
     * parlay child, parlay main and plain bets.
     */
    @Autowired
    private ITyPayOutService tyPayOutService;

    /**
     * 注单结算方法
     * @param bet
     * @param mat
     * @param res
     */
    abstract void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res);

    /**
     * 注单结算
     * @param siteSettlementMsgVo 结算消息
     */
    @Override
    public void settlement(SiteSettlementMsgVo siteSettlementMsgVo) {
        // The log prefix from the message is reused in every log line of this run, so the start,
        // per-bet failure and status lines of one message can be matched.
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:注单结算开始", param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        int errorCount;
        // One map serves both the id query and every group query below; each group writes its own
        // "ids" entry into this same map, so matchId stays fixed and only the id list changes from
        // group to group.
        Map<String, Object> queryParams = new HashMap<>(2, 1);
        queryParams.put("matchId", siteSettlementMsg.getMatchId());
        // Only ids are read here, and full rows are loaded group by group inside the executor, so
        // no single query loads every pending bet of the match at once.
        List<Integer> betIds = betTyNoclearingRecordMapper.querySettlementBetIds(queryParams);
        // A null or empty id list leaves errorCount at 0, so a match with no pending bets still
        // gets its message marked successful below.
        if (betIds != null && betIds.size() > 0) {
            TyResult tyResult = siteSettlementMsgVo.getTyResult();
            // The executor is built on the full id list; each call of groupReturnExecute loads and
            // settles the ids it is given and returns that group's failure count, and the value of
            // returnExecute becomes errorCount for the status decision.
            errorCount = new SettlementGroupExecutor<Integer>(betIds) {
                @Override
                protected int groupReturnExecute(List<Integer> subList) {
                    int currentErrorCount;
                    queryParams.put("ids", subList);
                    List<BetTyNoclearingRecord> bets = betTyNoclearingRecordMapper.queryBetsNoBalanceAndAgent(queryParams);
                    // Drops agent-settled bets whose score for their own gameNo is unchanged, so
                    // they are not paid again; agent bets whose score changed stay in the list and
                    // are settled anew.
                    bets = queryBets(bets, tyResult);
                    if (bets != null && !bets.isEmpty()) {
                        // lot computes every bet in place and then removes those the subclass
                        // flagged with isLegalLiveScore, so only the remaining bets reach finish
                        // and count toward errors.
                        List<BetTyNoclearingRecord> betTyNoclearingRecords = lot(bets, siteSettlementMsgVo.getTyMatches(), tyResult);
                        // finish returns how many bets of this group threw during payout; it is 0
                        // when every payout call returned normally.
                        currentErrorCount = finish(betTyNoclearingRecords, tyResult, siteSettlementMsg);
                    } else {
                        currentErrorCount = 0;
                    }
                    return currentErrorCount;
                }
            }.returnExecute();
        } else {
            errorCount = 0;
        }
        // The message status is only changed when no bet failed; with any failure the message
        // keeps its current status and only the total count is logged.
        if (errorCount == 0) {
            ISiteSettlementMsgService siteSettlementMsgService = DubboTool.getService(ISiteSettlementMsgService.class);
            // siteSettlementMsg is the vo's own result object, so setting SUCCESS on it is what
            // updateStatus receives through the vo.
            siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
            boolean updateStatus = siteSettlementMsgService.updateStatus(siteSettlementMsgVo);
            LOG.info("{0}:注单结算历史状态更新:{1}", param1, updateStatus);
            // The match's balance flag is only updated after the status update reports true; when
            // it reports false, updateIsBalance is skipped and only the first log line appears.
            if (updateStatus) {
                boolean bool = siteSettlementMsgService.updateIsBalance(siteSettlementMsgVo);
                LOG.info("{0}:注单结算赛事结算状态更新:{1}", param1, bool);
            }
        } else {
            LOG.info("{0}:当前赛事总异常结算注单数量:{1}", param1, errorCount);
        }
    }

    /**
     * 注单重结
     * @param siteSettlementMsgVo 结算消息
     */
    @Override
    public void rebalance(SiteSettlementMsgVo siteSettlementMsgVo) {
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:注单重结开始", param1);
        int errorCount;
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        Map<String, Object> queryParams = new HashMap<>(2, 1);
        queryParams.put("matchId", siteSettlementMsg.getMatchId());
        // Re-settlement reads ids with queryReLotBetIds and rows with selectBetsByBalance, and
        // unlike settlement it does not call queryBets, so agent-settled bets in these rows are
        // re-settled whether or not their score changed.
        List<Integer> betIds = betTyNoclearingRecordMapper.queryReLotBetIds(queryParams);
        if (betIds != null && betIds.size() > 0) {
            TyResult tyResult = siteSettlementMsgVo.getTyResult();
            errorCount = new SettlementGroupExecutor<Integer>(betIds) {
                @Override
                protected int groupReturnExecute(List<Integer> subList) {
                    int currentErrorCount;
                    queryParams.put("ids", subList);
                    List<BetTyNoclearingRecord> bets = betTyNoclearingRecordMapper.selectBetsByBalance(queryParams);
                    if (bets != null && !bets.isEmpty()) {
                        // The filtered list returned by lot replaces bets, so bets flagged
                        // isLegalLiveScore are excluded from reLotFinish and from the error count.
                        bets = lot(bets, siteSettlementMsgVo.getTyMatches(), tyResult);
                        currentErrorCount = reLotFinish(bets, tyResult, siteSettlementMsg);
                    } else {
                        currentErrorCount = 0;
                    }
                    return currentErrorCount;
                }
            }.returnExecute();
        } else {
            errorCount = 0;
        }
        // Same success rule as settlement: any failed bet in any group keeps the message status
        // unchanged.
        if (errorCount == 0) {
            ISiteSettlementMsgService siteSettlementMsgService = DubboTool.getService(ISiteSettlementMsgService.class);
            siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
            boolean updateStatus = siteSettlementMsgService.updateStatus(siteSettlementMsgVo);
            LOG.info("{0}:注单重结历史状态更新:{1}", param1, updateStatus);
            if (updateStatus) {
                boolean bool = siteSettlementMsgService.updateIsBalance(siteSettlementMsgVo);
                LOG.info("{0}:注单重结赛事结算状态更新:{1}", param1, bool);
            }
        } else {
            LOG.info("{0}:当前赛事总异常结算重结注单数量:{1}", param1, errorCount);
        }
    }

    /**
     * 代理注单结算
     * @param siteSettlementMsgVo 注单结算Vo
     */
    @Override
    public void settlementByAgent(SiteSettlementMsgVo siteSettlementMsgVo) {
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:代理注单结算开始", param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        // The game numbers come from which score pairs are filled in on the message, per sport;
        // for example a football message with only the half-time pair filled gives ["1"].
        List<String> gameNos = addGameNo(siteSettlementMsg);
        int errorCount;
        // Sized for the five keys used here: merchantCode, agentCode, matchId, gameNos and the
        // per-group ids.
        Map<String, Object> queryParams = new HashMap<>(5, 1);
        queryParams.put("merchantCode", siteSettlementMsg.getMerchantCode());
        queryParams.put("agentCode", siteSettlementMsg.getAgentCode());
        queryParams.put("matchId", siteSettlementMsg.getMatchId());
        // An empty game-number list, for example from a sport that matches no case in addGameNo or
        // a message with no filled score pair, is passed to the query as null rather than as an
        // empty list.
        if (gameNos.size() == 0) {
            gameNos = null;
        }
        queryParams.put("gameNos", gameNos);
        List<Integer> betIds = betTyNoclearingRecordMapper.querySettlementBetIdsForAgent(queryParams);
        if (betIds != null && betIds.size() > 0) {
            TyResult tyResult = siteSettlementMsgVo.getTyResult();
            errorCount = new SettlementGroupExecutor<Integer>(betIds) {
                @Override
                protected int groupReturnExecute(List<Integer> subList) {
                    int currentErrorCount;
                    queryParams.put("ids", subList);
                    // No queryBets filter on this path; lotAgentFinish itself skips bets already
                    // agent-settled with an identical full result.
                    List<BetTyNoclearingRecord> bets = betTyNoclearingRecordMapper.queryBetsForAgent(queryParams);
                    if (bets != null && !bets.isEmpty()) {
                        List<BetTyNoclearingRecord> betTyNoclearingRecords = lot(bets, siteSettlementMsgVo.getTyMatches(), tyResult);
                        // lotAgentFinish writes the AGENT operator code and picks BALANCE or
                        // REBALANCE per bet, so one group can contain both first settlements and
                        // re-settlements.
                        currentErrorCount = lotAgentFinish(betTyNoclearingRecords, tyResult, siteSettlementMsg);
                    } else {
                        currentErrorCount = 0;
                    }
                    return currentErrorCount;
                }
            }.returnExecute();
        } else {
            errorCount = 0;
        }
        // On success only the message status is updated; the agent path never calls
        // updateIsBalance.
        if (errorCount == 0) {
            ISiteSettlementMsgService siteSettlementMsgService = DubboTool.getService(ISiteSettlementMsgService.class);
            siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
            boolean updateStatus = siteSettlementMsgService.updateStatus(siteSettlementMsgVo);
            LOG.info("{0}代理注单结算历史状态更新:{1}", param1, updateStatus);
        } else {
            LOG.info("{0}:代理当前赛事异常结算总注单数量:{1}", param1, errorCount);
        }
    }

    /**
     * 玩法注单结算
     * @param siteSettlementMsgVo 注单结算Vo
     */
    @Override
    public void settlementByGamePlay(SiteSettlementMsgVo siteSettlementMsgVo) {
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:玩法结算开始", param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        int errorCount;
        Map<String, Object> queryParams = new HashMap<>(5, 1);
        queryParams.put("matchId", siteSettlementMsg.getMatchId());
        queryParams.put("betStartTime", siteSettlementMsg.getStartTime());
        queryParams.put("betEndTime", siteSettlementMsg.getEndTime());
        // The comma-separated game-play ids become an array, for example "3,7" gives ["3", "7"]; a
        // null getGamePlayId throws NullPointerException here, before any query runs.
        queryParams.put("gamePlayIds", siteSettlementMsg.getGamePlayId().split(","));
        queryParams.put("allGamePlay", siteSettlementMsg.getAllGamePlay());

        // The bet time window and the allGamePlay value are passed along with the ids, so both the
        // id query and the row query below see the same filters.
        List<Integer> betIds = betTyNoclearingRecordMapper.querySettlementBetIdsForGamePlay(queryParams);
        if (betIds != null && betIds.size() > 0) {
            TyResult tyResult = siteSettlementMsgVo.getTyResult();
            errorCount = new SettlementGroupExecutor<Integer>(betIds) {
                @Override
                protected int groupReturnExecute(List<Integer> subList) {
                    int currentErrorCount;
                    queryParams.put("ids", subList);
                    List<BetTyNoclearingRecord> bets = betTyNoclearingRecordMapper.queryBetsNoBalanceAndAgentForGamePlay(queryParams);
                    // Same agent-score filter as match settlement, so an agent-settled bet whose
                    // relevant score matches the new result is not paid out again.
                    bets = queryBets(bets, tyResult);
                    if (bets != null && !bets.isEmpty()) {
                        List<BetTyNoclearingRecord> betTyNoclearingRecords = lot(bets, siteSettlementMsgVo.getTyMatches(), tyResult);
                        currentErrorCount = finish(betTyNoclearingRecords, tyResult, siteSettlementMsg);
                    } else {
                        currentErrorCount = 0;
                    }
                    return currentErrorCount;
                }
            }.returnExecute();
        } else {
            errorCount = 0;
        }

        if (errorCount == 0) {
            ISiteSettlementMsgService siteSettlementMsgService = DubboTool.getService(ISiteSettlementMsgService.class);
            siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
            boolean updateStatus = siteSettlementMsgService.updateStatus(siteSettlementMsgVo);
            LOG.info("{0}:注单结算历史状态更新:{1}", param1, updateStatus);
            if (updateStatus) {
                // Game-play settlement updates the balance state with
                // updateIsBalanceByGamePlaySettlement instead of updateIsBalance, and again only
                // after the status update reports true.
                boolean bool = siteSettlementMsgService.updateIsBalanceByGamePlaySettlement(siteSettlementMsgVo);
                LOG.info("{0}:玩法结算赛事结算状态更新:{1}", param1, bool);
            }
        } else {
            LOG.info("{0}:当前赛事总异常结算注单数量:{1}", param1, errorCount);
        }
    }

    /**
     * 重结算时玩法结算
     * @param siteSettlementMsgVo 注单结算Vo
     */
    @Override
    public void reSettlementByGamePlay(SiteSettlementMsgVo siteSettlementMsgVo) {
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:玩法结算重结开始", param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        int errorCount;
        Map<String, Object> queryParams = new HashMap<>(5, 1);
        queryParams.put("matchId", siteSettlementMsg.getMatchId());
        queryParams.put("betStartTime", siteSettlementMsg.getStartTime());
        queryParams.put("betEndTime", siteSettlementMsg.getEndTime());
        queryParams.put("gamePlayIds", siteSettlementMsg.getGamePlayId().split(","));
        queryParams.put("allGamePlay", siteSettlementMsg.getAllGamePlay());

        // Same filter keys as game-play settlement but with the re-settlement queries; no
        // queryBets filter, so every row loaded is re-settled.
        List<Integer> betIds = betTyNoclearingRecordMapper.queryReLotBetIdsForGamePlay(queryParams);
        if (betIds != null && betIds.size() > 0) {
            TyResult tyResult = siteSettlementMsgVo.getTyResult();
            errorCount = new SettlementGroupExecutor<Integer>(betIds) {
                @Override
                protected int groupReturnExecute(List<Integer> subList) {
                    int currentErrorCount;
                    queryParams.put("ids", subList);
                    List<BetTyNoclearingRecord> bets = betTyNoclearingRecordMapper.selectBetsByBalanceForGamePlay(queryParams);
                    if (bets != null && !bets.isEmpty()) {
                        bets = lot(bets, siteSettlementMsgVo.getTyMatches(), tyResult);
                        currentErrorCount = reLotFinish(bets, tyResult, siteSettlementMsg);
                    } else {
                        currentErrorCount = 0;
                    }
                    return currentErrorCount;
                }
            }.returnExecute();
        } else {
            errorCount = 0;
        }
        if (errorCount == 0) {
            ISiteSettlementMsgService siteSettlementMsgService = DubboTool.getService(ISiteSettlementMsgService.class);
            siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.SUCCESS.getCode());
            boolean updateStatus = siteSettlementMsgService.updateStatus(siteSettlementMsgVo);
            LOG.info("{0}:注单重结历史状态更新:{1}", param1, updateStatus);
            if (updateStatus) {
                // As in game-play settlement, the game-play variant of the balance update runs
                // only after the status update reports true.
                boolean bool = siteSettlementMsgService.updateIsBalanceByGamePlaySettlement(siteSettlementMsgVo);
                LOG.info("{0}:玩法重结赛事结算状态更新:{1}", param1, bool);
            }
        } else {
            LOG.info("{0}:当前赛事总异常结算重结注单数量:{1}", param1, errorCount);
        }

    }

    /**
     * Settles one bet handed in by the caller, with no id query, error counting, exception record
     * or status update; an exception from the payout service reaches the caller directly.
     */
    @Override
    public void singleBetSettlement(SingleBetSettlementVo singleBetSettlementVo) {
        BetTyNoclearingRecord bet = singleBetSettlementVo.getBet();
        TyMatches tyMatches = singleBetSettlementVo.getTyMatches();
        TyResult tyResult = singleBetSettlementVo.getTyResult();
        singleLot(bet, tyMatches, tyResult, SiteSettlementMsgTypeEnum.SETTLEMENT.getCode());
        // When the subclass's lot flags the bet with isLegalLiveScore, no payout call is made and
        // the bet is left as computed.
        if (!bet.isLegalLiveScore()) {
            singleFinish(bet, tyResult, singleBetSettlementVo.getSiteSettlementMsg());
        }
    }

    /**
     * Same as singleBetSettlement, but payout goes through singleReLotFinish with the
     * re-settlement calls.
     */
    @Override
    public void singleBetRebalance(SingleBetSettlementVo singleBetSettlementVo) {
        BetTyNoclearingRecord bet = singleBetSettlementVo.getBet();
        TyMatches tyMatches = singleBetSettlementVo.getTyMatches();
        TyResult tyResult = singleBetSettlementVo.getTyResult();
        singleLot(bet, tyMatches, tyResult, SiteSettlementMsgTypeEnum.RESETTLEMENT.getCode());
        if (!bet.isLegalLiveScore()) {
            singleReLotFinish(bet, tyResult, singleBetSettlementVo.getSiteSettlementMsg());
        }

    }
    /**
     * Copies the current award and clearing operator into the old fields before the subclass's lot
     * runs, so the bet still carries its values from before this run; settlementType is not read
     * here.
     */
    private void singleLot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res, String settlementType) {
        bet.setOldBetAward(bet.getBetAward());
        bet.setOldClearingOperator(bet.getClearingOperator());
        lot(bet, mat, res);
    }
    /**
     * Computes each bet in place through the subclass's lot, then returns only the bets not
     * flagged with isLegalLiveScore. Example: 10 bets with 2 flagged returns the other 8, and with
     * none flagged the same list instance is returned.
     */
    private List<BetTyNoclearingRecord> lot(List<BetTyNoclearingRecord> bets, TyMatches mat, TyResult res) {
        List<BetTyNoclearingRecord> errorBets = new ArrayList<>();
        for (BetTyNoclearingRecord bet : bets) {

            // Captured before the per-bet lot call, so the old fields hold the values the bet had
            // when it was loaded.
            bet.setOldBetAward(bet.getBetAward());
            bet.setOldClearingOperator(bet.getClearingOperator());

            lot(bet, mat, res);
            if (bet.isLegalLiveScore()) {
                errorBets.add(bet);
            }
        }
        if(errorBets.size()>0){
            // Builds a new list by subtracting the flagged bets from the input; the cast is needed
            // because the library call is not typed to this element type.
            return (List<BetTyNoclearingRecord>)CollectionTool.subtract(bets,errorBets);
        }else{
            return bets;
        }
    }
    /**
     * Routes one bet by checking, in order: cancelled and not a parlay child, parlay child, parlay
     * main, everything else. A cancelled parlay child therefore takes the child branch, and a
     * cancelled main bet takes the cancel branch because the first check wins.
     */
    private void singleFinish(BetTyNoclearingRecord bet, TyResult tyResult, SiteSettlementMsg siteSettlementMsg) {
        // Both fields are set before any payout call, so the payout service receives the bet
        // already marked with the BOSS operator code and the result as JSON.
        bet.setClearingOperator(ClearngOperatorEnum.CLEARING_OPERATOR_BOSS.getCode());
        bet.setSettlementScore(JsonTool.toJson(tyResult));
        if (bet.isCancelled() && !Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {

            tyPayOutService.cancelSingleBetSettlement(bet, siteSettlementMsg);

        } else if (Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {

            // parlay runs only when the child settlement returns true; with false the child is
            // settled but no parlay step follows.
            boolean bool = tyPayOutService.parlaySingleBetSettlement(bet, siteSettlementMsg);
            if (bool) {
                tyPayOutService.parlay(bet, BetLogOperatorTypeEnum.SINGLE_BALANCE, siteSettlementMsg);
            }
        } else if (Objects.equals(bet.getIsMix(), IsMixEnum.MIX_MAIN.getCode())) {

            // A main bet that is not cancelled goes straight to parlay, with no separate
            // settlement call first.
            tyPayOutService.parlay(bet, BetLogOperatorTypeEnum.SINGLE_BALANCE, siteSettlementMsg);
        } else {
            tyPayOutService.noParlaySingleBetSettlement(bet, siteSettlementMsg);
        }
    }

    /**
     * Re-settles one bet; unlike singleFinish there is no main-bet branch, so a main bet that is
     * not cancelled falls into the last branch and goes through noParlayByReSettlement.
     */
    private void singleReLotFinish(BetTyNoclearingRecord bet, TyResult tyResult, SiteSettlementMsg siteSettlementMsg) {
        bet.setClearingOperator(ClearngOperatorEnum.CLEARING_OPERATOR_BOSS.getCode());
        bet.setSettlementScore(JsonTool.toJson(tyResult));
        // The log operator type is written onto the caller's message object, so it stays
        // SINGLE_REBALANCE on that message after this call returns.
        siteSettlementMsg.setBetLogOperatorTypeEnum(BetLogOperatorTypeEnum.SINGLE_REBALANCE);
        if (bet.isCancelled() && !Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {
            tyPayOutService.cancelBetByReSettlement(bet, siteSettlementMsg);
        } else if (Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {
            // A child bet's main bet is looked up by its parentBillNo, restricted to MIX_MAIN and
            // MASTER records; when several match, only the first is used.
            List<BetTyNoclearingRecord> mainBets = betTyNoclearingRecordMapper.search(
                Criteria.add("billNo",Operator.EQ, bet.getParentBillNo())
                    .addAnd("isMix",Operator.EQ,IsMixEnum.MIX_MAIN.getCode())
                    .addAnd("isMaster",Operator.EQ, IsMasterEnum.MASTER.getCode()));
            // With no matching main bet the method returns without any payout call and without
            // raising an error.
            if(mainBets==null||mainBets.size()==0){
                return;
            }
            boolean bool = tyPayOutService.parlayBetByReSettlement(bet, mainBets.get(0), siteSettlementMsg);
            if (bool) {
                tyPayOutService.parlay(bet, BetLogOperatorTypeEnum.SINGLE_REBALANCE, siteSettlementMsg);
            }
        } else {
                tyPayOutService.noParlayByReSettlement(bet, siteSettlementMsg);
            }

        }
    /**
     * 注单结算公共方法
     * @param bets 注单数组
     * @param tyResult 赛事结果
     * @param siteSettlementMsg 赛事结算消息
     * @return
     */
    private int finish(List<BetTyNoclearingRecord> bets, TyResult tyResult, SiteSettlementMsg siteSettlementMsg) {
        // Each bet is paid inside its own try block, so one failure does not stop the rest of the
        // list; the return value is the number of caught exceptions, for example 1000 bets with 3
        // failures returns 3.
        int errorCount = 0;
        // Main bets for all child bets in the list are loaded with one query up front rather than
        // one query per child.
        Map<String, BetTyNoclearingRecord> mainBetMap = getMainBets(bets);
        for (BetTyNoclearingRecord bet : bets) {
            // These fields are set before the payout call, so a bet whose payout fails still
            // carries them on the in-memory object.
            bet.setClearingOperator(ClearngOperatorEnum.CLEARING_OPERATOR_BOSS.getCode());
            bet.setSettlementScore(JsonTool.toJson(tyResult));
            // The cancel check excludes parlay children, so a cancelled child is handled by the
            // parlay branch and its main bet is left to the payout service.
            if (bet.isCancelled() && !Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {
                try {
                    tyPayOutService.cancelBetSettlement(bet, siteSettlementMsg);
                } catch (Exception e) {
                    LOG.error(e, "dawoo_settle_{0}:{1}注单结算普通注单取消结算异常", bet.getOnlykey(), bet.getBillNo());
                    // The stored record carries the stack trace; an exception thrown while saving
                    // it is not caught here and ends the loop for the remaining bets.
                    saveSettlementExceptionBetMsg(bet, e, siteSettlementMsg);
                    errorCount++;
                }
            } else if (Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {

                try {
                    // The main bet comes from the map by parentBillNo; when no main bet with that
                    // bill number was loaded, null is passed on to parlayBetSettlement.
                    boolean bool = tyPayOutService.parlayBetSettlement(bet, mainBetMap.get(bet.getParentBillNo()), siteSettlementMsg);
                    if (bool) {
                        tyPayOutService.parlay(bet, BetLogOperatorTypeEnum.BALANCE, siteSettlementMsg);
                    }
                } catch (Exception e) {
                    LOG.error(e, "dawoo_settle_{0}:{1}注单结算子注单结算异常", bet.getOnlykey(), bet.getBillNo());
                    saveSettlementExceptionBetMsg(bet, e, siteSettlementMsg);
                    errorCount++;
                }
            } else {
                try {
                    // Plain bets and parlay main bets that are not cancelled both go through this
                    // call, since finish has no separate main-bet branch.
                    tyPayOutService.noParlayBetSettlement(bet, siteSettlementMsg);
                } catch (Exception e) {
                    LOG.error(e, "dawoo_settle_{0}:{1}注单结算普通注单结算异常", bet.getOnlykey(), bet.getBillNo());
                    saveSettlementExceptionBetMsg(bet, e, siteSettlementMsg);
                    errorCount++;
                }
            }
        }
        return errorCount;
    }

    /**
     * 注单重结算公共方法
     * @param bets 注单数组
     * @param tyResult 赛事结果
     * @param siteSettlementMsg 赛事重结算消息
     * @return
     */
    private int reLotFinish(List<BetTyNoclearingRecord> bets, TyResult tyResult, SiteSettlementMsg siteSettlementMsg) {
        // Mirrors finish step by step but calls the re-settlement payout methods and logs parlay
        // steps as REBALANCE; it returns the number of bets whose payout threw.
        int errorCount = 0;
        Map<String, BetTyNoclearingRecord> mainBetMap = getMainBets(bets);
        for (BetTyNoclearingRecord bet : bets) {
            bet.setClearingOperator(ClearngOperatorEnum.CLEARING_OPERATOR_BOSS.getCode());
            bet.setSettlementScore(JsonTool.toJson(tyResult));
            if (bet.isCancelled() && !Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {
                try {
                    tyPayOutService.cancelBetByReSettlement(bet, siteSettlementMsg);
                } catch (Exception e) {
                    LOG.error(e, "dawoo_settle_{0}:{1}注单重结普通注单取消结算异常", bet.getOnlykey(), bet.getBillNo());
                    saveSettlementExceptionBetMsg(bet, e, siteSettlementMsg);
                    errorCount++;
                }
            } else if (Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {

                try {

                    // As in finish, a child without a loaded main bet receives null as the main
                    // bet.
                    boolean bool = tyPayOutService.parlayBetByReSettlement(bet, mainBetMap.get(bet.getParentBillNo()), siteSettlementMsg);
                    if (bool) {
                        tyPayOutService.parlay(bet, BetLogOperatorTypeEnum.REBALANCE, siteSettlementMsg);
                    }
                } catch (Exception e) {
                    LOG.error(e, "dawoo_settle_{0}:{1}注单重结子注单结算异常", bet.getOnlykey(), bet.getBillNo());
                    saveSettlementExceptionBetMsg(bet, e, siteSettlementMsg);
                    errorCount++;
                }
            } else {
                try {
                    tyPayOutService.noParlayByReSettlement(bet, siteSettlementMsg);
                } catch (Exception e) {
                    LOG.error(e, "dawoo_settle_{0}:{1}注单重结普通注单结算异常", bet.getOnlykey(), bet.getBillNo());
                    saveSettlementExceptionBetMsg(bet, e, siteSettlementMsg);
                    errorCount++;
                }
            }
        }
        return errorCount;
    }

    /**
     * 代理结算公共方法
     * @param bets 代理注单数组
     * @param tyResult 结算结果
     * @param siteSettlementMsg 赛事结算消息
     * @return
     */
    private int lotAgentFinish(List<BetTyNoclearingRecord> bets, TyResult tyResult, SiteSettlementMsg siteSettlementMsg) {
        // Settles bets for an agent; a bet already agent-settled is either skipped, when its whole
        // result is unchanged, or re-settled with isReLot true, while any other bet is settled for
        // the first time.
        int errorCount = 0;
        Map<String, BetTyNoclearingRecord> mainBetMap = getMainBets(bets);
        for (BetTyNoclearingRecord bet : bets) {
            // isReLot becomes true only for bets whose balance state is BALANCE and whose operator
            // is AGENT, and whose stored result differs from the new one.
            boolean isReLot = false;
            if (Objects.equals(bet.getIsBalance(), BalanceStatusEnum.BALANCE.getCode()) && Objects.equals(bet.getClearingOperator(), ClearngOperatorEnum.CLEARING_OPERATOR_AGENT.getCode())) {
                // 判断代理与如果上次代理结算与本次代理结算相同，则不再重复结算
                boolean flag = isSameAgentResult(tyResult, bet);
                // A bet with an unchanged result is skipped entirely: no fields are changed, no
                // payout is made and no error is counted.
                if (flag) {
                    continue;
                }
                isReLot = true;
            }
            // The AGENT operator code is written here, while finish and reLotFinish write the BOSS
            // code; the next agent run uses this code to recognise the bet as agent-settled.
            bet.setClearingOperator(ClearngOperatorEnum.CLEARING_OPERATOR_AGENT.getCode());
            bet.setSettlementScore(JsonTool.toJson(tyResult));
            // Cancelled bets that are not parlay children make no payout call on this path and
            // never add to the error count.
            if (bet.isCancelled() && !Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {
                // 普通注单和串关主单，待处理
            } else if (Objects.equals(bet.getIsMix(), IsMixEnum.MIX_CHILD.getCode())) {

                try {
                    // isReLot is passed on so the payout service can tell a first agent settlement
                    // from a repeat one.
                    boolean bool = tyPayOutService.parlayBetByAgent(bet, mainBetMap.get(bet.getParentBillNo()), isReLot, siteSettlementMsg);
                    if (bool) {
                        // The parlay step is logged as BALANCE for a first agent settlement and as
                        // REBALANCE when isReLot is true.
                        BetLogOperatorTypeEnum betLogOperatorType = BetLogOperatorTypeEnum.BALANCE;
                        if (isReLot) {
                            betLogOperatorType = BetLogOperatorTypeEnum.REBALANCE;
                        }
                        tyPayOutService.parlay(bet, betLogOperatorType, siteSettlementMsg);
                    }
                } catch (Exception e) {
                    LOG.error(e, "dawoo_settle_{0}:{1}代理注单结算子注单结算异常", bet.getOnlykey(), bet.getBillNo());
                    saveSettlementExceptionBetMsg(bet, e, siteSettlementMsg);
                    errorCount++;
                }
            } else {
                try {
                    // Plain bets and non-cancelled main bets use the non-parlay agent call, again
                    // with the isReLot flag.
                    tyPayOutService.noParlayBetByAgent(bet, isReLot, siteSettlementMsg);
                } catch (Exception e) {
                    LOG.error(e, "dawoo_settle_{0}:{1}代理注单结算普通注单结算异常", bet.getOnlykey(), bet.getBillNo());
                    saveSettlementExceptionBetMsg(bet, e, siteSettlementMsg);
                    errorCount++;
                }
            }
        }
        return errorCount;
    }

    /**
     * 获取主注单号-主注单实体 映射关系
     * @param bets 注单数组
     * @return
     */
    private Map<String, BetTyNoclearingRecord> getMainBets(List<BetTyNoclearingRecord> bets) {
        // Starts with an empty map and runs no query when the list has no parlay children, so
        // callers always get a map and never null.
        Map<String, BetTyNoclearingRecord> mainBetMap = new HashMap<>();
        List<BetTyNoclearingRecord> childBets = CollectionQueryTool.query(bets, Criteria.add("isMix", Operator.EQ, IsMixEnum.MIX_CHILD.getCode()));
        if (CollectionTool.isNotEmpty(childBets)) {
            // Collects the parentBillNo of every child; children of the same main bet repeat the
            // same bill number in this list.
            List parentBillNos = CollectionQueryTool.queryProperty(childBets, "parentBillNo");
            List<BetTyNoclearingRecord> mainBets = betTyNoclearingRecordMapper.selectListBetByBillNo(parentBillNos);
            // Keyed by billNo. Example: children with parents A and B give one query for [A, B]
            // and the map {A: main A, B: main B}; a main bet not found simply has no key.
            mainBetMap = CollectionTool.toEntityMap(mainBets, "billNo", String.class);
        }
        return mainBetMap;
    }

    /**
     * 过滤代理注单中 代理结算与赛事结算比分相同的注单
     * @param bets 注单数组
     * @param tyResult 结算结果
     * @return
     */
    private List<BetTyNoclearingRecord> queryBets(List<BetTyNoclearingRecord> bets, TyResult tyResult) {
        // Agent-settled bets are those whose balance state is BALANCE and whose clearing operator
        // is AGENT; bets that match neither part of this criterion always pass through unchanged.
        Criteria criteria = Criteria.add("isBalance", Operator.EQ, BalanceStatusEnum.BALANCE.getCode()).addAnd("clearingOperator", Operator.EQ, ClearngOperatorEnum.CLEARING_OPERATOR_AGENT.getCode());
        List<BetTyNoclearingRecord> agentBets = CollectionQueryTool.query(bets, criteria);
        // With no agent-settled bets the input list is returned as it is.
        if (agentBets == null || agentBets.isEmpty()) {
            return bets;
        }
        // Only agent bets whose score for their own gameNo differs from the new result are kept
        // for re-settlement.
        List<BetTyNoclearingRecord> reLotAgentBets = compareSettlementScore(agentBets, tyResult);
        if (reLotAgentBets.isEmpty()) {
            // When no agent bet changed, all agent bets are removed. Example: 10 bets with 3
            // agent-settled and none changed gives 7.
            return (List<BetTyNoclearingRecord>) CollectionTool.subtract(bets, agentBets);
        }
        // Non-agent bets plus the changed agent bets. Example: 10 bets, 3 agent-settled, 1 of them
        // changed gives 7 + 1 = 8.
        return (List<BetTyNoclearingRecord>) CollectionTool.union(CollectionTool.subtract(bets, agentBets), reLotAgentBets);
    }

    /**
     * 生成游戏的唯一标识单号
     * @param siteSettlementMsg
     */
    protected List<String> addGameNo(SiteSettlementMsg siteSettlementMsg) {
        // Maps the message's filled score pairs to game numbers per sport; a sport not listed in
        // the switch gives an empty list. Football, baseball and the other-ball type share one
        // mapping.
        List<String> gameNos = new ArrayList<>();
        // The sport is chosen from the message's type converted to a string.
        switch (EnumTool.enumOf(SportGameEnum.class, String.valueOf(siteSettlementMsg.getType()))) {
        case FOOTBALL:
        case BASEBALL:
        case OTHERBALL:
            this.addFootballGameNo(siteSettlementMsg, gameNos);
            break;
        case BASKETBALL:
            this.addBasketballGameNo(siteSettlementMsg, gameNos);
            break;
        case TENNIS:
            this.addTennisGameNo(siteSettlementMsg, gameNos);
            break;
        case VOLLEYBALL:
            this.addVolleyballGameNo(siteSettlementMsg, gameNos);
            break;
        default:
            // do nothing.
        }
        return gameNos;
    }

    /**
     * 获取排球游戏唯一标识号
     * @param siteSettlementMsg
     * @param gameNos
     */
    private void addVolleyballGameNo(SiteSettlementMsg siteSettlementMsg, List<String> gameNos) {

        // A volleyball set gets a game number when both scores are non-blank and not both "0".
        if (StringTool.isNotBlank(siteSettlementMsg.getS1H()) && StringTool.isNotBlank(siteSettlementMsg.getS1G()) && (!Objects.equals(siteSettlementMsg.getS1H(), "0") || !Objects.equals(siteSettlementMsg.getS1G(), "0"))) {
            gameNos.add("1");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS2H()) && StringTool.isNotBlank(siteSettlementMsg.getS2G()) && (!Objects.equals(siteSettlementMsg.getS2H(), "0") || !Objects.equals(siteSettlementMsg.getS2G(), "0"))) {
            gameNos.add("2");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS3H()) && StringTool.isNotBlank(siteSettlementMsg.getS3G()) && (!Objects.equals(siteSettlementMsg.getS3H(), "0") || !Objects.equals(siteSettlementMsg.getS3G(), "0"))) {
            gameNos.add("3");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS4H()) && StringTool.isNotBlank(siteSettlementMsg.getS4G()) && (!Objects.equals(siteSettlementMsg.getS4H(), "0") || !Objects.equals(siteSettlementMsg.getS4G(), "0"))) {
            gameNos.add("4");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS5H()) && StringTool.isNotBlank(siteSettlementMsg.getS5G()) && (!Objects.equals(siteSettlementMsg.getS5H(), "0") || !Objects.equals(siteSettlementMsg.getS5G(), "0"))) {
            gameNos.add("5");
        }

        // The two remaining set-style pairs use the same not-both-"0" rule and map to "6" and "7",
        // matching compareVolleyballScore.
        if (StringTool.isNotBlank(siteSettlementMsg.getHuH()) && StringTool.isNotBlank(siteSettlementMsg.getHuG()) && (!Objects.equals(siteSettlementMsg.getHuH(), "0") || !Objects.equals(siteSettlementMsg.getHuG(), "0"))) {
            gameNos.add("6");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getHdH()) && StringTool.isNotBlank(siteSettlementMsg.getHdG()) && (!Objects.equals(siteSettlementMsg.getHdH(), "0") || !Objects.equals(siteSettlementMsg.getHdG(), "0"))) {
            gameNos.add("7");
        }

        // Extra time, numberwin and full only need both scores non-blank, so a 0:0 value in these
        // pairs still produces its game number.
        if (StringTool.isNotBlank(siteSettlementMsg.getExtraTimeH()) && StringTool.isNotBlank(siteSettlementMsg.getExtraTimeG())) {
            gameNos.add("8");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getNumberwinH()) && StringTool.isNotBlank(siteSettlementMsg.getNumberwinG())) {
            gameNos.add("9");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getFullH()) && StringTool.isNotBlank(siteSettlementMsg.getFullG())) {
            // The full-match pair maps to "0" for every sport, and compareVolleyballScore reads
            // the full scores for this number.
            gameNos.add("0");
        }
    }

    /**
     * 获取网球游戏唯一标识号
     * @param siteSettlementMsg
     * @param gameNos
     */
    private void addTennisGameNo(SiteSettlementMsg siteSettlementMsg, List<String> gameNos) {
        // Tennis codes are: sets 1–5 → "1"–"5" (both scores non-blank and not both "0"), numberwin
        // → "6", full → "0". This must stay aligned with compareTennisScore.
        if (StringTool.isNotBlank(siteSettlementMsg.getS1H()) && StringTool.isNotBlank(siteSettlementMsg.getS1G()) && (!Objects.equals(siteSettlementMsg.getS1H(), "0") || !Objects.equals(siteSettlementMsg.getS1G(), "0"))) {
            gameNos.add("1");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS2H()) && StringTool.isNotBlank(siteSettlementMsg.getS2G()) && (!Objects.equals(siteSettlementMsg.getS2H(), "0") || !Objects.equals(siteSettlementMsg.getS2G(), "0"))) {
            gameNos.add("2");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS3H()) && StringTool.isNotBlank(siteSettlementMsg.getS3G()) && (!Objects.equals(siteSettlementMsg.getS3H(), "0") || !Objects.equals(siteSettlementMsg.getS3G(), "0"))) {
            gameNos.add("3");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS4H()) && StringTool.isNotBlank(siteSettlementMsg.getS4G()) && (!Objects.equals(siteSettlementMsg.getS4H(), "0") || !Objects.equals(siteSettlementMsg.getS4G(), "0"))) {
            gameNos.add("4");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS5H()) && StringTool.isNotBlank(siteSettlementMsg.getS5G()) && (!Objects.equals(siteSettlementMsg.getS5H(), "0") || !Objects.equals(siteSettlementMsg.getS5G(), "0"))) {
            gameNos.add("5");
        }

        // Unlike the set pairs, numberwin only needs both values non-blank.
        if (StringTool.isNotBlank(siteSettlementMsg.getNumberwinH()) && StringTool.isNotBlank(siteSettlementMsg.getNumberwinG())) {
            gameNos.add("6");
        }
        if (StringTool.isNotBlank(siteSettlementMsg.getFullH()) && StringTool.isNotBlank(siteSettlementMsg.getFullG())) {
            gameNos.add("0");
        }
    }

    /**
     * 获得篮球游戏唯一标志号
     * @param siteSettlementMsg
     * @param gameNos
     */
    private void addBasketballGameNo(SiteSettlementMsg siteSettlementMsg, List<String> gameNos) {

        // Basketball only checks that values are non-blank, so a 0:0 period still yields its
        // number; quarters map to "1"-"4", Hu to "5", Hd to "6" and extra time to "7".
        if (StringTool.isNotBlank(siteSettlementMsg.getS1H()) && StringTool.isNotBlank(siteSettlementMsg.getS1G())) {
            gameNos.add("1");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS2H()) && StringTool.isNotBlank(siteSettlementMsg.getS2G())) {
            gameNos.add("2");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS3H()) && StringTool.isNotBlank(siteSettlementMsg.getS3G())) {
            gameNos.add("3");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getS4H()) && StringTool.isNotBlank(siteSettlementMsg.getS4G())) {
            gameNos.add("4");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getHuH()) && StringTool.isNotBlank(siteSettlementMsg.getHuG())) {
            gameNos.add("5");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getHdH()) && StringTool.isNotBlank(siteSettlementMsg.getHdG())) {
            gameNos.add("6");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getExtraTimeH()) && StringTool.isNotBlank(siteSettlementMsg.getExtraTimeG())) {
            gameNos.add("7");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getFullH()) && StringTool.isNotBlank(siteSettlementMsg.getFullG())) {
            // A filled full score yields both "0" and "8", and compareBasketballScore compares the
            // full score for both numbers.
            gameNos.add("0");
            gameNos.add("8");
        }
    }

    /**
     * 获取足球唯一标识号
     * @param siteSettlementMsg
     * @param gameNos
     */
    private void addFootballGameNo(SiteSettlementMsg siteSettlementMsg, List<String> gameNos) {

        // Football, baseball and other-ball: the Hu pair gives "1" and the full pair gives "0"; no
        // other pair produces a game number.
        if (StringTool.isNotBlank(siteSettlementMsg.getHuH()) && StringTool.isNotBlank(siteSettlementMsg.getHuG())) {
            gameNos.add("1");
        }

        if (StringTool.isNotBlank(siteSettlementMsg.getFullH()) && StringTool.isNotBlank(siteSettlementMsg.getFullG())) {
            gameNos.add("0");
        }
    }

    /**
     * 判断代理与如果上次代理结算与本次代理结算相同
     * @param tyResult 结算结果
     * @param betTyNoclearingRecord 结算注单
     * @return
     */
    private boolean isSameAgentResult(TyResult tyResult, BetTyNoclearingRecord betTyNoclearingRecord) {
        // Returns true only when all ten score pairs of the stored result equal the new ones.
        // Example: stored full 2:1 and new full 2:1 but Hu 1:0 against 0:0 makes hu false and the
        // method false, so the bet is re-settled.
        TyResult oldTyResult = JsonTool.fromJson(betTyNoclearingRecord.getSettlementScore(), TyResult.class);
        boolean full = false;
        boolean hu = false;
        boolean hd = false;
        boolean s1 = false;
        boolean s2 = false;
        boolean s3 = false;
        boolean s4 = false;
        boolean s5 = false;
        boolean extraTime = false;
        boolean numberwinH = false;
        // A null stored result, or one with a blank full score, leaves every flag false, so the
        // method returns false and the bet is re-settled with isReLot true.
        if (oldTyResult != null && StringTool.isNotBlank(oldTyResult.getFullH()) && StringTool.isNotBlank(oldTyResult.getFullG())) {
            if (Objects.equals(oldTyResult.getFullH(), tyResult.getFullH()) && Objects.equals(oldTyResult.getFullG(), tyResult.getFullG())) {
                full = true;
            }

            // Pairs other than full are compared with Objects.equals, so a pair that is null in
            // both results counts as equal.
            if (Objects.equals(oldTyResult.getHuH(), tyResult.getHuH()) && Objects.equals(oldTyResult.getHuG(), tyResult.getHuG())) {
                hu = true;
            }

            if (Objects.equals(oldTyResult.getHdH(), tyResult.getHdH()) && Objects.equals(oldTyResult.getHdG(), tyResult.getHdG())) {
                hd = true;
            }

            if (Objects.equals(oldTyResult.getS1H(), tyResult.getS1H()) && Objects.equals(oldTyResult.getS1G(), tyResult.getS1G())) {
                s1 = true;
            }

            if (Objects.equals(oldTyResult.getS2H(), tyResult.getS2H()) && Objects.equals(oldTyResult.getS2G(), tyResult.getS2G())) {
                s2 = true;
            }

            if (Objects.equals(oldTyResult.getS3H(), tyResult.getS3H()) && Objects.equals(oldTyResult.getS3G(), tyResult.getS3G())) {
                s3 = true;
            }

            if (Objects.equals(oldTyResult.getS4H(), tyResult.getS4H()) && Objects.equals(oldTyResult.getS4G(), tyResult.getS4G())) {
                s4 = true;
            }

            if (Objects.equals(oldTyResult.getS5H(), tyResult.getS5H()) && Objects.equals(oldTyResult.getS5G(), tyResult.getS5G())) {
                s5 = true;
            }

            if (Objects.equals(oldTyResult.getExtraTimeH(), tyResult.getExtraTimeH()) && Objects.equals(oldTyResult.getExtraTimeG(), tyResult.getExtraTimeG())) {
                extraTime = true;
            }

            if (Objects.equals(oldTyResult.getNumberwinH(), tyResult.getNumberwinH()) && Objects.equals(oldTyResult.getNumberwinG(), tyResult.getNumberwinG())) {
                numberwinH = true;
            }
        }
        return full && hu && hd && s1 && s2 && s3 && s4 && s5 && extraTime && numberwinH;
    }

    /**
     * 比较结算比分获得异常注单
     * @param agentBets 代理注单
     * @param tyResult 结算比分
     * @return
     */
    private List<BetTyNoclearingRecord> compareSettlementScore(List<BetTyNoclearingRecord> agentBets, TyResult tyResult) {
        // Checks each agent bet's stored score against the new result for that bet's gameNo only;
        // bets of a sport not listed here, or with a gameNo no comparer handles, are never added,
        // so queryBets drops them.
        List<BetTyNoclearingRecord> reLotAgentBets = new ArrayList<>(agentBets.size());
        for (BetTyNoclearingRecord betTyNoclearingRecord : agentBets) {
            // The sport comes from each bet's own type, not from the message, so one list can mix
            // sports.
            switch (EnumTool.enumOf(SportGameEnum.class, String.valueOf(betTyNoclearingRecord.getType()))) {
            case FOOTBALL:
            case BASEBALL:
            case OTHERBALL:
                this.compareFootballScore(tyResult, reLotAgentBets, betTyNoclearingRecord);
                break;
            case BASKETBALL:
                this.compareBasketballScore(tyResult, reLotAgentBets, betTyNoclearingRecord);
                break;
            case TENNIS:
                this.compareTennisScore(tyResult, reLotAgentBets, betTyNoclearingRecord);
                break;
            case VOLLEYBALL:
                this.compareVolleyballScore(tyResult, reLotAgentBets, betTyNoclearingRecord);
                break;
            default:
                // do nothing.
            }
        }
        return reLotAgentBets;
    }

    /**
     * 获取排球结算比分异常的注单
     * @param tyResult 结算比分
     * @param reLotAgentBets 异常注单
     * @param betTyNoclearingRecord 代理注单
     */
    private void compareVolleyballScore(TyResult tyResult, List<BetTyNoclearingRecord> reLotAgentBets, BetTyNoclearingRecord betTyNoclearingRecord) {
        // Uses the same numbering as addVolleyballGameNo: "1"-"5" sets, "6" Hu, "7" Hd, "8" extra
        // time, "9" numberwin and "0" full.
        String gameNo = betTyNoclearingRecord.getGameNo();
        TyResult settlementScore = JsonTool.fromJson(betTyNoclearingRecord.getSettlementScore(), TyResult.class);
        if (Objects.equals(gameNo, "1")) {
            // Any difference in either side of the pair adds the bet. Example: gameNo "3" with new
            // S3 25:20 and stored 25:18 adds it, while 25:20 against 25:20 does not.
            if (!Objects.equals(tyResult.getS1H(), settlementScore.getS1H()) || !Objects.equals(tyResult.getS1G(), settlementScore.getS1G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "2")) {
            if (!Objects.equals(tyResult.getS2H(), settlementScore.getS2H()) || !Objects.equals(tyResult.getS2G(), settlementScore.getS2G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "3")) {
            if (!Objects.equals(tyResult.getS3H(), settlementScore.getS3H()) || !Objects.equals(tyResult.getS3G(), settlementScore.getS3G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "4")) {
            if (!Objects.equals(tyResult.getS4H(), settlementScore.getS4H()) || !Objects.equals(tyResult.getS4G(), settlementScore.getS4G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "5")) {
            if (!Objects.equals(tyResult.getS5H(), settlementScore.getS5H()) || !Objects.equals(tyResult.getS5G(), settlementScore.getS5G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "6")) {
            if (!Objects.equals(tyResult.getHuH(), settlementScore.getHuH()) || !Objects.equals(tyResult.getHuG(), settlementScore.getHuG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "7")) {
            if (!Objects.equals(tyResult.getHdH(), settlementScore.getHdH()) || !Objects.equals(tyResult.getHdG(), settlementScore.getHdG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "8")) {
            if (!Objects.equals(tyResult.getExtraTimeH(), settlementScore.getExtraTimeH()) || !Objects.equals(tyResult.getExtraTimeG(), settlementScore.getExtraTimeG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "9")) {
            if (!Objects.equals(tyResult.getNumberwinH(), settlementScore.getNumberwinH()) || !Objects.equals(tyResult.getNumberwinG(), settlementScore.getNumberwinG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "0")) {
            if (!Objects.equals(tyResult.getFullH(), settlementScore.getFullH()) || !Objects.equals(tyResult.getFullG(), settlementScore.getFullG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        }
    }

    /**
     * 获取网球结算比分异常的注单
     * @param tyResult 结算比分
     * @param reLotAgentBets 异常注单
     * @param betTyNoclearingRecord 代理注单
     */
    private void compareTennisScore(TyResult tyResult, List<BetTyNoclearingRecord> reLotAgentBets, BetTyNoclearingRecord betTyNoclearingRecord) {
        // Uses the tennis numbering: "1"-"5" sets, "6" numberwin and "0" full; any other gameNo
        // leaves the bet out.
        String gameNo = betTyNoclearingRecord.getGameNo();
        TyResult settlementScore = JsonTool.fromJson(betTyNoclearingRecord.getSettlementScore(), TyResult.class);
        if (Objects.equals(gameNo, "1")) {
            if (!Objects.equals(tyResult.getS1H(), settlementScore.getS1H()) || !Objects.equals(tyResult.getS1G(), settlementScore.getS1G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "2")) {
            if (!Objects.equals(tyResult.getS2H(), settlementScore.getS2H()) || !Objects.equals(tyResult.getS2G(), settlementScore.getS2G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "3")) {
            if (!Objects.equals(tyResult.getS3H(), settlementScore.getS3H()) || !Objects.equals(tyResult.getS3G(), settlementScore.getS3G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "4")) {
            if (!Objects.equals(tyResult.getS4H(), settlementScore.getS4H()) || !Objects.equals(tyResult.getS4G(), settlementScore.getS4G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "5")) {
            if (!Objects.equals(tyResult.getS5H(), settlementScore.getS5H()) || !Objects.equals(tyResult.getS5G(), settlementScore.getS5G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "6")) {
            if (!Objects.equals(tyResult.getNumberwinH(), settlementScore.getNumberwinH()) || !Objects.equals(tyResult.getNumberwinG(), settlementScore.getNumberwinG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "0")) {
            if (!Objects.equals(tyResult.getFullH(), settlementScore.getFullH()) || !Objects.equals(tyResult.getFullG(), settlementScore.getFullG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        }
    }

    /**
     * 获取篮球结算比分异常的注单
     * @param tyResult 结算比分
     * @param reLotAgentBets 异常注单
     * @param betTyNoclearingRecord 代理注单
     */
    private void compareBasketballScore(TyResult tyResult, List<BetTyNoclearingRecord> reLotAgentBets, BetTyNoclearingRecord betTyNoclearingRecord) {
        // Uses the basketball numbering: "1"-"4" quarters, "5" Hu, "6" Hd, "7" extra time, with
        // both "0" and "8" compared on the full score.
        String gameNo = betTyNoclearingRecord.getGameNo();
        TyResult settlementScore = JsonTool.fromJson(betTyNoclearingRecord.getSettlementScore(), TyResult.class);
        if (Objects.equals(gameNo, "1")) {
            if (!Objects.equals(tyResult.getS1H(), settlementScore.getS1H()) || !Objects.equals(tyResult.getS1G(), settlementScore.getS1G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "2")) {
            if (!Objects.equals(tyResult.getS2H(), settlementScore.getS2H()) || !Objects.equals(tyResult.getS2G(), settlementScore.getS2G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "3")) {
            if (!Objects.equals(tyResult.getS3H(), settlementScore.getS3H()) || !Objects.equals(tyResult.getS3G(), settlementScore.getS3G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "4")) {
            if (!Objects.equals(tyResult.getS4H(), settlementScore.getS4H()) || !Objects.equals(tyResult.getS4G(), settlementScore.getS4G())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "5")) {
            if (!Objects.equals(tyResult.getHuH(), settlementScore.getHuH()) || !Objects.equals(tyResult.getHuG(), settlementScore.getHuG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "6")) {
            if (!Objects.equals(tyResult.getHdH(), settlementScore.getHdH()) || !Objects.equals(tyResult.getHdG(), settlementScore.getHdG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "7")) {
            if (!Objects.equals(tyResult.getExtraTimeH(), settlementScore.getExtraTimeH()) || !Objects.equals(tyResult.getExtraTimeG(), settlementScore.getExtraTimeG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "0") || Objects.equals(gameNo, "8")) {
            if (!Objects.equals(tyResult.getFullH(), settlementScore.getFullH()) || !Objects.equals(tyResult.getFullG(), settlementScore.getFullG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        }
    }

    /**
     * 获取足球结算比分异常的注单
     * @param tyResult 结算比分
     * @param reLotAgentBets 异常注单
     * @param betTyNoclearingRecord 代理注单
     */
    private void compareFootballScore(TyResult tyResult, List<BetTyNoclearingRecord> reLotAgentBets, BetTyNoclearingRecord betTyNoclearingRecord) {
        // Only "1" (Hu pair) and "0" (full pair) are compared; a football-type bet with any other
        // gameNo is never added.
        String gameNo = betTyNoclearingRecord.getGameNo();
        TyResult settlementScore = JsonTool.fromJson(betTyNoclearingRecord.getSettlementScore(), TyResult.class);
        if (Objects.equals(gameNo, "1")) {
            if (!Objects.equals(tyResult.getHuH(), settlementScore.getHuH()) || !Objects.equals(tyResult.getHuG(), settlementScore.getHuG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        } else if (Objects.equals(gameNo, "0")) {
            if (!Objects.equals(tyResult.getFullH(), settlementScore.getFullH()) || !Objects.equals(tyResult.getFullG(), settlementScore.getFullG())) {
                reLotAgentBets.add(betTyNoclearingRecord);
            }
        }
    }

    /**
     * 结算异常注单单数-保存到数据库
     * @param bet 注单
     * @param e 异常
     * @param siteSettlementMsg 结算异常消息
     */
    private void saveSettlementExceptionBetMsg(BetTyNoclearingRecord bet, Throwable e, SiteSettlementMsg siteSettlementMsg) {
        // Builds one exception record per failed bet from the bet's identifiers, the stack trace
        // and the current time, and inserts it through the service looked up at call time.
        SettlementExceptionBetMsg settlementExceptionBetMsg = new SettlementExceptionBetMsg();
        settlementExceptionBetMsg.setBetId(bet.getId());
        settlementExceptionBetMsg.setBillNo(bet.getBillNo());
        settlementExceptionBetMsg.setAccountId(bet.getAccountId());
        settlementExceptionBetMsg.setAccountName(bet.getAccountName());
        settlementExceptionBetMsg.setGamePlayId(bet.getGamePlayId());
        settlementExceptionBetMsg.setSiteId(bet.getSiteId());
        settlementExceptionBetMsg.setParentBillNo(bet.getParentBillNo());
        settlementExceptionBetMsg.setMatcheId(bet.getMatches());
        settlementExceptionBetMsg.setAgentCode(bet.getAgentCode());
        settlementExceptionBetMsg.setMerchantCode(bet.getMerchantCode());
        settlementExceptionBetMsg.setExceptionMsg(ExceptionTool.getStackTrace(e));
        settlementExceptionBetMsg.setCreateDate(new Date());
        // The message's group sequence number is copied so the stored record can be traced back to
        // the settlement message run that produced it.
        settlementExceptionBetMsg.setGroupSeqNum(siteSettlementMsg.getGroupSeqNum());
        ISettlementExceptionBetMsgService iSettlementExceptionBetMsgService = DubboTool.getService(ISettlementExceptionBetMsgService.class);
        SettlementExceptionBetMsgVo settlementExceptionBetMsgVo = new SettlementExceptionBetMsgVo();
        settlementExceptionBetMsgVo.setResult(settlementExceptionBetMsg);
        iSettlementExceptionBetMsgService.insert(settlementExceptionBetMsgVo);
    }

    /**
     * 比分实例
     */
    class Score {
        /**
         * Both values are set only by the constructor and have no setters, so a Score never
         * changes after it is created.
         */
        private String scoreh;
        private String scoreg;

        public Score(String scoreh, String scoreg) {
            this.scoreh = scoreh;
            this.scoreg = scoreg;
        }

        public String getScoreh() {
            return scoreh;
        }

        public String getScoreg() {
            return scoreg;
        }
    }


    /**
     * 新结算
     * @param siteSettlementMsgVo
     * @param num
     * @return
     */
    public int newSettlement(SiteSettlementMsgVo siteSettlementMsgVo, int num) {
        // Settles one 1000-row slice of the match chosen by num and returns that slice's failure
        // count; it never changes the message status, so that decision lies with whoever calls it.
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:线程注单结算开始", param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        Map<String, Object> queryParams = new HashMap<>(2, 1);
        int matchId = siteSettlementMsg.getMatchId();
        // num is 1-based: num 1 gives rows 0 to 1000 and num 3 gives 2000 to 3000; above 2,147,483
        // the multiplication overflows int.
        int startRow = 1000*num-1000;
        int endRow = 1000*num;
        queryParams.put("matchId",matchId);
        queryParams.put("startRow", startRow);
        queryParams.put("endRow", endRow);

        TyResult tyResult = siteSettlementMsgVo.getTyResult();
        LOG.info("{0}:线程注单结算开始，赛事编号{1}，起始行数{2}，终止行数{3}",param1,matchId,startRow,endRow );
        List<BetTyNoclearingRecord> rowBet = betTyNoclearingRecordMapper.selectNewBetTyNoclearingRecord(queryParams);
        int errorCount = 0;
        // The same agent-score filter as match settlement runs on the raw slice before lot.
        List<BetTyNoclearingRecord> bets = queryBets(rowBet, tyResult);
        if (bets != null && !bets.isEmpty()) {
            List<BetTyNoclearingRecord> betTyNoclearingRecords = lot(bets, siteSettlementMsgVo.getTyMatches(), tyResult);
            errorCount = finish(betTyNoclearingRecords, tyResult, siteSettlementMsg);
            LOG.info("{0}:线程注单结算完毕，赛事编号{1}，起始行数{2}，终止行数{3}，注单结算总异常单量{4}", param1,matchId,startRow,endRow,errorCount);
        }


        return errorCount;
    }

    /**
     * 线程重结
     * @param siteSettlementMsgVo
     * @param num
     * @return
     */
    public int newRebalance(SiteSettlementMsgVo siteSettlementMsgVo,int num){
        // Re-settles one 1000-row slice; as in rebalance, no agent-score filter is applied, and
        // the status update is left to the caller.
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:线程注单重结开始",param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        Map<String,Object> queryParams = new HashMap<>(2,1);
        int matchId = siteSettlementMsg.getMatchId();
        int startRow = 1000*num-1000;
        int endRow = 1000*num;
        queryParams.put("matchId",matchId);
        queryParams.put("startRow", startRow);
        queryParams.put("endRow", endRow);

        TyResult tyResult = siteSettlementMsgVo.getTyResult();
        LOG.info("{0}:线程注单重结开始，赛事编号{1}，起始行数{2}，终止行数{3}",param1,matchId,startRow,endRow );
        List<BetTyNoclearingRecord> rowBet = betTyNoclearingRecordMapper.selectNewReBetTyNoclearingRecord(queryParams);
        int errorCount = 0;
        if (rowBet != null && !rowBet.isEmpty()) {
            List<BetTyNoclearingRecord> bets = lot(rowBet, siteSettlementMsgVo.getTyMatches(), tyResult);
            errorCount = reLotFinish(bets, tyResult, siteSettlementMsg);
            LOG.info("{0}:线程注单重结完毕，赛事编号{1}，起始行数{2}，终止行数{3}，注单重结总异常单量{4}", param1,matchId,startRow,endRow,errorCount);
        }

        return errorCount;
    }

    /**
     * 新代理注单结算
     * @param siteSettlementMsgVo
     * @param num
     * @return
     */
    public int newSettlementByAgent(SiteSettlementMsgVo siteSettlementMsgVo,int num){
        // Agent settlement for one slice; unlike settlementByAgent, an empty game-number list is
        // passed to the query as it is rather than as null.
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:线程注单代理结算开始",param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        Map<String,Object>queryParams = new HashMap<>(2,1);
        List<String> gameNos = addGameNo(siteSettlementMsg);

        String merchantCode = siteSettlementMsg.getMerchantCode();
        String agentCode = siteSettlementMsg.getAgentCode();
        int matchId = siteSettlementMsg.getMatchId();
        int startRow = 1000*num-1000;
        int endRow = 1000*num;

        queryParams.put("merchantCode",merchantCode);
        queryParams.put("agentCode",agentCode);
        queryParams.put("matchId",matchId);
        queryParams.put("gameNos",gameNos);
        queryParams.put("startRow", startRow);
        queryParams.put("endRow", endRow);

        TyResult tyResult = siteSettlementMsgVo.getTyResult();
        LOG.info("{0}:线程注单代理结算开始，赛事编号{1}，起始行数{2}，终止行数{3}，商户code{4}，代理code{5}，场次{6}",param1,matchId,startRow,endRow,merchantCode,agentCode,endRow);

        List<BetTyNoclearingRecord> rowBet = betTyNoclearingRecordMapper.selectNewAgentBetTyNoclearingRecord(queryParams);
        int errorCount = 0;
        if (rowBet != null && !rowBet.isEmpty()) {
            List<BetTyNoclearingRecord> betTyNoclearingRecords = lot(rowBet, siteSettlementMsgVo.getTyMatches(), tyResult);
            errorCount = lotAgentFinish(betTyNoclearingRecords,tyResult,siteSettlementMsg);
            LOG.info("{0}:线程注单代理结算完毕，赛事编号{1}，起始行数{2}，终止行数{3}，商户code{4}，代理code{5}，场次{6}，注单代理结算总异常单量{7}", param1,matchId,startRow,endRow,merchantCode,agentCode,endRow,errorCount);
        }

        return errorCount;
    }

    /**
     * 新玩法注单结算
     * @param siteSettlementMsgVo
     * @param num
     * @return
     */
    public int newSettlementByGamePlay(SiteSettlementMsgVo siteSettlementMsgVo,int num){
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:线程注单玩法结算开始",param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        Map<String,Object>queryParams = new HashMap<>(2,1);
        int matchId = siteSettlementMsg.getMatchId();
        Date betStartTime = siteSettlementMsg.getStartTime();
        Date betEndTime = siteSettlementMsg.getEndTime();
        // A null game-play id throws NullPointerException before the slice query, as in
        // settlementByGamePlay.
        String gamePlayIds[] = siteSettlementMsg.getGamePlayId().split(",");
        String allGamePlay = siteSettlementMsg.getAllGamePlay();
        int startRow = 1000*num-1000;
        int endRow = 1000*num;

        queryParams.put("matchId",matchId );
        queryParams.put("betStartTime",betStartTime );
        queryParams.put("betEndTime",betEndTime );
        queryParams.put("gamePlayIds",gamePlayIds );
        queryParams.put("allGamePlay",allGamePlay );
        queryParams.put("startRow",startRow );
        queryParams.put("endRow",endRow );


        TyResult tyResult = siteSettlementMsgVo.getTyResult();
        LOG.info("{0}:线程注单玩法结算开始，赛事编号{1}，起始行数{2}，终止行数{3}，注单开始时间{4}，注单结束时间{5}，游戏玩法ID{6}，是否结算所有玩法{7}",param1,matchId,startRow,endRow,betStartTime,betEndTime,siteSettlementMsg.getGamePlayId(),allGamePlay);

        List<BetTyNoclearingRecord> rowBet = betTyNoclearingRecordMapper.selectNewGameBetTyNoclearingRecord(queryParams);
        int errorCount = 0;
        // Agent-settled bets with an unchanged score are filtered out before lot, as in
        // settlementByGamePlay.
        List<BetTyNoclearingRecord> bets = queryBets(rowBet, tyResult);
        if (bets != null && !bets.isEmpty()) {
            List<BetTyNoclearingRecord> betTyNoclearingRecords = lot(bets, siteSettlementMsgVo.getTyMatches(), tyResult);
            errorCount = finish(betTyNoclearingRecords, tyResult, siteSettlementMsg);
            LOG.info("{0}:线程注单玩法结算完毕，赛事编号{1}，起始行数{2}，终止行数{3}，注单开始时间{4}，注单结束时间{5}，游戏玩法ID{6}，是否结算所有玩法{7},注单玩法结算总异常单量{8}",param1,matchId,startRow,endRow,betStartTime,betEndTime,siteSettlementMsg.getGamePlayId(),allGamePlay,errorCount);
        }
        return errorCount;
    }

    /**
     * 新玩法结算重结
     * @param siteSettlementMsgVo
     * @param num
     * @return
     */
    public int newReSettlementByGamePlay(SiteSettlementMsgVo siteSettlementMsgVo,int num){
        // Re-settles one game-play slice with the same filters as newSettlementByGamePlay; every
        // loaded row is re-settled without the agent-score filter.
        String param1 = siteSettlementMsgVo.getLogParam();
        LOG.info("{0}:线程注单玩法重结开始",param1);
        SiteSettlementMsg siteSettlementMsg = siteSettlementMsgVo.getResult();
        Map<String,Object>queryParams = new HashMap<>(2,1);
        int matchId = siteSettlementMsg.getMatchId();
        Date betStartTime = siteSettlementMsg.getStartTime();
        Date betEndTime = siteSettlementMsg.getEndTime();
        String gamePlayIds[] = siteSettlementMsg.getGamePlayId().split(",");
        String allGamePlay = siteSettlementMsg.getAllGamePlay();
        int startRow = 1000*num-1000;
        int endRow = 1000*num;

        queryParams.put("matchId",matchId);
        queryParams.put("betStartTime", betStartTime);
        queryParams.put("betEndTime",betEndTime);
        queryParams.put("gamePlayIds",gamePlayIds);
        queryParams.put("allGamePlay",allGamePlay);
        queryParams.put("startRow",startRow);
        queryParams.put("endRow",endRow);

        TyResult tyResult = siteSettlementMsgVo.getTyResult();
        LOG.info("{0}:线程注单玩法重结开始，赛事编号{1}，起始行数{2}，终止行数{3}，注单开始时间{4}，注单结束时间{5}，游戏玩法ID{6}，是否重结所有玩法{7}", param1,matchId,startRow,endRow,betStartTime,betEndTime,gamePlayIds,allGamePlay);
        List<BetTyNoclearingRecord> rowBet = betTyNoclearingRecordMapper.selectNewGameReBetTyNoclearingRecord(queryParams);
        int errorCount = 0;
        // The failure count stays 0 when the slice query returns null or no rows.
        if (rowBet != null && !rowBet.isEmpty()) {
            List<BetTyNoclearingRecord> betTyNoclearingRecords = lot(rowBet, siteSettlementMsgVo.getTyMatches(), tyResult);
            errorCount = reLotFinish(betTyNoclearingRecords, tyResult, siteSettlementMsg);
            LOG.info("{0}:线程注单玩法重结开始，赛事编号{1}，起始行数{2}，终止行数{3}，注单开始时间{4}，注单结束时间{5}，游戏玩法ID{6}，是否重结所有玩法{7},注单玩法重结总异常单量{8}", param1,matchId,startRow,endRow,betStartTime,betEndTime,gamePlayIds,allGamePlay,errorCount);
        }
        return errorCount;
    }
}
