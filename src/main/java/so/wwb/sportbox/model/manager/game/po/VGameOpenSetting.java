/*
 * Holds one row of the open-setting view. It combines a setting's group and play ids with the
 * play's region and category and with two sort numbers, so a reader gets the play's grouping and
 * order from one row. Accessors only read and write fields.
 */
package so.wwb.sportbox.model.manager.game.po;

import org.soul.commons.support.IEntity;

/**
 * View v_game_open_setting: an open setting with its play's region, category and sort numbers.
 */
public class VGameOpenSetting implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer gameGroupId;
    private String gamePlayId;
    private String gameRegionId;
    private String category;
    /**
     * There are two sort numbers, one for the category and one for the play, so rows can be
     * ordered by category and then by play inside it; for example (1,2) comes before (2,1). Both
     * are boxed and can be null.
     */
    private Integer categorySortNo;
    private Integer playSortNo;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getGameGroupId() { return gameGroupId; }

    public void setGameGroupId(Integer gameGroupId) { this.gameGroupId = gameGroupId; }

    public String getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(String gamePlayId) { this.gamePlayId = gamePlayId; }

    public String getGameRegionId() { return gameRegionId; }

    public void setGameRegionId(String gameRegionId) { this.gameRegionId = gameRegionId; }

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public Integer getCategorySortNo() { return categorySortNo; }

    public void setCategorySortNo(Integer categorySortNo) { this.categorySortNo = categorySortNo; }

    public Integer getPlaySortNo() { return playSortNo; }

    public void setPlaySortNo(Integer playSortNo) { this.playSortNo = playSortNo; }
}
