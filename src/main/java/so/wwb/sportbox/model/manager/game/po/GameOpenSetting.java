/*
 * Links one play to one game group: it stores the group's Integer id and the play's String id,
 * which are the same key types that GameGroup and GamePlayN use for their own ids. Its own id is a
 * separate Integer.
 */
package so.wwb.sportbox.model.manager.game.po;

import org.soul.commons.support.IEntity;

/**
 * A play switched on in an open group (GameGroupService.persistGroupStatus).
 */
public class GameOpenSetting implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer gameGroupId;
    private String gamePlayId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getGameGroupId() { return gameGroupId; }

    public void setGameGroupId(Integer gameGroupId) { this.gameGroupId = gameGroupId; }

    public String getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(String gamePlayId) { this.gamePlayId = gamePlayId; }
}
