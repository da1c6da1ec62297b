/*
 * Plain bean keyed by an Integer id that links a site to a parent id and a system user id.
 */
package so.wwb.sportbox.model.merchant.site.po;

import org.soul.commons.support.IEntity;

/**
 * A site with its master (owner) user (view v_site_master).
 */
public class VSiteMaster implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * Spelled siteid, unlike siteId in the other site entities, so its bean property is siteid and
     * mappings must use that name.
     */
    private Integer siteid;
    private Integer parentId;
    private Integer sysUserId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteid() { return siteid; }

    public void setSiteid(Integer siteid) { this.siteid = siteid; }

    public Integer getParentId() { return parentId; }

    public void setParentId(Integer parentId) { this.parentId = parentId; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }
}
