/*
 * Manages game groups, each carrying either per-play bet quotas or per-play open settings,
 * together with those child rows. The search methods that take a GameGroupVo load a group by id
 * and attach its child rows as a map keyed by gamePlayId. They also load the full game category
 * list for display. persistGroup first validates quotas: platform groups are checked against
 * network-wide maxima, and other groups against the cached platform quota. It then inserts or
 * partially updates the group row and batch-inserts child rows under the group's id. Deletion
 * removes the group, refreshes the user–group relation caches and clears the matching child table.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.collections.ListTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.game.GameCategoryMapper;
import so.wwb.sportbox.data.manager.game.GameGroupMapper;
import so.wwb.sportbox.data.manager.game.GameOpenSettingMapper;
import so.wwb.sportbox.data.manager.game.GamePlayQuotaNMapper;
import so.wwb.sportbox.data.manager.game.SysUserGameRelationMapper;
import so.wwb.sportbox.data.manager.game.VGameQuotaSettingMapper;
import so.wwb.sportbox.iservice.manager.game.IGameGroupService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.common.enums.PlatformCategoryEnum;
import so.wwb.sportbox.model.listop.GroupTypeEnum;
import so.wwb.sportbox.model.listop.StatusEnum;
import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.po.GameGroupRelation;
import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;
import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.game.so.GameGroupSo;
import so.wwb.sportbox.model.manager.game.so.SysUserGameRelationSo;
import so.wwb.sportbox.model.manager.game.vo.GameGroupListVo;
import so.wwb.sportbox.model.manager.game.vo.GameGroupVo;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationVo;
import so.wwb.sportbox.model.manager.sys.vo.VSysSiteManageVo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

/**
 * 游戏组service实现
 */
public class GameGroupService extends BaseService<GameGroupMapper, GameGroupListVo, GameGroupVo, GameGroup, Integer> implements IGameGroupService {

    @Autowired
    private GamePlayQuotaNMapper gamePlayQuotaNMapper;
    @Autowired
    private GameOpenSettingMapper gameOpenSettingMapper;

    @Autowired
    private GameCategoryMapper gameCategoryMapper;

    @Autowired
    private SysUserGameRelationMapper sysUserGameRelationMapper;

    @Autowired
    private GameGroupMapper gameGroupMapper;


    /**
     * Supplies the network-wide maxima that compareAllGroupMax checks platform-group quotas
     * against.
     */
    @Autowired
    private VGameQuotaSettingMapper vGameQuotaSettingMapper;

    @Override
    public GameGroupVo searchGameCategoryPlay(GameGroupVo vo) {
        String groupType = vo.getSearch().getGroupType();
        if (groupType!=null && StringTool.equals(groupType, GroupTypeEnum.PLATFORM_GROUP.getCode())){
            // Only the first group of the platform type is used. When none exists, result and the
            // quota map are left unset by this branch.
            List<GameGroup> GameGroupList = mapper.search(Criteria.add("groupType",Operator.EQ,groupType));
            if (GameGroupList.size() != 0){
                vo.setResult(GameGroupList.get(0));
                List<GamePlayQuotaN> search = gamePlayQuotaNMapper.search(Criteria.add("gameGroupId", Operator.EQ, vo.getResult().getId()));
                Map<Object, GamePlayQuotaN> map = CollectionTool.toEntityMap(search, "gamePlayId");
                vo.setGamePlayQuotaNMap(map);
            }
        }

        // Runs after the platform-type lookup, so when both apply, the group fetched by id
        // replaces that result and its quota map. For example, a platform group type with id 7
        // ends with group 7 and group 7's quotas.
        if(vo.getSearch().getId() != null){
            GameGroup gameGroup = mapper.get(vo.getSearch().getId());
            vo.setResult(gameGroup);

            List<GamePlayQuotaN> search = gamePlayQuotaNMapper.search(Criteria.add("gameGroupId", Operator.EQ, vo.getSearch().getId()));
            Map<Object, GamePlayQuotaN> map = CollectionTool.toEntityMap(search, "gamePlayId");
            vo.setGamePlayQuotaNMap(map);
        }
        // The category list is loaded whether or not either lookup above matched.
        List<GameCategory> gameGroups = gameCategoryMapper.searchGameCategoryPlay();
        vo.setGameCategoryList(gameGroups);
        return vo;
    }

    /**
     * A null result, or a failed quota check, returns before any write. The check leaves success
     * false and its own error message on vo.
     */
    @Transactional
    @Override
    public GameGroupVo persistGroup(GameGroupVo vo) {
        //校验投注盈余设置是否大于平台配额
        if (vo.getResult() == null) {
            vo.setErrMsg("保存失败！");
            vo.setSuccess(false);
            return vo;
        }
        boolean compare;
        // Platform groups are checked against network-wide maxima; every other group type is
        // checked against the cached platform quota.
        if (StringTool.equals(vo.getResult().getGroupType(), GroupTypeEnum.PLATFORM_GROUP.getCode())) {
            compare = compareAllGroupMax(vo);
        } else {
            compare = comparePlatformGroup(vo);
        }
        if (!compare) {
            return vo;
        }

        GameGroup result = vo.getResult();
        result.setStatus(StatusEnum.NORMAL.getCode());
        result.setRemarks(result.getName());

        result.setPlatformCategory(PlatformCategoryEnum.SPORT.getCode());
        result.setCreateDate(new Date());
        result.setCreateUserId(vo._getUserId());
        // Group level is the first character of the caller's user type, parsed as an integer. For
        // example, "21" gives level 2, and a non-digit first character throws
        // NumberFormatException.
        result.setGroupLevel(Integer.valueOf(vo._getUserType().substring(0,1)));
        // Here isDefaultToFalse runs before the row is saved, unlike persistGroupStatus, which
        // calls it after saving.
        if (result.getIsDefault()){
            mapper.isDefaultToFalse(result);
        }
        boolean persist;
        // An update writes only name, isDefault, updateUserId and updateDate. Status, remarks,
        // platform category, create fields and group level set above reach the database only on
        // insert.
        if (result.getId() == null) {
            persist = mapper.insert(result);
        } else {
            result.setUpdateDate(new Date());
            result.setUpdateUserId(vo._getUserId());
            persist = mapper.updateOnly(result,new String[]{"name","isDefault","updateUserId","updateDate"});
        }
        GamePlayQuotaN[] gamePlayQuoten = vo.getGamePlayQuoten();
        Map hashMap = new HashMap();

        // The map keys are the parameter names the batch insert reads. The id is read after the
        // save, so for a new group it is set only if insert fills the generated id on the entity.
        hashMap.put("gameGroupId", result.getId());
        hashMap.put("gamePlayQuoten", gamePlayQuoten);
        // With no quota array, success is not touched here. With one, a batch count of zero marks
        // the save as failed even when the group row was written.
        if(null != gamePlayQuoten){
            Integer batch = gamePlayQuotaNMapper.batchInsertNotExist(hashMap);
            vo.setSuccess(persist && batch>0);
        }
        return vo;
    }

    /**
     * 玩家配额对比平台配额
     */
    private boolean comparePlatformGroup(GameGroupVo vo) {
        GamePlayQuotaN[] gamePlayQuotaNS = vo.getGamePlayQuoten();
        // No submitted quotas means nothing to compare, so validation passes.
        if (gamePlayQuotaNS == null) return true;
        // Platform quota settings come from the cache, keyed by gamePlayId.
        Map<String,VGameQuotaSetting> gameQuotaSettingMap = CacheBase.getGameQuotaSetting(0);

        for(GamePlayQuotaN gamePlayQuotaN : gamePlayQuotaNS){
            // Null entries, blank play ids and plays with no cached platform setting are skipped
            // and count as passing.
            if (gamePlayQuotaN != null && StringTool.isNotBlank(gamePlayQuotaN.getGamePlayId())) {
                VGameQuotaSetting vGameQuotaSetting = gameQuotaSettingMap.get(gamePlayQuotaN.getGamePlayId());
                if (vGameQuotaSetting!=null) {
                    // Only the first limit that exceeds the platform value is named, checked in
                    // the order max bet, max item bet, max award. For example, maxBet 500 against
                    // 1000 passes, but maxItemBet 3000 against 2000 names 【单项最大限额】.
                    String betName =null;
                    //找出第一个超过平台配额的项目
                    if (gamePlayQuotaN.getMaxBet() > vGameQuotaSetting.getMaxBet()) {
                        betName="【单注最高限额】";
                    } else if (gamePlayQuotaN.getMaxItemBet() > vGameQuotaSetting.getMaxItemBet()) {
                        betName="【单项最大限额】";
                    }else if (gamePlayQuotaN.getMaxAward() > vGameQuotaSetting.getMaxAward()) {
                        betName="【单注最高奖金】";
                    }
                    if (betName!=null){
                        vo.setSuccess(false);
                        // The message joins the play's cnName, its showName, the limit label and a
                        // fixed suffix. Checking stops at the first offending play.
                        vo.setErrMsg(vGameQuotaSetting.getCnName()+" "+vGameQuotaSetting.getShowName()+" "+betName+"超过平台配额设置");
                        return false;
                    }

                }
            }
        }
        return  true;
    }

    /**
     * 平台配额对比全网最大配额
     */
    private boolean compareAllGroupMax(GameGroupVo vo){
        GamePlayQuotaN[] gamePlayQuotaNS = vo.getGamePlayQuoten();
        // No submitted quotas means nothing to compare, so validation passes.
        if (gamePlayQuotaNS == null) return true;
        VGameQuotaSetting[] gamePlayQuotaNSMax = vGameQuotaSettingMapper.maxgamePlayQuota();
        Map<String,VGameQuotaSetting> vGameQuotaSettingMap =new HashMap<>();
        //先对比全网平台配额
        for (VGameQuotaSetting vGameQuotaSetting : gamePlayQuotaNSMax) {
            vGameQuotaSettingMap.put(vGameQuotaSetting.getGamePlayId(), vGameQuotaSetting);
        }
        // First pass: a play is rejected when any of its three limits is below the network-wide
        // maximum for that play. For example, maxBet 800 against a maximum of 1000 fails, even if
        // the other two limits are higher.
        for(GamePlayQuotaN gamePlayQuotaN : gamePlayQuotaNS){
            if (gamePlayQuotaN != null && StringTool.isNotBlank(gamePlayQuotaN.getGamePlayId())) {
                VGameQuotaSetting vGameQuotaSetting = vGameQuotaSettingMap.get(gamePlayQuotaN.getGamePlayId());
                if (vGameQuotaSetting!=null) {
                    if ((gamePlayQuotaN.getMaxBet() < vGameQuotaSetting.getMaxBet()) || (gamePlayQuotaN.getMaxItemBet() < vGameQuotaSetting.getMaxItemBet()) || (gamePlayQuotaN.getMaxAward() < vGameQuotaSetting.getMaxAward())) {
                        vo.setSuccess(false);
                        vo.setErrMsg("存在超过平台配额的配额设置，请核对！");
                        return false;
                    }
                }
            }
        }
        //在对比全网用户配额
        VGameQuotaSetting[] maxUserPlayQuota = vGameQuotaSettingMapper.maxUserPlayQuota();
        // User maxima overwrite first-pass entries by play id. A play id returned only by the
        // first query keeps its first-pass values, so the second pass checks it again against
        // those values.
        for (VGameQuotaSetting vGameQuotaSetting : maxUserPlayQuota) {
            vGameQuotaSettingMap.put(vGameQuotaSetting.getGamePlayId(), vGameQuotaSetting);
        }
        // Same lower-than rule as the first pass, but with a message about player quotas.
        for(GamePlayQuotaN gamePlayQuotaN : gamePlayQuotaNS){
            if (gamePlayQuotaN != null && StringTool.isNotBlank(gamePlayQuotaN.getGamePlayId())) {
                VGameQuotaSetting vGameQuotaSetting = vGameQuotaSettingMap.get(gamePlayQuotaN.getGamePlayId());
                if (vGameQuotaSetting!=null) {
                    if ((gamePlayQuotaN.getMaxBet() < vGameQuotaSetting.getMaxBet()) || (gamePlayQuotaN.getMaxItemBet() < vGameQuotaSetting.getMaxItemBet()) || (gamePlayQuotaN.getMaxAward() < vGameQuotaSetting.getMaxAward())) {
                        vo.setSuccess(false);
                        vo.setErrMsg("存在超过平台配额的玩家配额设置，请核对！");
                        return false;
                    }
                }
            }
        }
        return  true;
    }

    /**
     * Excludes the group's own id, so editing a group may keep its name. Returns false when
     * another group of the same type and platform category already has the name, and true
     * otherwise.
     */
    public boolean groupNameIsExist(GameGroupListVo gameGroupListVo){
        GameGroupSo search = gameGroupListVo.getSearch();
        Criteria criteria = Criteria.add("name", Operator.EQ, search.getName()).addAnd("groupType", Operator.EQ, search.getGroupType()).addAnd("id", Operator.NE, search.getId()).addAnd("platformCategory", Operator.EQ, search.getPlatformCategory());
        List<GameGroup> gameGroups = mapper.search(criteria);
        if(gameGroups.size() > 0){
            return false;
        }
        return true;
    }

    @Transactional
    @Override
    public GameGroupVo deleteGameGroup(GameGroupVo gameGroupVo){
        // The group row is deleted first, then both relation caches are refreshed, then child rows
        // are removed, all in one transaction.
        boolean delete = mapper.delete(gameGroupVo.getSearch().getId());

        //清除用户id和分组id关联的缓存
        CacheBase.refreshUserGroupRelationByGroupId();
        CacheBase.refreshVUserGroupRelation();
        int i ;
        String type= gameGroupVo.getSearch().getGroupType();
        // Group type "1" owns quota rows. Any other type owns open-setting rows.
        if ("1".equals(type)){
            i = gamePlayQuotaNMapper.batchDeleteCriteria(Criteria.add("gameGroupId",Operator.EQ,gameGroupVo.getSearch().getId()));
        }else {
            i = gameOpenSettingMapper.batchDeleteCriteria(Criteria.add("gameGroupId",Operator.EQ,gameGroupVo.getSearch().getId()));
        }
        // Success requires at least one child row to be deleted, so deleting a group with no child
        // rows reports failure.
        gameGroupVo.setSuccess(delete && i > 0);
        return gameGroupVo;
    }

    /**
     * Fills only the category list on the site vo; no group data is read.
     */
    @Override
    public VSysSiteManageVo selectGameGroup(VSysSiteManageVo objectVo) {
        List<GameCategory> gameCategories = gameCategoryMapper.searchGameCategoryPlay();
        objectVo.setGameCategoryList(gameCategories);
        return objectVo;
    }


    /**
     * Saves an open-setting group without quota validation. It forces the open-setting group type
     * and platform category "1", and derives group level the same way as persistGroup.
     */
    @Transactional
    @Override
    public GameGroupVo persistGroupStatus(GameGroupVo vo) {

        GameGroup result = vo.getResult();
        result.setStatus(StatusEnum.NORMAL.getCode());
        result.setRemarks(result.getName());
        result.setStatus(StatusEnum.NORMAL.getCode());
        result.setGroupType(GroupTypeEnum.GAME_OPEN.getCode());
        result.setPlatformCategory("1");
        result.setCreateDate(new Date());
        result.setCreateUserId(vo._getUserId());
        result.setGroupLevel(Integer.valueOf(vo._getUserType().substring(0,1)));
        boolean persist;
        if (result.getId() == null) {
            persist = mapper.insert(result);
        } else {
            result.setUpdateDate(new Date());
            result.setUpdateUserId(vo._getUserId());
            persist = mapper.updateOnly(result,new String[]{"name","isDefault","updateUserId","updateDate"});
        }
        // Saved first, so that a new default group links its owner by its new id.
        if (result.getIsDefault()){
            mapper.isDefaultToFalse(result);
            // The relation links the group's owner to this group id and its group type, written
            // through editGameRelationByUserId.
            SysUserGameRelation sysUserGameRelation = new SysUserGameRelation();
            sysUserGameRelation.setSysUserId(result.getOwnerId());
            sysUserGameRelation.setGroupId(result.getId());
            sysUserGameRelation.setUpdateDate(new Date());
            sysUserGameRelation.setGroupType(result.getGroupType());
            sysUserGameRelationMapper.editGameRelationByUserId(sysUserGameRelation);
        }
        GameOpenSetting[] gamePlayQuoten = vo.getGameOpenSetting();
        Map hashMap = new HashMap();

        hashMap.put("gameGroupId", result.getId());
        hashMap.put("gameOpenSetting", gamePlayQuoten);
        // As in persistGroup, success is set only when settings were submitted, and a zero batch
        // count marks failure.
        if(null != gamePlayQuoten){
            Integer batch = gameOpenSettingMapper.batchInsertNotExist(hashMap);
            vo.setSuccess(persist && batch>0);
        }
        return vo;
    }

    @Override
    public GameGroupVo searchGameCategoryOpen(GameGroupVo vo) {
        // Without an id only the category list is filled, and result and the settings map stay as
        // given.
        if(vo.getSearch().getId() != null){
            GameGroup gameGroup = mapper.get(vo.getSearch().getId());
            vo.setResult(gameGroup);

            List<GameOpenSetting> search = gameOpenSettingMapper.search(Criteria.add("gameGroupId", Operator.EQ, vo.getSearch().getId()));
            Map<Object, GameOpenSetting> map = CollectionTool.toEntityMap(search, "gamePlayId");
            vo.setGameOpenSettingMap(map);
            ListTool.newArrayList();


        }
        List<GameCategory> gameGroups = gameCategoryMapper.searchGameCategoryPlay();
        vo.setGameCategoryList(gameGroups);
        System.out.print(vo.getGameCategoryList());
        return vo;
    }

    /**
     * 根据群组 查询所有游戏及玩法配额
     */
    public GameGroupVo searchGameCategoryWithPlayMethod(GameGroupVo vo){

        // Unlike searchGameCategoryPlay, this does not load the group row, so vo's result is left
        // as passed in.
        List<GamePlayQuotaN> gamePlayQuotaNS = gamePlayQuotaNMapper.search(Criteria.add("gameGroupId", Operator.EQ, vo.getSearch().getId()));
        Map<Object, GamePlayQuotaN> map = CollectionTool.toEntityMap(gamePlayQuotaNS, "gamePlayId");
        vo.setGamePlayQuotaNMap(map);
        List<GameCategory> gameCategories = gameCategoryMapper.searchGameCategoryPlay();
        vo.setGameCategoryList(gameCategories);
        return vo;
    }

    /**
     * 根据群组 查询开关设置
     */
    public GameGroupVo searchGameCategoryWithOpenSetting(GameGroupVo vo){
        // Open-setting counterpart of the method above; result is not loaded here either.
        List<GameOpenSetting> search = gameOpenSettingMapper.search(Criteria.add("gameGroupId", Operator.EQ, vo.getSearch().getId()));
        Map<Object, GameOpenSetting> map = CollectionTool.toEntityMap(search, "gamePlayId");

        vo.setGameOpenSettingMap(map);
        List<GameCategory> gameGroups = gameCategoryMapper.searchGameCategoryPlay();
        vo.setGameCategoryList(gameGroups);
        return vo;
    }

    public List<GameGroupRelation> searchgetGameRelation(SysUserGameRelationSo sysUserGameRelationSo){
        List<GameGroupRelation> gameGroups = mapper.getGameRelation(sysUserGameRelationSo);
        return gameGroups;

    }

    @Override
    public List<GameGroupRelation> searchGameGroup(SysUserGameRelationSo sysUserGameRelation) {
        List<GameGroupRelation> gameGroups = mapper.searchGameGroup(sysUserGameRelation);
        return gameGroups;
    }

    @Override
    public SysUserGameRelationVo updateStatus(SysUserGameRelationVo vo) {
        // Builds a fresh entity holding only id, status and update fields, and updateOnly writes
        // just those three columns. The group id comes from the relation's groupId.
        GameGroup gameGroup = new GameGroup();
        gameGroup.setUpdateDate(new Date());
        gameGroup.setUpdateUserId(vo._getUserId());
        gameGroup.setStatus(vo.getResult().getStatus());
        gameGroup.setId(vo.getResult().getGroupId());
        boolean b = mapper.updateOnly(gameGroup, new String[]{"status", "updateUserId", "updateDate"});
        vo.setSuccess(b);
        return vo;

    }

    @Override
    public List<GameGroup> selectGameGroup(GameGroup gameGroup) {
        return gameGroupMapper.selectGameGroup(gameGroup);
    }
}
