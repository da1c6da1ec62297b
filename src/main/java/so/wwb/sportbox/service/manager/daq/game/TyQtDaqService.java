/*
 * Parses collected JSON feeds for one game type into GeOther match objects carrying odds, and
 * parses result feeds into TyResult records saved through the inherited saveResult. Leagues and
 * matches are looked up or created through TyDaqUtilService, and matches are kept in the static
 * GeQtDataCache maps, keyed first by league id and then by match-detail id. dataAcquisition is the
 * entry point: it clears stale cache pages with dataClean, derives a category code from the type
 * string, then hands each entry to disposejs. disposejs builds the match (assemblyMatche), reuses
 * any cached OddsStorage, adds prices (addSingle) and stores the match (addCache). Because each
 * refreshed object takes over the cached entry's OddsStorage, odds already recorded stay attached
 * across collections.
 */
package so.wwb.sportbox.service.manager.daq.game;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.manager.daq.game.ITyQtDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeOther;
import so.wwb.sportbox.model.merchant.cache.GeQtDataCache;
import so.wwb.sportbox.model.merchant.cache.GeQtDataTidy;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

/**
 * Description:其他赛事采集实现
 */
public class TyQtDaqService extends TyBaseDaqService<GeOther> implements ITyQtDaqService {

    private Log LOG = LogFactory.getLog(TyQtDaqService.class);

    /**
     * 游戏代码
     */
    private static final Integer gameType = 35;


    @Autowired
    private TyDaqUtilService tyDaqUtilService;
    @Autowired
    private TyResultService tyResultService;
    @Autowired
    private TyMatchesService tyMatchesService;

    /**
     * Builds one TyResult per entry, keyed by its gid string, with the full and hr home/away
     * values and the start date. Each gid is also added as an Integer to matCodes. A repeated gid
     * replaces the earlier map entry but appears twice in matCodes.
     */
    @Override
    public List<TyResult> matRes(JSONArray js) {

        Map<String,TyResult> resMap=new HashMap<>();
        List<Integer> matCodes = new ArrayList<>(js.size());
        int len=js.size();

        for(int i=0;i<len;i++){

            // A literal "null" entry is skipped, and later results are still read. A missing
            // game_result skips only that entry.
            if ("null".equals(js.get(i))){
                LOG.error("采集回来的数据为空",new Object[0]);
                continue ;
            }
            JSONObject jsa = js.getJSONObject(i);
            JSONObject jsb = jsa.getJSONObject("game_result");
            if (jsb==null){
                LOG.error("采集回来的数据为空.",new Object[0]);
                continue;
            }else {
                TyResult res = new TyResult();
                res.setFullH(jsb.getString("full_h"));
                res.setFullG(jsb.getString("full_c"));
                res.setHuH(jsb.getString("hr_h"));
                res.setHuG(jsb.getString("hr_c"));
                // pxOrder is the raw array index, so skipped entries still use up positions. If
                // entry 0 is "null", the first stored result gets order 1.
                res.setPxOrder(i);
                res.setStartDate(DateTool.parseDate(jsa.getString("datetime"), "yyyy-MM-dd HH:mm:ss"));
                resMap.put(jsa.getString("gid"),res);
                matCodes.add(jsa.getInteger("gid"));
            }
        }

        return saveResult(resMap, gameType, matCodes);
    }

    @Override
    public void dataAcquisition(JSONObject data){

        // type must be non-null: dataClean tolerates null, but type.matches below would throw.
        String type = data.getString("type");
        int isType=0;//采集类型 1:今日-P3 | 2:早盘-P3 | 3:今日-串关-独立赛事 | 4:早盘-串关-独立赛事 | 5:滚球-单式 | 6:早盘滚球-单式 | 7:其他-其他滚球
        Integer typeid=0;
        if(isNotNull(data.get("typeid"))){
            typeid=data.getIntValue("typeid");
        }
        boolean isAlldata=false;
        Integer page =0;
        if(isNotNull(data.get("page"))){
            page = data.getIntValue("page");
            if(page==0){
                isAlldata = true;
            }
        }
        // Entries are split into pages of this size; the split is traced where disposejs is
        // called.
        Integer pageSize =60;
        boolean isLast = false;//是否已达当前联赛或赛事类型，比赛的最后一页
        if (isNotNull(data.get("isLastPage"))) {
            isLast = data.getBoolean("isLastPage");
        }
        // Cleaning runs before any entry is parsed, so the cache slots for this page are only
        // refilled by what this call delivers.
        dataClean(type, isLast, page);

        // String.matches needs the whole string to match, so each pattern works as a suffix test,
        // and "other_re" matches none of the "_r" patterns. A type that matches nothing leaves
        // code 0, which disposejs treats as an even code and stores in future_match.
        if (type.matches(".*today_p3")){//例: other_today_p3
            isType = 1;
        } else if (type.matches(".*morning_p3")){//例: other_morning_p3
            isType = 2;
        } else if (type.matches(".*today_s")){//例: other_today_s
            isType = 3;
        } else if (type.matches(".*morning_s")) {//例: other_morning_s
            isType = 4;
        } else if (type.matches(".*today_r")){
            isType = 5;
        } else if (type.matches(".*morning_r")){
            isType = 6;
        } else if ("other_re".equals(type)){
            isType = 7;
        }
        JSONArray jsa=data.getJSONArray("data");
        String startTime = data.getString("startTime");
        // This collection start time becomes the createDateTime of every match built in this call.
        Date collectTime = DateTool.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");

        if(jsa !=null){
            for(int i=0;i<jsa.size();i++){
                // Skipped entries still advance i, so later entries keep the order and page of
                // their position in the feed.
                if("null".equals(jsa.get(i))){
                    continue;
                }
                // For example, with page 2 and i = 125, the entry gets order 125 % 60 = 5 and page
                // 125 / 60 + 2 = 4.
                disposejs(jsa.getJSONObject(i), isType, type, i%pageSize, typeid, i/pageSize+page,collectTime);
            }
        }
    }

    /**
     * 将采集回来的数据按需求装配入库
     * 如若赛事数据不存在,将入库
     * 如若当前赛事则(滚球、单双、主客队 ) 则存储在GeQtDataCache.now_match中
     * 如若非当前赛事则(滚球、单双、主客队 ) 则存储在GeQtDataCache.future_match中
     * 如若为滚球类型,则滚球、单双、主客队 。。。。则存储在相应的Map中
     * @param js 单个赛事的数据
     * @param isType 采集类型 1:今日-P3 | 2:早盘-P3 | 3:今日-串关-独立赛事 | 4:早盘-串关-独立赛事 | 5:滚球-单式 | 6:早盘滚球-单式 | 7:其他-其他滚球
     * @param type 操作此类型的标识
     * @param typeid 菜单id
     */
    private void disposejs(JSONObject js,int isType,String type,int order,int typeid,int page,Date collectTime){

        // A null match means the start time could not be parsed, and the entry is dropped before
        // any lookup.
        GeOther mat = assemblyMatche(js, typeid, page,collectTime);
        if(mat==null){
            return;
        }
        mat.setOrder(order);

        // An existing match is found by matCode, game type and onlykey. Only when none is found is
        // a new one added, and its id is used from then on.
        Integer matchesDetailId = tyDaqUtilService.checkMatch(mat.getMatCode(),gameType,mat.getOnlykey());
        if(matchesDetailId == null){
            matchesDetailId = tyDaqUtilService.addMatche(mat, gameType);
        }
        mat.setMatchesDetailId(matchesDetailId);
        // Odds are written into the storage already cached for this match, so they are kept when
        // addCache hands that storage to the new object.
        CcMapEx<String,GeOther> cachedLeague = (isType==7?GeQtDataCache.re_match:(isType%2!=0?GeQtDataCache.now_match:GeQtDataCache.future_match)).get(mat.getMatchesId().toString());
        // The lookup map is re_match for code 7, now_match for other odd codes, and future_match
        // for even codes including 0. This matches where the end of this method stores the match.
        if(cachedLeague!=null&&cachedLeague.get(String.valueOf(matchesDetailId))!=null){
            mat.setOddsStorage(cachedLeague.get(String.valueOf(matchesDetailId)).getOddsStorage());
        }

        saveTeams(mat);

        // other_r prices are read as non-live. Only codes 1, 2, 5 and 6 also store the match in a
        // category map, so codes 3 and 4 get these prices but keep only the now_match or
        // future_match entry.
        if(isNotNull(js.get("other_r"))) {

            JSONObject matR = js.getJSONObject("other_r");
            addSingle(mat, matR, false, type);
            if(isType==1){//今日-P3
                addCache(GeQtDataCache.mix_match,mat);

            }else if(isType==2){//早盘-P3
                addCache(GeQtDataCache.f_mix_match,mat);

            }else if(isType==5){//滚球单式
                addCache(GeQtDataCache.r_match,mat);

            }else if(isType==6){//早盘滚球单式
                addCache(GeQtDataCache.f_r_match,mat);

            }
        }
        // other_re prices are read as live and can overwrite fields already set from other_r. The
        // match is put in re_match only for code 7.
        if(isNotNull(js.get("other_re"))){
            JSONObject matRe = js.getJSONObject("other_re");
            addSingle(mat, matRe, true, type);
            if(isType==7){//其他滚球
                addCache(GeQtDataCache.re_match,mat);

            }
        }
        // Odd codes other than 7 end in now_match, and even codes end in future_match. A code 7
        // match is therefore held only in re_match.
        if(isType%2!=0&&isType!=7){//非早盘当前赛事
            addCache(GeQtDataCache.now_match,mat);
        }else if(isType%2==0){//所有非当前赛事
            addCache(GeQtDataCache.future_match,mat);
        }

    }

    /**
     * The cache has two levels: league id, then match-detail id. Both ids must already be set on
     * mat, since toString is called on them. When the detail id is present, mat first takes that
     * entry's OddsStorage and then replaces the entry. Otherwise a new inner map is created
     * holding only mat.
     */
    private void addCache(CcMapEx<String,CcMapEx<String,GeOther>> cache,GeOther mat){

        if(cache.get(mat.getMatchesId().toString())!=null){
            if(cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId()))!=null){
                mat.setOddsStorage(cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
            }
        cache.get(mat.getMatchesId().toString()).put(mat.getMatchesDetailId().toString(),mat);
        }else {
            CcMapEx<String, GeOther> map = new CcMapEx<>();
            map.put(mat.getMatchesDetailId().toString(),mat);
            cache.put(mat.getMatchesId().toString(), map);
        }

    }

    /**
     * 将解析为普通赔率的赔率转换
     * @param mat
     * @param js
     */
    private void addSingle(GeOther mat,JSONObject js,boolean isLive,String type){
        // Live data uses base 3520000, and other data uses 3510000. Adding 10, 20, 30 or 40 gives
        // the key of the wave setting whose time is stored with each price; for example, the live
        // concede pair reads key 3520020. A missing setting makes getTime throw
        // NullPointerException.
        mat.setIsMaster(js.getString("isMaster"));
        Integer betType=isLive?3520000:3510000;
        String strong = js.getString("strong");
        OddsStorage oddsStorage = mat.getOddsStorage();
        Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();
        if(null!=strong){
            mat.setdStrong(strong);
            mat.setdRatio(js.getString("ratio"));
        }
        // ratio_o and ratio_u are trimmed and then lose their first character, so a five-character
        // value keeps its last four. A blank value stays as it is.
        String dRatioO=js.getString("ratio_o")==null?null:js.getString("ratio_o").trim();
        if(isNotNull(dRatioO)){
            dRatioO=dRatioO.substring(1,dRatioO.length());
        }
        String dRatioU=js.getString("ratio_u")==null?null:js.getString("ratio_u").trim();
        if(isNotNull(dRatioU)){
            dRatioU=dRatioU.substring(1,dRatioU.length());
        }
        Integer time=oddsWaveSetting.get(String.valueOf(betType+10)).getTime();
        // Moneyline prices go in unconverted. ior_MH, ior_MC and ior_MN must be present, since
        // trim is called on them directly.
        if(isNotNull(js.getString("ior_MH").trim())){
            mat.setdIorMH(js.getString("ior_MH").trim());
            oddsStorage.getA_capot_h().put(js.getFloat("ior_MH"), time);
        }
        if(isNotNull(js.getString("ior_MC").trim())){
            mat.setdIorMC(js.getString("ior_MC").trim());
            oddsStorage.getA_capot_g().put(js.getFloat("ior_MC"), time);
        }
        // A draw price of exactly "0.00" is skipped, so neither the field nor the storage gets it.
        if(isNotNull(js.getString("ior_MN").trim())&&!"0.00".equals(js.getString("ior_MN").trim())){
            mat.setdIorMN(js.getString("ior_MN").trim());
            oddsStorage.getA_capot_d().put(js.getFloat("ior_MN"), time);
        }
        // Types are compared exactly here. P3 types read the ior_P-prefixed keys, and r/re types
        // read the unprefixed keys. Any other type, such as other_today_s, stores only the
        // moneyline prices.
        if("other_today_p3".equals(type)||"other_morning_p3".equals(type)){
            time=oddsWaveSetting.get(String.valueOf(betType+20)).getTime();
            Float rH = null;
            Float rC = null;
            if(isNotNull(js.getString("ior_PRH"))){
                rH=js.getFloat("ior_PRH");
                mat.setdIorRH(js.getString("ior_PRH"));
            }
            if(isNotNull(js.getString("ior_PRC"))){
                rC=js.getFloat("ior_PRC");
                mat.setdIorRC(js.getString("ior_PRC"));
            }
            // Raw strings are set on the match even if only one side is present. Stored pairs are
            // converted with the HKC plate only when both sides parse, with H going to the first
            // list and C to the second.
            if(rH!=null&&rC!=null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
                oddsStorage.getA_concede_h().put(change.getH(), time);
                oddsStorage.getA_concede_g().put(change.getC(), time);
            }
            time=oddsWaveSetting.get(String.valueOf(betType+30)).getTime();
            Float big = null;
            Float small = null;
            // The POUC price fills the big side and the OUH field, and POUH fills the small side
            // and the OUC field. Each ratio string is set only alongside its price.
            if(isNotNull(js.getString("ior_POUC"))){
                big=js.getFloat("ior_POUC");
                mat.setdRatioO(dRatioO);
                mat.setdIorOUH(js.getString("ior_POUC"));
            }
            if(isNotNull(js.getString("ior_POUH"))){
                small=js.getFloat("ior_POUH");
                mat.setdRatioU(dRatioU);
                mat.setdIorOUC(js.getString("ior_POUH"));
            }
            if(big!=null&&small!=null) {
                GeTyOddsChgRo  change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, big, small);
                oddsStorage.getA_big().put(change.getH(), time);
                oddsStorage.getA_small().put(change.getC(), time);
            }
            time=oddsWaveSetting.get(String.valueOf(betType+40)).getTime();
            Float po = null;
            Float pe = null;
            if(isNotNull(js.getString("ior_PO"))){
                po=js.getFloat("ior_PO");
                mat.setdIorEOO(js.getString("ior_PO"));
            }
            if(isNotNull(js.getString("ior_PE"))){
                pe=js.getFloat("ior_PE");
                mat.setdIorEOE(js.getString("ior_PE"));
            }
            if(po!=null&&pe!=null){
                GeTyOddsChgRo  change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, po, pe);
                oddsStorage.getA_odd().put(change.getH(), time);
                oddsStorage.getA_even().put(change.getC(), time);
            }

        }else if("other_today_r".equals(type)||"other_morning_r".equals(type)||"other_re".equals(type)){

            // These mirror the P3 branch: a pair is converted and stored only when both sides are
            // present.
            time=oddsWaveSetting.get(String.valueOf(betType+20)).getTime();
            Float rH = null;
            Float rC = null;
            if(isNotNull(js.getString("ior_RH"))){
                rH=js.getFloat("ior_RH");
                mat.setdIorRH(js.getString("ior_RH"));
            }
            if(isNotNull(js.getString("ior_RC"))){
                rC=js.getFloat("ior_RC");
                mat.setdIorRC(js.getString("ior_RC"));
            }
            if(rH!=null&&rC!=null) {
                GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
                oddsStorage.getA_concede_h().put(change.getH(), time);
                oddsStorage.getA_concede_g().put(change.getC(), time);
            }
            time=oddsWaveSetting.get(String.valueOf(betType+30)).getTime();
            Float big = null;
            Float small = null;
            if(isNotNull(js.getString("ior_OUC"))){
                big=js.getFloat("ior_OUC");
                mat.setdRatioO(dRatioO);
                mat.setdIorOUH(js.getString("ior_OUC"));
            }
            if(isNotNull(js.getString("ior_OUH"))){
                small=js.getFloat("ior_OUH");
                mat.setdRatioU(dRatioU);
                mat.setdIorOUC(js.getString("ior_OUH"));
            }
            if(big!=null&&small!=null) {
                GeTyOddsChgRo  change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, big, small);
                oddsStorage.getA_big().put(change.getH(), time);
                oddsStorage.getA_small().put(change.getC(), time);
            }
            time=oddsWaveSetting.get(String.valueOf(betType+40)).getTime();
            Float eoo = null;
            Float eoe = null;
            if(isNotNull(js.getString("ior_EOO"))){
                eoo=js.getFloat("ior_EOO");
                mat.setdIorEOO(js.getString("ior_EOO"));
            }
            if(isNotNull(js.getString("ior_EOE"))){
                eoe=js.getFloat("ior_EOE");
                mat.setdIorEOE(js.getString("ior_EOE"));
            }
            if(eoo!=null&&eoe!=null){
                GeTyOddsChgRo  change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, eoo, eoe);
                oddsStorage.getA_odd().put(change.getH(), time);
                oddsStorage.getA_even().put(change.getC(), time);
            }

        }
    }

    /**
     * 装配赛事
     * @param js
     * @return
     */
    private GeOther assemblyMatche(JSONObject js,int typeid,int page,Date collectTime){

        // trim does not remove U+00A0, so the regex strips leading and trailing non-breaking
        // spaces. The cleaned name is looked up, or added as a new league when absent. A missing
        // league key throws NullPointerException on trim.
        String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");
        Integer league = tyDaqUtilService.checkleague(mname, gameType);
        if(league == null){
            league = tyDaqUtilService.addLea(js, gameType);
        }

        GeOther matche=new GeOther();
        matche.setMatchesId(league);
        matche.setMname(mname);
        matche.setEpage(page);
        matche.setTypeid(typeid);
        // A missing or malformed datetime is only logged. The null check below then drops the
        // whole entry.
        try {
            matche.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(js.getString("datetime")));
        } catch (Exception e) {
            LOG.error(e,"解析日期异常",new Object[0]);
        }
        if(matche.getStartTime()==null){
            return null;
        }
        matche.setStartTimeStr(js.getString("datetime"));
        // Betting ends at the start time, reformatted to the same pattern, and begins at the time
        // this match object is built.
        matche.setBettingEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(matche.getStartTime()));
        matche.setBettingStartDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        matche.setCreateDateTime(collectTime);

        if(isNotNull(js.get("other_r"))) {
            JSONObject r = js.getJSONObject("other_r");
            // more is kept only when present and not "0". A non-numeric value throws
            // NumberFormatException.
            if (r != null && r.get("more") != null && !"0".equals(r.getString("more"))) {
                matche.setMore(Integer.valueOf(r.getString("more")));
            }
        }

        // replace collapses each run of two spaces into one, non-recursively, so "A    B" becomes
        // "A  B". The cleaned names feed the onlykey built below.
        matche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  "," "));
        matche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  "," "));
        // Team codes and gid must be numeric strings; a missing or non-numeric value throws
        // NumberFormatException out of dataAcquisition.
        matche.setHcode(Integer.parseInt(js.getString("gnum_h")));
        matche.setGcode(Integer.parseInt(js.getString("gnum_c")));
        matche.setIsMix("0");
        matche.setMatCode(Integer.parseInt(js.getString("gid")));
        // The match type comes from the trimmed raw home-team text, before the non-breaking-space
        // cleanup applied to the stored name.
        matche.setMatType(Integer.parseInt(TyUtil.getGeQtType(js.getString("team_h").trim())));
        // Only the exact string "true" marks the match as live.
        if("true".equals(js.getString("runningball"))) {
            matche.setIsLive("1");
        }else{
            matche.setIsLive("0");
        }
        matche.setIsShow("0");
        matche.setIsBetShow("0");
        matche.setIsBalance("0");
        matche.setIsResult(0);
        matche.setLotteryId(gameType);
        // The onlykey joins league id, both cleaned team names and the start time formatted with
        // dashes, and is used with matCode in checkMatch.
        String onlyKey = TyDaqUtilService.getQtOnlyKey(matche.getMatchesId().toString(),matche.getHteam(),matche.getGteam(),DateTool.formatDate(matche.getStartTime(), "yyyy-MM-dd-HH-mm-ss"));
        matche.setOnlykey(onlyKey);
        if(isNotNull(js.get("other_re"))) {
            JSONObject live = js.getJSONObject("other_re");
            // isLive is always set to "1" or "0" above, so this block runs whenever other_re is
            // present. Missing or non-numeric scores then throw NumberFormatException.
            if (matche.getIsLive() != null && !"".equals(matche.getIsLive())) {
                matche.setHscore(Integer.parseInt(live.getString("score_h")));
                matche.setGscore(Integer.parseInt(live.getString("score_c")));
                matche.setLiveTime(live.getString("timer"));
                if (isNotNull(live.getString("lastestscore_h"))) {
                    matche.setLastestscore_h(live.getString("lastestscore_h"));
                }
                if (isNotNull(live.getString("lastestscore_c"))) {
                    matche.setLastestscore_c(live.getString("lastestscore_c"));
                }
            }
        }
        return matche;
    }

    /**
     * 数据清洗，防止因回源操作导致信息修改或有场次从多余的类型中移除到需要的类型中，从而导致一场赛事的多个玩法统一，重复。
     * @param type 当前采集的赛事种类
     * @param isLast 当前采集是否倾向于采集此类比赛的最后一页
     * @param page 若isLast为true，则标记最后一页坐标，否则第一页为0
     */
    private void dataClean(String type,boolean isLast,Integer page){

        // Only five exact type strings clear anything, each in its own cache: other_re in
        // re_match, the today_r and today_p3 types in r_match and mix_match, and the morning
        // variants in f_r_match and f_mix_match. isLast chooses removal by last page instead of by
        // page. The _s types clear nothing.
        if("other_re".equals(type)){
            if(isLast) {
                GeQtDataTidy.matRemoveByLastPage(GeQtDataCache.re_match, page);
            }else {
                GeQtDataTidy.matRemoveByPage(GeQtDataCache.re_match, page);
            }
        }
        if("other_today_r".equals(type)){
            if(isLast) {
                GeQtDataTidy.matRemoveByLastPage(GeQtDataCache.r_match, page);
            }else {
                GeQtDataTidy.matRemoveByPage(GeQtDataCache.r_match, page);
            }
        }else if("other_today_p3".equals(type)){
            if(isLast) {
                GeQtDataTidy.matRemoveByLastPage(GeQtDataCache.mix_match, page);
            }else {
                GeQtDataTidy.matRemoveByPage(GeQtDataCache.mix_match, page);
            }
        }
        if("other_morning_r".equals(type)){
            if(isLast) {
                GeQtDataTidy.matRemoveByLastPage(GeQtDataCache.f_r_match, page);
            }else {
                GeQtDataTidy.matRemoveByPage(GeQtDataCache.f_r_match, page);
            }
        }else if("other_morning_p3".equals(type)){
            if(isLast) {
                GeQtDataTidy.matRemoveByLastPage(GeQtDataCache.f_mix_match, page);
            }else {
                GeQtDataTidy.matRemoveByPage(GeQtDataCache.f_mix_match, page);
            }
        }
    }

    /**
     * 对象是否为null或为空
     * @return
     */
    private boolean isNotNull(Object obj){
        // Returns false for null, for a value whose toString is empty, or for the literal "null".
        // Whitespace-only values count as present, which is why addSingle trims the moneyline
        // prices before testing them.
        boolean judge = false;
        if(obj != null && !"".equals(obj.toString()) && obj.toString().length()>0 && !"null".equals(obj.toString())){
            judge = true;
        }
        return judge;
    }

}
