/*
 * Generic record calls on VGamePlayN, keyed by String ids; it adds none.
 */
package so.wwb.sportbox.data.manager.game;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.setting.po.VGamePlayN;

public interface VGamePlayNMapper extends IBaseMapper<VGamePlayN, String> {
}
