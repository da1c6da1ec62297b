package so.wwb.sportbox.model.manager.game.po;

import org.soul.commons.support.IEntity;

/**
 * View v_user_game_group_relation: the game groups that an owner offers its users (agents) to be linked to, one row a
 * group (id, name, type, status, owner, creator).
 */
public class VUserGameGroupRelation implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String groupType;
    private String status;
    private Integer ownerId;
    private Integer createUserId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public Integer getOwnerId() { return ownerId; }

    public void setOwnerId(Integer ownerId) { this.ownerId = ownerId; }

    public Integer getCreateUserId() { return createUserId; }

    public void setCreateUserId(Integer createUserId) { this.createUserId = createUserId; }
}
