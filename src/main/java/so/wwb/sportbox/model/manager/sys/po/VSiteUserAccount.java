/*
 * Holds a read shape of a site account: its id, site id, code, user type string and creation Date,
 * with plain accessors and no logic.
 */
package so.wwb.sportbox.model.manager.sys.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A back-office account of a site (view v_site_user_account over sys_user_extend).
 */
public class VSiteUserAccount implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    private String code;
    /**
     * userType is a String, so compare it with equals on a constant to avoid a
     * NullPointerException when it is unset.
     */
    private String userType;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getUserType() { return userType; }

    public void setUserType(String userType) { this.userType = userType; }

    /**
     * getCreateTime returns the stored Date, so changing that object changes this account row.
     */
    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
