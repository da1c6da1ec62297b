package so.wwb.sportbox.data.manager.game;

import java.util.List;
import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.game.so.SysUserGameRelationSo;

public interface SysUserGameRelationMapper extends IBaseMapper<SysUserGameRelation, Integer> {

    /** Points the user's link of the group type at the group; the rows changed. */
    int editGameRelationByUserId(SysUserGameRelation relation);

    /** The links of user "sysUserId", by group type. */
    List<SysUserGameRelation> searchGameRelationByUser(Map<String, Object> params);

    /** Points the link (by id) at the search's group; the rows changed. */
    Integer editGameRelation(SysUserGameRelationSo so);

    /** Adds the link of its user and group type, or updates that link's group, status and update fields; the rows written. */
    Integer insertOrUpdate(SysUserGameRelation relation);

    /** The same upsert as insertOrUpdate, for a link built from a vo's result. */
    Integer insertOrUpdateSysUserGameRelation(SysUserGameRelation relation);
}
