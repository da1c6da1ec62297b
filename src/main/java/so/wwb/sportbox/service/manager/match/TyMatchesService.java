/*
 * Serves match records, mostly by passing calls straight to the mapper inherited from BaseService
 * and to one injected result mapper. Some methods build query criteria themselves: paged result
 * listings, day-window result lookups, in-memory cache maps keyed by onlykey and then by id, and a
 * JSON envelope of one day's matches. Archiving marks settled matches as archived, either for one
 * onlykey or in batches of 1000 found through a day-count system parameter. autoArchiving and
 * archivingSingleNote both go through archiving, and the methods share no state besides the
 * database.
 */
package so.wwb.sportbox.service.manager.match;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.lang.DateTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.Paging;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.model.sys.po.SysParam;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.match.TyMatchesMapper;
import so.wwb.sportbox.data.manager.match.TyResultMapper;
import so.wwb.sportbox.iservice.manager.match.ITyMatchesService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.common.enums.BalanceStatusEnum;
import so.wwb.sportbox.model.enums.match.ArchivingTypeEnum;
import so.wwb.sportbox.model.manager.api.envelope.param.MatchParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Matches;
import so.wwb.sportbox.model.manager.api.envelope.result.Response;
import so.wwb.sportbox.model.manager.api.envelope.result.SuccessEnvelope;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.po.VMatchResult;
import so.wwb.sportbox.model.manager.match.so.VMatchResultSo;
import so.wwb.sportbox.model.manager.match.vo.VMatchResultListVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.so.TyMatchesSo;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesListVo;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.MatchesResultPo;

public class TyMatchesService extends BaseService<TyMatchesMapper, TyMatchesListVo, TyMatchesVo, TyMatches, Integer> implements ITyMatchesService {

    private Log LOG = LogFactory.getLog(TyMatchesService.class);

    /**
     * Used only by showResult, to read the result rows of one match.
     */
    @Autowired
    private TyResultMapper tyResultMapper;

    @Override
    public VMatchResultListVo queryMatchesResult(VMatchResultListVo matchResultListVo) {
        // The total is counted from the same search object the list queries receive, and it is set
        // before cal() runs, so cal() works from the current count.
        Paging paging = matchResultListVo.getPaging();
        paging.setTotalCount(mapper.countMatchesResult(matchResultListVo.getSearch()));
        paging.cal();

        // The mapper list queries receive only the search object, so paging and sort must be
        // copied onto it first.
        matchResultListVo.getSearch().setPaging(paging);
        Order[] orders = matchResultListVo.getQuery().getOrders();
        // Only the first order's direction is used, and it is applied as the create-time sort;
        // with no orders the search keeps whatever sort it already had.
        if (orders.length > 0) {
            matchResultListVo.getSearch().setSortCreateTime(orders[0].getDirection().toString());
        }
        List<VMatchResult> matchResults;
        // The value "result" selects the result query, and any other search type selects the
        // clearing query.
        if (StringTool.equals(matchResultListVo.getSearchType(), "result")) {
            matchResults = mapper.queryResultMatchesResult(matchResultListVo.getSearch());
        } else {//结算
            matchResults = mapper.queryClearingMatchesResult(matchResultListVo.getSearch());
        }
        matchResultListVo.setResult(matchResults);
        return matchResultListVo;
    }

    @Override
    public Long countMatchesResult(VMatchResultListVo matchResultListVo) {
        // Uses the same count query as queryMatchesResult, so the total is the same whichever
        // searchType is set.
        return mapper.countMatchesResult(matchResultListVo.getSearch());
    }

    @Override
    public List<TyMatches> queryNotResMat(List<Integer> matCodes, Integer type) {
        return mapper.queryNotResMat(matCodes, type);
    }

    @Override
    public boolean updateMatchesResult(Map<String, Object> params) {
        return mapper.updateMatchesResult(params);
    }

    @Override
    public Integer queryByMatCode(Integer matCode, Integer type, String onlykey) {
        return mapper.queryByMatCode(matCode, type, onlykey);
    }

    @Override
    public List<MatchesResultPo> queryTyMatchesResult(Map<String, Object> map) {
        Map<String, Object> queryMap = new HashMap<>();
        // Only these type codes are looked up; any other type makes the method return null rather
        // than an empty list.
        Integer[] type = {30, 31, 32, 33, 34, 35, 36, 37, 38};
        // contains compares with equals, so the map's "type" must be an Integer; a Long or String
        // holding the same digits does not match and yields null.
        if (Arrays.asList(type).contains(map.get("type"))) {
            Date endDate = null;
            Date startDate = null;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // A date value D becomes the closed range "D 00:00:00" to "D 23:59:59". If parsing
                // throws, the error is logged, both bounds stay null, and the query still runs
                // with them.
                endDate = simpleDateFormat.parse(map.get("date") + " 23:59:59");
                startDate = simpleDateFormat.parse(map.get("date") + " 00:00:00");
            } catch (ParseException e) {
                LOG.error(e, "格式化时间失败");
            }
            queryMap.put("endDate", endDate);
            queryMap.put("startDate", startDate);
            queryMap.put("type", map.get("type"));
            List<MatchesResultPo> list = mapper.queryTyMatchesResult(queryMap);
            return list;
        }
        return null;
    }

    @Override
    public void lotteryByMatches(TyMatchesVo tyMatchesVo) {
        // Works on the id of the vo's result object, so getResult() must not be null.
        mapper.lotteryByMatches(tyMatchesVo.getResult().getId());
    }

    @Override
    public Map<String,Map<String,TyMatches>> load(TyMatchesVo tyMatchesVo) {
        Map<String,Map<String,TyMatches>> cacheMap = null;
        // The window runs from five days before now to five days after now, and archived matches
        // are excluded.
        Criteria criteria = Criteria.add("startTime", Operator.GE,DateTool.addDays(new Date(), -5))
                .addAnd("startTime",Operator.LE,DateTool.addDays(new Date(), 5))
                .addAnd("archiving",Operator.EQ, ArchivingTypeEnum.NOT_ARCHIVING.getCode());
        List<TyMatches> tyMatches = mapper.search(criteria, Order.desc("id"));
        Map<String,List<TyMatches>> map =  CollectionTool.groupByProperty(tyMatches,"onlykey",String.class);
        // With no matches the method returns null instead of an empty map, so callers must check
        // for null.
        if (map.size() > 0){
            // The LinkedHashMap keeps the outer onlykeys in the order the grouping produced them.
            cacheMap = new LinkedHashMap<>(1024);
            for (Map.Entry<String,List<TyMatches>> entry : map.entrySet()){
                // Each inner map is keyed by the match id turned into a String.
                Map<String,TyMatches> tyMatchesMap = CollectionTool.toEntityMap(entry.getValue(), "id", String.class);
                cacheMap.put(entry.getKey(),tyMatchesMap);
            }
        }
        return cacheMap;
    }

    @Override
    public Map<String, Map<String, TyMatches>> loadMatchesById(TyMatchesVo tyMatchesVo) {
        Map<String,Map<String,TyMatches>> cacheMap = new HashMap<>();
        // The window starts one day back, has no upper bound and no archiving filter; getType()
        // must not be null, since its toString() becomes the only outer key.
        Criteria criteria = Criteria.add("type", Operator.EQ,tyMatchesVo.getSearch().getType())
                .addAnd("startTime",Operator.GE,DateTool.addDays(new Date(), -1));
        List<TyMatches> tyMatches = mapper.search(criteria);
        cacheMap.put(tyMatchesVo.getSearch().getType().toString(),CollectionTool.toEntityMap(tyMatches, "id", String.class));
        return cacheMap;
    }

    @Override
    public int insertTyMtaches(TyMatchesVo vo) {
        int result = mapper.insertTyMtaches(vo.getResult());
        return result;
    }

    @Override
    public List<TyMatches> searchMatchesByMatCode(List<Integer> matCodes, Integer gameType, Date startDate, Date endDate) {
        return mapper.searchMatchesByMatCode(matCodes, gameType, startDate, endDate);
    }

    @Override
    public Response getMatches(MatchParam matchParam) {
        // The date is read as yyyyMMdd, and the range is half-open: from midnight of that day up
        // to, but not including, midnight of the next day.
        Date start = DateTool.parseDate(matchParam.getDate(), "yyyyMMdd");
        Date end = DateTool.addDays(start, 1);
        Criteria criteria = Criteria.add("startTime", Operator.GE, start).addAnd("startTime", Operator.LT, end);
        List<TyMatches> search = mapper.search(criteria);
        Matches matches = new Matches();
        SuccessEnvelope envelope = new SuccessEnvelope();
        // The match list is sent as a JSON string, and totalCount equals the list size.
        matches.setMatches(JsonTool.toJson(search));
        matches.setTotalCount(search.size());
        envelope.setResult(matches);
        return envelope;
    }

    @Override
    public List<TyMatches> selNoResult(TyMatchesVo tyMatchesVo) {
        List<TyMatches> matchesList = mapper.selNoResult(tyMatchesVo);
        return matchesList;
    }

    @Override
    public Map<String, Object> updateStatusById(TyMatchesVo vo) {
        Map<String, Object> map = new HashMap<>();
        // Writes the vo's isBalance value onto the match with the vo's id; "state" carries the
        // same boolean that chose the message.
        boolean bool = mapper.updateStatusById(vo.getResult().getId(), vo.getResult().getIsBalance());
        if (bool) {
            map.put("msg", "保存成功");
        } else {
            map.put("msg", "保存失败");
        }
        map.put("state", bool);
        return map;
    }

    @Override
    public int archivingSingleNote(String onlykey) {
        // Wraps the one key so that it goes through the same settled-only update as batch
        // archiving.
        String[] onlykeys = {onlykey};
        return archiving(onlykeys);
    }

    @Override
    public void autoArchiving() {
        LOG.info("开始自动归档...");
        SysParam sysParam = ParamTool.getSysParam(BossParamEnum.CLEARING_ARCHIVING_TIME);
        long time = 0L;
        // 86,400,000 ms in one day.
        long oneday = 24L * 60L * 60L * 1000L;
        // Size of each archiving batch.
        int length = 1000;
        // With no parameter row, nothing is archived.
        if (sysParam != null) {
            if (StringTool.isNotBlank(sysParam.getParamValue())) {
                // paramValue takes precedence over defaultValue. The int day count is promoted to
                // long before multiplying, so large counts do not overflow int; for "3" the result
                // is 259,200,000 ms, which puts the cutoff three days back. A non-numeric value
                // throws NumberFormatException. If both values are blank, time stays 0 and the
                // cutoff is now.
                time = Integer.valueOf(sysParam.getParamValue()) * oneday;
            } else if (StringTool.isNotBlank(sysParam.getDefaultValue())) {
                time = Integer.valueOf(sysParam.getDefaultValue()) * oneday;
            }
            Date date = new Date(System.currentTimeMillis() - time);
            List<String> onlykeyList = mapper.searchArchivingOnlykey(date);
            if (onlykeyList != null) {
                int onlykeyListSize = onlykeyList.size();
                if (onlykeyListSize > 0) {
                    long count = 0;
                    // Each step takes the slice [i, min(i+1000, size)); for 2500 keys that gives
                    // [0,1000), [1000,2000) and [2000,2500).
                    for (int i = 0; i < onlykeyListSize; i = i + length) {
                        int len = (i + length) < onlykeyListSize ? (i + length) : onlykeyListSize;
                        List<String> subLists = onlykeyList.subList(i, len);
                        String[] onlykeys = subLists.toArray(new String[0]);
                        // The updated-row count is discarded, so every key in the batch is logged
                        // as archived and added to count, even when the settled-only filter left
                        // it unchanged.
                        archiving(onlykeys);

                        for (String onlykey : onlykeys) {
                            LOG.info("已归档:" + onlykey);
                        }
                        count += onlykeys.length;
                        LOG.info("预备归档 {0} 场赛事,剩余 {1} 场赛事", onlykeyListSize, onlykeyListSize - count);

                    }

                    LOG.info("归档完毕,本次归档 {0} 场赛事", onlykeyListSize);
                }
            }
        }
    }

    @Override
    public int archiving(String[] onlykeys) {
        Map<String, Object> map = new HashMap<>();
        map.put("archiving", ArchivingTypeEnum.ARCHIVING.getCode());
        // Only rows whose isBalance equals BALANCE are flipped; unsettled rows with the same
        // onlykey stay unarchived. The return value is the mapper's updated-row count.
        return mapper.batchUpdateProperties(Criteria.add("onlykey", Operator.IN, onlykeys)
                        .addAnd("isBalance", Operator.EQ, BalanceStatusEnum.BALANCE.getCode())
                , map);
    }

    @Override
    public Map<String, Object> showResult(TyMatchesVo tyMatchesVo, String codetype) {
        Map<String, Object> map = new HashMap<>();
        // The match may be null, and it is still put under "tyMatches".
        TyMatches tyMatches = mapper.get(tyMatchesVo.getSearch().getId());
        map.put("tyMatches", tyMatches);
        // When several result rows match the id and code type, only the first one returned is
        // exposed, under "tyResult"; with none, the key is absent.
        List<TyResult> list = tyResultMapper.search(Criteria.add("matId", Operator.EQ, tyMatchesVo.getSearch().getId()).addAnd("codeType", Operator.EQ, codetype));
        if (list != null && list.size() > 0) {
            map.put("tyResult", list.get(0));
        }
        return map;
    }

    /**
     * The transaction covers this single mapper update.
     */
    @Transactional
    @Override
    public int updateTyMtaches(Map<String, Object> param) {
        int result = mapper.updateTyMtaches(param);
        return result;
    }
}
