package so.wwb.sportbox.model.merchant.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.wwb.sportbox.model.enums.match.IsMixEnum;

/**
 * The odds history of one match, per play and side (a = full time, u = first half, ts = team totals): the feed puts
 * every odds it reads together with the play's wave time (OddsWaveSetting.time, seconds); a value is recorded when it
 * differs from the last one, and values older than the wave time drop out. The bet checks read, for the bet's play
 * and side, the number of values still in the window (get(betType, betWho).size()) and their spread (max - min).
 */
public class OddsStorage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Play (the bet type's sport, period digit and last two digits) to the store name; see the daq services. */
    private static final Map<String, String> PLAYS = new HashMap<>();

    static {
        // football: 11 win, 12 handicap, 13 over/under, 14 odd/even, 21-23 the same for the first half
        for (String p : new String[]{"301", "302"}) {
            play(p, "11", "a_capot");
            play(p, "12", "a_concede");
            play(p, "13", "a_ou");
            play(p, "14", "a_oe");
            play(p, "21", "u_capot");
            play(p, "22", "u_concede");
            play(p, "23", "u_ou");
        }
        for (String p : new String[]{"311", "312"}) {
            play(p, "10", "a_concede");
            play(p, "20", "a_ou");
            play(p, "40", "a_capot");
            play(p, "50", "ts");
        }
        // tennis, volleyball: early/today and live number the plays differently
        for (String p : new String[]{"321", "331"}) {
            play(p, "10", "a_capot");
            play(p, "20", "a_concede");
            play(p, "30", "a_ou");
            play(p, "50", "ts");
        }
        for (String p : new String[]{"322", "332"}) {
            play(p, "30", "a_capot");
            play(p, "10", "a_concede");
            play(p, "20", "a_ou");
            play(p, "40", "ts");
        }
        play("341", "10", "a_capot");
        play("341", "20", "a_concede");
        play("341", "30", "a_ou");
        play("341", "40", "a_oe");
        play("341", "50", "u_concede");
        play("341", "60", "u_ou");
        play("341", "70", "u_capot");
        play("342", "30", "a_capot");
        play("342", "10", "a_concede");
        play("342", "20", "a_ou");
        play("342", "40", "a_oe");
        play("342", "60", "u_concede");
        play("342", "70", "u_ou");
        for (String p : new String[]{"351", "352", "371", "372"}) {
            play(p, "10", "a_capot");
            play(p, "20", "a_concede");
            play(p, "30", "a_ou");
            play(p, "40", "a_oe");
        }
        for (String p : new String[]{"361", "362", "381", "382"}) {
            play(p, "10", "a_capot");
            play(p, "20", "a_concede");
            play(p, "30", "a_ou");
            play(p, "40", "ts");
        }
    }

    private static void play(String prefix, String suffix, String store) {
        PLAYS.put(prefix + suffix, store);
    }

    private OddsWave a_concede_h = new OddsWave();
    private OddsWave a_concede_g = new OddsWave();
    private OddsWave a_big = new OddsWave();
    private OddsWave a_small = new OddsWave();
    private OddsWave a_capot_h = new OddsWave();
    private OddsWave a_capot_g = new OddsWave();
    private OddsWave a_capot_d = new OddsWave();
    private OddsWave a_odd = new OddsWave();
    private OddsWave a_even = new OddsWave();
    private OddsWave ts_hb = new OddsWave();
    private OddsWave ts_hs = new OddsWave();
    private OddsWave ts_gb = new OddsWave();
    private OddsWave ts_gs = new OddsWave();
    private OddsWave u_concede_h = new OddsWave();
    private OddsWave u_concede_g = new OddsWave();
    private OddsWave u_big = new OddsWave();
    private OddsWave u_small = new OddsWave();
    private OddsWave u_capot_h = new OddsWave();
    private OddsWave u_capot_g = new OddsWave();
    private OddsWave u_capot_d = new OddsWave();

    public OddsWave getA_concede_h() { return a_concede_h; }

    public void setA_concede_h(OddsWave a_concede_h) { this.a_concede_h = a_concede_h; }

    public OddsWave getA_concede_g() { return a_concede_g; }

    public void setA_concede_g(OddsWave a_concede_g) { this.a_concede_g = a_concede_g; }

    public OddsWave getA_big() { return a_big; }

    public void setA_big(OddsWave a_big) { this.a_big = a_big; }

    public OddsWave getA_small() { return a_small; }

    public void setA_small(OddsWave a_small) { this.a_small = a_small; }

    public OddsWave getA_capot_h() { return a_capot_h; }

    public void setA_capot_h(OddsWave a_capot_h) { this.a_capot_h = a_capot_h; }

    public OddsWave getA_capot_g() { return a_capot_g; }

    public void setA_capot_g(OddsWave a_capot_g) { this.a_capot_g = a_capot_g; }

    public OddsWave getA_capot_d() { return a_capot_d; }

    public void setA_capot_d(OddsWave a_capot_d) { this.a_capot_d = a_capot_d; }

    public OddsWave getA_odd() { return a_odd; }

    public void setA_odd(OddsWave a_odd) { this.a_odd = a_odd; }

    public OddsWave getA_even() { return a_even; }

    public void setA_even(OddsWave a_even) { this.a_even = a_even; }

    public OddsWave getTs_hb() { return ts_hb; }

    public void setTs_hb(OddsWave ts_hb) { this.ts_hb = ts_hb; }

    public OddsWave getTs_hs() { return ts_hs; }

    public void setTs_hs(OddsWave ts_hs) { this.ts_hs = ts_hs; }

    public OddsWave getTs_gb() { return ts_gb; }

    public void setTs_gb(OddsWave ts_gb) { this.ts_gb = ts_gb; }

    public OddsWave getTs_gs() { return ts_gs; }

    public void setTs_gs(OddsWave ts_gs) { this.ts_gs = ts_gs; }

    public OddsWave getU_concede_h() { return u_concede_h; }

    public void setU_concede_h(OddsWave u_concede_h) { this.u_concede_h = u_concede_h; }

    public OddsWave getU_concede_g() { return u_concede_g; }

    public void setU_concede_g(OddsWave u_concede_g) { this.u_concede_g = u_concede_g; }

    public OddsWave getU_big() { return u_big; }

    public void setU_big(OddsWave u_big) { this.u_big = u_big; }

    public OddsWave getU_small() { return u_small; }

    public void setU_small(OddsWave u_small) { this.u_small = u_small; }

    public OddsWave getU_capot_h() { return u_capot_h; }

    public void setU_capot_h(OddsWave u_capot_h) { this.u_capot_h = u_capot_h; }

    public OddsWave getU_capot_g() { return u_capot_g; }

    public void setU_capot_g(OddsWave u_capot_g) { this.u_capot_g = u_capot_g; }

    public OddsWave getU_capot_d() { return u_capot_d; }

    public void setU_capot_d(OddsWave u_capot_d) { this.u_capot_d = u_capot_d; }

    /** The odds of the play and side still inside the wave window; empty for a play or side not stored. */
    public List<Float> get(String betType, String betWho) {
        OddsWave wave = wave(betType, betWho);
        return wave == null ? new ArrayList<Float>() : wave.values();
    }

    /** The spread (highest - lowest) of the play's and side's odds inside the wave window, 0 with fewer than two. */
    public float get(String betType, String betWho, String plateCode, IsMixEnum isMix) {
        List<Float> values = get(betType, betWho);
        if (values.size() < 2) {
            return 0F;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return GeTyOddsChg.Decimal_point(max - min);
    }

    /**
     * The store of a play (7-digit bet type) and side: win 0 home, 1 away, 2 draw; handicap 0/2 home, 1/3 away;
     * over/under 0 over, 1 under; odd/even 1 odd, else even; team totals 0 home over, 1 home under, 2 away over,
     * 3 away under.
     */
    private OddsWave wave(String betType, String betWho) {
        if (betType == null || betType.length() != 7 || betWho == null) {
            return null;
        }
        String store = PLAYS.get(betType.substring(0, 3) + betType.substring(5));
        if (store == null) {
            return null;
        }
        String half = store.substring(0, 1);
        switch (store.substring(2)) {
            case "capot":
                if ("0".equals(betWho)) {
                    return "a".equals(half) ? a_capot_h : u_capot_h;
                }
                if ("1".equals(betWho)) {
                    return "a".equals(half) ? a_capot_g : u_capot_g;
                }
                return "2".equals(betWho) ? ("a".equals(half) ? a_capot_d : u_capot_d) : null;
            case "concede":
                if ("0".equals(betWho) || "2".equals(betWho)) {
                    return "a".equals(half) ? a_concede_h : u_concede_h;
                }
                return "a".equals(half) ? a_concede_g : u_concede_g;
            case "ou":
                if ("0".equals(betWho)) {
                    return "a".equals(half) ? a_big : u_big;
                }
                return "a".equals(half) ? a_small : u_small;
            case "oe":
                return "1".equals(betWho) ? a_odd : a_even;
            default:
                break;
        }
        switch (betWho) {
            case "0":
                return ts_hb;
            case "1":
                return ts_hs;
            case "2":
                return ts_gb;
            case "3":
                return ts_gs;
            default:
                return null;
        }
    }

    /** The timed odds of one play side. */
    public static class OddsWave implements Serializable {

        private static final long serialVersionUID = 1L;

        /** Recorded odds, oldest first. */
        private List<Float> odds = new ArrayList<>();
        /** When each odds was recorded, in milliseconds. */
        private List<Long> times = new ArrayList<>();
        /** The wave time in seconds given with the last put. */
        private Integer time;

        /** Records the odds if it differs from the last one, keeping only what is younger than time seconds. */
        public synchronized void put(Float value, Integer time) {
            if (value == null) {
                return;
            }
            this.time = time;
            purge();
            if (odds.isEmpty() || !value.equals(odds.get(odds.size() - 1))) {
                odds.add(value);
                times.add(TyTimeUtil.getCurrentTime());
            }
        }

        /** The odds recorded inside the wave window, oldest first. */
        public synchronized List<Float> values() {
            purge();
            return new ArrayList<>(odds);
        }

        private void purge() {
            if (time == null) {
                return;
            }
            long from = TyTimeUtil.getCurrentTime() - time * 1000L;
            while (!times.isEmpty() && times.get(0) < from) {
                times.remove(0);
                odds.remove(0);
            }
        }

        public List<Float> getOdds() { return odds; }

        public void setOdds(List<Float> odds) { this.odds = odds; }

        public List<Long> getTimes() { return times; }

        public void setTimes(List<Long> times) { this.times = times; }

        public Integer getTime() { return time; }

        public void setTime(Integer time) { this.time = time; }
    }
}
