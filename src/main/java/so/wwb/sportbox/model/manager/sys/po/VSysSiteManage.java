package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * View of a site under management (built by VSysSiteManageService).
 */
public class VSysSiteManage implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /** the site owner (a shareholder or merchant account) */
    private Integer sysUserId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }
}
