/*
 * Binds BaseListVo's three type arguments to SiteSettlementMsg, SiteSettlementMsgSo and an
 * AbstractQuery over SiteSettlementMsgSo, and declares nothing beyond a serialVersionUID.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.so.SiteSettlementMsgSo;

public class SiteSettlementMsgListVo extends BaseListVo<SiteSettlementMsg, SiteSettlementMsgSo, AbstractQuery<SiteSettlementMsgSo>> {

    private static final long serialVersionUID = 1L;
}
