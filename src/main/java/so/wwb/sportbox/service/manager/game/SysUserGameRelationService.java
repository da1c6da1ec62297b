/*
 * Manages links between system users and game groups. Most methods hand the value object to a
 * mapper upsert or query and set a success flag from the affected count. The userId variant of
 * insertOrUpdate also looks up the game group through GameGroupService to return its id and name.
 * That variant refreshes the cached user-group relation on every call.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.soul.model.security.privilege.po.SysUser;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.game.SysUserGameRelationMapper;
import so.wwb.sportbox.iservice.manager.game.ISysUserGameRelationService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.game.so.GameGroupSo;
import so.wwb.sportbox.model.manager.game.so.SysUserGameRelationSo;
import so.wwb.sportbox.model.manager.game.vo.GameGroupVo;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationListVo;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationVo;

public class SysUserGameRelationService
        extends BaseService<SysUserGameRelationMapper, SysUserGameRelationListVo, SysUserGameRelationVo, SysUserGameRelation, Integer>
        implements ISysUserGameRelationService {

    @Autowired
    private GameGroupService gameGroupService;

    @Override
    public SysUserGameRelationListVo searchGameRelationByUser(SysUserGameRelationListVo sysUserGameRelationListVo) {
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("sysUserId", sysUserGameRelationListVo.getSearch().getSysUserId());
        sysUserGameRelationListVo.setResult(mapper.searchGameRelationByUser(params));
        return sysUserGameRelationListVo;
    }

    @Override
    public SysUserGameRelationVo editGameRelation(SysUserGameRelationVo sysUserGameRelationVo) {
        Integer count = mapper.editGameRelation(sysUserGameRelationVo.getSearch());
        // Only a zero count clears the flag; any other count leaves whatever success value the
        // object already carried.
        if (count == 0) {
            sysUserGameRelationVo.setSuccess(false);
        }
        return sysUserGameRelationVo;
    }

    @Override
    public SysUserGameRelationVo changeStatus(SysUserGameRelationVo vo) {
        Integer count = this.mapper.insertOrUpdate((SysUserGameRelation) vo.getResult());
        vo.setSuccess(count > 0);
        return vo;
    }

    @Override
    public Integer insertOrUpdate(SysUserGameRelation result) {
        return this.mapper.insertOrUpdate(result);
    }

    @Override
    public Map insertOrUpdate(SysUserGameRelationVo vo, Integer userId) {
        Map<String, Object> map = new HashMap<String, Object>();
        // After search, a non-null result is taken as the relation already stored for these search
        // values, and it decides between update, insert and delete below.
        vo = search(vo);
        Integer groupId = null;
        String groupName = null;
        // A group id on the search means assign. For an existing link, its id, group type and
        // creator are copied onto the search object so the upsert keeps them and only records the
        // updater. A new link gets a creator and a create date instead.
        if (vo.getSearch() != null && vo.getSearch().getGroupId() != null) {
            SysUserGameRelation result = (SysUserGameRelation) vo.getResult();
            if (result != null) {
                vo.getSearch().setId(result.getId());
                vo.getSearch().setGroupType(result.getGroupType());
                vo.getSearch().setCreateUserId(result.getCreateUserId());
                vo.getSearch().setCreateDate(result.getCreateDate());
                vo.getSearch().setUpdateUserId(userId);
            } else {
                vo.getSearch().setCreateDate(new Date());
                vo.getSearch().setCreateUserId(userId);
            }
            vo.getSearch().setUpdateDate(new Date());
            // The search object itself is the row written.
            this.mapper.insertOrUpdate(vo.getSearch());
            GameGroupVo gameGroupVo = new GameGroupVo();
            gameGroupVo.getSearch().setGroupId(vo.getSearch().getGroupId());
            gameGroupVo = gameGroupService.search(gameGroupVo);
            // The group's own id and name are returned so the caller can show the new assignment.
            groupId = gameGroupVo.getResult().getId();
            groupName = gameGroupVo.getResult().getName();
        } else if (vo.getResult() != null) {
            SysUserGameRelationVo sysUserGameRelationVo = new SysUserGameRelationVo();
            sysUserGameRelationVo.getSearch().setId(vo.getResult().getId());
            this.delete(sysUserGameRelationVo);
        }
        // The cache is refreshed on every path, including when nothing was written or deleted.
        CacheBase.refreshVUserGroupRelation();
        // msg is always true; GroupId and GroupName stay null unless a group was assigned.
        map.put("msg", true);
        map.put("GroupId", groupId);
        map.put("GroupName", groupName);
        return map;
    }

    @Override
    public Integer insertOrUpdate(SysUserGameRelationVo sysUserGameRelationVo, SysUser sysUser) {
        sysUserGameRelationVo.getResult().setGroupId(sysUserGameRelationVo.getGameGroupId());
        sysUserGameRelationVo.getResult().setSysUserId(sysUserGameRelationVo.getResult().getSysUserId());
        // New links start with status "1", the group id taken from the value object's gameGroupId,
        // and the given user recorded as creator.
        sysUserGameRelationVo.getResult().setStatus("1");
        sysUserGameRelationVo.getResult().setCreateDate(new Date());
        sysUserGameRelationVo.getResult().setCreateUserId(sysUser.getId());
        return this.mapper.insertOrUpdateSysUserGameRelation(sysUserGameRelationVo.getResult());
    }
}
