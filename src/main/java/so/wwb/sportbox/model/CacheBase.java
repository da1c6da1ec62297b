package so.wwb.sportbox.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.soul.commons.dubbo.DubboTool;

import so.wwb.sportbox.iservice.manager.sys.IOddsWaveSettingService;
import so.wwb.sportbox.iservice.manager.sys.ISysMaintainService;
import so.wwb.sportbox.iservice.manager.sys.ITyBallSealService;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.manager.sys.po.SysMaintain;
import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;
import so.wwb.sportbox.model.manager.sys.vo.OddsWaveSettingListVo;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealVo;

/**
 * The provider's in-memory caches. Each get* loads its entry through the owning service's load method on first use
 * and keeps it; each refresh* drops the entry, so the next get* loads it again.
 */
public class CacheBase {

    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    /** The entry under key, loaded and kept when missing (a null load is not kept). */
    @SuppressWarnings("unchecked")
    private static <T> T cached(String key, Supplier<T> loader) {
        Object value = CACHE.get(key);
        if (value == null) {
            value = loader.get();
            if (value != null) {
                CACHE.put(key, value);
            }
        }
        return (T) value;
    }

    /** The ball-seal settings keyed by sport type (TyBallSealService.loadTyBallSeal); null while there are none. */
    public static Map<String, TyBallSeal> getTyBallSealCache() {
        return cached("tyBallSeal", () -> DubboTool.getService(ITyBallSealService.class).loadTyBallSeal(new TyBallSealVo()));
    }

    /** The odds-wave settings keyed by game play id (OddsWaveSettingService.load). */
    public static Map<String, OddsWaveSetting> getOddsWaveSetting() {
        return cached("oddsWaveSetting", () -> DubboTool.getService(IOddsWaveSettingService.class).load(new OddsWaveSettingListVo()));
    }

    /** The maintenance records that apply to the site: the platform's and its own (SysMaintainService.queryMaintain). */
    public static List<SysMaintain> getSysmaintain(Integer siteId) {
        return cached("sysMaintain:" + siteId, () -> DubboTool.getService(ISysMaintainService.class).queryMaintain(siteId).getResult());
    }

    /** Drops the site's maintenance records (after the feed changed them). */
    public static void refreshSysmaintain(Integer siteId) {
        CACHE.remove("sysMaintain:" + siteId);
    }

    /** Drops the site domain cache (after domains are added or edited). */
    public static void refreshSiteDomain() {
        CACHE.remove("siteDomain");
    }
}
