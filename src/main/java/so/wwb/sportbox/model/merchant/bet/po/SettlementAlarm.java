/*
 * Carries one alarm as a Serializable JavaBean whose getters and setters pass values through with
 * no checks.
 */
package so.wwb.sportbox.model.merchant.bet.po;

import java.io.Serializable;
import java.util.Date;

/**
 * The content of a settlement score alarm pushed to the boss: the match and the full-time score that differs.
 */
public class SettlementAlarm implements Serializable {

    /**
     * With the UID fixed, Java serialization still reads a stream written before a field was
     * added, leaving that field null.
     */
    private static final long serialVersionUID = 1L;

    private Integer matId;
    private String onlykey;
    private String leagueName;
    private String hteam;
    private String gteam;
    /**
     * fullH and fullG are Strings, not numbers, so scores compare as text: "10" sorts before "9".
     * Parse them before any numeric comparison.
     */
    private String fullH;
    private String fullG;
    /**
     * A mutable Date kept and returned by reference.
     */
    private Date createTime;

    public Integer getMatId() { return matId; }

    public void setMatId(Integer matId) { this.matId = matId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public String getLeagueName() { return leagueName; }

    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    public String getHteam() { return hteam; }

    public void setHteam(String hteam) { this.hteam = hteam; }

    public String getGteam() { return gteam; }

    public void setGteam(String gteam) { this.gteam = gteam; }

    public String getFullH() { return fullH; }

    public void setFullH(String fullH) { this.fullH = fullH; }

    public String getFullG() { return fullG; }

    public void setFullG(String fullG) { this.fullG = fullG; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
