// Stand-in for the in-house framework's paging: 1-based page number, page size, total count and page count.
package org.soul.commons.query;

import java.io.Serializable;

public class Paging implements Serializable {

    private int pageNumber = 1;
    private int pageSize = 20;
    private long totalCount;
    private int lastPageNumber;

    public Paging() {
    }

    public Paging(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    /** Works out the last page and keeps the page number inside it. */
    public void cal() {
        lastPageNumber = pageSize <= 0 ? 1 : (int) Math.max(1, (totalCount + pageSize - 1) / pageSize);
        if (pageNumber > lastPageNumber) {
            pageNumber = lastPageNumber;
        }
        if (pageNumber < 1) {
            pageNumber = 1;
        }
    }

    public int getOffset() {
        return (pageNumber - 1) * pageSize;
    }

    public int getPageNumber() { return pageNumber; }

    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }

    public int getPageSize() { return pageSize; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public long getTotalCount() { return totalCount; }

    public void setTotalCount(long totalCount) { this.totalCount = totalCount; }

    public int getLastPageNumber() { return lastPageNumber; }

    public void setLastPageNumber(int lastPageNumber) { this.lastPageNumber = lastPageNumber; }
}
