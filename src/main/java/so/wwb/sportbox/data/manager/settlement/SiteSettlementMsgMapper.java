package so.wwb.sportbox.data.manager.settlement;

import java.util.List;
import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;

public interface SiteSettlementMsgMapper extends IBaseMapper<SiteSettlementMsg, Integer> {

    /** Inserts the messages in one statement; the number of rows. */
    int batchInsertSiteSettlementMsg(List<SiteSettlementMsg> siteSettlementMsgs);

    /** Sets the status of a site's message (keys status, matchId, siteId, settlementType, seqNum). */
    int updateStatus(Map<String, Object> params);

    /**
     * Marks the match settled (is_balance BALANCE) once every message of its settlement (keys matchId, onlykey,
     * settlementType, source) has succeeded.
     */
    int updateIsBalance(Map<String, Object> params);

    /** As updateIsBalance, for the messages of one group (key groupSeqNum), writing the given status (key status). */
    int updateIsBalanceByGamePlaySettlement(Map<String, Object> params);
}
