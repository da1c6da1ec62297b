package so.wwb.sportbox.cache;

import java.io.Serializable;

/**
 * The API players' sessions in Redis: each session key ("accountId:uuid") maps to the logged-in account, as JSON
 * that names its types, under genPrefix() + ":" + key (the token that login hands out).
 */
public class RedisSession extends RedisStore {

    private static final String PREFIX = "AUTH_SESSION";

    public RedisSession(String host, int port) {
        super(host, port, PREFIX + ":");
    }

    /** The prefix of every session key in Redis. */
    public String genPrefix() {
        return PREFIX;
    }

    /** Keeps the value as the session under the key. */
    public void update(String key, Serializable value) {
        put(key, value);
    }

    /** The session under the key, or null. */
    public Serializable get(String key) {
        return (Serializable) read(key);
    }

    /** Drops every session of the account (the keys that start with its id). */
    public void deleteUserSesssion(Integer userId) {
        deleteAll(userId);
    }
}
