/*
 * Holds one snooker row as a mutable bean. It has one Integer field, and all its other fields are
 * Strings, each with a plain getter and setter and no validation. clone returns a copy typed as
 * this class.
 */
package so.wwb.sportbox.model.merchant.betting.po;

/**
 * A snooker (37) match row of the odds feed, with the odds of its plays as the feed sends them (ior_* odds, ratio_* lines).
 */
public class GeSnooker extends SportsVo {

    /**
     * The fixed serialVersionUID keeps previously serialized rows readable; changing it breaks
     * them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * best is a boxed Integer, so it can be null, and an int x = getBest() on an unset row throws
     * a NullPointerException.
     */
    private Integer best;
    private String betType;
    /**
     * Odds and lines are stored as Strings, exactly as passed to the setters; no parsing or range
     * check takes place here.
     */
    private String ior_EOE;
    private String ior_EOO;
    private String ior_MC;
    private String ior_MH;
    private String ior_OUC;
    private String ior_OUH;
    private String ior_RC;
    private String ior_RH;
    private String ratio;
    private String ratio_o;
    private String ratio_u;
    private String strong;

    public Integer getBest() { return best; }

    public void setBest(Integer best) { this.best = best; }

    public String getBetType() { return betType; }

    public void setBetType(String betType) { this.betType = betType; }

    public String getIor_EOE() { return ior_EOE; }

    public void setIor_EOE(String ior_EOE) { this.ior_EOE = ior_EOE; }

    public String getIor_EOO() { return ior_EOO; }

    public void setIor_EOO(String ior_EOO) { this.ior_EOO = ior_EOO; }

    public String getIor_MC() { return ior_MC; }

    public void setIor_MC(String ior_MC) { this.ior_MC = ior_MC; }

    public String getIor_MH() { return ior_MH; }

    public void setIor_MH(String ior_MH) { this.ior_MH = ior_MH; }

    public String getIor_OUC() { return ior_OUC; }

    public void setIor_OUC(String ior_OUC) { this.ior_OUC = ior_OUC; }

    public String getIor_OUH() { return ior_OUH; }

    public void setIor_OUH(String ior_OUH) { this.ior_OUH = ior_OUH; }

    public String getIor_RC() { return ior_RC; }

    public void setIor_RC(String ior_RC) { this.ior_RC = ior_RC; }

    public String getIor_RH() { return ior_RH; }

    public void setIor_RH(String ior_RH) { this.ior_RH = ior_RH; }

    public String getRatio() { return ratio; }

    public void setRatio(String ratio) { this.ratio = ratio; }

    public String getRatio_o() { return ratio_o; }

    public void setRatio_o(String ratio_o) { this.ratio_o = ratio_o; }

    public String getRatio_u() { return ratio_u; }

    public void setRatio_u(String ratio_u) { this.ratio_u = ratio_u; }

    public String getStrong() { return strong; }

    public void setStrong(String strong) { this.strong = strong; }

    @Override
    public GeSnooker clone() {
        // The return type narrows to this class. Every field is an immutable String or Integer, so
        // sharing values between the copy and the original lets no change pass between them.
        return (GeSnooker) super.clone();
    }
}
