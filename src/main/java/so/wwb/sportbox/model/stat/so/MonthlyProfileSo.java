/*
 * Search object carrying only the fields inherited from MonthlyProfile.
 */
package so.wwb.sportbox.model.stat.so;

import so.wwb.sportbox.model.stat.po.MonthlyProfile;

public class MonthlyProfileSo extends MonthlyProfile {

    private static final long serialVersionUID = 1L;
}
