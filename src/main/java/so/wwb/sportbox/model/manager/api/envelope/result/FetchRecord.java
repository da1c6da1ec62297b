package so.wwb.sportbox.model.manager.api.envelope.result;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the partner API's RECORD action: one page of bets (null past the last page) and the totals.
 */
public class FetchRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Record> bets;
    private long total;
    private int pageSize;
    private int page;
    private int pages;

    public List<Record> getBets() { return bets; }

    public void setBets(List<Record> bets) { this.bets = bets; }

    public long getTotal() { return total; }

    public void setTotal(long total) { this.total = total; }

    public int getPageSize() { return pageSize; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public int getPage() { return page; }

    public void setPage(int page) { this.page = page; }

    public int getPages() { return pages; }

    public void setPages(int pages) { this.pages = pages; }
}
