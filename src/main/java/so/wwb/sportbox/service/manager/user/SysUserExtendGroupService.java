/*
 * Reads, resets and saves per-user play quotas, falling back to cached quota-group settings when a
 * user has none of their own. searchUserCategoryPlay returns either the user's own quota rows,
 * keyed by game play id, or the settings of a default quota group resolved from parentIds. It also
 * attaches the game category list. saveOrUpdate first calls comparePlatformGroup and inserts only
 * when no submitted quota exceeds the settings cached under group 0. deleteUserQuota removes every
 * quota row for a user and site, so a later search takes the fallback path.
 */
package so.wwb.sportbox.service.manager.user;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.jfree.util.Log;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.game.GameCategoryMapper;
import so.wwb.sportbox.data.manager.game.GameOpenSettingMapper;
import so.wwb.sportbox.data.manager.game.SysUserGameRelationMapper;
import so.wwb.sportbox.data.manager.memeber.UserPlayQuotaMapper;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.user.ISysUserExtendGroupService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.game.GameGroupTypeEnum;
import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.so.SysUserExtendSo;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendGroupsVo;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendListVo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

/**
 * 代理用户扩展信息
 */
public class SysUserExtendGroupService extends
        BaseService<SysUserExtendMapper, SysUserExtendListVo, SysUserExtendGroupsVo, SysUserExtend, Integer> implements
        ISysUserExtendGroupService {

    /**
     * Used to read, bulk-delete and insert the per-user quota rows.
     */
    @Autowired
    private UserPlayQuotaMapper userPlayQuotaMapper;

    @Autowired
    private GameOpenSettingMapper gameOpenSettingMapper;

    @Autowired
    private GameCategoryMapper gameCategoryMapper;

    @Autowired
    private SysUserGameRelationMapper sysUserGameRelationMapper;

    @Resource
    private SysUserExtendMapper sysUserExtendMapper;

    /**
     * Fills only one of userPlayQuotaMap or vGameQuotaSettingMap; when userId is null, neither is
     * set and only the category list is returned.
     */
    @Override
    public SysUserExtendGroupsVo searchUserCategoryPlay(Integer userId, Integer siteId, String parentIds) {
        // The search object carries the user and site that filter the quota query below.
        SysUserExtendGroupsVo vo = new SysUserExtendGroupsVo();
        vo.getSearch().setId(userId);
        vo.getSearch().setSiteId(siteId);

        // 查询用户配额
        if (userId != null) {
            List<UserPlayQuota> search = userPlayQuotaMapper.search(
                    Criteria.add("userId", Operator.EQ, String.valueOf(vo.getSearch().getId())).addAnd("siteId", Operator.EQ, vo.getSearch().getSiteId()));
            // When the user has rows, they are keyed by gamePlayId as a String and the group
            // settings map is left unset.
            if (search.size() > 0) {
                Map<String, UserPlayQuota> map = CollectionTool.toEntityMap(search, "gamePlayId", String.class);
                vo.setUserPlayQuotaMap(map);
            } else {
                Integer ownerId = null;
                Integer siteUserId = null;
                if (parentIds != null) {
                    try {
                        // The first two comma-separated ids are taken as owner and site user; for
                        // example, "12,34" gives ownerId 12 and siteUserId 34.
                        String[] ids = parentIds.split(",");
                        ownerId = Integer.valueOf(ids[0]);
                        siteUserId = Integer.valueOf(ids[1]);
                        // 尝试获取缓存数据
                        Integer groupId = CacheBase.getUserDefaultGroupID(GameGroupTypeEnum.QUOTA_GROUP, ownerId, siteUserId);
                        Map<String, VGameQuotaSetting> quotaSettingMap = CacheBase.getGameQuotaSetting(groupId);
                        vo.setvGameQuotaSettingMap(quotaSettingMap);
                    } catch (RuntimeException e) {
                        Log.error("用户数据异常");
                    }
                } else {
                    // With no parent ids there is no group to resolve, so an empty settings map is
                    // attached instead of none.
                    Map<String, VGameQuotaSetting> quotaSettingMap = new HashMap<>();
                    vo.setvGameQuotaSettingMap(quotaSettingMap);
                }
            }
        }
        // 查询所有游戏大类
        List<GameCategory> gameGroups = gameCategoryMapper.searchGameCategoryPlay();

        vo.setCategoryList(gameGroups);
        return vo;
    }

    /**
     * Deletes all quota rows matching the user and site; "stats" is true only when at least one
     * row was removed, so a user who has no custom rows gets the failure message.
     */
    @Override
    public Map<String, Object> deleteUserQuota(UserPlayQuota userPlayQuota) {
        int count = userPlayQuotaMapper.batchDeleteCriteria(
                Criteria.add("userId", Operator.EQ, userPlayQuota.getUserId()).addAnd("siteId", Operator.EQ, userPlayQuota.getSiteId()));
        Map<String, Object> map = new HashMap<>();
        if (count > 0) {
            map.put("stats", true);
            map.put("msg", "恢复默认成功");
        } else {
            map.put("stats", false);
            map.put("msg", "恢复默认失败");
        }
        return map;
    }

    /**
     * The limit check runs before any insert; on failure the vo comes back with success false and
     * the message set by comparePlatformGroup.
     */
    @Override
    public SysUserExtendGroupsVo saveOrUpdate(SysUserExtendGroupsVo vo) {
        UserPlayQuota[] userPlayQuotas = vo.getUserPlayQuoten();
        // 超过平台配额时不保存
        if (!comparePlatformGroup(vo)) {
            return vo;
        }

        Map map = new HashMap();
        map.put("userPlayQuotas", userPlayQuotas);

        // With a null array nothing is inserted and success and errMsg are left as they were.
        if (null != userPlayQuotas) {
            Integer batch = userPlayQuotaMapper.batchInsertNotExist(map);
            // Success requires that every submitted row is inserted; for example, 5 submitted and
            // 3 inserted is reported as a failure.
            if (batch == userPlayQuotas.length) {
                vo.setSuccess(true);
                vo.setErrMsg("保存成功!");
            } else {
                vo.setSuccess(false);
                vo.setErrMsg("保存失败!");
            }
        }
        return vo;
    }

    /**
     * 与平台配额比较，如果大于平台配额，设置错误信息并返回false
     */
    private boolean comparePlatformGroup(SysUserExtendGroupsVo vo) {
        UserPlayQuota[] userPlayQuotas = vo.getUserPlayQuoten();
        if (userPlayQuotas == null) {
            return true;
        }
        Map<String, VGameQuotaSetting> gameQuotaSettingMap = CacheBase.getGameQuotaSetting(0);
        for (UserPlayQuota userPlayQuota : userPlayQuotas) {
            if (userPlayQuota == null || userPlayQuota.getGamePlayId() == null) {
                continue;
            }
            VGameQuotaSetting vGameQuotaSetting = gameQuotaSettingMap.get(String.valueOf(userPlayQuota.getGamePlayId()));
            if (vGameQuotaSetting != null) {
                String betName = null;
                if (userPlayQuota.getMaxBet() > vGameQuotaSetting.getMaxBet()) {
                    betName = "【单注最高限额】";
                } else if (userPlayQuota.getMaxItemBet() > vGameQuotaSetting.getMaxItemBet()) {
                    betName = "【单项最大限额】";
                } else if (userPlayQuota.getMaxAward() > vGameQuotaSetting.getMaxAward()) {
                    betName = "【单注最高奖金】";
                }
                if (betName != null) {
                    vo.setSuccess(false);
                    vo.setErrMsg(vGameQuotaSetting.getCnName() + " " + vGameQuotaSetting.getShowName() + " " + betName + "超过平台配额设置");
                    return false;
                }
            }
        }
        return true;
    }
}
