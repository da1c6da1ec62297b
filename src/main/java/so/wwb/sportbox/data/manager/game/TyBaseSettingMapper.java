/*
 * Generic record calls on TyBaseSetting, keyed by Integer, plus its own selectByPrimaryKey taking
 * that Integer id.
 */
package so.wwb.sportbox.data.manager.game;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;

public interface TyBaseSettingMapper extends IBaseMapper<TyBaseSetting, Integer> {

    TyBaseSetting selectByPrimaryKey(Integer id);
}
