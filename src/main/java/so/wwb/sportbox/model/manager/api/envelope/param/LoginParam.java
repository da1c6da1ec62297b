package so.wwb.sportbox.model.manager.api.envelope.param;

/**
 * Parameters of the partner API's LOGIN action: the player's credentials and the partner pages to return to.
 */
public class LoginParam extends RequestEnvelope {

    private static final long serialVersionUID = 1L;

    private String userName;
    private String password;
    private String bankUrl;
    private String lobbyUrl;

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getBankUrl() { return bankUrl; }

    public void setBankUrl(String bankUrl) { this.bankUrl = bankUrl; }

    public String getLobbyUrl() { return lobbyUrl; }

    public void setLobbyUrl(String lobbyUrl) { this.lobbyUrl = lobbyUrl; }
}
