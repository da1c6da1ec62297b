package so.wwb.sportbox.model.manager.api.envelope.param;

/**
 * Parameters of the partner API's BALANCE action: the player.
 */
public class BalanceParam extends RequestEnvelope {

    private static final long serialVersionUID = 1L;

    private String userName;

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }
}
