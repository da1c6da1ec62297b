package so.wwb.sportbox.model.merchant.auth.so;

import java.util.Date;

import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;

/**
 * Transaction search: a time frame or a date range, and the report pages' week and day selections (dates as
 * yyyy-MM-dd text) with the row offset of the page.
 */
public class AuthTransactionSo extends AuthTransaction {

    private static final long serialVersionUID = 1L;

    /** TimeFrameEnum code */
    private String timeFrameType;
    /** transactionDate from (inclusive) */
    private Date startDate;
    /** transactionDate to (exclusive) */
    private Date endDate;
    /** row offset of the page */
    private String place;
    /** index of the chosen week (0 = this week) */
    private String aid;
    /** the selected week when none is chosen */
    private String xzaid;
    /** the day of listTransaction */
    private String day;
    /** day range [first, end) */
    private String first;
    private String end;
    /** week range [monday, sunday] of the records by date */
    private String monday;
    private String sunday;

    public String getTimeFrameType() { return timeFrameType; }

    public void setTimeFrameType(String timeFrameType) { this.timeFrameType = timeFrameType; }

    public Date getStartDate() { return startDate; }

    public void setStartDate(Date startDate) { this.startDate = startDate; }

    public Date getEndDate() { return endDate; }

    public void setEndDate(Date endDate) { this.endDate = endDate; }

    public String getPlace() { return place; }

    public void setPlace(String place) { this.place = place; }

    public String getAid() { return aid; }

    public void setAid(String aid) { this.aid = aid; }

    public String getXzaid() { return xzaid; }

    public void setXzaid(String xzaid) { this.xzaid = xzaid; }

    public String getDay() { return day; }

    public void setDay(String day) { this.day = day; }

    public String getFirst() { return first; }

    public void setFirst(String first) { this.first = first; }

    public String getEnd() { return end; }

    public void setEnd(String end) { this.end = end; }

    public String getMonday() { return monday; }

    public void setMonday(String monday) { this.monday = monday; }

    public String getSunday() { return sunday; }

    public void setSunday(String sunday) { this.sunday = sunday; }
}
