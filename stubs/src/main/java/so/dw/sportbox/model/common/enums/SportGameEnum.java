// Stand-in for the odds feed library's sport enum: the sports by their two-digit code (the bet type prefix).
package so.dw.sportbox.model.common.enums;

public enum SportGameEnum {
    FOOTBALL("30"),
    BASKETBALL("31"),
    TENNIS("32"),
    VOLLEYBALL("33"),
    BASEBALL("34"),
    OTHER("35"),
    BADMINTON("36"),
    SNOOKER("37"),
    TABLE_TENNIS("38");

    private final String code;

    SportGameEnum(String code) {
        this.code = code;
    }

    public String getCode() { return code; }

    /** The sport of a code or of a bet/play type that starts with it, or null. */
    public static SportGameEnum of(String type) {
        if (type != null && type.length() >= 2) {
            for (SportGameEnum e : values()) {
                if (type.startsWith(e.code)) {
                    return e;
                }
            }
        }
        return null;
    }
}
