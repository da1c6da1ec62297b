package so.wwb.sportbox.model.enums.game;

import org.soul.commons.enums.ICodeEnum;

/**
 * Which odds-time setting a bet check reads: how long cached odds stay valid, or how long a bet waits for fresh odds.
 */
public enum OddsTypeEnum implements ICodeEnum {
    EFFECTIVE_TIME("1", "赔率有效时间"),
    WAIT_TIME("2", "赔率等待时间");

    private final String code;
    private final String trans;

    OddsTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
