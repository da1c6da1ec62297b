/*
 * Holds one other-sports row as a mutable bean. Every field is a String with a plain getter and
 * setter, no checks or conversion, and clone returns a copy typed as this class. Fields fall into
 * an h group, some with and some without an ior_ part, and a d group written in camel case; both
 * are stored as text and parsed only by callers.
 */
package so.wwb.sportbox.model.merchant.betting.po;

/**
 * A other sports (35) match row of the odds feed, with the odds of its plays as the feed sends them (ior_* odds, ratio_* lines).
 */
public class GeOther extends SportsVo {

    /**
     * The fixed serialVersionUID keeps earlier serialized instances readable after this class
     * changes. Changing the number makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All values, lines and odds alike, are Strings. An empty or non-numeric value is stored and
     * returned unchanged, so parsing and its failures belong to the caller.
     */
    private String hratio;
    private String hratio_o;
    private String hratio_u;
    private String hstrong;
    private String ior_HOUC;
    private String ior_HOUH;
    private String ior_HRC;
    private String ior_HRH;
    /**
     * The d group repeats the h group's kinds of values but uses camel case without underscores.
     * Code that maps names between the two groups cannot use the same suffix rules for both.
     */
    private String dIorEOE;
    private String dIorEOO;
    private String dIorMC;
    private String dIorMH;
    private String dIorMN;
    private String dIorOUC;
    private String dIorOUH;
    private String dIorRC;
    private String dIorRH;
    private String dRatio;
    private String dRatioO;
    private String dRatioU;
    private String dStrong;

    public String getHratio() { return hratio; }

    public void setHratio(String hratio) { this.hratio = hratio; }

    public String getHratio_o() { return hratio_o; }

    public void setHratio_o(String hratio_o) { this.hratio_o = hratio_o; }

    public String getHratio_u() { return hratio_u; }

    public void setHratio_u(String hratio_u) { this.hratio_u = hratio_u; }

    public String getHstrong() { return hstrong; }

    public void setHstrong(String hstrong) { this.hstrong = hstrong; }

    public String getIor_HOUC() { return ior_HOUC; }

    public void setIor_HOUC(String ior_HOUC) { this.ior_HOUC = ior_HOUC; }

    public String getIor_HOUH() { return ior_HOUH; }

    public void setIor_HOUH(String ior_HOUH) { this.ior_HOUH = ior_HOUH; }

    public String getIor_HRC() { return ior_HRC; }

    public void setIor_HRC(String ior_HRC) { this.ior_HRC = ior_HRC; }

    public String getIor_HRH() { return ior_HRH; }

    public void setIor_HRH(String ior_HRH) { this.ior_HRH = ior_HRH; }

    /**
     * The lowercase d after get and set keeps the JavaBeans property name as dIorEOE, matching the
     * field. A getter spelled getDIorEOE would be introspected as DIorEOE, and binding by field
     * name would no longer find it.
     */
    public String getdIorEOE() { return dIorEOE; }

    public void setdIorEOE(String dIorEOE) { this.dIorEOE = dIorEOE; }

    public String getdIorEOO() { return dIorEOO; }

    public void setdIorEOO(String dIorEOO) { this.dIorEOO = dIorEOO; }

    public String getdIorMC() { return dIorMC; }

    public void setdIorMC(String dIorMC) { this.dIorMC = dIorMC; }

    public String getdIorMH() { return dIorMH; }

    public void setdIorMH(String dIorMH) { this.dIorMH = dIorMH; }

    public String getdIorMN() { return dIorMN; }

    public void setdIorMN(String dIorMN) { this.dIorMN = dIorMN; }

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

    @Override
    public GeOther clone() {
        // The override returns this class directly, so callers skip the cast. Since every field is
        // an immutable String, sharing them between the original and the copy cannot leak a
        // change.
        return (GeOther) super.clone();
    }
}
