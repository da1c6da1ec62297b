package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * View of a site under management (built by VSysSiteManageService).
 */
public class VSysSiteManage implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }
}
