// Stand-in for the odds feed library's region enum: the date-type segment of the central cache keys (live "0",
// today "1", early "2"; the site's GameRegionEnum swaps 0 and 1: LIVE "1", TODAY "0", FUTURE "2").
package so.dw.sportbox.cache.model.hg.enums;

public enum SportRegionEnum {
    LIVE("0"),
    TODAY("1"),
    MORNING("2");

    private final String code;

    SportRegionEnum(String code) {
        this.code = code;
    }

    public String getCode() { return code; }

    /** The region of a GameRegionEnum code ("1" live, "0" today, "2" early), or null. */
    public static SportRegionEnum ofGameRegion(String gameRegionCode) {
        if ("1".equals(gameRegionCode)) {
            return LIVE;
        }
        if ("0".equals(gameRegionCode)) {
            return TODAY;
        }
        if ("2".equals(gameRegionCode)) {
            return MORNING;
        }
        return null;
    }
}
