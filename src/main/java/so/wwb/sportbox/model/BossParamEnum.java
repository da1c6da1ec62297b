/*
 * Lists the platform parameters the code reads, each tying a sys_param type and code to a display
 * text. ParamTool.getSysParam queries by this type and code but caches the row under the
 * constant's name, so changing a code points reads at another row, while renaming a constant only
 * changes the cache key.
 */
package so.wwb.sportbox.model;

import org.soul.commons.enums.ICodeEnum;

/**
 * The platform's (boss) system parameters, as rows of sys_param: param_type and param_code. A constant's name is its
 * type and code in upper case (CLEARING_PACKET_SIZE = clearing / packet_size) where the back office builds the name
 * from the code (ClearingParamService).
 */
public enum BossParamEnum implements ICodeEnum {
    CLEARING_PACKET_SIZE("clearing", "packet_size", "结算每包注单数"),
    CLEARING_ARCHIVING_TIME("clearing", "archiving_time", "结算后归档天数"),
    /**
     * The nine sports share the type clearing_game_time and differ only by code, the same sport
     * codes that the noresult_time group below uses.
     */
    CLEARING_GAME_TIME_ZQ("clearing_game_time", "zq", "足球代理结算有效小时数"),
    CLEARING_GAME_TIME_LM("clearing_game_time", "lm", "篮球代理结算有效小时数"),
    CLEARING_GAME_TIME_WQ("clearing_game_time", "wq", "网球代理结算有效小时数"),
    CLEARING_GAME_TIME_PQ("clearing_game_time", "pq", "排球代理结算有效小时数"),
    CLEARING_GAME_TIME_BQ("clearing_game_time", "bq", "棒球代理结算有效小时数"),
    CLEARING_GAME_TIME_QT("clearing_game_time", "qt", "其他代理结算有效小时数"),
    CLEARING_GAME_TIME_YM("clearing_game_time", "ym", "羽毛球代理结算有效小时数"),
    CLEARING_GAME_TIME_SK("clearing_game_time", "sk", "斯诺克代理结算有效小时数"),
    CLEARING_GAME_TIME_PP("clearing_game_time", "pp", "乒乓球代理结算有效小时数"),
    ALARM_INFORMATION_ENABLED("alarm_information", "enabled", "比分不一致告警开关"),
    ALARM_INFORMATION_FREQUENCY("alarm_information", "frequency", "比分不一致告警次数"),
    /**
     * These names put the sport code before the type (noresult_time / zq gives ZQ_NORESULT_TIME),
     * so they do not follow the TYPE_CODE pattern of the other constants.
     */
    ZQ_NORESULT_TIME("noresult_time", "zq", "足球无赛果提醒分钟数"),
    LM_NORESULT_TIME("noresult_time", "lm", "篮球无赛果提醒分钟数"),
    WQ_NORESULT_TIME("noresult_time", "wq", "网球无赛果提醒分钟数"),
    PQ_NORESULT_TIME("noresult_time", "pq", "排球无赛果提醒分钟数"),
    BQ_NORESULT_TIME("noresult_time", "bq", "棒球无赛果提醒分钟数"),
    QT_NORESULT_TIME("noresult_time", "qt", "其他无赛果提醒分钟数"),
    YM_NORESULT_TIME("noresult_time", "ym", "羽毛球无赛果提醒分钟数"),
    SK_NORESULT_TIME("noresult_time", "sk", "斯诺克无赛果提醒分钟数"),
    PP_NORESULT_TIME("noresult_time", "pp", "乒乓球无赛果提醒分钟数"),
    /**
     * Odds valid and wait times each come in three codes, today, live and future, one per market.
     */
    SETTING_ODDS_VALID_TIME_TODAY("setting_odds_valid_time", "today", "今日赔率有效时间"),
    SETTING_ODDS_VALID_TIME_LIVE("setting_odds_valid_time", "live", "滚球赔率有效时间"),
    SETTING_ODDS_VALID_TIME_FUTURE("setting_odds_valid_time", "future", "早盘赔率有效时间"),
    SETTING_ODDS_WAIT_TIME_TODAY("setting_odds_wait_time", "today", "今日赔率等待时间"),
    SETTING_ODDS_WAIT_TIME_LIVE("setting_odds_wait_time", "live", "滚球赔率等待时间"),
    SETTING_ODDS_WAIT_TIME_FUTURE("setting_odds_wait_time", "future", "早盘赔率等待时间"),
    RISK_MAX_RANK("risk", "max_rank", "风控最高等级"),
    BET_LARGE_AMOUNT("bet", "large_amount", "大额注单金额"),
    LIVE_CONFIRM_TIME("live", "confirm_time", "滚球确认秒数"),
    GATHER_RESULT_VALID_TIME("gather", "result_valid_time", "采集赛果有效时间"),
    GATHER_ODDS_VALID_TIME("gather", "odds_valid_time", "采集赔率有效时间"),
    GAME_CLOSE_BET_TODAY("game", "close_bet_today", "今日关闭投注"),
    DOMAIN_URL_SHAREHOLDER("domain_url", "shareholder", "股东域名"),
    DOMAIN_URL_MERCHANT("domain_url", "merchant", "商户域名"),
    COMPANY_SETTING_API_TRANSFER_QUOTA_SWITCH("company_setting", "api_transfer_quota_switch", "API转账额度开关");

    /**
     * The pair of type and code identifies the row; trans is only the text that getTrans hands
     * out.
     */
    private final String type;
    private final String code;
    private final String trans;

    BossParamEnum(String type, String code, String trans) {
        this.type = type;
        this.code = code;
        this.trans = trans;
    }

    /** sys_param.param_type */
    public String getType() { return type; }

    /** sys_param.param_code */
    @Override
    public String getCode() { return code; }

    /**
     * Returns the display text, not a value read from sys_param.
     */
    @Override
    public String getTrans() { return trans; }
}
