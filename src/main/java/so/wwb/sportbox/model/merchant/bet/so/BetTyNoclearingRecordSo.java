/*
 * Extends BetTyNoclearingRecord, and through it BetTyNoclearingRecordSearch, so one object carries
 * every bet column, the unstored marks and the extra criteria declared here. Each extra field is a
 * wrapper or reference type left null until set, and its accessors store and return values
 * unchanged.
 */
package so.wwb.sportbox.model.merchant.bet.so;

import java.util.Date;

import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

/**
 * Search object of bets: the bet's properties plus the time windows, the fuzzy and exact switches and the
 * page fields (betPage = page count, place = row offset) that the queries read.
 */
public class BetTyNoclearingRecordSo extends BetTyNoclearingRecord {

    private static final long serialVersionUID = 1L;

    /**
     * A nullable Boolean, so Boolean.TRUE.equals on it treats null the same as false.
     */
    private Boolean accountNameEqMerchantCode;
    private String exactSearch;
    /**
     * Separate from the inherited betAmount; setting one leaves the other as it was.
     */
    private Double beginBetAmount;
    /**
     * The two window pairs hold mutable Dates by reference, and nothing here checks that a start
     * comes before its end.
     */
    private Date betStartTime;
    private Date betEndTime;
    private Date clearingStartTime;
    private Date clearingEndTime;
    private String likeSearchGamePlayId;
    /**
     * A field of its own beside the inherited status; the two are never synchronised.
     */
    private Integer searchStatus;
    /**
     * place is a String while betPage and countFlag are Longs, so a numeric offset must be turned
     * into text first. For example, String.valueOf(20) gives "20".
     */
    private String place;
    private Long betPage;
    private Long countFlag;

    public Boolean getAccountNameEqMerchantCode() { return accountNameEqMerchantCode; }

    public void setAccountNameEqMerchantCode(Boolean accountNameEqMerchantCode) { this.accountNameEqMerchantCode = accountNameEqMerchantCode; }

    public String getExactSearch() { return exactSearch; }

    public void setExactSearch(String exactSearch) { this.exactSearch = exactSearch; }

    public Double getBeginBetAmount() { return beginBetAmount; }

    public void setBeginBetAmount(Double beginBetAmount) { this.beginBetAmount = beginBetAmount; }

    public Date getBetStartTime() { return betStartTime; }

    public void setBetStartTime(Date betStartTime) { this.betStartTime = betStartTime; }

    public Date getBetEndTime() { return betEndTime; }

    public void setBetEndTime(Date betEndTime) { this.betEndTime = betEndTime; }

    public Date getClearingStartTime() { return clearingStartTime; }

    public void setClearingStartTime(Date clearingStartTime) { this.clearingStartTime = clearingStartTime; }

    public Date getClearingEndTime() { return clearingEndTime; }

    public void setClearingEndTime(Date clearingEndTime) { this.clearingEndTime = clearingEndTime; }

    public String getLikeSearchGamePlayId() { return likeSearchGamePlayId; }

    public void setLikeSearchGamePlayId(String likeSearchGamePlayId) { this.likeSearchGamePlayId = likeSearchGamePlayId; }

    public Integer getSearchStatus() { return searchStatus; }

    public void setSearchStatus(Integer searchStatus) { this.searchStatus = searchStatus; }

    public String getPlace() { return place; }

    public void setPlace(String place) { this.place = place; }

    public Long getBetPage() { return betPage; }

    public void setBetPage(Long betPage) { this.betPage = betPage; }

    public Long getCountFlag() { return countFlag; }

    public void setCountFlag(Long countFlag) { this.countFlag = countFlag; }
}
