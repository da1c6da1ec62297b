package so.wwb.sportbox.data.merchant.bet;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.so.BetTyNoclearingRecordSo;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordListVo;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordVo;

/**
 * Bets (bet_ty_noclearing_record); the writes of a whole bet also go to its search copy
 * (bet_ty_noclearing_record_search). Settlement reads take a map with matchId and, per pair, the ids of one group.
 */
public interface BetTyNoclearingRecordMapper extends IBaseMapper<BetTyNoclearingRecord, Integer> {

    /** The next number of the bill-number sequence. */
    String getBillNo();

    /** Betting: the new bets into the table and into its search copy. */
    int batchAddBet(List<TyBettingDetails> bets);

    int batchAddSearchBet(List<TyBettingDetails> bets);

    /** Sum of the stakes of an account's valid, unsettled, not cancelled single bets on one play of a match (and one side when betWho is given). */
    BigDecimal queryByQuota(@Param("accountId") Integer accountId, @Param("gamePlayId") String gamePlayId,
                            @Param("matches") Integer matches, @Param("betWho") String betWho);

    /** Result ingest: the valid single and child bets of a match, and the award text of one bet. */
    List<TyBettingDetails> queryByMatches(Integer matches);

    int setAward(@Param("id") Integer id, @Param("awardResult") String awardResult);

    /** Live confirmation: status, remarks, odds, content and confirm status of a bet still AWAIT, by bill number. */
    int updateLive(TyBettingDetails bet);

    int updateLiveSearch(TyBettingDetails bet);

    /** Settlement: ids of a match's unsettled (or agent-settled) bets, then the rows of one group of ids. */
    List<Integer> querySettlementBetIds(Map<String, Object> params);

    List<BetTyNoclearingRecord> queryBetsNoBalanceAndAgent(Map<String, Object> params);

    /** Re-settlement: ids of a match's settled bets, then the rows. */
    List<Integer> queryReLotBetIds(Map<String, Object> params);

    List<BetTyNoclearingRecord> selectBetsByBalance(Map<String, Object> params);

    /** Agent settlement: + merchantCode, agentCode and gameNos. */
    List<Integer> querySettlementBetIdsForAgent(Map<String, Object> params);

    List<BetTyNoclearingRecord> queryBetsForAgent(Map<String, Object> params);

    /** Per-play settlement: + betStartTime, betEndTime, gamePlayIds and allGamePlay. */
    List<Integer> querySettlementBetIdsForGamePlay(Map<String, Object> params);

    List<BetTyNoclearingRecord> queryBetsNoBalanceAndAgentForGamePlay(Map<String, Object> params);

    List<Integer> queryReLotBetIdsForGamePlay(Map<String, Object> params);

    List<BetTyNoclearingRecord> selectBetsByBalanceForGamePlay(Map<String, Object> params);

    /** The bets with these bill numbers (parlay mains of a group's children). */
    List<BetTyNoclearingRecord> selectListBetByBillNo(List<String> billNos);

    /** Pooled settlement: counts of the five selections above and one window of rows (startRow, endRow]. */
    Integer queryNewSettlementNum(Map<String, Object> params);

    Integer queryNewResettlementNum(Map<String, Object> params);

    Integer queryNewAgentSettlementNum(Map<String, Object> params);

    Integer queryNewGameSettlementNum(Map<String, Object> params);

    Integer queryNewGameResettlementNum(Map<String, Object> params);

    List<BetTyNoclearingRecord> selectNewBetTyNoclearingRecord(Map<String, Object> params);

    List<BetTyNoclearingRecord> selectNewReBetTyNoclearingRecord(Map<String, Object> params);

    List<BetTyNoclearingRecord> selectNewAgentBetTyNoclearingRecord(Map<String, Object> params);

    List<BetTyNoclearingRecord> selectNewGameBetTyNoclearingRecord(Map<String, Object> params);

    List<BetTyNoclearingRecord> selectNewGameReBetTyNoclearingRecord(Map<String, Object> params);

    /** Re-settling a system-cancelled bet: marks the row (and its search copy) invalid. */
    Integer updateBetsWhenReSettlementForSystemcancel(BetTyNoclearingRecord bet);

    /** Admin rebuild: a valid, cancelled or system-cancelled bet by id; the copy of a new bet into the search table. */
    BetTyNoclearingRecord getBetRecordByIdAndStatus(Integer id);

    boolean insertSearchTable(BetTyNoclearingRecord bet);

    /** Back-office bet list: master rows that match the search, counted and one page. */
    long countBySo(BetTyNoclearingRecordSo so);

    List<BetTyNoclearingRecord> searchBySo(@Param("so") BetTyNoclearingRecordSo so, @Param("pageNo") int pageNo,
                                           @Param("pageSize") int pageSize);

    /** The match ids (of the given) that have a result; runs on the boss data source (ty_result). */
    List<Integer> hasResultByMatIds(List<Integer> matIds);

    /** Totals (bet_amount, bet_award, valid_amount, profit) of the search's settled bets. */
    Map<String, Double> querySumAmount(BetTyNoclearingRecordListVo listVo);

    /** A player's latest bets (masters), newest first, at most a page. */
    List<BetTyNoclearingRecord> getTyLatelyBet(BetTyNoclearingRecordListVo listVo);

    /** Player bet history: count and one window (offset search.place, a page). */
    Long getBettingHistorySum(BetTyNoclearingRecordListVo listVo);

    List<BetTyNoclearingRecord> getBettingHistory(BetTyNoclearingRecordListVo listVo);

    /** Bets per sport type: count, stake, award, profit. */
    List<Map<String, String>> queryBTCRReport(BetTyNoclearingRecordSo so);

    /** Per player: stake, valid amount, award, profit of the search's bets. */
    List<BetTyNoclearingRecord> selectPlayer(BetTyNoclearingRecordSo so);

    /** Per day: sums bet_amount and bet_award of the settled normal bets (whole numbers). */
    List<Map<String, Object>> queryEveryDay();

    /** Last 7 days: bet_amount, bet_award, profit. */
    Map<String, Object> queryOneWeek(BetTyNoclearingRecordSo so);

    /** Per agent: count, stake, valid amount, award, profit. */
    List<Map<String, String>> queryProxyReport(BetTyNoclearingRecordSo so);

    /** Stake sum of the search's cancelled bets, as text. */
    String getCancelRecordSum(BetTyNoclearingRecordListVo listVo);

    /** The sports (game_id) and play ids that the search's bets use. */
    List<Map<String, String>> queryGameId(BetTyNoclearingRecordListVo listVo);

    BetTyNoclearingRecord selbetRecordByNo(BetTyNoclearingRecordVo vo);

    BetTyNoclearingRecord selectBillByBillNo(String billNo);

    /** Pending live bet: status, remark, confirm status and operation time by bill number (only while AWAIT). */
    int updateStatusByBillNo(BetTyNoclearingRecordVo vo);

    int updateSearchStatusByBillNo(BetTyNoclearingRecordVo vo);

    int updateConfirmStatus(BetTyNoclearingRecordVo vo);

    /** count_bet_award, count_bet_amount, count_valid_amount, count_net_win of the search's master rows. */
    Map<String, BigDecimal> countBetAwardAndBetAmountAndValidAmount(BetTyNoclearingRecordSo so);

    /** Cancelled bets of the query: sum_bet_amount and bet_count. */
    Map<String, Double> queryCancelCountAndSumAmount(BetTyNoclearingRecordListVo listVo);

    /** sum_bet_amount, sum_bet_award, count_cancel, count_bet of the query's bets. */
    Map<String, Double> searchListAndCountCancelAndSumAmount(BetTyNoclearingRecordListVo listVo);
}
