/*
 * Turns approved match results into settlement or resettlement requests along four paths: manual,
 * agent, per-play and collected (automatic). Each path loads the unarchived match rows for the
 * result's onlykey through load and calls BetSettlementSendMsgService.saveMsg. Only when saveMsg
 * reports insert=true does the path record a TyResultMatchSettlementRelation snapshot of the
 * scores and push each returned SiteSettlementMsgVo through BetSettlementMQProducerService; every
 * path except the agent one also writes back isBalance. The relation table is the state the paths
 * share: a stored snapshot stops automatic resettling and lets a manual resettlement with
 * unchanged scores be refused. Collected results whose scores differ from the snapshot raise
 * mismatch alarms, throttled by system parameters, that are stored and pushed to boss users.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringEscapeUtils;
import org.soul.commons.bean.BeanTool;
import org.soul.commons.collections.CollectionQueryTool;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.exception.ExceptionTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.match.TyMatchesMapper;
import so.wwb.sportbox.data.manager.match.TyResultMapper;
import so.wwb.sportbox.data.manager.settlement.TyResultAlarmMsgMapper;
import so.wwb.sportbox.data.manager.settlement.TyResultExceptionMapper;
import so.wwb.sportbox.data.manager.settlement.TyResultMatchSettlementRelationMapper;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.IBetSettlementService;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.common.notice.enums.CometSubscribeType;
import so.wwb.sportbox.model.enums.match.ArchivingTypeEnum;
import so.wwb.sportbox.model.enums.match.AuditScoreEnum;
import so.wwb.sportbox.model.enums.match.HandleStatusEnum;
import so.wwb.sportbox.model.enums.match.MatchResultTypeEnum;
import so.wwb.sportbox.model.enums.user.UserDataRightEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultListVo;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.manager.message.vo.Message;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgSourceEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgTypeEnum;
import so.wwb.sportbox.model.manager.settlement.enums.TyAlarmTypeEnum;
import so.wwb.sportbox.model.manager.settlement.po.TyResultAlarmMsg;
import so.wwb.sportbox.model.manager.settlement.po.TyResultException;
import so.wwb.sportbox.model.manager.settlement.po.TyResultMatchSettlementRelation;
import so.wwb.sportbox.model.manager.settlement.so.TyResultAlarmMsgSo;
import so.wwb.sportbox.model.manager.settlement.vo.GamePlaySettlementVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.bet.po.SettlementAlarm;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.comet.MessageService;
import so.wwb.sportbox.service.manager.permission.UserDataRightService;

/**
 * 结算
 */
public class BetSettlementService implements IBetSettlementService {

    /**
     * Used only to report errors from load and from the swallowed alarm failures in
     * genAutoSettlementMsg.
     */
    private static final Log LOG = LogFactory.getLog(BetSettlementService.class);
    /**
     * Message type codes, used both as the type passed to saveMsg and to choose which MQ send
     * method runs.
     */
    private static final String SETTLEMENT = SiteSettlementMsgTypeEnum.SETTLEMENT.getCode();
    private static final String RESETTLEMENT = SiteSettlementMsgTypeEnum.RESETTLEMENT.getCode();

    /**
     * Publishes each SiteSettlementMsgVo; the send method used depends on the path (plain, agent,
     * game play) and on settlement versus resettlement.
     */
    @Autowired
    private BetSettlementMQProducerService betSettlementMQProducerService;

    /**
     * Builds and persists settlement messages; callers read its result map keys insert (Boolean),
     * tyMathces (matches to update) and siteSettlementMsgVos (messages to publish).
     */
    @Autowired
    private BetSettlementSendMsgService betSettlementSendMsgService;

    @Autowired
    private TyResultAlarmMsgMapper tyResultAlarmMsgMapper;

    @Autowired
    private TyMatchesMapper tyMatchesMapper;

    @Autowired
    private TyResultExceptionMapper tyResultExceptionMapper;

    /**
     * Holds the snapshot of scores last settled per onlykey; read before settling and written only
     * after saveMsg reports an insert.
     */
    @Autowired
    private TyResultMatchSettlementRelationMapper tyResultMatchSettlementRelationMapper;

    @Autowired
    private MessageService messageService;

    @Autowired
    private SysUserExtendMapper sysUserExtendMapper;

    /**
     * Supplies the user ids holding the settlement-alarm data right, who receive score-mismatch
     * pushes.
     */
    @Resource
    private UserDataRightService userDataRightService;
    @Resource
    private TyResultMapper tyResultMapper;

    /**
     * 手动结算
     * @param tyResultVo 结算信息
     */
    @Override
    public Map<String, Object> genSettlementMsg(TyResultVo tyResultVo) {
        // The returned map always has two keys: state, a Boolean, and msg, a text for the
        // operator.
        Map<String, Object> map = new HashMap<>(4);
        // Only results for the requested matId, code and codeType that passed audit are returned.
        List<TyResult> tyResults = queryTyResults(tyResultVo);
        if (tyResults == null || tyResults.isEmpty()) {
            map.put("state", false);
            map.put("msg", "无法找到指定赛果");
            return map;
        }

        // Null here means several results matched and none had the manual result type.
        TyResult newTyResult = selectTyResult(tyResults);
        if (newTyResult == null) {
            map.put("state", false);
            map.put("msg", "无法找到指定赛果");
            return map;
        }
        // A fresh vo carries only the chosen result and the operator, so genMsg never sees other
        // fields of the incoming request.
        TyResultVo newTyResultVo = new TyResultVo();
        newTyResultVo.setResult(newTyResult);
        newTyResultVo.setSysUserExtend(tyResultVo.getSysUserExtend());

        // genMsg writes its outcome into newTyResultVo, which is then copied into the map.
        genMsg(newTyResultVo, SETTLEMENT);
        map.put("state", newTyResultVo.isSuccess());
        map.put("msg", newTyResultVo.getErrMsg());

        return map;
    }

    @Override
    public Map<String, Object> genReSettlementMsg(TyResultVo tyResultVo) {
        // Same lookup and selection as genSettlementMsg, with one extra guard: a resettlement is
        // refused when the chosen result's scores equal the snapshot stored for its onlykey. With
        // no snapshot stored, isSameResult returns false and the resettlement goes ahead.
        Map<String, Object> map = new HashMap<>(4);
        List<TyResult> tyResults = queryTyResults(tyResultVo);
        if (tyResults == null || tyResults.isEmpty()) {
            map.put("state", false);
            map.put("msg", "无法找到指定赛果");
            return map;
        }

        TyResult newTyResult = selectTyResult(tyResults);
        if (newTyResult == null) {
            map.put("state", false);
            map.put("msg", "无法找到指定赛果");
            return map;
        }
        TyResultVo newTyResultVo = new TyResultVo();
        newTyResultVo.setResult(newTyResult);
        // Looks up the last settled snapshot for this onlykey, which any of the four paths may
        // have written.
        TyResultMatchSettlementRelation tyResultMatchSettlementRelation =
                tyResultMatchSettlementRelationMapper.getTyResultMatchSettlementRelationByOnlykey(newTyResult.getOnlykey());

        if (isSameResult(newTyResult, tyResultMatchSettlementRelation)) {
            map.put("state", false);
            map.put("msg", "该赛果已结算过");
            return map;
        }

        // The operator is attached only after the duplicate check passes, because the refused case
        // returns without calling genMsg.
        newTyResultVo.setSysUserExtend(tyResultVo.getSysUserExtend());
        genMsg(newTyResultVo, RESETTLEMENT);
        map.put("state", newTyResultVo.isSuccess());
        map.put("msg", newTyResultVo.getErrMsg());

        return map;
    }

    /**
     * 采集自动结算
     */
    @Override
    public void genAutoSettlementMsg(List<TyResult> tyResults) {
    	// Alarms, exception rows and new relations are gathered in memory and written in one batch
    	// each after the loop, so a failure on one result does not stop the rest of the batch.
    	List<TyResultAlarmMsg> tyResultAlarmMsgs = new ArrayList<>();
        List<TyResultException> tyResultExceptions = new ArrayList<>();

        List<TyResultMatchSettlementRelation> tyResultMatchSettlementRelations = new ArrayList<>(tyResults.size());
        // All onlykeys of the batch are collected so that the existing relations are fetched in
        // one query instead of one query per result.
        List onlykeyList = CollectionQueryTool.queryProperty(tyResults, "onlykey", new Order[0]);
        List<TyResultMatchSettlementRelation> tyResultMatchSettlementRelationList =
                tyResultMatchSettlementRelationMapper.queryTyResultMatchSettlementRelations(onlykeyList);

        // This map only holds relations stored before this call; relations queued during the loop
        // are not added to it, so the already-settled check compares against earlier batches only.
        Map<String, TyResultMatchSettlementRelation> tyResultMatchSettlementRelationMap =
                CollectionTool.toEntityMap(tyResultMatchSettlementRelationList, "onlykey", String.class);

        for(TyResult tyResult : tyResults) {

            //赛果不合法，加入告警
            if(!tyResult.isLegal()) {
                // An illegal result is never settled; it becomes a JUDGMENT alarm with status
                // NO_HANDLE.
                addTyResultAlarmMsgs(tyResultAlarmMsgs, tyResult, TyAlarmTypeEnum.JUDGMENT.getCode());
                continue;
            }

            //赛事延期或包含中断，加入告警
            if(tyResult.isPostponed() || tyResult.isContainSuspended()) {
                // Postponed or suspended matches are also held back as JUDGMENT alarms instead of
                // being settled.
                addTyResultAlarmMsgs(tyResultAlarmMsgs, tyResult, TyAlarmTypeEnum.JUDGMENT.getCode());
                continue;
            }

            //判断是否已结算过，同一个赛果只自动结算一次
            String onlykey = tyResult.getOnlykey();
            // A stored relation means this onlykey was already settled by some path, so this
            // method does not settle it again.
            TyResultMatchSettlementRelation tyResultMatchSettlementRelation = tyResultMatchSettlementRelationMap.get(onlykey);
            if(tyResultMatchSettlementRelation != null) {
                if(!isSameResult(tyResult, tyResultMatchSettlementRelation)) {
                    //与当前这条赛果比分不同，发送比分不一致告警消息
	                try {
	                    // Mismatch alarms are throttled by the system parameters. Any exception
	                    // there is logged and swallowed, so a bad parameter or a failed push
	                    // cannot abort the batch.
	                    isPassAlarmFrequency(tyResult, onlykey);
                    } catch (Exception e) {
                    	LOG.error(e, "结算比分不一致入库失败,onlykey:{0}", onlykey);
                    }
                }

                // Whether the scores match the snapshot or not, an already settled onlykey is
                // skipped here.
                continue;
            }

            boolean flag = false;

            // load returns null for a blank onlykey or when no unarchived match rows exist;
            // otherwise the map is never empty.
            Map<String, TyMatches> tyMatcesMap = load(tyResult.getOnlykey());

            // No match row exists to copy names from, so placeholder league and team names and the
            // result's own start date fill the exception row.
            if (tyMatcesMap == null) {
            	TyResultException tyResultException = copyTyResultException(tyResult);
            	tyResultException.setReason("采集自动结算当前没有获取到赛事tyMatcesMap为空");
                tyResultException.setStatus(HandleStatusEnum.NO_HANDLE.getCode());
                tyResultException.setLeagueName("未知的联赛");
                tyResultException.setHteam("未知的主队");
                tyResultException.setGteam("未知的客队");
                tyResultException.setStartTime(tyResult.getStartDate());
                tyResultExceptions.add(tyResultException);
                continue;
            }

            // Match rows are keyed by their id as a string, so matId is looked up as a match id.
            // When that match is already settled (isBalance "1"), nothing is saved and no relation is
            // recorded, so the same result is considered again in later batches.
            if(tyMatcesMap.containsKey(String.valueOf(tyResult.getMatId())) && "1".equals(tyMatcesMap.get(String.valueOf(tyResult.getMatId())).getIsBalance())) {
                flag = true;
            }

            try {

                // When flag is set, nothing is saved or queued and no exception row is written;
                // the result is silently passed over.
                if(!flag) {
                    // The operator argument is null because no user starts this path; the source
                    // is recorded as automatic.
                    Map<String, Object> saveMap = betSettlementSendMsgService.saveMsg(tyResult, tyMatcesMap, SETTLEMENT,
                            SiteSettlementMsgSourceEnum.SOURE_AUTO.getCode(), null);
                    Boolean insert = (Boolean) saveMap.get("insert");

                    if(insert) {
                        //保存已结算的赛果，之后同样的赛果不再自动结算
                        addTyResultMatchSettlementRelation(tyResultMatchSettlementRelations, tyResult);
                        // Only the isBalance column of the matches returned by saveMsg is written
                        // back.
                        tyMatchesMapper.batchUpdateOnly((List<TyMatches>) saveMap.get("tyMathces"), "isBalance");
                        List<SiteSettlementMsgVo> siteSettlementMsgVos = (List<SiteSettlementMsgVo>) saveMap.get("siteSettlementMsgVos");
                        for (SiteSettlementMsgVo siteSettlementMsgVo : siteSettlementMsgVos) {
                            // Automatic settlement always uses the plain settlement send, never
                            // resettlement.
                            betSettlementMQProducerService.sendSettlement(siteSettlementMsgVo);
                        }
                    }
                }

            } catch (Exception e) {
                // The full stack trace becomes the reason. If the failure comes after the relation
                // was queued, for example while publishing, both the relation and this exception
                // row are written at the end.
                TyResultException tyResultException = copyTyResultException(tyResult);
                tyResultException.setReason(ExceptionTool.getStackTrace(e));
                tyResultException.setStatus(HandleStatusEnum.NO_HANDLE.getCode());
                // tyMatcesMap cannot be null or empty here, because that case already continued,
                // so its first row supplies the league, teams and start time.
                TyMatches tyMatches = tyMatcesMap.values().iterator().next();
                tyResultException.setLeagueName(tyMatches.getLeagueName());
                tyResultException.setHteam(tyMatches.getHteam());
                tyResultException.setGteam(tyMatches.getGteam());
                tyResultException.setStartTime(tyMatches.getStartTime());
                tyResultExceptions.add(tyResultException);
            }
        }

        // The three batch writes run after the loop and outside the per-result try, each skipped
        // when its list is empty.
        if(tyResultMatchSettlementRelations.size() > 0) {
            tyResultMatchSettlementRelationMapper.batchInsert(tyResultMatchSettlementRelations);
        }
        
        if(tyResultAlarmMsgs.size() > 0) {
            tyResultAlarmMsgMapper.batchInsertTyResultAlarmMsg(tyResultAlarmMsgs);
        }
        
        if(tyResultExceptions.size() > 0) {
            tyResultExceptionMapper.batchInsertTyResultException(tyResultExceptions);
        }
    }

    /**
     * 代理手动结算
     * @param tyResultVo 结算信息
     * @param sysUserExtend 当前操作用户信息
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    @Override
    public void genAgentSettlementMsg(TyResultVo tyResultVo, SysUserExtend sysUserExtend) {
        // Settles for an agent account. The NOT_SUPPORTED annotation makes Spring run the method
        // without a transaction, suspending any caller's transaction. Unlike genMsg, the relation
        // carries merchantCode and agentCode, isBalance is not written back, publishing uses
        // sendAgentSettlement, and on success or failure of the insert no errMsg is set.
        TyResult tyResult = tyResultVo.getResult();
        Map<String, TyMatches> tyMatcesMap = load(tyResult.getOnlykey());
        if (tyMatcesMap == null) {
            tyResultVo.setSuccess(false);
            tyResultVo.setErrMsg("该赛事不存在或未开赛");
            return;
        }
        Map<String, Object> params = new HashMap<>(8);
        String agentCode;
        String merchantCode;
        // A sub-agent account acts for its owner. For example, a sub user whose ownerId is 7 takes
        // its agent code from row 7's code and its merchant code from row 7's ownerCode. Any other
        // user type uses its own code and ownerCode.
        if(Objects.equals(UserTypeEnum.AGENT_SUB.getCode(), sysUserExtend.getUserType())){
            SysUserExtend agentUser = sysUserExtendMapper.get(sysUserExtend.getOwnerId());
            agentCode = agentUser.getCode();
            merchantCode = agentUser.getOwnerCode();
            params.put("agentCode", agentCode);
            params.put("merchantCode", merchantCode);
        } else {
            agentCode = sysUserExtend.getCode();
            merchantCode = sysUserExtend.getOwnerCode();
            params.put("agentCode", agentCode);
            params.put("merchantCode", merchantCode);
        }
        // These params replace the separate type and source arguments in the saveMsg overload used
        // below.
        params.put("source",SiteSettlementMsgSourceEnum.SOURCE_AGENT.getCode());
        params.put("type",SETTLEMENT);
        params.put("siteId", sysUserExtend.getSiteId());
        Map<String, Object> saveMap = betSettlementSendMsgService.saveMsg(tyResult, tyMatcesMap, params, sysUserExtend);
        Boolean insert = (Boolean) saveMap.get("insert");
        if (insert) {

            // The merchant and agent codes are stored on the snapshot as well, alongside the agent
            // source.
            TyResultMatchSettlementRelation tyResultMatchSettlementRelation = getTyResultMatchSettlementRelation(tyResult);
            tyResultMatchSettlementRelation.setMerchantCode(merchantCode);
            tyResultMatchSettlementRelation.setAgentCode(agentCode);
            tyResultMatchSettlementRelation.setSource(SiteSettlementMsgSourceEnum.SOURCE_AGENT.getCode());
            tyResultMatchSettlementRelationMapper.insert(tyResultMatchSettlementRelation);

            List<SiteSettlementMsgVo> siteSettlementMsgVos = (List<SiteSettlementMsgVo>) saveMap.get("siteSettlementMsgVos");
            for (SiteSettlementMsgVo siteSettlementMsgVo : siteSettlementMsgVos) {
                betSettlementMQProducerService.sendAgentSettlement(siteSettlementMsgVo);
            }
        }

        // Only the success flag is written; the caller gets no message text on this path except in
        // the match-not-found case.
        tyResultVo.setSuccess(insert);
    }

    /**
     * 手动玩法结算
     * @param gamePlaySettlementVo 结算的信息
     */
    @Override
    public Map<String, Object> genSettlementMsgForGamePlay(GamePlaySettlementVo gamePlaySettlementVo) {
        return settlementMsgForGamePlay(gamePlaySettlementVo, SETTLEMENT);
    }

    @Override
    public Map<String, Object> genReSettlementMsgForGamePlay(GamePlaySettlementVo gamePlaySettlementVo) {
        return settlementMsgForGamePlay(gamePlaySettlementVo, RESETTLEMENT);
    }

    private Map<String, Object> settlementMsgForGamePlay(GamePlaySettlementVo gamePlaySettlementVo, String type) {
        // Shared by the per-play settle and resettle entry points; the type decides the MQ method
        // and the message text inside genGamePlayMsg.
        Map<String, Object> map = new HashMap<>(4);
        genGamePlayMsg(gamePlaySettlementVo, type);
        map.put("state", gamePlaySettlementVo.isSuccess());
        map.put("msg", gamePlaySettlementVo.getMsg());
        return map;
    }

    private void genMsg(TyResultVo tyResultVo, String type) {
        // Common work for manual settle and resettle: load matches, save messages, and on insert
        // record a MANUAL relation, update isBalance and publish.
        TyResult tyResult = tyResultVo.getResult();
        Map<String, TyMatches> tyMatcesMap = load(tyResult.getOnlykey());
        if (tyMatcesMap == null) {
            tyResultVo.setSuccess(false);
            tyResultVo.setErrMsg("该赛事不存在或未开赛");
            return;
        }

        // The operator from the vo is passed so that saveMsg can attribute the manual request.
        Map<String, Object> saveMap = betSettlementSendMsgService.saveMsg(tyResult, tyMatcesMap, type,
                SiteSettlementMsgSourceEnum.SOURCE_MANUAL.getCode(), tyResultVo.getSysUserExtend());
        Boolean insert = (Boolean) saveMap.get("insert");
        if(insert) {

            TyResultMatchSettlementRelation tyResultMatchSettlementRelation = getTyResultMatchSettlementRelation(tyResult);
            tyResultMatchSettlementRelation.setSource(SiteSettlementMsgSourceEnum.SOURCE_MANUAL.getCode());
            // The relation is inserted directly, since this path handles a single result rather
            // than a batch.
            tyResultMatchSettlementRelationMapper.insert(tyResultMatchSettlementRelation);
            tyMatchesMapper.batchUpdateOnly((List<TyMatches>) saveMap.get("tyMathces"), "isBalance");

            List<SiteSettlementMsgVo> siteSettlementMsgVos = (List<SiteSettlementMsgVo>) saveMap.get("siteSettlementMsgVos");
            for (SiteSettlementMsgVo siteSettlementMsgVo : siteSettlementMsgVos) {
                // The type only picks the publish method; a type other than the two constants
                // would still write the relation and isBalance but publish nothing. This class
                // only ever passes the two constants.
                if(Objects.equals(type, SETTLEMENT)) {
                    betSettlementMQProducerService.sendSettlement(siteSettlementMsgVo);
                } else if(Objects.equals(type, RESETTLEMENT)) {
                    betSettlementMQProducerService.sendResettlement(siteSettlementMsgVo);
                }
            }
        }

        // The success flag mirrors saveMsg's insert flag, and the message text is chosen from type
        // and outcome.
        tyResultVo.setSuccess(insert);
        if(insert) {
            tyResultVo.setErrMsg(StringTool.equals(type, SETTLEMENT) ? "加入结算列表成功" : "加入重结列表成功");
        } else {
            tyResultVo.setErrMsg(StringTool.equals(type, SETTLEMENT) ? "加入结算列表失败" : "加入重结列表失败");
        }
    }

    private void genGamePlayMsg(GamePlaySettlementVo gamePlaySettlementVo, String type) {
        TyResult tyResult = gamePlaySettlementVo.getTyResult();
        // The onlykey may arrive with HTML4 entities, for example "&amp;" for "&"; it is unescaped
        // and written back so that load, saveMsg and the relation all use the same key.
        String onlykey = StringEscapeUtils.unescapeHtml4(tyResult.getOnlykey());
        tyResult.setOnlykey(onlykey);
        Map<String, TyMatches> tyMatcesMap = load(onlykey);
        if (tyMatcesMap == null) {
            gamePlaySettlementVo.setSuccess(false);
            gamePlaySettlementVo.setMsg("该赛事不存在或未开赛");
            return;
        }

        // The betting time window, the chosen play ids, the all-plays flag and the status are
        // forwarded to saveMsg to narrow which bets are settled.
        Map<String, Object> extendedParameters = new HashMap<>();
        extendedParameters.put("betStartTime", gamePlaySettlementVo.getBetStartTime());
        extendedParameters.put("betEndTime", gamePlaySettlementVo.getBetEndTime());
        extendedParameters.put("gamePlayIds", gamePlaySettlementVo.getStrGamePlayIds());
        extendedParameters.put("allGamePlay", gamePlaySettlementVo.getAllGamePlay());
        extendedParameters.put("status", gamePlaySettlementVo.getStatus());

        Map<String, Object> saveMap = betSettlementSendMsgService.saveMsg(tyResult, tyMatcesMap, type,
                SiteSettlementMsgSourceEnum.SOURCE_MANUAL_GAME_PLAY.getCode(),
                extendedParameters,
                gamePlaySettlementVo.getSysUserExtend());
        Boolean insert = (Boolean) saveMap.get("insert");
        if(insert) {

            TyResultMatchSettlementRelation tyResultMatchSettlementRelation = getTyResultMatchSettlementRelation(tyResult);
            tyResultMatchSettlementRelation.setSource(SiteSettlementMsgSourceEnum.SOURCE_MANUAL_GAME_PLAY.getCode());
            // The relation is stored with the game-play source, so later isSameResult checks treat
            // this onlykey as settled.
            tyResultMatchSettlementRelationMapper.insert(tyResultMatchSettlementRelation);
            
            tyMatchesMapper.batchUpdateOnly((List<TyMatches>) saveMap.get("tyMathces"), "isBalance");
            
            List<SiteSettlementMsgVo> siteSettlementMsgVos = (List<SiteSettlementMsgVo>) saveMap.get("siteSettlementMsgVos");
            for (SiteSettlementMsgVo siteSettlementMsgVo : siteSettlementMsgVos) {
                if(Objects.equals(type, SETTLEMENT)) {
                    // Per-play requests go through their own send methods, separate from
                    // whole-match settlement.
                    betSettlementMQProducerService.sendGamePlaySettlement(siteSettlementMsgVo);
                } else if(Objects.equals(type, RESETTLEMENT)) {
                    betSettlementMQProducerService.sendGamePlayResettlement(siteSettlementMsgVo);
                }
            }
        }

        // Success and the message text follow the same rule as in genMsg, with per-play wording.
        gamePlaySettlementVo.setSuccess(insert);
        if(insert) {
            gamePlaySettlementVo.setMsg(StringTool.equals(type, SETTLEMENT) ? "加入玩法结算列表成功" : "加入玩法重结列表成功");
        } else {
            gamePlaySettlementVo.setMsg(StringTool.equals(type, SETTLEMENT) ? "加入玩法结算列表失败" : "加入玩法重结列表失败");
        }
    }

    private Map<String,TyMatches> load(String onlykey){
        // A blank key returns null before any query, and callers treat that the same as a missing
        // match.
        if(StringTool.isBlank(onlykey)) {
            LOG.error("onlykey为空");
            return null;
        }

        // Archived match rows are excluded, so a match that has been archived cannot be settled
        // through this class.
        Criteria criteria = Criteria.add("onlykey", Operator.EQ, onlykey).addAnd("archiving", Operator.EQ, ArchivingTypeEnum.NOT_ARCHIVING.getCode());
        List<TyMatches> tyMatchesList = tyMatchesMapper.search(criteria, Order.desc("id"));
        if(tyMatchesList ==null || tyMatchesList.size() == 0) {
            LOG.error("赛事取库[{0}]为空",onlykey);
            return null;
        }
        // Keys are each row's id as a string, which is why callers look up String.valueOf(matId).
        return CollectionTool.toEntityMap(tyMatchesList, "id", String.class);
    }

    /**
     * 根据赛事ID查询所有赛果
     *
     * @param tyResultVo 查询条件
     * @return 赛果列表
     */
    private List<TyResult> queryTyResults(TyResultVo tyResultVo) {
        // Builds the query from the request's matId, code and codeType; no other request fields
        // are used.
        TyResultListVo tyResultListVo = new TyResultListVo();
        tyResultListVo.getSearch().setMatId(tyResultVo.getResult().getMatId());
        tyResultListVo.getSearch().setCode(tyResultVo.getCode());
        tyResultListVo.getSearch().setCodeType(tyResultVo.getCodeType());
        // 只查询审核通过的赛果
        tyResultListVo.getSearch().setAuditStatus(AuditScoreEnum.SUCCESS.getCode());
        // The result service is looked up through Dubbo on each call instead of being injected.
        ITyResultService iTyResultService = DubboTool.getService(ITyResultService.class);
        return iTyResultService.queryTyResults(tyResultListVo);
    }

    /**
     * 选择赛果
     * 1、只有一条赛果时返回该赛果；
     * 2、多条赛果时返回第一条手动赛果，没有手动赛果时返回null；
     *
     * @param tyResults 全部赛果
     * @return 选中的赛果
     */
    private TyResult selectTyResult(List<TyResult> tyResults) {
        // An empty list passes both branches and yields null; both callers reject empty lists
        // before calling this method. For example, results typed [auto, manual, manual] give the
        // second element.
        if (tyResults.size() == 1) {
            return tyResults.get(0);
        }

        TyResult result = null;
        if (tyResults.size() > 1) {
            for (TyResult tyResult : tyResults) {
                //取第一条手动赛果
                if (Objects.equals(tyResult.getResultType(), MatchResultTypeEnum.MANUAL.getCode())) {
                    result = tyResult;
                    break;
                }
            }
        }

        return result;
    }

    /**
     *
     * 赛果拷贝到异常赛果
     * @param tyResult
     * @return
     */
    private TyResultException copyTyResultException(TyResult tyResult) {

        // The copy leaves out id and the audit and operator fields, so the exception row gets its
        // own id and carries no review state from the result.
        TyResultException tyResultException = new TyResultException();
        String[] excludeProperties = new String[] { "id", "operatorName", "createTime", "updater", "updateTime", "updateId", "auditor", "auditId", "auditStatus", "reviewTime","operatorId", "code", "codeType", "resultType" };
        tyResultException = BeanTool.copyPropertiesExclude(tyResult, tyResultException, excludeProperties);

        // createTime is the moment of the copy, not the result's creation time.
        tyResultException.setCreateTime(new Date());

        return tyResultException;
    }



    /**
     * 结算比分不一致推送boss消息
     * @param tyResultAlarmMsg
     */
    private void sendSettlementInconsistent(TyResultAlarmMsg tyResultAlarmMsg) {

        // Match rows are loaded again only for display data; a missing match cancels the push but
        // still lets the caller insert the alarm.
        Map<String, TyMatches> tyMatcesMap = load(tyResultAlarmMsg.getOnlykey());
        if(tyMatcesMap == null) {
            LOG.error("取消发送比分不一致告警,该场赛事不存在,onlykey:{0}", tyResultAlarmMsg.getOnlykey());
            return;
        }
        Message message = new Message();
        message.setSubscribeType(CometSubscribeType.SETTLEMENT_SCORE_IS_INCONSISTENT.getCode());

        // League, teams and onlykey come from whichever row the map yields first, and the scores
        // come from the alarm.
        SettlementAlarm settlementAlarm = settlementAlarm(tyMatcesMap.entrySet().iterator().next().getValue(), tyResultAlarmMsg);

        // Recipients are the user ids holding the settlement-alarm right, plus user id "0",
        // restricted to the BOSS and BOSS_SUB user types on site 0.
        List<String> userIdsReceive = userDataRightService.userIdsByDataRight(UserDataRightEnum.SETTLEMENT_AlARM);
        message.addUserType(UserTypeEnum.BOSS, UserTypeEnum.BOSS_SUB).setUserIdList(userIdsReceive).
                addUserId("0").addMsg("content", settlementAlarm).setSiteId(0).addMsg("type",CometSubscribeType.SETTLEMENT_SCORE_IS_INCONSISTENT.getTrans());
        messageService.sendToBossMsg(message);
    }




    /**
     * 赛果拷贝为告警消息
     * @param tyResultAlarmMsgs
     * @param alarmType
     * @param tyResult
     */
    private void  addTyResultAlarmMsgs(List<TyResultAlarmMsg> tyResultAlarmMsgs,TyResult tyResult,String alarmType) {

        // Copies the score fields, pxOrder and onlykey; the row is only added to the list, and the
        // caller batch-inserts it.
        TyResultAlarmMsg tyResultAlarmMsg = new TyResultAlarmMsg();

        tyResultAlarmMsg.setMatId(tyResult.getMatId());
        tyResultAlarmMsg.setFullH(tyResult.getFullH());
        tyResultAlarmMsg.setFullG(tyResult.getFullG());
        tyResultAlarmMsg.setHuH(tyResult.getHuH());
        tyResultAlarmMsg.setHuG(tyResult.getHuG());
        tyResultAlarmMsg.setHdH(tyResult.getHdH());
        tyResultAlarmMsg.setHdG(tyResult.getHdG());
        tyResultAlarmMsg.setS1H(tyResult.getS1H());
        tyResultAlarmMsg.setS1G(tyResult.getS1G());
        tyResultAlarmMsg.setS2H(tyResult.getS2H());
        tyResultAlarmMsg.setS2G(tyResult.getS2G());
        tyResultAlarmMsg.setS3H(tyResult.getS3H());
        tyResultAlarmMsg.setS3G(tyResult.getS3G());
        tyResultAlarmMsg.setS4H(tyResult.getS4H());
        tyResultAlarmMsg.setS4G(tyResult.getS4G());
        tyResultAlarmMsg.setS5H(tyResult.getS5H());
        tyResultAlarmMsg.setS5G(tyResult.getS5G());
        tyResultAlarmMsg.setExtraTimeH(tyResult.getExtraTimeH());
        tyResultAlarmMsg.setExtraTimeG(tyResult.getExtraTimeG());
        tyResultAlarmMsg.setNumberwinH(tyResult.getNumberwinH());
        tyResultAlarmMsg.setNumberwinG(tyResult.getNumberwinG());

        tyResultAlarmMsg.setPxOrder(tyResult.getPxOrder());
        tyResultAlarmMsg.setOnlykey(tyResult.getOnlykey());

        tyResultAlarmMsg.setAlarmType(alarmType);
        // The settled result id is the id of the result that raised the alarm.
        tyResultAlarmMsg.setSettlementedResultId(tyResult.getId());
        tyResultAlarmMsg.setType(tyResult.getType());

        tyResultAlarmMsg.setCreateTime(new Date());

        tyResultAlarmMsg.setStatus(HandleStatusEnum.NO_HANDLE.getCode());

        tyResultAlarmMsgs.add(tyResultAlarmMsg);
    }

    /**
     * 保存赛果与onlykey的对应关系
     * @param tyResultMatchSettlementRelations
     * @param tyResult
     */
    private void addTyResultMatchSettlementRelation(List<TyResultMatchSettlementRelation> tyResultMatchSettlementRelations, TyResult tyResult) {
        // The only place that tags a relation with the automatic source; the caller persists the
        // list later.
        TyResultMatchSettlementRelation tyResultMatchSettlementRelation = getTyResultMatchSettlementRelation(tyResult);
        tyResultMatchSettlementRelation.setSource(SiteSettlementMsgSourceEnum.SOURE_AUTO.getCode());

        tyResultMatchSettlementRelations.add(tyResultMatchSettlementRelation);
    }

    private TyResultMatchSettlementRelation getTyResultMatchSettlementRelation(TyResult tyResult) {
        // The snapshot holds the same score fields that isSameResult compares, plus pxOrder,
        // resultId and onlykey; callers add source and, on the agent path, the codes.
        TyResultMatchSettlementRelation tyResultMatchSettlementRelation = new TyResultMatchSettlementRelation();

        tyResultMatchSettlementRelation.setMatId(tyResult.getMatId());
        tyResultMatchSettlementRelation.setFullH(tyResult.getFullH());
        tyResultMatchSettlementRelation.setFullG(tyResult.getFullG());
        tyResultMatchSettlementRelation.setHuH(tyResult.getHuH());
        tyResultMatchSettlementRelation.setHuG(tyResult.getHuG());
        tyResultMatchSettlementRelation.setHdH(tyResult.getHdH());
        tyResultMatchSettlementRelation.setHdG(tyResult.getHdG());
        tyResultMatchSettlementRelation.setS1H(tyResult.getS1H());
        tyResultMatchSettlementRelation.setS1G(tyResult.getS1G());
        tyResultMatchSettlementRelation.setS2H(tyResult.getS2H());
        tyResultMatchSettlementRelation.setS2G(tyResult.getS2G());
        tyResultMatchSettlementRelation.setS3H(tyResult.getS3H());
        tyResultMatchSettlementRelation.setS3G(tyResult.getS3G());
        tyResultMatchSettlementRelation.setS4H(tyResult.getS4H());
        tyResultMatchSettlementRelation.setS4G(tyResult.getS4G());
        tyResultMatchSettlementRelation.setS5H(tyResult.getS5H());
        tyResultMatchSettlementRelation.setS5G(tyResult.getS5G());
        tyResultMatchSettlementRelation.setExtraTimeH(tyResult.getExtraTimeH());
        tyResultMatchSettlementRelation.setExtraTimeG(tyResult.getExtraTimeG());
        tyResultMatchSettlementRelation.setNumberwinH(tyResult.getNumberwinH());
        tyResultMatchSettlementRelation.setNumberwinG(tyResult.getNumberwinG());

        tyResultMatchSettlementRelation.setPxOrder(tyResult.getPxOrder());
        tyResultMatchSettlementRelation.setResultId(tyResult.getId());
        tyResultMatchSettlementRelation.setOnlykey(tyResult.getOnlykey());

        tyResultMatchSettlementRelation.setCreateTime(new Date());

        return tyResultMatchSettlementRelation;
    }

    /**
     * 判断赛果比分与赛果与onlykey的对应关系比分是否一致
     * @param tyResult 赛果
     * @param tyResultMatchSettlementRelation 赛果关系
     * @return true相同，false不相同
     */
    private boolean isSameResult(TyResult tyResult, TyResultMatchSettlementRelation tyResultMatchSettlementRelation) {
        // A null on either side yields false, which callers read as "not yet settled with these
        // scores". matId and pxOrder are not compared. For example, two rows equal except
        // numberwinG give false.
        return tyResult != null && tyResultMatchSettlementRelation != null
                && Objects.equals(tyResultMatchSettlementRelation.getFullH(), tyResult.getFullH())
                && Objects.equals(tyResultMatchSettlementRelation.getFullG(), tyResult.getFullG())
                && Objects.equals(tyResultMatchSettlementRelation.getHuH(), tyResult.getHuH())
                && Objects.equals(tyResultMatchSettlementRelation.getHuG(), tyResult.getHuG())
                && Objects.equals(tyResultMatchSettlementRelation.getHdH(), tyResult.getHdH())
                && Objects.equals(tyResultMatchSettlementRelation.getHdG(), tyResult.getHdG())
                && Objects.equals(tyResultMatchSettlementRelation.getS1H(), tyResult.getS1H())
                && Objects.equals(tyResultMatchSettlementRelation.getS1G(), tyResult.getS1G())
                && Objects.equals(tyResultMatchSettlementRelation.getS2H(), tyResult.getS2H())
                && Objects.equals(tyResultMatchSettlementRelation.getS2G(), tyResult.getS2G())
                && Objects.equals(tyResultMatchSettlementRelation.getS3H(), tyResult.getS3H())
                && Objects.equals(tyResultMatchSettlementRelation.getS3G(), tyResult.getS3G())
                && Objects.equals(tyResultMatchSettlementRelation.getS4H(), tyResult.getS4H())
                && Objects.equals(tyResultMatchSettlementRelation.getS4G(), tyResult.getS4G())
                && Objects.equals(tyResultMatchSettlementRelation.getS5H(), tyResult.getS5H())
                && Objects.equals(tyResultMatchSettlementRelation.getS5G(), tyResult.getS5G())
                && Objects.equals(tyResultMatchSettlementRelation.getExtraTimeH(), tyResult.getExtraTimeH())
                && Objects.equals(tyResultMatchSettlementRelation.getExtraTimeG(), tyResult.getExtraTimeG())
                && Objects.equals(tyResultMatchSettlementRelation.getNumberwinH(), tyResult.getNumberwinH())
                && Objects.equals(tyResultMatchSettlementRelation.getNumberwinG(), tyResult.getNumberwinG())
                && Objects.equals(tyResultMatchSettlementRelation.getOnlykey(), tyResult.getOnlykey());
    }

    /**
     * 判断赛果比分与告警消息比分是否一致
     * @param tyResult 赛果
     * @param tyResultAlarmMsg 告警消息
     * @return true相同，false不相同
     */
    private boolean isAlarmCollectResult(TyResult tyResult, TyResultAlarmMsg tyResultAlarmMsg) {
        // Same field-by-field rule as isSameResult, applied to a stored alarm; callers only pass
        // alarms already filtered by the same onlykey.
        return tyResult != null && tyResultAlarmMsg != null
                && Objects.equals(tyResultAlarmMsg.getFullH(), tyResult.getFullH())
                && Objects.equals(tyResultAlarmMsg.getFullG(), tyResult.getFullG())
                && Objects.equals(tyResultAlarmMsg.getHuH(), tyResult.getHuH())
                && Objects.equals(tyResultAlarmMsg.getHuG(), tyResult.getHuG())
                && Objects.equals(tyResultAlarmMsg.getHdH(), tyResult.getHdH())
                && Objects.equals(tyResultAlarmMsg.getHdG(), tyResult.getHdG())
                && Objects.equals(tyResultAlarmMsg.getS1H(), tyResult.getS1H())
                && Objects.equals(tyResultAlarmMsg.getS1G(), tyResult.getS1G())
                && Objects.equals(tyResultAlarmMsg.getS2H(), tyResult.getS2H())
                && Objects.equals(tyResultAlarmMsg.getS2G(), tyResult.getS2G())
                && Objects.equals(tyResultAlarmMsg.getS3H(), tyResult.getS3H())
                && Objects.equals(tyResultAlarmMsg.getS3G(), tyResult.getS3G())
                && Objects.equals(tyResultAlarmMsg.getS4H(), tyResult.getS4H())
                && Objects.equals(tyResultAlarmMsg.getS4G(), tyResult.getS4G())
                && Objects.equals(tyResultAlarmMsg.getS5H(), tyResult.getS5H())
                && Objects.equals(tyResultAlarmMsg.getS5G(), tyResult.getS5G())
                && Objects.equals(tyResultAlarmMsg.getExtraTimeH(), tyResult.getExtraTimeH())
                && Objects.equals(tyResultAlarmMsg.getExtraTimeG(), tyResult.getExtraTimeG())
                && Objects.equals(tyResultAlarmMsg.getNumberwinH(), tyResult.getNumberwinH())
                && Objects.equals(tyResultAlarmMsg.getNumberwinG(), tyResult.getNumberwinG())
                && Objects.equals(tyResultAlarmMsg.getOnlykey(), tyResult.getOnlykey());
    }


    /**
     * 给boss发送消息的赛事数据转对象
     * @param tyMatches 赛事
     * @param tyResultAlarmMsg 要保存的结算警告数据
     * @return SettlementAlarm 赛事警告
     */
    private SettlementAlarm settlementAlarm(TyMatches tyMatches,TyResultAlarmMsg tyResultAlarmMsg) {
        // Only fullH and fullG are carried into the push; the other score fields stay in the
        // stored alarm row.
        SettlementAlarm settlementAlarm = new SettlementAlarm();
        settlementAlarm.setLeagueName(tyMatches.getLeagueName());
        settlementAlarm.setHteam(tyMatches.getHteam());
        settlementAlarm.setGteam(tyMatches.getGteam());
        settlementAlarm.setOnlykey(tyMatches.getOnlykey());
        settlementAlarm.setFullH(tyResultAlarmMsg.getFullH());
        settlementAlarm.setFullG(tyResultAlarmMsg.getFullG());
        settlementAlarm.setCreateTime(tyResultAlarmMsg.getCreateTime());
        settlementAlarm.setMatId(tyResultAlarmMsg.getMatId());
        return settlementAlarm;
    }

    /**
     * 新增告警数据并推送告警
     * @param tyResult
     * @param version
     * @param frequency
     */
    private void AlarmStorage(TyResult tyResult,Integer version,Integer frequency) {
        // Creates a new CONSISTENT alarm with frequency 1, the given version, and times set to the
        // configured limit.
        TyResultAlarmMsgSo tyResultAlarmMsg = new TyResultAlarmMsgSo();

        tyResultAlarmMsg.setMatId(tyResult.getMatId());
        tyResultAlarmMsg.setFullH(tyResult.getFullH());
        tyResultAlarmMsg.setFullG(tyResult.getFullG());
        tyResultAlarmMsg.setHuH(tyResult.getHuH());
        tyResultAlarmMsg.setHuG(tyResult.getHuG());
        tyResultAlarmMsg.setHdH(tyResult.getHdH());
        tyResultAlarmMsg.setHdG(tyResult.getHdG());
        tyResultAlarmMsg.setS1H(tyResult.getS1H());
        tyResultAlarmMsg.setS1G(tyResult.getS1G());
        tyResultAlarmMsg.setS2H(tyResult.getS2H());
        tyResultAlarmMsg.setS2G(tyResult.getS2G());
        tyResultAlarmMsg.setS3H(tyResult.getS3H());
        tyResultAlarmMsg.setS3G(tyResult.getS3G());
        tyResultAlarmMsg.setS4H(tyResult.getS4H());
        tyResultAlarmMsg.setS4G(tyResult.getS4G());
        tyResultAlarmMsg.setS5H(tyResult.getS5H());
        tyResultAlarmMsg.setS5G(tyResult.getS5G());
        tyResultAlarmMsg.setExtraTimeH(tyResult.getExtraTimeH());
        tyResultAlarmMsg.setExtraTimeG(tyResult.getExtraTimeG());
        tyResultAlarmMsg.setNumberwinH(tyResult.getNumberwinH());
        tyResultAlarmMsg.setNumberwinG(tyResult.getNumberwinG());
        tyResultAlarmMsg.setPxOrder(tyResult.getPxOrder());
        tyResultAlarmMsg.setOnlykey(tyResult.getOnlykey());

        tyResultAlarmMsg.setAlarmType(TyAlarmTypeEnum.CONSISTENT.getCode());
        tyResultAlarmMsg.setSettlementedResultId(tyResult.getId());
        tyResultAlarmMsg.setType(tyResult.getType());

        tyResultAlarmMsg.setCreateTime(new Date());

        tyResultAlarmMsg.setStatus(HandleStatusEnum.NO_HANDLE.getCode());
        tyResultAlarmMsg.setFrequency(1);
        tyResultAlarmMsg.setVersion(version);
        tyResultAlarmMsg.setTimes(frequency);
        // The push happens before the insert, so an exception from the push leaves no alarm row
        // for this result.
        sendSettlementInconsistent(tyResultAlarmMsg);
        tyResultAlarmMsgMapper.insertAlarmUniqueVersion(tyResultAlarmMsg);
    }

    /**
     * 按告警次数配置发送比分不一致告警
     * @param tyResult
     * @param onlykey
     */
    private void isPassAlarmFrequency(TyResult tyResult,String onlykey) {
        //告警开启时，查询该赛事已有的告警数据
        if( Boolean.valueOf(ParamTool.getSysParam(BossParamEnum.ALARM_INFORMATION_ENABLED).getParamValue())){
            // Alarms are only handled when the enabled parameter parses as "true", in any letter
            // case. A non-numeric frequency value throws here, and genAutoSettlementMsg catches
            // and logs it.
            Integer frequency= Integer.valueOf(ParamTool.getSysParam(BossParamEnum.ALARM_INFORMATION_FREQUENCY).getParamValue());
    
            // This fetches every alarm for the onlykey, including JUDGMENT alarms written for
            // illegal or postponed results.
            List<TyResultAlarmMsg> list = tyResultAlarmMsgMapper.search(Criteria.add("onlykey",Operator.EQ,onlykey),new Order[]{});
            if(list==null || list.size()==0){
                //不存在数据，入库，并且告警
                AlarmStorage(tyResult,1,frequency);
            }else{
                // Counts the stored alarms whose scores differ from this result.
                Integer addAlarmSize=0;//比分不相同的告警条数
                // An alarm with the same scores is pushed again only while its frequency is below
                // the limit. For example, with a limit of 3, an alarm at frequency 2 is updated
                // and pushed, and one at 3 is left alone.
                for (TyResultAlarmMsg msg:list) {
                    //判断比分是否存在？
                    if(isAlarmCollectResult(tyResult,msg)){
                        //存在,判断告警次数
                        if(msg.getFrequency()<frequency){
                            //更新数据，告警
                            tyResultAlarmMsgMapper.updateFrequency(msg.getId(),frequency);
                            // The in-memory alarm is incremented so that the pushed copy matches
                            // the updated count.
                            msg.setFrequency(msg.getFrequency()+1);
                            sendSettlementInconsistent(msg);
                        }
                    }else{
                        addAlarmSize++;
                    }
                }
                // A new alarm is stored only when no stored alarm has these scores. For example,
                // two stored alarms with other scores give version 3.
                if(list.size()==addAlarmSize){
                    //比分均不存在，入库
                    AlarmStorage(tyResult,list.size()+1,frequency);
                }
            }
        }
    }
}
