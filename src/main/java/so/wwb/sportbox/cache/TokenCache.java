package so.wwb.sportbox.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import redis.clients.jedis.JedisPooled;
import redis.clients.jedis.params.ScanParams;
import redis.clients.jedis.resps.ScanResult;

/**
 * The partner API's player sessions in Redis, where the game site reads them: each token ("userId:uuid") maps to
 * the login it was made for, as JSON that names its types, under "API_TOKEN:" + token.
 */
public class TokenCache {

    private static final String PREFIX = "API_TOKEN:";

    private static final ParserConfig TYPES = new ParserConfig();

    static {
        TYPES.addAccept("so.wwb.sportbox.");
    }

    private final JedisPooled jedis;

    public TokenCache(String host, int port) {
        this.jedis = new JedisPooled(host, port);
    }

    /** Keeps the value under the token. */
    public void doCache(String token, Object value) {
        jedis.set(PREFIX + token, JSON.toJSONString(value, SerializerFeature.WriteClassName));
    }

    /** The value kept under the token, or null. */
    public Object getCache(String token) {
        String json = jedis.get(PREFIX + token);
        return json == null ? null : JSON.parseObject(json, Object.class, TYPES);
    }

    /** Drops every token of the user (the tokens that start with its id). */
    public void deleteToken(Integer userId) {
        ScanParams match = new ScanParams().match(PREFIX + userId + ":*").count(1000);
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
