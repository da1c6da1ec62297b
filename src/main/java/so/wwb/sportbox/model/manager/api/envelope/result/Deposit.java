/*
 * Carries the reply of a deposit or withdrawal as four strings set by the caller.
 */
package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;

/**
 * Result of the partner API's DEPOSIT and WITHDRAW actions: the amount moved and the balance after it.
 */
public class Deposit implements Serializable {

    private static final long serialVersionUID = 1L;

    private String transactionNo;
    private String userName;
    /**
     * money is the amount moved, and afterAmount is the balance once it is applied. Both are text,
     * so their number format is up to the caller.
     */
    private String money;
    private String afterAmount;

    public String getTransactionNo() { return transactionNo; }

    public void setTransactionNo(String transactionNo) { this.transactionNo = transactionNo; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getMoney() { return money; }

    public void setMoney(String money) { this.money = money; }

    public String getAfterAmount() { return afterAmount; }

    public void setAfterAmount(String afterAmount) { this.afterAmount = afterAmount; }
}
