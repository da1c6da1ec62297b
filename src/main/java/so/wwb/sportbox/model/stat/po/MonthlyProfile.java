/*
 * Plain bean keyed by an Integer id that names a user by code and its owner by ownerCode for one
 * year and month.
 */
package so.wwb.sportbox.model.stat.po;

import org.soul.commons.support.IEntity;

/**
 * One month's statistics of a user (code) under its owner (ownerCode).
 */
public class MonthlyProfile implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String code;
    private String ownerCode;
    private Integer staticYear;
    /**
     * A plain Integer with no range check, so null or a value outside 1 to 12 is stored as given.
     */
    private Integer staticMonth;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getOwnerCode() { return ownerCode; }

    public void setOwnerCode(String ownerCode) { this.ownerCode = ownerCode; }

    public Integer getStaticYear() { return staticYear; }

    public void setStaticYear(Integer staticYear) { this.staticYear = staticYear; }

    public Integer getStaticMonth() { return staticMonth; }

    public void setStaticMonth(Integer staticMonth) { this.staticMonth = staticMonth; }
}
