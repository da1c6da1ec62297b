package so.wwb.sportbox.model.merchant.cache;

import java.util.ArrayList;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;
import so.wwb.sportbox.model.merchant.bet.vo.GeTyChampion;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesSumVo;

/**
 * The feed's shared data in this JVM (sport type = 30..38).
 */
public class GeTyDataCache {

    /** Match counts per sport and region, from the feed's title message. */
    public static final MatchesSumVo matSum = new MatchesSumVo();

    /** Sport type -> league name -> ty_league id. */
    public static final CcMapEx<Integer, LRUCache<String, Integer>> allLea = new CcMapEx<>();

    /** Sport type -> match code -> onlykey -> ty_matches id. */
    public static final CcMapEx<Integer, CcMapEx<String, LRUCache<String, Integer>>> allmat = new CcMapEx<>();

    /** Sport type -> rank ("0" league, "1" group, "2" team) -> key -> champion entry. */
    public static final CcMapEx<Integer, CcMapEx<String, LRUCache<String, GeTyChampion>>> allChampion = new CcMapEx<>();

    /** Sport type -> match code -> marker, for the matches whose result the feed has delivered. */
    public static final CcMapEx<Integer, LRUCache<Integer, Byte>> allRes = new CcMapEx<>();

    /** Bill no -> the odds and markers (99999.x) met while checking a live bet. */
    public static final CcMapEx<String, ArrayList<Float>> liveFluctuation = new CcMapEx<>();

    /** Bill no -> the single odds met while checking a live parlay leg. */
    public static final CcMapEx<String, ArrayList<Float>> liveOldFluctuation = new CcMapEx<>();

    /** Bill no -> the odds history of the match a live bet was checked against. */
    public static final CcMapEx<String, OddsStorage> liveOddsStorage = new CcMapEx<>();

    /** Bill no -> description of the change that a live bet met. */
    public static final CcMapEx<String, String> liveChangeDesc = new CcMapEx<>();
}
