/*
 * Exposes the generic BaseService queries and writes for VGamePlayN records, keyed by String ids
 * through VGamePlayNMapper, without adding methods of its own.
 */
package so.wwb.sportbox.service.manager.game;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.game.VGamePlayNMapper;
import so.wwb.sportbox.iservice.manager.game.IVGamePlayNService;
import so.wwb.sportbox.model.merchant.setting.po.VGamePlayN;
import so.wwb.sportbox.model.merchant.setting.vo.VGamePlayNListVo;
import so.wwb.sportbox.model.merchant.setting.vo.VGamePlayNVo;

public class VGamePlayNService extends BaseService<VGamePlayNMapper, VGamePlayNListVo, VGamePlayNVo, VGamePlayN, String> implements
		IVGamePlayNService { 

}
