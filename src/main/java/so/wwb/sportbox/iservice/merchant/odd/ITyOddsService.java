package so.wwb.sportbox.iservice.merchant.odd;

/**
 * The current odds of one selection, from the central cache.
 */
public interface ITyOddsService {

    /** {"odds","exodds","detail","status":"0"[,"Hscore","Gscore"]} as JSON text, or null when the match or odds are not cached. */
    String getNowOddsByMat(String type, String matid, String isMix, String isWho, String plate, String leagueId, String dateType, String page);
}
