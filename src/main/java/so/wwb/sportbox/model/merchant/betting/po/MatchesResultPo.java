/*
 * Carries a finished match and its scores as a serializable bean; every setter stores its argument
 * unchanged, and the one derived value, formatResult, is built only when setFormatResult is
 * called. Scores are strings, so they are joined as given and never parsed.
 */
package so.wwb.sportbox.model.merchant.betting.po;

import java.io.Serializable;
import java.util.Date;

/**
 * A match with the scores of its result, as the result caches and the daily match-result export hand it out.
 */
public class MatchesResultPo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String matCode;
    private Integer type;
    private String onlykey;
    private String leagueName;
    private String hteam;
    private String gteam;
    private Date startTime;
    private String resultType;
    private String fullH;
    /**
     * The full-time scores are always part of formatResult, so set both before calling
     * setFormatResult.
     */
    private String fullG;
    private String huH;
    /**
     * If either half-time score is null, setFormatResult drops the whole half-time part.
     */
    private String huG;

    public String getMatCode() { return matCode; }

    public void setMatCode(String matCode) { this.matCode = matCode; }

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

    public String getResultType() { return resultType; }

    public void setResultType(String resultType) { this.resultType = resultType; }

    public String getFullH() { return fullH; }

    public void setFullH(String fullH) { this.fullH = fullH; }

    public String getFullG() { return fullG; }

    public void setFullG(String fullG) { this.fullG = fullG; }

    public String getHuH() { return huH; }

    public void setHuH(String huH) { this.huH = huH; }

    public String getHuG() { return huG; }

    public void setHuG(String huG) { this.huG = huG; }

    /** The result as shown to players: "full-time" or, with a half-time score, "half-time / full-time" (e.g. "1:0 / 2:1"). */
    private String formatResult;

    /**
     * Stays null until setFormatResult has run, and does not follow later score changes until it
     * runs again.
     */
    public String getFormatResult() { return formatResult; }

    /**
     * Takes no argument and rebuilds from the current scores: with fullH "3", fullG "2", huH "1"
     * and huG null, the half-time part is dropped and the result is "3:2".
     */
    public void setFormatResult() {
        String full = fullH + ":" + fullG;
        formatResult = huH == null || huG == null ? full : huH + ":" + huG + " / " + full;
    }
}
