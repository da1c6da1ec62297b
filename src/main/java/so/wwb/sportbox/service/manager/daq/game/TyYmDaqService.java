/*
 * Turns collected badminton feed pages, given as JSON, into GeBadminton match records, in-memory
 * odds caches and stored results. dataAcquisition first clears the cache that belongs to the
 * page's feed type through dataClean. It then maps the type to an isType code and sends each entry
 * to disposejs. disposejs builds the match with assemblyMatche, looks up or creates its league and
 * match ids through TyDaqUtilService, parses odds with addSingle and files the match into the
 * GeYmDataCache maps with addCache. An OddsStorage cached from an earlier copy of the same match
 * is carried over, so odds history builds up across collections, while matRes handles result feeds
 * on its own path.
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

import so.wwb.sportbox.iservice.manager.daq.game.ITyYmDaqService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChgRo;
import so.wwb.sportbox.model.merchant.cache.GeYmDataCache;
import so.wwb.sportbox.model.merchant.cache.GeYmDataTidy;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.TyResultService;
import so.wwb.sportbox.service.manager.daq.TyDaqUtilService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

/**
 * Uses GeBadminton as the match type of the shared base service; saveTeams and saveResult called
 * here come from that base.
 */
public class TyYmDaqService extends TyBaseDaqService<GeBadminton> implements ITyYmDaqService{

    private Log LOG=LogFactory.getLog(TyYmDaqService.class);
    /**
     * Game type id passed to every league, match and result lookup in this class and stored as
     * each match's lotteryId.
     */
    private static final Integer gameType = 36;
    @Autowired
    private TyDaqUtilService tyDaqUtilService;
    @Autowired
    private TyResultService tyResultService;
    @Autowired
    private TyMatchesService tyMatchesService;
    /**
     * Handles one collected page. typeid and page default to 0 and isLastPage to false when they
     * are missing, empty or the text "null". Cleanup runs before any entry of the page is added
     * back, so it cannot remove the entries just written.
     */
    public void dataAcquisition(JSONObject data){
    	//当前玩法类型
    	String type=data.getString("type");
    	//增加玩法下标
    	int isType=0;
    	Integer typeid=0;
    	Integer page=0;
    	
    	if(isNotNull(data.get("typeid"))){
    		typeid=data.getIntValue("typeid");
    	}
    	boolean isAlldata=false;
    	if(isNotNull(data.get("page"))){
    		page=data.getIntValue("page");
    		if(page.intValue()==0){
    			isAlldata=true;
    		}
    	}
    	// Entries are numbered in blocks of 40: index i gets order i%40 and page i/40 plus the
    	// incoming page. With page 2, entry 45 gets order 5 and page 3.
    	Integer pageSize=40;
    	boolean isLast=false;
    	if(isNotNull(data.get("isLastPage"))){
    		isLast=data.getBoolean("isLastPage");
    	}
    	//数据清洗 将已历史的数据清除
    	dataClean(type, isLast, page);
    	
    	//赛事数据    
    	if(type.matches(".*today_p3")){
    		// String.matches must match the whole type, so only the suffix decides the code. Odd
    		// codes are today feeds, even codes are morning feeds, 7 is the exact live feed and
    		// any other type keeps 0. disposejs relies on this parity to choose between now_match
    		// and future_match.
    		isType=1;
    	}else if(type.matches(".*morning_p3")){
    		isType=2;
    	}else if(type.matches(".*today_s")){
    		isType=3;
    	}else if(type.matches(".*morning_s")){
    		isType=4;
    	}else if(type.matches(".*today_r")){
    		isType=5;
    	}else if(type.matches(".*morning_r")){
    		isType=6;
    	}else if("badminton_re".equals(type)){
    		isType=7;
    	}
    	
        JSONArray jsa=data.getJSONArray("data");
    	String startTime = data.getString("startTime");
		// collectTime becomes each match's createDateTime; the pattern expects a full timestamp
		// with seconds.
		Date collectTime = DateTool.parseDate(startTime, new String[]{"yyyy-MM-dd HH:mm:ss"});
        if(jsa!=null){
            for(int i=0;i<jsa.size();i++){
            	//null值处理
            	if(!"null".equals(jsa.get(i))){
            		// A literal "null" entry is skipped but still uses up its index, so the
            		// entries after it keep the order and page their position gives them.
            		disposejs(jsa.getJSONObject(i), isType, type, (i%pageSize.intValue()),typeid,(i/pageSize.intValue()+page.intValue()),collectTime);
            	}
            }
        }
    }
    
    /**
     * result
     * @param js
     * @return
     */
    public List<TyResult> matRes(JSONArray js){
    	// Results are keyed by the gid string, and the same gid goes into the list as an Integer.
    	// A repeated gid replaces the earlier map entry but is appended to the list a second time.
    	Map<String,TyResult> resMap = new HashMap<String,TyResult>();
    	List<Integer> matCodes = new ArrayList<Integer>(js.size());
    	int len = js.size();
		for (int i = 0; i < len; i++) {
			// A "null" entry is skipped, and the scan goes on with the entries after it.
			if ("null".equals(js.get(i))) {
				LOG.error("采集回来的数据为空", new Object[0]);
				continue;
			}
			JSONObject jsa = js.getJSONObject(i);
			// Entries without a game_result object add nothing to either collection.
			JSONObject jsb = jsa.getJSONObject("game_result");
       		if(jsb!=null){
       			TyResult res = new TyResult();
	       		res.setFullH(jsb.getString("full_h"));
	       		res.setFullG(jsb.getString("full_c"));
	       		// quarter1 to quarter5 fill S1 to S5, quarter6 fills HuH/HuG, quarter7 fills
	       		// HdH/HdG and score_h/score_c fill the extra-time fields; each "_h" key goes to
	       		// the H side and each "_c" key to the G side.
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
	       		res.setHuH(jsb.getString("quarter6_h"));
	       		res.setHuG(jsb.getString("quarter6_c"));
	       		res.setHdH(jsb.getString("quarter7_h"));
	       		res.setHdG(jsb.getString("quarter7_c"));
	       		res.setExtraTimeH(jsb.getString("score_h"));
	       		res.setExtraTimeG(jsb.getString("score_c"));
	       		// pxOrder is the raw array index, counting skipped "null" slots, so a first valid
	       		// result after two nulls gets 2.
	       		res.setPxOrder(i);
	       		res.setStartDate(DateTool.parseDate(jsa.getString("datetime"),new String[]{"yyyy-MM-dd HH:mm:ss"}));
       			resMap.put(jsa.getString("gid"), res);
       			matCodes.add(jsa.getInteger("gid"));
       		}
		}
		// The inherited saveResult receives the map, the game type and the gid list together.
		return saveResult(resMap,gameType,matCodes);
    }

    /**
     * 处理js
     * @param js
     * @param isType
     * @param type
     * @param order 
     * @param typeid 
     */
    private void disposejs(JSONObject js, int isType, String type, int order, int typeid,int page,Date collectTime) {
        // Returns early when assemblyMatche yields null, which happens when the start time cannot
        // be parsed; nothing is cached or saved for that entry.
        GeBadminton mat =assemblyMatche(js,typeid,page,collectTime);
        if(mat==null){
            return;
        }
        //排序
        mat.setOrder(order);
        
        //按比赛code和onlykey查找比赛内部编码
        Integer matchesDetailId=tyDaqUtilService.checkMatch(mat.getMatCode(), gameType,mat.getOnlykey());
        // The match is found by its feed code plus the onlykey built in assemblyMatche. A new
        // match record is added only when none is found, and the id returned either way becomes
        // matchesDetailId, the inner key of every cache.
        if(matchesDetailId==null){
        	//添加比赛
          	matchesDetailId =tyDaqUtilService.addMatche(mat,gameType);
        }
		//比赛内部编码
		mat.setMatchesDetailId(matchesDetailId);
        // isType 7 reads re_match, odd codes read now_match and even codes, including 0, read
        // future_match. The copied OddsStorage lets addSingle add prices to the history kept from
        // earlier collections.
        CcMapEx<String,GeBadminton> cachedLeague = (isType==7?GeYmDataCache.re_match:(isType%2!=0?GeYmDataCache.now_match:GeYmDataCache.future_match)).get(mat.getMatchesId().toString());
        if(cachedLeague!=null&&cachedLeague.get(String.valueOf(matchesDetailId))!=null){
            mat.setOddsStorage(cachedLeague.get(String.valueOf(matchesDetailId)).getOddsStorage());
        }
        saveTeams(mat);
        //转换为mat
        if(isNotNull(js.get("badminton_r"))){
        	JSONObject matR = js.getJSONObject("badminton_r");
        	// Non-live odds: codes 1, 2, 5 and 6 each go to their own cache, while codes 3 and 4
        	// go to none of these four.
        	addSingle( mat,matR,false,type);
            if(isType==1){
                addCache(GeYmDataCache.mix_match,mat);
            }else if(isType==2){
                addCache(GeYmDataCache.f_mix_match,mat);
            }else if(isType==5){
                addCache(GeYmDataCache.r_match,mat);
            }else if(isType==6){
                addCache(GeYmDataCache.f_r_match,mat);
            }
        }
        
        // The live block is parsed with isLive true, which selects the other bet type base in
        // addSingle; only code 7 files it into re_match. After both blocks, any match other than
        // code 7 also goes into now_match for odd codes or future_match for even codes, whether or
        // not it had an odds block.
        if(isNotNull(js.get("badminton_re"))){
            JSONObject matRe = js.getJSONObject("badminton_re");
        	addSingle( mat,matRe,true,type);
        	if(isType==7)
                addCache(GeYmDataCache.re_match,mat);
        }
        
        //赛事数据
        if(isType%2!=0&&isType!=7)
            addCache(GeYmDataCache.now_match,mat);
        else if(isType%2==0)
            addCache(GeYmDataCache.future_match,mat);
    }

    /**
     * Copies one odds block onto mat and records each price in the OddsStorage maps as
     * price-to-time pairs. The time comes from the wave setting keyed by betType plus an offset:
     * +10 for moneyline, +20 for handicap, +30 for over/under and +40 for the team over/under
     * pairs. A live block uses base 3620000, so its moneyline key is "3620010".
     */
    private void addSingle(GeBadminton mat,JSONObject js,boolean isLive,String type){
        mat.setIsMaster(js.getString("isMaster"));
        Integer betType=isLive?3620000:3610000;
        OddsStorage oddsStorage=mat.getOddsStorage();
    
		// Map.get returns null for a missing key, and the getTime call below would then throw, so
		// every betType+offset key read here must exist in the settings.
		Map<String, OddsWaveSetting> oddsWaveSetting = CacheBase.getOddsWaveSetting();
        String strong = js.getString("strong");
        if(strong!=null){
        	//强弱 功能  改赔率
            mat.setStrong(strong);
            mat.setRatio(js.getString("ratio"));
        }
      //大小球盘口去掉首字符
        String ratio_o=js.getString("ratio_o")==null?null:js.getString("ratio_o").trim();
        if(isNotNull(ratio_o)){
        	ratio_o=ratio_o.substring( 1,ratio_o.length());
        }
        String ratio_u=js.getString("ratio_u")==null?null:js.getString("ratio_u").trim();
        if(isNotNull(ratio_u)){
        	ratio_u=ratio_u.substring(1,ratio_u.length());
        }
		
		Integer time = oddsWaveSetting.get(String.valueOf(betType+10)).getTime();
		//独赢
        if(isNotNull(js.getString("ior_MH"))){
            // The setter parses the trimmed string, while the storage key comes from fastjson's
            // getFloat on the raw value.
            mat.setIor_MH(Float.valueOf(js.getString("ior_MH").trim()));
            oddsStorage.getA_capot_h().put(js.getFloat("ior_MH"), time);
        }
        if(isNotNull(js.getString("ior_MC"))){
            mat.setIor_MC(Float.valueOf(js.getString("ior_MC").trim()));
            oddsStorage.getA_capot_g().put(js.getFloat("ior_MC"), time);
            
        }
        /***
         * 让球
         */
        if ("badminton_today_p3".equals(type) || "badminton_morning_p3".equals(type)) {
			time = oddsWaveSetting.get(String.valueOf(betType + 20))
					.getTime();
			Float f_rh = null;
			Float f_rc = null;
			if (isNotNull(js.getString("ior_PRH"))) {
				f_rh = js.getFloat("ior_PRH");
				mat.setIor_RH(f_rh);
			}
			if (isNotNull(js.getString("ior_PRC"))) {
				f_rc = js.getFloat("ior_PRC");
				mat.setIor_RC(f_rc);
			}
			// Prices reach storage only when both sides exist; GeTyOddsChg.change with Plate.HKC
			// converts the pair, and its H and C values go to separate maps.
			if (f_rh != null && f_rc != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, f_rh, f_rc);
				oddsStorage.getA_concede_h().put(change.getH(), time);
				oddsStorage.getA_concede_g().put(change.getC(), time);
			}
			/**
			 * 大小球
			 */
			Float f_big = null;
			Float f_small = null;
			time = oddsWaveSetting.get(String.valueOf(betType + 30)).getTime();
			if (isNotNull(js.getString("ior_POUH"))) {
				// ratio_u is set together with the OUH price and ratio_o together with the OUC
				// price.
				mat.setRatio_u(ratio_u);
				f_big = js.getFloat(("ior_POUH"));
				mat.setIor_OUH(f_big);
			}
			if (isNotNull(js.getString("ior_POUC"))) {
				mat.setRatio_o(ratio_o);
				f_small = js.getFloat("ior_POUC");
				mat.setIor_OUC(f_small);
			}
			if (f_big != null && f_small != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, f_big, f_small);
				oddsStorage.getA_big().put(change.getH(), time);
				oddsStorage.getA_small().put(change.getC(), time);
			}
			/**
			 * 大小球上下盘
			 */
			time = oddsWaveSetting.get(String.valueOf(betType + 40)).getTime();
			// Each team line drops its first character like the totals line. The ouh pair below
			// feeds ts_hb/ts_hs and the ouc pair feeds ts_gb/ts_gs.
			if (isNotNull(js.get("ratio_pouho"))) {
				String ratio_ouh_o = js.getString("ratio_pouho").trim();
				ratio_ouh_o=ratio_ouh_o.substring(1, ratio_ouh_o.length());
				mat.setRatio_ouho(ratio_ouh_o);
			}
			if (isNotNull(js.get("ratio_pouhu"))) {
				String ratio_ouh_u = js.getString("ratio_pouhu").trim();
				ratio_ouh_u=ratio_ouh_u.substring(1, ratio_ouh_u.length());
				mat.setRatio_ouhu(ratio_ouh_u);
			}
			Float f_ouhc_back = null;
			Float f_ouhc_runs = null;
			if (isNotNull(js.get("ior_POUHO"))) {
				f_ouhc_back = js.getFloat("ior_POUHO");
				// mat keeps the raw price string, while storage gets the parsed float.
				mat.setIor_OUHO(js.getString("ior_POUHO"));
			}
			if (isNotNull(js.get("ior_POUHU"))) {
				f_ouhc_runs = js.getFloat("ior_POUHU");
				mat.setIor_OUHU(js.getString("ior_POUHU"));
			}
			if (f_ouhc_back != null && f_ouhc_runs != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, f_ouhc_back, f_ouhc_runs);
				oddsStorage.getTs_hb().put(change.getH(), time);
				oddsStorage.getTs_hs().put(change.getC(), time);
			}

			if (isNotNull(js.get("ratio_pouco"))) {
				String ratio_ouc_o = js.getString("ratio_pouco").trim();
				ratio_ouc_o=ratio_ouc_o.substring(1, ratio_ouc_o.length());
				mat.setRatio_ouco(ratio_ouc_o);
			}
			if (isNotNull(js.get("ratio_poucu"))) {
				String ratio_ouc_u = js.getString("ratio_poucu").trim();
				ratio_ouc_u=ratio_ouc_u.substring(1, ratio_ouc_u.length());
				mat.setRatio_oucu(ratio_ouc_u);
			}
			Float f_oucc_back = null;
			Float f_oucc_runs = null;
			if (isNotNull(js.get("ior_POUCO"))) {
				f_oucc_back = js.getFloat("ior_POUCO");
				mat.setIor_OUCO(js.getString("ior_POUCO"));
			}
			if (isNotNull(js.get("ior_POUCU"))) {
				f_oucc_runs = js.getFloat("ior_POUCU");
				mat.setIor_OUCU(js.getString("ior_POUCU"));
			}
			if (f_oucc_back != null && f_oucc_runs != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, f_oucc_back, f_oucc_runs);
				oddsStorage.getTs_gb().put(change.getH(), time);
				oddsStorage.getTs_gs().put(change.getC(), time);
			}

		} else if ("badminton_today_r".equals(type)
				|| "badminton_morning_r".equals(type)
				|| "badminton_re".equals(type)) {
			 // Same layout as the p3 branch but with unprefixed keys; time is reassigned before
			 // each section, so each section's prices use that section's own wave setting.
			 time = oddsWaveSetting.get(String.valueOf(betType+20)).getTime();
			Float f_rh = null;
			Float f_rc = null;
			if (isNotNull(js.getString("ior_RH"))) {
				f_rh = js.getFloat("ior_RH");
				mat.setIor_RH(f_rh);
			}
			if (isNotNull(js.getString("ior_RC"))) {
				f_rc = js.getFloat("ior_RC");
				mat.setIor_RC(f_rc);
			}
			if (f_rh != null && f_rc != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, f_rh, f_rc);
				oddsStorage.getA_concede_h().put(change.getH(), time);
				oddsStorage.getA_concede_g().put(change.getC(), time);
			}
			//滚球大小
			Float f_big = null;
			Float f_small = null;
			time = oddsWaveSetting.get(String.valueOf(betType+30)).getTime();
			if (isNotNull(js.getString("ior_OUH"))) {
				f_big = js.getFloat(("ior_OUH"));
				mat.setRatio_u(ratio_u);
				mat.setIor_OUH(f_big);
			}
			if (isNotNull(js.getString("ior_OUC"))) {
				f_small = js.getFloat("ior_OUC");
				mat.setRatio_o(ratio_o);
				mat.setIor_OUC(f_small);
			}
			if (f_big != null && f_small != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, f_big, f_small);
				oddsStorage.getA_big().put(change.getH(), time);
				oddsStorage.getA_small().put(change.getC(), time);
			}
			//滚球大小球上下盘
			time = oddsWaveSetting.get(String.valueOf(betType+40)).getTime();
			if (isNotNull(js.get("ratio_ouho"))) {
				String ratio_ouh_o = js.getString("ratio_ouho").trim();
				ratio_ouh_o=ratio_ouh_o.substring(1, ratio_ouh_o.length());
				mat.setRatio_ouho(ratio_ouh_o);
			}
			if (isNotNull(js.get("ratio_ouhu"))) {
				String ratio_ouh_u = js.getString("ratio_ouhu").trim();
				ratio_ouh_u=ratio_ouh_u.substring(1, ratio_ouh_u.length());
				mat.setRatio_ouhu(ratio_ouh_u);
			}
			Float f_ouhc_back = null;
			Float f_ouhc_runs = null;
			if (isNotNull(js.get("ior_OUHO"))) {
				f_ouhc_back = js.getFloat("ior_OUHO");
				mat.setIor_OUHO(js.getString("ior_OUHO"));
			}
			if (isNotNull(js.get("ior_OUHU"))) {
				f_ouhc_runs = js.getFloat("ior_OUHU");
				mat.setIor_OUHU(js.getString("ior_OUHU"));
			}
			if (f_ouhc_back != null && f_ouhc_runs != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, f_ouhc_back, f_ouhc_runs);
				oddsStorage.getTs_hb().put(change.getH(), time);
				oddsStorage.getTs_hs().put(change.getC(), time);
			}

			if (isNotNull(js.get("ratio_ouco"))) {
				String ratio_ouc_o = js.getString("ratio_ouco").trim();
				ratio_ouc_o=ratio_ouc_o.substring(1, ratio_ouc_o.length());
				mat.setRatio_ouco(ratio_ouc_o);
			}
			if (isNotNull(js.get("ratio_oucu"))) {
				String ratio_ouc_u = js.getString("ratio_oucu").trim();
				ratio_ouc_u=ratio_ouc_u.substring(1, ratio_ouc_u.length());
				mat.setRatio_oucu(ratio_ouc_u);
			}
			Float f_oucc_back = null;
			Float f_oucc_runs = null;
			if (isNotNull(js.get("ior_OUCO"))) {
				f_oucc_back = js.getFloat("ior_OUCO");
				mat.setIor_OUCO(js.getString("ior_OUCO"));
			}
			if (isNotNull(js.get("ior_OUCU"))) {
				f_oucc_runs = js.getFloat("ior_OUCU");
				mat.setIor_OUCU(js.getString("ior_OUCU"));
			}
			if (f_oucc_back != null && f_oucc_runs != null) {
				GeTyOddsChgRo change = GeTyOddsChg.change(GeTyOddsChg.Plate.HKC, f_oucc_back, f_oucc_runs);
				oddsStorage.getTs_gb().put(change.getH(), time);
				oddsStorage.getTs_gs().put(change.getC(), time);
			}
		}
    	
    }
    
    /**
     * 组装赛事
     * @param js
     * @param typeid 
     * @return
     */
    private GeBadminton assemblyMatche(JSONObject js,int typeid,int page,Date collectTime){
    	
        //联赛名
        String mname = js.getString("league").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "");
        //联赛id
        Integer league =tyDaqUtilService.checkleague(mname,gameType) ;
       
        // The league name is trimmed and then stripped of leading and trailing non-breaking spaces
        // (U+00A0). That cleaned name serves as both the lookup key and mname, and an unknown
        // league is added from the raw entry.
        if(league == null)
            league =tyDaqUtilService.addLea(js,gameType);
        
    	GeBadminton matche = new GeBadminton();

    	//比赛id
        matche.setMatchesId(league);
        //联赛名
        matche.setMname(mname);
        //采集分页页码
        matche.setEpage(page);
        //采集typeid
        matche.setTypeid(typeid);
        //开赛时间

        try {
			// A missing or malformed datetime makes parse throw. The exception is printed and
			// startTime is not assigned here, which leads to the null check below.
			matche.setStartTime( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(js.getString("datetime")));
		} catch (Exception e) {
			e.printStackTrace();
		}
        if(matche.getStartTime()==null){
            return null;
        }
        matche.setStartTimeStr(js.getString("datetime"));

        //投注截止时间
        matche.setBettingEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(matche.getStartTime()));
        
        //投注开始时间
        matche.setBettingStartDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		// The betting window runs from now to the start time, both formatted as second-precision
		// strings.
		matche.setCreateDateTime(collectTime);
        if (isNotNull(js.get("badminton_r"))) {
			JSONObject r = js.getJSONObject("badminton_r");
			if (r != null) {
				// more is set only when it is present and not "0"; a non-numeric value throws
				// NumberFormatException out of this method.
				if (r.get("more") != null && !"0".equals(r.getString("more"))) {
					matche.setMore(Integer.valueOf(r.getString("more")));
				}
			}
		}
        //主队
        matche.setHteam(js.getString("team_h").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
        //客队
        matche.setGteam(js.getString("team_c").trim().replaceAll("^[\\u00A0]+|[\\u00A0]+$", "").replace("  ", " "));
        // The team names above get the same non-breaking-space trim as the league, and each double
        // space becomes one, so three spaces shrink to two. gnum_h, gnum_c and gid go through
        // parseInt, so a missing or non-numeric value throws without being caught here and stops
        // the loop in dataAcquisition.
        matche.setHcode(Integer.parseInt(js.getString("gnum_h")));
        matche.setGcode(Integer.parseInt(js.getString("gnum_c")));
        //是否有综合过关
        matche.setIsMix("0");
        //比赛代码
        matche.setMatCode(Integer.parseInt(js.getString("gid")));
        //比赛类型(滚球，全场，半场)
        matche.setMatType(Integer.valueOf(TyUtil.getGeQtType(js.getString("team_h").trim())));

        // isLive is "1" only for the exact string "true"; any other value, including a missing
        // one, gives "0".
        if("true".equals(js.getString("runningball")))
        	matche.setIsLive("1");
        else
			matche.setIsLive("0");
        matche.setIsShow("0");//赛事是否显示
        matche.setIsBetShow("0");//投注区是否显示
        matche.setIsBalance("0");//是否结算
        matche.setIsResult(0);//是否有赛果
        matche.setLotteryId(gameType);
        // The onlykey joins the league id, both cleaned team names and the dash-formatted start
        // time. disposejs uses it with matCode to look up the stored match, so changing how it is
        // built changes which match is found.
        String onlyKey = TyDaqUtilService.getPqOnlyKey(matche.getMatchesId().toString(),matche.getHteam(),
				matche.getGteam(), DateTool.formatDate(matche.getStartTime(), "yyyy-MM-dd-HH-mm-ss"));
		matche.setOnlykey(onlyKey);
        if(isNotNull(js.get("badminton_re"))){
            JSONObject live = js.getJSONObject("badminton_re");
			// isLive was already set to "1" or "0", so this check always passes when a live block
			// exists.
			if (matche.getIsLive() != null && !"".equals(matche.getIsLive())) {
				//主客队得分
				if(isNotNull(live.getString("scoreSetH"))&&isNotNull(live.getString("scoreSetC"))){
					// Set scores are written only when both are present; scorePointH/C, nowServer
					// and timer below are copied even when absent.
					matche.setHscore(Integer.parseInt(live.getString("scoreSetH")));
					matche.setGscore(Integer.parseInt(live.getString("scoreSetC")));
				}
				//滚球环境=主客队当前得分
				if(isNotNull(live.getString("lastestscore_h"))){
					matche.setLastestscore_h(live.getString("lastestscore_h"));
				}
				if(isNotNull(live.getString("lastestscore_c"))){
					matche.setLastestscore_c(live.getString("lastestscore_c"));
				}
				
				matche.setScorePointH(live.getString("scorePointH"));
				matche.setScorePointC(live.getString("scorePointC"));
				matche.setNowServer(live.getString("nowServer"));
				matche.setLiveTime(live.getString("timer"));
			}
        }
        // Both matType and betType are derived by TyUtil from the home team name.
        matche.setBetType(TyUtil.getGePqType(matche.getHteam()));
        return matche;
    }
    
    /**
     * 添加缓存
     * @param cache
     * @param mat
     */
    private void addCache( CcMapEx<String,CcMapEx<String,GeBadminton>> cache , GeBadminton mat){
        //联赛id是否缓存中存在
        if(cache.get(mat.getMatchesId().toString())!=null){
            //拿出对应联赛的赛事 加入缓存
        	if(cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId()))!=null){
        		// The cache maps a league id to an inner map of matchesDetailId to match. Before
        		// mat replaces an existing entry, it takes that entry's OddsStorage, so mat ends
        		// up sharing the storage already held in this cache.
        		mat.setOddsStorage(cache.get(mat.getMatchesId().toString()).get(String.valueOf(mat.getMatchesDetailId())).getOddsStorage());
        	}
        	cache.get(mat.getMatchesId().toString()).put(mat.getMatchesDetailId().toString(),mat);
        }else{
            // The first match of a league creates its inner map.
            CcMapEx<String,GeBadminton> map = new CcMapEx<String,GeBadminton>();
            map.put(mat.getMatchesDetailId().toString(), mat);
            cache.put(mat.getMatchesId().toString(), map);
        }
    }
    
    /**数据清洗
     * @param type 采集数据的类型
     * @param isLast 是否是最后一页
     * @param page 采集的页码
     */
    private void dataClean(String type, boolean isLast, Integer page) {
    	// 滚球全部赛事
        if ("badminton_re".equals(type)) {
            // Five exact feed types each clear their own cache for this page, using the last-page
            // removal when isLast is set. The today_s and morning_s feeds, and any other type,
            // clear nothing.
            if (isLast)
                GeYmDataTidy.matRemoveByLastPage(GeYmDataCache.re_match, page);
            else
                GeYmDataTidy.matRemoveByPage(GeYmDataCache.re_match, page);
        }
    	//滚球独赢让球
		if ("badminton_today_r".equals(type)) {
			if (isLast)
				GeYmDataTidy.matRemoveByLastPage(GeYmDataCache.r_match, page);
			else
				GeYmDataTidy.matRemoveByPage(GeYmDataCache.r_match, page);
		} else if ("badminton_today_p3".equals(type)) { // 今日赛事(独赢让球大小盘)
			if (isLast) 
				GeYmDataTidy.matRemoveByLastPage(GeYmDataCache.mix_match, page);
			 else
				GeYmDataTidy.matRemoveByPage(GeYmDataCache.mix_match, page);
			 
		}

		// 早盘
		if ("badminton_morning_r".equals(type)) {
			if (isLast)
				GeYmDataTidy.matRemoveByLastPage(GeYmDataCache.f_r_match, page);
			else
				GeYmDataTidy.matRemoveByPage(GeYmDataCache.f_r_match, page);
		} else if ("badminton_morning_p3".equals(type)) {
			if (isLast)
				GeYmDataTidy.matRemoveByLastPage(GeYmDataCache.f_mix_match, page);
			else
				GeYmDataTidy.matRemoveByPage(GeYmDataCache.f_mix_match, page);
		}
    }
    
    /**
     * Treats null, an empty string and the literal text "null" as absent; anything else, including
     * "0" or whitespace, counts as present.
     */
    private boolean isNotNull(Object obj){
        boolean judge = false;
        
        if(obj != null 
                && !"".equals(obj.toString())//空字符
                && obj.toString().length()>0
                && !"null".equals(obj.toString()))//字符null)
            judge = true;
        
        return judge;
    }

}
