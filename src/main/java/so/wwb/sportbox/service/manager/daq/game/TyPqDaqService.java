/*
 * Converts scraped volleyball feed JSON into cached match objects and stored results.
 * dataAcquisition handles one batch: dataClean first clears the cache pages being reloaded, the
 * feed type becomes a code from 0 to 7, and each entry goes through disposejs. disposejs has
 * assemblyMatche build a GeVolleyball, finding or adding its league and match ids, then carries
 * over earlier odds history, parses the markets present and files the match into the static
 * GePqDataCache maps. matRes separately turns finished-game scores into TyResult records for
 * saveResult. Odds are timestamped with wave times read from CacheBase's odds wave settings.
 */
package so.wwb.sportbox.service.manager.daq.game;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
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

import so.wwb.sportbox.iservice.manager.daq.game.ITyPqDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;
import so.wwb.sportbox.model.merchant.cache.GePqDataCache;
import so.wwb.sportbox.model.merchant.cache.GePqDataTidy;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

/**
 * 排球	服务实现类
 */

public class TyPqDaqService extends TyBaseDaqService<GeVolleyball> implements ITyPqDaqService {
	private Log LOG = LogFactory.getLog(TyPqDaqService.class);
	/**
	 * Fixed game id for this sport, passed to every league, match and result lookup or insert
	 * below and set as each match's lottery id.
	 */
	private static final Integer gameType = 33;
	
	@Autowired
	private TyDaqUtilService tyDaqUtilService;
	@Autowired
	private TyResultService tyResultService;
	@Autowired
	private TyMatchesService tyMatchesService;
	
	/**
	 *  采集回来的结果
	 *  @param js
	 *  @return
	 */
	public List<TyResult> matRes(JSONArray js) {
		// Results are keyed by the gid text, so a repeated gid overwrites the earlier result while
		// matCodes still lists the id twice.
		Map<String, TyResult> resMap = new HashMap<String, TyResult>();
		List<Integer> matCodes = new ArrayList<Integer>(js.size());
		int len = js.size(); 
		for (int i =0 ; i<len; i++) {
			// An entry equal to the text "null" is skipped, and later entries are still read.
			if ("null".equals(js.get(i))) {
				LOG.error("采集回来的数据为空");
				continue; 
			} 
			JSONObject jsa = js.getJSONObject(i);
			// Entries without a game_result object are skipped without a log line.
			JSONObject jsb = jsa.getJSONObject("game_result");
			if(jsb!=null){
				TyResult res = new TyResult();
				
				res.setFullH(jsb.getString("score_h"));
				res.setFullG(jsb.getString("score_c"));
				res.setS1H(jsb.getString("quarter1_h"));
				res.setS1G(jsb.getString("quarter1_c"));
				res.setS2H(jsb.getString("quarter2_h"));
				res.setS2G(jsb.getString("quarter2_c"));
				res.setS3H(jsb.getString("quarter3_h"));
				res.setS3G(jsb.getString("quarter3_c"));
				res.setS4H(jsb.getString("quarter4_h"));
				res.setS4G(jsb.getString("quarter4_c"));
				res.setS5H(jsb.getString("quarter5_h"));
				res.setS5G(jsb.getString("quarter5_c"));
				// Quarter 6 and 7 scores go into the Hu and Hd fields; quarters 1 to 5 fill S1 to
				// S5.
				res.setHuH(jsb.getString("quarter6_h"));
				res.setHuG(jsb.getString("quarter6_c"));
				res.setHdH(jsb.getString("quarter7_h"));
				res.setHdG(jsb.getString("quarter7_c"));
				
				res.setNumberwinH(jsb.getString("numberWin_h"));
				res.setNumberwinG(jsb.getString("numberWin_c"));
				// Extra-time fields receive the same score_h and score_c values as the full-time
				// score.
				res.setExtraTimeH(jsb.getString("score_h"));
				res.setExtraTimeG(jsb.getString("score_c"));
				//延时排序
				res.setPxOrder(i);
				res.setStartDate(DateTool.parseDate(jsa.getString("datetime"), "yyyy-MM-dd HH:mm:ss"));
				resMap.put(jsa.getString("gid"), res);
				matCodes.add(jsa.getInteger("gid"));
			}
		}
		//保存赛果
		List<TyResult> matlist = saveResult(resMap, gameType, matCodes);
		
		return matlist;
	}
	
	/**
	 *  调用处理用于分页的联赛、赛事的方法
	 *  @param jso
	 */
	public void dataAcquisition(JSONObject jso) {
		// type must be present, because type.matches below dereferences it, although dataClean is
		// null-safe.
		String type = jso.getString("type");
		int isType = 0;
		Integer typeid = 0;
		Integer page = 0;
		// A missing typeid stays 0 and is copied onto every match in the batch.
		if(isNotNull(jso.get("typeid"))){
			typeid = jso.getIntValue("typeid");
		}
		boolean isAlldata = false;
		if(isNotNull(jso.get("page"))){
			page = jso.getIntValue("page");
			if(page==0){//代表这是本次采集的所有的数据
				isAlldata = true;
			}
		}
		// Each entry index i maps to order i % 40 and page (page + i / 40); with page 2 and i = 85
		// that is order 5 on page 4.
		Integer pageSize =40;

		boolean isLast = false;
		// isLastPage chooses between the last-page and single-page removal in dataClean.
		if(isNotNull(jso.get("isLastPage"))){
			isLast = jso.getBoolean("isLastPage");
		}

		//数据清理
		dataClean(type,isLast,page);

		// Suffix matching gives odd codes to today feeds and even codes to early feeds; 7 is the
		// live feed, and any other type stays 0, which disposejs treats like an early feed.
		if (type.matches(".*today_p3")) {
			isType = 1;//今日--综合过关
		}else if (type.matches(".*morning_p3")) {
			isType = 2;//早盘 --综合过关
		}else if (type.matches(".*today_s")) {
			isType = 3;//今日--冠军
		}else if (type.matches(".*morning_s")) {
			isType = 4;//早盘 --冠军
		}else if (type.matches(".*today_r")) {
			isType = 5;//今日--滚球赛事
		}else if (type.matches(".*morning_r")) {
			isType = 6;//早盘 --滚球赛事
		}else if ("volleyball_re".equals(type)) {
			isType = 7;//滚球盘
		}
		JSONArray jsa = jso.getJSONArray("data");
		String startTime = jso.getString("startTime");

		// The batch start time becomes each match's creation time.
		Date collectTime = DateTool.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");//抓取的时间
		if(jsa!=null) {
			for(int i=0; i<jsa.size(); i++) {
				// Entries equal to the text "null" are skipped, but their index still counts
				// toward order and page.
				if (!"null".equals(jsa.get(i))) {
					disposejs(jsa.getJSONObject(i),isType,type, (i%pageSize), typeid, (page+(i/pageSize)), collectTime);
				}
			}
		}
	}
	
	/**
	 * 分页（联赛、赛事）
	 * 
	 * @param js
	 * @param isType
	 * @param type
	 */
	private void disposejs(JSONObject js, int isType, String type, int order, int typeid, int page, Date collectTime){
		// A null result means the start time could not be parsed, and the entry is dropped.
		GeVolleyball mat = assemblyMatche(js,typeid,page,collectTime);
		if (mat == null) {
			return;
		}
		mat.setOrder(order);
		Integer matchesDetailId = null;
		// An existing match is found by code and onlykey; if none is found, it is inserted and the
		// new id is used.
		matchesDetailId = tyDaqUtilService.checkMatch(mat.getMatCode(), gameType, mat.getOnlykey());//调用的校验方法
		if (matchesDetailId==null) {//当前赛事未保存
			matchesDetailId = tyDaqUtilService.addMatche(mat, gameType);//新增赛事
		}
		mat.setMatchesDetailId(matchesDetailId);
		// Existing odds history is read from re_match for code 7, from now_match for odd codes and
		// from future_match for even codes, including 0. The maps are keyed by league id and then
		// by match detail id, so addSingle appends to that history instead of starting new.
		CcMapEx<String, GeVolleyball> cachedLeague = (isType == 7 ? GePqDataCache.re_match : (isType % 2 != 0 ? GePqDataCache.now_match : GePqDataCache.future_match)).get(mat.getMatchesId().toString());
		if (cachedLeague != null && cachedLeague.get(String.valueOf(matchesDetailId)) != null) {
			mat.setOddsStorage(cachedLeague.get(String.valueOf(matchesDetailId)).getOddsStorage());
		}
		saveTeams(mat);
		// The volleyball_r block is parsed as non-live, and the match is cached per sub-market
		// only for codes 1, 2, 5 and 6.
		if (isNotNull(js.get("volleyball_r"))) {
			JSONObject matR = js.getJSONObject("volleyball_r");
			addSingle(mat,matR,false,type);
			if (isType == 1) {
				addCache(GePqDataCache.mix_match, mat);
			}else if (isType == 2) {
				addCache(GePqDataCache.f_mix_match, mat);
			}else if (isType == 5) {
				addCache(GePqDataCache.r_match, mat);
			}else if (isType == 6) {
				addCache(GePqDataCache.f_r_match, mat);
			}
		}
		if (isNotNull(js.get("volleyball_s"))) {
			JSONObject matS = js.getJSONObject("volleyball_s");
			addRaceBetting(mat,matS);
			
			if (isType == 3) {
				addCache(GePqDataCache.s_match, mat);
			}else if (isType == 4) {
				addCache(GePqDataCache.f_s_match, mat);
			}
		}
		// The volleyball_re block is parsed as live and cached in re_match only for code 7.
		if (isNotNull(js.get("volleyball_re"))) {
			JSONObject matRe = js.getJSONObject("volleyball_re");
			addSingle(mat,matRe,true,type);
			if (isType == 7) {
				addCache(GePqDataCache.re_match, mat);
			}
		}
		// Odd codes other than 7 also go into now_match, even codes (0 included) into
		// future_match, and code 7 into neither.
		if (isType % 2 != 0 && isType != 7) {// 今日
			addCache(GePqDataCache.now_match, mat);
		}else if (isType % 2 == 0) {// 早盘
			addCache(GePqDataCache.future_match, mat);
		}
	}
	
	/**
	 * Set-score outright prices: ior_H3C0, H3C1 and H3C2 fill the home map and ior_H0C3, H1C3 and
	 * H2C3 the guest map, under the keys threeozero, threeoone and threeotwo. Absent prices are
	 * left out, both maps are always replaced, and a non-numeric price throws from the BigDecimal
	 * constructor.
	 */
	private void addRaceBetting(GeVolleyball mat, JSONObject js){
		Map<String, BigDecimal> sHIor = new HashMap<String, BigDecimal>();
		if (isNotNull(js.getString("ior_H3C0"))) {
			sHIor.put("threeozero", new BigDecimal(js.getString("ior_H3C0")));
		}
		if (isNotNull(js.getString("ior_H3C1"))) {
			sHIor.put("threeoone", new BigDecimal(js.getString("ior_H3C1")));
		}
		if (isNotNull(js.getString("ior_H3C2"))) {
			sHIor.put("threeotwo", new BigDecimal(js.getString("ior_H3C2")));
		}
		mat.setsHIor(sHIor);
		
		Map<String, BigDecimal> sCIor = new HashMap<String, BigDecimal>();
		if (isNotNull(js.getString("ior_H0C3"))) {
			sCIor.put("threeozero", new BigDecimal(js.getString("ior_H0C3")));
		}
		if (isNotNull(js.getString("ior_H1C3"))) {
			sCIor.put("threeoone", new BigDecimal(js.getString("ior_H1C3")));
		}
		if (isNotNull(js.getString("ior_H2C3"))) {
			sCIor.put("threeotwo", new BigDecimal(js.getString("ior_H2C3")));
		}
		mat.setsCIor(sCIor);
	}
	
	/**
	 * A two-level map from league id to match detail id. When an entry already exists for the id,
	 * its OddsStorage is moved onto mat before mat replaces it, so odds history survives each
	 * refresh.
	 */
	private void addCache(CcMapEx<String, CcMapEx<String, GeVolleyball>> cache, GeVolleyball mat){
		if (cache.get(mat.getMatchesId().toString()) != null) {
			if (cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
				mat.setOddsStorage(cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
			}
			cache.get(mat.getMatchesId().toString()).put(mat.getMatchesDetailId().toString(), mat);
		}else {
			CcMapEx<String, GeVolleyball> map = new CcMapEx<String, GeVolleyball>();
			map.put(mat.getMatchesDetailId().toString(), mat);
			cache.put(mat.getMatchesId().toString(), map);
		}
	}
	
	
	/**
	 * betType is 3320000 for live and 3310000 otherwise, and adding a market offset gives the odds
	 * wave key: a non-live moneyline reads "3310010", a live one "3320030". Every key built here
	 * must exist in the settings, or getTime is called on null.
	 */
	private void addSingle(GeVolleyball mat, JSONObject js, boolean isLive, String type){
		mat.setIsMaster(js.getString("isMaster"));
		Integer betType = isLive?3320000:3310000;
		OddsStorage oddsStorage = mat.getOddsStorage();
		Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();
		// dStrong and dRatio are set together, and only when strong is present; otherwise earlier
		// values stay.
		String strong = js.getString("strong");
		if (strong != null){
			mat.setdStrong(strong);
			mat.setdRatio(js.getString("ratio"));
		}
		
		// The over and under lines lose their first character after trimming, so "X2.5" becomes
		// "2.5" and a one-character value becomes empty.
		String dRatioO = js.getString("ratio_o") == null ? null : js.getString("ratio_o").trim();
		if (isNotNull(dRatioO)) {
			dRatioO = dRatioO.substring(1, dRatioO.length());
		}
		String dRatioU = js.getString("ratio_u") == null ? null : js.getString("ratio_u").trim();
		if (isNotNull(dRatioU)) {
			dRatioU = dRatioU.substring(1, dRatioU.length());
		}
		
		Integer betWinId = isLive?30:10;
		Integer time = oddsWaveSetting.get(String.valueOf(betType + betWinId)).getTime();
		if (isNotNull(js.getString("ior_MH"))) {
			mat.setdIorMH(js.getString("ior_MH").trim());
			// The odds stores map each price, as a float, to the wave time of its market.
			oddsStorage.getA_capot_h().put(js.getFloat("ior_MH"), time);
		}
		if (isNotNull(js.getString("ior_MC"))) {
			mat.setdIorMC(js.getString("ior_MC").trim());
			oddsStorage.getA_capot_g().put(js.getFloat("ior_MC"), time);
		}
		//综合过关
		if ("volleyball_today_p3".equals(type) || "volleyball_morning_p3".equals(type)) {
			time = oddsWaveSetting.get(String.valueOf(betType + 20)).getTime();
			Float rH = null;
			Float rC = null;
			if (isNotNull(js.getString("ior_PRH"))) {
				rH = js.getFloat("ior_PRH");
				mat.setdIorRH(js.getString("ior_PRH"));
			}
			if (isNotNull(js.getString("ior_PRC"))) {
				rC = js.getFloat("ior_PRC");
				mat.setdIorRC(js.getString("ior_PRC"));
			}
			
			// A pair is converted and stored only when both sides are present; a single side still
			// sets its display string.
			if (rH != null && rC != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getA_concede_h().put(change.getH(), time);
				oddsStorage.getA_concede_g().put(change.getC(), time);
			}
			
			time = oddsWaveSetting.get(String.valueOf(betType + 30)).getTime();
			Float big = null;
			Float small = null;
			// The C-suffixed price fills the over side (dIorOUH, A_big) and the H-suffixed price
			// the under side (dIorOUC, A_small), and each line is set only with its price.
			if (isNotNull(js.getString("ior_POUC"))) {
				big = js.getFloat("ior_POUC");
				mat.setdRatioO(dRatioO);
				mat.setdIorOUH(js.getString("ior_POUC"));
			}
			if (isNotNull(js.getString("ior_POUH"))) {
				small = js.getFloat("ior_POUH");
				mat.setdRatioU(dRatioU);
				mat.setdIorOUC(js.getString("ior_POUH"));
			}
			if (big != null && small != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, big, small);
				oddsStorage.getA_big().put(change.getH(), time);
				oddsStorage.getA_small().put(change.getC(), time);
			}
			
			// The ratio_pouh* lines and POUH* prices form one pair, stored in Ts_hb and Ts_hs; the
			// POUC* group below goes into Ts_gb and Ts_gs. Both groups share the wave time read
			// here.
			time = oddsWaveSetting.get(String.valueOf(betType + 50)).getTime();
			if (isNotNull(js.get("ratio_pouho"))) {
				String ratio_ouho = js.getString("ratio_pouho").trim();
				ratio_ouho = ratio_ouho.substring(1, ratio_ouho.length());
				mat.setRatio_ouho(ratio_ouho);
			}
			if (isNotNull(js.get("ratio_pouhu"))) {
				String ratio_ouhu = js.getString("ratio_pouhu").trim();
				ratio_ouhu = ratio_ouhu.substring(1, ratio_ouhu.length());
				mat.setRatio_ouhu(ratio_ouhu);
			}
			Float ouho = null,ouhu = null;
			if (isNotNull(js.get("ior_POUHO"))) {
				ouho = js.getFloat("ior_POUHO");
				mat.setIor_OUHO(js.getString("ior_POUHO"));
			}
			if (isNotNull(js.get("ior_POUHU"))) {
				ouhu = js.getFloat("ior_POUHU");
				mat.setIor_OUHU(js.getString("ior_POUHU"));
			}
			if (ouho != null && ouhu != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouho, ouhu);
				oddsStorage.getTs_hb().put(change.getH(), time);
				oddsStorage.getTs_hs().put(change.getC(), time);
			} 
			
			if (isNotNull(js.get("ratio_pouco"))) {
				String ratio_ouco = js.getString("ratio_pouco").trim();
				ratio_ouco = ratio_ouco.substring(1, ratio_ouco.length());
				mat.setRatio_ouco(ratio_ouco);
			}
			if (isNotNull(js.get("ratio_poucu"))) {
				String ratio_oucu = js.getString("ratio_poucu").trim();
				ratio_oucu = ratio_oucu.substring(1, ratio_oucu.length());
				mat.setRatio_oucu(ratio_oucu);
			}
			Float ouco = null,oucu = null;
			if (isNotNull(js.get("ior_POUCO"))) {
				ouco = js.getFloat("ior_POUCO");
				mat.setIor_OUCO(js.getString("ior_POUCO"));
			}
			if (isNotNull(js.get("ior_POUCU"))) {
				oucu = js.getFloat("ior_POUCU");
				mat.setIor_OUCU(js.getString("ior_POUCU"));
			}
			if (ouco != null && oucu != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouco, oucu);
				oddsStorage.getTs_gb().put(change.getH(), time);
				oddsStorage.getTs_gs().put(change.getC(), time);
			}
			
		}else if ("volleyball_today_r".equals(type) || "volleyball_morning_r".equals(type) || "volleyball_re".equals(type)) {
			Integer betLettheballId = isLive?10:20;
			time = oddsWaveSetting.get(String.valueOf(betType + betLettheballId)).getTime();
			Float rH = null;
			Float rC = null;
			if (isNotNull(js.getString("ior_RH"))) {
				rH = js.getFloat("ior_RH");
				mat.setdIorRH(js.getString("ior_RH"));
			}
			if (isNotNull(js.getString("ior_RC"))) {
				rC = js.getFloat("ior_RC");
				mat.setdIorRC(js.getString("ior_RC"));
			}
			
			if (rH != null && rC != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getA_concede_h().put(change.getH(), time);
				oddsStorage.getA_concede_g().put(change.getC(), time);
			}
			
			// A non-live over/under reads key 3310030 and a live one 3320020.
			Integer betsizeballId = isLive?20:30;
			time = oddsWaveSetting.get(String.valueOf(betType + betsizeballId)).getTime();
			Float big = null;
			Float small = null;
			if (isNotNull(js.getString("ior_OUC"))) {
				big = js.getFloat("ior_OUC");
				mat.setdRatioO(dRatioO);
				mat.setdIorOUH(js.getString("ior_OUC"));
			}
			if (isNotNull(js.getString("ior_OUH"))) {
				small = js.getFloat("ior_OUH");
				mat.setdRatioU(dRatioU);
				mat.setdIorOUC(js.getString("ior_OUH"));
			}
			if (big != null && small != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, big, small);
				oddsStorage.getA_big().put(change.getH(), time);
				oddsStorage.getA_small().put(change.getC(), time);
			}
			
			Integer betScoresizeballId = isLive?40:50;
			time = oddsWaveSetting.get(String.valueOf(betType + betScoresizeballId)).getTime();
			if (isNotNull(js.get("ratio_ouho"))) {
				String ratio_ouho = js.getString("ratio_ouho").trim();
				ratio_ouho = ratio_ouho.substring(1, ratio_ouho.length());
				mat.setRatio_ouho(ratio_ouho);
			}
			if (isNotNull(js.get("ratio_ouhu"))) {
				String ratio_ouhu = js.getString("ratio_ouhu").trim();
				ratio_ouhu = ratio_ouhu.substring(1, ratio_ouhu.length());
				mat.setRatio_ouhu(ratio_ouhu);
			}
			Float ouho = null,ouhu = null;
			if (isNotNull(js.get("ior_OUHO"))) {
				ouho = js.getFloat("ior_OUHO");
				mat.setIor_OUHO(js.getString("ior_OUHO"));
				
			}
			if (isNotNull(js.get("ior_OUHU"))) {
				ouhu = js.getFloat("ior_OUHU");
				mat.setIor_OUHU(js.getString("ior_OUHU"));
			}
			if (ouho != null && ouhu != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouho, ouhu);
				oddsStorage.getTs_hb().put(change.getH(), time);
				oddsStorage.getTs_hs().put(change.getC(), time);
			} 
			
			if (isNotNull(js.get("ratio_ouco"))) {
				String ratio_ouco = js.getString("ratio_ouco").trim();
				ratio_ouco = ratio_ouco.substring(1, ratio_ouco.length());
				mat.setRatio_ouco(ratio_ouco);
			}
			if (isNotNull(js.get("ratio_oucu"))) {
				String ratio_oucu = js.getString("ratio_oucu").trim();
				ratio_oucu = ratio_oucu.substring(1, ratio_oucu.length());
				mat.setRatio_oucu(ratio_oucu);
			}
			Float ouco = null,oucu = null;
			if (isNotNull(js.get("ior_OUCO"))) {
				ouco = js.getFloat("ior_OUCO");
				mat.setIor_OUCO(js.getString("ior_OUCO"));
			}
			if (isNotNull(js.get("ior_OUCU"))) {
				oucu = js.getFloat("ior_OUCU");
				mat.setIor_OUCU(js.getString("ior_OUCU"));
			}
			if (ouco != null && oucu != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouco, oucu);
				oddsStorage.getTs_gb().put(change.getH(), time);
				oddsStorage.getTs_gs().put(change.getC(), time);
			}
		}
	}
	
	/**
	 * 组装赛事联赛
	 * @param js
	 * @return
	 */
	private GeVolleyball assemblyMatche(JSONObject js, int typeid, int page, Date collectTime) {
		// trim() leaves non-breaking spaces (U+00A0), so the regex strips them from both ends; the
		// cleaned name is used both for lookup and for display.
		String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");
		// The league is looked up by cleaned name; if none is found, it is added from the raw
		// entry.
		Integer league = tyDaqUtilService.checkleague(mname, gameType);//调用的校验联赛的方法  校验获取联赛ID
		
		if (league == null) {
			league = tyDaqUtilService.addLea(js, gameType);		//新增联赛
		}
		GeVolleyball matche = new GeVolleyball();
		matche.setMatchesId(league);
		matche.setMname(mname);
		matche.setEpage(page);
		matche.setTypeid(typeid);
		// A missing or malformed datetime throws inside parse, which is caught here; the start
		// time then stays null and the method returns null.
		try {
			matche.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(js.getString("datetime")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (matche.getStartTime() == null) {
			return null;
		}
		matche.setStartTimeStr(js.getString("datetime"));
		// Betting closes at the start time and opens at the current moment, both formatted the
		// same way.
		matche.setBettingEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(matche.getStartTime()));
		matche.setBettingStartDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		matche.setCreateDateTime(collectTime);
		if(isNotNull(js.get("volleyball_r"))){
			JSONObject r = js.getJSONObject("volleyball_r");
			// more is stored only when present and not "0"; a non-numeric value throws here.
			if (r != null && r.get("more") != null && !"0".equals(r.getString("more"))) {
				matche.setMore(Integer.valueOf(r.getString("more")));
			}
		}
		
		// Team names are stripped like the league, then each double space becomes one; three
		// spaces become two.
		matche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
		matche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
		// gnum_h, gnum_c and gid go through parseInt without a catch, so a non-numeric value
		// throws out of dataAcquisition and the rest of the batch is not processed.
		matche.setHcode(Integer.parseInt(js.getString("gnum_h")));	
		matche.setGcode(Integer.parseInt(js.getString("gnum_c")));
		matche.setIsMix("0");	// 默认
		matche.setMatCode(Integer.parseInt(js.getString("gid")));
		// matType is derived from the raw trimmed home name, while betType below is derived from
		// the cleaned one.
		matche.setMatType(Integer.valueOf(TyUtil.getGePqType(js.getString("team_h").trim())));
		// The match is live only when runningball is exactly the text "true".
		if ("true".equals(js.getString("runningball"))) {
			matche.setIsLive("1");
		}else {
			matche.setIsLive("0");
		}
		matche.setIsShow("0");		//默认为0
		matche.setIsBetShow("0");		//默认为0
		matche.setIsBalance("0");		//默认未结算
		matche.setIsResult(0);
		matche.setLotteryId(gameType);
		// The key joins league id, cleaned team names and start time with dashes, and disposejs
		// passes it to checkMatch so a refresh finds the same match.
		String onlyKey = TyDaqUtilService.getPqOnlyKey(matche.getMatchesId().toString(), matche.getHteam(), matche.getGteam(),DateTool.formatDate(matche.getStartTime(),"yyyy-MM-dd-HH-mm-ss")); //唯一标示库中键值（联赛id 主客名 开赛时间）
		matche.setOnlykey(onlyKey);
		
		//滚球比分
		if(isNotNull(js.get("volleyball_re"))){
			JSONObject live = js.getJSONObject("volleyball_re");
			if (matche.getIsLive() != null && !"".equals(matche.getIsLive())) {
				// Set scores are parsed only when both sides are present; the point, server and
				// timer fields below are copied as they are, null included.
				if(isNotNull(live.getString("scoreSetH")) && isNotNull(live.getString("scoreSetC"))){
					matche.setHscore(Integer.parseInt(live.getString("scoreSetH")));
					matche.setGscore(Integer.parseInt(live.getString("scoreSetC")));
				}
				if(isNotNull(live.getString("lastestscore_h"))){
					matche.setLastestscore_h(live.getString("lastestscore_h"));
				}
				if(isNotNull(live.getString("lastestscore_c"))){
					matche.setLastestscore_c(live.getString("lastestscore_c"));
				}	
				matche.setScoreSetH(live.getString("scorePointH"));
				matche.setScoreSetC(live.getString("scorePointC"));
				matche.setNowServer(live.getString("nowServer"));
				matche.setLiveTime(live.getString("timer"));
			}
		}
		
		matche.setBetType(TyUtil.getGePqType(matche.getHteam())); 
		return matche;
	}
	
	/**
	 * Each feed type clears only its own sub-market cache, and the live feed clears re_match. The
	 * last page uses matRemoveByLastPage and other pages matRemoveByPage; unrecognised types clear
	 * nothing, and now_match and future_match are never cleared here.
	 */
	private void dataClean(String type,boolean isLast,Integer page){
		if("volleyball_re".equals(type)) {//滚球
			if (isLast) {
				GePqDataTidy.matRemoveByLastPage(GePqDataCache.re_match,page);
			} else {
				GePqDataTidy.matRemoveByPage(GePqDataCache.re_match, page);
			}
		}

		if("volleyball_today_r".equals(type)) {//今日--滚球赛事
			if (isLast) {
				GePqDataTidy.matRemoveByLastPage(GePqDataCache.r_match,page);
			} else {
				GePqDataTidy.matRemoveByPage(GePqDataCache.r_match, page);
			}
		}else if ("volleyball_today_p3".equals(type)) {//--综合过关
			if (isLast) {
				GePqDataTidy.matRemoveByLastPage(GePqDataCache.mix_match,page);
			} else {
				GePqDataTidy.matRemoveByPage(GePqDataCache.mix_match, page);
			}
		}else if ("volleyball_today_s".equals(type)) {//--冠军
			if (isLast) {
				GePqDataTidy.matRemoveByLastPage(GePqDataCache.s_match,page);
			} else {
				GePqDataTidy.matRemoveByPage(GePqDataCache.s_match, page);
			}
		}

		if("volleyball_morning_r".equals(type)) {//早盘 --滚球赛事
			if (isLast) {
				GePqDataTidy.matRemoveByLastPage(GePqDataCache.f_r_match,page);
			} else {
				GePqDataTidy.matRemoveByPage(GePqDataCache.f_r_match, page);
			}
		}else if ("volleyball_morning_p3".equals(type)) {//--综合过关
			if (isLast) {
				GePqDataTidy.matRemoveByLastPage(GePqDataCache.f_mix_match,page);
			} else {
				GePqDataTidy.matRemoveByPage(GePqDataCache.f_mix_match, page);
			}
		}else if ("volleyball_morning_s".equals(type)) {//--冠军
			if (isLast) {
				GePqDataTidy.matRemoveByLastPage(GePqDataCache.f_s_match,page);
			} else {
				GePqDataTidy.matRemoveByPage(GePqDataCache.f_s_match, page);
			}
		}
	}

	
	/**
	 * A value counts only if it is non-null and its text is neither empty nor "null": JSON null,
	 * "" and "null" give false, while " " and 0 give true.
	 */
	private boolean isNotNull(Object obj){
		boolean judge = false;
		if(obj!=null && !"".equals(obj.toString()) && obj.toString().length()>0 && !"null".equals(obj.toString()) ){
			judge = true;
		}
		return judge;
	}

}
