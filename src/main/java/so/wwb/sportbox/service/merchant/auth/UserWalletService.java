/*
 * Gets all of its behavior for UserWallet records, keyed by Integer, from the generic BaseService
 * through UserWalletMapper, and adds no methods of its own.
 */
package so.wwb.sportbox.service.merchant.auth;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.merchant.auth.UserWalletMapper;
import so.wwb.sportbox.iservice.merchant.auth.IUserWalletService;
import so.wwb.sportbox.model.merchant.auth.po.UserWallet;
import so.wwb.sportbox.model.merchant.auth.vo.UserWalletListVo;
import so.wwb.sportbox.model.merchant.auth.vo.UserWalletVo;

public class UserWalletService extends BaseService<UserWalletMapper, UserWalletListVo, UserWalletVo, UserWallet, Integer> implements IUserWalletService{

}
