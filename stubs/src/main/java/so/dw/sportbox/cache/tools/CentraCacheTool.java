// Stand-in for the odds feed's central-cache library: Redis through Jedis. Each value is one Redis string under
// "<region>:<key>", JSON that names its types (fastjson "@type"), so another program can write it; cacheData
// writes to the data region DATA_KEY.
package so.dw.sportbox.cache.tools;

import java.io.Serializable;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import redis.clients.jedis.JedisPooled;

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
        return json == null ? null : (T) JSON.parseObject(json, Object.class, TYPES);
    }

    /** The map under the key in the region, or null. */
    public Map<String, Serializable> get(String region, String key) {
        return getT(region, key);
    }
}
