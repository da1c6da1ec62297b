package so.wwb.sportbox.model.manager.user.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A back-office or player account of the platform (boss, shareholder, merchant, agent, their sub-accounts, players).
 */
public class SysUserExtend implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String code;
    private Integer siteId;
    private String userType;
    private Integer ownerId;
    /** code of the owner account (a merchant's shareholder) */
    private String ownerCode;
    /** ids of the accounts above, each followed by a comma ("1,5,") */
    private String parentIds;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getUserType() { return userType; }

    public void setUserType(String userType) { this.userType = userType; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }

    public Integer getOwnerId() { return ownerId; }

    public void setOwnerId(Integer ownerId) { this.ownerId = ownerId; }

    public String getOwnerCode() { return ownerCode; }

    public void setOwnerCode(String ownerCode) { this.ownerCode = ownerCode; }

    public String getParentIds() { return parentIds; }

    public void setParentIds(String parentIds) { this.parentIds = parentIds; }
}
