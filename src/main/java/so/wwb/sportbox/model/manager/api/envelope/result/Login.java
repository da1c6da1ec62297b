package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;

/**
 * Result of the partner API's LOGIN action: the player, the session token (kept in TokenCache), the partner pages and the game URL that the gateway builds.
 */
public class Login implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    private String userName;
    private String token;
    private String bankUrl;
    private String lobbyUrl;
    private String url;

    public Integer getUserId() { return userId; }

    public void setUserId(Integer userId) { this.userId = userId; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String getBankUrl() { return bankUrl; }

    public void setBankUrl(String bankUrl) { this.bankUrl = bankUrl; }

    public String getLobbyUrl() { return lobbyUrl; }

    public void setLobbyUrl(String lobbyUrl) { this.lobbyUrl = lobbyUrl; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
