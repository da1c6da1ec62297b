package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;

/**
 * Result of the partner API's REGISTER action: the new player's id and name.
 */
public class Register implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer userId;
    private String userName;

    public Integer getUserId() { return userId; }

    public void setUserId(Integer userId) { this.userId = userId; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }
}
