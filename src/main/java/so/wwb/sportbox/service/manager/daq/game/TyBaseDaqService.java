/*
 * Base for sport data-acquisition services typed on a SportsVo, with two jobs: storing home and
 * away team names that the team cache lacks, and writing results for matches that still have none.
 * saveResult asks TyMatchesService for matches without a result among the given codes. For each of
 * those matches whose code is in resMap, it clones that result, stamps it with match and system
 * fields, inserts it, links it to the match by onlykey, and records the code in GeTyDaqDataCache.
 * Errors are caught per match, so one failing row does not stop the rest.
 */
package so.wwb.sportbox.service.manager.daq.game;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.match.TyTeamMapper;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.game.GameResultTypeEnum;
import so.wwb.sportbox.model.enums.sys.SysDefaultEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.po.TyTeam;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;
import so.wwb.sportbox.model.merchant.cache.GeTyDaqDataCache;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

public class TyBaseDaqService<T extends SportsVo> {

    private static final Log LOG = LogFactory.getLog(TyBaseDaqService.class);

    @Autowired
    private TyTeamMapper tyTeamMapper;
    @Autowired
    private TyResultService tyResultService;
    @Autowired
    private TyMatchesService tyMatchesService;

    /**
     * 缓存中没有的主客队入库
     */
    protected void saveTeams(T matche) {
        // Team names are looked up in the cache for the match's lottery id. A null map means no
        // team of that type is known, so both names are queued.
        Map<String, TyTeam> tyTeam = CacheBase.getTyTeam(matche.getLotteryId());
        List<TyTeam> teams = new ArrayList<>();
        // If hteam equals gteam and is missing, both checks pass and the same name is queued
        // twice.
        if(tyTeam==null || !tyTeam.containsKey(matche.getHteam())){
            TyTeam team = new TyTeam();
            team.setName(matche.getHteam());
            team.setCreateTime(new Date());
            team.setRiskRank("0");
            team.setType(matche.getLotteryId());
            teams.add(team);
        }
        if(tyTeam==null || !tyTeam.containsKey(matche.getGteam())){
            TyTeam team = new TyTeam();
            team.setName(matche.getGteam());
            team.setCreateTime(new Date());
            team.setRiskRank("0");
            team.setType(matche.getLotteryId());
            teams.add(team);
        }
        if(teams.size()>0){
            try {
                // An insert error is only logged, and finally refreshes the team cache whether or
                // not the insert failed.
                tyTeamMapper.batchInsert(teams);
            } catch (Exception e) {
                LOG.error(e);
            } finally {
                CacheBase.refreshTeam(matche.getLotteryId());
            }
        }
    }

    /**
     * 赛果入库
     * @param resMap 单个游戏玩法赛果
     * @param gameType 游戏id
     */
    public List<TyResult> saveResult(Map<String, TyResult> resMap, Integer gameType, List<Integer> matCodes) {
        // An empty code list returns null, not an empty list, so callers must check for null;
        // non-empty input always yields a list.
        if(matCodes.isEmpty()){
            return null;
        }
        List<TyMatches> notResMat = tyMatchesService.queryNotResMat(matCodes, gameType);
        List<TyResult> resList = new ArrayList<>();
        Iterator<TyMatches> iter = notResMat.iterator();
        while (iter.hasNext()) {
            TyMatches mat = iter.next();
            try {
                TyResult matRes = resMap.get(mat.getMatCode().toString());
                // The code works on a clone, so the per-match fields set below are not written
                // into the resMap entry that other matches with the same code may read.
                TyResult res = matRes == null ? null : matRes.clone();
                if (res != null) {
                    res.setMatId(mat.getId());
                    res.setResultType(GameResultTypeEnum.SYSTEM.getCode());
                    res.setOnlykey(mat.getOnlykey());
                    res.setCode(SysDefaultEnum.SYSTEM_CODE.getCode());
                    res.setCodeType(SysDefaultEnum.SYSTEM_CODE_TYPE.getCode());
                    res.setType(gameType);
                    res.setCreateTime(new Date());
                    //数据库插入赛果记录
                    if(mat.getResultId()==null){
                        tyResultService.insertResult(res);
                        //返回赛果id存入比赛表
                        Map<String, Object> map = new HashMap<>();
                        map.put("resultId", res.getId());
                        map.put("onlykey", mat.getOnlykey());
                        tyMatchesService.updateMatchesResult(map);
                    }
                    resList.add(res);
                    // The match code is recorded only after every step above succeeded.
                    GeTyDaqDataCache.addCache(gameType, mat.getMatCode());
                }
            } catch (Exception e) {
                // Only the fifth cause in the chain is checked. If it is a duplicate-key error on
                // ty_result_ukey, the code is recorded as on success; any other error leaves the
                // code unrecorded.
                Throwable cause = causeAt(e, 5);
                if(cause != null && cause.getMessage() != null && cause.getMessage().contains("duplicate key value violates unique constraint \"ty_result_ukey\"")){
                    GeTyDaqDataCache.addCache(gameType, mat.getMatCode());
                }
                LOG.error(e, " ，插入赛果时出错");
            }
        }
        return resList;
    }

    private static Throwable causeAt(Throwable t, int depth) {
        // Returns null when the chain is shorter than depth. For example, depth 5 on an exception
        // with two causes gives null after the third step.
        for (int i = 0; i < depth && t != null; i++) {
            t = t.getCause();
        }
        return t;
    }
}
