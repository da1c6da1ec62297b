package so.wwb.sportbox.model.enums.user;

import org.soul.commons.enums.EnumTool;
import org.soul.commons.enums.ICodeEnum;

/**
 * The type of a user. The first digit of the code is the level (0 boss .. 4 player); a sub-account adds "1".
 * The boss code "0" doubles as the boss's site id.
 */
public enum UserTypeEnum implements ICodeEnum {
    BOSS("0", "总控"),
    BOSS_SUB("01", "总控子账号"),
    SHAREHOLDER("1", "股东"),
    SHAREHOLDER_SUB("11", "股东子账号"),
    MERCHANT("2", "商户"),
    MERCHANT_SUB("21", "商户子账号"),
    AGENT("3", "代理"),
    AGENT_SUB("31", "代理子账号"),
    PLAYER("4", "玩家");

    private final String code;
    private final String trans;

    UserTypeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    /** The type with the code, or null. */
    public static UserTypeEnum enumOf(String code) {
        return EnumTool.enumOf(UserTypeEnum.class, code);
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
