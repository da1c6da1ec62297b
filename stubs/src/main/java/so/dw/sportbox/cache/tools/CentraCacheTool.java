// Stand-in for the odds feed's central-cache library: Redis through Jedis. Each value is one Redis string under
// "<region>:<key>", JSON whose objects may name their class (fastjson "@type"), so another program can write it;
// an object that names none comes back as a CcMapEx, an array as a Vector (in the key indexes "DATE:" and
// "LEAGUES:" as a HashSet). cacheData writes to the data region DATA_KEY.
package so.dw.sportbox.cache.tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import redis.clients.jedis.JedisPooled;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;

public class CentraCacheTool {

    public static final String DATA_KEY = "DATA_KEY";

    private static final ParserConfig TYPES = new ParserConfig();

    static {
        TYPES.addAccept("so.wwb.");
        TYPES.addAccept("so.dw.");
    }

    private final JedisPooled jedis;

    public CentraCacheTool(String host, int port) {
        this.jedis = new JedisPooled(host, port);
    }

    private static String redisKey(String region, String key) {
        return region + ":" + key;
    }

    /** Puts the value into the data region under the key. */
    public void cacheData(String key, Object value) {
        jedis.set(redisKey(DATA_KEY, key), JSON.toJSONString(value, SerializerFeature.WriteClassName));
    }

    /** The value under the key in the region, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getT(String region, String key) {
        String json = jedis.get(redisKey(region, key));
        return json == null ? null : (T) typed(JSON.parseObject(json, Object.class, TYPES), key.startsWith("DATE:") || key.startsWith("LEAGUES:"));
    }

    @SuppressWarnings("unchecked")
    private static Object typed(Object value, boolean sets) {
        if (value instanceof Map) {
            Map<Object, Object> map = value instanceof JSONObject ? new CcMapEx<>() : (Map<Object, Object>) value;
            ((Map<Object, Object>) value).forEach((k, v) -> {
                if (v != null) {
                    map.put(k, typed(v, sets));
                }
            });
            return map;
        }
        if (value instanceof JSONArray) {
            Collection<Object> list = sets ? new HashSet<>() : new Vector<>();
            ((JSONArray) value).forEach(v -> list.add(typed(v, sets)));
            return list;
        }
        return value;
    }

    /** The map under the key in the region, or null. */
    public Map<String, Serializable> get(String region, String key) {
        return getT(region, key);
    }

    /** The value under the key in the data region, or null. */
    public <T> T getT(String key) {
        return getT(DATA_KEY, key);
    }

    /** The map under the key in the data region, or null. */
    public Map<String, Serializable> get(String key) {
        return getT(DATA_KEY, key);
    }

    /**
     * The current data set of an odds page "game:region:dataType:page" (a map: "F" league -> match key -> match, "T"
     * bet types, "O" odds), which the feed keeps under the page key plus ":0"; null when there is none.
     */
    public Map<String, Serializable> getCacheOdds(String key) {
        return get(key + ":0");
    }

    /** The page count under the key in the data region, 0 when there is none. */
    public int getMaxPage(String key) {
        Integer max = getT(key);
        return max == null ? 0 : max;
    }

    /** The keys of the data region that match the Redis pattern, without the region prefix. */
    public Set<String> keys(String pattern) {
        Set<String> keys = new TreeSet<>();
        for (String key : jedis.keys(redisKey(DATA_KEY, pattern))) {
            keys.add(key.substring(DATA_KEY.length() + 1));
        }
        return keys;
    }

    /** The keys that match the key, or that start with it when fuzzy, without the region prefix. */
    public Set<String> noPrefixKeys(String key, boolean fuzzy) {
        return keys(fuzzy ? key + "*" : key);
    }

    /** The last (newest) key that matches the pattern, or null. */
    public String getKeyByPattern(String pattern) {
        Set<String> keys = keys(pattern);
        return keys.isEmpty() ? null : ((TreeSet<String>) keys).last();
    }

    /** The league index entries (comma-joined league keys) under the keys that start with the pattern. */
    public Set<String> getLeagueCacheKey(String pattern) {
        Set<String> values = new TreeSet<>();
        for (String key : keys(pattern + "*")) {
            String value = getT(key);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    /** The values under the keys that match the pattern. */
    public <T> Collection<T> getValuesByPattern(String pattern) {
        List<T> values = new ArrayList<>();
        for (String key : keys(pattern)) {
            T value = getT(key);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    /** A page number as two digits, e.g. "1" gives "01". */
    public static String fillPage(String page) {
        return page.length() < 2 ? "0" + page : page;
    }
}
