package so.wwb.sportbox.model.cache.data;

import java.io.Serializable;
import java.util.List;

/**
 * What a central-cache match query found: one bean per cached page with kept matches, and the cached page count.
 */
public class CacheResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CacheDataBean> list;
    private Integer maxPage;

    public List<CacheDataBean> getList() { return list; }

    public void setList(List<CacheDataBean> list) { this.list = list; }

    public Integer getMaxPage() { return maxPage; }

    public void setMaxPage(Integer maxPage) { this.maxPage = maxPage; }
}
