/*
 * Resolves league and match ids for data acquisition through the shared GeTyDataCache maps, and
 * builds the per-sport onlykey strings that identify a match. checkleague and checkMatch read the
 * cache by type (and then match code) and fall back to the league or match service on a miss.
 * addLea and addMatche insert a new record and then put its id into the same cache path, so later
 * lookups can find it without the service. Each static get*OnlyKey method joins mid, the two
 * cleaned team names and the start time with no separator. Every sport has its own name cleaner,
 * and the Zq variant also cleans the whole joined key.
 */
package so.wwb.sportbox.service.manager.daq;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.match.TyMatchesMapper;
import so.wwb.sportbox.iservice.manager.daq.ITyDaqUtilService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.match.ArchivingTypeEnum;
import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueVo;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.GeTyChampion;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;
import so.wwb.sportbox.model.utils.TyUtil;
import so.wwb.sportbox.service.manager.match.TyLeagueService;
import so.wwb.sportbox.service.manager.match.TyMatchesService;
import so.wwb.sportbox.service.merchant.bet.AbstractBusinessService;

public class TyDaqUtilService extends AbstractBusinessService implements ITyDaqUtilService {

    @Autowired
    TyMatchesMapper tyMatchesMapper;

    @Autowired
    private TyLeagueService tyLeagueService;

    @Autowired
    private TyMatchesService tyMatchesService;

    @Override
    public Integer checkleague(String mname, Integer type) {
        // This is a two-level lookup: per type, an LRUCache with capacity 2048 keyed by league
        // name; a miss falls back to tyLeagueService.checkleague.
        return GeTyDataCache.allLea.get(type, () -> new LRUCache<>(2048)).get(mname, () -> tyLeagueService.checkleague(mname, type));
    }

    @Override
    public Integer addLea(JSONObject js, Integer type) throws JSONException {
        TyLeague lea = new TyLeague();
        // The name is trimmed before insert and the same trimmed value becomes the cache key, so
        // checkleague, which uses mname as given, only hits this entry with a trimmed name.
        lea.setName(js.getString("league").trim());
        lea.setType(type);
        lea.setRiskRank("0");
        lea.setCreateDate(new Date());
        TyLeagueVo tyLeagueVo = new TyLeagueVo();
        tyLeagueVo.setResult(lea);
        tyLeagueService.insert(tyLeagueVo);
        // The league cache for this type is refreshed first; the name-to-id entry is put into
        // GeTyDataCache afterwards.
        CacheBase.refreshLeague(type);
        // lea.getId() is read after insert, so both the cache entry and the return value rely on
        // insert having filled in the id.
        GeTyDataCache.allLea.get(type, () -> new LRUCache<>(2048)).put(lea.getName(), lea.getId());
        return lea.getId();
    }

    @Override
    public Integer checkMatch(Integer matcode, Integer type, String onlykey) {
        // This is a three-level path: type, then match code as a string, then onlykey, with each
        // level of capacity 2048. A miss falls back to queryByMatCode. matcode and onlykey must be
        // non-null because toString is called on them.
        return GeTyDataCache.allmat.get(type, ()->new CcMapEx<>(2048)).get(matcode.toString(),() -> new LRUCache<>(2048)).get(onlykey.toString(), () -> tyMatchesService.queryByMatCode(matcode, type, onlykey));
    }

    @Override
    public GeTyChampion checkCC(Map map) {
        // Every map gets null back, so callers must handle a null champion.
        return null;
    }

    @Override
    public Integer addMatche(TyMatches matche, Integer type) {
        matche.setType(type);
        matche.setCreateTime(new Date());
        // A new match starts as not archived.
        matche.setArchiving(ArchivingTypeEnum.NOT_ARCHIVING.getCode());
        TyMatchesVo tyMatchesVo = new TyMatchesVo();
        tyMatchesVo.setResult(matche);
        // The returned Vo replaces the local one. Its result id is used both as the cache key and
        // as the return value.
        tyMatchesVo = (TyMatchesVo)tyMatchesService.insert(tyMatchesVo);
        //将插入的数据加入缓存
        addcheckMat(String.valueOf(tyMatchesVo.getResult().getId()),tyMatchesVo.getResult().getId(),type, matche.getOnlykey());
        return tyMatchesVo.getResult().getId();
    }

    private static void addcheckMat(String matcode, Integer id, Integer type, String onlykey) {
        // Same path as checkMatch, but matcode here is the new row id given by addMatche.
        // checkMatch therefore finds this entry only when called with that id as matcode. put
        // overwrites any id already stored for the onlykey.
        GeTyDataCache.allmat.get(type, ()->new CcMapEx<>(2048)).get(matcode,() -> new LRUCache<>(2048)).put(onlykey, id);
    }

    public static String getLmOnlyKey(String mid, String hteam, String gteam, String startTime){
        // Example, when getGeLmType does not return "0": mid "7", hteam "Lions <b>x</b>", gteam
        // "Tigers FC", startTime "1930". The home name is cut at "<" to "Lions", the away name
        // loses its space, and the key is "7LionsTigersFC1930".
        return mid + teamNameFormat(hteam) +   teamNameFormat(gteam) + startTime;
    }

    private static String teamNameFormat(String data) {
        //截取 < 或 - 之前的队名
        if(!"0".equals(TyUtil.getGeLmType(data))){
            if(data.indexOf("<")!=-1){
                data = data.substring(0, data.indexOf("<"));
            }
            if(data.indexOf("-")!=-1){
                data = data.substring(0, data.indexOf("-"));
            }
        }
        //去除空格
        // \s匹配任何空白字符，包括空格、制表符、换页符等等
        data = data.trim().replaceAll("\\s","").replaceAll("&nbsp;", "").replaceAll("<[^>]*>", "");
        // Among these per-sport cleaners, only the Lm one drops "[中]" from each name; the Zq key
        // removes it from the whole key instead.
        data = data.replace("[中]", "");
        return data;
    }

    public static String getWqOnlyKey(String mid, String hteam, String gteam, String startTime){
        return mid + wqteamNameFormat(hteam) + wqteamNameFormat(gteam) + startTime;
    }

    private static String wqteamNameFormat(String data) {
        //截取 < 或 - 之前的队名
        if (!"0".equals(TyUtil.getGeWqType(data))) {
            if(data.indexOf("<")!=-1){
                data = data.substring(0, data.indexOf("<"));
            }
            if(data.indexOf("-")!=-1){
                data = data.substring(0, data.indexOf("-"));
            }
        }
        //去除空格
        data = data.trim().replaceAll("\\s","").replaceAll("&nbsp;", "").replaceAll("<[^>]*>", "");
        return data;
    }

    public static String getBqOnlyKey(String mid, String hteam, String gteam, String startTime){
        return mid + bqteamNameFormat(hteam) + bqteamNameFormat(gteam) + startTime;
    }

    private static String bqteamNameFormat(String data) {
        //截取 < 或 - 之前的队名
        if (!"0".equals(TyUtil.getGeBqType(data))) {
            if(data.indexOf("<")!=-1){
                data = data.substring(0, data.indexOf("<"));
            }
            if(data.indexOf("-")!=-1){
                data = data.substring(0, data.indexOf("-"));
            }
        }
        //去除空格
        data = data.trim().replaceAll("\\s","").replaceAll("&nbsp;", "").replaceAll("<[^>]*>", "");
        return data;
    }


    public static String getSkOnlyKey(String mid, String hteam, String gteam, String startTime){
        return mid + skteamNameFormat(hteam) +  skteamNameFormat(gteam) + startTime;
    }

    private static String skteamNameFormat(String data) {
        //截取 < 或 - 之前的队名
        if(!"0".equals(TyUtil.getGeSkType(data))){
            if(data.indexOf("<")!=-1){
                data = data.substring(0, data.indexOf("<"));
            }
            if(data.indexOf("-")!=-1){
                data = data.substring(0, data.indexOf("-"));
            }
        }
        //去除空格
        data = data.trim().replaceAll("\\s","").replaceAll("&nbsp;", "").replaceAll("<[^>]*>", "");
        return data;
    }

    public static String getQtOnlyKey(String mid, String hteam, String gteam, String startTime){
        return mid + qtteamNameFormat(hteam) +  qtteamNameFormat(gteam) + startTime;
    }

    private static String qtteamNameFormat(String data) {
        //截取 <、- 或 ( 之前的队名
        if(!"0".equals(TyUtil.getGeQtType(data))){
            if(data.indexOf("<")!=-1){
                data = data.substring(0, data.indexOf("<"));
            }
            if(data.indexOf("-")!=-1){
                data = data.substring(0, data.indexOf("-"));
            }
            // Qt also cuts at "(", after the "<" and "-" cuts, so "A-B(C)" becomes "A".
            if(data.indexOf("(")!=-1){
                data = data.substring(0, data.indexOf("("));
            }
        }
        //去除空格
        data = data.trim().replaceAll("\\s","").replaceAll("&nbsp;", "").replaceAll("<[^>]*>", "");
        return data;
    }

    public static String getPqOnlyKey(String mid, String hteam, String gteam, String startTime){
        return mid + pqteamNameFormat(hteam) +  pqteamNameFormat(gteam) + startTime;
    }

    private static String pqteamNameFormat(String data) {
        //截取 < 或 - 之前的队名
        if(!"0".equals(TyUtil.getGePqType(data))){
            if(data.indexOf("<")!=-1){
                data = data.substring(0, data.indexOf("<"));
            }
            if(data.indexOf("-")!=-1){
                data = data.substring(0, data.indexOf("-"));
            }
        }
        //去除空格
        data = data.trim().replaceAll("\\s","").replaceAll("&nbsp;", "").replaceAll("<[^>]*>", "");
        return data;
    }

    public static String getZqOnlyKey(String mid, String hteam, String gteam, String startTime){
        // Zq has no cut step. Each name is only cleaned, and then the markers are stripped from
        // the whole joined key, including any that appear in mid or startTime.
        return zqteamNameSpecialFormat(mid + zqteamNameFormat(hteam) + zqteamNameFormat(gteam) + startTime);
    }

    private static String zqteamNameFormat(String data) {
        //去除空格
        data = data.trim().replaceAll("\\s","").replaceAll("&nbsp;", "").replaceAll("<[^>]*>", "");
        return data;
    }

    private static String zqteamNameSpecialFormat(String onlykey){
        // String.replace is literal, not a regex, so the brackets and parentheses need no
        // escaping.
        return onlykey.replace("[中]-(上半)", "").replace("-(上半)","").replace("[中]", "");
    }
}
