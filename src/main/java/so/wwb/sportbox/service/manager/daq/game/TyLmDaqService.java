/*
 * Turns collected basketball feed data into match objects held in the GeLmDataCache maps and into
 * result records. dataAcquisition is the entry point: it clears the cache pages for the feed type,
 * works out the mixed-market and schedule-site flags, then sends each entry through disposejs.
 * disposejs builds the match with assemblyMatche and makes sure its database record exists. It
 * then drops data older than the cached copy, fills odds through addSingle and files the match
 * with addCache. matRes separately maps result entries to TyResult and hands them to saveResult.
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

import so.wwb.sportbox.iservice.manager.daq.game.ITyLmDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;
import so.wwb.sportbox.model.merchant.cache.GeLmDataCache;
import so.wwb.sportbox.model.merchant.cache.GeLmDataTidy;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

public class TyLmDaqService extends TyBaseDaqService<GeBasketball> implements ITyLmDaqService {
	private Log LOG = LogFactory.getLog(TyLmDaqService.class);
	

	/**
	 * Passed as the game type to every league, match and result lookup here, and set as the
	 * lottery id of each assembled match.
	 */
	private static final Integer gameType = 31;
	@Autowired
	private TyMatchesService tyMatchesService;
	@Autowired
	private TyResultService tyResultService;
	@Autowired
	private TyDaqUtilService tyDaqUtilService;

	/**
	 * 将籃球的開獎結果匹配到對應的比賽
	 * @param js
	 */
	public List<TyResult> matRes(JSONArray js) {
		// 采集回来的比分结果
		Map<String, TyResult> resMap = new HashMap<String, TyResult>();
		// 采集回来的比赛ID
		List<Integer> matCodes = new ArrayList<Integer>(js.size());

		// The loop index is kept as each result's pxOrder, so feed order survives into saveResult.
		int len = js.size();
		for (int i = 0; i < len; i++) {
			// An entry that is the literal string "null" is skipped, and later entries are still
			// read.
			if ("null".equals(js.get(i))) {
				LOG.error("采集回来的数据为空", new Object[0]);
				continue;
			}
			// Any entry other than the literal "null" must be a JSON object; one without
			// game_result is logged and skipped.
			JSONObject jsa = js.getJSONObject(i);
			JSONObject jsb = jsa.getJSONObject("game_result");
			if (jsb == null) {
				LOG.error("采集回来的数据为空.", new Object[0]);
			} else {
				TyResult res = new TyResult();
				res.setFullH(jsb.getString("full_h"));
				res.setFullG(jsb.getString("full_c"));

				res.setHuH(jsb.getString("hr1_h"));
				res.setHuG(jsb.getString("hr1_c"));

				res.setHdH(jsb.getString("hr2_h"));
				res.setHdG(jsb.getString("hr2_c"));

				res.setS1H(jsb.getString("quarter1_h"));
				res.setS1G(jsb.getString("quarter1_c"));

				res.setS2H(jsb.getString("quarter2_h"));
				res.setS2G(jsb.getString("quarter2_c"));

				res.setS3H(jsb.getString("quarter3_h"));
				res.setS3G(jsb.getString("quarter3_c"));

				res.setS4H(jsb.getString("quarter4_h"));
				res.setS4G(jsb.getString("quarter4_c"));

				res.setExtraTimeH(jsb.getString("extra_time_h"));
				res.setExtraTimeG(jsb.getString("extra_time_c"));

				// Skipped positions still use up an index: if entry 1 is "null", entries 0 and 2
				// get pxOrder 0 and 2, leaving a gap.
				res.setPxOrder(i);
				res.setStartDate(DateTool.parseDate(jsa.getString("datetime"), "yyyy-MM-dd HH:mm:ss"));
				// Results are keyed by gid text, so a repeated gid replaces the earlier result in
				// the map but is added to matCodes a second time.
				resMap.put(jsa.getString("gid"), res);
				matCodes.add(jsa.getInteger("gid"));
			}
		}

		return saveResult(resMap, gameType, matCodes);
	}

	/**
	 * 数据采集的入口
	 */
	public void dataAcquisition(JSONObject data) {
		// type must be non-null, because the regex checks below call matches on it.
		String type = data.getString("type");
		String isMix = "0";// 是否是综合盘的赛程
		int isSite = 0;// 当日赛程的位置 1、当前赛程 2、早盘
		Integer typeid = 0;
		Integer page = 0;
		if (isNotNull(data.get("typeid")))
			typeid = data.getIntValue("typeid");
		boolean isAlldata = false;
		if (isNotNull(data.get("page"))) {
			page = data.getIntValue("page");
			if (page == 0)
				isAlldata = true;
		}
		// 每页的比赛数量，综合盘为3000
		Integer pageSize = 40;
		// The two p3 (mixed-market) feeds come as one large page of up to 3000 matches; every
		// other feed is paged by 40.
		if ("basketball_today_p3".equals(type) || "basketball_morning_p3".equals(type))
			pageSize = 3000;
		boolean isLast = false;
		if (isNotNull(data.get("isLastPage")))
			isLast = data.getBoolean("isLastPage");

		// Stale cache entries for this page are removed before any entry is processed, so matches
		// re-added below are not removed again.
		dataClean(type, isLast, page);
		// A type ending in today_p3 also matches today\w*, so it gets isSite 1 as well as isMix
		// "1"; types matching neither pattern, such as basketball_re, keep isSite 0.
		if (type.matches(".*today_p3") || type.matches(".*morning_p3"))
			isMix = "1";
		if (type.matches(".*today\\w*"))
			isSite = 1;
		else if (type.matches(".*morning\\w*"))
			isSite = 2;

		JSONArray jsa = data.getJSONArray("data");
		String startTime = data.getString("startTime");
		// 比赛的采集时间
		Date collectTime = DateTool.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
		if (jsa != null) {
			for (int i = 0; i < jsa.size(); i++) {
				// Positions are split into page and order within page: with pageSize 40 and page
				// 2, entry 85 gets order 5 and page 4.
				if (!"null".equals(jsa.get(i)))
					disposejs(jsa.getJSONObject(i), isMix, type, isSite, i % pageSize, typeid, (i / pageSize) + page, collectTime);
			}
		}

	}

	private void disposejs(JSONObject js, String isMix, String type, int isSite, int order, int typeid, int page, Date collectTime) {
		// A null match means the start time could not be parsed, so the entry is skipped before
		// anything is written.
		GeBasketball matche = assemblyMatche(js, typeid, page, collectTime);
		if (matche == null) {
			return;
		}
		matche.setOrder(order);
		/**************** 存入数据库开始 *************************************************/
		Integer matid = tyDaqUtilService.checkMatch(matche.getMatCode(), gameType, matche.getOnlykey());
		if (matid == null) {
			matid = tyDaqUtilService.addMatche(matche, gameType);
		}
		matche.setMatchesDetailId(matid);

		saveTeams(matche);
		/**************** 存入数据库结束 *************************************************/
		// 当前的赔率不是最新的不处理
		if (isTimeOut(matche, type))
			return;
		// 沿用已缓存的赔率记录，新采集的赔率追加到其中
		GeBasketball cachedMat = GeLmDataCache.getMatById(isSite == 1 ? GeLmDataCache.now_match : isSite == 2 ? GeLmDataCache.future_match : GeLmDataCache.re_match, matid.toString());
		if (cachedMat != null)
			matche.setOddsStorage(cachedMat.getOddsStorage());
		// Only today and morning feeds file basketball_r odds into the per-market maps; isSite 0
		// gets just the schedule map below.
		if (isNotNull(js.get("basketball_r"))) {
			JSONObject single = js.getJSONObject("basketball_r");
			addSingle(matche, single, false, isMix, type);
			if (isSite == 1) {
				if ("0".equals(isMix))
					addCache(GeLmDataCache.r_match, matche);
				else
					addCache(GeLmDataCache.mix_match, matche);
			} else if (isSite == 2) {
				if ("0".equals(isMix))
					addCache(GeLmDataCache.f_r_match, matche);
				else
					addCache(GeLmDataCache.f_mix_match, matche);
			}
		}
		// 滚球盘会有所不同
		if (isNotNull(js.get("basketball_re"))) {
			JSONObject single = js.getJSONObject("basketball_re");
			addSingle(matche, single, true, isMix, type);
		}
		// 存入当日赛程
		if (isSite == 1)
			addCache(GeLmDataCache.now_match, matche);
		else if (isSite == 2)
			addCache(GeLmDataCache.future_match, matche);
		else
			addCache(GeLmDataCache.re_match, matche);

	}

	/**
	 * 将赛程存入缓存
	 * 
	 * @param cache
	 * @param mat
	 */
	private void addCache(CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> cache, GeBasketball mat) {
		// Three levels: league id (matchesId), then bet type, then match detail id. A match
		// replacing an existing entry first takes over that entry's OddsStorage, so odds history
		// is kept across refreshes.
		String key = mat.getMatchesId().toString();// 赛事ID
		if (cache.get(key) != null) {
			if (cache.get(key).get(mat.getBetType()) != null) {
				if (cache.get(key).get(mat.getBetType()).get(String.valueOf(mat.getMatchesDetailId())) != null) {
					mat.setOddsStorage((cache.get(key).get(mat.getBetType()).get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage()));
				}
				cache.get(key).get(mat.getBetType()).put(mat.getMatchesDetailId().toString(), mat);
			} else {
				CcMapEx<String, GeBasketball> map = new CcMapEx<String, GeBasketball>();
				map.put(mat.getMatchesDetailId().toString(), mat);
				cache.get(key).put(mat.getBetType(), map);
			}
		} else {
			CcMapEx<String, CcMapEx<String, GeBasketball>> map1 = new CcMapEx<String, CcMapEx<String, GeBasketball>>();
			CcMapEx<String, GeBasketball> map = new CcMapEx<String, GeBasketball>();
			map.put(mat.getMatchesDetailId().toString(), mat);
			map1.put(mat.getBetType(), map);
			cache.put(key, map1);
		}
	}

	/**
	 * 组装每天比赛数据
	 * 
	 * @param mat
	 * @param js
	 * @param isLive
	 * @param isMix
	 * @param type
	 */
	private void addSingle(GeBasketball mat, JSONObject js, boolean isLive, String isMix, String type) {

		// Writes raw prices onto mat and converted prices into its OddsStorage. Each storage map
		// is keyed by price with the wave time as value, so a repeated price only refreshes its
		// time.
		mat.setIsMaster(js.getString("isMaster"));
		OddsStorage oddsStorage = mat.getOddsStorage();
		// 查询出赔率的变化阀值
		Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();
		// Wave settings are looked up by betType plus an offset as text, e.g. "3110040" for
		// moneyline; each needed key must exist, since getTime is called on the lookup result.
		Integer betType = isLive ? 3120000 : 3110000;
		String awho = js.getString("strong");
		// The concede side is set only when strong is present: true for "H", false for any other
		// value, and ratio is copied as the concede line.
		if (awho != null) {
			mat.setConcede("H".equals(awho));
			mat.setConcede_num(js.getString("ratio"));
		}
		// 独赢 ior_MH H ior_MC C
		Integer time = oddsWaveSetting.get(String.valueOf(betType + 40)).getTime();
		if (isNotNull(js.get("ior_MH"))) {
			Float adyMH = Float.valueOf(js.getString("ior_MH"));
			mat.setCapot_h(adyMH);
			oddsStorage.getA_capot_h().put(adyMH, time);
		}
		if (isNotNull(js.get("ior_MC"))) {
			Float adyMC = Float.valueOf(js.getString("ior_MC"));
			mat.setCapot_g(adyMC);
			oddsStorage.getA_capot_g().put(adyMC, time);
		}
		// 大小盘口前缀调整
		String dxNumO = js.getString("ratio_o") == null ? null : js.getString("ratio_o").trim();
		if (isNotNull(dxNumO)) {
			dxNumO = dxNumO.substring(1, dxNumO.length());
		}
		String dxNumU = js.getString("ratio_u") == null ? null : js.getString("ratio_u").trim();
		if (isNotNull(dxNumU)) {
			dxNumU = dxNumU.substring(1, dxNumU.length());
		}

		// Mixed-market feeds use P-prefixed keys (ior_PRH, ior_POUC, ...), while the three other
		// listed feeds use the plain keys below. Any other type gets only the moneyline and
		// concede fields.
		if ("basketball_today_p3".equals(type) || "basketball_morning_p3".equals(type)) {// 综合盘
																						// 让球
			Float rH = null;
			Float rC = null;
			time = oddsWaveSetting.get(String.valueOf(betType + 10)).getTime();
			// 让球赔率
			if (isNotNull(js.get("ior_PRH"))) {
				rH = js.getFloat("ior_PRH");
				mat.setConcede_h(rH);
			}
			if (isNotNull(js.get("ior_PRC"))) {
				rC = js.getFloat("ior_PRC");
				mat.setConcede_g(rC);
			}
			if (rH != null && rC != null) {
				// History is written only when both sides have a price; the stored values are
				// GeTyOddsChg's HKC conversion, while mat keeps the raw prices.
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getA_concede_h().put(change.getH(), time);
				oddsStorage.getA_concede_g().put(change.getC(), time);
			}

			// 大小盘口
			time = oddsWaveSetting.get(String.valueOf(betType + 20)).getTime();
			Float big = null;
			Float small = null;
			if (isNotNull(js.getString("ior_POUC"))) {

				// The POUC price pairs with the ratio_o line as d_num and POUH with ratio_u as
				// x_num, the same pairing as OUC/OUH in the other branch.
				big = js.getFloat("ior_POUC");
				mat.setDq_num(dxNumO);
				mat.setD_num(big);
			}
			if (isNotNull(js.getString("ior_POUH"))) {

				small = js.getFloat("ior_POUH");
				mat.setXq_num(dxNumU);
				mat.setX_num(small);
			}
			if (big != null && small != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, big, small);
				oddsStorage.getA_big().put(change.getH(), time);
				oddsStorage.getA_small().put(change.getC(), time);
			}

			// 主队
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

			Float ouho = null;
			Float ouhu = null;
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

			// 客队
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
			Float ouco = null;
			Float oucu = null;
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
		} else if ("basketball_today_r".equals(type) || "basketball_morning_r".equals(type) || "basketball_re".equals(type)) {// 当日赛程 早盘赛程 滚球

			// Same steps as the mixed branch, reading the unprefixed keys and the same
			// wave-setting offsets.
			time = oddsWaveSetting.get(String.valueOf(betType + 10)).getTime();
			Float rH = null;
			Float rC = null;
			if (isNotNull(js.get("ior_RH"))) {
				rH = js.getFloat("ior_RH");
				mat.setConcede_h(rH);
			}
			if (isNotNull(js.get("ior_RC"))) {
				rC = js.getFloat("ior_RC");
				mat.setConcede_g(rC);
			}
			if ((rH != null && rC != null)) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getA_concede_h().put(change.getH(), time);
				oddsStorage.getA_concede_g().put(change.getC(), time);
			}
			time = oddsWaveSetting.get(String.valueOf(betType + 20)).getTime();
			Float big = null;
			Float small = null;
			if (isNotNull(js.getString("ior_OUC"))) {

				big = js.getFloat("ior_OUC");
				mat.setDq_num(dxNumO);
				mat.setD_num(big);
			}
			if (isNotNull(js.getString("ior_OUH"))) {

				small = js.getFloat("ior_OUH");
				mat.setXq_num(dxNumU);
				mat.setX_num(small);
			}
			if ((big != null && small != null)) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, big, small);
				oddsStorage.getA_big().put(change.getH(), time);
				oddsStorage.getA_small().put(change.getC(), time);
			}
			// 主队
			time = oddsWaveSetting.get(String.valueOf(betType + 50)).getTime();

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

			Float ouho = null;
			Float ouhu = null;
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
			// 客队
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
			Float ouco = null;
			Float oucu = null;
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

	// 判断是否过期的赔率数据
	private boolean isTimeOut(GeBasketball mat, String type) {
		GeBasketball ori = getOriginalMat(mat, type);
		// Only a strictly later cached createDateTime counts as newer; equal times are processed.
		// Both dates must be non-null.
		if (ori != null && ori.getCreateDateTime().getTime() > mat.getCreateDateTime().getTime())
			return true;
		return false;
	}

	/**
	 * 为了加快检查赛程所在的位置ID
	 * 
	 * @param mat
	 * @return
	 */
	private GeBasketball getOriginalMat(GeBasketball mat, String type) {
		// 滚球的类型就先在滚球赛程中查找
		if (type.matches(".*re")) {
			// Live feed types are checked in the live map first, but only when the league is
			// already there.
			if (GeLmDataCache.re_match.get(mat.getMatchesId().toString()) != null) {
				return GeLmDataCache.getMatById(GeLmDataCache.re_match, mat.getMatchesDetailId().toString());
			}
		}
		// A today_p3 type also matches here, so r_match is checked before mix_match; the mix
		// branch is reached only when r_match lacks that league id.
		if (type.matches(".*today\\w*") && GeLmDataCache.r_match.get(mat.getMatchesId().toString()) != null) {
			return GeLmDataCache.getMatById(GeLmDataCache.r_match, mat.getMatchesDetailId().toString());
		}
		if (type.matches(".*morning\\w*") && GeLmDataCache.f_r_match.get(mat.getMatchesId().toString()) != null) {
			return GeLmDataCache.getMatById(GeLmDataCache.f_r_match, mat.getMatchesDetailId().toString());
		}

		if (type.matches(".*today_p3") && GeLmDataCache.mix_match.get(mat.getMatchesId().toString()) != null) {
			return GeLmDataCache.getMatById(GeLmDataCache.mix_match, mat.getMatchesDetailId().toString());
		}

		if (type.matches(".*morning_p3") && GeLmDataCache.f_mix_match.get(mat.getMatchesId().toString()) != null) {
			return GeLmDataCache.getMatById(GeLmDataCache.f_mix_match, mat.getMatchesDetailId().toString());
		}
		return null;
	}

	private boolean isNotNull(Object obj) {
		// False for null, empty text, or text "null", so JSON nulls and "null" strings from the
		// feed count as absent.
		if (null != obj && !"".equals(obj.toString()) && obj.toString().length() > 0 && !"null".equals(obj.toString())) {
			return true;
		}
		return false;
	}

	/**
	 * Shared across calls on this instance; assemblyMatche overwrites them only when a live entry
	 * carries both scores.
	 */
	private String lastOnlyKey = "", lastSch = "", lastScg = "", lastTime = "";

	/**
	 * 组装单场比赛数据
	 * 
	 * @param js
	 * @return
	 */
	private GeBasketball assemblyMatche(JSONObject js, int typeid, int page, Date collectTime) {
		// 联赛名称

		String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");
		Integer league = tyDaqUtilService.checkleague(mname, gameType);
		if (league == null) {
			league = tyDaqUtilService.addLea(js, gameType);
		}

		GeBasketball matche = new GeBasketball();
		matche.setMatchesId(league);
		matche.setMname(mname);
		matche.setTypeid(typeid);
		matche.setEpage(page);
		// A new formatter per call, since SimpleDateFormat instances are not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			// 比赛开场时间
			matche.setStartTime(sdf.parse(js.getString("datetime")));
		} catch (Exception e) {
			LOG.error(e, "解析日期异常", new Object[0]);
		}
		// Null tells disposejs to skip the entry.
		if (matche.getStartTime() == null) {
			return null;
		}
		matche.setStartTimeStr(js.getString("datetime"));// 开赛时间的原字符串
		SimpleDateFormat esdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Betting closes at the start time and opens at the moment of collection.
		matche.setBettingEndDate(esdf.format(matche.getStartTime()));// 下注的截至时间
		matche.setBettingStartDate(esdf.format(new Date()));

		matche.setCreateDateTime(collectTime);

		if (isNotNull(js.get("basketball_r"))) {
			JSONObject r = js.getJSONObject("basketball_r");

			// more is set only when present and not "0"; a non-numeric value throws
			// NumberFormatException.
			if (r != null && r.get("more") != null && !"0".equals(r.getString("more"))) {
				matche.setMore(Integer.valueOf(r.getString("more")));
			}
		}

		// 主队名
		matche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
		// 客队名
		matche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
		// Non-numeric gnum or gid values throw NumberFormatException, which is not caught here and
		// leaves dataAcquisition.
		matche.setHcode(Integer.valueOf(js.getString("gnum_h")));
		matche.setGcode(Integer.valueOf(js.getString("gnum_c")));
		matche.setIsMix("0");
		matche.setMatCode(Integer.valueOf(js.getString("gid")));
		// matType is taken from the raw trimmed home name, while betType below uses the cleaned
		// name.
		matche.setMatType(Integer.valueOf(TyUtil.getGeLmType(js.getString("team_h").trim())));// 查询职业类型或者模式
		// 是否滚球盘
		String live = js.getString("runningball");
		String isLive = "0";
		if ("true".equals(live))
			isLive = "1";

		matche.setIsLive(isLive);// 是否为滚球
		matche.setIsShow("0");// 是否显示
		matche.setIsBetShow("0");// 是否显示下注
		matche.setIsBalance("0");// 是否派彩
		matche.setIsResult(0);
		matche.setLotteryId(gameType);
		// onlyKey代表着一场唯一的比赛
		String onlyKey = TyDaqUtilService.getLmOnlyKey(matche.getMatchesId().toString(),
				matche.getHteam(), matche.getGteam(), DateTool.formatDate(matche.getStartTime(), "yyyy-MM-dd-HH-mm-ss"));

		if (isNotNull(js.get("basketball_re"))) {
			JSONObject matlive = js.getJSONObject("basketball_re");
			if (matlive != null) {
				String sch = matlive.getString("scoreH");
				String scg = matlive.getString("scoreC");
				String time = matlive.getString("nowSession");

				// lastGoal "H" marks the home side and "A" the away side; other values leave both
				// unset.
				if (isNotNull(matlive.getString("lastGoal")) && "H".equals(matlive.getString("lastGoal"))) {
					matche.setLastestscore_h("H");
				} else if (isNotNull(matlive.getString("lastGoal")) && "A".equals(matlive.getString("lastGoal"))) {
					matche.setLastestscore_c("A");
				}
				SimpleDateFormat format = new SimpleDateFormat("mm:ss");
				String lmLastTime = "00:00";
				if (isNotNull(matlive.getString("lastTime"))) {
					// lastTime is read as seconds and shown as mm:ss, e.g. 725 gives "12:05";
					// without it the clock stays "00:00".
					Date date = new Date(Integer.valueOf(matlive.getString("lastTime")) * 1000);
					lmLastTime = format.format(date);
				}
				matche.setLastTime(lmLastTime);

				// Scores and live time are set only when both scores are present, so a one-sided
				// score leaves them unset.
				if (isNotNull(sch) && isNotNull(scg)) {
					matche.setHscore(Integer.valueOf(sch));
					matche.setGscore(Integer.valueOf(scg));
					matche.setLiveTime(time);
					lastOnlyKey = onlyKey;
					lastSch = sch;
					lastScg = scg;
					lastTime = time;
				}

			}
		}

		matche.setBetType(TyUtil.getGeLmType(matche.getHteam()));// 设置赛种类型
		matche.setOnlykey(onlyKey);

		return matche;
	}

	/***
	 * 将当前节点的比赛数据进行清洗
	 * 
	 * @param type
	 */
	private void dataClean(String type, boolean isLast, Integer page) {
		// 滚球赛程
		if ("basketball_re".equals(type))
			if (isLast)
				GeLmDataTidy.matRemoveByLastPage(GeLmDataCache.re_match, page);
			else
				GeLmDataTidy.matRemoveByPage(GeLmDataCache.re_match, page);
		// 当日赛程
		if ("basketball_today_r".equals(type)) {
			if (isLast)
				GeLmDataTidy.matRemoveByLastPage(GeLmDataCache.r_match, page);
			else
				GeLmDataTidy.matRemoveByPage(GeLmDataCache.r_match, page);
		} else if ("basketball_today_p3".equals(type)) {
			if (isLast)
				GeLmDataTidy.matRemoveByLastPage(GeLmDataCache.mix_match, page);
			else
				GeLmDataTidy.matRemoveByPage(GeLmDataCache.mix_match, page);
		}

		// 早盘赛程
		if ("basketball_morning_r".equals(type)) {
			if (isLast)
				GeLmDataTidy.matRemoveByLastPage(GeLmDataCache.f_r_match, page);
			else
				GeLmDataTidy.matRemoveByPage(GeLmDataCache.f_r_match, page);
		} else if ("basketball_morning_p3".equals(type))
			if (isLast)
				GeLmDataTidy.matRemoveByLastPage(GeLmDataCache.f_mix_match, page);
			else
				GeLmDataTidy.matRemoveByPage(GeLmDataCache.f_mix_match, page);
	}

}
