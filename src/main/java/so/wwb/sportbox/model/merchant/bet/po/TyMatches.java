/*
 * Holds one match row as a mutable JavaBean with pass-through getters and setters, no validation,
 * and every field nullable. VTyMatches and TyMatchesSo both extend it, so its fields and accessors
 * are theirs as well, and a change here reaches both.
 */
package so.wwb.sportbox.model.merchant.bet.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A match (ty_matches): one feed row of an event per sport type, its result link, settlement and archiving state.
 */
public class TyMatches implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    /**
     * id and matCode are separate Integers, and setting one does not set the other.
     */
    private Integer id;
    private Integer matCode;
    /**
     * type and matType are likewise separate Integer codes with no range check.
     */
    private Integer type;
    private String onlykey;
    private Integer leagueId;
    private String leagueName;
    private String hteam;
    private String gteam;
    private Integer matType;
    /**
     * startTime and createTime are mutable Dates passed in and out by reference.
     */
    private Date startTime;
    /**
     * liveStatus, isBalance and archiving are String states compared by value. Putting the
     * constant first in equals means a null field gives false instead of a NullPointerException.
     */
    private String liveStatus;
    /**
     * resultId is an Integer and resultType a String, and nothing here requires one to be set when
     * the other is.
     */
    private Integer resultId;
    private String resultType;
    private String isBalance;
    private String archiving;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMatCode() { return matCode; }

    public void setMatCode(Integer matCode) { this.matCode = matCode; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public Integer getLeagueId() { return leagueId; }

    public void setLeagueId(Integer leagueId) { this.leagueId = leagueId; }

    public String getLeagueName() { return leagueName; }

    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    public String getHteam() { return hteam; }

    public void setHteam(String hteam) { this.hteam = hteam; }

    public String getGteam() { return gteam; }

    public void setGteam(String gteam) { this.gteam = gteam; }

    public Integer getMatType() { return matType; }

    public void setMatType(Integer matType) { this.matType = matType; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public String getLiveStatus() { return liveStatus; }

    public void setLiveStatus(String liveStatus) { this.liveStatus = liveStatus; }

    public Integer getResultId() { return resultId; }

    public void setResultId(Integer resultId) { this.resultId = resultId; }

    public String getResultType() { return resultType; }

    public void setResultType(String resultType) { this.resultType = resultType; }

    public String getIsBalance() { return isBalance; }

    public void setIsBalance(String isBalance) { this.isBalance = isBalance; }

    public String getArchiving() { return archiving; }

    public void setArchiving(String archiving) { this.archiving = archiving; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
