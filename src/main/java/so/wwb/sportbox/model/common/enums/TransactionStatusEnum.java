package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * The status of a money transaction.
 */
public enum TransactionStatusEnum implements ICodeEnum {
    SUCCESS("success", "成功"),
    /** A live bet's debit until the bet is confirmed. */
    PENDING("pending", "待确认");

    private final String code;
    private final String trans;

    TransactionStatusEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
