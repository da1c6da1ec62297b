/*
 * A game-side service for VSysUserExtendWallet records. It declares no members, so all of its
 * methods come from BaseService, typed to its mapper, list VO, VO, entity and Integer key.
 */
package so.wwb.sportbox.service.game;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.game.VSysUserExtendWalletMapper;
import so.wwb.sportbox.iservice.game.IVSysUserExtendWalletService;
import so.wwb.sportbox.model.game.po.VSysUserExtendWallet;
import so.wwb.sportbox.model.game.vo.VSysUserExtendWalletListVo;
import so.wwb.sportbox.model.game.vo.VSysUserExtendWalletVo;

public class VSysUserExtendWalletService extends BaseService<VSysUserExtendWalletMapper, VSysUserExtendWalletListVo, VSysUserExtendWalletVo, VSysUserExtendWallet, Integer> implements IVSysUserExtendWalletService {
}
