package so.wwb.sportbox.model.manager.match.so;

import java.util.Date;

import org.soul.commons.query.Paging;

import so.wwb.sportbox.model.manager.match.po.VMatchResult;

/**
 * Search object of the match result lists: type, onlykey and settlement filters, a start-time window, the page and the create-time sort.
 */
public class VMatchResultSo extends VMatchResult {

    private static final long serialVersionUID = 1L;

    private Date beginTime;
    private Date endTime;
    private Paging paging;
    private String sortCreateTime;

    public Date getBeginTime() { return beginTime; }

    public void setBeginTime(Date beginTime) { this.beginTime = beginTime; }

    public Date getEndTime() { return endTime; }

    public void setEndTime(Date endTime) { this.endTime = endTime; }

    public Paging getPaging() { return paging; }

    public void setPaging(Paging paging) { this.paging = paging; }

    public String getSortCreateTime() { return sortCreateTime; }

    public void setSortCreateTime(String sortCreateTime) { this.sortCreateTime = sortCreateTime; }
}
