/*
 * Adds no fields of its own; every property comes from SiteSettlementMsg.
 */
package so.wwb.sportbox.model.manager.settlement.so;

import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;

public class SiteSettlementMsgSo extends SiteSettlementMsg {

    private static final long serialVersionUID = 1L;
}
