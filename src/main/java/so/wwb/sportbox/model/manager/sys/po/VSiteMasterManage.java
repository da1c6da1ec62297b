package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * A site with its code and master (owner) user, for managing site masters (view v_site_master_manage).
 */
public class VSiteMasterManage implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String code;
    private Integer sysUserId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }
}
