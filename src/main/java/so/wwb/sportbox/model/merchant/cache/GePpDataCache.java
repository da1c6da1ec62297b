package so.wwb.sportbox.model.merchant.cache;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.betting.po.GeTableTennis;

/**
 * The feed's GeTableTennis matches in this JVM, per page (re live, r today, mix today parlay, f_ early,
 * now/future every today/early match): league id -> match detail id -> match.
 * The daq service writes them; the match services read them.
 */
public class GePpDataCache extends GeBaseDataCache {

    public static final CcMapEx<String, CcMapEx<String, GeTableTennis>> re_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTableTennis>> r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTableTennis>> mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTableTennis>> f_r_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTableTennis>> f_mix_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTableTennis>> now_match = new CcMapEx<>();

    public static final CcMapEx<String, CcMapEx<String, GeTableTennis>> future_match = new CcMapEx<>();
}
