package so.wwb.sportbox.model.merchant.cache;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;

/**
 * The feed's GeTennis matches in this JVM, per page (re live, r today, mix today parlay, f_ early, s/f_s the
 * today/early set-betting page, now/future every today/early match): league id -> match detail id -> match.
 * The daq service writes them; the match services read them.
 */
public class GeWqDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> s_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> f_s_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTennis>> future_match = new CcMapEx<>();
}
