/*
 * Turns a match result into pending settlement-message rows and their sending VOs, then
 * batch-inserts the rows. One overload fans out to every datasource whose status is NORMAL, making
 * one message per match per site; the other targets one site taken from a parameter map. Both
 * overloads build the same record with buildSiteSettlementMsg and wrap it with
 * buildSiteSettlementMsgVo. Each call draws one group sequence number that all its messages share.
 * The result map carries the insert flag and the VOs, plus the processed matches on the fan-out
 * path.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.data.mapper.sys.SysDatasourceMapper;
import org.soul.data.rdb.mybatis.MyBatisTool;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.settlement.SiteSettlementMsgMapper;
import so.wwb.sportbox.model.DataSourceStatusEnum;
import so.wwb.sportbox.model.common.enums.BalanceStatusEnum;
import so.wwb.sportbox.model.common.enums.SequenceNameEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgSourceEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgStatusEnum;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgTypeEnum;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * 构建注单结算消息对象
 */
public class BetSettlementSendMsgService {

    /**
     * Used only to list the ids of datasources whose status is NORMAL.
     */
    @Autowired
    private SysDatasourceMapper sysDatasourceMapper;

    /**
     * Performs the batch insert of the built messages.
     */
    @Autowired
    private SiteSettlementMsgMapper siteSettlementMsgMapper;


    /**
     * Producer label written on messages whose source is the automatic source code.
     */
    private final static String producer = "系统";

    /**
     * Passes null extended parameters, so no time range, game-play fields or status are set on the
     * messages or VOs.
     */
    public Map<String, Object> saveMsg(TyResult tyResult, Map<String, TyMatches> tyMatchesMap, String type, String source, SysUserExtend sysUserExtend) {
        return saveMsg(tyResult, tyMatchesMap, type, source, null, sysUserExtend);
    }

    /**
     * Fan-out path. With 3 normal sites and 2 matches it builds 3 × 2 = 6 messages and 6 VOs. Each
     * match ends up in the returned match list once.
     */
    public Map<String, Object> saveMsg(TyResult tyResult, Map<String, TyMatches> tyMatchesMap, String type, String source, Map<String, Object> extendedParameters, SysUserExtend sysUserExtend) {
        // Raw list of datasource ids in ascending order; each element is cast to Integer below.
        List siteIds = getDataSourceIdByStatus();
        int len = siteIds.size() * tyMatchesMap.size();
        List<SiteSettlementMsg> siteSettlementMsgs = new ArrayList<>(len);
        List<SiteSettlementMsgVo> siteSettlementMsgVos = new ArrayList<>(len);
        List<TyMatches> tyMatches = new ArrayList<>(tyMatchesMap.size());
        boolean isGamePlaySettlement = Objects.equals(source, SiteSettlementMsgSourceEnum.SOURCE_MANUAL_GAME_PLAY.getCode());
        // True only for type SETTLEMENT when the source is not manual game play. In that case
        // every message gets seqNum -1, while all other types draw a fresh number per message.
        boolean isSettlement = (Objects.equals(type, SiteSettlementMsgTypeEnum.SETTLEMENT.getCode()) && !isGamePlaySettlement);//结算需要保持相同的序列号
        // Declared outside the loops and overwritten from the extended parameters on each pass, so
        // every VO gets the same status. It stays null when no extended parameters are given.
        String status = null;
        // One group number per call, shared by all messages across matches and sites.
        long groupSeqNum = MyBatisTool.getNextSeqNum(SequenceNameEnum.SITE_SETLEMENT_MSG_GROUP_SEQ_NUM.getTrans());
        for (Map.Entry<String, TyMatches> entry : tyMatchesMap.entrySet()) {
            TyMatches tymatch = entry.getValue();
            for (Object siteId : siteIds) {
                SiteSettlementMsg siteSettlementMsg = buildSiteSettlementMsg(tyResult, type, (Integer) siteId, tymatch);
                siteSettlementMsg.setSource(source);
                // Automatic messages get the fixed producer label. Other messages get the user's
                // name when a user is given; otherwise the producer is left unset.
                if (Objects.equals(SiteSettlementMsgSourceEnum.SOURE_AUTO.getCode(), source)) {
                    siteSettlementMsg.setProducer(producer);
                } else if (Objects.nonNull(sysUserExtend)) {
                    siteSettlementMsg.setProducer(sysUserExtend.getUsername());
                }

                // Values are read by key and cast. A missing key leaves the field null, and a
                // value of the wrong type throws ClassCastException.
                if (Objects.nonNull(extendedParameters)) {
                    siteSettlementMsg.setStartTime((Date) extendedParameters.get("betStartTime"));
                    siteSettlementMsg.setEndTime((Date) extendedParameters.get("betEndTime"));
                    siteSettlementMsg.setGamePlayId((String) extendedParameters.get("gamePlayIds"));
                    siteSettlementMsg.setAllGamePlay((String) extendedParameters.get("allGamePlay"));
                    status = (String) extendedParameters.get("status");
                }

                // With the 2-match, 3-site example, a resettlement draws 6 separate sequence
                // numbers, while a plain settlement draws none and uses -1 throughout.
                long seqNum = isSettlement ? -1 
                        : MyBatisTool.getNextSeqNum(SequenceNameEnum.SITE_SETLEMENT_MSG_SEQ_NUM.getTrans());
                siteSettlementMsg.setGroupSeqNum(groupSeqNum);
                siteSettlementMsg.setSeqNum(seqNum);
                siteSettlementMsgs.add(siteSettlementMsg);
                //结算数据对象
                SiteSettlementMsgVo siteSettlementMsgVo = buildSiteSettlementMsgVo(tyResult, (Integer) siteId, tymatch, siteSettlementMsg);
                siteSettlementMsgVo.setStatus(status);
                siteSettlementMsgVos.add(siteSettlementMsgVo);
                //修改结算状态
                tymatch.setIsBalance(BalanceStatusEnum.PROCESSING.getCode());
            }
            // Added after its inner loop, once per match. If there are no normal sites, the match
            // is still returned but gets no messages and is never marked as processing.
            tyMatches.add(tymatch);
        }

        // The three-argument variant adds the matches to the map under the key tyMathces.
        return saveSiteSettlementMsg(siteSettlementMsgs, siteSettlementMsgVos, tyMatches);
    }

    /**
     * Single-site path. type, siteId, agentCode, merchantCode and source come from params, and
     * sysUserExtend must be non-null because its username is read unconditionally. Every message
     * gets its own sequence number. Match balance status is not touched, and no match list is
     * returned.
     */
    public Map<String, Object> saveMsg(TyResult tyResult, Map<String, TyMatches> tyMatchesMap, Map<String, Object> params, SysUserExtend sysUserExtend) {
        int len = tyMatchesMap.size();
        List<SiteSettlementMsg> siteSettlementMsgs = new ArrayList<>(len);
        List<SiteSettlementMsgVo> siteSettlementMsgVos = new ArrayList<>(len);
        String type = (String) params.get("type");
        Integer siteId = (Integer) params.get("siteId");
        long groupSeqNum = MyBatisTool.getNextSeqNum(SequenceNameEnum.SITE_SETLEMENT_MSG_GROUP_SEQ_NUM.getTrans());
        for (Map.Entry<String, TyMatches> entry : tyMatchesMap.entrySet()) {
            TyMatches tymatch = entry.getValue();
            SiteSettlementMsg siteSettlementMsg = buildSiteSettlementMsg(tyResult, type, siteId, tymatch);
            siteSettlementMsg.setProducer(sysUserExtend.getUsername());
            siteSettlementMsg.setAgentCode((String) params.get("agentCode"));
            siteSettlementMsg.setMerchantCode((String) params.get("merchantCode"));
            siteSettlementMsg.setSource((String) params.get("source"));
            long seqNum = MyBatisTool.getNextSeqNum(SequenceNameEnum.SITE_SETLEMENT_MSG_SEQ_NUM.getTrans());
            siteSettlementMsg.setSeqNum(seqNum);
            siteSettlementMsg.setProducer(sysUserExtend.getUsername());
            siteSettlementMsg.setGroupSeqNum(groupSeqNum);
            siteSettlementMsgs.add(siteSettlementMsg);
            //结算数据对象
            SiteSettlementMsgVo siteSettlementMsgVo = buildSiteSettlementMsgVo(tyResult, siteId, tymatch, siteSettlementMsg);
            siteSettlementMsgVos.add(siteSettlementMsgVo);
        }
        return saveSiteSettlementMsg(siteSettlementMsgs, siteSettlementMsgVos);
    }

    /**
     * insert is true when the mapper reports at least one inserted row. An empty message list
     * therefore gives false, but the VO list is still returned.
     */
    private Map<String, Object> saveSiteSettlementMsg(List<SiteSettlementMsg> siteSettlementMsgs, List<SiteSettlementMsgVo> siteSettlementMsgVos) {
        boolean insert = siteSettlementMsgMapper.batchInsertSiteSettlementMsg(siteSettlementMsgs) > 0;
        // Capacity 3 with load factor 1.0 leaves room for the third key that the other overload
        // adds.
        Map<String, Object> map = new HashMap<>(3, 1.0F);
        map.put("insert", insert);
        map.put("siteSettlementMsgVos", siteSettlementMsgVos);
        return map;
    }

    /**
     * Callers must read the matches back with the exact key spelling tyMathces.
     */
    private Map<String, Object> saveSiteSettlementMsg(List<SiteSettlementMsg> siteSettlementMsgs, List<SiteSettlementMsgVo> siteSettlementMsgVos, List<TyMatches> tyMatches) {
        Map<String, Object> map = saveSiteSettlementMsg(siteSettlementMsgs, siteSettlementMsgVos);
        map.put("tyMathces", tyMatches);
        return map;
    }

    /**
     * 构建结算消息数据
     */
    private SiteSettlementMsgVo buildSiteSettlementMsgVo(TyResult tyResult, Integer siteId, TyMatches tymatch, SiteSettlementMsg siteSettlementMsg) {
        // The message becomes the VO's result, which the MQ producer's log step later casts back
        // to SiteSettlementMsg. The VO is bound to the site's datasource id, and the result's
        // onlykey serves as its business key.
        SiteSettlementMsgVo siteSettlementMsgVo = new SiteSettlementMsgVo();
        siteSettlementMsgVo.setResult(siteSettlementMsg);
        siteSettlementMsgVo.setTyResult(tyResult);
        siteSettlementMsgVo.setTyMatches(tymatch);
        siteSettlementMsgVo._setDataSourceId(siteId);
        siteSettlementMsgVo.setBizKeys(siteSettlementMsg.getOnlykey());
        return siteSettlementMsgVo;
    }

    /**
     * Copies the score fields and onlykey from the result and the descriptive fields from the
     * match. It stamps the current time and PENDING status. Source, producer and sequence numbers
     * are left for the callers to set.
     */
    private SiteSettlementMsg buildSiteSettlementMsg(TyResult tyResult, String type, Integer siteId, TyMatches tymatch) {
        SiteSettlementMsg siteSettlementMsg = new SiteSettlementMsg();
        siteSettlementMsg.setMatId(tyResult.getMatId());
        siteSettlementMsg.setFullH(tyResult.getFullH());
        siteSettlementMsg.setFullG(tyResult.getFullG());
        siteSettlementMsg.setHuH(tyResult.getHuH());
        siteSettlementMsg.setHuG(tyResult.getHuG());
        siteSettlementMsg.setHdH(tyResult.getHdH());
        siteSettlementMsg.setHdG(tyResult.getHdG());
        siteSettlementMsg.setS1H(tyResult.getS1H());
        siteSettlementMsg.setS1G(tyResult.getS1G());
        siteSettlementMsg.setS2H(tyResult.getS2H());
        siteSettlementMsg.setS2G(tyResult.getS2G());
        siteSettlementMsg.setS3H(tyResult.getS3H());
        siteSettlementMsg.setS3G(tyResult.getS3G());
        siteSettlementMsg.setS4H(tyResult.getS4H());
        siteSettlementMsg.setS4G(tyResult.getS4G());
        siteSettlementMsg.setS5H(tyResult.getS5H());
        siteSettlementMsg.setS5G(tyResult.getS5G());
        siteSettlementMsg.setExtraTimeH(tyResult.getExtraTimeH());
        siteSettlementMsg.setExtraTimeG(tyResult.getExtraTimeG());
        siteSettlementMsg.setNumberwinH(tyResult.getNumberwinH());
        siteSettlementMsg.setNumberwinG(tyResult.getNumberwinG());
        siteSettlementMsg.setOnlykey(tyResult.getOnlykey());
        siteSettlementMsg.setSettlementType(type);
        siteSettlementMsg.setSiteId(siteId);
        siteSettlementMsg.setMatchId(tymatch.getId());
        siteSettlementMsg.setLeagueName(tymatch.getLeagueName());
        siteSettlementMsg.setHteam(tymatch.getHteam());
        siteSettlementMsg.setGteam(tymatch.getGteam());
        siteSettlementMsg.setType(tymatch.getType());
        siteSettlementMsg.setMatType(tymatch.getMatType());
        siteSettlementMsg.setCreateTime(new Date());
        siteSettlementMsg.setStatus(SiteSettlementMsgStatusEnum.PENDING.getCode());
        return siteSettlementMsg;
    }

    /**
     * Ascending id order means that, within each match, messages are built in site-id order.
     */
    private List getDataSourceIdByStatus() {
        Criteria criteria = Criteria.add("status", Operator.EQ, DataSourceStatusEnum.NORMAL.getCode());
        return sysDatasourceMapper.searchProperty(criteria, "id", new Order[]{Order.asc("id")});
    }
}
