/*
 * Holds one settlement-range constant as a code string plus a Chinese display label, both returned
 * unchanged by the getters.
 */
package so.wwb.sportbox.model.common.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Range of a play settlement (site_settlement_msg.all_game_play).
 */
public enum GamePlaySettlementRangeEnum implements ICodeEnum {
    /**
     * Code "1" is the only range value defined here.
     */
    ALL_GAME_PLAY_SETTLEMENT("1", "全部玩法结算");

    private final String code;
    private final String trans;

    GamePlaySettlementRangeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
