/*
 * Holds two binding states, "0" waiting to be bound and "1" resolved, each with a Chinese label
 * returned by getTrans.
 */
package so.wwb.sportbox.model.enums.sys;

import org.soul.commons.enums.ICodeEnum;

/**
 * The DNS binding state of a domain.
 */
public enum ResolveStatusEnum implements ICodeEnum {
    TOBEBOUND("0", "待绑定"),
    SUCCESS("1", "解析成功");

    private final String code;
    private final String trans;

    ResolveStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
