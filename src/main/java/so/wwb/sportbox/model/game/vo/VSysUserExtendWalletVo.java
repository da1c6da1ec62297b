/*
 * Ties the single-object value object to one wallet view row and its search criteria.
 */
package so.wwb.sportbox.model.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.game.po.VSysUserExtendWallet;
import so.wwb.sportbox.model.game.so.VSysUserExtendWalletSo;

public class VSysUserExtendWalletVo extends BaseObjectVo<VSysUserExtendWallet, VSysUserExtendWalletSo> {

    private static final long serialVersionUID = 1L;
}
