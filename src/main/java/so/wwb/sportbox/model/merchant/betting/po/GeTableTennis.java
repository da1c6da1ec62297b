/*
 * Holds one table tennis row as a mutable bean. Every field is a String, with a plain getter and
 * setter and no validation or conversion, and clone returns a copy typed as this class. The ior_
 * and ratio_ fields come in an unsuffixed set and an OUCO, OUCU, OUHO, OUHU set, alongside serve
 * and point fields. Any numeric use requires the caller to parse the text first.
 */
package so.wwb.sportbox.model.merchant.betting.po;

/**
 * A table tennis (38) match row of the odds feed, with the odds of its plays as the feed sends them (ior_* odds, ratio_* lines).
 */
public class GeTableTennis extends SportsVo {

    /**
     * The fixed serialVersionUID keeps earlier serialized rows readable after edits; changing it
     * breaks them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No setter checks its input, so null, empty or malformed text is stored as given and returned
     * as given.
     */
    private String betType;
    private String ior_MC;
    private String ior_MH;
    private String ior_OUC;
    /**
     * The ior_OUCO, OUCU, OUHO and OUHU odds pair by suffix with the ratio_ouco, oucu, ouho and
     * ouhu lines below, in capitals here and lower case there. Code that pairs them by name must
     * account for that difference in case.
     */
    private String ior_OUCO;
    private String ior_OUCU;
    private String ior_OUH;
    private String ior_OUHO;
    private String ior_OUHU;
    private String ior_RC;
    private String ior_RH;
    /**
     * nowServer is free text; no set of allowed values is enforced here.
     */
    private String nowServer;
    private String ratio;
    private String ratio_o;
    private String ratio_ouco;
    private String ratio_oucu;
    private String ratio_ouho;
    private String ratio_ouhu;
    private String ratio_u;
    /**
     * Point scores are Strings, so comparing them as text gives the wrong order. For example,
     * "10".compareTo("9") is negative, so parse both to integers before comparing.
     */
    private String scorePointC;
    private String scorePointH;
    private String strong;

    public String getBetType() { return betType; }

    public void setBetType(String betType) { this.betType = betType; }

    public String getIor_MC() { return ior_MC; }

    public void setIor_MC(String ior_MC) { this.ior_MC = ior_MC; }

    public String getIor_MH() { return ior_MH; }

    public void setIor_MH(String ior_MH) { this.ior_MH = ior_MH; }

    public String getIor_OUC() { return ior_OUC; }

    public void setIor_OUC(String ior_OUC) { this.ior_OUC = ior_OUC; }

    public String getIor_OUCO() { return ior_OUCO; }

    public void setIor_OUCO(String ior_OUCO) { this.ior_OUCO = ior_OUCO; }

    public String getIor_OUCU() { return ior_OUCU; }

    public void setIor_OUCU(String ior_OUCU) { this.ior_OUCU = ior_OUCU; }

    public String getIor_OUH() { return ior_OUH; }

    public void setIor_OUH(String ior_OUH) { this.ior_OUH = ior_OUH; }

    public String getIor_OUHO() { return ior_OUHO; }

    public void setIor_OUHO(String ior_OUHO) { this.ior_OUHO = ior_OUHO; }

    public String getIor_OUHU() { return ior_OUHU; }

    public void setIor_OUHU(String ior_OUHU) { this.ior_OUHU = ior_OUHU; }

    public String getIor_RC() { return ior_RC; }

    public void setIor_RC(String ior_RC) { this.ior_RC = ior_RC; }

    public String getIor_RH() { return ior_RH; }

    public void setIor_RH(String ior_RH) { this.ior_RH = ior_RH; }

    public String getNowServer() { return nowServer; }

    public void setNowServer(String nowServer) { this.nowServer = nowServer; }

    public String getRatio() { return ratio; }

    public void setRatio(String ratio) { this.ratio = ratio; }

    public String getRatio_o() { return ratio_o; }

    public void setRatio_o(String ratio_o) { this.ratio_o = ratio_o; }

    public String getRatio_ouco() { return ratio_ouco; }

    public void setRatio_ouco(String ratio_ouco) { this.ratio_ouco = ratio_ouco; }

    public String getRatio_oucu() { return ratio_oucu; }

    public void setRatio_oucu(String ratio_oucu) { this.ratio_oucu = ratio_oucu; }

    public String getRatio_ouho() { return ratio_ouho; }

    public void setRatio_ouho(String ratio_ouho) { this.ratio_ouho = ratio_ouho; }

    public String getRatio_ouhu() { return ratio_ouhu; }

    public void setRatio_ouhu(String ratio_ouhu) { this.ratio_ouhu = ratio_ouhu; }

    public String getRatio_u() { return ratio_u; }

    public void setRatio_u(String ratio_u) { this.ratio_u = ratio_u; }

    public String getScorePointC() { return scorePointC; }

    public void setScorePointC(String scorePointC) { this.scorePointC = scorePointC; }

    public String getScorePointH() { return scorePointH; }

    public void setScorePointH(String scorePointH) { this.scorePointH = scorePointH; }

    public String getStrong() { return strong; }

    public void setStrong(String strong) { this.strong = strong; }

    @Override
    public GeTableTennis clone() {
        // Returns this class directly, so no caller cast is needed. All fields are immutable
        // Strings, so the copy and the original share nothing that could be changed.
        return (GeTableTennis) super.clone();
    }
}
