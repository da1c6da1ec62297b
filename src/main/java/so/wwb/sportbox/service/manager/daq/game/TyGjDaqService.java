/*
 * Builds an in-memory champion tree from a collected JSON payload. Each data element yields a rank
 * "0" league node keyed by the league name's pinyin, a rank "1" group node keyed by gid, and one
 * rank "2" node per team entry. Nodes live in GeTyDataCache.allChampion under the sport type that
 * getGjHandle picks from the payload's type string, and each parent holds its children in a
 * TreeSet. League and group nodes are created only when absent from the cache, while team nodes
 * are rebuilt on every pass so their odds follow the latest data. A payload whose data is a single
 * object, or whose type matches no sport, changes nothing.
 */
package so.wwb.sportbox.service.manager.daq.game;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Objects;
import java.util.TreeSet;

import org.soul.commons.cn.PinYinTool;
import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.iservice.manager.daq.game.ITyGjDaqService;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;
import so.wwb.sportbox.model.merchant.bet.vo.GeTyChampion;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;

public class TyGjDaqService implements ITyGjDaqService {

    private Log LOG = LogFactory.getLog(TyGjDaqService.class);

    @Override
    public void dataAcquisition(JSONObject data) {
        // Only an array under "data" is processed; an object there returns at once.
        if (data.get("data") instanceof JSONObject) {
            return;
        }
        JSONArray jsa = data.getJSONArray("data");
        String type = data.getString("type");
        // type must be non-null because getGjHandle calls matches on it.
        TyGjHandle handle = getGjHandle(type);
        // 处理json数组格式数据的其他操作
        if (handle != null && jsa != null) {
            for (int i = 0; i < jsa.size(); i++) {
                // A "null" element is skipped, and the elements after it are still read.
                if ("null".equals(jsa.get(i))){
                    LOG.error("采集回来的数据为空");
                    continue;
                }
                JSONObject o = (JSONObject) jsa.get(i);
                GeTyChampion champion = null;
                // String.valueOf turns a missing league into "null" before pinyin conversion, so
                // all such entries share one league key.
                String leagueKey = PinYinTool.getPinYin(String.valueOf(o.get("league")));

                // The CcMapEx and LRUCache passed as fallbacks are built on every call, even when
                // the key already exists.
                if (GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("0", new LRUCache<>(1024)).get(leagueKey) == null) {
                    champion = new GeTyChampion();
                    champion.setOnlyKey(leagueKey);
                    champion.setRank("0");
                    champion.setTname(o.getString("league"));
                    // datatime must follow the pattern "yyyy-MM-dd HH:mm".
                    champion.setStartTime(DateTool.parseDate(o.getString("datatime"), "yyyy-MM-dd HH:mm"));
                    champion.setOrder(i);
                    GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("0", new LRUCache<>(1024)).put(leagueKey, champion);
                }
                String groupKey = o.getString("gid");
                if (GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("1", new LRUCache<>(1024)).get(groupKey) == null) {
                    champion = new GeTyChampion();
                    champion.setRank("1");
                    champion.setTname(o.getString("group"));
                    champion.setOnlyKey(groupKey);
                    champion.setParentKey(leagueKey);
                    champion.setOrder(i);
                    GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("1", new LRUCache<>(1024)).put(groupKey, champion);
                    // The league node is read back from the cache, where it was found or put just
                    // above. The group joins its children only when the group itself is new.
                    TreeSet<GeTyChampion> childs = GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("0", new LRUCache<>(1024)).get(leagueKey).getChilds();
                    if (childs == null) {
                        childs = new TreeSet<>();
                        GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("0", new LRUCache<>(1024)).get(leagueKey).setChilds(childs);
                    }
                    // A TreeSet orders children by GeTyChampion's comparison, and add skips an
                    // element that compares equal to one already present.
                    childs.add(champion);
                }

                // handle.getField picks the per-sport team array, e.g. "football_champion" for
                // type 30.
                JSONArray matches = o.getJSONArray(handle.getField());
                if (matches != null && matches.size() > 0) {
                    for (int j = 0; j < matches.size(); j++) {
                        JSONObject match = (JSONObject) matches.get(j);
                        champion = new GeTyChampion();
                        champion.setRank("2");
                        champion.setTname(match.getString("team"));
                        champion.setOdds(match.getBigDecimal("ior_WN"));
                        champion.setOnlyKey(match.getString("team_num"));
                        champion.setParentKey(groupKey);
                        champion.setOrder(j);
                        // The team key joins groupKey and team_num, so gid "88" with team_num "5"
                        // gives "885". put replaces any earlier node under that key.
                        GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("2", new LRUCache<>(1024)).put(groupKey + match.getString("team_num"), champion);
                        TreeSet<GeTyChampion> childs = GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("1", new LRUCache<>(1024)).get(groupKey).getChilds();
                        if (childs == null) {
                            childs = new TreeSet<>();
                            GeTyDataCache.allChampion.get(handle.getType(), new CcMapEx<>()).get("1", new LRUCache<>(1024)).get(groupKey).setChilds(childs);
                        }
                        // Any child with the same team_num is removed before the new node is
                        // added, so no older node for that team stays beside the fresh odds.
                        childs.removeIf(kept -> Objects.equals(kept.getOnlyKey(), match.getString("team_num")));
                        childs.add(champion);
                    }
                }
            }
        }
    }

    private TyGjHandle getGjHandle(String type){
        TyGjHandle handle = null;
        // The checks run in order and the first match wins, so a type such as "football_other"
        // gets 30, not 35.
        if (type.matches(".*football.*")) {
            handle = new TyGjHandle(30, "football_champion");
        } else if (type.matches(".*basketball.*")) {
            handle = new TyGjHandle(31, "basketball_champion");
        } else if (type.matches(".*tennis.*")) {
            handle = new TyGjHandle(32, "tennis_champion");
        } else if (type.matches(".*volleyball.*")) {
            handle = new TyGjHandle(33, "volleyball_champion");
        } else if (type.matches(".*baseball.*")) {
            handle = new TyGjHandle(34, "baseball_champion");
        } else if (type.matches(".*other.*")) {
            handle = new TyGjHandle(35, "other_champion");
        }
        return handle;
    }

    /**
     * Pairs a cache type id with the JSON field holding the team entries.
     */
    class TyGjHandle {
        TyGjHandle(){}
        public TyGjHandle(Integer type, String field){
            this.type = type;
            this.field = field;
        }
        private Integer type;
        private String field;

        public Integer getType() { return type; }

        public void setType(Integer type) { this.type = type; }

        public String getField() { return field; }

        public void setField(String field) { this.field = field; }
    }
}
