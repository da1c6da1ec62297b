/*
 * Holds one game group row: its id and name, the kind of group (groupType), its status, remarks,
 * platform category and level, whether it is a default group, its owner, and who created and last
 * changed it and when. The accessors only read and write fields and check nothing, so every value,
 * ids included, can be null until set. GameGroupRelation adds a user id to it, and GameGroupSo
 * adds a groupId name that reads and writes this id.
 */
package so.wwb.sportbox.model.manager.game.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A game group (quota or open group) of the platform.
 */
public class GameGroup implements IEntity<Integer> {

    /**
     * Fixed at 1, because changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String groupType;
    private String status;
    private String remarks;
    private String platformCategory;
    private Integer groupLevel;
    /**
     * A Boolean rather than a boolean, so a row can hold null as well as true and false, and
     * callers have to handle null before unboxing it.
     */
    private Boolean isDefault;
    private Integer ownerId;
    private Date createDate;
    private Integer createUserId;
    private Date updateDate;
    private Integer updateUserId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getRemarks() { return remarks; }

    public void setRemarks(String remarks) { this.remarks = remarks; }

    public String getPlatformCategory() { return platformCategory; }

    public void setPlatformCategory(String platformCategory) { this.platformCategory = platformCategory; }

    public Integer getGroupLevel() { return groupLevel; }

    public void setGroupLevel(Integer groupLevel) { this.groupLevel = groupLevel; }

    public Boolean getIsDefault() { return isDefault; }

    public void setIsDefault(Boolean isDefault) { this.isDefault = isDefault; }

    public Integer getOwnerId() { return ownerId; }

    public void setOwnerId(Integer ownerId) { this.ownerId = ownerId; }

    /**
     * The Date getters and setters pass the same reference through, so changing a returned Date
     * also changes this entity.
     */
    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }

    public Integer getCreateUserId() { return createUserId; }

    public void setCreateUserId(Integer createUserId) { this.createUserId = createUserId; }

    public Date getUpdateDate() { return updateDate; }

    public void setUpdateDate(Date updateDate) { this.updateDate = updateDate; }

    public Integer getUpdateUserId() { return updateUserId; }

    public void setUpdateUserId(Integer updateUserId) { this.updateUserId = updateUserId; }
}
