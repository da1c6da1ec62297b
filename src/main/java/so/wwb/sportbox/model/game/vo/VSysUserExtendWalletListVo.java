/*
 * Ties the list value object to wallet view rows and VSysUserExtendWalletSo criteria, adding no
 * members of its own.
 */
package so.wwb.sportbox.model.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.game.po.VSysUserExtendWallet;
import so.wwb.sportbox.model.game.so.VSysUserExtendWalletSo;

public class VSysUserExtendWalletListVo extends BaseListVo<VSysUserExtendWallet, VSysUserExtendWalletSo, AbstractQuery<VSysUserExtendWalletSo>> {

    private static final long serialVersionUID = 1L;
}
