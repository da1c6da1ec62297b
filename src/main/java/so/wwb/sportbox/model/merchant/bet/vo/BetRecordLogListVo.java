/*
 * A page of BetRecordLog rows with BetRecordLogSo search criteria, using the generic AbstractQuery
 * with no query subclass of its own.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;
import so.wwb.sportbox.model.merchant.bet.so.BetRecordLogSo;

public class BetRecordLogListVo extends BaseListVo<BetRecordLog, BetRecordLogSo, AbstractQuery<BetRecordLogSo>> {

    private static final long serialVersionUID = 1L;
}
