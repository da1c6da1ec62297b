package so.wwb.sportbox.model.merchant.setting.po;

import org.soul.commons.support.IEntity;

/**
 * A game category (sport) of the catalog, listed in the order of no.
 */
public class GameCategory implements IEntity<String> {

    private static final long serialVersionUID = 1L;

    private String id;
    private Integer no;
    /** the category's name (shown with its plays' quotas) */
    private String cnName;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public Integer getNo() { return no; }

    public void setNo(Integer no) { this.no = no; }

    public String getCnName() { return cnName; }

    public void setCnName(String cnName) { this.cnName = cnName; }
}
