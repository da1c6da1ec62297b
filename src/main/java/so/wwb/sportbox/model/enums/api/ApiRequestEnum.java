package so.wwb.sportbox.model.enums.api;

import org.soul.commons.enums.ICodeEnum;

/**
 * The actions of the partner API; the code is the request's "action" and the API_ACTION catalog's local action.
 */
public enum ApiRequestEnum implements ICodeEnum {
    REGISTER("REGISTER", "注册"),
    LOGIN("LOGIN", "登录"),
    LOGOUT("LOGOUT", "注销"),
    BALANCE("BALANCE", "余额"),
    DEPOSIT("DEPOSIT", "存款"),
    WITHDRAW("WITHDRAW", "取款"),
    CHECK("CHECK", "查询交易"),
    RECORD("RECORD", "注单"),
    MATCH("MATCH", "赛事");

    private final String code;
    private final String trans;

    ApiRequestEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
