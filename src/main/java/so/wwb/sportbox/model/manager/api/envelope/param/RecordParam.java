package so.wwb.sportbox.model.manager.api.envelope.param;

import java.util.Date;

import org.soul.commons.lang.DateTool;

/**
 * Parameters of the partner API's RECORD action: the time window (yyyy-MM-dd HH:mm:ss) and the page of bets.
 */
public class RecordParam extends RequestEnvelope {

    private static final long serialVersionUID = 1L;

    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private Date startDate;
    private Date endDate;
    private int page;
    private int pageSize;

    public Date getStartDate() { return startDate; }

    /** The start as the request gives it, e.g. "2026-12-17 10:00:00". */
    public void setStartDate(String startDate) { this.startDate = DateTool.parseDate(startDate, DATE_PATTERN); }

    public Date getEndDate() { return endDate; }

    public void setEndDate(String endDate) { this.endDate = DateTool.parseDate(endDate, DATE_PATTERN); }

    public int getPage() { return page; }

    /** The page number (from 1) as the request or the catalog's default gives it, e.g. "1". */
    public void setPage(String page) { this.page = Integer.parseInt(page); }

    public int getPageSize() { return pageSize; }

    public void setPageSize(String pageSize) { this.pageSize = Integer.parseInt(pageSize); }
}
