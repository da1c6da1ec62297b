/*
 * Holds one play of a game category, with its region, display name, sort number and creation date.
 * Accessors only read and write fields.
 */
package so.wwb.sportbox.model.manager.game.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A play of a game category (玩法细分), listed per category in sortNo order.
 */
public class GamePlayN implements IEntity<String> {

    private static final long serialVersionUID = 1L;

    /**
     * A String id, which is why this class is an IEntity<String>, unlike the Integer-keyed group,
     * quota and setting entities.
     */
    private String id;
    private String gameCategoryId;
    private String gameRegionId;
    private String showName;
    /**
     * Boxed, so a play without a sort number holds null, and code that compares by it has to
     * handle null before unboxing.
     */
    private Integer sortNo;
    private Date createDate;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getGameCategoryId() { return gameCategoryId; }

    public void setGameCategoryId(String gameCategoryId) { this.gameCategoryId = gameCategoryId; }

    public String getGameRegionId() { return gameRegionId; }

    public void setGameRegionId(String gameRegionId) { this.gameRegionId = gameRegionId; }

    public String getShowName() { return showName; }

    public void setShowName(String showName) { this.showName = showName; }

    public Integer getSortNo() { return sortNo; }

    public void setSortNo(Integer sortNo) { this.sortNo = sortNo; }

    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }
}
