/*
 * Carries one match result as text scores in period fields (full, hu, hd, s1 to s5, extra time,
 * numberwin), together with entry, audit and edit data. The private scores() gathers all twenty
 * score fields, so that isLegal, isPostponed and isContainSuspended scan them alike. isFull, isHu
 * and isExtraTime test one pair each for digits, and each *Int getter converts one field through
 * toInt. clone gives a shallow copy. TyResultOperatorLog reads the keys, the full-time and
 * first-half scores, the audit state and the operator pairs to build its rows.
 */
package so.wwb.sportbox.model.manager.match.po;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.soul.commons.support.IEntity;

/**
 * A match result (ty_result): the scores of one match by period, who entered it (code, codeType: boss, agent or the
 * feed), its type (feed or manual), audit state and player-centre visibility. Scores are texts: digits, or a status
 * word of the feed for a postponed, suspended or cancelled match.
 */
public class TyResult implements IEntity<Integer>, Cloneable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer matId;
    private String onlykey;
    private Integer type;
    private Date startDate;
    /**
     * Scores are kept as text so that a feed status word can stand in a score field; the *Int
     * getters below give the numeric form, null when a field is not digits.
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
    private Integer pxOrder;
    private String code;
    private String codeType;
    /**
     * resultType, auditStatus and playerConterShow are free strings; this class checks none of
     * them against a set of values.
     */
    private String resultType;
    private String auditStatus;
    /**
     * auditId and auditor are what TyResultOperatorLog records as the operator when it logs an
     * audit.
     */
    private Integer auditId;
    private String auditor;
    private Date reviewTime;
    private String playerConterShow;
    /**
     * For a non-audit log, updateId and updater are used when updateId is set; this operatorId and
     * operatorName pair is the fallback when updateId is null.
     */
    private Integer operatorId;
    private String operatorName;
    private Date createTime;
    private Integer updateId;
    private String updater;
    private Date updateTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMatId() { return matId; }

    public void setMatId(Integer matId) { this.matId = matId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public Date getStartDate() { return startDate; }

    public void setStartDate(Date startDate) { this.startDate = startDate; }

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

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getCodeType() { return codeType; }

    public void setCodeType(String codeType) { this.codeType = codeType; }

    public String getResultType() { return resultType; }

    public void setResultType(String resultType) { this.resultType = resultType; }

    public String getAuditStatus() { return auditStatus; }

    public void setAuditStatus(String auditStatus) { this.auditStatus = auditStatus; }

    public Integer getAuditId() { return auditId; }

    public void setAuditId(Integer auditId) { this.auditId = auditId; }

    public String getAuditor() { return auditor; }

    public void setAuditor(String auditor) { this.auditor = auditor; }

    public Date getReviewTime() { return reviewTime; }

    public void setReviewTime(Date reviewTime) { this.reviewTime = reviewTime; }

    public String getPlayerConterShow() { return playerConterShow; }

    public void setPlayerConterShow(String playerConterShow) { this.playerConterShow = playerConterShow; }

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public String getOperatorName() { return operatorName; }

    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }

    public Integer getUpdateId() { return updateId; }

    public void setUpdateId(Integer updateId) { this.updateId = updateId; }

    public String getUpdater() { return updater; }

    public void setUpdater(String updater) { this.updater = updater; }

    public Date getUpdateTime() { return updateTime; }

    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }

    /** Status words of the feed in a score field. */
    private static final String POSTPONED = "延期";
    /**
     * Holds two words, either of which marks a suspension; both checks pass this array to
     * StringUtils.containsAny, so a score containing either word counts.
     */
    private static final String[] SUSPENDED = {"腰斩", "中断"};
    private static final String CANCELLED = "取消";

    /**
     * Builds a fresh array of all twenty score fields on each call, so scanning it never changes
     * the result; a new score field must be added here to be checked.
     */
    private String[] scores() {
        return new String[]{fullH, fullG, huH, huG, hdH, hdG, s1H, s1G, s2H, s2G, s3H, s3G, s4H, s4G, s5H, s5G,
                extraTimeH, extraTimeG, numberwinH, numberwinG};
    }

    /** A full-time score is given, and every given score is digits or a status word of the feed. */
    public boolean isLegal() {
        // Both full-time fields must be non-blank; isAnyBlank treats null, empty and
        // whitespace-only text as blank, so a result with only period scores is rejected at once.
        if (StringUtils.isAnyBlank(fullH, fullG)) {
            return false;
        }
        // Each of the twenty fields passes when it is blank, all digits, or contains a status
        // word; isBlank is tested first, so a null never reaches contains. Example: fullH "2",
        // fullG "1" and s1H "" give true; fullG "1.5" gives false, because isNumeric accepts no
        // point or sign.
        return Arrays.stream(scores()).allMatch(s -> StringUtils.isBlank(s) || StringUtils.isNumeric(s)
                || s.contains(POSTPONED) || s.contains(CANCELLED) || StringUtils.containsAny(s, SUSPENDED));
    }

    /** Some score says the match was postponed. */
    public boolean isPostponed() {
        // The null test is needed because contains would throw on a missing score; one field
        // holding POSTPONED anywhere in its text is enough.
        return Arrays.stream(scores()).anyMatch(s -> s != null && s.contains(POSTPONED));
    }

    /** Some score says the match was suspended (broken off). */
    public boolean isContainSuspended() {
        // The same scan with the SUSPENDED words; with fullH "3" and s2H containing one of them,
        // this returns true even though the full-time score is numeric.
        return Arrays.stream(scores()).anyMatch(s -> s != null && StringUtils.containsAny(s, SUSPENDED));
    }

    /** Both full-time scores are digits (the lot services cancel a bet on this period otherwise). */
    public boolean isFull() {
        // StringUtils.isNumeric is false for null and empty text, so a missing score makes this
        // false; "-1" and "2.0" are false too, while "03" is true.
        return StringUtils.isNumeric(fullH) && StringUtils.isNumeric(fullG);
    }

    /** Both first-half scores are digits. */
    public boolean isHu() {
        // The same digit test on the hu pair; a blank hu score makes this false even when the
        // full-time pair is numeric.
        return StringUtils.isNumeric(huH) && StringUtils.isNumeric(huG);
    }

    /** Both extra-time scores are digits. */
    public boolean isExtraTime() {
        // The same test on the extra-time pair; a status word in either field makes it false.
        return StringUtils.isNumeric(extraTimeH) && StringUtils.isNumeric(extraTimeG);
    }

    /** A score as a number: null when it is blank or not digits (a status word). */
    private static Integer toInt(String score) {
        // Digits pass isNumeric and then Integer.valueOf parses them, so "03" gives 3; a digit
        // string beyond the int range, such as "3000000000", passes the check but makes valueOf
        // throw NumberFormatException.
        return StringUtils.isNumeric(score) ? Integer.valueOf(score) : null;
    }

    /**
     * Each *Int getter converts its own field through toInt, so callers must handle null for a
     * blank or status-word score; for example, getFullHInt() is null when fullH holds the
     * POSTPONED text.
     */
    public Integer getFullHInt() { return toInt(fullH); }

    public Integer getFullGInt() { return toInt(fullG); }

    public Integer getHuHInt() { return toInt(huH); }

    public Integer getHuGInt() { return toInt(huG); }

    public Integer getHdHInt() { return toInt(hdH); }

    public Integer getHdGInt() { return toInt(hdG); }

    public Integer getS1HInt() { return toInt(s1H); }

    public Integer getS1GInt() { return toInt(s1G); }

    public Integer getS2HInt() { return toInt(s2H); }

    public Integer getS2GInt() { return toInt(s2G); }

    public Integer getS3HInt() { return toInt(s3H); }

    public Integer getS3GInt() { return toInt(s3G); }

    public Integer getS4HInt() { return toInt(s4H); }

    public Integer getS4GInt() { return toInt(s4G); }

    public Integer getS5HInt() { return toInt(s5H); }

    public Integer getS5GInt() { return toInt(s5G); }

    public Integer getExtraTimeHInt() { return toInt(extraTimeH); }

    public Integer getExtraTimeGInt() { return toInt(extraTimeG); }

    public Integer getNumberwinHInt() { return toInt(numberwinH); }

    public Integer getNumberwinGInt() { return toInt(numberwinG); }

    @Override
    public TyResult clone() {
        try {
            // Object.clone makes a shallow copy: String fields are immutable, but the Date fields
            // are shared, so mutating a Date on the copy also changes the original.
            return (TyResult) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that are not Cloneable, and this one is;
            // wrapping the exception lets clone drop the throws clause.
            throw new IllegalStateException(e);
        }
    }
}
