/*
 * Holds one tennis row as a mutable bean. Every field has a plain getter and setter and clone
 * returns a copy typed as this class. Every field except the two Map fields is a String, scores
 * included, so numeric reading and comparison happen in callers. The maps are the only nested
 * mutable state. They are stored and returned by reference, so a map handed to a setter stays
 * shared with the caller, and also with any clone, unless the parent's clone copies it.
 */
package so.wwb.sportbox.model.merchant.betting.po;

import java.util.Map;
import java.math.BigDecimal;

/**
 * A tennis (32) match row of the odds feed, with the odds of its plays as the feed sends them (ior_* odds, ratio_* lines).
 */
public class GeTennis extends SportsVo {

    /**
     * The fixed serialVersionUID keeps earlier serialized rows readable; changing it breaks them.
     * A map placed in sCIor or sHIor must itself be serializable, or Java serialization of the row
     * fails.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Setters store whatever they receive, including null and empty strings, with no validation.
     */
    private String betType;
    private String ior_OUCO;
    private String ior_OUCU;
    private String ior_OUHO;
    private String ior_OUHU;
    private String nowServer;
    private String ratio_ouco;
    private String ratio_oucu;
    private String ratio_ouho;
    private String ratio_ouhu;
    /**
     * Game and set scores are text. Comparing them as Strings orders "10" before "9", so parse
     * both before comparing.
     */
    private String scoreGameC;
    private String scoreGameH;
    private String scoreSetC;
    private String scoreSetH;
    private String showdelay;
    /**
     * The d group uses camel case without underscores, unlike the ior_ and ratio_ fields above.
     * Its getters keep a lowercase d after get, so JavaBeans introspection reports names such as
     * dIorEOE that match the fields.
     */
    private String dIorEOE;
    private String dIorEOO;
    private String dIorMC;
    private String dIorMH;
    private String dIorOUC;
    private String dIorOUH;
    private String dIorRC;
    private String dIorRH;
    private String dRatio;
    private String dRatioO;
    private String dRatioU;
    private String dStrong;
    /**
     * The field spelling gLastestscore is used as-is in the accessor names. Renaming the field
     * without its getter and setter would break any binding by property name.
     */
    private String gLastestscoreC;
    private String gLastestscoreH;
    /**
     * BigDecimal values keep decimal text exactly, unlike Float: new BigDecimal("1.95") holds
     * exactly 1.95. Map keys are plain Strings with no fixed set enforced here, and a missing key
     * yields null from get.
     */
    private Map<String,BigDecimal> sCIor;
    private Map<String,BigDecimal> sHIor;
    /**
     * These ten String fields run parallel to the two BigDecimal maps. Nothing here keeps the
     * fields and the maps in step, so updating one leaves the other unchanged.
     */
    private String sIorH0C2;
    private String sIorH0C3;
    private String sIorH1C2;
    private String sIorH1C3;
    private String sIorH2C0;
    private String sIorH2C1;
    private String sIorH2C3;
    private String sIorH3C0;
    private String sIorH3C1;
    private String sIorH3C2;
    private String sStrong;

    public String getBetType() { return betType; }

    public void setBetType(String betType) { this.betType = betType; }

    public String getIor_OUCO() { return ior_OUCO; }

    public void setIor_OUCO(String ior_OUCO) { this.ior_OUCO = ior_OUCO; }

    public String getIor_OUCU() { return ior_OUCU; }

    public void setIor_OUCU(String ior_OUCU) { this.ior_OUCU = ior_OUCU; }

    public String getIor_OUHO() { return ior_OUHO; }

    public void setIor_OUHO(String ior_OUHO) { this.ior_OUHO = ior_OUHO; }

    public String getIor_OUHU() { return ior_OUHU; }

    public void setIor_OUHU(String ior_OUHU) { this.ior_OUHU = ior_OUHU; }

    public String getNowServer() { return nowServer; }

    public void setNowServer(String nowServer) { this.nowServer = nowServer; }

    public String getRatio_ouco() { return ratio_ouco; }

    public void setRatio_ouco(String ratio_ouco) { this.ratio_ouco = ratio_ouco; }

    public String getRatio_oucu() { return ratio_oucu; }

    public void setRatio_oucu(String ratio_oucu) { this.ratio_oucu = ratio_oucu; }

    public String getRatio_ouho() { return ratio_ouho; }

    public void setRatio_ouho(String ratio_ouho) { this.ratio_ouho = ratio_ouho; }

    public String getRatio_ouhu() { return ratio_ouhu; }

    public void setRatio_ouhu(String ratio_ouhu) { this.ratio_ouhu = ratio_ouhu; }

    public String getScoreGameC() { return scoreGameC; }

    public void setScoreGameC(String scoreGameC) { this.scoreGameC = scoreGameC; }

    public String getScoreGameH() { return scoreGameH; }

    public void setScoreGameH(String scoreGameH) { this.scoreGameH = scoreGameH; }

    public String getScoreSetC() { return scoreSetC; }

    public void setScoreSetC(String scoreSetC) { this.scoreSetC = scoreSetC; }

    public String getScoreSetH() { return scoreSetH; }

    public void setScoreSetH(String scoreSetH) { this.scoreSetH = scoreSetH; }

    public String getShowdelay() { return showdelay; }

    public void setShowdelay(String showdelay) { this.showdelay = showdelay; }

    public String getdIorEOE() { return dIorEOE; }

    public void setdIorEOE(String dIorEOE) { this.dIorEOE = dIorEOE; }

    public String getdIorEOO() { return dIorEOO; }

    public void setdIorEOO(String dIorEOO) { this.dIorEOO = dIorEOO; }

    public String getdIorMC() { return dIorMC; }

    public void setdIorMC(String dIorMC) { this.dIorMC = dIorMC; }

    public String getdIorMH() { return dIorMH; }

    public void setdIorMH(String dIorMH) { this.dIorMH = dIorMH; }

    public String getdIorOUC() { return dIorOUC; }

    public void setdIorOUC(String dIorOUC) { this.dIorOUC = dIorOUC; }

    public String getdIorOUH() { return dIorOUH; }

    public void setdIorOUH(String dIorOUH) { this.dIorOUH = dIorOUH; }

    public String getdIorRC() { return dIorRC; }

    public void setdIorRC(String dIorRC) { this.dIorRC = dIorRC; }

    public String getdIorRH() { return dIorRH; }

    public void setdIorRH(String dIorRH) { this.dIorRH = dIorRH; }

    public String getdRatio() { return dRatio; }

    public void setdRatio(String dRatio) { this.dRatio = dRatio; }

    public String getdRatioO() { return dRatioO; }

    public void setdRatioO(String dRatioO) { this.dRatioO = dRatioO; }

    public String getdRatioU() { return dRatioU; }

    public void setdRatioU(String dRatioU) { this.dRatioU = dRatioU; }

    public String getdStrong() { return dStrong; }

    public void setdStrong(String dStrong) { this.dStrong = dStrong; }

    public String getgLastestscoreC() { return gLastestscoreC; }

    public void setgLastestscoreC(String gLastestscoreC) { this.gLastestscoreC = gLastestscoreC; }

    public String getgLastestscoreH() { return gLastestscoreH; }

    public void setgLastestscoreH(String gLastestscoreH) { this.gLastestscoreH = gLastestscoreH; }

    /**
     * Returns the stored map itself. Putting into or removing from it through this getter changes
     * the row directly.
     */
    public Map<String,BigDecimal> getsCIor() { return sCIor; }

    /**
     * Keeps the caller's map without copying it. Later changes the caller makes to that map show
     * up in this row, and a null clears the field.
     */
    public void setsCIor(Map<String,BigDecimal> sCIor) { this.sCIor = sCIor; }

    public Map<String,BigDecimal> getsHIor() { return sHIor; }

    public void setsHIor(Map<String,BigDecimal> sHIor) { this.sHIor = sHIor; }

    public String getsIorH0C2() { return sIorH0C2; }

    public void setsIorH0C2(String sIorH0C2) { this.sIorH0C2 = sIorH0C2; }

    public String getsIorH0C3() { return sIorH0C3; }

    public void setsIorH0C3(String sIorH0C3) { this.sIorH0C3 = sIorH0C3; }

    public String getsIorH1C2() { return sIorH1C2; }

    public void setsIorH1C2(String sIorH1C2) { this.sIorH1C2 = sIorH1C2; }

    public String getsIorH1C3() { return sIorH1C3; }

    public void setsIorH1C3(String sIorH1C3) { this.sIorH1C3 = sIorH1C3; }

    public String getsIorH2C0() { return sIorH2C0; }

    public void setsIorH2C0(String sIorH2C0) { this.sIorH2C0 = sIorH2C0; }

    public String getsIorH2C1() { return sIorH2C1; }

    public void setsIorH2C1(String sIorH2C1) { this.sIorH2C1 = sIorH2C1; }

    public String getsIorH2C3() { return sIorH2C3; }

    public void setsIorH2C3(String sIorH2C3) { this.sIorH2C3 = sIorH2C3; }

    public String getsIorH3C0() { return sIorH3C0; }

    public void setsIorH3C0(String sIorH3C0) { this.sIorH3C0 = sIorH3C0; }

    public String getsIorH3C1() { return sIorH3C1; }

    public void setsIorH3C1(String sIorH3C1) { this.sIorH3C1 = sIorH3C1; }

    public String getsIorH3C2() { return sIorH3C2; }

    public void setsIorH3C2(String sIorH3C2) { this.sIorH3C2 = sIorH3C2; }

    /**
     * The lowercase s after get keeps the JavaBeans property name as sStrong, matching the field.
     */
    public String getsStrong() { return sStrong; }

    public void setsStrong(String sStrong) { this.sStrong = sStrong; }

    @Override
    public GeTennis clone() {
        // Only the outer row is cast here. Unless the parent's clone does more, the copy shares
        // the sCIor and sHIor map instances with the original, so a put through either row shows
        // in both.
        return (GeTennis) super.clone();
    }
}
