package so.wwb.sportbox.model.manager.settlement.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Who started a settlement message (site_settlement_msg.source): the feed's automatic run, a back-office user for
 * the whole match or for some plays, or an agent.
 */
public enum SiteSettlementMsgSourceEnum implements ICodeEnum {
    SOURE_AUTO("0", "自动结算"),
    SOURCE_MANUAL("1", "手动结算"),
    SOURCE_AGENT("2", "代理结算"),
    SOURCE_MANUAL_GAME_PLAY("3", "手动玩法结算");

    private final String code;
    private final String trans;

    SiteSettlementMsgSourceEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
