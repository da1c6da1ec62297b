package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * Handling state of a result alarm or a result exception.
 */
public enum HandleStatusEnum implements ICodeEnum {
    NO_HANDLE("0", "未处理");

    private final String code;
    private final String trans;

    HandleStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
