package so.wwb.sportbox.data.manager.match;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.VMatchResult;
import so.wwb.sportbox.model.manager.match.so.VMatchResultSo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.MatchesResultPo;

public interface TyMatchesMapper extends IBaseMapper<TyMatches, Integer> {

    /** How many matches the result lists' filter selects. */
    Long countMatchesResult(VMatchResultSo so);

    /** One page of the result list: matches with their result scores. */
    List<VMatchResult> queryResultMatchesResult(VMatchResultSo so);

    /** One page of the clearing list: matches with their settlement and archiving state. */
    List<VMatchResult> queryClearingMatchesResult(VMatchResultSo so);

    /** The matches of the type with these match codes that have no result yet. */
    List<TyMatches> queryNotResMat(@Param("matCodes") List<Integer> matCodes, @Param("type") Integer type);

    /** Links every match of the onlykey to the result (keys resultId, onlykey). */
    boolean updateMatchesResult(Map<String, Object> params);

    /** The id of the match with this code, type and onlykey. */
    Integer queryByMatCode(@Param("matCode") Integer matCode, @Param("type") Integer type, @Param("onlykey") String onlykey);

    /** Matches of a type (optional) that start in [startDate, endDate] and have a result, with its scores. */
    List<MatchesResultPo> queryTyMatchesResult(Map<String, Object> map);

    /** Marks the match settled (isBalance BALANCE). */
    int lotteryByMatches(@Param("id") Integer id);

    int insertTyMtaches(TyMatches tyMatches);

    /** The matches of the type with these codes that start in [startDate, endDate]. */
    List<TyMatches> searchMatchesByMatCode(@Param("matCodes") List<Integer> matCodes, @Param("type") Integer gameType,
                                           @Param("startDate") Date startDate, @Param("endDate") Date endDate);

    /** Matches that started in the search's [matchStartTime, matchEndTime] and still have no result. */
    List<TyMatches> selNoResult(TyMatchesVo tyMatchesVo);

    boolean updateStatusById(@Param("id") Integer id, @Param("isBalance") String isBalance);

    /** Onlykeys of settled, unarchived matches that started before the date. */
    List<String> searchArchivingOnlykey(@Param("date") Date date);

    /** Updates a match's feed fields by id (keys: id and any of leagueName, hteam, gteam, startTime). */
    int updateTyMtaches(Map<String, Object> param);

    /** The onlykeys (of the search's onlykey and type when given) that have a result. */
    String[] searchOnlykeysHasResult(so.wwb.sportbox.model.merchant.bet.so.BetTyNoclearingRecordSo so);
}
