package so.wwb.sportbox.model.enums.trade;

import org.soul.commons.enums.ICodeEnum;

/**
 * The type of a money transaction (auth_transaction.trade_type); the text is its description.
 */
public enum TradeTypeEnum implements ICodeEnum {
    TRANSFER_INTO("transfer_into", "转入"),
    TRANSFER_OUT("transfer_out", "转出");

    private final String code;
    private final String trans;

    TradeTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
