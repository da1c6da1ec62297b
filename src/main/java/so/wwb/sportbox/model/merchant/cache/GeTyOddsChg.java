package so.wwb.sportbox.model.merchant.cache;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Odds plate conversion. Odds are kept in Hong Kong form (the net win per unit stake, as the feed sends them); change
 * turns a pair into the odds of a plate: HKC/HK as they are (two decimals), Europe = HK + 1, Malay = HK up to 1 and
 * -1/HK above, Indonesia = HK from 1 and -1/HK below.
 */
public final class GeTyOddsChg {

    public enum Plate {
        /** Feed odds to Hong Kong odds (what the odds caches store). */
        HKC,
        HK,
        MALAY,
        INDO,
        EURO
    }

    private GeTyOddsChg() {
    }

    /** The plate of a plate code ("H", "M", "I", "E", see PlateEnum); any other code is Hong Kong. */
    public static Plate getHtByQt(String plateCode) {
        if ("M".equals(plateCode)) {
            return Plate.MALAY;
        }
        if ("I".equals(plateCode)) {
            return Plate.INDO;
        }
        if ("E".equals(plateCode)) {
            return Plate.EURO;
        }
        return Plate.HK;
    }

    /** Both sides converted to the plate; a null side stays null. */
    public static GeTyOddsChgRo change(Plate plate, Float h, Float c) {
        return new GeTyOddsChgRo(change(plate, h), change(plate, c));
    }

    private static Float change(Plate plate, Float odds) {
        if (odds == null) {
            return null;
        }
        float hk = odds;
        float res;
        switch (plate) {
            case EURO:
                res = hk + 1F;
                break;
            case MALAY:
                res = hk <= 1F || hk == 0F ? hk : -1F / hk;
                break;
            case INDO:
                res = hk >= 1F || hk == 0F ? hk : -1F / hk;
                break;
            default:
                res = hk;
                break;
        }
        return Decimal_point(res);
    }

    /** The odds rounded half up to two decimals; null stays null. */
    public static Float Decimal_point(Float odds) {
        if (odds == null) {
            return null;
        }
        return new BigDecimal(Float.toString(odds)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
