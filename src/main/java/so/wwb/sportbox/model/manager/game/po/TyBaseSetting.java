/*
 * Holds one sport's base settings: its code in no, whether it settles automatically, and the
 * lowest and highest parlay size. Accessors only read and write fields.
 */
package so.wwb.sportbox.model.manager.game.po;

import org.soul.commons.support.IEntity;

/**
 * The base settings of a sport, keyed by its code in no ("30".."38"): auto settlement and parlay size.
 */
public class TyBaseSetting implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String no;
    private Boolean isAutoSettlement;
    /**
     * mixMin and mixMax are set separately with no check, so nothing here stops mixMin from being
     * above mixMax or either from being null.
     */
    private Integer mixMin;
    private Integer mixMax;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getNo() { return no; }

    public void setNo(String no) { this.no = no; }

    public Boolean getIsAutoSettlement() { return isAutoSettlement; }

    public void setIsAutoSettlement(Boolean isAutoSettlement) { this.isAutoSettlement = isAutoSettlement; }

    public Integer getMixMin() { return mixMin; }

    public void setMixMin(Integer mixMin) { this.mixMin = mixMin; }

    public Integer getMixMax() { return mixMax; }

    public void setMixMax(Integer mixMax) { this.mixMax = mixMax; }
}
