/*
 * Generic record calls on VGameOpenSetting, keyed by Integer; it declares none of its own.
 */
package so.wwb.sportbox.data.manager.game;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.VGameOpenSetting;

public interface VGameOpenSettingMapper extends IBaseMapper<VGameOpenSetting, Integer> {
}
