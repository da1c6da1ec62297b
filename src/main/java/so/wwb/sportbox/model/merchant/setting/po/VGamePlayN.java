/*
 * Maps one row of the play view as a plain bean whose String id is its IEntity key. gameCategoryId
 * links the play to its category, and cnName carries that category's name in the same row, so
 * showing a play with its category needs no separate GameCategory lookup.
 */
package so.wwb.sportbox.model.merchant.setting.po;

import org.soul.commons.support.IEntity;

/**
 * View v_game_play_n: a play with its category's name.
 */
public class VGamePlayN implements IEntity<String> {

    private static final long serialVersionUID = 1L;

    private String id;
    private String gameCategoryId;
    private String showName;
    /**
     * An Integer, so it can be null, and any ordering on it has to place such rows somewhere.
     */
    private Integer sortNo;
    private String cnName;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getGameCategoryId() { return gameCategoryId; }

    public void setGameCategoryId(String gameCategoryId) { this.gameCategoryId = gameCategoryId; }

    public String getShowName() { return showName; }

    public void setShowName(String showName) { this.showName = showName; }

    public Integer getSortNo() { return sortNo; }

    public void setSortNo(Integer sortNo) { this.sortNo = sortNo; }

    public String getCnName() { return cnName; }

    public void setCnName(String cnName) { this.cnName = cnName; }
}
