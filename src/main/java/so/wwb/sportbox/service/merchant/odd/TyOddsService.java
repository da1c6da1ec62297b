/*
 * Answers a request for the current price of one selection in a cached sports match, returning a
 * small JSON string built by hand. getNowOddsByMat checks the numeric play type and match id,
 * picks the sport from the first two digits of the type, and hands off to one per-sport method.
 * Each per-sport method reads the match from the central odds cache under a key built from sport,
 * region, parlay flag, play group and page. It then asks TyBetOddsService for the chosen side's
 * odds and, in some cases, the opposite side's, and for live matches it appends scores taken from
 * a related cache entry. The class keeps no state beyond its two injected services, so calls need
 * no particular order.
 */
package so.wwb.sportbox.service.merchant.odd;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.soul.commons.enums.EnumTool;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.wwb.sportbox.iservice.merchant.odd.ITyOddsService;
import so.wwb.sportbox.model.common.enums.SportGameEnum;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.enums.game.PlateEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.exception.FacadeException;
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.GeOther;
import so.wwb.sportbox.model.merchant.betting.po.GeSnooker;
import so.wwb.sportbox.model.merchant.betting.po.GeTableTennis;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;
import so.wwb.sportbox.model.merchant.betting.po.Odds;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;
import so.wwb.sportbox.model.merchant.cache.GeTyOddsChg;
import so.wwb.sportbox.model.utils.FloatTool;

/**
 * T is the match type held in the cache maps. getMatchesData and getOnlykeySportVo cast cache
 * contents to T without checking, and each per-sport method then casts the result to its own
 * concrete match class, so a mismatched cache entry would only show up there as a
 * ClassCastException.
 */
public class TyOddsService<T extends SportsVo> implements ITyOddsService {
    /**
     * Supplies the Odds for a match, a full play type and a numeric side; every per-sport method
     * calls it once for the requested side and at most twice for the opposite side.
     */
    @Autowired
    private TyBetOddsService tyBetOddsService;

    /**
     * Returns the cached odds map for a key built by buildUpKey; getMatchesData and
     * getOnlykeySportVo both read through it.
     */
    @Autowired
    private CentraCacheTool centraCacheTool;

    /**
     * There are four outcomes: a FacadeException for non-numeric input; a status "1" reply for
     * play types longer than seven digits; null for an unmatched sport or a missing match or odds;
     * and otherwise a status "0" reply from the sport's method.
     */
    @Override
    public String getNowOddsByMat(String type, String matid, String isMix, String isWho, String plate, String leagueId, String dateType,  String page) {
        // The play group keeps the first three digits and zeroes the rest, so "3010014" becomes
        // "3010000". This group, not the full type, is what goes into the cache key and into
        // getPlayType's search for 303 to 306.
        String gtype = type.substring(0, 3) + "0000";
        // The first two digits select the sport, so "3010014" gives "30". A type shorter than
        // three characters makes the substring calls throw before the digit check below is
        // reached.
        String gameType = type.substring(0, 2);
        // In a parlay the plate is forced to "H", so any exodds computed later uses that plate
        // code instead of the caller's.
        if ("1".equals(isMix)) {
            plate = "H";
        }
        SportGameEnum gameEnum = EnumTool.enumOf(SportGameEnum.class, gameType);
        // Both values must be one or more digits. An empty string fails because the pattern needs
        // at least one character.
        if (!type.matches("[0-9]+") || !matid.matches("\\d+")) {
            // 参数错误抛异常
            throw new FacadeException("参数错误!,type=[" + type + "], matid=[" + matid + "]");
        }
        // Integer.valueOf throws NumberFormatException for digit strings above 2147483647, so an
        // overlong type fails here rather than at the size check below.
        Integer typeint = Integer.valueOf(type);
        // Types of eight or more digits, for example 30100140, get a status "1" reply in which
        // odds and detail are the quoted text "null" rather than JSON nulls.
        if (typeint > 9999999) {
            return "{\"odds\":\"null\",\"detail\":\"null\",\"status\":\"1\"}";
        }
        // Every branch receives gtype in its type slot for cache lookups and typeint as the full
        // play type passed to the odds service.
        switch (gameEnum) {
            case FOOTBALL:
                return getZqNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            case BASKETBALL:
                return getLmNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            case TENNIS:
                return getWqNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            case VOLLEYBALL:
                return getPqNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            case BASEBALL:
                return getBqNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            case OTHERBALL:
                return getQtNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            case BADMINTON:
                return getYmNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            case SNOOKER:
                return getSkNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            case PINGPONG:
                return getPpNowOdds(typeint, gtype, matid, isMix, isWho, plate,  dateType, leagueId, page);
            // A sport constant with no case here gives null, the same result as a missing match.
            default:
                return null;
        }
    }

    /**
     * The reply always carries odds and status "0". It adds exodds only when the opposite side's
     * odds were found, adds detail outside the decimal play-type branch, and appends scores for
     * live matches.
     */
    private String getZqNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        // A blank or null side defaults to "100". That value has no opposite, so only the
        // requested side's odds are looked up.
        if("".equals(isWho) || null == isWho){
            isWho = "100";
        }
        // This lookup uses the play group, league and match id. A null result means the cache, the
        // league or the match is absent.
        GeFootball football = (GeFootball) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);
        if (football != null) {
            // The side is parsed as an int, so a non-numeric side throws NumberFormatException
            // here.
            Odds odds = tyBetOddsService.getOdds(football, typeint, Integer.valueOf(Integer.parseInt(isWho)));
            // Opposite side of a two-way market: 0↔1 and 2↔3. Any other side gives "?",
            // which is not looked up.
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (null != odds) {
                Odds od1 = null;
                // When the side has an opposite, it is fetched for non-parlay odds that have a
                // project, and for play types 3010014 and 3020014, even in a parlay.
                if (((odds.getProject() != null && !"1".equals(isMix)) || typeint == 3010014 || typeint == 3020014) && !"?".equals(exIsWho)) {
                    od1 = tyBetOddsService.getOdds(football, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                // The score fragment begins with a comma so it can be spliced in just before the
                // closing brace; it stays empty outside the live region.
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(football, type, dateType, isMix, page);
                }
                // These two play types report exodds in decimal form. Both prices are shifted to
                // Hong Kong form by subtracting 1, converted, and 1 is added back to H. For
                // example 1.85 and 2.05 go in as 0.85 and 1.05. It is taken only when od1 was
                // found, and its output has no "detail" field.
                if ((typeint == 3010014 || typeint == 3020014) && null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.Decimal_point(GeTyOddsChg.change(GeTyOddsChg.getHtByQt(PlateEnum.HONGKONG.getCode()), FloatTool.subtract(odds.getOdds().floatValue(), 1.0f), FloatTool.subtract(od1.getOdds().floatValue(), 1.0f)).getH().floatValue() + 1.0f) + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    // In this branch exodds is the H value that GeTyOddsChg.change returns for the
                    // request's plate, given both sides' raw prices.
                    if (null != od1) {
                        return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                    } else {
                        // This branch is reached when the opposite side was not requested or not
                        // found. If the project is null, string concatenation writes detail as the
                        // text "null".
                        return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                    }
                }
            }
        }
        // Null is returned both when the match is not cached and when the odds service has nothing
        // for this side.
        return null;
    }

    /**
     * Unlike football, a blank side gets no default, and Integer.valueOf throws on it. When the
     * opposite is requested, the side must be 0 to 3, because "?" cannot be parsed.
     */
    private String getLmNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        GeBasketball basketball = (GeBasketball) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);
        if (basketball != null) {
            Odds odds = tyBetOddsService.getOdds(basketball, typeint, Integer.valueOf(isWho));
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (null != odds) {
                Odds od1 = null;
                // The opposite side is only fetched for non-parlay odds that carry a project, so a
                // parlay reply never has exodds.
                if (odds.getProject() != null && !"1".equals(isMix)) {
                    od1 = tyBetOddsService.getOdds(basketball, typeint, Integer.valueOf(exIsWho));
                }
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(basketball, type, dateType, isMix, page);
                }
                // Both reply shapes match football's general branch: exodds appears only when the
                // opposite side's odds came back.
                if (null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                }
            }
        }
        return null;
    }

    /**
     * Follows basketball's flow. The side is parsed with parseInt and must be 0 to 3 whenever the
     * opposite is fetched.
     */
    private String getWqNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        GeTennis tennis = (GeTennis) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);
        if (tennis != null) {
            Odds odds = tyBetOddsService.getOdds(tennis, typeint, Integer.valueOf(Integer.parseInt(isWho)));
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (odds != null) {
                Odds od1 = null;
                if (odds.getProject() != null && !"1".equals(isMix)) {
                    od1 = tyBetOddsService.getOdds(tennis, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(tennis, type, dateType, isMix, page);
                }
                if (null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                }
            }
        }
        return null;
    }

    /**
     * Follows the same flow as tennis, with the cached match cast to the volleyball class.
     */
    private String getPqNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        GeVolleyball volleyball = (GeVolleyball) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);
        if (volleyball != null) {
            Odds odds = tyBetOddsService.getOdds(volleyball, typeint, Integer.valueOf(Integer.parseInt(isWho)));
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (odds != null) {
                Odds od1 = null;
                if (odds.getProject() != null && !"1".equals(isMix)) {
                    od1 = tyBetOddsService.getOdds(volleyball, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(volleyball, type, dateType, isMix, page);
                }
                if (null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                }
            }
        }
        return null;
    }

    /**
     * Follows football's flow but gives no default for a blank side. Play types 3410040 and
     * 3420040 take the decimal exodds path.
     */
    private String getBqNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        GeBaseball baseball = (GeBaseball) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);

        if (baseball != null) {
            Odds odds = tyBetOddsService.getOdds(baseball, typeint, Integer.valueOf(Integer.parseInt(isWho)));
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (null != odds) {
                Odds od1 = null;
                // For 3410040 and 3420040 the opposite is fetched even in a parlay or without a
                // project. There is no "?" guard, so the side must be 0 to 3 for these types.
                if ((odds.getProject() != null && !"1".equals(isMix)) || typeint == 3410040 || typeint == 3420040) {
                    od1 = tyBetOddsService.getOdds(baseball, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(baseball, type, dateType, isMix, page);
                }
                // This is the same Hong Kong based decimal conversion as football's 3010014
                // branch, and its reply likewise carries no detail field.
                if ((typeint == 3410040 || typeint == 3420040) && null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.Decimal_point(GeTyOddsChg.change(GeTyOddsChg.getHtByQt(PlateEnum.HONGKONG.getCode()), FloatTool.subtract(odds.getOdds().floatValue(), 1.0f), FloatTool.subtract(od1.getOdds().floatValue(), 1.0f)).getH().floatValue() + 1.0f) + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    if (null != od1) {
                        return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                    } else {
                        return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the common flow, but play types 3510040 and 3520040 always fetch the opposite side
     * and use the decimal exodds form.
     */
    private String getQtNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        GeOther other = (GeOther) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);
        if (other != null) {
            Odds odds = tyBetOddsService.getOdds(other, typeint, Integer.valueOf(Integer.parseInt(isWho)));
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (null != odds) {
                Odds od1 = null;
                if (odds.getProject() != null && !"1".equals(isMix)) {
                    od1 = tyBetOddsService.getOdds(other, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                // For these two types this fetch runs regardless of parlay or project, so it can
                // repeat and overwrite the lookup just above.
                if (3510040 == typeint || 3520040 == typeint) {
                    od1 = tyBetOddsService.getOdds(other, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(other, type, dateType, isMix, page);
                }
                // Unlike the football and baseball decimal branches, this reply keeps the detail
                // field alongside the decimal exodds.
                if ((typeint == 3510040 || typeint == 3520040) && null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.Decimal_point(GeTyOddsChg.change(GeTyOddsChg.getHtByQt(PlateEnum.HONGKONG.getCode()), FloatTool.subtract(odds.getOdds().floatValue(), 1.0f), FloatTool.subtract(od1.getOdds().floatValue(), 1.0f)).getH().floatValue() + 1.0f) + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    if (null != od1) {
                        return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                    } else {
                        return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the common flow: the side must parse as an int, and the opposite is fetched only for
     * non-parlay odds with a project.
     */
    private String getYmNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        GeBadminton badminton = (GeBadminton) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);
        if (badminton != null) {
            Odds odds = tyBetOddsService.getOdds(badminton, typeint, Integer.valueOf(Integer.parseInt(isWho)));
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (odds != null) {
                Odds od1 = null;
                if (odds.getProject() != null && !"1".equals(isMix)) {
                    od1 = tyBetOddsService.getOdds(badminton, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(badminton, type, dateType, isMix, page);
                }
                if (null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                }
            }
        }
        return null;
    }

    /**
     * Follows the common flow with the cached match cast to the snooker class; the reply shapes
     * are the same as basketball's.
     */
    private String getSkNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        GeSnooker snooker = (GeSnooker) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);
        if (snooker != null) {
            Odds odds = tyBetOddsService.getOdds(snooker, typeint, Integer.valueOf(Integer.parseInt(isWho)));
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (odds != null) {
                Odds od1 = null;
                if (odds.getProject() != null && !"1".equals(isMix)) {
                    od1 = tyBetOddsService.getOdds(snooker, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(snooker, type, dateType, isMix, page);
                }
                if (null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                }
            }

        }
        return null;
    }

    /**
     * Follows the common flow with the cached match cast to the table tennis class; the reply
     * shapes are the same as basketball's.
     */
    private String getPpNowOdds(Integer typeint, String type, String matid, String isMix, String isWho, String plate, String dateType, String leagueId, String page) {
        GeTableTennis tableTennis = (GeTableTennis) this.getMatchesData(type, dateType, isMix, matid, leagueId, page);
        if (tableTennis != null) {
            Odds odds = tyBetOddsService.getOdds(tableTennis, typeint, Integer.valueOf(Integer.parseInt(isWho)));
            String exIsWho = "0".equals(isWho) ? "1" : "2".equals(isWho) ? "3" : "1".equals(isWho) ? "0" : "3".equals(isWho) ? "2" : "?";
            if (odds != null) {
                Odds od1 = null;
                if (odds.getProject() != null && !"1".equals(isMix)) {
                    od1 = tyBetOddsService.getOdds(tableTennis, typeint, Integer.valueOf(Integer.parseInt(exIsWho)));
                }
                String liveScore = "";
                if (GameRegionEnum.LIVE.getCode().equals(dateType)) {
                    liveScore = getScore(tableTennis, type, dateType, isMix, page);
                }
                if (null != od1) {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"exodds\":\"" + GeTyOddsChg.change(GeTyOddsChg.getHtByQt(plate), odds.getOdds().floatValue(), od1.getOdds().floatValue()).getH() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                } else {
                    return "{\"odds\":\"" + odds.getOdds() + "\",\"detail\":\"" + odds.getProject() + "\",\"status\":\"0\"" + liveScore + "}";
                }
            }
        }
        return null;
    }

    /**
     * Scores come from the cache entry that getOnlykeySportVo picks, not from the match passed in.
     * Both scores must be non-null; otherwise the result is empty. For example, scores 2 and 1
     * give ,"Hscore":"2","Gscore":"1".
     */
    private String getScore(SportsVo matches, String gameType, String dateType, String isMix, String page) {
        String scoreStr = "";
        // The same play group, region, parlay flag and page are passed as in getMatchesData, so
        // the key selects the same cache map.
        matches = getOnlykeySportVo(matches, gameType, dateType, isMix, page);
        if (null != matches.getHscore() && null != matches.getGscore()) {
            scoreStr = ",\"Hscore\":\"" + matches.getHscore() + "\",\"Gscore\":\"" + matches.getGscore() + "\"";
        }
        return scoreStr;
    }

    /**
     * The cache map holds, under "F", a map from league id to a map from match id to match. Null
     * is returned when the cache, the league entry or the match entry is missing.
     */
    private T getMatchesData(String gameType, String dateType, String isMix, String matchesId, String leagueId, String page) {
        Map<String, Serializable> cacheOdds = centraCacheTool.getCacheOdds(buildUpKey(gameType, dateType, isMix, page));
        if (cacheOdds != null) {
            // This is an unchecked cast; wrong value types are not detected here but at the
            // per-sport cast.
            Map<String, Map<String, T>> mapMap = (Map<String, Map<String, T>>) cacheOdds.get("F");
            if (mapMap.get(leagueId) != null)
                return mapMap.get(leagueId).get(matchesId);
        }

        return null;
    }

    /**
     * Scans the match's league for every entry whose onlykey equals the match's own, keys them by
     * id, and returns the one with the smallest id. For example, ids 12 and 7 give 7. It returns
     * null if there is no cache, no league entry or no match.
     */
    private T getOnlykeySportVo(SportsVo matches, String gameType, String dateType, String isMix, String page) {
        Map<String, Serializable> cacheOdds = centraCacheTool.getCacheOdds(buildUpKey(gameType, dateType, isMix, page));
        if (cacheOdds != null) {
            Map<String, Map<String, T>> mapMap = (Map<String, Map<String, T>>) cacheOdds.get("F");

            Map<String, T> map = mapMap.get(matches.getLeagueId().toString());
            // Keying by id means entries that repeat an id collapse to the last one seen.
            Map<Integer, T> result = new ConcurrentHashMap<Integer, T>();
            if (map != null) {
                for (T mat : map.values()) {
                    if (matches.getOnlykey().equals(mat.getOnlykey())) {
                        result.put(mat.getId(), mat);
                    }
                }
                // The size check guarantees Collections.min has at least one key, so it cannot
                // throw NoSuchElementException.
                if (result.size() > 0)
                    return result.get(Collections.min(result.keySet()));// 赛程id最小的
            }
        }
        return null;
    }

    /**
     * Builds "sport:date:playType:page". For example, group "3010000", dateType "1" and page "3"
     * give "30:0:<getPlayType code>:03". Any part can be empty when its input matches no rule.
     */
    private String buildUpKey(String gameType, String dateType, String isMix, String ePage) {
        String game = gameType.substring(0, 2);
        String date = getDateType(dateType);
        // The region enum is resolved from the raw dateType, while the date segment uses
        // getDateType's remapped value.
        GameRegionEnum gameRegionEnum = EnumTool.enumOf(GameRegionEnum.class, dateType);
        IsMixEnum isMixEnum = EnumTool.enumOf(IsMixEnum.class, isMix);
        String playType = getPlayType(gameRegionEnum, gameType, isMixEnum);
        String page = getPage(ePage);
        String key = game + ":" + date + ":" + playType + ":" + page;
        return key;
    }

    /**
     * Swaps "0" and "1" and keeps "2". Any other value gives an empty segment, which still
     * produces a key with an empty middle part.
     */
    private String getDateType(String dateType) {
        String type = "";
        switch (dateType) {
            case "1":
                type = "0";
                break;
            case "0":
                type = "1";
                break;
            case "2":
                type = "2";
                break;
        }
        return type;
    }

    /**
     * Live always maps to the live simplex code, whatever the parlay flag or play group. Regions
     * other than live, today and future give an empty code.
     */
    private String getPlayType(GameRegionEnum gameRegionEnum, String playType, IsMixEnum isMix) {
        String type = "";
        if (gameRegionEnum == GameRegionEnum.LIVE)
            type = DataRegionTypeEnum.LIVE_SIMPLEX.getCode();
        else if (gameRegionEnum == GameRegionEnum.TODAY) {
            switch (isMix) {
                case SINGLE:
                    // The checks run in order from 303 to 306 and match anywhere in the group
                    // string; the first hit wins, and groups with none of these fall back to
                    // simplex.
                    if (playType.contains("303")) {
                        type = DataRegionTypeEnum.TODAY_PD.getCode();
                    } else if (playType.contains("304")) {
                        type = DataRegionTypeEnum.TODAY_HPD.getCode();
                    } else if (playType.contains("305")) {
                        type = DataRegionTypeEnum.TODAY_TOTAL_BALLS.getCode();
                    } else if (playType.contains("306")) {
                        type = DataRegionTypeEnum.TODAY_HALF_FULL.getCode();
                    } else {
                        type = DataRegionTypeEnum.TODAY_SIMPLEX.getCode();
                    }
                    break;
                // Both parlay flags share one parlay code per region; an IsMixEnum value not
                // handled here leaves the code empty.
                case MIX_CHILD:
                case MIX_MAIN:
                    type = DataRegionTypeEnum.TODAY_MIX.getCode();
                    break;
            }
        } else if (gameRegionEnum == GameRegionEnum.FUTURE) {
            // Future uses the same rules as today, with the morning codes.
            switch (isMix) {
                case SINGLE:
                    if (playType.contains("303")) {
                        type = DataRegionTypeEnum.MORNING_PD.getCode();
                    } else if (playType.contains("304")) {
                        type = DataRegionTypeEnum.MORNING_HPD.getCode();
                    } else if (playType.contains("305")) {
                        type = DataRegionTypeEnum.MORNING_TOTAL_BALLS.getCode();
                    } else if (playType.contains("306")) {
                        type = DataRegionTypeEnum.MORNING_HALF_FULL.getCode();
                    } else {
                        type = DataRegionTypeEnum.MORNING_SIMPLEX.getCode();
                    }
                    break;
                case MIX_CHILD:
                case MIX_MAIN:
                    type = DataRegionTypeEnum.MORNING_MIX.getCode();
                    break;
            }
        }
        return type;
    }

    /**
     * Pads a one-character page with a leading zero, so "5" becomes "05". "12" and an empty string
     * pass through unchanged.
     */
    private String getPage(String page) {
        if (page.length() == 1) {
            page = "0" + page;
        }
        return page;
    }

    /**
     * Maps the sport code to a fixed seven-digit type that ends in four zeros. A sport with no
     * case here gives an empty string.
     */
    private String MixType(String type){
        String MixType = "";
        SportGameEnum gameEnum = EnumTool.enumOf(SportGameEnum.class, type);
        switch (gameEnum) {
            case FOOTBALL:
                MixType = "3070000";
                break;
            case BASKETBALL:
                MixType = "3170000";
                break;
            case TENNIS:
                MixType = "3240000";
                break;
            case VOLLEYBALL:
                MixType = "3340000";
                break;
            case BASEBALL:
                MixType = "3430000";
                break;
            case OTHERBALL:
                MixType = "3530000";
                break;
            case BADMINTON:
                MixType = "3630000";
                break;
            case SNOOKER:
                MixType = "3730000";
                break;
            case PINGPONG:
                MixType = "3830000";
                break;
        }
        return  MixType;
    }
}
