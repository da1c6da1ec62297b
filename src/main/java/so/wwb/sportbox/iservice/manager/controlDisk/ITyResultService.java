/*
 * Service for TyResult records keyed by Integer. Its cache loaders return MatchesResultPo maps,
 * one flat and one nested under two string keys. Saves and updates come in pairs, with and without
 * the acting SysUser, and queries return TyResult lists, list vos or string-keyed maps.
 */
package so.wwb.sportbox.iservice.manager.controlDisk;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;
import org.soul.model.security.privilege.po.SysUser;

import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultListVo;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.merchant.betting.po.MatchesResultPo;

/**
 * Match results: entry, audit guards, player-centre visibility, the result caches and automatic settlement.
 */
public interface ITyResultService extends IBaseService<TyResultListVo, TyResultVo, TyResult, Integer> {

    /**
     * Returns a flat map of results under string keys.
     */
    Map<String, MatchesResultPo> loadTyResultCache();

    MatchesResultPo searchTyresultByOnlykeyAndCode(TyResult result);

    int updateStartDate(TyResult vo);

    Map<String, Map<String, MatchesResultPo>> loadTyResultToPlay(TyResultVo vo);

    /**
     * The cache values are Serializable and keyed by string, and the cache is chosen by a type
     * string.
     */
    Map<String, Serializable> getTyResultCacheToPlay(String type);

    TyResultVo saveTyResultAndUpdateMatId(TyResultVo tyResultVo);

    /**
     * This overload also receives the SysUser performing the save; updateTyResult has the same
     * pair.
     */
    TyResultVo saveTyResultAndUpdateMatId(TyResultVo tyResultVo, SysUser sysUser);

    TyResultVo updateTyResult(TyResultVo tyResultVo);

    TyResultVo updateTyResult(TyResultVo tyResultVo, SysUser sysUser);

    List<TyResult> queryTyResults(TyResultListVo tyResultListVo);

    TyResultListVo queryManualResults(TyResultListVo listVo);

    int insertResult(TyResult tyResult);

    /**
     * Takes an id and a code together.
     */
    Map<String, Object> searchAgentResult(Integer id, String code);

    Map<String, Object> playCenterShow(TyResultVo vo);

    Map<String, Object> getTyResultByMatId(Integer matId);

    /**
     * Returns nothing and takes an Integer type.
     */
    void queryNotSettlementByType(Integer type);
}
