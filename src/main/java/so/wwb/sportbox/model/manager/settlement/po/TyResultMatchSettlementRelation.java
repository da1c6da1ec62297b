/*
 * Records which result a match was settled with, as a mutable bean with no checks. It holds the
 * result both by id (resultId) and by its score values, whose names match TyResultAlarmMsg, so a
 * later result can be set against them field by field. source, merchantCode and agentCode describe
 * the settlement rather than the result.
 */
package so.wwb.sportbox.model.manager.settlement.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * The result that a match (onlykey) was settled with (ty_result_match_settlement_relation): its scores, the source
 * of the settlement and, for an agent's settlement, the merchant and agent codes.
 */
public class TyResultMatchSettlementRelation implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    /**
     * Integer key matching IEntity<Integer>; null until assigned.
     */
    private Integer id;
    private Integer matId;
    /**
     * resultId is a bare Integer, so the result row it names is loaded separately; matId and
     * onlykey beside it carry the same names as on the alarm and exception entities.
     */
    private Integer resultId;
    private String onlykey;
    /**
     * Scores are Strings in H and G pairs; compared as text, "1" equals "1" but "1" and "1.0"
     * differ.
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
     * pxOrder has the same name and type as on TyResultAlarmMsg and TyResultException, so it
     * copies between them unchanged.
     */
    private Integer pxOrder;
    /**
     * source is a String, like source on SiteSettlementMsg, with no enum here fixing its values.
     */
    private String source;
    /**
     * merchantCode and agentCode stay null unless set; SiteSettlementMsg and
     * SettlementExceptionBetMsg carry fields of the same names.
     */
    private String merchantCode;
    private String agentCode;
    /**
     * A Date set by whoever writes the row; this class fills in nothing itself.
     */
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMatId() { return matId; }

    public void setMatId(Integer matId) { this.matId = matId; }

    public Integer getResultId() { return resultId; }

    public void setResultId(Integer resultId) { this.resultId = resultId; }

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

    public Integer getPxOrder() { return pxOrder; }

    public void setPxOrder(Integer pxOrder) { this.pxOrder = pxOrder; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
