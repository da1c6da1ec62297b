package so.wwb.sportbox.model.common.notice.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Subjects of back-office push messages (comet): the receiving page subscribes by the code.
 */
public enum CometSubscribeType implements ICodeEnum {
    SETTLEMENT_SCORE_IS_INCONSISTENT("SETTLEMENT_SCORE_IS_INCONSISTENT", "结算比分不一致"),
    NO_RESULT("NO_RESULT", "赛事无赛果"),
    NEW_BILL("NEW_BILL", "新注单");

    private final String code;
    private final String trans;

    CometSubscribeType(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
