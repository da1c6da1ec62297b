package so.wwb.sportbox.model.merchant.cache;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeOther;

/**
 * The feed's GeOther matches in this JVM, per page (re live, r today, mix today parlay, f_ early,
 * now/future every today/early match): league id -> match detail id -> match.
 * The daq service writes them; the match services read them.
 */
public class GeQtDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, GeOther>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeOther>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeOther>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeOther>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeOther>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeOther>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeOther>> future_match = new CcMapEx<>();
}
