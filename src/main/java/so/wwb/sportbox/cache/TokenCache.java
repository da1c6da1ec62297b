package so.wwb.sportbox.cache;

/**
 * The partner API's player sessions in Redis, where the game site reads them: each token ("userId:uuid") maps to
 * the login it was made for, as JSON that names its types, under "API_TOKEN:" + token.
 */
public class TokenCache extends RedisStore {

    public TokenCache(String host, int port) {
        super(host, port, "API_TOKEN:");
    }

    /** Keeps the value under the token. */
    public void doCache(String token, Object value) {
        put(token, value);
    }

    /** The value kept under the token, or null. */
    public Object getCache(String token) {
        return read(token);
    }

    /** Drops every token of the user (the tokens that start with its id). */
    public void deleteToken(Integer userId) {
        deleteAll(userId);
    }
}
