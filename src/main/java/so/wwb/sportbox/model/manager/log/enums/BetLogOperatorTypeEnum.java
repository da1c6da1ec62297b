/*
 * Names each kind of action logged against a bet; every constant holds a code and a display text,
 * returned through the ICodeEnum getters getCode and getTrans.
 */
package so.wwb.sportbox.model.manager.log.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * What an operation on a bet was (bet_operation_log.operator_type).
 */
public enum BetLogOperatorTypeEnum implements ICodeEnum {
    BALANCE("BALANCE", "结算"),
    REBALANCE("REBALANCE", "重新结算"),
    SINGLE_BALANCE("SINGLE_BALANCE", "单注结算"),
    SINGLE_REBALANCE("SINGLE_REBALANCE", "单注重新结算"),
    CANCEL("CANCEL", "取消注单"),
    REBUILD("REBUILD", "恢复注单"),
    CONFIRMED_NORMAL("CONFIRMED_NORMAL", "滚球确认成功"),
    CONFIRMED_CANCEL("CONFIRMED_CANCEL", "滚球确认取消"),
    LARGE_BET_SUCCESS("LARGE_BET_SUCCESS", "大额注单确认成功"),
    LARGE_BET_FAILED("LARGE_BET_FAILED", "大额注单确认失败"),
    LARGE_BET_CHECKING("LARGE_BET_CHECKING", "大额注单重置为确认中");

    /**
     * Each code is spelled exactly like its constant, so valueOf(getCode()) returns the same
     * constant; keep the two equal when adding or renaming a constant.
     */
    private final String code;
    private final String trans;

    BetLogOperatorTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
