/*
 * Holds one link between a back-office user and a game group: the user id, the group id, the
 * group's type, a status, and who created and last changed the link and when. Accessors only read
 * and write fields, with no checks between them.
 */
package so.wwb.sportbox.model.manager.game.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * The game group of one type that a back-office user is linked to.
 */
public class SysUserGameRelation implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer sysUserId;
    private Integer groupId;
    /**
     * Repeats a type value next to groupId, but the setters do not keep the two in step, so a
     * caller that changes groupId has to set a matching groupType.
     */
    private String groupType;
    private String status;
    /**
     * The Date accessors pass the same reference through, so changing a returned Date changes this
     * link too.
     */
    private Date createDate;
    private Integer createUserId;
    private Date updateDate;
    private Integer updateUserId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }

    public Integer getGroupId() { return groupId; }

    public void setGroupId(Integer groupId) { this.groupId = groupId; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }

    public Integer getCreateUserId() { return createUserId; }

    public void setCreateUserId(Integer createUserId) { this.createUserId = createUserId; }

    public Date getUpdateDate() { return updateDate; }

    public void setUpdateDate(Date updateDate) { this.updateDate = updateDate; }

    public Integer getUpdateUserId() { return updateUserId; }

    public void setUpdateUserId(Integer updateUserId) { this.updateUserId = updateUserId; }
}
