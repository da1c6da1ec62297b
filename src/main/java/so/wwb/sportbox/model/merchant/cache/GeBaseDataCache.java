package so.wwb.sportbox.model.merchant.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;

/**
 * Lookups shared by the per-sport match caches, whose pages map league id -> match key -> match.
 */
public class GeBaseDataCache {

    /**
     * The matches of a league, one per onlykey (the first met; several handicap lines of one event share an
     * onlykey), or null when the league is not cached.
     */
    public static <T extends SportsVo> Map<String, T> getOnlykeyMatByLeague(CcMapEx<String, CcMapEx<String, T>> data, String league) {
        CcMapEx<String, T> mats = league == null ? null : data.get(league);
        if (mats == null) {
            return null;
        }
        Map<String, T> res = new LinkedHashMap<>();
        for (T mat : mats.values()) {
            if (mat.getOnlykey() != null && !res.containsKey(mat.getOnlykey())) {
                res.put(mat.getOnlykey(), mat);
            }
        }
        return res;
    }

    /**
     * The match of the map with this onlykey that carries the event's scores (the first with a home score), else the
     * first with this onlykey, else null.
     */
    public static <T extends SportsVo> T getMatByOnlykey(Map<String, T> mats, String onlykey) {
        T first = null;
        if (mats == null || onlykey == null) {
            return null;
        }
        for (T mat : mats.values()) {
            if (onlykey.equals(mat.getOnlykey())) {
                if (mat.getHscore() != null) {
                    return mat;
                }
                if (first == null) {
                    first = mat;
                }
            }
        }
        return first;
    }

    /** The matches with this onlykey in the given leagues (comma-separated ids), or null when none is found. */
    public static <T extends SportsVo> List<T> getMatsByOnlykey(CcMapEx<String, CcMapEx<String, T>> data, String leagues, String onlykey) {
        if (leagues == null || onlykey == null) {
            return null;
        }
        List<T> res = new ArrayList<>();
        for (String league : leagues.split(",")) {
            CcMapEx<String, T> mats = data.get(league.trim());
            if (mats == null) {
                continue;
            }
            for (T mat : mats.values()) {
                if (onlykey.equals(mat.getOnlykey())) {
                    res.add(mat);
                }
            }
        }
        return res.isEmpty() ? null : res;
    }

    /** The match cached under the match key in any league of the page, or null. */
    public static <T, M extends Map<String, T>> T getMatById(Map<String, M> data, String id) {
        if (id == null) {
            return null;
        }
        for (M mats : data.values()) {
            T mat = mats.get(id);
            if (mat != null) {
                return mat;
            }
        }
        return null;
    }
}
