/*
 * Types the base service to match records and adds a wide set of operations. These cover result
 * queries and their counts, loaders for two-level maps, inserts and updates, an API envelope
 * query, status changes and archiving.
 */
package so.wwb.sportbox.iservice.manager.match;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.api.envelope.param.MatchParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.match.vo.VMatchResultListVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesListVo;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.MatchesResultPo;

/** Matches: result and clearing lists, result links, caches, status and archiving. */
public interface ITyMatchesService extends IBaseService<TyMatchesListVo, TyMatchesVo, TyMatches, Integer> {

    /**
     * queryMatchesResult and countMatchesResult take the same search type, so a caller can fill
     * one VMatchResultListVo and use it for both the list and the Long total.
     */
    VMatchResultListVo queryMatchesResult(VMatchResultListVo matchResultListVo);

    Long countMatchesResult(VMatchResultListVo matchResultListVo);

    /**
     * Filters by a list of match codes together with a type.
     */
    List<TyMatches> queryNotResMat(List<Integer> matCodes, Integer type);

    /**
     * Takes loose parameters in a Map rather than a VO and reports the outcome only as a boolean.
     */
    boolean updateMatchesResult(Map<String, Object> params);

    /**
     * A match is found by three values together: match code, type and onlykey.
     */
    Integer queryByMatCode(Integer matCode, Integer type, String onlykey);

    List<MatchesResultPo> queryTyMatchesResult(Map<String, Object> map);

    void lotteryByMatches(TyMatchesVo tyMatchesVo);

    /**
     * load and loadMatchesById return the same two-level shape from the same VO type, and differ
     * only in which lookup fills them.
     */
    Map<String, Map<String, TyMatches>> load(TyMatchesVo tyMatchesVo);

    Map<String, Map<String, TyMatches>> loadMatchesById(TyMatchesVo tyMatchesVo);

    /**
     * insertTyMtaches takes a VO, whereas updateTyMtaches further down takes a raw Map.
     */
    int insertTyMtaches(TyMatchesVo vo);

    /**
     * Narrows the match codes by game type and by a window from startDate to endDate.
     */
    List<TyMatches> searchMatchesByMatCode(List<Integer> matCodes, Integer gameType, Date startDate, Date endDate);

    /**
     * Takes the MatchParam envelope and returns an API Response, not a VO, so it serves the API
     * layer.
     */
    Response getMatches(MatchParam matchParam);

    List<TyMatches> selNoResult(TyMatchesVo tyMatchesVo);

    /**
     * Returns a loose Map rather than a VO, so callers read its entries by key.
     */
    Map<String, Object> updateStatusById(TyMatchesVo vo);

    /**
     * Archives by one onlykey, while archiving below takes an array of them and autoArchiving
     * takes no input; two of the three return an int.
     */
    int archivingSingleNote(String onlykey);

    void autoArchiving();

    int archiving(String[] onlykeys);

    /**
     * codetype is passed next to the VO, separate from its search fields.
     */
    Map<String, Object> showResult(TyMatchesVo tyMatchesVo, String codetype);

    int updateTyMtaches(Map<String, Object> param);
}
