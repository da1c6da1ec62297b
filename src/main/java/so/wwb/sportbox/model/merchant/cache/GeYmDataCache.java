package so.wwb.sportbox.model.merchant.cache;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;

/**
 * The feed's GeBadminton matches in this JVM, per page (re live, r today, mix today parlay, f_ early,
 * now/future every today/early match): league id -> match detail id -> match.
 * The daq service writes them; the match services read them.
 */
public class GeYmDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, GeBadminton>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBadminton>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBadminton>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBadminton>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBadminton>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBadminton>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBadminton>> future_match = new CcMapEx<>();
}
