package so.wwb.sportbox.model.profile.so;

import java.util.Date;

import so.wwb.sportbox.model.profile.po.PlayerProfile;

/**
 * Search of player statistics: the profile's codes plus the day range [startDate, endDate].
 */
public class PlayerProfileSo extends PlayerProfile {

    private static final long serialVersionUID = 1L;

    private Date startDate;
    private Date endDate;

    public Date getStartDate() { return startDate; }

    public void setStartDate(Date startDate) { this.startDate = startDate; }

    public Date getEndDate() { return endDate; }

    public void setEndDate(Date endDate) { this.endDate = endDate; }
}
