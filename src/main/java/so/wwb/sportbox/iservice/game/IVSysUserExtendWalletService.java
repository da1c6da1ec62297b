/*
 * Base service for VSysUserExtendWallet records keyed by Integer. Records pass through its list
 * and single value objects, and it declares no methods of its own.
 */
package so.wwb.sportbox.iservice.game;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.game.po.VSysUserExtendWallet;
import so.wwb.sportbox.model.game.vo.VSysUserExtendWalletListVo;
import so.wwb.sportbox.model.game.vo.VSysUserExtendWalletVo;

public interface IVSysUserExtendWalletService extends IBaseService<VSysUserExtendWalletListVo, VSysUserExtendWalletVo, VSysUserExtendWallet, Integer> {
}
