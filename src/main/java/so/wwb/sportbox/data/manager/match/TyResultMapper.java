package so.wwb.sportbox.data.manager.match;

import java.util.List;
import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.betting.po.MatchesResultPo;

public interface TyResultMapper extends IBaseMapper<TyResult, Integer> {

    /** The matches whose result was entered in [startDate, endDate], each with its result's scores. */
    List<MatchesResultPo> searchTyResultByTime(Map<String, Object> map);

    /** A match of the onlykey with the scores of its result by the code. */
    MatchesResultPo searchTyresultByOnlykeyAndCode(TyResult tyResult);

    /** Moves the start date of every result of the onlykey. */
    int updateStartDate(TyResult tyResult);

    /** The manual results of the onlykey (keys onlykey, code: the code when given). */
    List<TyResult> queryManualResults(Map<String, Object> map);

    /** The results of the onlykey entered under the code (keys onlykey, code). */
    List<TyResult> queryResultByOnlyKeyAndCode(Map<String, Object> map);

    /** Inserts a collected result and sets its generated id. */
    int insertResult(TyResult tyResult);

    /** A match of the result (by id) with that result's scores. */
    MatchesResultPo selectMatchesResultPoByManualResult(TyResult tyResult);

    /** The matches of the result's (by id) match, each with the scores of a collected result of it. */
    List<MatchesResultPo> selectSystemAddResult(TyResult tyResult);

    /** Collected results of a sport type (keys type, startDate, endDate: match start) that no settlement used yet. */
    List<TyResult> queryNotSettlementByType(Map<String, Object> map);

    /** Writes the audit fields of the result (by id). */
    int updateAuditStatus(TyResult tyResult);
}
