// Stand-in for the odds feed library's page-type enum: the play-type segment (two characters) of the central cache
// page keys "<sport>:<region>:<page type>:<page>".
package so.dw.sportbox.cache.model.hg.enums;

public enum DataRegionTypeEnum {
    LIVE_SIMPLEX("00"),
    TODAY_SIMPLEX("01"),
    TODAY_PD("02"),
    TODAY_HPD("03"),
    TODAY_TOTAL_BALLS("04"),
    TODAY_HALF_FULL("05"),
    TODAY_MIX("06"),
    MORNING_SIMPLEX("11"),
    MORNING_PD("12"),
    MORNING_HPD("13"),
    MORNING_TOTAL_BALLS("14"),
    MORNING_HALF_FULL("15"),
    MORNING_MIX("16");

    private final String code;

    DataRegionTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() { return code; }

    /**
     * The page type of a 7-digit play type in a region: live is always LIVE_SIMPLEX; otherwise the third digit picks
     * the page (football 3 correct score, 4 half correct score, 5 total goals, 6 half/full, 7 parlay; other sports
     * 3 parlay), anything else the simplex page of today or early.
     */
    public static DataRegionTypeEnum of(String playType, SportRegionEnum region) {
        if (region == SportRegionEnum.LIVE) {
            return LIVE_SIMPLEX;
        }
        boolean early = region == SportRegionEnum.MORNING;
        char digit = playType != null && playType.length() >= 3 ? playType.charAt(2) : '1';
        boolean football = playType != null && playType.startsWith("30");
        if (football) {
            switch (digit) {
                case '3':
                    return early ? MORNING_PD : TODAY_PD;
                case '4':
                    return early ? MORNING_HPD : TODAY_HPD;
                case '5':
                    return early ? MORNING_TOTAL_BALLS : TODAY_TOTAL_BALLS;
                case '6':
                    return early ? MORNING_HALF_FULL : TODAY_HALF_FULL;
                case '7':
                    return early ? MORNING_MIX : TODAY_MIX;
                default:
                    return early ? MORNING_SIMPLEX : TODAY_SIMPLEX;
            }
        }
        if (digit == '3') {
            return early ? MORNING_MIX : TODAY_MIX;
        }
        return early ? MORNING_SIMPLEX : TODAY_SIMPLEX;
    }
}
