package so.wwb.sportbox.cache;

import java.io.Serializable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import redis.clients.jedis.JedisPooled;
import redis.clients.jedis.params.ScanParams;
import redis.clients.jedis.resps.ScanResult;

/**
 * The API players' sessions in Redis: each session key ("accountId:uuid") maps to the logged-in account, as JSON
 * that names its types, under genPrefix() + ":" + key (the token that login hands out).
 */
public class RedisSession {

    private static final String PREFIX = "AUTH_SESSION";

    private static final ParserConfig TYPES = new ParserConfig();

    static {
        TYPES.addAccept("so.wwb.sportbox.");
    }

    private final JedisPooled jedis;

    public RedisSession(String host, int port) {
        this.jedis = new JedisPooled(host, port);
    }

    /** The prefix of every session key in Redis. */
    public String genPrefix() {
        return PREFIX;
    }

    /** Keeps the value as the session under the key. */
    public void update(String key, Serializable value) {
        jedis.set(PREFIX + ":" + key, JSON.toJSONString(value, SerializerFeature.WriteClassName));
    }

    /** The session under the key, or null. */
    public Serializable get(String key) {
        String json = jedis.get(PREFIX + ":" + key);
        return json == null ? null : (Serializable) JSON.parseObject(json, Object.class, TYPES);
    }

    /** Drops every session of the account (the keys that start with its id). */
    public void deleteUserSesssion(Integer userId) {
        ScanParams match = new ScanParams().match(PREFIX + ":" + userId + ":*").count(1000);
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
