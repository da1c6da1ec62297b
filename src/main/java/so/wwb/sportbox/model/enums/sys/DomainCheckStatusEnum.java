/*
 * Defines only the pending review state, by the lowercase code "pending" and a Chinese label;
 * getCode and getTrans return those values.
 */
package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * The review state of a domain submission.
 */
public enum DomainCheckStatusEnum implements ICodeEnum {
    PENDING("pending", "待审核");

    private final String code;
    private final String trans;

    DomainCheckStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
