/*
 * Maps each partner API outcome to a numeric string code and a message; by their texts the codes
 * group by leading digit: 0 success, 1xxx request and input errors, 2xxx user and merchant state,
 * 3xxx balance and transactions, 4000 domains, 5xxx processing.
 */
package so.wwb.sportbox.model.common;

import org.soul.commons.enums.ICodeEnum;

/**
 * Result codes of the partner API. The text is a MessageFormat pattern for the error's arguments.
 */
public enum CodeEnum implements ICodeEnum {
    SUCCESS("0", "成功"),
    INNER_ERROR("1000", "内部错误"),
    CRYPT_ERROR("1001", "解密失败"),
    FILL_ERROR("1002", "参数填充失败"),
    INVALID_ACTION("1003", "无效的操作"),
    /**
     * INVALID_MODE has three placeholders, {0} to {2}, and INVALID_PARAM and INVALID_DATE_RANGE
     * have one each; a caller must pass that many arguments, or MessageFormat leaves the braces in
     * the text.
     */
    INVALID_PARAM("1004", "无效的参数:{0}"),
    INVALID_DATASOURCE("1005", "无效的数据源"),
    INVALID_MODE("1006", "无效的模式:{0}模式{1},请求模式{2}"),
    INVALID_DATE_RANGE("1007", "时间范围超出限制:最多{0}分钟"),
    DATE_START_MORE_END("1008", "开始时间大于结束时间"),
    INVALID_USER_RULE("1009", "账号格式错误"),
    INVALID_TRANS_RULE("1010", "交易号格式错误"),
    INVALID_PASSWORD("1011", "密码错误"),
    ERROR_SESSION("1012", "会话无效"),
    EXIST_USER("2000", "用户已存在"),
    EXIST_NOT_USER("2001", "用户不存在"),
    EXIST_NOT_MERCHANT("2002", "商户不存在"),
    USER_FROZEN("2003", "用户已冻结"),
    USER_STOP("2004", "用户已停用"),
    USER_INACTIVE("2005", "用户未激活"),
    USER_AUDIT_FAIL("2006", "用户审核未通过"),
    USER_QUOTA_FAIL("2007", "用户额度不足"),
    INSUFFICIENT_BALANCE("3000", "余额不足"),
    TRANSACTION_EXIST("3001", "交易已存在"),
    TRANSACTION_NOT_EXIST("3002", "交易不存在"),
    INSERT_ERROR("3003", "保存失败"),
    NO_GAME_DOMAIN("4000", "没有游戏域名"),
    PROCESS_ERROR("5000", "处理失败"),
    NEXT_PROCESS_ERROR("5001", "后续处理失败"),
    SWITCH_FLOW_ERROR("5002", "流程切换失败");

    private final String code;
    private final String trans;

    CodeEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    public String getCode() {
        return code;
    }

    public String getTrans() {
        return trans;
    }
}
