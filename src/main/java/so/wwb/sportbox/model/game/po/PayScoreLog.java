/*
 * Holds one pay score entry of a site as nullable fields with plain getters and setters. The class
 * enforces no rule between payScore and isPay.
 */
package so.wwb.sportbox.model.game.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * One pay score entry of a site: the amount (negative when unpaid), whether it was paid, its mode and the record it
 * changed.
 */
public class PayScoreLog implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    /**
     * scoreId is an Integer id, the same type as the id of PayScore.
     */
    private Integer scoreId;
    private Double payScore;
    /**
     * A Boolean wrapper, so besides paid and unpaid it can be null when not set.
     */
    private Boolean isPay;
    private String mode;
    /**
     * The setter keeps the Date reference it is given.
     */
    private Date payDate;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getScoreId() { return scoreId; }

    public void setScoreId(Integer scoreId) { this.scoreId = scoreId; }

    public Double getPayScore() { return payScore; }

    public void setPayScore(Double payScore) { this.payScore = payScore; }

    public Boolean getIsPay() { return isPay; }

    public void setIsPay(Boolean isPay) { this.isPay = isPay; }

    public String getMode() { return mode; }

    public void setMode(String mode) { this.mode = mode; }

    public Date getPayDate() { return payDate; }

    public void setPayDate(Date payDate) { this.payDate = payDate; }
}
