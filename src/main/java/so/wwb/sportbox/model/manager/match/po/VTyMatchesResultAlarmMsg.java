/*
 * Stores one alarm row joined with match display data as a mutable bean keyed by its own Integer
 * id. It holds the match id and key, type, league and team names, start time, four score fields,
 * an alarm type, a settled-result id, a status, a frequency and a create time. It only holds
 * values: no method here compares scores, raises alarms or changes status, and unset fields stay
 * null.
 */
package so.wwb.sportbox.model.manager.match.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A result alarm (scores that differ from the settled result) with its match names (view v_ty_matches_result_alarm_msg).
 */
public class VTyMatchesResultAlarmMsg implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * Kept apart from id, which identifies the alarm row itself.
     */
    private Integer matId;
    private String onlykey;
    private Integer type;
    private String leagueName;
    private String hteam;
    private String gteam;
    private Date startTime;
    private String fullH;
    private String fullG;
    private String huH;
    private String huG;
    /**
     * alarmType and status are String codes with no value set fixed in this class.
     */
    private String alarmType;
    /**
     * Integer reference only; the bean never loads or compares the result it names.
     */
    private Integer settlementedResultId;
    private String status;
    /**
     * An Integer, so it may be null; nothing here increments it or bounds it.
     */
    private Integer frequency;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMatId() { return matId; }

    public void setMatId(Integer matId) { this.matId = matId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getLeagueName() { return leagueName; }

    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    public String getHteam() { return hteam; }

    public void setHteam(String hteam) { this.hteam = hteam; }

    public String getGteam() { return gteam; }

    public void setGteam(String gteam) { this.gteam = gteam; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public String getFullH() { return fullH; }

    public void setFullH(String fullH) { this.fullH = fullH; }

    public String getFullG() { return fullG; }

    public void setFullG(String fullG) { this.fullG = fullG; }

    public String getHuH() { return huH; }

    public void setHuH(String huH) { this.huH = huH; }

    public String getHuG() { return huG; }

    public void setHuG(String huG) { this.huG = huG; }

    public String getAlarmType() { return alarmType; }

    public void setAlarmType(String alarmType) { this.alarmType = alarmType; }

    public Integer getSettlementedResultId() { return settlementedResultId; }

    public void setSettlementedResultId(Integer settlementedResultId) { this.settlementedResultId = settlementedResultId; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public Integer getFrequency() { return frequency; }

    public void setFrequency(Integer frequency) { this.frequency = frequency; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
