/*
 * Generic record calls on VSysUserExtendWallet, keyed by Integer; it declares none of its own.
 */
package so.wwb.sportbox.data.game;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.game.po.VSysUserExtendWallet;

public interface VSysUserExtendWalletMapper extends IBaseMapper<VSysUserExtendWallet, Integer> {
}
