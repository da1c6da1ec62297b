/*
 * Lists the per-site parameters, each tagged with the module it belongs to plus a sys_param type,
 * a code and a display text; every constant here belongs to MASTER_SETTING.
 */
package so.wwb.sportbox.model;

import org.soul.commons.enums.ICodeEnum;

/**
 * A site's own system parameters, as rows of sys_param (module, param_type, param_code) that building a site
 * creates. A constant's name is its type and code in upper case.
 */
public enum SiteParamEnum implements ICodeEnum {
    /**
     * The three warming_tone constants share one type; bill, pay_score and plat_message tell them
     * apart.
     */
    WARMING_TONE_BILL(Module.MASTER_SETTING, "warming_tone", "bill", "即时注单报警"),
    WARMING_TONE_PAY_SCORE(Module.MASTER_SETTING, "warming_tone", "pay_score", "买分预警"),
    WARMING_TONE_PLAT_MESSAGE(Module.MASTER_SETTING, "warming_tone", "plat_message", "平台消息预警"),
    /**
     * setting_captcha has two codes, style and exclusions, under one type.
     */
    SETTING_CAPTCHA_STYLE(Module.MASTER_SETTING, "setting_captcha", "style", "验证码样式"),
    SETTING_CAPTCHA_EXCLUSIONS(Module.MASTER_SETTING, "setting_captcha", "exclusions", "排除内容"),
    /**
     * setting_visit holds three pairs, one per entry point (player centre, management centre,
     * API), each a status constant followed by its _prompt text constant.
     */
    SETTING_VISIT_PLAY_STATUS(Module.MASTER_SETTING, "setting_visit", "play_status", "玩家中心白名单限制"),
    SETTING_VISIT_PLAY_STATUS_PROMPT(Module.MASTER_SETTING, "setting_visit", "play_status_prompt", "玩家中心白名单提示语"),
    SETTING_VISIT_MANAGER_STATUS(Module.MASTER_SETTING, "setting_visit", "manager_status", "管理中心白名单限制"),
    SETTING_VISIT_MANAGER_STATUS_PROMPT(Module.MASTER_SETTING, "setting_visit", "manager_status_prompt", "管理中心白名单提示语"),
    SETTING_VISIT_API_STATUS(Module.MASTER_SETTING, "setting_visit", "api_status", "API白名单限制"),
    SETTING_VISIT_API_STATUS_PROMPT(Module.MASTER_SETTING, "setting_visit", "api_status_prompt", "API白名单提示语"),
    /**
     * The API values carry their units in the text: bill_allow_time in minutes, the three request
     * intervals in milliseconds.
     */
    API_BILL_ALLOW_TIME(Module.MASTER_SETTING, "api", "bill_allow_time", "API获取注单的时间跨度（分钟）"),
    API_REQUEST_INTERVAL_BILL(Module.MASTER_SETTING, "api_request_interval", "bill", "API获取注单的请求频率（毫秒）"),
    API_REQUEST_INTERVAL_WALLET(Module.MASTER_SETTING, "api_request_interval", "wallet", "API获取余额的请求频率（毫秒）"),
    API_REQUEST_INTERVAL_TRANSFER(Module.MASTER_SETTING, "api_request_interval", "transfer", "API转账的请求频率（毫秒）");

    private final Module module;
    private final String type;
    private final String code;
    private final String trans;

    SiteParamEnum(Module module, String type, String code, String trans) {
        this.module = module;
        this.type = type;
        this.code = code;
        this.trans = trans;
    }

    public Module getModule() { return module; }

    public String getType() { return type; }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
