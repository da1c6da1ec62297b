/*
 * Maps each stored trade_type code to a constant with a Chinese description. Constant names mix
 * upper case and camel case, so Enum.valueOf needs the exact name, e.g. PayBonus, while the stored
 * code is pay_bonus.
 */
package so.wwb.sportbox.model.enums.trade;

import org.soul.commons.enums.ICodeEnum;

/**
 * The type of a money transaction (auth_transaction.trade_type); the text is its description.
 */
public enum TradeTypeEnum implements ICodeEnum {
    TRANSFER_INTO("transfer_into", "转入"),
    TRANSFER_OUT("transfer_out", "转出"),
    BETTING("betting", "投注"),
    PayBonus("pay_bonus", "派彩"),
    CancelBalanceNotLottery("cancel_balance_not_lottery", "未结算注单取消"),
    CancelBalanceAndLottery("cancel_balance_and_lottery", "已结算注单取消"),
    ReconstructionBet("reconstruction_bet", "注单重建");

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
