/*
 * Wraps a single BetRecordLog row with its BetRecordLogSo search object and declares nothing
 * beyond the serial id.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;
import so.wwb.sportbox.model.merchant.bet.so.BetRecordLogSo;

public class BetRecordLogVo extends BaseObjectVo<BetRecordLog, BetRecordLogSo> {

    private static final long serialVersionUID = 1L;
}
