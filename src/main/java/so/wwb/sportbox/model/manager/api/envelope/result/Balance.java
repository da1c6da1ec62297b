/*
 * Carries the BALANCE reply as two strings. money is text, so the amount is sent in whatever form
 * the caller sets, not as a number.
 */
package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;

/**
 * Result of the partner API's BALANCE action: the player's balance.
 */
public class Balance implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userName;
    private String money;

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getMoney() { return money; }

    public void setMoney(String money) { this.money = money; }
}
