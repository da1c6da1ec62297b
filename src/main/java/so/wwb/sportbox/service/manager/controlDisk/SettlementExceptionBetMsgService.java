/*
 * Looks up settlement-exception bet messages through the inherited generic search. The only added
 * query matches rows on site, match and group sequence number together.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.settlement.SettlementExceptionBetMsgMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ISettlementExceptionBetMsgService;
import so.wwb.sportbox.model.manager.settlement.po.SettlementExceptionBetMsg;
import so.wwb.sportbox.model.manager.settlement.so.SettlementExceptionBetMsgSo;
import so.wwb.sportbox.model.manager.settlement.vo.SettlementExceptionBetMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.SettlementExceptionBetMsgVo;

public class SettlementExceptionBetMsgService extends
        BaseService<SettlementExceptionBetMsgMapper,
                SettlementExceptionBetMsgListVo,
                SettlementExceptionBetMsgVo,
                SettlementExceptionBetMsg,
                Integer> implements ISettlementExceptionBetMsgService {

    /**
     * All three conditions are joined with AND on equality: siteId, matcheId and groupSeqNum from
     * the list VO's search object. The inherited search runs the query with this list VO and the
     * service's mapper.
     */
    public SettlementExceptionBetMsgListVo searchNotYetClearing(SettlementExceptionBetMsgListVo listVo) {
        SettlementExceptionBetMsgSo search = listVo.getSearch();
        Criteria criteria = Criteria.add("siteId", Operator.EQ, search.getSiteId())
                .addAnd("matcheId", Operator.EQ, search.getMatcheId())
                .addAnd("groupSeqNum", Operator.EQ, search.getGroupSeqNum());
        return search(criteria,listVo,mapper);
    }
}
