package so.wwb.sportbox.model.manager.game.po;

import org.soul.commons.support.IEntity;

/**
 * View v_user_group_relation: a user's link to a game group, cached by cacheKey (group type and user id).
 */
public class VUserGroupRelation implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer sysUserId;
    private Integer groupId;
    private String groupType;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }

    public Integer getGroupId() { return groupId; }

    public void setGroupId(Integer groupId) { this.groupId = groupId; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    /** The cache key: group type code, a comma, the user id (e.g. "1,25"). */
    public String getCacheKey() { return groupType + "," + sysUserId; }
}
