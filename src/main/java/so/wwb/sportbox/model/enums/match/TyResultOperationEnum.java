/*
 * Lists the three logged result operations, add, update and audit, as the codes "1" to "3" with
 * Chinese labels returned by getTrans.
 */
package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * Operations written to the result operator log.
 */
public enum TyResultOperationEnum implements ICodeEnum {
    ADD("1", "新增"),
    UPDATE("2", "修改"),
    AUDIT("3", "审核");

    private final String code;
    private final String trans;

    TyResultOperationEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
