/*
 * Turns collected baseball feed JSON into GeBaseball matches and TyResult results. dataAcquisition
 * takes one collected page, clears that page from the matching cache through dataClean, and maps
 * the feed type to a number. Each entry then goes through disposejs: assemblyMatche builds the
 * match, TyDaqUtilService finds or creates the league and match records, addSingle reads the odds,
 * and addCache files the match into the static GeBqDataCache maps. Those maps are keyed by league
 * id and then by match detail id, and a new GeBaseball takes over the OddsStorage of the entry it
 * replaces, so odds carry over between collections. matRes is a separate path that parses result
 * entries and hands them to saveResult.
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

import so.wwb.sportbox.iservice.manager.daq.game.ITyBqDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;
import so.wwb.sportbox.model.merchant.cache.GeBqDataCache;
import so.wwb.sportbox.model.merchant.cache.GeBqDataTidy;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

/**
 * saveResult and saveTeams, used below, are not defined in this class and are reached through the
 * base class or the interface.
 */
public class TyBqDaqService extends TyBaseDaqService<GeBaseball> implements ITyBqDaqService{

	private Log LOG = LogFactory.getLog(TyBqDaqService.class);
	
	/**
	 * Passed as the game type to every league, match and result lookup and save in this class, and
	 * set as the lottery id of each built match.
	 */
	private static final Integer gameType = 34;
	
	@Autowired
	private TyDaqUtilService tyDaqUtilService;
	
	@Autowired
	private TyResultService tyResultService;
	
	@Autowired
	private TyMatchesService tyMatchesService;
	
	/**
	 * 解析并保存赛果
	 */
	public List<TyResult> matRes(JSONArray js) {
		// resMap is keyed by the gid string and matCodes gets the gid as an Integer. If a gid
		// repeats, the later entry replaces the earlier one in the map, but matCodes holds the id
		// twice.
		Map<String, TyResult> resMap = new HashMap<String, TyResult>();
		List<Integer> matCodes = new ArrayList<Integer>(js.size());
		int len = js.size();
		for (int i = 0; i < len; i++) {
			// In results, a literal "null" entry is skipped and later entries are still read,
			// as in the odds loop in dataAcquisition.
			if ("null".equals(js.get(i))) {
				LOG.error("采集回来的数据为空");
				continue;
			}
			JSONObject jsa = js.getJSONObject(i);
			JSONObject jsb = jsa.getJSONObject("game_result");
			if (jsb == null) {
				LOG.error("采集回来的数据为空.");
			} else {
				TyResult res = new TyResult();
				res.setFullH(jsb.getString("full_h"));
				res.setFullG(jsb.getString("full_c"));
				res.setHuH(jsb.getString("hr_h"));
				res.setHuG(jsb.getString("hr_c"));
				res.setExtraTimeG(jsb.getString("extra_time_c"));
				res.setExtraTimeH(jsb.getString("extra_time_h"));
				// pxOrder is the raw index in the array, so skipped entries leave gaps. For
				// example, if entry 1 is skipped, entry 2 still gets order 2.
				res.setPxOrder(i);
				res.setStartDate(DateTool.parseDate(jsa.getString("datetime"), new String[] { "yyyy-MM-dd HH:mm:ss" }));
				resMap.put(jsa.getString("gid"), res);
				matCodes.add(jsa.getInteger("gid"));
			}
		}
		return saveResult(resMap, gameType, matCodes);
	}
	
	/**
	 * Handles one page of collected odds. typeid and page default to 0 when absent or empty, and
	 * isLastPage defaults to false.
	 */
	public void dataAcquisition(JSONObject data) {
		String type = data.getString("type");
		int isType = 0;
		Integer typeid = 0;
		Integer page = 0;
		if (isNotNull(data.get("typeid"))) {
			typeid = data.getIntValue("typeid");
		}
		boolean isAlldata = false;
		if (isNotNull(data.get("page"))) {
			page = data.getIntValue("page");
			if (page == 0) {
				isAlldata = true;
			}
		}

		Integer pageSize = 40;
		boolean isLast = false;
		if (isNotNull(data.get("isLastPage"))) {
			isLast = data.getBoolean("isLastPage");
		}
		// Runs before the data array is checked, so the cache page is cleared even when "data" is
		// missing.
		dataClean(type, isLast, page);
		// The regexes must match the whole type string, so any prefix ending in "today_p3" gives
		// 1. Odd numbers are today feeds and even numbers are early (morning) feeds, and 7 is
		// live. A type that matches none of these stays 0, which disposejs treats as even and so
		// files under future_match.
		if (type.matches(".*today_p3")) {
			isType = 1;
		} else if (type.matches(".*morning_p3")) {
			isType = 2;
		} else if (type.matches(".*today_s")) {
			isType = 3;
		} else if (type.matches(".*morning_s")) {
			isType = 4;
		} else if (type.matches(".*today_r")) {
			isType = 5;
		} else if (type.matches(".*morning_r")) {
			isType = 6;
		} else if ("baseball_re".equals(type)) {
			isType = 7;
		}
		JSONArray jsa = data.getJSONArray("data");
		String startTime = data.getString("startTime");
		// This time becomes createDateTime on every match built from the page.
		Date collectTime = DateTool.parseDate(startTime, new String[]{"yyyy-MM-dd HH:mm:ss"});
		if(jsa != null){
			for (int i = 0; i < jsa.size(); i++) {
				if("null".equals(jsa.get(i))){
					continue;					
				}
				// Each array holds one or more pages of 40. The slot within a page is i % 40 and
				// the page is offset by i / 40. For example, with page 2, entry 85 gets order 5 on
				// page 4.
				disposejs(jsa.getJSONObject(i), isType, type, i % pageSize, typeid, i / pageSize + page, collectTime);

			}
		}
	}
	
	/**
	 * The match record must exist before caching, so checkMatch looks it up by matCode, game type
	 * and onlykey, and addMatche creates it when it is missing. Its id is the key the match is
	 * stored under inside each league map.
	 */
	private void disposejs(JSONObject js, int isType, String type, int order, int typeid, int page, Date collectTime) {

		GeBaseball mat = assemblyMatche(js, typeid, page, collectTime);
		if (mat == null) {
			return;
		}
		mat.setOrder(order);
		Integer matchesDetailId = tyDaqUtilService.checkMatch(mat.getMatCode(), gameType, mat.getOnlykey());
		if (matchesDetailId == null) {
			matchesDetailId = tyDaqUtilService.addMatche(mat, gameType);
		}
		mat.setMatchesDetailId(matchesDetailId);
		// The earlier entry is looked up in re_match for live feeds, in now_match for odd types
		// and in future_match for even types. Its OddsStorage is taken over, so the odds that
		// addSingle writes next go into the existing storage.
		CcMapEx<String, GeBaseball> cachedLeague = (isType == 7 ? GeBqDataCache.re_match : (isType % 2 != 0 ? GeBqDataCache.now_match : GeBqDataCache.future_match)).get(mat.getMatchesId().toString());
		if (cachedLeague != null && cachedLeague.get(String.valueOf(matchesDetailId)) != null) {
			mat.setOddsStorage(cachedLeague.get(String.valueOf(matchesDetailId)).getOddsStorage());
		}
		saveTeams(mat);

		// An entry can carry both baseball_r and baseball_re blocks. In that case addSingle runs
		// twice on the same match, once as pre-match and once as live.
		if (isNotNull(js.get("baseball_r"))) {
			JSONObject matR = js.getJSONObject("baseball_r");
			addSingle(mat, matR,false, type);
			if (isType == 1) {
				addCache(GeBqDataCache.mix_match, mat);
			} else if (isType == 2) {
				addCache(GeBqDataCache.f_mix_match, mat);
			} else if (isType == 5) {
				addCache(GeBqDataCache.r_match, mat);
			} else if (isType == 6) {
				addCache(GeBqDataCache.f_r_match, mat);
			}
		}
		if (isNotNull(js.get("baseball_re"))) {
			JSONObject matRe = js.getJSONObject("baseball_re");
			addSingle(mat, matRe,true, type);
			if (isType == 7) {
				addCache(GeBqDataCache.re_match, mat);
			}
		}
		// Every type except live is also filed in now_match (odd) or future_match (even), whether
		// or not any odds block was present.
		if (isType % 2 != 0 && isType != 7 ) {
			addCache(GeBqDataCache.now_match, mat);
		} else if (isType % 2 == 0) {
			addCache(GeBqDataCache.future_match, mat);
		}
	}
	
	/**
	 * If the league map already holds this detail id, the stored OddsStorage moves onto the new
	 * object before it replaces the old one. Otherwise a new league map is created with this match
	 * as its only entry.
	 */
	private void addCache(CcMapEx<String, CcMapEx<String, GeBaseball>> cache, GeBaseball mat) {
		if (cache.get(mat.getMatchesId().toString()) != null) {
			if (cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
				mat.setOddsStorage(cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
			}
			cache.get(mat.getMatchesId().toString()).put(mat.getMatchesDetailId().toString(), mat);
		} else {
			CcMapEx<String, GeBaseball> map = new CcMapEx<String, GeBaseball>();
			map.put(mat.getMatchesDetailId().toString(), mat);
			cache.put(mat.getMatchesId().toString(), map);
		}
	}
	
	/**
	 * Fills the display odds on mat and records each price in OddsStorage, mapped to the wave time
	 * from OddsWaveSetting. The setting key is betType plus a market offset; for example, the
	 * pre-match match winner looks up "3410010" and the live match winner "3420030". Each such key
	 * has to be present, because getTime is called directly on what the lookup returns.
	 */
	private void addSingle(GeBaseball mat, JSONObject js, boolean isLive, String type) {
		mat.setIsMaster(js.getString("isMaster"));
		Integer betType = isLive ? 3420000 : 3410000;
		OddsStorage oddsStorage = mat.getOddsStorage();
		Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();
		String strong = js.getString("strong");
		if (strong != null) {
			mat.setdStrong(strong);
			mat.setdRatio(js.getString("ratio"));
		}
		// When ratio_o and ratio_u are non-empty, their first character is dropped, so "O7.5"
		// becomes "7.5".
		String dRatioO = js.getString("ratio_o") == null ? null : js.getString("ratio_o").trim();
		if (isNotNull(dRatioO)) {
			dRatioO = dRatioO.substring(1, dRatioO.length());
		}
		// Both ratios are stored only in the total branches below, and only on the side whose
		// price is present.
		String dRatioU = js.getString("ratio_u") == null ? null : js.getString("ratio_u").trim();
		if (isNotNull(dRatioU)) {
			dRatioU = dRatioU.substring(1, dRatioU.length());
		}
		// 独赢
		Integer betWinId = isLive ? 30 : 10;
		Integer time = oddsWaveSetting.get(String.valueOf(betType + betWinId)).getTime();
		// 获胜（本场比赛包括加时）队伍主
		if (isNotNull(js.getString("ior_MH"))) {
			mat.setdIorMH(js.getString("ior_MH").trim());
			oddsStorage.getA_capot_h().put(js.getFloat("ior_MH"), time);
		}
		// 获胜（本场比赛包括加时）队伍客
		if (isNotNull(js.getString("ior_MC"))) {
			mat.setdIorMC(js.getString("ior_MC").trim());
			oddsStorage.getA_capot_g().put(js.getFloat("ior_MC"), time);
		}
		// 和局盘 获胜（本场比赛包括加时）队伍和
		if (isNotNull(js.getString("ior_MN")) && !"0.00".equals(js.getString("ior_MN").trim())) {
			mat.setdIorMN(js.getString("ior_MN").trim());
			oddsStorage.getA_capot_d().put(js.getFloat("ior_MN"), time);
		}
		// 半场独赢
		time = oddsWaveSetting.get(String.valueOf(betType + 70)).getTime();
		// 半场 队伍主
		if (isNotNull(js.getString("ior_HMH"))) {
			mat.setIor_HMH(js.getString("ior_HMH").trim());
			oddsStorage.getU_capot_h().put(js.getFloat("ior_HMH"), time);
		}
		// 半场 队伍客
		if (isNotNull(js.getString("ior_HMC"))) {
			mat.setIor_HMC(js.getString("ior_HMC").trim());
			oddsStorage.getU_capot_g().put(js.getFloat("ior_HMC"), time);
		}
		// 半场 队伍和
		if (isNotNull(js.getString("ior_HMN")) && !"0.00".equals(js.getString("ior_HMN").trim())) {
			mat.setIor_HMN(js.getString("ior_HMN").trim());
			oddsStorage.getU_capot_d().put(js.getFloat("ior_HMN"), time);
		}
		// 半场让球
		String hstrong = js.getString("hstrong");
		if (hstrong != null) {
			mat.setHstrong(hstrong);
			mat.setHratio(js.getString("hratio"));
		}
		// Unlike ratio_o and ratio_u, these are not trimmed before their first character is
		// dropped.
		String hratio_o = js.getString("hratio_o");
		if (isNotNull(hratio_o)) {
			hratio_o = hratio_o.substring(1, hratio_o.length());
		}
		String hratio_u = js.getString("hratio_u");
		if (isNotNull(hratio_u)) {
			hratio_u = hratio_u.substring(1, hratio_u.length());
		}
		// p3 类型的赔率字段带 P 前缀
		if ("baseball_today_p3".equals(type) || "baseball_morning_p3".equals(type)) {
			// 让球盘 让球主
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
			// A market is stored only when both sides are present. The pair goes through
			// GeTyOddsChg with the HKC plate, and the converted H and C values become the stored
			// keys.
			if (rH != null && rC != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getA_concede_h().put(change.getH(), time); // 对应欧盘让球主
				oddsStorage.getA_concede_g().put(change.getC(), time); // 对应欧盘让球客
			}
			// 大小盘 大
			time = oddsWaveSetting.get(String.valueOf(betType + 30)).getTime();
			Float big = null;
			Float small = null;
			// The p3 and r branches map the total keys the same way round. Here ior_POUC fills
			// big and the O ratio, as the r branch takes big from ior_OUC with the O ratio.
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
				oddsStorage.getA_big().put(change.getH(), time); // 对应欧盘大小盘大
				oddsStorage.getA_small().put(change.getC(), time); // 对应欧盘大小盘小
			}
			// 单双盘
			time = oddsWaveSetting.get(String.valueOf(betType + 40)).getTime();
			Float eoo = null;
			Float eoe = null;
			if (isNotNull(js.getString("ior_PEOO"))) {
				eoo = js.getFloat("ior_PEOO");
				mat.setdIorEOO(js.getString("ior_PEOO"));
			}
			if (isNotNull(js.getString("ior_PEOE"))) {
				eoe = js.getFloat("ior_PEOE");
				mat.setdIorEOE(js.getString("ior_PEOE"));
			}
			if (eoo != null && eoe != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, eoo, eoe);
				oddsStorage.getA_odd().put(change.getH(), time); // 对应欧盘单双盘单
				oddsStorage.getA_even().put(change.getC(), time); // 对应欧盘单双盘双
			}
			// 半场让球盘 让球主
			time = oddsWaveSetting.get(String.valueOf(betType + 50)).getTime();
			Float hrH = null;
			Float hrC = null;
			if (isNotNull(js.getString("ior_HPRH"))) {
				hrH = js.getFloat("ior_HPRH");
				mat.setIor_HRH(js.getString("ior_HPRH"));
			}
			if (isNotNull(js.getString("ior_HPRC"))) {
				hrC = js.getFloat("ior_HPRC");
				mat.setIor_HRC(js.getString("ior_HPRC"));
			}
			if (hrH != null && hrC != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, hrH, hrC);
				oddsStorage.getU_concede_h().put(change.getH(), time); //半场（对应欧盘让球主）
				oddsStorage.getU_concede_g().put(change.getC(), time); // 半场（对应欧盘让球客）
			}
			// 半场大小盘
			time = oddsWaveSetting.get(String.valueOf(betType + 60)).getTime();
			Float hbig = null;
			Float hsmall = null;
			if (isNotNull(js.getString("ior_HPOUC"))) {
				hbig = js.getFloat("ior_HPOUC");
				mat.setHratio_u(hratio_u);
				mat.setIor_HOUH(js.getString("ior_HPOUC"));
			}
			if (isNotNull(js.getString("ior_HPOUH"))) {
				hsmall = js.getFloat("ior_HPOUH");
				mat.setHratio_o(hratio_o);
				mat.setIor_HOUC(js.getString("ior_HPOUH"));
			}
			if (hbig != null && hsmall != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, hbig, hsmall);
				oddsStorage.getU_big().put(change.getH(), time); // 半场（对应欧盘大小盘大）
				oddsStorage.getU_small().put(change.getC(), time); // 半场（对应欧盘大小盘小）
			}
		} 
		// 今日、早盘、滚球
		else if ("baseball_today_r".equals(type) || "baseball_morning_r".equals(type) || "baseball_re".equals(type)) {
			// 让球盘 让球主
			Integer betLettheballId = isLive ? 10 : 20;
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
				oddsStorage.getA_concede_h().put(change.getH(), time); // 对应欧盘让球主
				oddsStorage.getA_concede_g().put(change.getC(), time); // 对应欧盘让球客
			}
			// 大小盘 大
			Integer betsizeballId = isLive ? 20 : 30;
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
				oddsStorage.getA_big().put(change.getH(), time); // 对应欧盘大小盘大
				oddsStorage.getA_small().put(change.getC(), time); // 对应欧盘大小盘小
			}
			// 单双盘
			time = oddsWaveSetting.get(String.valueOf(betType + 40)).getTime();
			Float eoo = null;
			Float eoe = null;
			if (isNotNull(js.getString("ior_EOO"))) {
				eoo = js.getFloat("ior_EOO");
				mat.setdIorEOO(js.getString("ior_EOO"));
			}
			if (isNotNull(js.getString("ior_EOE"))) {
				eoe = js.getFloat("ior_EOE");
				mat.setdIorEOE(js.getString("ior_EOE"));
			}
			if (eoo != null && eoe != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, eoo, eoe);
				oddsStorage.getA_odd().put(change.getH(), time); // 对应欧盘单双盘单
				oddsStorage.getA_even().put(change.getC(), time); // 对应欧盘单双盘双
			}
			// 半场让球盘 让球主
			Integer betHalfoftheballId = isLive ? 60 : 50;
			time = oddsWaveSetting.get(String.valueOf(betType + betHalfoftheballId)).getTime();
			Float hrH = null;
			Float hrC = null;
			if (isNotNull(js.getString("ior_HRH"))) {
				hrH = js.getFloat("ior_HRH");
				mat.setIor_HRH(js.getString("ior_HRH"));
			}
			if (isNotNull(js.getString("ior_HRC"))) {
				hrC = js.getFloat("ior_HRC");
				mat.setIor_HRC(js.getString("ior_HRC"));
			}
			if (hrH != null && hrC != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, hrH, hrC);
				oddsStorage.getU_concede_h().put(change.getH(), time); // 半场（对应欧盘让球主）
				oddsStorage.getU_concede_g().put(change.getC(), time); // 半场（对应欧盘让球客）
			}
			// 半场大小盘
			Integer betHalfsizeballId = isLive ? 70 : 60;
			time = oddsWaveSetting.get(String.valueOf(betType + betHalfsizeballId)).getTime();
			Float houh = null;
			Float houc = null;
			if (isNotNull(js.getString("ior_HOUC"))) {
				houh = js.getFloat("ior_HOUC");
				mat.setHratio_u(hratio_u);
				mat.setIor_HOUH(js.getString("ior_HOUC"));
			}
			if (isNotNull(js.getString("ior_HOUH"))) {
				houc = js.getFloat("ior_HOUH");
				mat.setHratio_o(hratio_o);
				mat.setIor_HOUC(js.getString("ior_HOUH"));
			}
			if (houh != null && houc != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, houh, houc);
				oddsStorage.getU_big().put(change.getH(), time); // 半场（对应欧盘大小盘大）
				oddsStorage.getU_small().put(change.getC(), time); // 半场（对应欧盘大小盘小）
			}
		}
	}
	
	/**
	 * Returns null only when the start time cannot be parsed, which makes disposejs drop the
	 * entry. If gnum_h, gnum_c or gid is not a number, parseInt throws instead.
	 */
	private GeBaseball assemblyMatche(JSONObject js, int typeid, int page, Date collectTime) {
		// Leading and trailing non-breaking spaces (U+00A0) that trim leaves behind are also
		// stripped, so the name matches an existing league.
		String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");
		Integer league = tyDaqUtilService.checkleague(mname, gameType);
		if (league == null) {
			league = tyDaqUtilService.addLea(js, gameType);
		}
		GeBaseball matche = new GeBaseball();
		matche.setMatchesId(league);
		matche.setMname(mname);
		matche.setEpage(page);
		matche.setTypeid(typeid);
		try {
			matche.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(js.getString("datetime")));
		} catch (Exception e) {
			LOG.error(e, "解析日期异常");
		}
		if (matche.getStartTime() == null) {
			return null;
		}
		matche.setStartTimeStr(js.getString("datetime"));
		// The betting end is the start time and the betting start is the moment of parsing.
		matche.setBettingEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(matche.getStartTime()));// 投注结束时间
		matche.setBettingStartDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));// 当前时间
		matche.setCreateDateTime(collectTime);
		if (isNotNull(js.get("baseball_r"))) {
			JSONObject r = js.getJSONObject("baseball_r");
			if (r != null && r.get("more") != null) {
				// more is set only when present and not "0", so a "0" leaves the field at its
				// default.
				if (!"0".equals(r.getString("more"))) {
					matche.setMore(Integer.valueOf(r.getString("more")));
				}
			}
		}

		// replace("  ", " ") works in one pass over non-overlapping pairs, so three spaces become
		// two, not one.
		matche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
		matche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
		matche.setHcode(Integer.parseInt(js.getString("gnum_h")));
		matche.setGcode(Integer.parseInt(js.getString("gnum_c")));
		matche.setIsMix("0");
		matche.setMatCode(Integer.parseInt(js.getString("gid")));
		matche.setMatType(Integer.valueOf(TyUtil.getGeBqType(js.getString("team_h").trim())));
		if ("true".equals(js.getString("runningball"))) {
			matche.setIsLive("1");
		} else {
			matche.setIsLive("0");
		}
		matche.setIsShow("0");
		matche.setIsBetShow("0");
		matche.setIsBalance("0");
		matche.setIsResult(0);
		matche.setLotteryId(gameType);
		// The key is built from league id, both cleaned team names and the start time to the
		// second. checkMatch uses it to find the same match again, so any change to this cleaning
		// changes which record is matched.
		String onlyKey = TyDaqUtilService.getBqOnlyKey(matche.getMatchesId().toString(), matche.getHteam(), matche.getGteam(), DateTool.formatDate(matche.getStartTime(), "yyyy-MM-dd-HH-mm-ss"));
		matche.setOnlykey(onlyKey);
		// 滚球
		if (isNotNull(js.get("baseball_re"))) {
			JSONObject live = js.getJSONObject("baseball_re");
			// isLive is always set to "0" or "1" above, so live scores are read whenever a
			// baseball_re block exists. sc_game_H and sc_game_A must be numeric.
			if (matche.getIsLive() != null && !"".equals(matche.getIsLive())) {
				matche.setHscore(Integer.parseInt(live.getString("sc_game_H")));
				matche.setGscore(Integer.parseInt(live.getString("sc_game_A")));
				matche.setLiveTime(live.getString("timer"));
				if (isNotNull(live.getString("score_new"))) {
					matche.setScore_new(live.getString("score_new"));
				}
				if (isNotNull(live.getString("outCount"))) {
					matche.setOutCount(live.getString("outCount"));
				}
			}
		}
		return matche;
	}
	
	/**
	 * 数据收集整理
	 * 
	 * @param type
	 *            采集类型，如 baseball_re
	 */
	private void dataClean(String type, boolean isLast, Integer page) {
		if ("baseball_re".equals(type)) {
			if (isLast) {
				GeBqDataTidy.matRemoveByLastPage(GeBqDataCache.re_match, page);
			} else {
				GeBqDataTidy.matRemoveByPage(GeBqDataCache.re_match, page);
			}
		}
		if ("baseball_today_r".equals(type)) {
			if (isLast) {
				GeBqDataTidy.matRemoveByLastPage(GeBqDataCache.r_match, page);
			} else {
				GeBqDataTidy.matRemoveByPage(GeBqDataCache.r_match, page);
			}
		} else if ("baseball_today_p3".equals(type)) {
			if (isLast) {
				GeBqDataTidy.matRemoveByLastPage(GeBqDataCache.mix_match, page);
			} else {
				GeBqDataTidy.matRemoveByPage(GeBqDataCache.mix_match, page);
			}
		}
		if ("baseball_morning_r".equals(type)) {
			if (isLast) {
				GeBqDataTidy.matRemoveByLastPage(GeBqDataCache.f_r_match, page);
			} else {
				GeBqDataTidy.matRemoveByPage(GeBqDataCache.f_r_match, page);
			}
		} else if ("baseball_morning_p3".equals(type)) {
			if (isLast) {
				GeBqDataTidy.matRemoveByLastPage(GeBqDataCache.f_mix_match, page);
			} else {
				GeBqDataTidy.matRemoveByPage(GeBqDataCache.f_mix_match, page);
			}
		}
	}
	
	/**
	 * True only for a non-null value whose text is neither empty nor the literal "null". The
	 * collector sends "null" as text, so such values count as absent.
	 */
	private boolean isNotNull(Object obj) {
		boolean judge = false;
		if (obj != null && !"".equals(obj.toString()) && obj.toString().length() > 0 && !"null".equals(obj.toString())) {
			judge = true;
		}
		return judge;
	}
	
}
