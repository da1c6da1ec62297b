/*
 * Holds one basketball row as a mutable bean. Each private field is read and written only through
 * its own getter and setter, with no checks, conversion or derived values, and clone returns a
 * copy typed as this class. Values come in three forms: boxed Float, one Boolean and String. A
 * caller reading a String value must therefore parse it itself, and must handle null, empty or
 * non-numeric text. A field that is never set stays null.
 */
package so.wwb.sportbox.model.merchant.betting.po;

/**
 * A basketball (31) match row of the odds feed, with the odds of its plays as the feed sends them (ior_* odds, ratio_* lines).
 */
public class GeBasketball extends SportsVo {

    /**
     * The fixed serialVersionUID keeps the serialized version stable across edits to this class.
     * Changing it makes instances written earlier fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String betType;
    /**
     * The Float fields are boxed, so null means the value was never set, and unboxing it, as in
     * float x = getCapot_d(), throws a NullPointerException. Float is binary floating point, so a
     * value such as 1.95f is held only approximately; compare with a tolerance, not ==.
     */
    private Float capot_d;
    private Float capot_g;
    private Float capot_h;
    /**
     * Boolean has three states here, true, false and null. A test such as if (getConcede()) throws
     * a NullPointerException while the field is still null.
     */
    private Boolean concede;
    private Float concede_g;
    private Float concede_h;
    private String concede_num;
    private Float d_num;
    private Float d_odds;
    private String dq_num;
    /**
     * The ior and ratio values are stored as raw text. No setter checks that they parse as
     * numbers, so an empty or malformed string is kept and returned unchanged.
     */
    private String ior_OUCO;
    private String ior_OUCU;
    private String ior_OUHO;
    private String ior_OUHU;
    private String lastTime;
    private String ratio_ouco;
    private String ratio_oucu;
    private String ratio_ouho;
    private String ratio_ouhu;
    private Float s_odds;
    private String time;
    private Float x_num;
    private String xq_num;

    public String getBetType() { return betType; }

    public void setBetType(String betType) { this.betType = betType; }

    public Float getCapot_d() { return capot_d; }

    public void setCapot_d(Float capot_d) { this.capot_d = capot_d; }

    public Float getCapot_g() { return capot_g; }

    public void setCapot_g(Float capot_g) { this.capot_g = capot_g; }

    public Float getCapot_h() { return capot_h; }

    public void setCapot_h(Float capot_h) { this.capot_h = capot_h; }

    public Boolean getConcede() { return concede; }

    public void setConcede(Boolean concede) { this.concede = concede; }

    public Float getConcede_g() { return concede_g; }

    public void setConcede_g(Float concede_g) { this.concede_g = concede_g; }

    public Float getConcede_h() { return concede_h; }

    public void setConcede_h(Float concede_h) { this.concede_h = concede_h; }

    public String getConcede_num() { return concede_num; }

    public void setConcede_num(String concede_num) { this.concede_num = concede_num; }

    public Float getD_num() { return d_num; }

    public void setD_num(Float d_num) { this.d_num = d_num; }

    public Float getD_odds() { return d_odds; }

    public void setD_odds(Float d_odds) { this.d_odds = d_odds; }

    public String getDq_num() { return dq_num; }

    public void setDq_num(String dq_num) { this.dq_num = dq_num; }

    public String getIor_OUCO() { return ior_OUCO; }

    public void setIor_OUCO(String ior_OUCO) { this.ior_OUCO = ior_OUCO; }

    public String getIor_OUCU() { return ior_OUCU; }

    public void setIor_OUCU(String ior_OUCU) { this.ior_OUCU = ior_OUCU; }

    public String getIor_OUHO() { return ior_OUHO; }

    public void setIor_OUHO(String ior_OUHO) { this.ior_OUHO = ior_OUHO; }

    public String getIor_OUHU() { return ior_OUHU; }

    public void setIor_OUHU(String ior_OUHU) { this.ior_OUHU = ior_OUHU; }

    public String getLastTime() { return lastTime; }

    public void setLastTime(String lastTime) { this.lastTime = lastTime; }

    public String getRatio_ouco() { return ratio_ouco; }

    public void setRatio_ouco(String ratio_ouco) { this.ratio_ouco = ratio_ouco; }

    public String getRatio_oucu() { return ratio_oucu; }

    public void setRatio_oucu(String ratio_oucu) { this.ratio_oucu = ratio_oucu; }

    public String getRatio_ouho() { return ratio_ouho; }

    public void setRatio_ouho(String ratio_ouho) { this.ratio_ouho = ratio_ouho; }

    public String getRatio_ouhu() { return ratio_ouhu; }

    public void setRatio_ouhu(String ratio_ouhu) { this.ratio_ouhu = ratio_ouhu; }

    public Float getS_odds() { return s_odds; }

    public void setS_odds(Float s_odds) { this.s_odds = s_odds; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public Float getX_num() { return x_num; }

    public void setX_num(Float x_num) { this.x_num = x_num; }

    public String getXq_num() { return xq_num; }

    public void setXq_num(String xq_num) { this.xq_num = xq_num; }

    @Override
    public GeBasketball clone() {
        // The override declares this subclass as its return type, so callers need no cast. The
        // cast succeeds only if the parent's clone returns an object of this runtime class.
        // Because this method declares no checked exception, the parent's clone cannot declare
        // CloneNotSupportedException. This method copies no field itself.
        return (GeBasketball) super.clone();
    }
}
