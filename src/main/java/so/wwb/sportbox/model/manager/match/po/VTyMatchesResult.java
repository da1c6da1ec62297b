/*
 * Carries one match joined with its result as a mutable bean keyed by its Integer id through
 * IEntity. It holds the match code, type, key, league and team names, start time, two flag fields,
 * the result id, four score fields and an audit status. It has no create time, unlike
 * VMatchResult, and no logic. Unset fields stay null.
 */
package so.wwb.sportbox.model.manager.match.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A match with its result scores and audit status (view v_ty_matches_result).
 */
public class VTyMatchesResult implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer matCode;
    private Integer type;
    private String onlykey;
    private String leagueName;
    private String hteam;
    private String gteam;
    private Date startTime;
    /**
     * isBalance and archiving are text codes, not Booleans, and nothing here checks their values.
     */
    private String isBalance;
    private String archiving;
    /**
     * Only an Integer reference; the bean never loads the result it points to.
     */
    private Integer resultId;
    /**
     * All four score fields are Strings, so sums or comparisons need parsing outside this class.
     */
    private String fullH;
    private String fullG;
    private String huH;
    private String huG;
    /**
     * A String code with no fixed value set in this class.
     */
    private String auditStatus;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMatCode() { return matCode; }

    public void setMatCode(Integer matCode) { this.matCode = matCode; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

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

    public String getIsBalance() { return isBalance; }

    public void setIsBalance(String isBalance) { this.isBalance = isBalance; }

    public String getArchiving() { return archiving; }

    public void setArchiving(String archiving) { this.archiving = archiving; }

    public Integer getResultId() { return resultId; }

    public void setResultId(Integer resultId) { this.resultId = resultId; }

    public String getFullH() { return fullH; }

    public void setFullH(String fullH) { this.fullH = fullH; }

    public String getFullG() { return fullG; }

    public void setFullG(String fullG) { this.fullG = fullG; }

    public String getHuH() { return huH; }

    public void setHuH(String huH) { this.huH = huH; }

    public String getHuG() { return huG; }

    public void setHuG(String huG) { this.huG = huG; }

    public String getAuditStatus() { return auditStatus; }

    public void setAuditStatus(String auditStatus) { this.auditStatus = auditStatus; }
}
