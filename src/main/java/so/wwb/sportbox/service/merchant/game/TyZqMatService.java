/*
 * Serves football match listings with odds taken from a central cache. getListByParam reads bit 0
 * of the favourite flag and routes the request either to the favourites path or to getCacheData;
 * both fill MatchesVo.zqInfo through inherited helpers. getOddsFromCache resolves cache keys from
 * a ParamEnvelope, either across date-keyed sets when a start time is given or from one numbered
 * page otherwise. It then filters the cached matches by league and day and passes each match to
 * setoddsone. setoddsone reads the cached "T" (bet types) and "O" (odds) sub-maps of the same
 * entry and writes prices onto the match. Alike-match lookups go through the static GeZqDataCache
 * maps, which every call shares.
 */
package so.wwb.sportbox.service.merchant.game;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import org.soul.commons.enums.EnumTool;
import org.soul.commons.exception.SystemException;
import org.soul.commons.lang.DateTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.font.ParamEnvelope;
import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.dw.sportbox.cache.tools.DataKeysTool;
import so.dw.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.iservice.merchant.game.ITyZqMatService;
import so.wwb.sportbox.model.common.enums.SportGamePlayEnum;
import so.wwb.sportbox.model.merchant.bet.cache.Callable;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.GeZqBetType;
import so.wwb.sportbox.model.merchant.betting.po.GeZqOdds;
import so.wwb.sportbox.model.merchant.cache.GeZqDataCache;
import so.wwb.sportbox.service.manager.match.TyLeagueService;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;
import so.wwb.sportbox.utils.DataProcessor;

/**
 * Loading matches, sorting them and clearing odds data are left to inherited helpers such as
 * queryMatches, sortList, fetchMatchsCache and delDateForOddsStorage, which this class calls but
 * does not define.
 */
public class TyZqMatService extends AbstractBusinessService<GeFootball, GeZqDataCache> implements ITyZqMatService {

	private Log LOG = LogFactory.getLog(TyZqMatService.class);

	@Autowired
	private TyLeagueService tyLeagueService;

	@Autowired
	private CentraCacheTool centraCacheTool;

	@Autowired
	private DataProcessor<GeFootball, GeZqDataCache> dataProcessor;

	/**
	 * Collects the non-empty request filters into a map. Only the favourite bit decides which
	 * loader builds the returned MatchesVo.
	 */
	@Override
	public MatchesVo getListByParam(MatchesVo matchesVo) {
		Map<String, Object> param = new HashMap();
		if (matchesVo.getFuture() != null && matchesVo.getFuture() != "") {
			param.put("Future", matchesVo.getFuture());
		}
		if (matchesVo.getLive() != null && matchesVo.getLive() != "") {
			param.put("Live", matchesVo.getLive());
		}
		if (matchesVo.getLsids() != null && matchesVo.getLsids() != "") {
			param.put("Lsids", matchesVo.getLsids());
		}
		if (matchesVo.getMix() != null && matchesVo.getMix() != "") {
			param.put("Mix", matchesVo.getMix());
		}
		if (matchesVo.getTime() != null && matchesVo.getTime() != "") {
			param.put("Time", matchesVo.getTime());
		}
		if (matchesVo.getType() != null && !"".equals(matchesVo.getType())) {
			// Type must be a decimal integer string here, or Integer.valueOf throws
			// NumberFormatException before any data is loaded.
			param.put("Type", Integer.valueOf(matchesVo.getType()));
		}
		if (matchesVo.getGameRegionEnum() != null) {
			param.put("gameRegion", matchesVo.getGameRegionEnum());
		}
		long s1 = System.currentTimeMillis();
		MatchesVo vo;
		// Only bit 0 counts: a flag of 3 gives 3 & 1 = 1 and takes the favourites path, while 2
		// gives 0 and reads the general cache.
		if ((matchesVo.getIsFavorite() & 1) == 1) {
			vo = getFavorite(matchesVo);
		} else {
			vo = getCacheData(matchesVo);
		}
		LOG.debug("总消耗时间:{0}ms", System.currentTimeMillis() - s1);
		return vo;
	}

	@Override
	public GeFootball setoddsone(GeFootball football, Map<String, Object> param) {
		return null;
	}

	/**
	 * Fills zqInfo with the inherited favourite lookup's result after the same odds-data cleanup
	 * that getCacheData applies.
	 */
	private MatchesVo getFavorite(MatchesVo matchesVo) {
		List<GeFootball> list = favorite(matchesVo);
		delDateForOddsStorage(list);
		matchesVo.setZqInfo(list);
		return matchesVo;
	}

	/**
	 * Keeps the order of the comma-separated ids in datas. For "12,7", match 12 comes before 7. A
	 * key found in several maps is added once per map, and an unknown key adds nothing.
	 */
	private List<GeFootball> getFavorite(String datas, Collection<CcMapEx<String, GeFootball>> mlist) {
		List<String> keys = Arrays.asList(datas.split(","));
		List<GeFootball> result = new ArrayList<>();
		for (String key : keys) {
			for (CcMapEx<String, GeFootball> map : mlist) {
				if (map.contains(key)) {
					result.add(map.get(key));
				}
			}
		}
		return result;
	}

	private DataRegionTypeEnum getDataRegionTypeEnum(SportGamePlayEnum sportGamePlayEnum, boolean future) {
		DataRegionTypeEnum dataRegionTypeEnum = null;
		switch (sportGamePlayEnum) {
		case FOOTBALL_LIVE:
			dataRegionTypeEnum = DataRegionTypeEnum.LIVE_SIMPLEX;
			break;
		case FOOTBALL_STANDARD:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_SIMPLEX : DataRegionTypeEnum.TODAY_SIMPLEX;
			break;
		case FOOTBALL_CORRECT:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_PD : DataRegionTypeEnum.TODAY_PD;
			break;
		case FOOTBALL_HALF_CORRECT:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_HPD : DataRegionTypeEnum.TODAY_HPD;
			break;
		case FOOTBALL_TOTAL_GOALS:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_TOTAL_BALLS : DataRegionTypeEnum.TODAY_TOTAL_BALLS;
			break;
		case FOOTBALL_HALF_DOUBLE:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_HALF_FULL : DataRegionTypeEnum.TODAY_HALF_FULL;
			break;
		case FOOTBALL_MIX:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_MIX : DataRegionTypeEnum.TODAY_MIX;
			break;
		default:
			LOG.error("不事法的游戏类型.");
			return null;
		}
		return dataRegionTypeEnum;
	}

	private Map<String, Serializable> getDataFromCache(SportGamePlayEnum sportGamePlayEnum, boolean future, String page) {
		DataRegionTypeEnum dataRegionTypeEnum = null;
		SportRegionEnum sportRegionEnum = (future ? SportRegionEnum.MORNING : SportRegionEnum.TODAY);
		switch (sportGamePlayEnum) {
		case FOOTBALL_LIVE:
			dataRegionTypeEnum = DataRegionTypeEnum.LIVE_SIMPLEX;
			break;
		case FOOTBALL_STANDARD:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_SIMPLEX : DataRegionTypeEnum.TODAY_SIMPLEX;
			break;
		case FOOTBALL_CORRECT:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_PD : DataRegionTypeEnum.TODAY_PD;
			break;
		case FOOTBALL_HALF_CORRECT:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_HPD : DataRegionTypeEnum.TODAY_HPD;
			break;
		case FOOTBALL_TOTAL_GOALS:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_TOTAL_BALLS : DataRegionTypeEnum.TODAY_TOTAL_BALLS;
			break;
		case FOOTBALL_HALF_DOUBLE:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_HALF_FULL : DataRegionTypeEnum.TODAY_HALF_FULL;
			break;
		case FOOTBALL_MIX:
			dataRegionTypeEnum = future ? DataRegionTypeEnum.MORNING_MIX : DataRegionTypeEnum.TODAY_MIX;
			break;
		default:
			LOG.error("不事法的游戏类型.");
			return new HashMap();
		}
		return centraCacheTool.getCacheOdds(DataKeysTool.FT_CACHE_KEY(sportRegionEnum, dataRegionTypeEnum, page));
	}

	private MatchesVo getMatByStratTime(MatchesVo matchesVo, Map<String, Object> param, List<String> leaKeySet) {
		String leas = null;
		if (param.get("Lsids") != null && !"".equals(param.get("Lsids").toString())) {
			leas = param.get("Lsids").toString();
		}
		Boolean future = false;
		if ("1".equals(matchesVo.getFuture())) {
			future = true;
		}
		List<GeFootball> res = new ArrayList();
		if (SportGamePlayEnum.FOOTBALL_MIX.getCode().equals(matchesVo.getType())) {
			if (leas != null) {
				String[] lea = leas.split(",");
				for (String key : lea) {
					res.addAll(getListByMap(future ? GeZqDataCache.f_mix_match.get(key) : GeZqDataCache.mix_match.get(key)));
				}
			} else {
				for (String key : leaKeySet) {
					res.addAll(getListByMap(future ? GeZqDataCache.f_mix_match.get(key) : GeZqDataCache.mix_match.get(key)));
				}

			}
		} else if (SportGamePlayEnum.FOOTBALL_CORRECT.getCode().equals(matchesVo.getType())) {
			if (leas != null) {
				String[] lea = leas.split(",");
				for (String key : lea) {
					res.addAll(getListByMap(GeZqDataCache.f_pd_match.get(key)));
				}
			} else {
				for (String key : leaKeySet) {
					res.addAll(getListByMap(GeZqDataCache.f_pd_match.get(key)));
				}
			}

		} else if (SportGamePlayEnum.FOOTBALL_HALF_CORRECT.getCode().equals(matchesVo.getType())) {
			if (leas != null) {
				String[] lea = leas.split(",");
				for (String key : lea) {
					res.addAll(getListByMap(GeZqDataCache.f_hpd_match.get(key)));
				}
			} else {
				for (String key : leaKeySet) {
					res.addAll(getListByMap(GeZqDataCache.f_hpd_match.get(key)));
				}
			}
		} else if (SportGamePlayEnum.FOOTBALL_TOTAL_GOALS.getCode().equals(matchesVo.getType())) {
			if (leas != null) {
				String[] lea = leas.split(",");
				for (String key : lea) {
					res.addAll(getListByMap(GeZqDataCache.f_t_match.get(key)));
				}
			} else {
				for (String key : leaKeySet) {
					res.addAll(getListByMap(GeZqDataCache.f_t_match.get(key)));
				}
			}
		} else if (SportGamePlayEnum.FOOTBALL_HALF_DOUBLE.getCode().equals(matchesVo.getType())) {
			if (leas != null) {
				String[] lea = leas.split(",");
				for (String key : lea) {
					res.addAll(getListByMap(GeZqDataCache.f_f_match.get(key)));
				}
			} else {
				for (String key : leaKeySet) {
					res.addAll(getListByMap(GeZqDataCache.f_f_match.get(key)));
				}
			}
		} else if (SportGamePlayEnum.FOOTBALL_STANDARD.getCode().equals(matchesVo.getType())) {
			if (leas != null) {
				String[] lea = leas.split(",");
				for (String key : lea) {
					res.addAll(getListByMap(GeZqDataCache.f_r_match.get(key)));
				}
			} else {
				for (String key : leaKeySet) {
					res.addAll(getListByMap(GeZqDataCache.f_r_match.get(key)));
				}
			}
		}
		res = getMatByStratTime2(res, matchesVo.getStartTime());
		return getPageByRes(matchesVo, res, param);
	}

	/**
	 * Lists cache keys matching "L:" plus the game type and keeps the last colon-separated segment
	 * of each. A key "L:30:1234" yields "1234".
	 */
	private List<String> getLeagueId(String gameType) {
		Set<String> keys = centraCacheTool.keys("L:" + gameType);
		List<String> leagues = new ArrayList<>();
		String[] _keys;
		for (String key : keys) {
			_keys = key.split(":");
			leagues.add(_keys[_keys.length - 1]);
		}
		return leagues;
	}

	/**
	 * In future mode every date-suffixed key set is scanned. Its last segment is parsed as
	 * yyyyMMdd, and only sets dated on or after the envelope date are merged into one deduplicated
	 * set. Otherwise a single set is read for the envelope's source day.
	 */
	private Set<String> getKeys(SportGameEnum sportGameEnum, SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum, ParamEnvelope paramEnvelope) {
		if (paramEnvelope.isFuture()) {
			String keyPattern = DataKeysTool.getKeyPatternByDate(sportGameEnum, sportRegionEnum, dataRegionTypeEnum);
			Set<String> keys = centraCacheTool.noPrefixKeys(keyPattern, true);
			String[] _keys;
			Set<String> results = new HashSet<>();
			for (String key : keys) {
				_keys = key.split(":");
				Date dt = DateTool.parseDate(_keys[_keys.length - 1], new String[] { "yyyyMMdd" });
				if (dt.compareTo(paramEnvelope.getDate()) >= 0) {
					Set<String> _skeys = centraCacheTool.getT(key);
					results.addAll(_skeys);
				}
			}
			return results;

		} else {
			String keyPattern = DataKeysTool.getKeyPatternByDate(sportGameEnum, sportRegionEnum, dataRegionTypeEnum, paramEnvelope.getSource());
			Set<String> keys = centraCacheTool.getT(keyPattern);
			return keys;
		}
	}

	/**
	 * 取得日期，如果是非future注单取出yyyyMMdd格式的日期，否则之后的8天的早盘赛事
	 */
	private Date processDate(String dates, boolean future) {
		if (StringTool.isEmpty(dates)) {
			LOG.error("查询日期为空");
			throw new SystemException("查询日期为空");
		}
		if (future) {
			Calendar currentDate = Calendar.getInstance();
			currentDate.set(Calendar.HOUR_OF_DAY, 0);
			currentDate.set(Calendar.MINUTE, 0);
			currentDate.set(Calendar.SECOND, 0);
			return DateTool.addDays(currentDate.getTime(), 8);
		} else {
			if (!dates.matches("\\d{8}")) {
				throw new SystemException("日期不合法");
			}
			return DateTool.parseDate(dates, new String[] { "yyyyMMdd" });
		}

	}

	/**
	 * Returns the keys of the league map whose stored set contains any requested league id. With
	 * filter "5,9" and entry k1 -> {5,9}, k1 is added twice, once per match. An empty filter or
	 * empty map gives an empty list, and getOddsFromCache treats that as no league filtering.
	 */
	private List<String> getKeys(String leagueKeyPattern, String filterLeagues) {
		if (StringTool.isEmpty(filterLeagues)) {
			return new ArrayList<>();
		}
		Map<String, Serializable> values = centraCacheTool.get(leagueKeyPattern);
		if (values == null || values.size() == 0) {
			return new ArrayList<>();
		}
		String[] leagues = filterLeagues.split(",");
		List<String> list = new ArrayList<>();
		Set<String> keys;
		for (String key : values.keySet()) {
			keys = (HashSet) values.get(key);
			for (String le : leagues) {
				if (keys.contains(le)) {
					list.add(key);
				}
			}
		}
		return list;
	}

	/**
	 * Loads, sorts and cleans the matches, timing each step for the debug log. Any exception is
	 * logged and the incoming MatchesVo is returned without zqInfo being set by this call.
	 */
	public MatchesVo getCacheData(MatchesVo matchesVo) {
		try {
			List<GeFootball> results = new ArrayList<>();
			long s0 = System.currentTimeMillis();
			queryMatches(matchesVo, results);
			long s1 = System.currentTimeMillis();
			sortList(results);
			long s2 = System.currentTimeMillis();
			delDateForOddsStorage(results);
			LOG.debug("取得比赛:{0}ms,排序赛事消耗:{1}ms,清空赔率波动数据消耗：{2}ms", s1 - s0, s2 - s1, System.currentTimeMillis() - s2);
			matchesVo.setZqInfo(results);
			matchesVo.setPageNo(matchesVo.getPageNo());
			return matchesVo;
		} catch (Exception e) {
			LOG.error(e);
		}
		return matchesVo;
	}

	/**
	 * Preconditions: param must hold "Type" and the vo must carry a game region, since both are
	 * dereferenced immediately. League ids "30" supply the default league list for
	 * fetchMatchsCache when no lsids are given.
	 */
	public MatchesVo getOddsFromCache(Map<String, Object> param, MatchesVo matchesVo) {
		List<String> leaKeySet = getLeagueId("30");
		String[] sel_lea = matchesVo.getLsids() != null ? matchesVo.getLsids().split(",") : null;
		ParamEnvelope paramEnvelope = new ParamEnvelope(param.get("Type").toString(), matchesVo.getGameRegionEnum().getCode(), matchesVo.getStartTime(), matchesVo.getLsids(), matchesVo.getSpecial(), matchesVo.getPageNo());
		DataRegionTypeEnum dataRegionTypeEnum = paramEnvelope.getDataTypeEnum();
		SportRegionEnum sportRegionEnum = paramEnvelope.getRegionEnum();
		String leagueKeyPattern = DataKeysTool.getLeagueKeyPattern(paramEnvelope.getGameEnum(), sportRegionEnum, dataRegionTypeEnum);
		List<String> leaguesKey = getKeys(leagueKeyPattern, matchesVo.getLsids());
		// The page count for this region and data type becomes the vo's pageSize on the paged
		// branch below.
		int maxPage = centraCacheTool.getMaxPage(DataKeysTool.FT_CACHE_KEY_PAGE(sportRegionEnum, dataRegionTypeEnum));
		// With a start time, all matching date-keyed entries are gathered and returned at once, so
		// pageSize is forced to 1. Without one, a single numbered page is read.
		if (matchesVo.getStartTime() != null) {
			long s0 = System.currentTimeMillis();
			matchesVo.getStartTime().replaceAll("-", "");
			Set<String> keys = getKeys(SportGameEnum.FOOTBALL, sportRegionEnum, dataRegionTypeEnum, paramEnvelope);
			List<GeFootball> results = new ArrayList<>();
			if (keys != null) {
				Map<String, Serializable> mpa;
				CcMapEx<String, CcMapEx<String, GeFootball>> fmap;
				List<GeFootball> list;
				for (String key : keys) {
					// League filtering applies only when getKeys resolved at least one key, so an
					// empty lsids value admits every key.
					if (leaguesKey.size() > 0) {
						if (!leaguesKey.contains(key)) {
							continue;
						}
					}
					List<GeFootball> res = new ArrayList<>();
					mpa = centraCacheTool.get(key);
					if (mpa == null) {
						continue;
					}
					// Each cache entry keeps its matches under "F". Entries without that map, or
					// missing entirely, are skipped rather than failing the request.
					fmap = (CcMapEx) mpa.get("F");
					if (fmap == null) {
						continue;
					}
					list = new ArrayList<>();
					fetchMatchsCache(sel_lea, leaKeySet, matchesVo.getSpecial(), fmap, list);
					for (GeFootball fz : list) {
						// Future requests keep matches starting at or after the envelope date. A
						// match failing that test still passes if its yyyyMMdd start day equals
						// the source string, and that same day test is the only one applied to
						// non-future requests.
						if (paramEnvelope.isFuture() && fz.getStartTime().compareTo(paramEnvelope.getDate()) >= 0) {
							res.add(fz);
						} else if (DateTool.formatDate(fz.getStartTime(), "yyyyMMdd").equalsIgnoreCase(paramEnvelope.getSource())) {
							res.add(fz);
						}
					}
					// For the "m-league" special view, matches are returned without odds being
					// attached.
					if (!"m-league".equals(matchesVo.getSpecial())) {
						setListOdds(res, param, mpa);
					}
					results.addAll(res);
				}
			}
			long s1 = System.currentTimeMillis();
			sortList(results);
			LOG.debug("取得比赛:{0}ms,装载赔率消耗:{1}ms", s1 - s0, System.currentTimeMillis() - s1);
			matchesVo.setZqInfo(results);
			matchesVo.setPageSize(1);
			matchesVo.setPageNo(matchesVo.getPageNo());
			return matchesVo;
		} else {
			List<GeFootball> list = new ArrayList<>();
			// The page number is turned into text and used as part of the key, so a null pageNo
			// throws here.
			Map<String, Serializable> mpa = centraCacheTool.getCacheOdds(DataKeysTool.FT_CACHE_KEY(sportRegionEnum, dataRegionTypeEnum, matchesVo.getPageNo().toString()));
			CcMapEx<String, CcMapEx<String, GeFootball>> fmap = (CcMapEx) mpa.get("F");
			// 如果是收藏
			if ((matchesVo.getIsFavorite() & 1) == 1) {
				List<GeFootball> geFootballs = getFavorite(matchesVo.getMatches(), fmap.values());
				return getPageFromCache(matchesVo, geFootballs, param, mpa, maxPage);
			}
			long s0 = System.currentTimeMillis();
			fetchMatchsCache(sel_lea, leaKeySet, matchesVo.getSpecial(), fmap, list);
			long s1 = System.currentTimeMillis();
			MatchesVo rt = getPageFromCache(matchesVo, list, param, mpa, maxPage);
			LOG.debug("取得比赛:{0}ms,装载赔率消耗:{1}ms", s1 - s0, System.currentTimeMillis() - s1);
			return rt;
		}

	}

	/**
	 * Sorts before attaching odds, so the order of the returned list does not depend on cache
	 * iteration order. maxPage is reported as pageSize.
	 */
	private MatchesVo getPageFromCache(MatchesVo matchesVo, List<GeFootball> list, Map<String, Object> param, Map<String, Serializable> cmpa, int maxPage) {
		sortList(list);
		if (!"m-league".equals(matchesVo.getSpecial())) {
			setListOdds(list, param, cmpa);
		}
		matchesVo.setZqInfo(list);
		matchesVo.setPageSize(maxPage);
		matchesVo.setPageNo(matchesVo.getPageNo());
		return matchesVo;
	}

	/**
	 * Sixty matches per page by default. Future requests of type 3010000 use 40, and live requests
	 * use 3000, which overrides both.
	 */
	private MatchesVo getPageByRes(MatchesVo matchesVo, List<GeFootball> list, Map<String, Object> param) {
		int onePageSize = 60;
		if (matchesVo.getFuture() != null && "1".equals(matchesVo.getFuture()) && "3010000".equals(matchesVo.getType())) {
			onePageSize = 40;
		}
		if ("1".equals(matchesVo.getLive())) {
			onePageSize = 3000;
		}

		int pageSize = 0;

		// The page count is rounded up. For 125 matches at 60 per page, 125 / 60 = 2 with
		// remainder 5, giving 3 pages.
		pageSize = list.size() / onePageSize;

		if (list.size() % onePageSize != 0) {
			pageSize++;
		}
		int pageNo = 1;
		if (matchesVo.getPageNo() != null) {
			pageNo = matchesVo.getPageNo();
		}
		// An out-of-range page is clamped to the last one. With 3 pages, pageNo 5 becomes 3 and
		// returns indices 120 to 124. An empty list leaves pageSize 0 and returns nothing.
		if (pageSize != 0 && pageNo > pageSize) {
			pageNo = pageSize;
		}
		sortList(list);
		List<GeFootball> res = new ArrayList<>();
		// A page number of -1 returns every match without slicing.
		if (pageNo == -1) {
			res.addAll(list);
		} else {
			GeFootball d;
			for (int i = (pageNo - 1) * onePageSize; i < (pageNo - 1) * onePageSize + onePageSize && i < list.size(); i++) {
				// Each match on the page is added as the result of clone() rather than as the
				// element taken from list.
				d = list.get(i).clone();
				res.add(d);
			}
		}
		if (!"m-league".equals(matchesVo.getSpecial())) {
			setListOdds(res, param);
		}
		matchesVo.setZqInfo(res);
		matchesVo.setPageSize(pageSize);
		matchesVo.setPageNo(pageNo);
		return matchesVo;
	}

	/**
	 * Drops any match for which the three-argument setoddsone returns null. The version shown here
	 * returns its input, so every match is kept.
	 */
	private void setListOdds(List<GeFootball> list, Map<String, Object> param, Map<String, Serializable> cmpa) {
		GeFootball football;
		Iterator<GeFootball> iterator = list.iterator();
		while (iterator.hasNext()) {
			football = setoddsone(iterator.next(), param, cmpa);
			if (football == null) {
				iterator.remove();
				continue;
			}
		}
	}

	private void setListOdds(List<GeFootball> list, Map<String, Object> param) {
		if (list == null || list.size() == 0) {
			return;
		}
		GeFootball football;
		Iterator<GeFootball> iterator = list.iterator();
		while (iterator.hasNext()) {
			football = setoddsone(iterator.next(), param);
			if (football == null) {
				iterator.remove();
				continue;
			}
		}
	}

	/**
	 * Copies Id and Mix into a local map, with Mix defaulting to "0". Mix must be a String because
	 * of the cast that follows. Bet types and odds are then read for this match and, outside live
	 * play, for its alike match.
	 */
	public GeFootball setoddsone(GeFootball ma, Map<String, Object> param, Map<String, Serializable> cmpa) {
		Map<String, Object> _param = new HashMap();
		_param.put("Id", ma.getMatchesDetailId());
		if (param.get("Mix") != null) {
			_param.put("Mix", param.get("Mix"));
		} else {
			_param.put("Mix", "0");
		}
		String isMix = (String) _param.get("Mix");

		Integer type = null;
		if (null != param.get("Type")) {
			type = Integer.valueOf(String.valueOf(param.get("Type")));
		}
		Integer alike = null;
		CcMapEx<String, CcMapEx<String, GeZqBetType>> tmpa = (CcMapEx) cmpa.get("T");
		if (type != null) {
			int i = 0;
			// Only for types 3010000 and 3070000 does the code count extra markets. Each
			// correct-score, half correct-score, total-goals or half/full bet type on the match
			// and its alike match adds one to the count stored by setMore.
			if (type.intValue() == 3010000 || type.intValue() == 3070000) {

				String islive = (String) param.get("Live");
				// The alike-match lookup runs only when Live is absent or "0". Live requests use
				// this match's own data alone.
				if (islive == null || "0".equals(islive)) {
					alike = getHBDkey(ma.getMatchesDetailId());
				}
				List<GeZqBetType> types = getBetTypeByMatchesId(ma.getMatchesDetailId(), isMix, tmpa);
				if (alike != null && alike.intValue() != -1) {
					types.addAll(getBetTypeByMatchesId(alike, isMix, tmpa));
				}
				if (types != null) {
					SportGamePlayEnum sportGamePlayEnum;
					for (GeZqBetType bet : types) {

						sportGamePlayEnum = EnumTool.enumOf(SportGamePlayEnum.class, String.valueOf(bet.getBetType()));

						switch (sportGamePlayEnum) {
						case FOOTBALL_CORRECT:
							i += 1;
							break;
						case FOOTBALL_HALF_CORRECT:
							i += 1;
							break;
						case FOOTBALL_TOTAL_GOALS:
							i += 1;
							break;
						case FOOTBALL_HALF_DOUBLE:
							i += 1;
							break;
						default:
							break;
						}
					}
				}

				if (i != 0) {
					ma.setMore(i);
				} else {
					ma.setMore(0);
				}

			}
		}
		CcMapEx<String, CcMapEx<String, Vector<GeZqOdds>>> omap = (CcMapEx) cmpa.get("O");
		List<GeZqOdds> odds = getOddsByMatchesId(ma.getMatchesDetailId(), isMix, omap);
		// Alike odds are appended after the match's own odds. Because the loop below assigns in
		// order, an alike price for the same bet type and side overwrites the match's own.
		if (alike != null) {
			odds.addAll(getOddsByMatchesId(alike, isMix, omap));
		}
		for (GeZqOdds ods : odds) {
			int i = ods.getBetType();
			String islive = (String) param.get("Live");
			// In live mode only bet types strictly between 3020000 and 3030000 are kept. They are
			// shifted down by 10000 onto the same cases as non-live odds, so 3020012 becomes
			// 3010012; all other types are skipped.
			if (islive != null && "1".equals(islive)) {
				if ((i > 3020000) && (i < 3030000)) {
					i = i - 10000;

				} else {
					continue;
				}
			}
			// Subtracting 3010010 turns the bet type into a small case number. 3010011 becomes 1,
			// 3010012 becomes 2, and 3010021 becomes 11; types that land outside the listed cases
			// are ignored.
			if (i > 3010000 && i < 3020000) {
				i = i - 3010010;

				switch (i) {
				case 1:
					// whoOdds 0, 1 and 2 fill the h, g and d variants of a_capot respectively.
					switch (Integer.valueOf(ods.getWhoOdds())) {

					case 0:
						ma.setA_capot_h(ods.getOdds().floatValue());
						break;
					case 1:
						ma.setA_capot_g(ods.getOdds().floatValue());
						break;
					case 2:
						ma.setA_capot_d(ods.getOdds().floatValue());
						break;
					default:
						break;
					}
					break;
				case 2:
					// whoOdds 0 and 1 set concede to true, and 2 and 3 set it to false. Even
					// values write the h price and odd values the g price, and all four store the
					// bet type detail as a_concede_num.
					switch (Integer.valueOf(ods.getWhoOdds())) {
					case 0:
						ma.setConcede(true);
						ma.setA_concede_num(ods.getBetTypeDetail());
						ma.setA_concede_h(ods.getOdds().floatValue());
						break;
					case 1:
						ma.setConcede(true);
						ma.setA_concede_num(ods.getBetTypeDetail());
						ma.setA_concede_g(ods.getOdds().floatValue());
						break;
					case 2:
						ma.setConcede(false);
						ma.setA_concede_num(ods.getBetTypeDetail());
						ma.setA_concede_h(ods.getOdds().floatValue());
						break;
					case 3:
						ma.setConcede(false);
						ma.setA_concede_num(ods.getBetTypeDetail());
						ma.setA_concede_g(ods.getOdds().floatValue());
						break;
					default:
						break;
					}
					break;
				case 3:
					// whoOdds 0 fills the a_dq_num/a_d_num pair and 1 fills the a_xq_num/a_x_num
					// pair, each with the detail and the price.
					switch (Integer.valueOf(ods.getWhoOdds())) {
					case 0:
						ma.setA_dq_num(ods.getBetTypeDetail());
						ma.setA_d_num(ods.getOdds().floatValue());
						break;
					case 1:
						ma.setA_xq_num(ods.getBetTypeDetail());
						ma.setA_x_num(ods.getOdds().floatValue());
						break;
					default:
						break;
					}
					break;
				case 4:
					switch (Integer.valueOf(ods.getWhoOdds())) {
					case 0:
						ma.setA_s_odds(ods.getOdds().floatValue());
						break;
					case 1:
						ma.setA_d_odds(ods.getOdds().floatValue());
						break;
					default:
						break;
					}
					break;
				case 11:
					switch (Integer.valueOf(ods.getWhoOdds())) {

					case 0:
						ma.setU_capot_h(ods.getOdds().floatValue());
						break;
					case 1:
						ma.setU_capot_g(ods.getOdds().floatValue());
						break;
					case 2:
						ma.setU_capot_d(ods.getOdds().floatValue());
						break;
					default:
						break;
					}
					break;
				case 12:
					// Mirrors case 2 for the half_concede flag and the u_concede fields.
					switch (Integer.valueOf(ods.getWhoOdds())) {
					case 0:
						ma.setHalf_concede(true);
						ma.setU_concede_num(ods.getBetTypeDetail());
						ma.setU_concede_h(ods.getOdds().floatValue());
						break;
					case 1:
						ma.setHalf_concede(true);
						ma.setU_concede_num(ods.getBetTypeDetail());
						ma.setU_concede_g(ods.getOdds().floatValue());
						break;
					case 2:
						ma.setHalf_concede(false);
						ma.setU_concede_num(ods.getBetTypeDetail());
						ma.setU_concede_h(ods.getOdds().floatValue());
						break;
					case 3:
						ma.setHalf_concede(false);
						ma.setU_concede_num(ods.getBetTypeDetail());
						ma.setU_concede_g(ods.getOdds().floatValue());
						break;
					default:
						break;
					}
					break;
				case 13:
					// Mirrors case 3 for the u_ fields.
					switch (Integer.valueOf(ods.getWhoOdds())) {
					case 0:
						ma.setU_dq_num(ods.getBetTypeDetail());
						ma.setU_d_num(ods.getOdds().floatValue());
						break;
					case 1:
						ma.setU_xq_num(ods.getBetTypeDetail());
						ma.setU_x_num(ods.getOdds().floatValue());
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
		}

		return ma;
	}

	/**
	 * Loads matches by only-key for the "gameDetail_m" special and by the general query otherwise.
	 * Only matches whose onlykey equals the argument are kept, and those are then sorted.
	 */
	public List<GeFootball> getDataCache(String dateType, String league, String onlykey, MatchesVo matchesVo) {
		List<GeFootball> footballs = new ArrayList();
		List<GeFootball> results = new ArrayList();
		if ("gameDetail_m".equals(matchesVo.getSpecial())) {
			queryMatchesByOnlyKey(matchesVo, results, onlykey);
		} else {
			queryMatches(matchesVo, results);
		}
		for (GeFootball football : results) {
			if (football.getOnlykey().equals(onlykey)) {
				footballs.add(football);
			}
		}
		sortList(footballs);
		return footballs;
	}

	/**
	 * The loader is handed to findHBD keyed by match id. It looks up the match and asks
	 * GeZqDataCache for an alike match with the same home and guest codes, teams, match code and
	 * matches id, returning -1 when the match or its alike is not found.
	 */
	private Integer getHBDkey(final Integer matid) {
		return GeZqDataCache.findHBD.get(matid, new Callable<Integer>() {
			public Integer call() {
				GeFootball nowInfo = GeZqDataCache.getMatInfo(matid);
				if (nowInfo != null) {
					Integer bh = GeZqDataCache.getAlikeMatInfo(nowInfo.getHcode(), nowInfo.getGcode(), nowInfo.getHteam(), nowInfo.getGteam(), nowInfo.getMatCode(), nowInfo.getMatchesId());
					if (bh != null) {
						return bh;
					}
				}
				return -1;
			}
		});
	}

	/**
	 * Gathers the odds from every vector stored under the match id whose isMix equals the
	 * requested flag. An unknown id yields an empty list.
	 */
	private List<GeZqOdds> getOddsByMatchesId(Integer id, String isMix, CcMapEx<String, CcMapEx<String, Vector<GeZqOdds>>> omap) {
		ArrayList<GeZqOdds> res = new ArrayList<GeZqOdds>();
		CcMapEx<String, Vector<GeZqOdds>> datamap = omap.get(id.toString());
		if (datamap != null) {
			for (Vector<GeZqOdds> list : datamap.values()) {
				for (GeZqOdds od : list) {
					if (od.getIsMix().equals(isMix)) {
						res.add(od);
					}
				}
			}
		}
		return res;
	}

	/**
	 * Filters the bet types stored under the match id by isMix into a new list. When the id is
	 * absent, the supplier provides an empty map, so the result is an empty list rather than null.
	 */
	private List<GeZqBetType> getBetTypeByMatchesId(Integer id, final String isMix, CcMapEx<String, CcMapEx<String, GeZqBetType>> cmpa) {
		return (List<GeZqBetType>) cmpa.get(id.toString(), () -> {
			return new CcMapEx<String, GeZqBetType>();
		}).values().stream().filter(t -> isMix.equals(t.getIsMix())).collect(Collectors.toList());
	}
}
