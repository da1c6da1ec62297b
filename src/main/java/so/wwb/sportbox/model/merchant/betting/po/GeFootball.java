/*
 * Holds one football row as a mutable bean whose fields are read and written only through matching
 * getters and setters, with no checks or derived values. Besides the flat fields, grouped under
 * the a_ and u_ prefixes plus an unprefixed set, it carries three nested value classes declared
 * inside it. Correct is used twice, for footballCorrect and footballHalfCorrect; the others are
 * Goals and Hta. Each nested class is a plain Serializable bean, so a whole row can pass through
 * Java serialization, provided its parent class allows that. clone returns a copy typed as this
 * class but copies none of the nested objects itself.
 */
package so.wwb.sportbox.model.merchant.betting.po;

/**
 * A football (30) match row of the odds feed, with the odds of its plays as the feed sends them (ior_* odds, ratio_* lines).
 */
public class GeFootball extends SportsVo {

    /**
     * The fixed serialVersionUID keeps streams written by earlier builds readable after edits.
     * Changing it makes those streams fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The a_ and u_ groups are parallel: each has capot d, g and h, concede g and h, a concede_num
     * string, a d_num, a dq_num string, an x_num and an xq_num string. The a_ group also has
     * s_odds and d_odds, which the u_ group lacks, so code that loops over both groups by name
     * must skip these.
     */
    private Float a_capot_d;
    private Float a_capot_g;
    private Float a_capot_h;
    private Float a_concede_g;
    private Float a_concede_h;
    /**
     * The _num fields that end in concede_num, dq_num and xq_num are Strings, while d_num and
     * x_num are Float. Mixing them up compiles only through an explicit parse or toString, so
     * check the type before moving values between them.
     */
    private String a_concede_num;
    private Float a_d_num;
    private Float a_d_odds;
    private String a_dq_num;
    private Float a_s_odds;
    private Float a_x_num;
    private String a_xq_num;
    /**
     * Both Boolean flags have a null third state. An expression like if (getHalf_concede())
     * unboxes and throws a NullPointerException until a value has been set.
     */
    private Boolean concede;
    /**
     * Holds a reference to a separate Correct object, or null if none was set. A caller must
     * null-check before reading any score odds from it.
     */
    private Correct footballCorrect;
    private Goals footballGoals;
    /**
     * Uses the same Correct type as footballCorrect but is a separate reference. If one Correct
     * instance is passed to both setters, the two fields point at the same object, and a change
     * made through either getter shows in both.
     */
    private Correct footballHalfCorrect;
    private Hta footballHta;
    /**
     * gillegal and hillegal are kept as Strings, not Booleans. Any test on them compares text, so
     * "1", "true" and an empty string are all distinct values here.
     */
    private String gillegal;
    private Boolean half_concede;
    private String hillegal;
    /**
     * isLiveStart is a String despite its name. Code expecting a Boolean must parse it, and
     * Boolean.parseBoolean returns false for anything but "true" ignoring case, including null.
     */
    private String isLiveStart;
    /**
     * The u_ group mirrors the a_ group field for field, except that it has no s_odds or d_odds.
     */
    private Float u_capot_d;
    private Float u_capot_g;
    private Float u_capot_h;
    private Float u_concede_g;
    private Float u_concede_h;
    private String u_concede_num;
    private Float u_d_num;
    private String u_dq_num;
    private Float u_x_num;
    private String u_xq_num;

    public Float getA_capot_d() { return a_capot_d; }

    public void setA_capot_d(Float a_capot_d) { this.a_capot_d = a_capot_d; }

    public Float getA_capot_g() { return a_capot_g; }

    public void setA_capot_g(Float a_capot_g) { this.a_capot_g = a_capot_g; }

    public Float getA_capot_h() { return a_capot_h; }

    public void setA_capot_h(Float a_capot_h) { this.a_capot_h = a_capot_h; }

    public Float getA_concede_g() { return a_concede_g; }

    public void setA_concede_g(Float a_concede_g) { this.a_concede_g = a_concede_g; }

    public Float getA_concede_h() { return a_concede_h; }

    public void setA_concede_h(Float a_concede_h) { this.a_concede_h = a_concede_h; }

    public String getA_concede_num() { return a_concede_num; }

    public void setA_concede_num(String a_concede_num) { this.a_concede_num = a_concede_num; }

    public Float getA_d_num() { return a_d_num; }

    public void setA_d_num(Float a_d_num) { this.a_d_num = a_d_num; }

    public Float getA_d_odds() { return a_d_odds; }

    public void setA_d_odds(Float a_d_odds) { this.a_d_odds = a_d_odds; }

    public String getA_dq_num() { return a_dq_num; }

    public void setA_dq_num(String a_dq_num) { this.a_dq_num = a_dq_num; }

    public Float getA_s_odds() { return a_s_odds; }

    public void setA_s_odds(Float a_s_odds) { this.a_s_odds = a_s_odds; }

    public Float getA_x_num() { return a_x_num; }

    public void setA_x_num(Float a_x_num) { this.a_x_num = a_x_num; }

    public String getA_xq_num() { return a_xq_num; }

    public void setA_xq_num(String a_xq_num) { this.a_xq_num = a_xq_num; }

    public Boolean getConcede() { return concede; }

    public void setConcede(Boolean concede) { this.concede = concede; }

    /**
     * Returns the stored Correct object itself, not a copy. Setting odds on the returned object
     * changes this row directly.
     */
    public Correct getFootballCorrect() { return footballCorrect; }

    /**
     * Stores the reference as given, without copying it. Later changes made through the caller's
     * reference show up in this row.
     */
    public void setFootballCorrect(Correct footballCorrect) { this.footballCorrect = footballCorrect; }

    public Goals getFootballGoals() { return footballGoals; }

    public void setFootballGoals(Goals footballGoals) { this.footballGoals = footballGoals; }

    public Correct getFootballHalfCorrect() { return footballHalfCorrect; }

    public void setFootballHalfCorrect(Correct footballHalfCorrect) { this.footballHalfCorrect = footballHalfCorrect; }

    public Hta getFootballHta() { return footballHta; }

    public void setFootballHta(Hta footballHta) { this.footballHta = footballHta; }

    public String getGillegal() { return gillegal; }

    public void setGillegal(String gillegal) { this.gillegal = gillegal; }

    public Boolean getHalf_concede() { return half_concede; }

    public void setHalf_concede(Boolean half_concede) { this.half_concede = half_concede; }

    public String getHillegal() { return hillegal; }

    public void setHillegal(String hillegal) { this.hillegal = hillegal; }

    public String getIsLiveStart() { return isLiveStart; }

    public void setIsLiveStart(String isLiveStart) { this.isLiveStart = isLiveStart; }

    public Float getU_capot_d() { return u_capot_d; }

    public void setU_capot_d(Float u_capot_d) { this.u_capot_d = u_capot_d; }

    public Float getU_capot_g() { return u_capot_g; }

    public void setU_capot_g(Float u_capot_g) { this.u_capot_g = u_capot_g; }

    public Float getU_capot_h() { return u_capot_h; }

    public void setU_capot_h(Float u_capot_h) { this.u_capot_h = u_capot_h; }

    public Float getU_concede_g() { return u_concede_g; }

    public void setU_concede_g(Float u_concede_g) { this.u_concede_g = u_concede_g; }

    public Float getU_concede_h() { return u_concede_h; }

    public void setU_concede_h(Float u_concede_h) { this.u_concede_h = u_concede_h; }

    public String getU_concede_num() { return u_concede_num; }

    public void setU_concede_num(String u_concede_num) { this.u_concede_num = u_concede_num; }

    public Float getU_d_num() { return u_d_num; }

    public void setU_d_num(Float u_d_num) { this.u_d_num = u_d_num; }

    public String getU_dq_num() { return u_dq_num; }

    public void setU_dq_num(String u_dq_num) { this.u_dq_num = u_dq_num; }

    public Float getU_x_num() { return u_x_num; }

    public void setU_x_num(Float u_x_num) { this.u_x_num = u_x_num; }

    public String getU_xq_num() { return u_xq_num; }

    public void setU_xq_num(String u_xq_num) { this.u_xq_num = u_xq_num; }

    /** Correct-score odds (full time or first half): "oneozero_h" = 1:0 for home, "_g" for away, hOther any other score. */
    public static class Correct implements java.io.Serializable {

        /**
         * Implementing Serializable lets a football row that holds this object be written by Java
         * serialization. A non-serializable value in one of these fields would make that fail with
         * a NotSerializableException.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Scores with unequal sides come as _h and _g pairs, while level scores such as oneoone
         * have a single field. Every field is a boxed Float that stays null until set, so unboxing
         * it throws a NullPointerException.
         */
        private Float zeroozero;
        private Float oneozero_h;
        private Float oneozero_g;
        private Float twoozero_h;
        private Float twoozero_g;
        private Float twooone_h;
        private Float twooone_g;
        private Float threeozero_h;
        private Float threeozero_g;
        private Float threeoone_h;
        private Float threeoone_g;
        private Float threeotwo_h;
        private Float threeotwo_g;
        private Float fourozero_h;
        private Float fourozero_g;
        private Float fouroone_h;
        private Float fouroone_g;
        private Float fourotwo_h;
        private Float fourotwo_g;
        private Float fourothree_h;
        private Float fourothree_g;
        private Float oneoone;
        private Float twootwo;
        private Float threeothree;
        private Float fourofour;
        private Float hOther;

        public Float getZeroozero() { return zeroozero; }

        public void setZeroozero(Float zeroozero) { this.zeroozero = zeroozero; }

        public Float getOneozero_h() { return oneozero_h; }

        public void setOneozero_h(Float oneozero_h) { this.oneozero_h = oneozero_h; }

        public Float getOneozero_g() { return oneozero_g; }

        public void setOneozero_g(Float oneozero_g) { this.oneozero_g = oneozero_g; }

        public Float getTwoozero_h() { return twoozero_h; }

        public void setTwoozero_h(Float twoozero_h) { this.twoozero_h = twoozero_h; }

        public Float getTwoozero_g() { return twoozero_g; }

        public void setTwoozero_g(Float twoozero_g) { this.twoozero_g = twoozero_g; }

        public Float getTwooone_h() { return twooone_h; }

        public void setTwooone_h(Float twooone_h) { this.twooone_h = twooone_h; }

        public Float getTwooone_g() { return twooone_g; }

        public void setTwooone_g(Float twooone_g) { this.twooone_g = twooone_g; }

        public Float getThreeozero_h() { return threeozero_h; }

        public void setThreeozero_h(Float threeozero_h) { this.threeozero_h = threeozero_h; }

        public Float getThreeozero_g() { return threeozero_g; }

        public void setThreeozero_g(Float threeozero_g) { this.threeozero_g = threeozero_g; }

        public Float getThreeoone_h() { return threeoone_h; }

        public void setThreeoone_h(Float threeoone_h) { this.threeoone_h = threeoone_h; }

        public Float getThreeoone_g() { return threeoone_g; }

        public void setThreeoone_g(Float threeoone_g) { this.threeoone_g = threeoone_g; }

        public Float getThreeotwo_h() { return threeotwo_h; }

        public void setThreeotwo_h(Float threeotwo_h) { this.threeotwo_h = threeotwo_h; }

        public Float getThreeotwo_g() { return threeotwo_g; }

        public void setThreeotwo_g(Float threeotwo_g) { this.threeotwo_g = threeotwo_g; }

        public Float getFourozero_h() { return fourozero_h; }

        public void setFourozero_h(Float fourozero_h) { this.fourozero_h = fourozero_h; }

        public Float getFourozero_g() { return fourozero_g; }

        public void setFourozero_g(Float fourozero_g) { this.fourozero_g = fourozero_g; }

        public Float getFouroone_h() { return fouroone_h; }

        public void setFouroone_h(Float fouroone_h) { this.fouroone_h = fouroone_h; }

        public Float getFouroone_g() { return fouroone_g; }

        public void setFouroone_g(Float fouroone_g) { this.fouroone_g = fouroone_g; }

        public Float getFourotwo_h() { return fourotwo_h; }

        public void setFourotwo_h(Float fourotwo_h) { this.fourotwo_h = fourotwo_h; }

        public Float getFourotwo_g() { return fourotwo_g; }

        public void setFourotwo_g(Float fourotwo_g) { this.fourotwo_g = fourotwo_g; }

        public Float getFourothree_h() { return fourothree_h; }

        public void setFourothree_h(Float fourothree_h) { this.fourothree_h = fourothree_h; }

        public Float getFourothree_g() { return fourothree_g; }

        public void setFourothree_g(Float fourothree_g) { this.fourothree_g = fourothree_g; }

        public Float getOneoone() { return oneoone; }

        public void setOneoone(Float oneoone) { this.oneoone = oneoone; }

        public Float getTwootwo() { return twootwo; }

        public void setTwootwo(Float twootwo) { this.twootwo = twootwo; }

        public Float getThreeothree() { return threeothree; }

        public void setThreeothree(Float threeothree) { this.threeothree = threeothree; }

        public Float getFourofour() { return fourofour; }

        public void setFourofour(Float fourofour) { this.fourofour = fourofour; }

        /**
         * The lowercase h after get and set keeps the JavaBeans property name as hOther, matching
         * the field. With a getter named getHOther, introspection would report the property as
         * HOther instead, so binding by field name would miss it.
         */
        public Float gethOther() { return hOther; }

        public void sethOther(Float hOther) { this.hOther = hOther; }
    }

    /** Total-goals odds: 0-1, 2-3, 4-6, 7 and up. */
    public static class Goals implements java.io.Serializable {

        /**
         * Same role as the serialVersionUID in Correct: it keeps the serialized form of this
         * nested class stable on its own.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The four bands, 0-1, 2-3, 4-6 and 7 and up, meet without gaps or overlaps, so any total
         * falls in exactly one band. For example, a total of 5 falls in fourtosix. Each band is
         * null until set.
         */
        private Float zerotoone;
        private Float twotothree;
        private Float fourtosix;
        private Float sevenup;

        public Float getZerotoone() { return zerotoone; }

        public void setZerotoone(Float zerotoone) { this.zerotoone = zerotoone; }

        public Float getTwotothree() { return twotothree; }

        public void setTwotothree(Float twotothree) { this.twotothree = twotothree; }

        public Float getFourtosix() { return fourtosix; }

        public void setFourtosix(Float fourtosix) { this.fourtosix = fourtosix; }

        public Float getSevenup() { return sevenup; }

        public void setSevenup(Float sevenup) { this.sevenup = sevenup; }
    }

    /** Half-time/full-time odds: first letter the half-time winner, second the full-time one (h home, d draw, g away). */
    public static class Hta implements java.io.Serializable {

        /**
         * Kept stable on its own, so that rows serialized with this nested class still deserialize
         * after edits.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The nine fields cover every pairing of the three letters exactly once, a 3 by 3 grid. A
         * loop over the pairs needs all nine getters, and any field not yet set returns null.
         */
        private Float hh;
        private Float hd;
        private Float hg;
        private Float dh;
        private Float dd;
        private Float dg;
        private Float gh;
        private Float gd;
        private Float gg;

        public Float getHh() { return hh; }

        public void setHh(Float hh) { this.hh = hh; }

        public Float getHd() { return hd; }

        public void setHd(Float hd) { this.hd = hd; }

        public Float getHg() { return hg; }

        public void setHg(Float hg) { this.hg = hg; }

        public Float getDh() { return dh; }

        public void setDh(Float dh) { this.dh = dh; }

        public Float getDd() { return dd; }

        public void setDd(Float dd) { this.dd = dd; }

        public Float getDg() { return dg; }

        public void setDg(Float dg) { this.dg = dg; }

        public Float getGh() { return gh; }

        public void setGh(Float gh) { this.gh = gh; }

        public Float getGd() { return gd; }

        public void setGd(Float gd) { this.gd = gd; }

        public Float getGg() { return gg; }

        public void setGg(Float gg) { this.gg = gg; }
    }

    @Override
    public GeFootball clone() {
        // Only the outer row is cast here. Unless the parent's clone does more, the copy and the
        // original share the same Correct, Goals and Hta instances, so a setter called on a nested
        // object through one row also changes the other.
        return (GeFootball) super.clone();
    }
}
