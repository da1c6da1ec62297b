package so.wwb.sportbox.model.manager.game.po;

import org.soul.commons.support.IEntity;

/**
 * A game group (quota or open group) of the platform.
 */
public class GameGroup implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }
}
