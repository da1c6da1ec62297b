package so.wwb.sportbox.model.manager.common.vo;

import java.io.Serializable;
import java.util.List;

import so.wwb.sportbox.model.manager.common.po.SiteI18n;

/**
 * A site's game tag: its key (blank for a new tag) and its text per locale.
 */
public class SiteGameTagCustomerVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private List<SiteI18n> list;

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public List<SiteI18n> getList() { return list; }

    public void setList(List<SiteI18n> list) { this.list = list; }
}
