/*
 * Carries the CHECK reply as five strings set by the caller, one for each reported property of the
 * transaction.
 */
package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;

/**
 * Result of the partner API's CHECK action: the stored transaction with that number.
 */
public class CheckTransaction implements Serializable {

    private static final long serialVersionUID = 1L;

    private String transactionNo;
    private String userName;
    private String money;
    /**
     * tradeType and status are plain strings. Nothing in this class ties them to TradeTypeEnum or
     * to any status enum, so the caller chooses their text.
     */
    private String tradeType;
    private String status;

    public String getTransactionNo() { return transactionNo; }

    public void setTransactionNo(String transactionNo) { this.transactionNo = transactionNo; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getMoney() { return money; }

    public void setMoney(String money) { this.money = money; }

    public String getTradeType() { return tradeType; }

    public void setTradeType(String tradeType) { this.tradeType = tradeType; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }
}
