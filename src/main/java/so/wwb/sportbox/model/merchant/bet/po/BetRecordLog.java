/*
 * Holds one log entry on a bet, tied to the bet by betBillNo rather than by a numeric id. It
 * records the bet's status, the amounts and a remark at createDate.
 */
package so.wwb.sportbox.model.merchant.bet.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A log line on a bet (table bet_record_log), for example the cancel of a pending live bet.
 */
public class BetRecordLog implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String betBillNo;
    /**
     * A numeric status code; this class defines no values or range for it.
     */
    private Integer betStatus;
    /**
     * Both amounts are Long, so they are whole numbers with no fraction; their unit is whatever
     * the writer of the log uses.
     */
    private Long resultAmount;
    private Long validAmount;
    private String remark;
    private Date createDate;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getBetBillNo() { return betBillNo; }

    public void setBetBillNo(String betBillNo) { this.betBillNo = betBillNo; }

    public Integer getBetStatus() { return betStatus; }

    public void setBetStatus(Integer betStatus) { this.betStatus = betStatus; }

    public Long getResultAmount() { return resultAmount; }

    public void setResultAmount(Long resultAmount) { this.resultAmount = resultAmount; }

    public Long getValidAmount() { return validAmount; }

    public void setValidAmount(Long validAmount) { this.validAmount = validAmount; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }
}
