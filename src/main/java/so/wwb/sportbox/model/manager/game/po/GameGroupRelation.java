package so.wwb.sportbox.model.manager.game.po;

/**
 * A game group as seen from a user: the group, and the user linked to it (null when the group is not the user's).
 */
public class GameGroupRelation extends GameGroup {

    private static final long serialVersionUID = 1L;

    private Integer sysUserId;

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }
}
