package so.wwb.sportbox.model.enums.user;

import so.wwb.sportbox.model.SubSysCodeEnum;

/**
 * Data rights that decide who receives a back-office push: a resource permission of a subsystem, held by a user
 * through one of the user's roles.
 */
public enum UserDataRightEnum {
    /** matches past their time with no result (boss) */
    NO_RESULT(SubSysCodeEnum.BOSS, "data:noResult"),
    /** settlement score alarms (boss) */
    SETTLEMENT_AlARM(SubSysCodeEnum.BOSS, "data:settlementAlarm"),
    /** new bets of the agent's players (agent) */
    NEW_BILL(SubSysCodeEnum.AGENT, "data:newBill");

    private final SubSysCodeEnum subSys;
    private final String permission;

    UserDataRightEnum(SubSysCodeEnum subSys, String permission) {
        this.subSys = subSys;
        this.permission = permission;
    }

    public String getSubSysCode() { return subSys.getCode(); }

    public String getPermission() { return permission; }
}
