package so.wwb.sportbox.model.utils;

/**
 * Match type of a feed row, read from the suffix that the feed adds to the home team's name (for example
 * "Lakers-第一节"): the code that the result services switch on; "0" = the whole match (no suffix).
 */
public class TyUtil {

    private static final String[] PERIODS = {"第一", "第二", "第三", "第四", "第五"};

    /** Basketball: quarters 1-4, first half 5, second half 6, extra time 7. */
    public static String getGeLmType(String team) {
        String type = period(team);
        if (!"0".equals(type)) {
            return type;
        }
        return match(team, new String[][]{{"上半", "5"}, {"下半", "6"}, {"加时", "7"}});
    }

    /** Tennis: sets 1-5, games won 6. */
    public static String getGeWqType(String team) {
        String type = period(team);
        return "0".equals(type) ? match(team, new String[][]{{"局数", "6"}}) : type;
    }

    /** Volleyball (also badminton, snooker, table tennis): sets/games 1-5. */
    public static String getGePqType(String team) {
        return period(team);
    }

    /** Baseball: first half (first five innings) 1. */
    public static String getGeBqType(String team) {
        return match(team, new String[][]{{"上半", "1"}, {"前五局", "1"}});
    }

    /** Other sports: first half 1. */
    public static String getGeQtType(String team) {
        return match(team, new String[][]{{"上半", "1"}});
    }

    /** Snooker: frames 1-5, frames won 6. */
    public static String getGeSkType(String team) {
        String type = period(team);
        return "0".equals(type) ? match(team, new String[][]{{"局数", "6"}}) : type;
    }

    private static String period(String team) {
        for (int i = 0; team != null && i < PERIODS.length; i++) {
            int at = team.indexOf(PERIODS[i]);
            if (at > 0 && team.lastIndexOf('-', at) >= 0) {
                return String.valueOf(i + 1);
            }
        }
        return "0";
    }

    private static String match(String team, String[][] words) {
        for (String[] word : words) {
            int at = team == null ? -1 : team.indexOf(word[0]);
            if (at > 0 && team.lastIndexOf('-', at) >= 0) {
                return word[1];
            }
        }
        return "0";
    }
}
