/*
 * Maps the stored status codes "1", "2" and "3" to the normal, stopped and frozen constants, each
 * with a Chinese label from getTrans.
 */
package so.wwb.sportbox.model.listop;

import org.soul.commons.enums.ICodeEnum;

/**
 * The status of an account or a game group.
 */
public enum StatusEnum implements ICodeEnum {
    NORMAL("1", "正常"),
    STOP("2", "停用"),
    FROZEN("3", "冻结");

    private final String code;
    private final String trans;

    StatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
