/*
 * Declares a UserWallet service that has only the inherited base-service methods.
 */
package so.wwb.sportbox.iservice.merchant.auth;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.auth.vo.UserWalletListVo;
import so.wwb.sportbox.model.merchant.auth.vo.UserWalletVo;

/**
 * Typed on UserWalletListVo, UserWalletVo and UserWallet, with Integer as the last type argument.
 */
public interface IUserWalletService extends IBaseService<UserWalletListVo, UserWalletVo, UserWallet, Integer> {
}
