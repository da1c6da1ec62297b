package so.wwb.sportbox.model.merchant.cache;

import java.util.LinkedHashMap;
import java.util.Map;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;

/**
 * The feed's basketball matches in this JVM, per page (re live, r today, mix today parlay, f_ early, now/future
 * every today/early match): league id -> bet type (time key) -> match detail id -> match. The daq service writes
 * them; the match services read them.
 */
public class GeLmDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> future_match = new CcMapEx<>();

    /** The match cached under the detail id in any league and bet type of the page, or null. */
    public static GeBasketball getMatById(CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> data, String id) {
        if (id == null) {
            return null;
        }
        for (CcMapEx<String, CcMapEx<String, GeBasketball>> types : data.values()) {
            for (CcMapEx<String, GeBasketball> mats : types.values()) {
                GeBasketball mat = mats.get(id);
                if (mat != null) {
                    return mat;
                }
            }
        }
        return null;
    }

    /**
     * The match of the league with this onlykey under the given bet types that carries the scores (the first with a
     * home score), else the first with this onlykey, else null.
     */
    public static GeBasketball getMatByOnlykey(CcMapEx<String, CcMapEx<String, GeBasketball>> league, String[] types, String onlykey) {
        GeBasketball first = null;
        if (league == null || types == null) {
            return null;
        }
        for (String type : types) {
            GeBasketball mat = getMatByOnlykey(league.get(type), onlykey);
            if (mat != null && mat.getHscore() != null) {
                return mat;
            }
            if (first == null) {
                first = mat;
            }
        }
        return first;
    }

    /** The league's matches under the given bet types, one per onlykey (the first met), or null when not cached. */
    public static Map<String, GeBasketball> getOnlykeyMatByLeague(CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> data,
                                                                 String league, String[] types) {
        CcMapEx<String, CcMapEx<String, GeBasketball>> byType = league == null ? null : data.get(league);
        if (byType == null || types == null) {
            return null;
        }
        Map<String, GeBasketball> res = new LinkedHashMap<>();
        for (String type : types) {
            CcMapEx<String, GeBasketball> mats = byType.get(type);
            if (mats == null) {
                continue;
            }
            for (GeBasketball mat : mats.values()) {
                if (mat.getOnlykey() != null && !res.containsKey(mat.getOnlykey())) {
                    res.put(mat.getOnlykey(), mat);
                }
            }
        }
        return res;
    }
}
