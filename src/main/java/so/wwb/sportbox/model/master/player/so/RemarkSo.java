package so.wwb.sportbox.model.master.player.so;

import so.wwb.sportbox.model.master.player.po.Remark;

/**
 * Search object of remarks: the remark's properties plus the page window of searchByPaging.
 */
public class RemarkSo extends Remark {

    private static final long serialVersionUID = 1L;

    private Integer pageSize;
    private Integer fromCount;

    public Integer getPageSize() { return pageSize; }

    public void setPageSize(Integer pageSize) { this.pageSize = pageSize; }

    public Integer getFromCount() { return fromCount; }

    public void setFromCount(Integer fromCount) { this.fromCount = fromCount; }
}
