/*
 * Reads pending settlement messages of one type from storage, rebuilds each stored row into a
 * result object and a match object, and publishes them through the MQ producer service.
 * executeSettlement and executeReSettlement differ only in the type code they pass to the shared
 * execute method, which picks the producer call from that same code. Both collaborators are filled
 * by @Autowired, so an instance works only when Spring creates it; nothing is kept between runs
 * beyond those services.
 */
package so.wwb.sportbox.service.manager.job;

import java.util.List;
import java.util.Objects;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgTypeEnum;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.so.SiteSettlementMsgSo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.controlDisk.BetSettlementMQProducerService;
import so.wwb.sportbox.service.manager.controlDisk.SiteSettlementMsgService;

public class BetSettlementJob {
    private static final Log LOG = LogFactory.getLog(BetSettlementJob.class);

    @Autowired
    private SiteSettlementMsgService siteSettlementMsgService;
    @Autowired
    private BetSettlementMQProducerService betSettlementMQProducerService;
    
    
    public void executeSettlement() {
        LOG.info("结算调度开始");
        execute(SiteSettlementMsgTypeEnum.SETTLEMENT.getCode());
    }
    
    public void executeReSettlement() {
        LOG.info("重结调度开始");
        execute(SiteSettlementMsgTypeEnum.RESETTLEMENT.getCode());
    }
    
    /**
     * Queries messages whose settlement type equals the given code, and for each one sends a
     * SiteSettlementMsgVo carrying the raw row as its result plus a rebuilt TyResult and
     * TyMatches. An exception thrown by the query or by a send escapes the loop, so later messages
     * in that run are not sent.
     */
    private void execute(String type) {
        //从表里取数据
        SiteSettlementMsgListVo siteSettlementMsgListVo = new SiteSettlementMsgListVo();
        siteSettlementMsgListVo.getSearch().setSettlementType(type);
        List<SiteSettlementMsg> siteSettlementMsgs = this.siteSettlementMsgService.listSiteSettlementMsg(siteSettlementMsgListVo);

        // Nothing to publish: a null or empty list ends the run without touching the producer.
        if(siteSettlementMsgs == null || siteSettlementMsgs.isEmpty()){
            return;
        }

        // 组装赛果和赛事后按类型发送消息
        for(SiteSettlementMsg siteSettlementMsg : siteSettlementMsgs) {
        	SiteSettlementMsgVo siteSettlementMsgVo = new SiteSettlementMsgVo();
        	siteSettlementMsgVo.setResult(siteSettlementMsg);
        	
        	// The score fields are copied one to one from the message row; the result's match id
        	// comes from getMatId, while the match object below takes its id from getMatchId.
        	TyResult tyResult = new TyResult();
        	tyResult.setMatId(siteSettlementMsg.getMatId());
        	tyResult.setFullH(siteSettlementMsg.getFullH());
        	tyResult.setFullG(siteSettlementMsg.getFullG());
        	tyResult.setHuH(siteSettlementMsg.getHuH());
        	tyResult.setHuG(siteSettlementMsg.getHuG());
        	tyResult.setHdH(siteSettlementMsg.getHdH());
        	tyResult.setHdG(siteSettlementMsg.getHdG());
        	tyResult.setS1H(siteSettlementMsg.getS1H());
        	tyResult.setS1G(siteSettlementMsg.getS1G());
        	tyResult.setS2H(siteSettlementMsg.getS2H());
        	tyResult.setS2G(siteSettlementMsg.getS2G());
        	tyResult.setS3H(siteSettlementMsg.getS3H());
        	tyResult.setS3G(siteSettlementMsg.getS3G());
        	tyResult.setS4H(siteSettlementMsg.getS4H());
        	tyResult.setS4G(siteSettlementMsg.getS4G());
        	tyResult.setS5H(siteSettlementMsg.getS5H());
        	tyResult.setS5G(siteSettlementMsg.getS5G());
        	tyResult.setExtraTimeH(siteSettlementMsg.getExtraTimeH());
        	tyResult.setExtraTimeG(siteSettlementMsg.getExtraTimeG());
        	tyResult.setNumberwinH(siteSettlementMsg.getNumberwinH());
        	tyResult.setNumberwinG(siteSettlementMsg.getNumberwinG());
        	tyResult.setOnlykey(siteSettlementMsg.getOnlykey());
        	
        	TyMatches tyMatches = new TyMatches();
        	tyMatches.setId(siteSettlementMsg.getMatchId());
        	tyMatches.setOnlykey(siteSettlementMsg.getOnlykey());
        	tyMatches.setLeagueName(siteSettlementMsg.getLeagueName());
        	tyMatches.setHteam(siteSettlementMsg.getHteam());
        	tyMatches.setGteam(siteSettlementMsg.getGteam());
        	tyMatches.setType(siteSettlementMsg.getType());
        	tyMatches.setMatType(siteSettlementMsg.getMatType());
        	
        	
        	siteSettlementMsgVo.setTyResult(tyResult);
        	siteSettlementMsgVo.setTyMatches(tyMatches);
        	
            // Only the two known codes publish; any other type still builds the objects but sends
            // nothing. For example, the RESETTLEMENT code routes every message of the run to
            // sendResettlement.
            if( Objects.equals(type,SiteSettlementMsgTypeEnum.SETTLEMENT.getCode())){
            	betSettlementMQProducerService.sendSettlement(siteSettlementMsgVo);
            }else if(Objects.equals(type, SiteSettlementMsgTypeEnum.RESETTLEMENT.getCode())){
            	betSettlementMQProducerService.sendResettlement(siteSettlementMsgVo);
            }

        }
    }
}
