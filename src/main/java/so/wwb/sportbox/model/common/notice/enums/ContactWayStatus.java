/*
 * Defines one status, normal, stored as the code "1"; getCode returns that string and getTrans the
 * Chinese label, both fixed at construction.
 */
package so.wwb.sportbox.model.common.notice.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The status of a user's contact way.
 */
public enum ContactWayStatus implements ICodeEnum {
    NORMAL("1", "正常");

    private final String code;
    private final String trans;

    ContactWayStatus(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
