package so.wwb.sportbox.model.merchant.cache;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;

/**
 * The feed's GeBaseball matches in this JVM, per page (re live, r today, mix today parlay, f_ early,
 * now/future every today/early match): league id -> match detail id -> match.
 * The daq service writes them; the match services read them.
 */
public class GeBqDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, GeBaseball>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBaseball>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBaseball>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBaseball>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBaseball>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBaseball>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeBaseball>> future_match = new CcMapEx<>();
}
