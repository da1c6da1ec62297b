package so.wwb.sportbox.model.merchant.util;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.soul.commons.lang.string.StringTool;
import org.soul.model.sys.po.SysParam;

import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;

/**
 * Rules on matches that the settlement and betting services share.
 */
public class TyUtil {

    /** The agent-settlement time limit (hours after the start) of each sport type. */
    private static final Map<Integer, BossParamEnum> GAME_TIME = new HashMap<>();

    static {
        GAME_TIME.put(30, BossParamEnum.CLEARING_GAME_TIME_ZQ);
        GAME_TIME.put(31, BossParamEnum.CLEARING_GAME_TIME_LM);
        GAME_TIME.put(32, BossParamEnum.CLEARING_GAME_TIME_WQ);
        GAME_TIME.put(33, BossParamEnum.CLEARING_GAME_TIME_PQ);
        GAME_TIME.put(34, BossParamEnum.CLEARING_GAME_TIME_BQ);
        GAME_TIME.put(35, BossParamEnum.CLEARING_GAME_TIME_QT);
        GAME_TIME.put(36, BossParamEnum.CLEARING_GAME_TIME_YM);
        GAME_TIME.put(37, BossParamEnum.CLEARING_GAME_TIME_SK);
        GAME_TIME.put(38, BossParamEnum.CLEARING_GAME_TIME_PP);
    }

    /**
     * Whether an agent may still settle a match of the type that started at startDate: true until the sport's
     * CLEARING_GAME_TIME_* hours have passed since the start, and always when the sport has no such limit.
     */
    public static boolean getNoExceedGameTime(Integer type, Date startDate) {
        BossParamEnum param = GAME_TIME.get(type);
        SysParam sysParam = param == null ? null : ParamTool.getSysParam(param);
        if (sysParam == null || StringTool.isBlank(sysParam.getParamValue()) || startDate == null) {
            return true;
        }
        long limit = Long.parseLong(sysParam.getParamValue().trim()) * 60L * 60L * 1000L;
        return System.currentTimeMillis() <= startDate.getTime() + limit;
    }
}
