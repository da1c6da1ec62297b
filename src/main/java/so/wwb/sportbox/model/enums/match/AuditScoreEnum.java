/*
 * Holds the two audit outcomes; passing is "0" and failing is "1", so an audit status of "0" maps
 * to SUCCESS.
 */
package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * Audit state of a result (ty_result.audit_status).
 */
public enum AuditScoreEnum implements ICodeEnum {
    SUCCESS("0", "审核通过"),
    FAILURE("1", "审核不通过");

    private final String code;
    private final String trans;

    AuditScoreEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
