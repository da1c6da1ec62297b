package so.wwb.sportbox.model.merchant.cache;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeSnooker;

/**
 * The feed's GeSnooker matches in this JVM, per page (re live, r today, mix today parlay, f_ early,
 * now/future every today/early match): league id -> match detail id -> match.
 * The daq service writes them; the match services read them.
 */
public class GeSkDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, GeSnooker>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeSnooker>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeSnooker>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeSnooker>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeSnooker>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeSnooker>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeSnooker>> future_match = new CcMapEx<>();
}
