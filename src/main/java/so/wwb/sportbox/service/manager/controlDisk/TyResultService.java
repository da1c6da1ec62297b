/*
 * Manages sports match results: it stores and edits result rows, links boss-entered results to
 * their matches, and keeps the central cache of results for the player side. Result rows are
 * grouped by `onlykey` (shared with `TyMatches`) and by `code`. Writes that come from an operator
 * pass through the `SysUser` overloads, which apply agent restrictions and then log the operation.
 * Player-side visibility is handled by `playCenterShow`, which updates the `playerConterShow`
 * column and then rewrites the cached per-type map. Loader methods fill the cache for a recent
 * date window and return a placeholder map, or null when nothing was found.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.soul.commons.bean.BeanTool;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.lang.DateQuickPickerTool;
import org.soul.commons.lang.DateTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.Criterion;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.model.security.privilege.po.SysUser;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.wwb.sportbox.data.manager.match.TyMatchesMapper;
import so.wwb.sportbox.data.manager.match.TyResultMapper;
import so.wwb.sportbox.data.manager.match.TyResultOperatorLogMapper;
import so.wwb.sportbox.data.manager.settlement.SiteSettlementMsgMapper;
import so.wwb.sportbox.data.manager.settlement.TyResultMatchSettlementRelationMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultService;
import so.wwb.sportbox.model.cache.CacheKey;
import so.wwb.sportbox.model.enums.match.AuditScoreEnum;
import so.wwb.sportbox.model.enums.match.MatchResultTypeEnum;
import so.wwb.sportbox.model.enums.match.PlayerConterShowEnum;
import so.wwb.sportbox.model.enums.match.TyResultOperationEnum;
import so.wwb.sportbox.model.enums.sys.SysUserTypeEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.so.TyResultSo;
import so.wwb.sportbox.model.manager.match.vo.TyResultListVo;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgSourceEnum;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.MatchesResultPo;
import so.wwb.sportbox.model.merchant.util.TyUtil;
import so.wwb.sportbox.service.manager.match.TyResultOperatorLogService;

/**
 *
 * 体育赛果表 TyResult 的服务类
 *
 */
public class TyResultService extends BaseService<TyResultMapper, TyResultListVo, TyResultVo, TyResult, Integer>
        implements ITyResultService {

    /**
     * Only `queryNotSettlementByType` writes to this logger.
     */
    private final Log LOG = LogFactory.getLog(TyResultService.class);

    @Autowired
    private TyResultMapper tyResultMapper;

    @Autowired
    private TyMatchesMapper tyMatchesMapper;

    @Autowired
    private TyResultOperatorLogService tyResultOperatorLogService;

    @Autowired
    private TyResultMatchSettlementRelationMapper tyResultMatchSettlementRelationMapper;

    @Resource
    private TyResultOperatorLogMapper tyResultOperatorLogMapper;

    /**
     * Holds every cache read and write in this class; all keys are built by `CacheKey.getCacheKey`
     * from a prefix and a match code or sport type.
     */
    @Autowired
    private CentraCacheTool centraCacheTool;

    @Autowired
    private SiteSettlementMsgMapper siteSettlementMsgMapper;

    /**
     * Receives the unsettled results found by `queryNotSettlementByType`.
     */
    @Autowired
    private BetSettlementService betSettlementService;

    /**
     * Caches each result from the start of the previous day up to now, one entry per match code
     * under the "HG_TY_RESULT" prefix. The returned value only signals that something was loaded:
     * it is null when the query found nothing, and otherwise a map holding a single empty
     * "initData" entry.
     */
    public Map<String, MatchesResultPo> loadTyResultCache(){
        Map<String, Object> searchMap = new HashMap<>();
        Date beginDate = DateQuickPickerTool.getInstance().getToday();
        Date startDate = DateTool.addDays(beginDate, -1);
        searchMap.put("startDate", startDate);
        searchMap.put("endDate", new Date());
        List<MatchesResultPo> search = tyResultMapper.searchTyResultByTime(searchMap);
        for (MatchesResultPo matchesResultPo : search) {
            // Formats the result fields before the object is cached, so cache readers get the
            // formatted form.
            matchesResultPo.setFormatResult();
            String key = CacheKey.getCacheKey("HG_TY_RESULT", matchesResultPo.getMatCode());
            centraCacheTool.cacheData(key, matchesResultPo);

        }
        if ( search == null || search.size() == 0){
            return null;
        }
        Map<String, MatchesResultPo> map = new HashMap<>();
        map.put("initData", new MatchesResultPo());
        return map;
    }

    public  MatchesResultPo searchTyresultByOnlykeyAndCode(TyResult result){
        return mapper.searchTyresultByOnlykeyAndCode(result);
    }

    public int updateStartDate(TyResult vo){
        return mapper.updateStartDate(vo);
    }

    /**
     * Builds the player-side cache for a six-day window ending now, narrowed to one sport type
     * when the request carries one. Rows are grouped by `type`, and each group becomes a map from
     * `matCode` to result, stored under "PLAY_TY_RESULT" plus the type. For example, rows of types
     * 1 and 2 produce two cache entries. Like `loadTyResultCache`, it returns null when empty and
     * otherwise a nested placeholder map.
     */
    public Map<String, Map<String, MatchesResultPo>> loadTyResultToPlay(TyResultVo vo){
        Map<String, Object> searchMap = new HashMap<>();
        TyResult result = vo.getResult();
        if (result != null && result.getType() != null){
            searchMap.put("type", result.getType());
        }
        Date beginDate = DateQuickPickerTool.getInstance().getToday();
        Date startDate = DateTool.addDays(beginDate, -6);
        searchMap.put("startDate", startDate);
        searchMap.put("endDate", new Date());
        List<MatchesResultPo> search = tyMatchesMapper.queryTyMatchesResult(searchMap);
        if (search != null && search.size() > 0){
            Map<String, List<MatchesResultPo>> stringListMap = CollectionTool.groupByProperty(search, "type", String.class);
            for (String s : stringListMap.keySet()) {
                Map<String, Serializable> matchesResultPoMap = CollectionTool.toEntityMap(stringListMap.get(s), "matCode", String.class);
                String key = CacheKey.getCacheKey("PLAY_TY_RESULT", s);
                centraCacheTool.cacheData(key, matchesResultPoMap);

            }
        }
        if (search == null || search.size() == 0){
            return null;
        }
        Map<String, Map<String, MatchesResultPo>> map = new HashMap<>();
        Map<String, MatchesResultPo> map2 = new HashMap<>();
        map2.put("initData", new MatchesResultPo());
        map.put("initDatas", map2);
        return map;
    }

    /**
     * Reads the per-type map written by `loadTyResultToPlay` and `cacheResultToPlay`, from the
     * "DATA_KEY" area, using the same key format.
     */
    public Map<String, Serializable> getTyResultCacheToPlay(String type){
        String keys = CacheKey.getCacheKey("PLAY_TY_RESULT", type);
        Map<String, Serializable> result = centraCacheTool.getT("DATA_KEY", keys);
        return result;
    }
    /**
     * Inserts a new result, provided its match exists and no result shares its `onlykey` and
     * `code`. On a missing match, only the success flag is set to false; a duplicate also gets an
     * error message from `isExits`.
     */
    @Transactional
    public TyResultVo saveTyResultAndUpdateMatId(TyResultVo tyResultVo){
        //检验赛事是否存在
        TyMatches mat = tyMatchesMapper.get(tyResultVo.getResult().getMatId());
        if(mat==null) {
            tyResultVo.setSuccess(false);
            return tyResultVo;
        }

        TyResult srcResult = tyResultVo.getResult();

        // 0. 查重
        if(isExits(tyResultVo,srcResult))
            return tyResultVo;

        // 1. 保存赛果
        TyResult result = new TyResult();
        // Copying into a fresh object without the id lets `insert` create a new row rather than
        // reuse any id the caller sent.
        BeanTool.copyPropertiesExcludeId(srcResult,result);//复制除id外的属性
        // The copy replaces the caller's result, so the returned VO carries the inserted row.
        tyResultVo.setResult(result);

        tyResultVo = insert(tyResultVo);

        /** 更新该赛果对应的赛事的赛果id以及赛果类型 */
        insertResultId(tyResultVo);

        tyResultVo.setSuccess(tyResultVo.getResult()!=null);
        return tyResultVo;
    }

    /**
     * Attaches a boss-entered result to the matches that share its `onlykey`, marking them with
     * the MANUAL result type. Results whose `codeType` is not the boss code are ignored. Only
     * matches whose `resultId` is still null are updated, so the first linked result stays and
     * later ones leave the match unchanged.
     */
    private void insertResultId(TyResultVo tyResultVo) {

        TyResult result = tyResultVo.getResult();

        if ( result != null && StringTool.equals(result.getCodeType(), UserTypeEnum.BOSS.getCode()) ){

            Map<String, Object> map = new HashMap<>();
            map.put("resultId",result.getId());
            map.put("resultType",MatchResultTypeEnum.MANUAL.getCode());

            tyMatchesMapper.batchUpdateProperties(Criteria.add("resultId", Operator.IS_NULL, true).addAnd("onlykey", Operator.EQ, result.getOnlykey()), map );
        }
    }

    /**
     * Handles two cases. A result already of MANUAL type is updated in place, touching only the
     * score columns, audit status and update metadata. Any other result is left as it is, and a
     * new MANUAL copy is inserted after the same duplicate check as `saveTyResultAndUpdateMatId`.
     */
    @Transactional
    public TyResultVo updateTyResult(TyResultVo tyResultVo ){
        TyResult srcResult = tyResultVo.getResult();
        boolean success;
        // 1.人工录入：只需要更新核对后的字段
        if (MatchResultTypeEnum.MANUAL.getCode().equals(srcResult.getResultType())){
            // Only these columns are written; every other column of the row keeps its stored
            // value.
            String updateFields[] = {"fullH","fullG","huH","huG","hdH","hdG","s1H","s1G","s2H","s2G","s3H","s3G","s4H","s4G","s5H","s5G"
                    ,"extraTimeH","extraTimeG","numberwinH","numberwinG"
                    ,"updateId", "updater", "updateTime","auditStatus"};
            success = mapper.updateOnly(srcResult,updateFields);
        }else {
            // 0. 查重
        if(isExits(tyResultVo,srcResult))
            return tyResultVo;

        // 1. 保存人工录入赛果
        srcResult.setResultType(MatchResultTypeEnum.MANUAL.getCode());
        TyResult result = new TyResult();
        BeanTool.copyPropertiesExcludeId(srcResult,result);//复制除id外的属性
        tyResultVo.setResult(result);

        tyResultVo = insert(tyResultVo);

        /** 更新该赛果对应的赛事的赛果id以及赛果类型 */
        insertResultId(tyResultVo);

        success = tyResultVo.getResult()!=null;
        }
        tyResultVo.setSuccess(success);
        return tyResultVo;
    }

    /**
     * Returns null unless `matId`, `code` and `codeType` are all present. The query matches either
     * of two cases: rows with the same `matId`, `code` and `codeType` whose audit status is
     * SUCCESS, or any row of that `matId` whose `resultType` is the literal "0".
     */
    @Override
    public List<TyResult> queryTyResults(TyResultListVo tyResultListVo) {
        Integer matId = tyResultListVo.getSearch().getMatId();
        String code = tyResultListVo.getSearch().getCode();
        String codeType = tyResultListVo.getSearch().getCodeType();
        if (matId == null || StringTool.isBlank(code) || StringTool.isBlank(codeType)){
            return null;
        }
        //转化为sql形式
        Criterion cmatId = new Criterion("matId", Operator.EQ,matId);
        Criterion ccode = new Criterion("code", Operator.EQ,code);
        Criterion ccodeType = new Criterion("codeType", Operator.EQ,codeType);
        Criterion cresultType=new Criterion("resultType", Operator.EQ,"0");
        Criterion auditStatus=new Criterion("auditStatus", Operator.EQ, AuditScoreEnum.SUCCESS.getCode());
        Criteria c = Criteria.and(cmatId,ccode,ccodeType,auditStatus);
        Criteria c1 = Criteria.and(cmatId,cresultType);

        return mapper.search(Criteria.or(c,c1));

    }

    /**
     * Filters by the search's `code` and `onlykey` and puts the list found into the given VO's
     * result.
     */
    public TyResultListVo queryManualResults(TyResultListVo listVo) {
        Map<String, Object> params = new HashMap<String, Object>(2);
        params.put("code",listVo.getSearch().getCode());
        params.put("onlykey",listVo.getSearch().getOnlykey());

        List<TyResult> tyResults = mapper.queryManualResults(params);
        listVo.setResult(tyResults);
        return listVo;
    }

    /**
     * Returns true when a result already exists for the same `onlykey` and `code`. In that case it
     * also marks the VO as failed with an error message, so callers can return the VO unchanged.
     */
    private boolean isExits(TyResultVo tyResultVo,TyResult srcResult) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("onlykey",srcResult.getOnlykey());
        params.put("code",srcResult.getCode());
        List<TyResult> tyResults = mapper.queryResultByOnlyKeyAndCode(params);
        if (tyResults!=null&&tyResults.size()>0) {
            tyResultVo.setSuccess(false);
            tyResultVo.setErrMsg("该场比赛结果已经存在");
            return true;
        }
        return false;
    }

    /**
     * Operator-facing update. An agent is blocked when the stored row already has audit status
     * "0", or when `TyUtil.getNoExceedGameTime` returns false for the result's type and start
     * date. When blocked and no non-agent settlement message exists, the VO gets the "保存失败"
     * message. When settlement messages do exist, `bossAlreadyClearing` has already set success to
     * false and no message is added.
     */
    public TyResultVo updateTyResult(TyResultVo tyResultVo, SysUser sysUser){
        if (StringTool.equals(sysUser.getSubsysCode(), SysUserTypeEnum.AGENT.getCode())){
            if( isAuditSuccess(tyResultVo) || !TyUtil.getNoExceedGameTime(tyResultVo.getResult().getType() ,tyResultVo.getResult().getStartDate())  ){
                //查询是否存在平台结算数据，存在则代理不能修改结果
                if (!bossAlreadyClearing(tyResultVo)){
                    tyResultVo.setSuccess(false);
                    tyResultVo.setErrMsg("保存失败");
                    return tyResultVo;
                }else {
                    return tyResultVo;
                }
            }
        }

        // After a successful update, a boss user also triggers the player-side visibility update,
        // and every successful update is logged with the user's site id.
        tyResultVo = updateTyResult(tyResultVo);
        if (tyResultVo.isSuccess()) {
            // 如果是boss操作, 则更新玩家中心赛果显示状态
            if (StringTool.equals(sysUser.getSubsysCode(), SysUserTypeEnum.BOSS.getCode())) {
                // `playCenterShow` reads the target id, `matId` and `playerConterShow` from the
                // search object, so the id of the saved row is copied there first.
                tyResultVo.getSearch().setId(tyResultVo.getResult().getId());
                this.playCenterShow(tyResultVo);
            }
            tyResultOperatorLogService.insertTyResultOperatorLog(tyResultVo.getResult(), TyResultOperationEnum.UPDATE.getCode(),sysUser.getSiteId());
        }
        return tyResultVo;
    }

    /**
     * Looks up the row by the result's id, together with the literal audit status "0".
     */
    private boolean isAuditSuccess(TyResultVo tyResultVo){
        List<TyResult> search = tyResultMapper.search(Criteria.add("auditStatus", Operator.EQ, "0").addAnd("id", Operator.EQ, tyResultVo.getResult().getId()));
        return search != null && search.size() > 0;
    }

    /**
     * Operator-facing insert. Agents are rejected, without an error message, when non-agent
     * settlement messages already exist for the `onlykey` or when the game-time check fails. A
     * successful insert is logged as ADD.
     */
    public TyResultVo saveTyResultAndUpdateMatId(TyResultVo tyResultVo,SysUser sysUser){
        if (StringTool.equals(sysUser.getSubsysCode(), SysUserTypeEnum.AGENT.getCode())){
          if ( bossAlreadyClearing(tyResultVo) || !TyUtil.getNoExceedGameTime(tyResultVo.getResult().getType() ,tyResultVo.getResult().getStartDate()) ){
              tyResultVo.setSuccess(false);
              return tyResultVo;
          }
        }


        tyResultVo = saveTyResultAndUpdateMatId(tyResultVo);
        if (tyResultVo.isSuccess()) {
            tyResultOperatorLogService.insertTyResultOperatorLog(tyResultVo.getResult(),TyResultOperationEnum.ADD.getCode(),sysUser.getSiteId());
        }
        return tyResultVo;

    }

    /**
     * Checks for settlement messages on the result's `onlykey` whose source is anything other than
     * agent. When any are found it also sets the VO's success to false, which callers rely on when
     * they return it directly.
     */
    private boolean bossAlreadyClearing(TyResultVo tyResultVo) {
        List<SiteSettlementMsg> siteSettlementMsgList = siteSettlementMsgMapper.search(Criteria.add("onlykey", Operator.EQ, tyResultVo.getResult().getOnlykey()).addAnd("source", Operator.NE, SiteSettlementMsgSourceEnum.SOURCE_AGENT.getCode()));
        if (siteSettlementMsgList == null || siteSettlementMsgList.size() == 0) {
            return false;
        }
        tyResultVo.setSuccess(false);
        return true;



    }

    public int insertResult(TyResult tyResult){
        return mapper.insertResult(tyResult);
    }

    /**
     * Loads the match by id and the agent-type results sharing its `onlykey`. For each result
     * whose `code` matches, the row is fetched again by id and code and stored under "command";
     * with several matches the last one wins. The match VO is always stored under
     * "vMatchResultVo".
     */
    public Map<String,Object> searchAgentResult(Integer id,String code){
        Map<String, Object> map = new HashMap<>();
        TyMatchesVo tyMatchesVo = new TyMatchesVo();
        TyMatches tyMatches = tyMatchesMapper.get(id);

        tyMatchesVo.setResult(tyMatches);
        List<TyResult> tyResultList = mapper.search(Criteria.add("onlykey", Operator.EQ, tyMatches.getOnlykey()).addAnd("codeType", Operator.EQ, UserTypeEnum.AGENT.getCode()));
        if (tyResultList != null && tyResultList.size() > 0){
            tyResultList.stream().filter(e-> e.getCode().equals(code)).forEach(e ->{
                TyResultVo tyResultVo = new TyResultVo();
                List<TyResult> tyResult = mapper.search(Criteria.add("id", Operator.EQ, e.getId()).addAnd("code", Operator.EQ, code));
                if (tyResult!= null && tyResult.size() > 0){
                    tyResultVo.setResult(tyResult.get(0));
                    map.put("command",tyResultVo);
                }
            });
        }
        map.put("vMatchResultVo", tyMatchesVo);
        return map;
    }

    /**
     * Switches a result's visibility in the player center and keeps the per-type player cache in
     * step.
     */
    @Transactional
    public Map<String, Object> playCenterShow(TyResultVo vo) {
        Map<String, Object> map = new HashMap<>();
        TyResult result = new TyResult();
        result.setId(vo.getSearch().getId());
        // Showing first clears `playerConterShow` on every result of the match, then sets it on
        // the chosen row, so at most that one row carries the flag. If the bulk update touches no
        // rows, or the single update fails, the method falls through to the failure map.
        if (StringTool.equals(vo.getSearch().getPlayerConterShow(), PlayerConterShowEnum.SHOW.getCode())){
            //显示赛果
            map.put("playerConterShow", null);
            int updateAllByMatIdSize = mapper.batchUpdateProperties(Criteria.add("matId", Operator.EQ, vo.getSearch().getMatId()), map);
            if (updateAllByMatIdSize > 0){
                boolean updateOnly = mapper.updateOnly(vo.getSearch(), new String[]{"playerConterShow"});
                if (updateOnly){
                      MatchesResultPo matchesResultPo = mapper.selectMatchesResultPoByManualResult(result);
                      // "add" always puts the entry, so the cache's `matCode` slot now points to
                      // the shown manual result.
                      cacheResultToPlay(matchesResultPo, "add");
                      map.put("msg", "操作成功");
                      map.put("state", true);
                      return map;
                }
            }
        }else {
            //隐藏赛果
            boolean updateOnly = mapper.updateOnly(vo.getSearch(), new String[]{"playerConterShow"});
            if (updateOnly) {
                // Hiding falls back to a system-added result for the player cache, preferring the
                // AUTO one and otherwise taking the first. When none exists, the manual result
                // itself is passed so that it is dropped from the cache.
                List<MatchesResultPo> matchesResultlist = mapper.selectSystemAddResult(result);
                MatchesResultPo matchesResultPo = null;
                if (matchesResultlist != null && matchesResultlist.size() > 0) {
                    for (MatchesResultPo matchesResult : matchesResultlist) {
                        if (matchesResult.getResultType().equals(MatchResultTypeEnum.AUTO.getCode())) {
                            matchesResultPo = matchesResult;
                            break;
                        }
                    }
                }
                if (matchesResultPo == null && matchesResultlist != null && matchesResultlist.size() > 0) {
                    matchesResultPo = matchesResultlist.get(0);
                }
                if (matchesResultPo == null) {
                    MatchesResultPo own = mapper.selectMatchesResultPoByManualResult(result);
                    if (own != null && MatchResultTypeEnum.MANUAL.getCode().equals(own.getResultType())) {
                        matchesResultPo = own;
                    }
                }
                // With "remove", `cacheResultToPlay` deletes the `matCode` entry only for a MANUAL
                // result. A system-added fallback is instead put in that slot, replacing the
                // manual entry. A null value leaves the cache untouched.
                cacheResultToPlay(matchesResultPo, "remove");
                map.put("msg", "操作成功");
                map.put("state", true);
                return map;
            }
        }
        map.put("msg", "操作失败");
        map.put("state", false);
        return map;
    }

    /**
     * Reads the whole per-type map, changes one `matCode` entry, and writes the whole map back
     * under the same key. A missing map starts out empty. Removal happens only when the result is
     * MANUAL and the operation is "remove". Every other combination stores the result, including
     * "remove" with an AUTO result.
     */
    private void cacheResultToPlay(MatchesResultPo matchesResultPo ,String type) {
        if (matchesResultPo != null){
            String keys = CacheKey.getCacheKey("PLAY_TY_RESULT", matchesResultPo.getType().toString());
            Map<String, Serializable> serializableMap = centraCacheTool.get("DATA_KEY", keys);
            if (serializableMap == null) {
                serializableMap = new HashMap<>();
            }
            if (matchesResultPo.getResultType().equals(MatchResultTypeEnum.MANUAL.getCode()) && type.equals("remove") ){
                serializableMap.remove(matchesResultPo.getMatCode());
            }else {
                serializableMap.put(matchesResultPo.getMatCode(), matchesResultPo);
            }
            centraCacheTool.cacheData(keys, serializableMap);
        }
    }

    /**
     * Picks one result for the match's `onlykey`. A row with `codeType` "0" wins, and the loop
     * stops there. Otherwise the last row with `codeType` "-1" is kept. For example, code types
     * ["-1","5","-1"] give the second "-1" row, and ["-1","0"] give the "0" row. If neither code
     * type occurs, the result is null.
     */
    public Map<String, Object> getTyResultByMatId(Integer matId) {
        Map<String, Object> map = new HashMap<>();
        TyMatches tyMatches = tyMatchesMapper.get(matId);
        List<TyResult> list = mapper.search(Criteria.add("onlykey", Operator.EQ, tyMatches.getOnlykey()));
        TyResult tyResult = null;
        if (list != null && list.size() > 0){
            for (TyResult result : list) {
                String codeType = result.getCodeType();
                if (StringTool.equals("0", codeType)){
                    tyResult = result;
                    break;
                }
                if (StringTool.equals("-1", codeType)){
                    tyResult = result;
                }
            }
        }

        map.put("tyResult", tyResult);
        map.put("tyMatches", tyMatches);

        return map;
    }

    /**
     * Fetches results of one sport type from the last six days up to now, using the mapper's
     * not-settled query. When any are found, they are handed in one batch to
     * `genAutoSettlementMsg`; when none are found, nothing further happens.
     */
    public void queryNotSettlementByType(Integer type) {
        Map<String, Object> searchMap = new HashMap<>();
        Date beginDate = DateQuickPickerTool.getInstance().getToday();
        Date startDate = DateTool.addDays(beginDate, -6);
        searchMap.put("startDate",startDate);
        searchMap.put("endDate",new Date());
        searchMap.put("type",type);
        LOG.info("查询未结算赛果开始",new Object[]{});
        List<TyResult> tyResults = mapper.queryNotSettlementByType(searchMap);
        LOG.info("查询未结算赛果结束:查询球类{0}---数据{1}",new Object[]{type,JsonTool.toJson(tyResults)});
        if (tyResults!=null && tyResults.size()>0) {
            LOG.info("调用结算方法",new Object[]{});
            // 调用 betSettlementService的genAutoSettlementMsg()
            betSettlementService.genAutoSettlementMsg(tyResults);
        }

    }
}
