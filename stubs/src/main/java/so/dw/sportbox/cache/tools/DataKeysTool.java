// Stand-in for the odds feed library's central-cache key builder. Keys, all in the data region unless noted
// (sport = SportGameEnum code, region = SportRegionEnum code, type = DataRegionTypeEnum code, pp = 2-digit page):
//   page          "<sport>:<region>:<type>:<pp>:0" -> Map {"F": league -> match key -> match, "T", "O"}
//                 (CentraCacheTool.getCacheOdds adds the ":0" to "<sport>:<region>:<type>:<pp>")
//   page count    "<sport>:<region>:<type>" -> Integer, in region "PAGE_KEY" and in the data region
//   date index    "DATE:<sport>:<region>:<type>:<yyyyMMdd>" -> Set of the page keys with matches that day
//   league index  "LEAGUES:<sport>:<region>:<type>" -> Map page key -> Set of the league ids on that page
//   league lists  "LEAGUE:<sport>:<region>:<type>:<yyMMdd today>:<yyyyMMdd start>" -> comma-joined league keys
//   league        "L:<sport>:<region>:<type>:<yyMMdd today>:<yyyyMMdd start>:<league id>" -> TyLeague
//   header        "HEADER_POINT" -> "<header key>:<update millis>"; the header key -> Map region code -> HeaderEnvelope
package so.dw.sportbox.cache.tools;

import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.model.common.enums.SportGameEnum;

public final class DataKeysTool {

    private DataKeysTool() {
    }

    /** The key whose value names the current header key and its update time. */
    public static String getHeaderKeyPoint() {
        return "HEADER_POINT";
    }

    /** The pattern of the data sets of one page. */
    public static String BALL_CACHE_KEY(SportGameEnum game, SportRegionEnum region, DataRegionTypeEnum type, String page) {
        return pageKey(game, region, type, page) + ":*";
    }

    private static String pageKey(SportGameEnum game, SportRegionEnum region, DataRegionTypeEnum type, String page) {
        return BALL_CACHE_KEY_PAGE(game, region, type) + ":" + CentraCacheTool.fillPage(page);
    }

    /** The key of the page count, also the prefix of the page keys. */
    public static String BALL_CACHE_KEY_PAGE(SportGameEnum game, SportRegionEnum region, DataRegionTypeEnum type) {
        return game.getCode() + ":" + region.getCode() + ":" + type.getCode();
    }

    /** The key of one football page, without the data set suffix (see CentraCacheTool.getCacheOdds). */
    public static String FT_CACHE_KEY(SportRegionEnum region, DataRegionTypeEnum type, String page) {
        return pageKey(SportGameEnum.FOOTBALL, region, type, page);
    }

    /** The key of the football page count. */
    public static String FT_CACHE_KEY_PAGE(SportRegionEnum region, DataRegionTypeEnum type) {
        return BALL_CACHE_KEY_PAGE(SportGameEnum.FOOTBALL, region, type);
    }

    /** The date index key of one day (yyyyMMdd). */
    public static String getKeyPatternByDate(SportGameEnum game, SportRegionEnum region, DataRegionTypeEnum type, String date) {
        return "DATE:" + BALL_CACHE_KEY_PAGE(game, region, type) + ":" + date;
    }

    /** The prefix of the date index keys of every day. */
    public static String getKeyPatternByDate(SportGameEnum game, SportRegionEnum region, DataRegionTypeEnum type) {
        return "DATE:" + BALL_CACHE_KEY_PAGE(game, region, type);
    }

    /** The league index key. */
    public static String getLeagueKeyPattern(SportGameEnum game, SportRegionEnum region, DataRegionTypeEnum type) {
        return "LEAGUES:" + BALL_CACHE_KEY_PAGE(game, region, type);
    }

    /** The prefix of the league list keys of a sport code, region code and page type code. */
    public static String LEAGUE_CACHE_KEY(String lottery, String type, String gameType) {
        return "LEAGUE:" + lottery + ":" + type + ":" + gameType;
    }
}
