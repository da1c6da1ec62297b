package so.wwb.sportbox.model.utils;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;

/**
 * Run flags of the feed's result handling: key (type + page) to true when free, false while a run holds it.
 * The map is also the monitor under which a key is checked and claimed.
 */
public class LockUtil {

    public static final CcMapEx<String, Boolean> isDaqRun = new CcMapEx<>();
}
