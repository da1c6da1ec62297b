package so.wwb.sportbox.model.enums.match;

import org.soul.commons.enums.ICodeEnum;

/**
 * Outcome messages of a bet (BetInfoVo.betStatus): the refusals of the bet checks and the two success texts.
 */
public enum BetErrorEnum implements ICodeEnum {
    BET_SUCCESS("1", "下注成功!"),
    LIVE_BET_SUCCESS("2", "下注成功!注单进入待确认状态!请查看注单明细关注您的注单是否确认!"),
    BET_FAIL("3", "下注失败!"),
    CON_TIMEOUT("4", "同步失败\r\n数据更新中请稍后重试!"),
    ACCOUNT_NOT_EXIST("5", "帐号已经不存在,请联系客服!"),
    ACCOUNT_STATUS_NULL("6", "帐号已被停用/冻结,请联系客服!"),
    MATCH_NOT_EXIST("7", "所投注的比赛不存在!"),
    MIX_ERROR("8", "综合过关设置不存在!"),
    /** Followed by the allowed number and "串1". */
    MIX_MAX("9", "综合过关最多"),
    /** Followed by the allowed number and "串1". */
    MIX_MIN("10", "综合过关最少"),
    MIX_REPEAT("11", "同一场比赛综合过关不能重复投多项!"),
    OUT_OF_MONEY("12", "余额不足!"),
    OUT_OF_SCORE("13", "买分不足!"),
    OUT_OF_MAX_AWARD("14", "当前可赢金额超过最高可赢金额!"),
    OUT_OF_MAX_ITEM_BET("15", "累计投注超过单项最高限额!"),
    OUT_OF_MAX_BET("16", "投注金额超过单注最高限额!"),
    OUT_OF_MIN_BET("17", "投注金额低于最低限额!"),
    ODDS_CHANGE("18", "赔率变动!"),
    ODDS_WAVE_SIZE("19", "当前赔率重度变化!"),
    ODDS_WAVE_AVG("20", "当前赔率波动过大!"),
    LIVE_SEAL_PLATE("21", "滚球已封盘!"),
    LIVE_CLOSE("22", "滚球赛事已关闭!"),
    LIVE_SCORE_WAVE("23", "比分变动!"),
    TODAY_NOT_BET("24", "赛事即将开始,已停止投注!"),
    TODAY_TO_LIVE("25", "赛事已开始,已转入滚球!"),
    TODAY_TO_CLOSE("26", "赛事已开始,已停止投注!");

    private final String code;
    private final String trans;

    BetErrorEnum(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
