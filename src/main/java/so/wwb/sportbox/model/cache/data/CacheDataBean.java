package so.wwb.sportbox.model.cache.data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The matches kept from one cached page, with the page's whole data map ("F" matches, "T" bet types, "O" odds).
 */
public class CacheDataBean<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> list;
    private Map<String, Serializable> data;

    public CacheDataBean(List<T> list, Map<String, Serializable> data) {
        this.list = list;
        this.data = data;
    }

    public List<T> getList() { return list; }
}
