/*
 * Extends the BaseListVo list container of MonthlyProfile rows with two lists of years and months,
 * kept apart from the rows and set through their own setters.
 */
package so.wwb.sportbox.model.stat.vo;

import java.util.List;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.stat.po.MonthlyProfile;
import so.wwb.sportbox.model.stat.so.MonthlyProfileSo;

/**
 * Monthly statistics, with the years and months that have any (the search form's options).
 */
public class MonthlyProfileListVo extends BaseListVo<MonthlyProfile, MonthlyProfileSo, AbstractQuery<MonthlyProfileSo>> {

    private static final long serialVersionUID = 1L;

    /**
     * Set separately from the page of rows, so it can list years that the current page does not
     * show.
     */
    private List<Integer> years;
    private List<Integer> months;

    public List<Integer> getYears() { return years; }

    public void setYears(List<Integer> years) { this.years = years; }

    public List<Integer> getMonths() { return months; }

    public void setMonths(List<Integer> months) { this.months = months; }
}
