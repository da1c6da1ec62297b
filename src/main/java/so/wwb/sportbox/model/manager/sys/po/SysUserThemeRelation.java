package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * The theme a back-office user chose.
 */
public class SysUserThemeRelation implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer sysUserId;
    private Integer themeId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }

    public Integer getThemeId() { return themeId; }

    public void setThemeId(Integer themeId) { this.themeId = themeId; }
}
