package so.wwb.sportbox.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.soul.commons.cache.CacheTool;
import org.soul.commons.init.context.CommonContext;
import org.soul.commons.dubbo.DubboTool;

import so.wwb.sportbox.iservice.manager.game.ITyBaseSettingService;
import so.wwb.sportbox.iservice.manager.game.IVGameQuotaSettingService;
import so.wwb.sportbox.iservice.manager.game.IVUserGroupRelationService;
import so.wwb.sportbox.iservice.manager.match.IPlayMaintenanceService;
import so.wwb.sportbox.iservice.manager.match.ITyLeagueService;
import so.wwb.sportbox.iservice.manager.match.ITyMatchesService;
import so.wwb.sportbox.iservice.manager.match.ITyTeamService;
import so.wwb.sportbox.iservice.manager.sys.IOddsWaveSettingService;
import so.wwb.sportbox.iservice.manager.sys.ISysMaintainService;
import so.wwb.sportbox.iservice.manager.sys.ITyBallSealService;
import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;
import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.game.po.VUserGroupRelation;
import so.wwb.sportbox.model.manager.game.vo.TyBaseSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.VGameQuotaSettingListVo;
import so.wwb.sportbox.model.manager.match.po.PlayMaintenance;
import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.manager.match.po.TyTeam;
import so.wwb.sportbox.model.manager.match.vo.PlayMaintenanceListVo;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueListVo;
import so.wwb.sportbox.model.manager.match.vo.TyTeamListVo;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.manager.sys.po.SysMaintain;
import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;
import so.wwb.sportbox.model.manager.sys.vo.OddsWaveSettingListVo;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;

import so.wwb.sportbox.iservice.manager.user.ISysUserExtendService;
import so.wwb.sportbox.iservice.manager.user.IUserExtendService;
import so.wwb.sportbox.iservice.memeber.IUserPlayQuotaService;
import so.wwb.sportbox.model.cache.CacheKey;
import so.wwb.sportbox.model.enums.game.GameGroupTypeEnum;
import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.memeber.vo.UserPlayQuotaListVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;

/**
 * The provider's in-memory caches, kept by CacheTool. Each get* loads its entry through the owning service's load
 * method when missing or older than the caches' lifetime, and hands out a copy; each refresh* drops the entry, so the
 * next get* loads it again.
 */
public class CacheBase {

    /** A copy of the entry under key, loaded and kept when missing or expired (a null load is not kept). */
    private static <T> T cached(String key, Supplier<T> loader) {
        return CacheTool.get(key, loader);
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
        CacheTool.refresh(("sysMaintain:" + siteId)::equals);
    }

    /** Drops the site domain cache (after domains are added or edited). */
    public static void refreshSiteDomain() {
        CacheTool.refresh("siteDomain"::equals);
    }

    /** The sports' base settings keyed by sport code "30".."38" (TyBaseSettingService.load). */
    public static Map<String, TyBaseSetting> getTyBaseSetting() {
        return cached("tyBaseSetting", () -> DubboTool.getService(ITyBaseSettingService.class).load(new TyBaseSettingListVo()));
    }

    /**
     * The quotas of a game group keyed by game play id (VGameQuotaSettingService.loadGameQuotaSetting); group 0 is the
     * platform's. Empty for a group without quotas, null for no group.
     */
    public static Map<String, VGameQuotaSetting> getGameQuotaSetting(Integer groupId) {
        if (groupId == null) {
            return null;
        }
        return cached("gameQuotaSetting:" + groupId, () -> {
            VGameQuotaSettingListVo listVo = new VGameQuotaSettingListVo();
            listVo.getSearch().setGameGroupId(groupId);
            Map<String, VGameQuotaSetting> quotas = DubboTool.getService(IVGameQuotaSettingService.class)
                    .loadGameQuotaSetting(listVo).get(String.valueOf(groupId));
            return quotas == null ? new HashMap<String, VGameQuotaSetting>() : quotas;
        });
    }

    /** The users' links to game groups keyed by "groupType,sysUserId" (VUserGroupRelationService.loadSysUserGroupRelation). */
    public static Map<String, VUserGroupRelation> getSysUserGameGroupRelation() {
        return cached("sysUserGameGroupRelation", () -> DubboTool.getService(IVUserGroupRelationService.class).loadSysUserGroupRelation());
    }

    /** Drops the users' links to game groups (after a link changed or a group was deleted). */
    public static void refreshVUserGroupRelation() {
        CacheTool.refresh("sysUserGameGroupRelation"::equals);
    }

    /** Drops what is cached by game group id, the groups' quotas (after a group was deleted). */
    public static void refreshUserGroupRelationByGroupId() {
        CacheTool.refresh(key -> key.startsWith("gameQuotaSetting:"));
    }

    /** The leagues of a sport type keyed by id (TyLeagueService.leagueCache). */
    public static Map<String, TyLeague> getTyLeague(Integer type) {
        return cached("tyLeague:" + type, () -> {
            TyLeagueListVo listVo = new TyLeagueListVo();
            listVo.getSearch().setType(type);
            Map<String, Map<String, TyLeague>> leagues = DubboTool.getService(ITyLeagueService.class).leagueCache(listVo);
            return leagues == null ? null : leagues.get(String.valueOf(type));
        });
    }

    /** The leagues of a sport type given as its code ("30".."38"). */
    public static Map<String, TyLeague> getTyLeague(String type) {
        return getTyLeague(Integer.valueOf(type));
    }

    /** Drops the leagues of a sport type (after the feed added one). */
    public static void refreshLeague(Integer type) {
        CacheTool.refresh(("tyLeague:" + type)::equals);
    }

    /** The teams of a sport type keyed by name (TyTeamService.load). */
    public static Map<String, TyTeam> getTyTeam(Integer type) {
        return cached("tyTeam:" + type, () -> {
            TyTeamListVo listVo = new TyTeamListVo();
            listVo.getSearch().setType(type);
            Map<String, Map<String, TyTeam>> teams = DubboTool.getService(ITyTeamService.class).load(listVo);
            return teams == null ? null : teams.get(String.valueOf(type));
        });
    }

    /** Drops the teams of a sport type (after the feed added some). */
    public static void refreshTeam(Integer type) {
        CacheTool.refresh(("tyTeam:" + type)::equals);
    }

    /** The matches of a sport type ("30".."38") that start from yesterday on, keyed by id (TyMatchesService.loadMatchesById). */
    public static Map<String, TyMatches> getTyMatchesById(String type) {
        return cached("tyMatchesById:" + type, () -> {
            TyMatchesVo vo = new TyMatchesVo();
            vo.getSearch().setType(Integer.valueOf(type));
            return DubboTool.getService(ITyMatchesService.class).loadMatchesById(vo).get(type);
        });
    }

    /** Drops the matches of a sport type (when a bet names a match the cache does not hold yet). */
    public static void refreshTyMatchesById(String type) {
        CacheTool.refresh(("tyMatchesById:" + type)::equals);
    }

    /** The play maintenance windows by date region, game type and play type (PlayMaintenanceService.loadMaintenanceCache). */
    public static Map<String, HashMap<String, HashMap<String, PlayMaintenance>>> getPlayMaintenance() {
        return cached("playMaintenance", () -> DubboTool.getService(IPlayMaintenanceService.class).loadMaintenanceCache(new PlayMaintenanceListVo()));
    }

    /** Drops the play maintenance windows (after they changed). */
    public static void refreshPlayMaintenance() {
        CacheTool.refresh("playMaintenance"::equals);
    }

    /** Every account keyed by its codeOwner, "OWNERCODE:CODE" in upper case (SysUserExtendService.load). */
    public static Map<String, SysUserExtend> getSysUser() {
        return cached("sysUser", () -> DubboTool.getService(ISysUserExtendService.class).load());
    }

    /** The boss, shareholder, merchant and agent accounts with their API quota, keyed by id (UserExtendService.loadUserApiQuota). */
    public static Map<String, SysUserExtend> getUserApiQuota() {
        return cached("userApiQuota", () -> DubboTool.getService(IUserExtendService.class).loadUserApiQuota(new SysUserExtendVo()));
    }

    /** A user's own play quotas on a site keyed by game play id, empty when it has none (UserPlayQuotaService.loadUserPlayQuota). */
    public static Map<String, UserPlayQuota> getUserPlayQuota(Integer siteId, Integer userId) {
        String key = CacheKey.getCacheKey(String.valueOf(siteId), String.valueOf(userId));
        return cached("userPlayQuota:" + key, () -> {
            UserPlayQuotaListVo listVo = new UserPlayQuotaListVo();
            listVo.getSearch().setSiteId(siteId);
            listVo.getSearch().setUserId(userId == null ? null : String.valueOf(userId));
            return DubboTool.getService(IUserPlayQuotaService.class).loadUserPlayQuota(listVo).get(key);
        });
    }

    /** The play quotas of the call's user on the call's site (BetService.checkQuota). */
    public static Map<String, UserPlayQuota> getUserPlayQuota() {
        return getUserPlayQuota(CommonContext.get().getSiteId(), CommonContext.get().getUserId());
    }

    /**
     * The id of the game group of the type that applies to a user: the link of its owner, else of its site user,
     * else the default link ("type,0"); null when there is none.
     */
    public static Integer getUserDefaultGroupID(GameGroupTypeEnum type, Integer ownerId, Integer siteUserId) {
        Map<String, VUserGroupRelation> relations = getSysUserGameGroupRelation();
        for (Object user : new Object[] { ownerId, siteUserId, GameGroupTypeEnum.DEFAULT_GROUP.getCode() }) {
            VUserGroupRelation relation = relations == null ? null : relations.get(type.getCode() + "," + user);
            if (relation != null) {
                return relation.getGroupId();
            }
        }
        return null;
    }
}
