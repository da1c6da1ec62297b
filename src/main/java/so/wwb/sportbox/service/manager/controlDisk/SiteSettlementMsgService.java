/*
 * Handles stored site settlement messages: it lists pending rows, updates status and balance flags
 * through mapper calls keyed by parameter maps, and dispatches a stored message to the producer.
 * sendSettlemntMsg reloads the row by id and rebuilds match and score objects from its columns. It
 * sets the row's siteId as data source id and picks one of four producer methods by settlement
 * type and source. saveClearingStatus writes the row's status to the match's isBalance first and
 * then to the message's own status, both inside one transaction.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.soul.commons.lang.string.StringTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import so.wwb.sportbox.data.manager.settlement.SiteSettlementMsgMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ISiteSettlementMsgService;
import so.wwb.sportbox.model.common.enums.BalanceStatusEnum;
import so.wwb.sportbox.model.common.enums.GamePlaySettlementRangeEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgSourceEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgStatusEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgTypeEnum;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.so.SiteSettlementMsgSo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;
import so.wwb.sportbox.service.manager.match.TyMatchesService;

public class SiteSettlementMsgService extends BaseService<SiteSettlementMsgMapper, SiteSettlementMsgListVo, SiteSettlementMsgVo, SiteSettlementMsg, Integer> implements ISiteSettlementMsgService {
    /**
     * Producer that sendSettlemntMsg uses to send settlement and resettlement messages.
     */
    @Autowired
    private BetSettlementMQProducerService betSettlementMQProducerService;

    /**
     * Used only by updateMatchStatusByMatcheId to write the match isBalance column.
     */
    @Autowired
    private TyMatchesService tyMatchesService;

    /**
     * Returns only rows of the requested settlement type that are still pending. They are
     * sorted by ascending id, so older messages come first. The search object must be a
     * SiteSettlementMsgSo or the cast fails.
     */
    public List<SiteSettlementMsg> listSiteSettlementMsg(SiteSettlementMsgListVo so) {
        Criteria criteria = Criteria.add("settlementType", Operator.EQ, ((SiteSettlementMsgSo) so.getSearch()).getSettlementType())
            .addAnd("status", Operator.EQ, SiteSettlementMsgStatusEnum.PENDING.getCode());
        return this.mapper.search(criteria, Order.asc("id"));
    }

    @Override
    public boolean updateStatus(SiteSettlementMsgVo siteSettlementMsg) {
        // Capacity 5 with load factor 1 holds the five keys below without resizing.
        Map<String,Object> params = new HashMap<>(5,1F);
        params.put("status", siteSettlementMsg.getResult().getStatus());
        params.put("matchId",siteSettlementMsg.getResult().getMatchId());
        params.put("siteId",siteSettlementMsg.getResult().getSiteId());
        params.put("settlementType",siteSettlementMsg.getResult().getSettlementType());
        params.put("seqNum",siteSettlementMsg.getResult().getSeqNum());


        // True when the mapper reports at least one changed row; a key combination matching no row
        // gives false.
        return this.mapper.updateStatus(params) > 0;
    }

    @Override
    public boolean updateIsBalance(SiteSettlementMsgVo siteSettlementMsg) {
        // The rows are keyed by matchId, onlykey, settlementType and source from the result.
        Map<String,Object> params = this.getUpdateIsBalanceParam(siteSettlementMsg);
        return this.mapper.updateIsBalance(params) > 0;
    }

    @Override
    public boolean updateIsBalanceByGamePlaySettlement(SiteSettlementMsgVo siteSettlementMsg) {
        SiteSettlementMsg result = siteSettlementMsg.getResult();
        Map<String,Object> params = this.getUpdateIsBalanceParam(siteSettlementMsg);
        params.put("groupSeqNum", siteSettlementMsg.getResult().getGroupSeqNum());
        String status;
        // && binds tighter than ||, so BALANCE is chosen when the message covers all game plays
        // with no start and end time, or when the vo's own status (not the result's) is already
        // BALANCE. Example: a game-play range with a start time and a null vo status gives
        // GAME_PLAY_BALANCE.
        if (StringTool.equals(result.getAllGamePlay(), GamePlaySettlementRangeEnum.ALL_GAME_PLAY_SETTLEMENT.getCode())
                && result.getStartTime() == null
                && result.getEndTime() == null
                || StringTool.equals(siteSettlementMsg.getStatus(), BalanceStatusEnum.BALANCE.getCode())) {
            status = BalanceStatusEnum.BALANCE.getCode();
        } else {
            status = BalanceStatusEnum.GAME_PLAY_BALANCE.getCode();
        }

        params.put("status", status);

        return this.mapper.updateIsBalanceByGamePlaySettlement(params) > 0;
    }

    public SiteSettlementMsgVo sendSettlemntMsg(SiteSettlementMsgVo siteSettlementMsg) {
        // The row is looked up by the search id; when no row exists, success is set to false and
        // nothing is sent.
        SiteSettlementMsg siteSettlementMsgObj = this.mapper.get(siteSettlementMsg.getSearch().getId());
        if(siteSettlementMsgObj == null) {
            siteSettlementMsg.setSuccess(false);

            return siteSettlementMsg;
        }

        // The stored row replaces the passed result, so the producer and the caller see database
        // values.
        siteSettlementMsg.setResult(siteSettlementMsgObj);

        // The match carries only the descriptive fields stored on the message row; it is not
        // loaded through tyMatchesService.
        TyMatches tyMatches = new TyMatches();
        tyMatches.setId(siteSettlementMsgObj.getMatchId());
        tyMatches.setLeagueName(siteSettlementMsgObj.getLeagueName());
        tyMatches.setHteam(siteSettlementMsgObj.getHteam());
        tyMatches.setGteam(siteSettlementMsgObj.getGteam());
        tyMatches.setType(siteSettlementMsgObj.getType());
        tyMatches.setMatType(siteSettlementMsgObj.getMatType());
        siteSettlementMsg.setTyMatches(tyMatches);

        // Score fields are copied one by one, so a new score column reaches consumers only if it
        // is added here.
        TyResult tyResult = new TyResult();
        tyResult.setMatId(siteSettlementMsgObj.getMatId());
        tyResult.setFullH(siteSettlementMsgObj.getFullH());
        tyResult.setFullG(siteSettlementMsgObj.getFullG());
        tyResult.setHuH(siteSettlementMsgObj.getHuH());
        tyResult.setHuG(siteSettlementMsgObj.getHuG());
        tyResult.setHdH(siteSettlementMsgObj.getHdH());
        tyResult.setHdG(siteSettlementMsgObj.getHdG());
        tyResult.setS1H(siteSettlementMsgObj.getS1H());
        tyResult.setS1G(siteSettlementMsgObj.getS1G());
        tyResult.setS2H(siteSettlementMsgObj.getS2H());
        tyResult.setS2G(siteSettlementMsgObj.getS2G());
        tyResult.setS3H(siteSettlementMsgObj.getS3H());
        tyResult.setS3G(siteSettlementMsgObj.getS3G());
        tyResult.setS4H(siteSettlementMsgObj.getS4H());
        tyResult.setS4G(siteSettlementMsgObj.getS4G());
        tyResult.setS5H(siteSettlementMsgObj.getS5H());
        tyResult.setS5G(siteSettlementMsgObj.getS5G());
        tyResult.setExtraTimeH(siteSettlementMsgObj.getExtraTimeH());
        tyResult.setExtraTimeG(siteSettlementMsgObj.getExtraTimeG());
        tyResult.setNumberwinH(siteSettlementMsgObj.getNumberwinH());
        tyResult.setNumberwinG(siteSettlementMsgObj.getNumberwinG());
        tyResult.setOnlykey(siteSettlementMsgObj.getOnlykey());

        siteSettlementMsg.setTyResult(tyResult);

        // The row's siteId becomes the data source id and its onlykey becomes the business key of
        // the outgoing message.
        siteSettlementMsg._setDataSourceId(siteSettlementMsgObj.getSiteId());
        siteSettlementMsg.setBizKeys(siteSettlementMsgObj.getOnlykey());
        String type = siteSettlementMsgObj.getSettlementType();
        // Type selects settlement or resettlement, and a manual game-play source selects the
        // game-play variant. A type matching neither sends nothing, but the vo is still returned
        // without success being set to false.
        if (Objects.equals(SiteSettlementMsgTypeEnum.SETTLEMENT.getCode(), type)) {
            if (Objects.equals(SiteSettlementMsgSourceEnum.SOURCE_MANUAL_GAME_PLAY.getCode(), siteSettlementMsgObj.getSource())) {
                //发送玩法结算的结算信息
                this.betSettlementMQProducerService.sendGamePlaySettlement(siteSettlementMsg);
            } else {
                //发送结算的结算信息
                this.betSettlementMQProducerService.sendSettlement(siteSettlementMsg);
            }
        } else if (Objects.equals(SiteSettlementMsgTypeEnum.RESETTLEMENT.getCode(), type)) {
            if (Objects.equals(SiteSettlementMsgSourceEnum.SOURCE_MANUAL_GAME_PLAY.getCode(), siteSettlementMsgObj.getSource())) {
                //发送玩法重结算的结算信息
                this.betSettlementMQProducerService.sendGamePlayResettlement(siteSettlementMsg);
            } else {
                //发送重结算的结算信息
                this.betSettlementMQProducerService.sendResettlement(siteSettlementMsg);
            }
        }

        return siteSettlementMsg;
    }

    /**
     * 保存结算状态
     */
    @Transactional
    public Map<String, Object> saveClearingStatus(SiteSettlementMsgVo vo) {
        // The result map always gets a "msg" text and a boolean "state".
        Map<String, Object> map = new HashMap<>();
        // The match is updated first; if that fails, the message status is never written and state
        // is false.
        boolean updateSuccess = this.updateMatchStatusByMatcheId(vo);
        if (updateSuccess) {
            // Writes only the status column of the message row.
            boolean bool = this.mapper.updateOnly(vo.getResult(),"status");
            if (bool) {
                map.put("msg", "保存成功");
            } else {
                // No exception is thrown here, so marking rollback-only is what undoes the match
                // isBalance update already made in this transaction.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                map.put("msg", "保存失败");
            }
            map.put("state", bool);
        } else {
            map.put("msg", "保存失败");
            map.put("state", false);
        }

        return map;
    }

    /**
     * The message status value is copied into the match isBalance. Properties limited to
     * "isBalance" keep the other match columns untouched.
     */
    private boolean updateMatchStatusByMatcheId(SiteSettlementMsgVo vo) {
        TyMatchesVo tyMatchesVo = new TyMatchesVo();
        TyMatches tyMatches = new TyMatches();
        tyMatches.setId(vo.getResult().getMatchId());
        tyMatches.setIsBalance(vo.getResult().getStatus());
        tyMatchesVo.setResult(tyMatches);
        tyMatchesVo.setProperties("isBalance");
        tyMatchesVo = this.tyMatchesService.updateOnly(tyMatchesVo);
        return tyMatchesVo.isSuccess();
    }

    private Map<String, Object> getUpdateIsBalanceParam(SiteSettlementMsgVo siteSettlementMsg){
        // Sized for these four keys; updateIsBalanceByGamePlaySettlement then adds groupSeqNum and
        // status to the same map.
        Map<String,Object> params = new HashMap<>(4,1F);
        SiteSettlementMsg result = siteSettlementMsg.getResult();
        params.put("matchId", result.getMatchId());
        params.put("onlykey", result.getOnlykey());
        params.put("settlementType", result.getSettlementType());
        params.put("source", result.getSource());

        return params;
    }
}
