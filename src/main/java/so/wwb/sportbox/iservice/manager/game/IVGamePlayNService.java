/*
 * Declares a view play service with no added methods, typed to model classes from the merchant
 * setting package and using String as its last type argument.
 */
package so.wwb.sportbox.iservice.manager.game;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.setting.po.VGamePlayN;
import so.wwb.sportbox.model.merchant.setting.vo.VGamePlayNListVo;
import so.wwb.sportbox.model.merchant.setting.vo.VGamePlayNVo;

public interface IVGamePlayNService extends IBaseService<VGamePlayNListVo, VGamePlayNVo, VGamePlayN, String> {
}
