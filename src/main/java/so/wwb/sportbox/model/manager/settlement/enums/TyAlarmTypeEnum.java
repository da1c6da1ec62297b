package so.wwb.sportbox.model.manager.settlement.enums;

import org.soul.commons.enums.ICodeEnum;

/**
 * Kind of a result alarm (ty_result_alarm_msg.alarm_type): the result cannot be judged (illegal, postponed,
 * suspended), or its scores differ from those the match was settled with.
 */
public enum TyAlarmTypeEnum implements ICodeEnum {
    JUDGMENT("1", "赛果无法判定"),
    CONSISTENT("2", "结算比分不一致");

    private final String code;
    private final String trans;

    TyAlarmTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
