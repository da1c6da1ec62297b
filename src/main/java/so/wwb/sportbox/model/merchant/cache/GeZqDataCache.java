package so.wwb.sportbox.model.merchant.cache;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.GeZqBetType;
import so.wwb.sportbox.model.merchant.betting.po.GeZqOdds;
import so.wwb.sportbox.model.merchant.betting.po.TyLeague;

/**
 * The feed's football data in this JVM. Match pages (league id -> match key -> match): re live, r today, f
 * today half/full, hpd/pd today (half) correct score, t today total goals, mix today parlay, the f_ ones early,
 * now/future every today/early match. Leagues by id (all, live, today, early), odds rows per match detail id and
 * play (allMatOdds: "betType + isMix" -> rows), the plays a match offers (allMatType), and the cached alike match of a
 * match (findHBD, -1 for none). The daq service writes them; the match services read them.
 */
public class GeZqDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> f_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> hpd_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> pd_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> t_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> f_f_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> f_hpd_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> f_pd_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> f_t_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeFootball>> future_match = new CcMapEx<>();

    public static final CcMapEx<String, TyLeague> allLeague = new CcMapEx<>();

    public static final CcMapEx<String, TyLeague> live_lea = new CcMapEx<>();

    public static final CcMapEx<String, TyLeague> today_lea = new CcMapEx<>();

    public static final CcMapEx<String, TyLeague> future_lea = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, Vector<GeZqOdds>>> allMatOdds = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeZqBetType>> allMatType = new CcMapEx<>();

    public static final CcMapEx<Integer, Integer> findHBD = new CcMapEx<>();

    /** The pages searched for a match: every today and early match first, then the single pages. */
    private static List<CcMapEx<String, CcMapEx<String, GeFootball>>> pages() {
        return Arrays.asList(now_match, future_match, re_match, r_match, f_r_match, mix_match, f_mix_match, pd_match,
                f_pd_match, hpd_match, f_hpd_match, t_match, f_t_match, f_match, f_f_match);
    }

    /** The cached match with this match detail id, or null. */
    public static GeFootball getMatInfo(Integer matchesDetailId) {
        if (matchesDetailId == null) {
            return null;
        }
        for (CcMapEx<String, CcMapEx<String, GeFootball>> page : pages()) {
            for (CcMapEx<String, GeFootball> mats : page.values()) {
                for (GeFootball mat : mats.values()) {
                    if (matchesDetailId.equals(mat.getMatchesDetailId())) {
                        return mat;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The match detail id of the alike match: the other feed row of the same event (same league id, team codes and
     * names) with another match code, or null when there is none.
     */
    public static Integer getAlikeMatInfo(Integer hcode, Integer gcode, String hteam, String gteam, Integer matCode, Integer matchesId) {
        for (CcMapEx<String, CcMapEx<String, GeFootball>> page : pages()) {
            for (CcMapEx<String, GeFootball> mats : page.values()) {
                GeFootball mat = alike(mats, hcode, gcode, hteam, gteam, matCode, matchesId);
                if (mat != null) {
                    return mat.getMatchesDetailId();
                }
            }
        }
        return null;
    }

    private static GeFootball alike(CcMapEx<String, GeFootball> mats, Integer hcode, Integer gcode, String hteam, String gteam,
                                    Integer matCode, Integer matchesId) {
        for (GeFootball mat : mats.values()) {
            if (!Objects.equals(matCode, mat.getMatCode()) && Objects.equals(matchesId, mat.getMatchesId())
                    && Objects.equals(hcode, mat.getHcode())
                    && Objects.equals(gcode, mat.getGcode()) && Objects.equals(hteam, mat.getHteam())
                    && Objects.equals(gteam, mat.getGteam()) && mat.getMatchesDetailId() != null) {
                return mat;
            }
        }
        return null;
    }
}
