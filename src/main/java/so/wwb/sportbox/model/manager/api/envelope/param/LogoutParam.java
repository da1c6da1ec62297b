package so.wwb.sportbox.model.manager.api.envelope.param;

/**
 * Parameters of the partner API's LOGOUT action: the player.
 */
public class LogoutParam extends RequestEnvelope {

    private static final long serialVersionUID = 1L;

    private String userName;

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }
}
