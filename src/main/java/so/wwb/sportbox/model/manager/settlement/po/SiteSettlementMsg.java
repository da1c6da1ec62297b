/*
 * Carries one settlement instruction for one site as a mutable bean whose fields all start null
 * and are set only through setters. Its score fields use the same names as TyResultAlarmMsg,
 * TyResultException and TyResultMatchSettlementRelation, so values move between these classes name
 * by name. settlementType and status hold the String codes of SiteSettlementMsgTypeEnum and
 * SiteSettlementMsgStatusEnum, and SingleBetSettlementVo carries an instance alongside the bet it
 * applies to.
 */
package so.wwb.sportbox.model.manager.settlement.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

import so.wwb.sportbox.model.manager.log.enums.BetLogOperatorTypeEnum;

/**
 * A settlement message of one match for one site (site_settlement_msg): a snapshot of the result's scores and the
 * match, its type (settle, resettle), source, status, and the sequence numbers of the message and its group.
 */
public class SiteSettlementMsg implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    /**
     * Integer key matching IEntity<Integer>; null until assigned.
     */
    private Integer id;
    private Integer siteId;
    /**
     * matchId and matId are separate Integer fields with nothing here tying one to the other, so
     * each must be set on its own.
     */
    private Integer matchId;
    private Integer matId;
    /**
     * The same onlykey field appears on TyResultAlarmMsg, TyResultException and
     * TyResultMatchSettlementRelation.
     */
    private String onlykey;
    /**
     * Scores are Strings in pairs ending H and G; an unset score stays null rather than 0, and any
     * arithmetic needs parsing first, e.g. "2" and "1" must become 2 and 1 before a difference of
     * 1 can be taken.
     */
    private String fullH;
    private String fullG;
    private String huH;
    private String huG;
    private String hdH;
    private String hdG;
    private String s1H;
    private String s1G;
    private String s2H;
    private String s2G;
    private String s3H;
    private String s3G;
    private String s4H;
    private String s4G;
    private String s5H;
    private String s5G;
    private String extraTimeH;
    private String extraTimeG;
    private String numberwinH;
    private String numberwinG;
    /**
     * leagueName, hteam and gteam have the same names as the match fields of TyResultException.
     */
    private String leagueName;
    private String hteam;
    private String gteam;
    /**
     * type and matType are Integers while settlementType and status are Strings; only the last two
     * have code enums in this package.
     */
    private Integer type;
    private Integer matType;
    /**
     * Holds SiteSettlementMsgTypeEnum's code, "1" or "2"; because it is a String, storing the
     * constant's name instead of getCode() would match neither code.
     */
    private String settlementType;
    private String source;
    /**
     * Holds SiteSettlementMsgStatusEnum's code, "0" or "1"; a null status matches neither.
     */
    private String status;
    private String producer;
    /**
     * agentCode and merchantCode have the same names as on SettlementExceptionBetMsg and
     * TyResultMatchSettlementRelation, so a message and those rows can be compared field by field.
     */
    private String agentCode;
    private String merchantCode;
    private Date startTime;
    private Date endTime;
    /**
     * gamePlayId and allGamePlay mirror strGamePlayIds and allGamePlay in GamePlaySettlementVo,
     * both kept as Strings rather than lists or flags.
     */
    private String gamePlayId;
    private String allGamePlay;
    /**
     * Both sequence numbers are Long; groupSeqNum has the same name and type as in
     * SettlementExceptionBetMsg.
     */
    private Long seqNum;
    private Long groupSeqNum;
    private Date createTime;
    /** The log type a single-bet re-settlement hands to the payout (not a column). */
    private transient BetLogOperatorTypeEnum betLogOperatorTypeEnum;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getMatchId() { return matchId; }

    public void setMatchId(Integer matchId) { this.matchId = matchId; }

    public Integer getMatId() { return matId; }

    public void setMatId(Integer matId) { this.matId = matId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public String getFullH() { return fullH; }

    public void setFullH(String fullH) { this.fullH = fullH; }

    public String getFullG() { return fullG; }

    public void setFullG(String fullG) { this.fullG = fullG; }

    public String getHuH() { return huH; }

    public void setHuH(String huH) { this.huH = huH; }

    public String getHuG() { return huG; }

    public void setHuG(String huG) { this.huG = huG; }

    public String getHdH() { return hdH; }

    public void setHdH(String hdH) { this.hdH = hdH; }

    public String getHdG() { return hdG; }

    public void setHdG(String hdG) { this.hdG = hdG; }

    public String getS1H() { return s1H; }

    public void setS1H(String s1H) { this.s1H = s1H; }

    public String getS1G() { return s1G; }

    public void setS1G(String s1G) { this.s1G = s1G; }

    public String getS2H() { return s2H; }

    public void setS2H(String s2H) { this.s2H = s2H; }

    public String getS2G() { return s2G; }

    public void setS2G(String s2G) { this.s2G = s2G; }

    public String getS3H() { return s3H; }

    public void setS3H(String s3H) { this.s3H = s3H; }

    public String getS3G() { return s3G; }

    public void setS3G(String s3G) { this.s3G = s3G; }

    public String getS4H() { return s4H; }

    public void setS4H(String s4H) { this.s4H = s4H; }

    public String getS4G() { return s4G; }

    public void setS4G(String s4G) { this.s4G = s4G; }

    public String getS5H() { return s5H; }

    public void setS5H(String s5H) { this.s5H = s5H; }

    public String getS5G() { return s5G; }

    public void setS5G(String s5G) { this.s5G = s5G; }

    public String getExtraTimeH() { return extraTimeH; }

    public void setExtraTimeH(String extraTimeH) { this.extraTimeH = extraTimeH; }

    public String getExtraTimeG() { return extraTimeG; }

    public void setExtraTimeG(String extraTimeG) { this.extraTimeG = extraTimeG; }

    public String getNumberwinH() { return numberwinH; }

    public void setNumberwinH(String numberwinH) { this.numberwinH = numberwinH; }

    public String getNumberwinG() { return numberwinG; }

    public void setNumberwinG(String numberwinG) { this.numberwinG = numberwinG; }

    public String getLeagueName() { return leagueName; }

    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    public String getHteam() { return hteam; }

    public void setHteam(String hteam) { this.hteam = hteam; }

    public String getGteam() { return gteam; }

    public void setGteam(String gteam) { this.gteam = gteam; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public Integer getMatType() { return matType; }

    public void setMatType(Integer matType) { this.matType = matType; }

    public String getSettlementType() { return settlementType; }

    public void setSettlementType(String settlementType) { this.settlementType = settlementType; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getProducer() { return producer; }

    public void setProducer(String producer) { this.producer = producer; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public Date getEndTime() { return endTime; }

    public void setEndTime(Date endTime) { this.endTime = endTime; }

    public String getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(String gamePlayId) { this.gamePlayId = gamePlayId; }

    public String getAllGamePlay() { return allGamePlay; }

    public void setAllGamePlay(String allGamePlay) { this.allGamePlay = allGamePlay; }

    public Long getSeqNum() { return seqNum; }

    public void setSeqNum(Long seqNum) { this.seqNum = seqNum; }

    public Long getGroupSeqNum() { return groupSeqNum; }

    public void setGroupSeqNum(Long groupSeqNum) { this.groupSeqNum = groupSeqNum; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }

    /**
     * The backing field is transient, so Java serialization leaves it out and a deserialized copy
     * returns null here even if it was set before.
     */
    public BetLogOperatorTypeEnum getBetLogOperatorTypeEnum() { return betLogOperatorTypeEnum; }

    public void setBetLogOperatorTypeEnum(BetLogOperatorTypeEnum betLogOperatorTypeEnum) { this.betLogOperatorTypeEnum = betLogOperatorTypeEnum; }
}
