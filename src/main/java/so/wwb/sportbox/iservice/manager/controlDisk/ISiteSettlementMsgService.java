/*
 * Service for SiteSettlementMsg records keyed by Integer. listSiteSettlementMsg returns plain
 * records, the three update methods answer booleans, sendSettlemntMsg returns a vo, and
 * saveClearingStatus answers a string-keyed map.
 */
package so.wwb.sportbox.iservice.manager.controlDisk;

import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;

/**
 * Settlement messages: tracking, status updates from the settling services, resending one, setting a status by hand.
 */
public interface ISiteSettlementMsgService extends IBaseService<SiteSettlementMsgListVo, SiteSettlementMsgVo, SiteSettlementMsg, Integer> {

    /**
     * Returns the records themselves rather than a list vo.
     */
    List<SiteSettlementMsg> listSiteSettlementMsg(SiteSettlementMsgListVo so);

    boolean updateStatus(SiteSettlementMsgVo siteSettlementMsg);

    /**
     * There are two balance updates: a general one and one for game-play settlement.
     */
    boolean updateIsBalance(SiteSettlementMsgVo siteSettlementMsg);

    boolean updateIsBalanceByGamePlaySettlement(SiteSettlementMsgVo siteSettlementMsg);

    SiteSettlementMsgVo sendSettlemntMsg(SiteSettlementMsgVo siteSettlementMsg);

    Map<String, Object> saveClearingStatus(SiteSettlementMsgVo vo);
}
