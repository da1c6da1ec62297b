package so.wwb.sportbox.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import redis.clients.jedis.JedisPooled;
import redis.clients.jedis.params.ScanParams;
import redis.clients.jedis.resps.ScanResult;

/**
 * Values in Redis under one key prefix, as JSON that names its types; keys start with the user's id
 * ("userId:uuid"), so that all of a user's entries can be dropped at once.
 */
abstract class RedisStore {

    private static final ParserConfig TYPES = new ParserConfig();

    static {
        TYPES.addAccept("so.wwb.sportbox.");
    }

    private final JedisPooled jedis;
    private final String prefix;

    RedisStore(String host, int port, String prefix) {
        this.jedis = new JedisPooled(host, port);
        this.prefix = prefix;
    }

    void put(String key, Object value) {
        jedis.set(prefix + key, JSON.toJSONString(value, SerializerFeature.WriteClassName));
    }

    Object read(String key) {
        String json = jedis.get(prefix + key);
        return json == null ? null : JSON.parseObject(json, Object.class, TYPES);
    }

    /** Drops every entry of the user (the keys that start with its id). */
    void deleteAll(Integer userId) {
        ScanParams match = new ScanParams().match(prefix + userId + ":*").count(1000);
        String cursor = ScanParams.SCAN_POINTER_START;
        do {
            ScanResult<String> page = jedis.scan(cursor, match);
            for (String key : page.getResult()) {
                jedis.del(key);
            }
            cursor = page.getCursor();
        } while (!ScanParams.SCAN_POINTER_START.equals(cursor));
    }
}
