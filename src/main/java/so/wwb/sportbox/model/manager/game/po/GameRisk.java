/*
 * Holds one game's odds setting for one play classification, with the time of its last change and
 * who made it. Accessors only read and write fields.
 */
package so.wwb.sportbox.model.manager.game.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * The odds setting of one play classification of a game (risk control).
 */
public class GameRisk implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String gameName;
    private String playClassify;
    /**
     * Kept as a free String, and nothing here checks its format.
     */
    private String oddsSetting;
    private Date updateDate;
    /**
     * Stores the updater as a name, whereas GameGroup and SysUserGameRelation keep an Integer user
     * id.
     */
    private String updateUserName;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getGameName() { return gameName; }

    public void setGameName(String gameName) { this.gameName = gameName; }

    public String getPlayClassify() { return playClassify; }

    public void setPlayClassify(String playClassify) { this.playClassify = playClassify; }

    public String getOddsSetting() { return oddsSetting; }

    public void setOddsSetting(String oddsSetting) { this.oddsSetting = oddsSetting; }

    public Date getUpdateDate() { return updateDate; }

    public void setUpdateDate(Date updateDate) { this.updateDate = updateDate; }

    public String getUpdateUserName() { return updateUserName; }

    public void setUpdateUserName(String updateUserName) { this.updateUserName = updateUserName; }
}
