package so.wwb.sportbox.model.merchant.cache;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;

/**
 * The feed's GeVolleyball matches in this JVM, per page (re live, r today, mix today parlay, f_ early, s/f_s the
 * today/early set-betting page, now/future every today/early match): league id -> match detail id -> match.
 * The daq service writes them; the match services read them.
 */
public class GePqDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> s_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> f_s_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeVolleyball>> future_match = new CcMapEx<>();
}
