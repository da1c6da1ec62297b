/*
 * Declares the BetTyNoclearingRecord service. Most calls take a list vo of search conditions or a
 * single-record vo. They return a list vo, a plain List, a Map or one record. betRecord and
 * getMatches take partner-API params instead and return the Response envelope.
 */
package so.wwb.sportbox.iservice.merchant.bet;

import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.api.envelope.param.MatchParam;
import so.wwb.sportbox.model.manager.api.envelope.param.RecordParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordListVo;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordVo;
import so.wwb.sportbox.model.merchant.bet.vo.TyBettingDetailsVo;

/**
 * Sports bets: the back-office and player queries and reports, the admin cancel and rebuild, the confirmation of
 * pending live bets, and the partner API's bet records.
 */
public interface IBetTyNoclearingRecordService extends IBaseService<BetTyNoclearingRecordListVo, BetTyNoclearingRecordVo, BetTyNoclearingRecord, Integer> {

    Response betRecord(RecordParam recordParam);

    Response getMatches(MatchParam matchParam);

    /**
     * Returns a BetTyNoclearingRecordListVo rather than a bare List, unlike
     * searchBetRecordByParentId.
     */
    BetTyNoclearingRecordListVo searchBetRecordByCondition(BetTyNoclearingRecordListVo betRecordListVo);

    List<BetTyNoclearingRecord> searchBetRecordByParentId(BetTyNoclearingRecordListVo betRecordListVo);

    /**
     * cancel and rebuild each take and return a single-record vo.
     */
    BetTyNoclearingRecordVo cancel(BetTyNoclearingRecordVo betTyNoclearingRecordVo);

    BetTyNoclearingRecordVo rebuild(BetTyNoclearingRecordVo betTyNoclearingRecordVo);

    /**
     * The sums come back as Double values keyed by String.
     */
    Map<String, Double> querySumAmount(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo);

    BetTyNoclearingRecordListVo getTyLatelyBet(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo);

    BetTyNoclearingRecordListVo getBettingHistory(BetTyNoclearingRecordListVo listVo);

    /**
     * Each report row is a String-to-String map, the same shape as in queryProxyReport and
     * queryGameId.
     */
    List<Map<String, String>> queryBTCRReport(BetTyNoclearingRecordVo bvo);

    List<BetTyNoclearingRecord> selectPlayer(BetTyNoclearingRecordListVo bvo);

    /**
     * Each row maps String keys to Objects, while queryOneWeek returns a single such map.
     */
    List<Map<String, Object>> queryEveryDay(BetTyNoclearingRecordVo bvo);

    Map<String, Object> queryOneWeek(BetTyNoclearingRecordVo vo);

    List<Map<String, String>> queryProxyReport(BetTyNoclearingRecordVo so);

    /**
     * Returns a Long, while getCancelRecordSum returns its sum as a String.
     */
    Long getBettingHistorySum(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo);

    String getCancelRecordSum(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo);

    /**
     * Takes a TyBettingDetailsVo and returns nothing.
     */
    void updateLive(TyBettingDetailsVo vo);

    List<Map<String, String>> queryGameId(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo);

    /**
     * Takes a match id as an Integer and returns a raw Map.
     */
    Map haveTyResult(Integer matches);

    /**
     * Takes a single-record vo and returns one BetTyNoclearingRecord, not a vo.
     */
    BetTyNoclearingRecord selbetRecordByNo(BetTyNoclearingRecordVo betTyNoclearingRecordVo);

    BetTyNoclearingRecordListVo searchNotYetClearingList(BetTyNoclearingRecordListVo listVo);

    /**
     * Takes the acting SysUserExtend besides the vo and returns a String-keyed result map.
     */
    Map<String, Object> changeBillByStatus(BetTyNoclearingRecordVo vo, SysUserExtend sysUserExtend);

    void updateStatusByBillNo(BetTyNoclearingRecordVo betTyNoclearingRecordVo);

    BetTyNoclearingRecordListVo searchNotYetClearingListBySettlementMsg(BetTyNoclearingRecordListVo listVo);

    /**
     * The counts come back as Strings keyed by String.
     */
    Map<String, String> searchCount(BetTyNoclearingRecordListVo listVo);

    BetTyNoclearingRecordListVo queryCancelBet(BetTyNoclearingRecordListVo listVo);

    /**
     * Returns a single String-keyed map of Objects, not a list vo.
     */
    Map<String, Object> searchListAndCountCancelAndSumAmountfoPC(BetTyNoclearingRecordListVo betTyNoclearingRecordListVo);

    /**
     * Reports its outcome as a boolean.
     */
    boolean updateConfirmStatus(BetTyNoclearingRecordVo vo);

    /**
     * Takes and returns a BetTyNoclearingRecordListVo.
     */
    BetTyNoclearingRecordListVo searchAllBetByBillNo(BetTyNoclearingRecordListVo betVo);
}
