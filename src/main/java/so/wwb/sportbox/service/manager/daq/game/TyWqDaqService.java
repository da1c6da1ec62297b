/*
 * Turns collected tennis feed data into cached match objects and saved results. dataAcquisition
 * first tidies the cache for the incoming page type, then hands each entry to disposejs. disposejs
 * builds a GeTennis through assemblyMatche, resolves or creates its league and match ids, and
 * reuses the OddsStorage of any cached copy. It then fills odds through addSingle or
 * addRaceBetting and stores the object in the GeWqDataCache maps through addCache, keyed by league
 * id and then match detail id. matRes separately maps result JSON to TyResult objects keyed by gid
 * and passes them to saveResult.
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

import so.wwb.sportbox.iservice.manager.daq.game.ITyWqDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.GeWqDataCache;
import so.wwb.sportbox.model.merchant.cache.GeWqDataTidy;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

/**
 * 网球
 *
 */
public class TyWqDaqService extends TyBaseDaqService<GeTennis> implements ITyWqDaqService {
	private Log LOG = LogFactory.getLog(TyWqDaqService.class);
	/**
	 * Passed as the game type to every league, match and result call in this class, and stored as
	 * the lottery id of each built match.
	 */
	private final static Integer gameType = 32;

	@Autowired
	private TyDaqUtilService tyDaqUtilService;

	@Autowired
	private TyResultService tyResultService;

	@Autowired
	private TyMatchesService tyMatchesService;

	@Override
	public List<TyResult> matRes(JSONArray js) {
		// Keyed by the gid string, so a repeated gid keeps only its last result, while matCodes
		// still receives the gid once per entry.
		Map<String, TyResult> resMap = new HashMap<>();
		List<Integer> matCodes = new ArrayList<>(js.size());
		for (int i = 0, len = js.size(); i < len; i++) {
			// A literal "null" entry is skipped, and the entries after it are still read. Entries
			// without game_result are skipped too.
			if ("null".equals(js.get(i))) {
				LOG.error("采集回来的数据为空" );
				continue;
			}
			JSONObject jsa = js.getJSONObject(i);
			JSONObject jsb = jsa.getJSONObject("game_result");
			if (jsb == null) {
				LOG.error("采集回来的数据为空." );
				continue;
			}
			TyResult res = new TyResult();
			res.setFullH(jsb.getString("full_h"));
			res.setFullG(jsb.getString("full_c"));
			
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
			
			res.setNumberwinH(jsb.getString("numberWin_h"));
			res.setNumberwinG(jsb.getString("numberWin_c"));
			// Uses the raw array index, so skipped entries leave gaps in the order values.
			res.setPxOrder(i);
			res.setStartDate(DateTool.parseDate(jsa.getString("datetime"), new String[] { "yyyy-MM-dd HH:mm:ss" }));
			resMap.put(jsa.getString("gid"), res);
			matCodes.add(jsa.getInteger("gid"));
		}
		// saveResult receives the tennis game type along with the gid-keyed results and the list
		// of integer gids, and its list is returned unchanged.
		return saveResult(resMap, gameType, matCodes);
	}

	/**
	 * @Description: 采集数据
	 */
	@Override
	public void dataAcquisition(JSONObject data) {
		String type = data.getString("type");// 类型
		int isType = 0;// 判断用哪个缓存
		Integer typeid = 0;
		Integer page = 0;
		// Absent or empty typeid and page fields leave both at 0.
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
		// The feed array may span several pages of this size. With page 2 and pageSize 40, entry
		// 85 gets order 85 % 40 = 5 and page 85 / 40 + 2 = 4.
		Integer pageSize = 40;//分页大小
		// A p3 batch uses pageSize 3000, so unless it holds more than 3000 entries, every entry
		// stays on the requested page.
		if (("tennis_morning_p3").equals(type) || ("tennis_today_p3").equals(type) ) {
			pageSize = 3000;//综合盘一次取全部比赛
		}
		boolean isLast = false;
		if (isNotNull(data.get("isLastPage"))) {
			isLast = data.getBoolean("isLastPage");
		}
		
		// 判断那种类型
		// 调用数据清理
		dataClean(type, isLast, page);
		// Odd isType values mean today (1, 3, 5), even values mean morning (2, 4, 6), and 7 means
		// live. A type matching nothing stays 0, which counts as even and lands in future_match.
		// Suffix regexes accept any prefix, but tennis_re must match exactly. type must not be
		// null here.
		if (type.matches(".*today_p3")) {
			// 今日综合盘：
			isType = 1;
		} else if (type.matches(".*morning_p3")) {
			// 更早综合盘：
			isType = 2;
		} else if (type.matches(".*today_s")) {
			// 今日冠军盘：
			isType = 3;
		} else if (type.matches(".*morning_s")) {
			isType = 4;
			// 更早冠军盘：
		} else if (type.matches(".*today_r")) {
			isType = 5;
			// 今日让球盘
		} else if (type.matches(".*morning_r")) {
			// 更早让球盘
			isType = 6;
		} else if (("tennis_re").equals(type)) {
			// 滚球盘
			isType = 7;
		}
		JSONArray jsa = data.getJSONArray("data");
		String startTime = data.getString("startTime");
		Date collectTime = DateTool.parseDate(startTime, new String[] { "yyyy-MM-dd HH:mm:ss" });
		if (jsa != null) {
			for (int i = 0; i < jsa.size(); i++) {
				// The index still advances past skipped entries, so order and page are computed
				// from the raw position.
				if ("null".equals(jsa.get(i))) {
					continue;
				}
				disposejs(jsa.getJSONObject(i), isType, type, i % pageSize,typeid,i/pageSize+page,collectTime);
			}
		}
	}

	/**
	 * @Description: 处理js赛事
	 */
	private void disposejs(JSONObject js, int isType, String type, int order,int typeid,int page,Date collectTime) {
		// A null result means the start time could not be parsed, and the entry is dropped before
		// any cache is touched.
		GeTennis geTennis = assemblyMatche(js,typeid,page,collectTime);
		if (geTennis == null) {
			return;
		}
		// 赛程处理//添加到缓存
		geTennis.setOrder(order);
		// Looks the match up by feed id and the derived unique key, and creates it only when no id
		// comes back.
		Integer matchesDetailId = tyDaqUtilService.checkMatch(geTennis.getMatCode(),gameType,geTennis.getOnlykey());
		if (matchesDetailId == null) {
			matchesDetailId = tyDaqUtilService.addMatche(geTennis,gameType);
		}
		geTennis.setMatchesDetailId(matchesDetailId);
		// Picks the aggregate cache this entry will end up in: re_match for 7, now_match for odd
		// values and future_match for even ones, including 0. Copying the cached OddsStorage lets
		// addSingle add to the existing odds history rather than starting it over.
		CcMapEx<String, GeTennis> cachedLeague = (isType == 7 ? GeWqDataCache.re_match : (isType % 2 != 0 ? GeWqDataCache.now_match : GeWqDataCache.future_match)).get(geTennis.getMatchesId().toString());
		if (cachedLeague != null && cachedLeague.get(String.valueOf(matchesDetailId)) != null) {
			geTennis.setOddsStorage(cachedLeague.get(String.valueOf(matchesDetailId)).getOddsStorage());
		}
		saveTeams(geTennis);
		// Prematch market. The category cache is filled only when isType matches one of the four
		// listed codes.
		if (isNotNull(js.get("tennis_r"))) {
			JSONObject tennisR = js.getJSONObject("tennis_r");
			addSingle(geTennis, tennisR, false, type);
			if (isType == 1) {
				addCache(GeWqDataCache.mix_match, geTennis);
			} else if (isType == 2) {
				addCache(GeWqDataCache.f_mix_match, geTennis);
			} else if (isType == 5) {
				addCache(GeWqDataCache.r_match, geTennis);
			} else if (isType == 6) {
				addCache(GeWqDataCache.f_r_match, geTennis);
			}
		}

		if (isNotNull(js.get("tennis_s"))) {
			JSONObject tennisS = js.getJSONObject("tennis_s");
			addRaceBetting(geTennis, tennisS);
			if (isType == 3) {
				addCache(GeWqDataCache.s_match, geTennis);
			} else if (isType == 4) {
				addCache(GeWqDataCache.f_s_match, geTennis);
			}
		}
		// Live market, read with isLive true, so its wave-setting keys use the live bet type.
		if (isNotNull(js.get("tennis_re"))) {
			JSONObject tennisRe = js.getJSONObject("tennis_re");
			addSingle(geTennis, tennisRe, true, type);
			if (isType == 7) {
				addCache(GeWqDataCache.re_match, geTennis);
			}
		}
		// 放不全包含
		if (isType % 2 != 0 && isType != 7) {
			// Today and morning entries also go into the aggregate cache. Live entries reach a
			// cache only through the tennis_re block above.
			addCache(GeWqDataCache.now_match, geTennis);
		} else if (isType % 2 == 0) {
			addCache(GeWqDataCache.future_match, geTennis);
		}
	}

	/**
	 * 添加冠军盘
	 * 
	 * @param geTennis
	 * @param js
	 */
	private void addRaceBetting(GeTennis geTennis, JSONObject js) {
		// 主队
		Map<String, BigDecimal> sHIor = new HashMap<>();
		// Each present price is kept as the raw string on the object and as a BigDecimal in a map.
		// A non-numeric price throws NumberFormatException from the BigDecimal constructor.
		if (isNotNull(js.getString("strong"))) {
			geTennis.setsStrong(js.getString("strong"));
		}
		// Home outcomes are the H-winning scores (H2C0 and so on). The guest map below stores the
		// mirrored C-winning scores under the same keys, so both maps can be read by one key.
		if (isNotNull(js.getString("ior_H2C0"))) {
			geTennis.setsIorH2C0(js.getString("ior_H2C0"));
			sHIor.put("twoozero", new BigDecimal(js.getString("ior_H2C0")));
		}
		if (isNotNull(js.getString("ior_H2C1"))) {
			geTennis.setsIorH2C1(js.getString("ior_H2C1"));
			sHIor.put("twooone", new BigDecimal(js.getString("ior_H2C1")));
		}
		if (isNotNull(js.getString("ior_H3C0"))) {
			geTennis.setsIorH3C0(js.getString("ior_H3C0"));
			sHIor.put("threeozero", new BigDecimal(js.getString("ior_H3C0")));
		}
		if (isNotNull(js.getString("ior_H3C1"))) {
			geTennis.setsIorH3C1(js.getString("ior_H3C1"));
			sHIor.put("threeoone", new BigDecimal(js.getString("ior_H3C1")));
		}
		if (isNotNull(js.getString("ior_H3C2"))) {
			geTennis.setsIorH3C2(js.getString("ior_H3C2"));
			sHIor.put("threeotwo", new BigDecimal(js.getString("ior_H3C2")));
		}
		// Set even when empty, so the map is never left from a previous collection.
		geTennis.setsHIor(sHIor);
		// 客队
		Map<String, BigDecimal> sCIor = new HashMap<>();
		if (isNotNull(js.getString("ior_H0C2"))) {
			geTennis.setsIorH0C2(js.getString("ior_H0C2"));
			sCIor.put("twoozero", new BigDecimal(js.getString("ior_H0C2")));
		}
		if (isNotNull(js.getString("ior_H1C2"))) {
			geTennis.setsIorH1C2(js.getString("ior_H1C2"));
			sCIor.put("twooone", new BigDecimal(js.getString("ior_H1C2")));
		}
		if (isNotNull(js.getString("ior_H0C3"))) {
			geTennis.setsIorH0C3(js.getString("ior_H0C3"));
			sCIor.put("threeozero", new BigDecimal(js.getString("ior_H0C3")));
		}
		if (isNotNull(js.getString("ior_H1C3"))) {
			geTennis.setsIorH1C3(js.getString("ior_H1C3"));
			sCIor.put("threeoone", new BigDecimal(js.getString("ior_H1C3")));
		}
		if (isNotNull(js.getString("ior_H2C3"))) {
			geTennis.setsIorH2C3(js.getString("ior_H2C3"));
			sCIor.put("threeotwo", new BigDecimal(js.getString("ior_H2C3")));
		}
		geTennis.setsCIor(sCIor);
	}

	/**
	 * @Description: 添加到缓存
	 */
	private void addCache(CcMapEx<String, CcMapEx<String, GeTennis>> cache, GeTennis geTennis) {
		// Two-level map: league id string, then match detail id string. If an entry already sits
		// in the slot, its OddsStorage is moved onto the new object before replacement. Because
		// the same GeTennis is stored in several caches, they all see the storage set by the last
		// addCache call.
		if (cache.get(geTennis.getMatchesId().toString()) != null) {
			if (cache.get(geTennis.getMatchesId().toString()).get(String.valueOf(geTennis.getMatchesDetailId())) != null) {
				geTennis.setOddsStorage(cache.get(geTennis.getMatchesId().toString()).get(String.valueOf(geTennis.getMatchesDetailId())).getOddsStorage());
			}
			cache.get(geTennis.getMatchesId().toString()).put(geTennis.getMatchesDetailId().toString(), geTennis);
		} else {
			// First match of this league in this cache creates the inner map.
			CcMapEx<String, GeTennis> map = new CcMapEx<>();
			map.put(geTennis.getMatchesDetailId().toString(), geTennis);
			cache.put(geTennis.getMatchesId().toString(), map);
		}
		
	}

	/**
	 * 添加独赢、让球、大小、主队、客队
	 * 
	 * @param geTennis
	 * @param js
	 * @param isLive
	 */
	private void addSingle(GeTennis geTennis, JSONObject js, boolean isLive, String type) {
		geTennis.setIsMaster(js.getString("isMaster"));// 是否已更改采集的主客队
 		// The wave-setting key is betType plus a play offset. For example, prematch moneyline
 		// looks up "3210010" and live moneyline looks up "3220030". Every key looked up must exist
 		// in CacheBase.getOddsWaveSetting(), or get(...).getTime() throws NullPointerException.
 		Integer betType = isLive ? 3220000 : 3210000;// 滚球、非滚球的投注类型
		OddsStorage oddsStorage = geTennis.getOddsStorage();
		Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();
		
		Float rH = null, rC = null;
		Integer time = null;
		Integer playWinId = 0;
		
		String strong = js.getString("strong");
		// dRatio is only overwritten when the feed sends a strong value.
		if (strong != null) {
			geTennis.setdStrong(strong);
			geTennis.setdRatio(js.getString("ratio"));
		}
		// When not empty, the first character of ratio_o and ratio_u is dropped, so a
		// one-character value becomes an empty string.
		String dRatioO = js.getString("ratio_o") == null ? null : js.getString("ratio_o").trim();
		if (isNotNull(dRatioO)) {
			dRatioO = dRatioO.substring(1, dRatioO.length());
		}
		String dRatioU = js.getString("ratio_u") == null ? null : js.getString("ratio_u").trim();
		if (isNotNull(dRatioU)) {
			dRatioU = dRatioU.substring(1, dRatioU.length());
		}
		
		// 独赢
		playWinId = isLive ? 30 : 10;
		// Moneyline prices go into storage as received, without the GeTyOddsChg conversion used
		// for the paired markets below. Each storage map takes the price as key and the wave time
		// as value.
		time = oddsWaveSetting.get(String.valueOf(betType + playWinId)).getTime();
		if (isNotNull(js.getString("ior_MH"))) {
			geTennis.setdIorMH(js.getString("ior_MH").trim());
			oddsStorage.getA_capot_h().put(js.getFloat("ior_MH"), time);// 独赢
		}
		if (isNotNull(js.getString("ior_MC"))) {
			geTennis.setdIorMC(js.getString("ior_MC").trim());
			oddsStorage.getA_capot_g().put(js.getFloat("ior_MC"), time);// 独赢
		}
		// p3 feeds use P-prefixed keys and fixed offsets 20, 30 and 50 with the current betType.
		if ("tennis_today_p3".equals(type) || "tennis_morning_p3".equals(type)) {
			rC = rH = null;
			time = oddsWaveSetting.get(String.valueOf(betType + 20)).getTime();
			if (isNotNull(js.getString("ior_PRH"))) {
				rH = js.getFloat("ior_PRH");
				geTennis.setdIorRH(js.getString("ior_PRH"));
			}
			if (isNotNull(js.getString("ior_PRC"))) {
				rC = js.getFloat("ior_PRC");
				geTennis.setdIorRC(js.getString("ior_PRC"));
			}
			// A pair is converted with the HKC plate and stored only when both sides are present;
			// a lone side stays only in the string fields.
			if (rC != null && rH != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getA_concede_h().put(change.getH(), time);
				oddsStorage.getA_concede_g().put(change.getC(), time);
			}
			time = oddsWaveSetting.get(String.valueOf(betType + 30)).getTime();
			Float ouh = null, ouc = null;
			// The over price arrives under a C-suffixed key and fills the H/big side, while the
			// H-suffixed key fills the C/small side. The over/under line is copied only when its
			// price is present.
			if (isNotNull(js.getString("ior_POUC"))) {
				geTennis.setdRatioO(dRatioO);
				ouh = js.getFloat("ior_POUC");
				geTennis.setdIorOUH(js.getString("ior_POUC"));
			}
			if (isNotNull(js.getString("ior_POUH"))) {
				geTennis.setdRatioU(dRatioU);
				ouc = js.getFloat("ior_POUH");
				geTennis.setdIorOUC(js.getString("ior_POUH"));
			}
			if (ouc != null && ouh != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, ouh, ouc);
				oddsStorage.getA_big().put(change.getH(), time);
				oddsStorage.getA_small().put(change.getC(), time);
			}
			time = oddsWaveSetting.get(String.valueOf(betType + 50)).getTime();
			// As with ratio_o, the first character of each team total line is dropped before it is
			// stored.
			if (isNotNull(js.get("ratio_pouho"))) {
				String ratio_pouho = js.getString("ratio_pouho").trim();
				ratio_pouho = ratio_pouho.substring(1, ratio_pouho.length());
				geTennis.setRatio_ouho(ratio_pouho);
			}
			if (isNotNull(js.get("ratio_pouhu"))) {
				String ratio_pouhu = js.getString("ratio_pouhu").trim();
				ratio_pouhu = ratio_pouhu.substring(1, ratio_pouhu.length());
				geTennis.setRatio_ouhu(ratio_pouhu);
			}
			// Reset so that a missing side here is not paired with a value left over from the
			// previous market.
			rC = rH = null;
			if (isNotNull(js.get("ior_POUHO"))) {
				rH = js.getFloat("ior_POUHO");
				geTennis.setIor_OUHO(js.getString("ior_POUHO"));
			}
			if (isNotNull(js.get("ior_POUHU"))) {
				rC = js.getFloat("ior_POUHU");
				geTennis.setIor_OUHU(js.getString("ior_POUHU"));
			}
			if (rC != null && rH != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				// Ts_hb/Ts_hs receive the home team totals; Ts_gb/Ts_gs below receive the guest
				// totals.
				oddsStorage.getTs_hb().put(change.getH(), time);
				oddsStorage.getTs_hs().put(change.getC(), time);
			}
			if (isNotNull(js.get("ratio_pouco"))) {
				String ratio_pouco = js.getString("ratio_pouco").trim();
				ratio_pouco = ratio_pouco.substring(1, ratio_pouco.length());
				geTennis.setRatio_ouco(ratio_pouco);
			}
			if (isNotNull(js.get("ratio_poucu"))) {
				String ratio_poucu = js.getString("ratio_poucu").trim();
				ratio_poucu = ratio_poucu.substring(1, ratio_poucu.length());
				geTennis.setRatio_oucu(ratio_poucu);
			}
			rH = rC = null;
			if (isNotNull(js.get("ior_POUCO"))) {
				rH = js.getFloat("ior_POUCO");
				geTennis.setIor_OUCO(js.getString("ior_POUCO"));
			}
			if (isNotNull(js.get("ior_POUCU"))) {
				rC = js.getFloat("ior_POUCU");
				geTennis.setIor_OUCU(js.getString("ior_POUCU"));
			}
			if (rH != null && rC != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getTs_gb().put(change.getH(), time);
				oddsStorage.getTs_gs().put(change.getC(), time);
			}
		} else if ("tennis_today_r".equals(type) || "tennis_morning_r".equals(type) || ("tennis_re").equals(type)) {
			// 让球
			playWinId = isLive ? 10 : 20;
			time = oddsWaveSetting.get(String.valueOf(betType + playWinId)).getTime();
			rH = null;
			rC = null;
			if (isNotNull(js.getString("ior_RH"))) {
				rH = js.getFloat("ior_RH");
				geTennis.setdIorRH(js.getString("ior_RH"));
			}
			if (isNotNull(js.getString("ior_RC"))) {
				rC = js.getFloat("ior_RC");
				geTennis.setdIorRC(js.getString("ior_RC"));
			}
			if (rC != null && rH != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getA_concede_h().put(change.getH(), time);
				oddsStorage.getA_concede_g().put(change.getC(), time);
			}
			// 大小
			playWinId = isLive ? 20 : 30;
			time = oddsWaveSetting.get(String.valueOf(betType + playWinId)).getTime();

			rH = rC = null;
			// Same side swap as the p3 branch: ior_OUC feeds the big side and ior_OUH feeds the
			// small side.
			if (isNotNull(js.getString("ior_OUC"))) {
				rH = js.getFloat("ior_OUC");
				geTennis.setdRatioO(dRatioO);
				geTennis.setdIorOUH(js.getString("ior_OUC"));
			}
			if (isNotNull(js.getString("ior_OUH"))) {
				rC = js.getFloat("ior_OUH");
				geTennis.setdRatioU(dRatioU);
				geTennis.setdIorOUC(js.getString("ior_OUH"));
			}
			if (rC != null && rH != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getA_big().put(change.getH(), time);// 大
				oddsStorage.getA_small().put(change.getC(), time);// 小
			}
			
			// 主队大小
			playWinId = isLive ? 40 : 50;
			// One wave time, taken from the home-totals offset, is used for both the home and
			// guest totals below.
			time = oddsWaveSetting.get(String.valueOf(betType + playWinId)).getTime();
			if (isNotNull(js.get("ratio_ouho"))) {
				String ratio_ouho = js.getString("ratio_ouho").trim();
				ratio_ouho = ratio_ouho.substring(1, ratio_ouho.length());
				geTennis.setRatio_ouho(ratio_ouho);
			}
			if (isNotNull(js.get("ratio_ouhu"))) {
				String ratio_ouhu = js.getString("ratio_ouhu").trim();
				ratio_ouhu = ratio_ouhu.substring(1, ratio_ouhu.length());
				geTennis.setRatio_ouhu(ratio_ouhu);
			}
			rC = rH = null;
			if (isNotNull(js.get("ior_OUHO"))) {
				rH = js.getFloat("ior_OUHO");
				geTennis.setIor_OUHO(js.getString("ior_OUHO"));
			}
			if (isNotNull(js.get("ior_OUHU"))) {
				rC = js.getFloat("ior_OUHU");
				geTennis.setIor_OUHU(js.getString("ior_OUHU"));
			}
			if (rC != null && rH != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getTs_hb().put(change.getH(), time);// 大
				oddsStorage.getTs_hs().put(change.getC(), time);
			}
			
			// 客队大小
			if (isNotNull(js.get("ratio_ouco"))) {
				String ratio_ouco = js.getString("ratio_ouco").trim();
				ratio_ouco = ratio_ouco.substring(1, ratio_ouco.length());
				geTennis.setRatio_ouco(ratio_ouco);
			}
			if (isNotNull(js.get("ratio_oucu"))) {
				String ratio_oucu = js.getString("ratio_oucu").trim();
				ratio_oucu = ratio_oucu.substring(1, ratio_oucu.length());
				geTennis.setRatio_oucu(ratio_oucu);
			}
			rH = rC = null;
			if (isNotNull(js.get("ior_OUCO"))) {
				rH = js.getFloat("ior_OUCO");
				geTennis.setIor_OUCO(js.getString("ior_OUCO"));
			}
			if (isNotNull(js.get("ior_OUCU"))) {
				rC = js.getFloat("ior_OUCU");
				geTennis.setIor_OUCU(js.getString("ior_OUCU"));
			}
			if (rC != null && rH != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, rH, rC);
				oddsStorage.getTs_gb().put(change.getH(), time);
				oddsStorage.getTs_gs().put(change.getC(), time);
			}
		}
	}

	/**
	 * 装配赛程
	 * 
	 * @param js
	 * @return
	 */
	private GeTennis assemblyMatche(JSONObject js,int typeid,int page,  Date collectTime) {
		// trim only removes characters up to U+0020, so leading and trailing non-breaking spaces
		// (U+00A0) are stripped separately. A missing league field throws NullPointerException.
		String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");// 赛事
		Integer league = tyDaqUtilService.checkleague(mname,gameType);
		if (league == null) {
			league = tyDaqUtilService.addLea(js,gameType);
		}
		GeTennis tennisMatche = new GeTennis();
		tennisMatche.setMatchesId(league);
		tennisMatche.setMname(mname);// 名称
		tennisMatche.setEpage(page);
		tennisMatche.setTypeid(typeid);
		// A failed parse is logged and skips setStartTime; the check below drops any entry whose
		// start time is still null.
		try {
			tennisMatche.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(js.getString("datetime")));
		} catch (Exception e) {
			LOG.error(e, "解析日期异常" );
		}
		if (tennisMatche.getStartTime() == null) {
			return null;
		}
		tennisMatche.setStartTimeStr(js.getString("datetime"));// 开始时间
		// Betting closes at the start time, reformatted in the same pattern, and opens at the
		// moment of collection.
		tennisMatche.setBettingEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(tennisMatche.getStartTime()));// 结束时间
		tennisMatche.setBettingStartDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));// 开始投注时间
		tennisMatche.setCreateDateTime(collectTime);
		// 多盘
		if (isNotNull(js.get("tennis_r"))) {
			JSONObject r= js.getJSONObject("tennis_r");
			// more is set only when present and not "0". A non-numeric value throws
			// NumberFormatException.
			if (r != null && r.get("more") != null && !"0".equals(r.getString("more"))) {
				tennisMatche.setMore(Integer.valueOf(r.getString("more")));//多盘
			}
		}
		// The single replace collapses pairs of spaces only once. For example, three spaces become
		// two.
		tennisMatche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));// 主队名称
		tennisMatche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));// 客队名称
		// Both team numbers must be numeric strings, or parseInt throws.
		tennisMatche.setHcode(Integer.parseInt(js.getString("gnum_h")));// 主队号码
		tennisMatche.setGcode(Integer.parseInt(js.getString("gnum_c")));// 客队号码
		tennisMatche.setIsMix("0");// 是否为综合过关
		tennisMatche.setMatCode(Integer.parseInt(js.getString("gid")));// 采集的ID
		// 单打，双打
		tennisMatche.setMatType(Integer.valueOf(TyUtil.getGeWqType(js.getString("team_h").trim())));
		// Anything other than the exact string "true", including a missing field, marks the match
		// as not live.
		if ("true".equals(js.getString("runningball"))) {
			tennisMatche.setIsLive("1");
		} else {
			tennisMatche.setIsLive("0");
		}
		tennisMatche.setIsShow("0");// 是否人工确认
		tennisMatche.setIsBetShow("0");// 是否前台显示
		tennisMatche.setIsBalance("0");// 是否结算
		tennisMatche.setIsResult(0);// 是否上传了赛果
		tennisMatche.setLotteryId(gameType);// 盘口类型
		// Built from league id, both cleaned team names and the start time. disposejs passes it to
		// checkMatch, so changing any of these parts changes which stored match is found.
		String onlyKey = TyDaqUtilService.getWqOnlyKey(tennisMatche.getMatchesId().toString(), tennisMatche.getHteam(), tennisMatche.getGteam(), DateTool.formatDate(tennisMatche.getStartTime(), "yyyy-MM-dd-HH-mm-ss"));
		tennisMatche.setOnlykey(onlyKey);
		// 若是滚球,比分之类的另处理
		if (isNotNull(js.get("tennis_re"))) {
			JSONObject tennisLive = js.getJSONObject("tennis_re");
			// isLive was just set to "1" or "0", so this holds whenever tennis_re is present, and
			// live scores are filled even when runningball is not true.
			if (tennisMatche.getIsLive() != null && !"".equals(tennisMatche.getIsLive())) {
				if (isNotNull(tennisLive.getString("scorePointH")) && isNotNull(tennisLive.getString("scorePointC"))) {
					// "Adv" is stored as -1; any other point value must parse as an integer.
					if ("Adv".equals(tennisLive.getString("scorePointH"))) {
						tennisMatche.setHscore(-1);// 主队比分
					} else {
						tennisMatche.setHscore(Integer.parseInt(tennisLive.getString("scorePointH")));// 主队比分
					}
					if ("Adv".equals(tennisLive.getString("scorePointC"))) {
						tennisMatche.setGscore(-1);// 客队比分
					} else {
						tennisMatche.setGscore(Integer.parseInt(tennisLive.getString("scorePointC")));// 客队比分
					}
				}
				if (isNotNull(tennisLive.getString("lastestscore_h"))) {
					tennisMatche.setLastestscore_h(tennisLive.getString("lastestscore_h"));// 主队上盘分数
				}
				if (isNotNull(tennisLive.getString("lastestscore_c"))) {
					tennisMatche.setLastestscore_c(tennisLive.getString("lastestscore_c"));// 客队上盘分数
				}

				// Unlike the guarded setters above, these copy the fields unconditionally and may
				// store null.
				tennisMatche.setgLastestscoreH(tennisLive.getString("lastestscore_h"));// 主队上盘比数
				tennisMatche.setgLastestscoreC(tennisLive.getString("lastestscore_c"));// 客队上盘比数

				tennisMatche.setScoreSetH(tennisLive.getString("scoreSetH"));// 主队比数
				tennisMatche.setScoreSetC(tennisLive.getString("scoreSetC"));// 客队比数
				tennisMatche.setScoreGameH(tennisLive.getString("scoreGameH"));// 主队本盘盘面分数
				tennisMatche.setScoreGameC(tennisLive.getString("scoreGameC"));// 客队本盘盘面分数

				// H,C
				tennisMatche.setNowServer(tennisLive.getString("nowServer"));// 现在发球的队,H,C
				tennisMatche.setLiveTime(tennisLive.getString("timer"));// 时间
				tennisMatche.setShowdelay(tennisLive.getString("showdelay"));// 显示延迟
			}
		}
		tennisMatche.setBetType(TyUtil.getGeWqType(tennisMatche.getHteam()));// 单打，双打
		return tennisMatche;
	}

	/**
	 * @Description: 数据清理
	 */
	private void dataClean(String type, boolean isLast, Integer page) {
		// Runs independently of the today and morning chains below. isLast chooses between the
		// last-page and the per-page removal of GeWqDataTidy.
		if ("tennis_re".equals(type)) {
			if (isLast) {
				GeWqDataTidy.matRemoveByLastPage(GeWqDataCache.re_match, page);
			} else {
				GeWqDataTidy.matRemoveByPage(GeWqDataCache.re_match, page);
			}
		}
		if ("tennis_today_r".equals(type)) {
			if (isLast) {
				GeWqDataTidy.matRemoveByLastPage(GeWqDataCache.r_match, page);
			} else {
				GeWqDataTidy.matRemoveByPage(GeWqDataCache.r_match, page);
			}
		} else if ("tennis_today_s".equals(type)) {
			if (isLast) {
				GeWqDataTidy.matRemoveByLastPage(GeWqDataCache.s_match, page);
			} else {
				GeWqDataTidy.matRemoveByPage(GeWqDataCache.s_match, page);
			}
		} else if ("tennis_today_p3".equals(type)) {
			if (isLast) {
				GeWqDataTidy.matRemoveByLastPage(GeWqDataCache.mix_match, page);
			} else {
				GeWqDataTidy.matRemoveByPage(GeWqDataCache.mix_match, page);
			}
		}

		// Each type tidies one cache. The now_match and future_match caches are not tidied here.
		if ("tennis_morning_r".equals(type)) {
			if (isLast) {
				GeWqDataTidy.matRemoveByLastPage(GeWqDataCache.f_r_match, page);
			} else {
				GeWqDataTidy.matRemoveByPage(GeWqDataCache.f_r_match, page);
			}
		} else if ("tennis_morning_s".equals(type)) {
			if (isLast) {
				GeWqDataTidy.matRemoveByLastPage(GeWqDataCache.f_s_match, page);
			} else {
				GeWqDataTidy.matRemoveByPage(GeWqDataCache.f_s_match, page);
			}
		} else if ("tennis_morning_p3".equals(type)) {
			if (isLast) {
				GeWqDataTidy.matRemoveByLastPage(GeWqDataCache.f_mix_match, page);
			} else {
				GeWqDataTidy.matRemoveByPage(GeWqDataCache.f_mix_match, page);
			}
		}
	}

	/**
	 * 判断Object对象是否为空
	 * 
	 * @param obj
	 * @return
	 */
	private boolean isNotNull(Object obj) {
		boolean judge = false;
		// Returns false for null, an empty string, or a value whose toString is "null". A
		// whitespace-only string still counts as present.
		if (obj != null && !"".equals(obj.toString()) && obj.toString().length() > 0 && !"null".equals(obj.toString())) {
			judge = true;
		}
		return judge;
	}

}
