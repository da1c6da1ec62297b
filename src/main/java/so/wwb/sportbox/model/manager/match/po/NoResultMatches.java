/*
 * Holds one no-result match row: the match id and onlykey, the league and two team names, the
 * start time, a status flag and when the row was written, each behind a plain getter and setter.
 */
package so.wwb.sportbox.model.manager.match.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A match that found no result in time (no_result_matches), recorded by the no-result alert; status tells whether it was handled.
 */
public class NoResultMatches implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer matchesId;
    private String onlykey;
    private String leagueName;
    private String hteam;
    private String gteam;
    /**
     * startTime and createTime are mutable Dates, shared with callers through their getters and
     * setters.
     */
    private Date startTime;
    /**
     * A Boolean, so a row can hold null besides true and false; unboxing a null status into a
     * boolean throws NullPointerException, so test for null first.
     */
    private Boolean status;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMatchesId() { return matchesId; }

    public void setMatchesId(Integer matchesId) { this.matchesId = matchesId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public String getLeagueName() { return leagueName; }

    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    public String getHteam() { return hteam; }

    public void setHteam(String hteam) { this.hteam = hteam; }

    public String getGteam() { return gteam; }

    public void setGteam(String gteam) { this.gteam = gteam; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public Boolean getStatus() { return status; }

    public void setStatus(Boolean status) { this.status = status; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
