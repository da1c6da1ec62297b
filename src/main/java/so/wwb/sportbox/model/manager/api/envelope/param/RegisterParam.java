/*
 * Carries the register fields on top of the mode, merchant and agent codes that every request
 * envelope has.
 */
package so.wwb.sportbox.model.manager.api.envelope.param;

/**
 * Parameters of the partner API's REGISTER action: the new player.
 */
public class RegisterParam extends RequestEnvelope {

    private static final long serialVersionUID = 1L;

    private String userName;
    private String password;
    private String nickName;
    private String currency;

    public String getUserName() { return userName; }

    /**
     * Unlike the parsing setters of RecordParam and TransactionParam, these setters store the
     * request text as is, so no format is checked on binding.
     */
    public void setUserName(String userName) { this.userName = userName; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }
}
