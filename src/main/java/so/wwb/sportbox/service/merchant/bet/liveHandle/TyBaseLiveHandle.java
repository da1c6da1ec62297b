/*
 * Shared base for the sport-specific live odds-fluctuation handlers: subclasses implement
 * liveFluctuation and can use the helpers here. fluctuationSave records a new ratio and optional
 * extra values under the key mk in the GeTyDataCache stores. getMatchesData builds a page cache
 * key from the bet info with buildUpKey, fetches that page through centraCacheTool and walks it
 * down to the data of one match, typed as T.
 */
package so.wwb.sportbox.service.merchant.bet.liveHandle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;
import so.wwb.sportbox.model.merchant.cache.OddsStorage;

/**
 * APP端投注---TY接口
 */
public abstract class TyBaseLiveHandle<T extends SportsVo> implements ITyBaseLiveHandle {

    /**
     * Supplies the cached odds pages that getMatchesData reads.
     */
    @Autowired
    CentraCacheTool centraCacheTool;

    /**
     * The ratio is always appended to the list obtained from liveFluctuation for mk, with a new
     * empty list given as the second argument of get. The single ratio is appended to the
     * liveOldFluctuation list only when it is non-null. The odds storage and the score difference
     * are each passed to their store's get only when non-null.
     */
    void fluctuationSave(String mk, Float ratio, OddsStorage oddsStorage, Float singleRatio, String differenceScore) {
        List<Float> liveRatios = GeTyDataCache.liveFluctuation.get(mk, new ArrayList<Float>());
        liveRatios.add(ratio);
        if (null != singleRatio) {
            List<Float> oldLiveRatios = GeTyDataCache.liveOldFluctuation.get(mk, new ArrayList<Float>());
            oldLiveRatios.add(singleRatio);
        }

        if (null != oddsStorage) {
            GeTyDataCache.liveOddsStorage.get(mk, oddsStorage);
        }

        if (null != differenceScore) {
            GeTyDataCache.liveChangeDesc.get(mk, differenceScore);
        }
    }

    /**
     * 处理滚球赔率波动
     * @param detail
     * @param betInfo
     */
    @Override
    public abstract void liveFluctuation(TyBettingDetails detail, BetInfoVo betInfo);

    public T getMatchesData(BetInfoVo betInfo) {
        T matchesData = null;
        String key = buildUpKey(betInfo);
        Map<String, Serializable> matchesDatas = centraCacheTool.getCacheOdds(key);
        if (null != matchesDatas) {
            // The cached map's "F" entry is read as league, then match, then data. The league is
            // looked up with betInfo.getLeague() and the match with betInfo.getMatches(). The
            // result is null when nothing is cached under the key, the league is absent from the page, or the match is absent from the league map.
            Map<String, Map<String, T>> gameData = (Map<String, Map<String, T>>) matchesDatas.get("F");
            Map<String, T> leagueData = gameData.get(betInfo.getLeague());
            if (null != leagueData) {
                matchesData = leagueData.get(betInfo.getMatches());
            }
        }
        return matchesData;
    }

    // 区域编码与缓存键中的日期类型互换 0 和 1
    private String getDateType(String dateType) {
        // Codes other than "0", "1" and "2" yield an empty string, which leaves the date segment
        // of the key empty. A null code throws NullPointerException in the string switch.
        String result = "";
        switch (dateType) {
            case "1":
                result = "0";
                break;
            case "0":
                result = "1";
                break;
            case "2":
                result = "2";
                break;
            default:
                break;
        }
        return result;
    }

    private String getPlayType(GameRegionEnum gameRegionEnum, String playType, IsMixEnum isMix) {
        String result = "";

        // Live bets map to one region code whatever the play type or mix flag. Regions other than
        // LIVE, TODAY and FUTURE yield an empty string.
        if (gameRegionEnum == GameRegionEnum.LIVE) {
            result = DataRegionTypeEnum.LIVE_SIMPLEX.getCode();
        } else if (gameRegionEnum == GameRegionEnum.TODAY) {
            // A null isMix throws NullPointerException in this enum switch, and any constant other
            // than the three listed leaves the result empty.
            switch (isMix) {
                case SINGLE:
                    // Substrings are tested in the order 303, 304, 305, 306, and the first one
                    // found wins. For example, play type "305" gives TODAY_TOTAL_BALLS, while "1"
                    // gives TODAY_SIMPLEX.
                    if (playType.contains("303")) result = DataRegionTypeEnum.TODAY_PD.getCode();
                    else if (playType.contains("304")) result = DataRegionTypeEnum.TODAY_HPD.getCode();
                    else if (playType.contains("305")) result = DataRegionTypeEnum.TODAY_TOTAL_BALLS.getCode();
                    else if (playType.contains("306")) result = DataRegionTypeEnum.TODAY_HALF_FULL.getCode();
                    else result = DataRegionTypeEnum.TODAY_SIMPLEX.getCode();
                    break;
                case MIX_CHILD:
                case MIX_MAIN:
                    result = DataRegionTypeEnum.TODAY_MIX.getCode();
                    break;
                default:
                    break;
            }
        } else if (gameRegionEnum == GameRegionEnum.FUTURE) {
            // Same substring mapping as TODAY, but onto the MORNING codes.
            switch (isMix) {
                case SINGLE:
                    if (playType.contains("303")) result = DataRegionTypeEnum.MORNING_PD.getCode();
                    else if (playType.contains("304")) result = DataRegionTypeEnum.MORNING_HPD.getCode();
                    else if (playType.contains("305")) result = DataRegionTypeEnum.MORNING_TOTAL_BALLS.getCode();
                    else if (playType.contains("306")) result = DataRegionTypeEnum.MORNING_HALF_FULL.getCode();
                    else result = DataRegionTypeEnum.MORNING_SIMPLEX.getCode();
                    break;
                case MIX_CHILD:
                case MIX_MAIN:
                    result = DataRegionTypeEnum.MORNING_MIX.getCode();
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    private String getPage(String pageIndex) {
        String result = pageIndex;
        // Pads a one-character page to two characters, so "3" becomes "03", while "12" and "" come
        // back unchanged.
        if (pageIndex.length() == 1) {
            result = "0" + result;
        }
        return result;
    }

    // 缓存键格式: 球类:日期类型:玩法:页码
    public String buildUpKey(BetInfoVo betInfo) {
        // Example: GameRegion code "1" (LIVE) and page "3" give "<serial>:0:<LIVE_SIMPLEX
        // code>:03".
        String gameCategoryType = betInfo.getGameCategoryEnum().getSerial();
        // The date segment and the play-type segment both derive from getGameRegion(), so the
        // region decides both.
        String dateType = getDateType(betInfo.getGameRegion().getCode());
        String playType = getPlayType(betInfo.getGameRegion(), betInfo.getBetType(), betInfo.getIsMix());
        String pageIndex = getPage(betInfo.getPage());

        // Segments are joined with ':' even when empty, so an unmapped region still yields a
        // four-part key with blank middle parts.
        String sb = gameCategoryType + ":" +
                dateType + ":" +
                playType + ":" +
                pageIndex;
        return sb;
    }

}
