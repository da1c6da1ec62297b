/*
 * Two terminals, pc and mobile, each a stored lower-case code with a display text naming where a
 * transaction or bet came from.
 */
package so.wwb.sportbox.model;

import org.soul.commons.enums.ICodeEnum;

/**
 * The terminal a transaction or bet comes from.
 */
public enum TerminalEnum implements ICodeEnum {
    PC("pc", "电脑端"),
    MOBILE("mobile", "手机端");

    private final String code;
    private final String trans;

    TerminalEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
