package so.wwb.sportbox.iservice.merchant.bet;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;
import so.wwb.sportbox.model.merchant.bet.vo.BetRecordLogListVo;
import so.wwb.sportbox.model.merchant.bet.vo.BetRecordLogVo;

/**
 * Bet log lines.
 */
public interface IBetRecordLogService extends IBaseService<BetRecordLogListVo, BetRecordLogVo, BetRecordLog, Integer> {

    /** One page of log lines by bill number (like), creation window and remark (like), newest first. */
    BetRecordLogListVo searchBetRecordLogByCondition(BetRecordLogListVo betRecordLogListVo);
}
