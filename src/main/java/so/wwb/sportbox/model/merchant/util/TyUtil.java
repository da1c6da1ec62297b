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

    /** The plays whose odds are quoted net of the stake and converted to the player's plate (the bet handles' list). */
    private static final java.util.Set<String> CHANGE_PLATE_TYPES = new java.util.HashSet<>(java.util.Arrays.asList(
            "3010012", "3010013", "3010022", "3010023", "3020012", "3020013", "3020022", "3020023",
            "3110010", "3110020", "3110050", "3120010", "3120020", "3120050",
            "3210020", "3210030", "3210050", "3220010", "3220020", "3220040",
            "3310020", "3310030", "3310050", "3320010", "3320020", "3320040",
            "3410020", "3410030", "3410050", "3410060", "3420010", "3420020", "3420060", "3420070",
            "3510020", "3510030", "3520020", "3520030",
            "3610020", "3610030", "3610040", "3620020", "3620030", "3620040",
            "3710020", "3710030", "3720020", "3720030",
            "3810020", "3810030", "3810040", "3820020", "3820030", "3820040"));

    /** Whether the play's odds are shown in the player's plate (Hong Kong, Indonesian, Malaysian), i.e. net of the stake. */
    public static boolean isChangePlateType(String betType) {
        return CHANGE_PLATE_TYPES.contains(betType);
    }
}
