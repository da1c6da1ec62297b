/*
 * Turns a sport match vo, a numeric bet type code and a selection index into an Odds object, or
 * returns null when the match, the code or the needed value is missing. The generic getOdds(T,
 * ...) checks the runtime class and casts to call one per-sport overload. The football overload
 * first routes codes by their leading three digits to four private helpers: full-time score,
 * half-time score, goal count and half/full time. Each branch reads one or two values from the vo
 * and builds an Odds from a value, an optional line value and a side code string from "0" to "3".
 * Nothing is stored between calls, so calls may come in any order.
 */
package so.wwb.sportbox.service.merchant.odd;

import java.math.BigDecimal;

import so.wwb.sportbox.iservice.merchant.odd.ITyBetOddsService;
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

/**
 * 体育赔率投注服务
 * 
 */
public class TyBetOddsService<T extends SportsVo> implements ITyBetOddsService {
    /**
     * Each cast is what binds the call to the per-sport overload. Given an uncast T argument, only
     * this method would match, and it would call itself without end. The instanceof tests run in
     * the order written, so a vo that is an instance of more than one listed class goes to the
     * first match. A null mat fails every instanceof test and gets null, as does a vo of any
     * SportsVo subclass not listed here.
     */
    public Odds getOdds(T mat, Integer type, Integer isWho) {
        if (mat instanceof GeFootball) {
            return getOdds((GeFootball) mat, type, isWho);
        } else if (mat instanceof GeBasketball) {
            return getOdds((GeBasketball) mat, type, isWho);
        } else if (mat instanceof GeTennis) {
            return getOdds((GeTennis) mat, type, isWho);
        } else if (mat instanceof GeVolleyball) {
            return getOdds((GeVolleyball) mat, type, isWho);
        } else if (mat instanceof GeBadminton) {
            return getOdds((GeBadminton) mat, type, isWho);
        } else if (mat instanceof GeTableTennis) {
            return getOdds((GeTableTennis) mat, type, isWho);
        } else if (mat instanceof GeBaseball) {
            return getOdds((GeBaseball) mat, type, isWho);
        } else if (mat instanceof GeSnooker) {
            return getOdds((GeSnooker) mat, type, isWho);
        } else if (mat instanceof GeOther) {
            return getOdds((GeOther) mat, type, isWho);
        }
        // Reached for a null mat or an unlisted sport class. The caller cannot tell this null
        // apart from the null returned when a single odds value is missing.
        return null;
    }

    /**
     * 足球比分就
     */
    private Odds footballCorrect(GeFootball mat, Integer type, Integer isWho) {
        // Maps a full-time correct-score code to a field of the football's correct-score sub-vo.
        // Scores that are not draws have an _h and a _g field. isWho 0 reads the _h one with side
        // code "0", and every other isWho, not only 1, reads the _g one with "1". Draw scores and
        // the other bucket ignore isWho. For example, type 3030030 with isWho 1 returns the
        // getTwooone_g() value tagged "1". Switching on the Integer type unboxes it, so a null
        // type throws NullPointerException.
        switch (type) {
        case 3030010: // 1:0
            // isWho == 0 unboxes the Integer before comparing it with an int, so a null isWho
            // throws NullPointerException instead of taking the else branch. The same holds for
            // every isWho comparison in this class.
            if (isWho == 0) {
                // getFootballCorrect() is dereferenced with no null check, so the correct-score
                // sub-vo must be set whenever a 303 code is requested. Only the leaf value is
                // tested, and a null leaf gives a null result rather than an Odds without a value.
                if (mat.getFootballCorrect().getOneozero_h() != null) {
                    return new Odds(mat.getFootballCorrect().getOneozero_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getOneozero_g() != null) {
                    return new Odds(mat.getFootballCorrect().getOneozero_g(), null, "1");
                } else {
                    return null;
                }
            }

        // Every branch of every case in this helper ends in a return, so no case runs on into the
        // next even though there are no break statements.
        case 3030020: // 2:0
            if (isWho == 0) {
                if (mat.getFootballCorrect().getTwoozero_h() != null) {
                    return new Odds(mat.getFootballCorrect().getTwoozero_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getTwoozero_g() != null) {
                    return new Odds(mat.getFootballCorrect().getTwoozero_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3030030: // 2:1
            if (isWho == 0) {
                if (mat.getFootballCorrect().getTwooone_h() != null) {
                    return new Odds(mat.getFootballCorrect().getTwooone_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getTwooone_g() != null) {
                    return new Odds(mat.getFootballCorrect().getTwooone_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3030040: // 3:0
            if (isWho == 0) {
                if (mat.getFootballCorrect().getThreeozero_h() != null) {
                    return new Odds(mat.getFootballCorrect().getThreeozero_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getThreeozero_g() != null) {
                    return new Odds(mat.getFootballCorrect().getThreeozero_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3030050:// 3:1
            if (isWho == 0) {
                if (mat.getFootballCorrect().getThreeoone_h() != null) {
                    return new Odds(mat.getFootballCorrect().getThreeoone_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getThreeoone_g() != null) {
                    return new Odds(mat.getFootballCorrect().getThreeoone_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3030060:// 3:2
            if (isWho == 0) {
                if (mat.getFootballCorrect().getThreeotwo_h() != null) {
                    return new Odds(mat.getFootballCorrect().getThreeotwo_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getThreeotwo_g() != null) {
                    return new Odds(mat.getFootballCorrect().getThreeotwo_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3030070:// 4:0
            if (isWho == 0) {
                if (mat.getFootballCorrect().getFourozero_h() != null) {
                    return new Odds(mat.getFootballCorrect().getFourozero_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getFourozero_g() != null) {
                    return new Odds(mat.getFootballCorrect().getFourozero_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3030080:// 4:1
            if (isWho == 0) {
                if (mat.getFootballCorrect().getFouroone_h() != null) {
                    return new Odds(mat.getFootballCorrect().getFouroone_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getFouroone_g() != null) {
                    return new Odds(mat.getFootballCorrect().getFouroone_g(), null, "1");
                } else {
                    return null;
                }
            }
        // The order of cases in a switch does not matter. 3030100 (4:3) comes before 3030090
        // (4:2), and each is still matched by its exact value.
        case 3030100:// 4:3
            if (isWho == 0) {
                if (mat.getFootballCorrect().getFourothree_h() != null) {
                    return new Odds(mat.getFootballCorrect().getFourothree_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getFourothree_g() != null) {
                    return new Odds(mat.getFootballCorrect().getFourothree_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3030090:// 4:2
            if (isWho == 0) {
                if (mat.getFootballCorrect().getFourotwo_h() != null) {
                    return new Odds(mat.getFootballCorrect().getFourotwo_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballCorrect().getFourotwo_g() != null) {
                    return new Odds(mat.getFootballCorrect().getFourotwo_g(), null, "1");
                } else {
                    return null;
                }
            }
        // From here on, draws carry side code "2" whatever isWho holds, so this method never
        // returns a draw value tagged "0" or "1".
        case 3030110:// 0:0
            if (mat.getFootballCorrect().getZeroozero() != null) {
                return new Odds(mat.getFootballCorrect().getZeroozero(), null, "2");
            } else {
                return null;
            }
        case 3030120:// 1:1
            if (mat.getFootballCorrect().getOneoone() != null) {
                return new Odds(mat.getFootballCorrect().getOneoone(), null, "2");
            } else {
                return null;
            }
        case 3030130:// 2:2
            if (mat.getFootballCorrect().getTwootwo() != null) {
                return new Odds(mat.getFootballCorrect().getTwootwo(), null, "2");
            } else {
                return null;
            }
        case 3030140:// 3:3
            if (mat.getFootballCorrect().getThreeothree() != null) {
                return new Odds(mat.getFootballCorrect().getThreeothree(), null, "2");
            } else {
                return null;
            }
        case 3030150:// 4:4
            if (mat.getFootballCorrect().getFourofour() != null) {
                return new Odds(mat.getFootballCorrect().getFourofour(), null, "2");
            } else {
                return null;
            }
        // The other bucket reads gethOther() and is tagged "2", like the draws. isWho is ignored
        // here too.
        case 3030160:// 其它
            if (mat.getFootballCorrect().gethOther() != null) {
                return new Odds(mat.getFootballCorrect().gethOther(), null, "2");
            } else {
                return null;
            }
        // A code that starts with 303 but is not listed, such as 3030170, lands here. The whole
        // football lookup then returns null, because getOdds(GeFootball) returns this helper's
        // result without trying its own switch.
        default:

            return null;
        }

    }

    /**
     * 足球半场比分就
     */
    private Odds footballHalfCorrect(GeFootball mat, Integer type, Integer isWho) {
        // Works like the full-time helper but reads the sub-vo from getFootballHalfCorrect() and
        // matches 304 codes. It covers fewer scores: there are no four-goal cases and no 4:4 draw.
        // Codes such as 3040070 or 3040150 therefore fall to default and return null, while the
        // matching 303 codes have entries in the full-time helper.
        switch (type) {
        case 3040010: // 1:0
            if (isWho == 0) {
                // As in the full-time helper, the half-time sub-vo is dereferenced without a null
                // check, so it must exist whenever a 304 code is requested. Only the chosen leaf
                // field is tested for null.
                if (mat.getFootballHalfCorrect().getOneozero_h() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getOneozero_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballHalfCorrect().getOneozero_g() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getOneozero_g(), null, "1");
                } else {
                    return null;
                }
            }

        case 3040020: // 2:0
            if (isWho == 0) {
                if (mat.getFootballHalfCorrect().getTwoozero_h() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getTwoozero_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballHalfCorrect().getTwoozero_g() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getTwoozero_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3040030: // 2:1
            if (isWho == 0) {
                if (mat.getFootballHalfCorrect().getTwooone_h() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getTwooone_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballHalfCorrect().getTwooone_g() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getTwooone_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3040040: // 3:0
            if (isWho == 0) {
                if (mat.getFootballHalfCorrect().getThreeozero_h() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getThreeozero_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballHalfCorrect().getThreeozero_g() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getThreeozero_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3040050:// 3:1
            if (isWho == 0) {
                if (mat.getFootballHalfCorrect().getThreeoone_h() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getThreeoone_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballHalfCorrect().getThreeoone_g() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getThreeoone_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3040060:// 3:2
            if (isWho == 0) {
                if (mat.getFootballHalfCorrect().getThreeotwo_h() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getThreeotwo_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getFootballHalfCorrect().getThreeotwo_g() != null) {
                    return new Odds(mat.getFootballHalfCorrect().getThreeotwo_g(), null, "1");
                } else {
                    return null;
                }
            }
        // Draws and the other bucket ignore isWho and are tagged "2". The side codes for a given
        // score are therefore the same in the half-time and full-time helpers.
        case 3040110:// 0:0
            if (mat.getFootballHalfCorrect().getZeroozero() != null) {
                return new Odds(mat.getFootballHalfCorrect().getZeroozero(), null, "2");
            } else {
                return null;
            }
        case 3040120:// 1:1
            if (mat.getFootballHalfCorrect().getOneoone() != null) {
                return new Odds(mat.getFootballHalfCorrect().getOneoone(), null, "2");
            } else {
                return null;
            }
        case 3040130:// 2:2
            if (mat.getFootballHalfCorrect().getTwootwo() != null) {
                return new Odds(mat.getFootballHalfCorrect().getTwootwo(), null, "2");
            } else {
                return null;
            }
        case 3040140:// 3:3
            if (mat.getFootballHalfCorrect().getThreeothree() != null) {
                return new Odds(mat.getFootballHalfCorrect().getThreeothree(), null, "2");
            } else {
                return null;
            }
        case 3040160:// 其它
            if (mat.getFootballHalfCorrect().gethOther() != null) {
                return new Odds(mat.getFootballHalfCorrect().gethOther(), null, "2");
            } else {
                return null;
            }
        // Unlisted 304 codes end here. The football overload returns this null directly and does
        // not fall back to its own switch.
        default:

            return null;
        }

    }

    /**
     * 进球数从vo转换成Odds的封装
     */
    private Odds footballGoals(GeFootball mat, Integer type, Integer isWho) {
        // Selects one of four goal-range fields of the sub-vo from getFootballGoals(), based on
        // the code alone. isWho is never read. The Odds gets null for both the line and the side
        // code. For example, 3050020 returns the getTwotothree() value, and any other 305 code not
        // listed returns null.
        switch (type) {
        case 3050010: // 0-1
            // The goals sub-vo must be non-null for 305 codes, because only the leaf field is
            // checked before it is read.
            if (mat.getFootballGoals().getZerotoone() != null) {
                return new Odds(mat.getFootballGoals().getZerotoone(), null, null);
            } else {
                return null;
            }
        case 3050020: // 2-3
            if (mat.getFootballGoals().getTwotothree() != null) {
                return new Odds(mat.getFootballGoals().getTwotothree(), null, null);
            } else {
                return null;
            }
        case 3050030: // 4-6
            if (mat.getFootballGoals().getFourtosix() != null) {
                return new Odds(mat.getFootballGoals().getFourtosix(), null, null);
            } else {
                return null;
            }
        case 3050040: // 7UP
            if (mat.getFootballGoals().getSevenup() != null) {
                return new Odds(mat.getFootballGoals().getSevenup(), null, null);
            } else {
                return null;
            }

        // Unlisted 305 codes reach here, and the football overload returns this null as its own
        // result.
        default:
            return null;
        }

    }

    /**
     * 半场/全场从vo转换成Odds的封装
     */
    private Odds footballHta(GeFootball mat, Integer type, Integer isWho) {
        // Maps the nine half-time/full-time codes to two-letter fields of the getFootballHta()
        // sub-vo. Going by the case comments, the first letter is the half-time outcome and the
        // second the full-time one, with h for 主队, d for 和局 and g for 客队. isWho is never read and
        // the side code is null, so every isWho gets the same result for a given code.
        switch (type) {
        case 3060010: // 主队/主队
            // The sub-vo is dereferenced without a check, so it must be present for any 306 code.
            // Only the leaf value decides between an Odds and null.
            if (mat.getFootballHta().getHh() != null) {
                return new Odds(mat.getFootballHta().getHh(), null, null);
            } else {
                return null;
            }

        case 3060020: // 主队/和局
            if (mat.getFootballHta().getHd() != null) {
                return new Odds(mat.getFootballHta().getHd(), null, null);
            } else {
                return null;
            }
        case 3060030: // 主队/客队
            if (mat.getFootballHta().getHg() != null) {
                return new Odds(mat.getFootballHta().getHg(), null, null);
            } else {
                return null;
            }
        case 3060040: // 和局/主队
            if (mat.getFootballHta().getDh() != null) {
                return new Odds(mat.getFootballHta().getDh(), null, null);
            } else {
                return null;
            }
        case 3060050:// 和局/和局
            if (mat.getFootballHta().getDd() != null) {
                return new Odds(mat.getFootballHta().getDd(), null, null);
            } else {
                return null;
            }
        case 3060060:// 和局/客队
            if (mat.getFootballHta().getDg() != null) {
                return new Odds(mat.getFootballHta().getDg(), null, null);
            } else {
                return null;
            }
        case 3060070:// 客队/主队
            if (mat.getFootballHta().getGh() != null) {
                return new Odds(mat.getFootballHta().getGh(), null, null);
            } else {
                return null;
            }
        case 3060080:// 客队/和局
            if (mat.getFootballHta().getGd() != null) {
                return new Odds(mat.getFootballHta().getGd(), null, null);
            } else {
                return null;
            }
        case 3060090:// 客队/客队
            if (mat.getFootballHta().getGg() != null) {
                return new Odds(mat.getFootballHta().getGg(), null, null);
            } else {
                return null;
            }
        // Unlisted 306 codes return null. The football overload tries nothing else for a code with
        // this prefix.
        default:
            return null;
        }

    }

    /**
     * 足球玩法
     */
    public Odds getOdds(GeFootball mat, Integer type, Integer isWho) {
        // A null vo gets null before any code is looked at, so the private helpers never receive a
        // null mat.
        if (mat == null) {
            return null;
        }
        // The type is turned into its decimal string and matched on its first three digits. A
        // prefix from 303 to 306 sends the request to one of the four helpers, whose result is
        // returned as it is. For example, 3040120 becomes "3040120", passes the outer test and
        // goes to footballHalfCorrect. The outer test repeats the inner ones, so when it passes,
        // one inner branch is always taken and the switch below is skipped. A null type becomes
        // "null" here, matches nothing, and then throws NullPointerException when the switch
        // unboxes it.
        if (String.valueOf(type).startsWith("303") || String.valueOf(type).startsWith("304")
                || String.valueOf(type).startsWith("305") || String.valueOf(type).startsWith("306")) {
            if (String.valueOf(type).startsWith("303")) {
                return footballCorrect(mat, type, isWho);
            } else if (String.valueOf(type).startsWith("304")) {
                return footballHalfCorrect(mat, type, isWho);
            } else if (String.valueOf(type).startsWith("305")) {
                return footballGoals(mat, type, isWho);
            } else if (String.valueOf(type).startsWith("306")) {
                return footballHta(mat, type, isWho);
            }
        }
        // The codes that reach this switch come in pairs, 3010xxx and 3020xxx, that share one case
        // body. Both codes of a pair therefore read the same vo fields and give the same result.
        Odds result = null;
        switch (type) {
        case 3010011: // 独赢
        case 3020011: // 独赢
            // For the 独赢 pair, isWho 0, 1 and 2 pick the _h, _g and _d fields with side codes "0",
            // "1" and "2". Any other isWho breaks out of the switch, and the method returns null
            // through result.
            if (isWho == 0) {
                if (mat.getA_capot_h() != null) {
                    return new Odds(mat.getA_capot_h(), null, "0");
                } else {
                    return null;
                }
            } else if (isWho == 1) {
                if (mat.getA_capot_g() != null) {
                    return new Odds(mat.getA_capot_g(), null, "1");
                } else {
                    return null;
                }
            } else if (isWho == 2) {
                if (mat.getA_capot_d() != null) {
                    return new Odds(mat.getA_capot_d(), null, "2");
                } else {
                    return null;
                }
            }
            break;
        case 3010012: // 让球
        case 3020012: // 让球
            // In the handicap pair, isWho 0 and 2 both read getA_concede_h(), and isWho 1 and 3
            // both read getA_concede_g(). isWho only chooses the field; the side code comes from
            // the concede flag. A true flag gives "0" or "1", otherwise the code is "2" or "3".
            // The line getA_concede_num() is passed on unchecked and may be null. Trace: with
            // concede TRUE and isWho 2, the !concede test fails and the _h value is returned
            // tagged "0".
            if (isWho == 0) {
                // getConcede() returns a Boolean, so it is compared with null first; unboxing a
                // null would throw. In this branch a null flag is treated like false and gives
                // side code "2".
                if (mat.getConcede() != null && mat.getConcede()) {
                    if (mat.getA_concede_h() != null) {
                        return new Odds(mat.getA_concede_h(), mat.getA_concede_num(), "0");
                    } else {
                        return null;
                    }
                } else {
                    if (mat.getA_concede_h() != null) {
                        return new Odds(mat.getA_concede_h(), mat.getA_concede_num(), "2");
                    } else {
                        return null;
                    }
                }

            } else if (isWho == 1) {
                if (mat.getConcede() != null && mat.getConcede()) {
                    if (mat.getA_concede_g() != null) {
                        return new Odds(mat.getA_concede_g(), mat.getA_concede_num(), "1");
                    } else {
                        return null;
                    }
                } else {
                    if (mat.getA_concede_g() != null) {
                        return new Odds(mat.getA_concede_g(), mat.getA_concede_num(), "3");
                    } else {
                        return null;
                    }
                }

            } else if (isWho == 2) {
                // For isWho 2 and 3 the test is inverted, so a null flag lands in the else branch
                // and gives "0" or "1". With a null concede flag, isWho 0 returns the _h value
                // tagged "2", while isWho 2 returns the same value tagged "0".
                if (mat.getConcede() != null && !mat.getConcede()) {
                    if (mat.getA_concede_h() != null) {
                        return new Odds(mat.getA_concede_h(), mat.getA_concede_num(), "2");
                    } else {
                        return null;
                    }
                } else {
                    if (mat.getA_concede_h() != null) {
                        return new Odds(mat.getA_concede_h(), mat.getA_concede_num(), "0");
                    } else {
                        return null;
                    }
                }

            } else if (isWho == 3) {
                if (mat.getConcede() != null && !mat.getConcede()) {
                    if (mat.getA_concede_g() != null) {
                        return new Odds(mat.getA_concede_g(), mat.getA_concede_num(), "3");
                    } else {
                        return null;
                    }
                } else {
                    if (mat.getA_concede_g() != null) {
                        return new Odds(mat.getA_concede_g(), mat.getA_concede_num(), "1");
                    } else {
                        return null;
                    }
                }

            }
        // This pair reads one of two value/line pairs. isWho 0 gives getA_d_num() with
        // getA_dq_num() as the line and side code "0". Every other isWho gives getA_x_num() with
        // getA_xq_num() and "1". Only the value is checked for null; the line may be null in the
        // returned Odds.
        case 3010013:
        case 3020013:
            if (isWho == 0) {
                if (mat.getA_d_num() != null) {
                    return new Odds(mat.getA_d_num(), mat.getA_dq_num(), "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getA_x_num() != null) {
                    return new Odds(mat.getA_x_num(), mat.getA_xq_num(), "1");
                } else {
                    return null;
                }
            }
            // 单双
        case 3010014:
        case 3020014:
            // Here isWho 1 selects getA_d_odds() tagged "1", and every other isWho, including 0,
            // selects getA_s_odds() tagged "0". The side code follows the field that is read, not
            // the number passed in.
            if (isWho == 1) {
                if (mat.getA_d_odds() != null) {
                    return new Odds(mat.getA_d_odds(), null, "1");
                } else {
                    return null;
                }
            } else {
                if (mat.getA_s_odds() != null) {
                    return new Odds(mat.getA_s_odds(), null, "0");
                } else {
                    return null;
                }
            }
        // This block and the two after it mirror the three blocks above. They read the U-prefixed
        // fields and getHalf_concede() in place of the A-prefixed fields and getConcede(). Side
        // codes, the isWho pairing and the handling of a null flag are the same.
        case 3010021: // 独赢
        case 3020021: // 独赢
            if (isWho == 0) {
                if (mat.getU_capot_h() != null) {
                    return new Odds(mat.getU_capot_h(), null, "0");
                } else {
                    return null;
                }
            } else if (isWho == 1) {
                if (mat.getU_capot_g() != null) {
                    return new Odds(mat.getU_capot_g(), null, "1");
                } else {
                    return null;
                }
            } else if (isWho == 2) {
                if (mat.getU_capot_d() != null) {
                    return new Odds(mat.getU_capot_d(), null, "2");
                } else {
                    return null;
                }
            }
            break;
        case 3010022: // 让球
        case 3020022: // 让球
            if (isWho == 0) {
                // As in the A-prefixed handicap, a null half_concede flag tags the
                // getU_concede_h() value "2" for isWho 0 but "0" for isWho 2.
                if (mat.getHalf_concede() != null && mat.getHalf_concede()) {
                    if (mat.getU_concede_h() != null) {
                        return new Odds(mat.getU_concede_h(), mat.getU_concede_num(), "0");
                    } else {
                        return null;
                    }
                } else {
                    if (mat.getU_concede_h() != null) {
                        return new Odds(mat.getU_concede_h(), mat.getU_concede_num(), "2");
                    } else {
                        return null;
                    }
                }

            } else if (isWho == 1) {
                if (mat.getHalf_concede() != null && mat.getHalf_concede()) {
                    if (mat.getU_concede_g() != null) {
                        return new Odds(mat.getU_concede_g(), mat.getU_concede_num(), "1");
                    } else {
                        return null;
                    }
                } else {
                    if (mat.getU_concede_g() != null) {
                        return new Odds(mat.getU_concede_g(), mat.getU_concede_num(), "3");
                    } else {
                        return null;
                    }
                }

            } else if (isWho == 2) {
                if (mat.getHalf_concede() != null && !mat.getHalf_concede()) {
                    if (mat.getU_concede_h() != null) {
                        return new Odds(mat.getU_concede_h(), mat.getU_concede_num(), "2");
                    } else {
                        return null;
                    }
                } else {
                    if (mat.getU_concede_h() != null) {
                        return new Odds(mat.getU_concede_h(), mat.getU_concede_num(), "0");
                    } else {
                        return null;
                    }
                }

            } else if (isWho == 3) {
                if (mat.getHalf_concede() != null && !mat.getHalf_concede()) {
                    if (mat.getU_concede_g() != null) {
                        return new Odds(mat.getU_concede_g(), mat.getU_concede_num(), "3");
                    } else {
                        return null;
                    }
                } else {
                    if (mat.getU_concede_g() != null) {
                        return new Odds(mat.getU_concede_g(), mat.getU_concede_num(), "1");
                    } else {
                        return null;
                    }
                }

            }
        case 3010023:
        case 3020023:

            // isWho 0 reads getU_d_num() with getU_dq_num() as the line and side code "0". Any
            // other isWho reads getU_x_num() with getU_xq_num() and "1". Only the value is
            // null-checked.
            if (isWho == 0) {
                if (mat.getU_d_num() != null) {
                    return new Odds(mat.getU_d_num(), mat.getU_dq_num(), "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getU_x_num() != null) {
                    return new Odds(mat.getU_x_num(), mat.getU_xq_num(), "1");
                } else {
                    return null;
                }
            }
        // Codes outside the listed pairs break here, and the method returns the null held in
        // result.
        default:
            break;

        }
        return result;
    }

    /**
     * 篮球玩法转换成Odds
     */
    public Odds getOdds(GeBasketball mat, Integer type, Integer isWho) {
        // Basketball uses the same paired codes, 311xxxx and 312xxxx, but checks more strictly.
        // Most branches require both the value and its line to be non-null before they build an
        // Odds, so a missing line gives null instead of an Odds without a line.
        if (mat == null) {
            return null;
        }
        Odds result = null;
        switch (type) {
        case 3110010: // 让球
        case 3120010: // 让球
            // For the handicap pair, the concede flag decides which isWho values are accepted.
            // When it is true, only 0 and 1 are accepted, returning the _h and _g values tagged
            // "0" and "1". When it is false, only 2 and 3 are accepted, tagged "2" and "3". Any
            // other combination returns null. A null flag matches neither branch and breaks, so it
            // also gives null. Example: concede FALSE with isWho 0 hits the inner default and
            // returns null even if getConcede_h() is set.
            if (mat.getConcede() != null && mat.getConcede()) {

                switch (isWho) {
                case 0:
                    if (mat.getConcede_h() != null && mat.getConcede_num() != null) {
                        return new Odds(mat.getConcede_h(), mat.getConcede_num(), "0");
                    } else {
                        return null;
                    }
                case 1:
                    if (mat.getConcede_g() != null && mat.getConcede_num() != null) {
                        return new Odds(mat.getConcede_g(), mat.getConcede_num(), "1");
                    } else {
                        return null;
                    }
                default:
                    return null;
                }

            } else if (mat.getConcede() != null && !mat.getConcede()) {
                switch (isWho) {
                case 2:
                    if (mat.getConcede_h() != null && mat.getConcede_num() != null) {
                        return new Odds(mat.getConcede_h(), mat.getConcede_num(), "2");
                    } else {
                        return null;
                    }
                case 3:
                    if (mat.getConcede_g() != null && mat.getConcede_num() != null) {
                        return new Odds(mat.getConcede_g(), mat.getConcede_num(), "3");
                    } else {
                        return null;
                    }
                default:
                    return null;
                }

            }
            break;
        case 3110020:
        case 3120020:

            // Both the value and its line must be non-null. isWho 0 reads getD_num() and
            // getDq_num() with side code "0". Any other isWho reads getX_num() and getXq_num()
            // with "1".
            if (isWho == 0) {
                if (mat.getD_num() != null && mat.getDq_num() != null) {
                    return new Odds(mat.getD_num(), mat.getDq_num(), "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getX_num() != null && mat.getXq_num() != null) {
                    return new Odds(mat.getX_num(), mat.getXq_num(), "1");
                } else {
                    return null;
                }
            }

        case 3110030: // 单双
        case 3120030: // 单双

            // The isWho test is the reverse of the football 单双 case: isWho 0 selects getS_odds()
            // tagged "0", and any other isWho selects getD_odds() tagged "1". Both methods tie "0"
            // to the s field and "1" to the d field.
            if (isWho == 0) {
                if (mat.getS_odds() != null) {
                    return new Odds(mat.getS_odds(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getD_odds() != null) {
                    return new Odds(mat.getD_odds(), null, "1");
                } else {
                    return null;
                }
            }
        case 3110040: // 独赢(含加时)
        case 3120040: // 独赢(含加时)
            // There is no draw field here, so isWho 0 reads getCapot_h() and every other isWho,
            // including 2, reads getCapot_g().
            if (isWho == 0) {
                if (mat.getCapot_h() != null) {
                    return new Odds(mat.getCapot_h(), null, "0");
                } else {
                    return null;
                }
            } else {
                if (mat.getCapot_g() != null) {
                    return new Odds(mat.getCapot_g(), null, "1");
                } else {
                    return null;
                }
            }
        case 3110050: // 大小盘
        case 3120050: // 大小盘
            // Each of the four isWho values reads its own value and line pair, and both must be
            // non-null. The value is converted with Float.valueOf before the Odds is built. If the
            // getter gives a String that is not a number, that call throws NumberFormatException.
            // An isWho above 3 breaks, and null is returned.
            if (isWho == 0) {
                if (mat.getIor_OUHO() != null && mat.getRatio_ouho() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHO()), mat.getRatio_ouho(), "0");
                } else {
                    return null;
                }
            } else if (isWho == 1) {
                if (mat.getIor_OUHU() != null && mat.getRatio_ouhu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHU()), mat.getRatio_ouhu(), "1");
                } else {
                    return null;
                }
            } else if (isWho == 2) {
                if (mat.getIor_OUCO() != null && mat.getRatio_ouco() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCO()), mat.getRatio_ouco(), "2");
                } else {
                    return null;
                }
            } else if (isWho == 3) {
                if (mat.getIor_OUCU() != null && mat.getRatio_oucu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCU()), mat.getRatio_oucu(), "3");
                } else {
                    return null;
                }
            }
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * 乒乓球
     */
    @Override
    public Odds getOdds(GeTableTennis mat, Integer type, Integer isWho) {

        // Table tennis converts every value with Float.valueOf. In the win pair, isWho 0 reads
        // getIor_MH() tagged "0", and any other isWho reads getIor_MC() tagged "1". There is no
        // draw selection.
        if (mat == null) {
            return null;
        }
        Odds result = null;
        switch (type) {
        case 3810010: // 独赢
        case 3820010: // 独赢
            if (isWho == 0) {
                // The null check comes before the conversion, so a missing value returns null
                // instead of making Float.valueOf throw.
                if (mat.getIor_MH() == null) {
                    return null;
                }
                return new Odds(Float.valueOf(mat.getIor_MH()), null, "0");
            } else {
                if (mat.getIor_MC() == null) {
                    return null;
                }
                return new Odds(Float.valueOf(mat.getIor_MC()), null, "1");
            }
        case 3810020: // 让球盘
        case 3820020: // 让球盘
            // In the handicap pair, isWho 0 and 2 run the same code, and so do 1 and 3. The side
            // code depends only on getStrong(). Putting the "H" literal first in the equals call
            // means a null strong value counts as not "H" and does not throw. Example: with strong
            // null and isWho 1, the result is getIor_RC() with getRatio() and side code "3".
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RH()), mat.getRatio(), "0");
                } else {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RH()), mat.getRatio(), "2");
                }

            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RC()), mat.getRatio(), "1");
                } else {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RC()), mat.getRatio(), "3");
                }

            } else if (isWho == 2) {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RH()), mat.getRatio(), "0");
                } else {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RH()), mat.getRatio(), "2");
                }

            } else if (isWho == 3) {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RC()), mat.getRatio(), "1");
                } else {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RC()), mat.getRatio(), "3");
                }
            }
            break;
        case 3810030: // 大小盘
        case 3820030: // 大小盘

            // The totals pair reads getIor_OUH() with getRatio_o() for isWho 0, and getIor_OUC()
            // with getRatio_u() for any other isWho. Only the value is checked; the line is passed
            // even when null.
            if (isWho == 0)// 主队
            {
                if (mat.getIor_OUH() == null) {
                    return null;
                }
                return new Odds(Float.valueOf(mat.getIor_OUH()), mat.getRatio_o(), "0");
            } else {
                if (mat.getIor_OUC() == null) {
                    return null;
                }
                return new Odds(Float.valueOf(mat.getIor_OUC()), mat.getRatio_u(), "1");
            }

        case 3810040: // 大小盘(挂盘)
        case 3820040: // 大小盘(挂盘)
            // In the 挂盘 pair, each of the four selections has its own value and line, and both are
            // checked before conversion. An isWho outside 0 to 3 breaks out, and null is returned.
            if (isWho == 0) {
                if (mat.getIor_OUHO() != null && mat.getRatio_ouho() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHO()), mat.getRatio_ouho(), "0");
                } else {
                    return null;
                }
            } else if (isWho == 1) {
                if (mat.getIor_OUHU() != null && mat.getRatio_ouhu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHU()), mat.getRatio_ouhu(), "1");
                } else {
                    return null;
                }
            } else if (isWho == 2) {
                if (mat.getIor_OUCO() != null && mat.getRatio_ouco() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCO()), mat.getRatio_ouco(), "2");
                } else {
                    return null;
                }
            } else if (isWho == 3) {
                if (mat.getIor_OUCU() != null && mat.getRatio_oucu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCU()), mat.getRatio_oucu(), "3");
                } else {
                    return null;
                }
            }
            break;
        default:
            break;
        }

        return result;
    }

    /**
     * 网球
     */
    public Odds getOdds(GeTennis mat, Integer type, Integer isWho) {
        // Tennis mostly reads d-prefixed String getters and parses them with Float.parseFloat,
        // which throws NumberFormatException on text that is not a number. Its paired codes are
        // not aligned by suffix: 3210010 goes with 3220030, 3210020 with 3220010, and 3210030 with
        // 3220020. The partner of each code has to be read from the case labels.
        if (mat == null) {
            return null;
        }

        Odds result = null;
        switch (type) {
        case 3210010: // 独赢
        case 3220030: // 独赢
            if (isWho == 0)// 主队
            {
                if (mat.getdIorMH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMH()), null, "0");
            } else {
                if (mat.getdIorMC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMC()), null, "1");
            }

        case 3210020: // 让球
        case 3220010: // 让球
            // This follows the same rule as the other handicap blocks. getdStrong() equal to "H"
            // gives "0" or "1". Any other value, null included, gives "2" or "3". isWho 2 behaves
            // like 0, and isWho 3 like 1.
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                } else {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                }
            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                } else {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                }
            } else if (isWho == 2) {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                } else {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                }
            } else if (isWho == 3) {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                } else {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                }
            }
            // A handicap isWho outside 0 to 3 breaks here, and the method returns null.
            break;

        // isWho 0 parses getdIorOUH() with getdRatioO() as the line. Every other isWho parses
        // getdIorOUC() with getdRatioU(). The line values are not null-checked.
        case 3210030: // 大小盘
        case 3220020: // 大小盘
            if (isWho == 0)// 主队
            {
                if (mat.getdIorOUH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorOUH()), mat.getdRatioO(), "0");
            } else {
                if (mat.getdIorOUC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorOUC()), mat.getdRatioU(), "1");
            }
        // Only the single code 3210040 reaches this case. isWho 0 parses getdIorEOE() tagged "0",
        // and any other isWho parses getdIorEOO() tagged "1".
        case 3210040: // 单双盘 进球数单双
            if (isWho == 0) {
                if (mat.getdIorEOE() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorEOE()), null, "0");
            } else {
                if (mat.getdIorEOO() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorEOO()), null, "1");
            }
        case 3210050: // 大小盘（挂盘）
        case 3220040: // 大小盘（挂盘）
            // Unlike the rest of tennis, this pair uses the non-prefixed getters and
            // Float.valueOf. Each value is returned only when its line is also present.
            if (isWho == 0) {
                if (mat.getIor_OUHO() != null && mat.getRatio_ouho() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHO()), mat.getRatio_ouho(), "0");
                } else {
                    return null;
                }
            } else if (isWho == 1) {
                if (mat.getIor_OUHU() != null && mat.getRatio_ouhu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHU()), mat.getRatio_ouhu(), "1");
                } else {
                    return null;
                }
            } else if (isWho == 2) {
                if (mat.getIor_OUCO() != null && mat.getRatio_ouco() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCO()), mat.getRatio_ouco(), "2");
                } else {
                    return null;
                }
            } else if (isWho == 3) {
                if (mat.getIor_OUCU() != null && mat.getRatio_oucu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCU()), mat.getRatio_oucu(), "3");
                } else {
                    return null;
                }
            }
            break;
        // 比分盘
        case 3230010: // 2:0
            // The score codes look up a fixed string key in the getsHIor() map for isWho 0 and in
            // the getsCIor() map for any other isWho. Both the map and the entry are null-checked.
            if (isWho == 0) {
                if (mat.getsHIor() == null || mat.getsHIor().get("twoozero") == null) {
                    return null;
                }
                // The entry is cast to BigDecimal, so any other value type in the map throws
                // ClassCastException. Its toString() text, which may use exponent form, is parsed
                // back with Float.parseFloat, which accepts that form. Example: an entry of 1.85
                // under "twoozero" with isWho 0 gives the float nearest 1.85, tagged "0".
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsHIor().get("twoozero")).toString()), null, "0");
            } else {
                if (mat.getsCIor() == null || mat.getsCIor().get("twoozero") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsCIor().get("twoozero")).toString()), null, "1");
            }

        case 3230020: // 2:1
            if (isWho == 0) {
                if (mat.getsHIor() == null || mat.getsHIor().get("twooone") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsHIor().get("twooone")).toString()), null, "0");
            } else {
                if (mat.getsCIor() == null || mat.getsCIor().get("twooone") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsCIor().get("twooone")).toString()), null, "1");
            }
        case 3230030: // 3:0
            if (isWho == 0) {
                if (mat.getsHIor() == null || mat.getsHIor().get("threeozero") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsHIor().get("threeozero")).toString()), null, "0");
            } else {
                if (mat.getsCIor() == null || mat.getsCIor().get("threeozero") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsCIor().get("threeozero")).toString()), null, "1");
            }
        case 3230040: // 3:1
            if (isWho == 0) {
                if (mat.getsHIor() == null || mat.getsHIor().get("threeoone") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsHIor().get("threeoone")).toString()), null, "0");
            } else {
                if (mat.getsCIor() == null || mat.getsCIor().get("threeoone") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsCIor().get("threeoone")).toString()), null, "1");
            }
        case 3230050: // 3:2
            if (isWho == 0) {
                if (mat.getsHIor() == null || mat.getsHIor().get("threeotwo") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsHIor().get("threeotwo")).toString()), null, "0");
            } else {
                if (mat.getsCIor() == null || mat.getsCIor().get("threeotwo") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsCIor().get("threeotwo")).toString()), null, "1");
            }
        // Unlisted tennis codes, such as a 323 score code beyond 3230050, reach here and return
        // null.
        default:

            break;
        }
        return result;
    }

    /**
     * 排球
     */
    public Odds getOdds(GeVolleyball mat, Integer type, Integer isWho) {
        // Volleyball repeats the tennis layout and the same shifted pairing: 3310010 with 3320030,
        // 3310020 with 3320010, and 3310030 with 3320020. Its score cases cover only 3:0, 3:1 and
        // 3:2. The d-prefixed getters are parsed with Float.parseFloat after a null check.
        if (mat == null) {
            return null;
        }

        Odds result = null;
        switch (type) {
        case 3310010: // 独赢
        case 3320030: // 独赢
            if (isWho == 0)// 主队
            {
                if (mat.getdIorMH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMH()), null, "0");
            } else {
                if (mat.getdIorMC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMC()), null, "1");
            }

        case 3310020: // 让球
        case 3320010: // 让球
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                } else {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                }
            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                } else {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                }
            } else if (isWho == 2) {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                } else {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                }
            } else if (isWho == 3) {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                } else {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                }
            }
            break;

        case 3310030: // 大小盘
        case 3320020: // 大小盘
            if (isWho == 0)// 主队
            {
                if (mat.getdIorOUH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorOUH()), mat.getdRatioO(), "0");
            } else {
                if (mat.getdIorOUC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorOUC()), mat.getdRatioU(), "1");
            }
        // Only 3310040 reaches this case. EOE is tagged "0" and EOO "1", and the choice between
        // them rests on isWho 0 versus anything else.
        case 3310040: // 单双
            if (isWho == 0) {
                if (mat.getdIorEOE() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorEOE()), null, "0");
            } else {
                if (mat.getdIorEOO() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorEOO()), null, "1");
            }

        // The 加盘 pair switches to the non-prefixed getters and Float.valueOf. Each selection
        // requires both its value and its line.
        case 3310050: // 大小盘（加盘）
        case 3320040: // 大小盘（加盘）
            if (isWho == 0) {
                if (mat.getIor_OUHO() != null && mat.getRatio_ouho() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHO()), mat.getRatio_ouho(), "0");
                } else {
                    return null;
                }
            } else if (isWho == 1) {
                if (mat.getIor_OUHU() != null && mat.getRatio_ouhu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHU()), mat.getRatio_ouhu(), "1");
                } else {
                    return null;
                }
            } else if (isWho == 2) {
                if (mat.getIor_OUCO() != null && mat.getRatio_ouco() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCO()), mat.getRatio_ouco(), "2");
                } else {
                    return null;
                }
            } else if (isWho == 3) {
                if (mat.getIor_OUCU() != null && mat.getRatio_oucu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCU()), mat.getRatio_oucu(), "3");
                } else {
                    return null;
                }
            }
            break;
        // 比分盘
        case 3330010: // 3:0
            // As in tennis, the map entry must be a BigDecimal, and its key is the spelled-out
            // score from the case comment.
            if (isWho == 0) {
                if (mat.getsHIor() == null || mat.getsHIor().get("threeozero") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsHIor().get("threeozero")).toString()), null, "0");
            } else {
                if (mat.getsCIor() == null || mat.getsCIor().get("threeozero") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsCIor().get("threeozero")).toString()), null, "1");
            }
        case 3330020: // 3:1
            if (isWho == 0) {
                if (mat.getsHIor() == null || mat.getsHIor().get("threeoone") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsHIor().get("threeoone")).toString()), null, "0");
            } else {
                if (mat.getsCIor() == null || mat.getsCIor().get("threeoone") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsCIor().get("threeoone")).toString()), null, "1");
            }
        case 3330030: // 3:2
            if (isWho == 0) {
                if (mat.getsHIor() == null || mat.getsHIor().get("threeotwo") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsHIor().get("threeotwo")).toString()), null, "0");
            } else {
                if (mat.getsCIor() == null || mat.getsCIor().get("threeotwo") == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(((BigDecimal) mat.getsCIor().get("threeotwo")).toString()), null, "1");
            }
        default:

            break;
        }
        return result;
    }

    /**
     * 棒球
     */
    public Odds getOdds(GeBaseball mat, Integer type, Integer isWho) {

        // Baseball's win pair has a third selection: isWho 2 reads getdIorMN() tagged "2". Any
        // isWho other than 0, 1 or 2 breaks and returns null; it does not fall back to the
        // getdIorMC() value as in the two-way sports.
        if (mat == null) {
            return null;
        }

        Odds result = null;
        switch (type) {
        case 3410010: // 独赢
        case 3420030: // 独赢
            if (isWho == 0)// 主队
            {
                if (mat.getdIorMH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMH()), null, "0");
            } else if (isWho == 1) {
                if (mat.getdIorMC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMC()), null, "1");
            } else if (isWho == 2) {
                if (mat.getdIorMN() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMN()), null, "2");
            }
            break;

        // The handicap pair uses getdStrong() with getdIorRH(), getdIorRC() and getdRatio(). "H"
        // gives "0" or "1", anything else gives "2" or "3".
        case 3410020: // 让球
        case 3420010: // 让球
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                } else {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                }
            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                } else {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                }
            } else if (isWho == 2) {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                } else {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                }
            } else if (isWho == 3) {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                } else {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                }
            }
            break;

        case 3410030: // 大小盘
        case 3420020: // 大小盘

            if (isWho == 0)// 主队
            {
                if (mat.getdIorOUH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorOUH()), mat.getdRatioO(), "0");
            } else {
                if (mat.getdIorOUC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorOUC()), mat.getdRatioU(), "1");
            }
        case 3410040: // 单双盘
        case 3420040: // 单双盘
            if (isWho == 0) {
                if (mat.getdIorEOE() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorEOE()), null, "0");
            } else {
                if (mat.getdIorEOO() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorEOO()), null, "1");
            }
        // The 首局 handicap has its own flag getHstrong(), its own values getIor_HRH() and
        // getIor_HRC(), and its own line getHratio(). It uses the same "H" rule and the same
        // pairing of isWho 0 with 2 and 1 with 3 as the full-game handicap.
        case 3410050: // 首局让球
        case 3420060: // 首局让球
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getHstrong()))// 主队让球
                {
                    if (mat.getIor_HRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "0");
                } else {
                    if (mat.getIor_HRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "2");
                }
            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getHstrong()))// 主队让球
                {
                    if (mat.getIor_HRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "1");
                } else {
                    if (mat.getIor_HRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "3");
                }
            } else if (isWho == 2) {
                if ("H".equals(mat.getHstrong()))// 主队让球
                {
                    if (mat.getIor_HRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "0");
                } else {
                    if (mat.getIor_HRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "2");
                }
            } else if (isWho == 3) {
                if ("H".equals(mat.getHstrong()))// 主队让球
                {
                    if (mat.getIor_HRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "1");
                } else {
                    if (mat.getIor_HRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "3");
                }
            }
            break;

        case 3410060: // 首局大小盘
        case 3420070: // 首局大小盘

            // The 首局 totals parse getIor_HOUH() with getHratio_o() for isWho 0, and getIor_HOUC()
            // with getHratio_u() for any other isWho.
            if (isWho == 0)// 主队
            {
                if (mat.getIor_HOUH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_HOUH()), mat.getHratio_o(), "0");
            } else {
                if (mat.getIor_HOUC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_HOUC()), mat.getHratio_u(), "1");
            }
        case 3410070: // 首局独赢
        case 3420050: // 首局独赢
            // The 首局 win pair is three-way like the full-game one: getIor_HMH(), getIor_HMC() and
            // getIor_HMN() map to "0", "1" and "2".
            if (isWho == 0)// 主队
            {
                if (mat.getIor_HMH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_HMH()), null, "0");
            } else if (isWho == 1) {
                if (mat.getIor_HMC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_HMC()), null, "1");
            } else if (isWho == 2) {
                if (mat.getIor_HMN() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_HMN()), null, "2");
            }

        // Unlisted codes, and a 首局独赢 request with isWho above 2, end here and return null.
        default:

            break;
        }
        return result;
    }

    /**
     * 其它
     */
    public Odds getOdds(GeOther mat, Integer type, Integer isWho) {
        // The catch-all sport reads the same d-prefixed String getters as baseball and has a
        // three-way win pair. Codes 3520050 and 3520060 have no 351 partner; they read the
        // H-prefixed first-part fields.
        if (mat == null) {
            return null;
        }

        Odds result = null;
        switch (type) {
        case 3510010: // 独赢
        case 3520010: // 独赢
            if (isWho == 0)// 主队
            {
                if (mat.getdIorMH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMH()), null, "0");
            } else if (isWho == 1) {
                if (mat.getdIorMC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMC()), null, "1");
            } else if (isWho == 2) {
                if (mat.getdIorMN() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorMN()), null, "2");
            }
            break;

        case 3510020: // 让球
        case 3520020: // 让球
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                } else {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                }
            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                } else {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                }
            } else if (isWho == 2) {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "0");
                } else {
                    if (mat.getdIorRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRH()), mat.getdRatio(), "2");
                }
            } else if (isWho == 3) {
                if ("H".equals(mat.getdStrong()))// 主队让球
                {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "1");
                } else {
                    if (mat.getdIorRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getdIorRC()), mat.getdRatio(), "3");
                }
            }
            break;

        // isWho 0 parses getdIorOUH() with getdRatioO(), and any other isWho parses getdIorOUC()
        // with getdRatioU().
        case 3510030: // 大小盘
        case 3520030: // 大小盘

            if (isWho == 0)// 主队
            {
                if (mat.getdIorOUH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorOUH()), mat.getdRatioO(), "0");
            } else {
                if (mat.getdIorOUC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorOUC()), mat.getdRatioU(), "1");
            }
        case 3510040: // 单双盘
        case 3520040: // 单双盘
            if (isWho == 0) {
                if (mat.getdIorEOE() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorEOE()), null, "0");
            } else {
                if (mat.getdIorEOO() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getdIorEOO()), null, "1");
            }

        // 3520050 applies the "H" handicap rule to getHstrong(), getIor_HRH(), getIor_HRC() and
        // getHratio(), with isWho 2 acting like 0 and 3 like 1.
        case 3520050: // 首局或上半场
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getHstrong()))// 主队让球
                {
                    if (mat.getIor_HRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "0");
                } else {
                    if (mat.getIor_HRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "2");
                }
            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getHstrong()))// 主队让球
                {
                    if (mat.getIor_HRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "1");
                } else {
                    if (mat.getIor_HRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "3");
                }
            } else if (isWho == 2) {
                if ("H".equals(mat.getHstrong()))// 主队让球
                {
                    if (mat.getIor_HRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "0");
                } else {
                    if (mat.getIor_HRH() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRH()), mat.getHratio(), "2");
                }
            } else if (isWho == 3) {
                if ("H".equals(mat.getHstrong()))// 主队让球
                {
                    if (mat.getIor_HRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "1");
                } else {
                    if (mat.getIor_HRC() == null) {
                        return null;
                    }
                    return new Odds(Float.parseFloat(mat.getIor_HRC()), mat.getHratio(), "3");
                }
            }
            break;

        // 3520060 reads the first-part totals: getIor_HOUH() with getHratio_o() for isWho 0, and
        // getIor_HOUC() with getHratio_u() otherwise.
        case 3520060: // 首局或上半场

            if (isWho == 0)// 主队
            {
                if (mat.getIor_HOUH() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_HOUH()), mat.getHratio_o(), "0");
            } else {
                if (mat.getIor_HOUC() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_HOUC()), mat.getHratio_u(), "1");
            }
        default:

            break;
        }
        return result;
    }

    /**
     * 羽毛球
     */
    @Override
    public Odds getOdds(GeBadminton mat, Integer type, Integer isWho) {
        // Badminton passes the getter results to the Odds constructor without conversion in the
        // win, handicap and plain totals pairs. Only the four-way totals pair converts with
        // Float.valueOf. Every path without a match returns the literal null at the end.
        if (mat == null) {
            return null;
        }
        switch (type) {
        case 3610010: // 独赢
        case 3620010: // 独赢
            if (isWho == 0) {
                if (mat.getIor_MH() == null) {
                    return null;
                }
                return new Odds(mat.getIor_MH(), null, "0");
            } else {
                if (mat.getIor_MC() == null) {
                    return null;
                }
                return new Odds(mat.getIor_MC(), null, "1");
            }
        case 3610020: // 让球
        case 3620020: // 让球
            // The handicap follows the same getStrong() rule as table tennis. isWho 0 and 2 give
            // the getIor_RH() value, 1 and 3 give the getIor_RC() value, and getRatio() is the
            // line.
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(mat.getIor_RH(), mat.getRatio(), "0");
                } else {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(mat.getIor_RH(), mat.getRatio(), "2");
                }
            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(mat.getIor_RC(), mat.getRatio(), "1");
                } else {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(mat.getIor_RC(), mat.getRatio(), "3");
                }
            } else if (isWho == 2) {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(mat.getIor_RH(), mat.getRatio(), "0");
                } else {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(mat.getIor_RH(), mat.getRatio(), "2");
                }
            } else if (isWho == 3) {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(mat.getIor_RC(), mat.getRatio(), "1");
                } else {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(mat.getIor_RC(), mat.getRatio(), "3");
                }
            }
            break;
        // isWho 0 reads getIor_OUH() with getRatio_o(), and any other isWho reads getIor_OUC()
        // with getRatio_u(). Only the value is null-checked.
        case 3610030: // 大小盘
        case 3620030: // 大小盘
            if (isWho == 0)// 主队
            {
                if (mat.getIor_OUH() == null) {
                    return null;
                }
                return new Odds(mat.getIor_OUH(), mat.getRatio_o(), "0");
            } else {
                if (mat.getIor_OUC() == null) {
                    return null;
                }
                return new Odds(mat.getIor_OUC(), mat.getRatio_u(), "1");
            }
        // Both codes of this pair carry the 大小盘 comment, like the pair above, but here each of
        // four selections has its own value and line, and both must be present.
        case 3610040: // 大小盘
        case 3620040: // 大小盘

            if (isWho == 0) {
                if (mat.getIor_OUHO() != null && mat.getRatio_ouho() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHO()), mat.getRatio_ouho(), "0");
                } else {
                    return null;
                }
            } else if (isWho == 1) {
                if (mat.getIor_OUHU() != null && mat.getRatio_ouhu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUHU()), mat.getRatio_ouhu(), "1");
                } else {
                    return null;
                }
            } else if (isWho == 2) {
                if (mat.getIor_OUCO() != null && mat.getRatio_ouco() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCO()), mat.getRatio_ouco(), "2");
                } else {
                    return null;
                }
            } else if (isWho == 3) {
                if (mat.getIor_OUCU() != null && mat.getRatio_oucu() != null) {
                    return new Odds(Float.valueOf(mat.getIor_OUCU()), mat.getRatio_oucu(), "3");
                } else {
                    return null;
                }
            }
        // Reached for unlisted codes and for the four-way totals pair when isWho is above 3. In
        // either case the method returns null.
        default:
            break;
        }
        return null;
    }

    /**
     * 斯诺克玩法转换
     */
    @Override
    public Odds getOdds(GeSnooker mat, Integer type, Integer isWho) {
        // Snooker converts with Float.valueOf for win, handicap and totals, but with
        // Float.parseFloat for the odd/even pair. Those two getters must therefore return String
        // values that parse as numbers.
        if (mat == null) {
            return null;
        }
        switch (type) {
        case 3710010: // 独赢
        case 3720010: // 独赢
            if (isWho == 0) {
                if (mat.getIor_MH() == null) {
                    return null;
                }
                return new Odds(Float.valueOf(mat.getIor_MH()), null, "0");
            } else {
                if (mat.getIor_MC() == null) {
                    return null;
                }
                return new Odds(Float.valueOf(mat.getIor_MC()), null, "1");
            }
        // The getStrong() rule and the isWho pairing match the other handicap blocks: "H" gives
        // "0" or "1", and anything else, including null, gives "2" or "3".
        case 3710020: // 让球
        case 3720020: // 让球
            if (isWho == 0)// 主队
            {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RH()), mat.getRatio(), "0");
                } else {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RH()), mat.getRatio(), "2");
                }
            } else if (isWho == 1)// 客队
            {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RC()), mat.getRatio(), "1");
                } else {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RC()), mat.getRatio(), "3");
                }
            } else if (isWho == 2) {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RH()), mat.getRatio(), "0");
                } else {
                    if (mat.getIor_RH() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RH()), mat.getRatio(), "2");
                }
            } else if (isWho == 3) {
                if ("H".equals(mat.getStrong()))// 主队让球
                {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RC()), mat.getRatio(), "1");
                } else {
                    if (mat.getIor_RC() == null) {
                        return null;
                    }
                    return new Odds(Float.valueOf(mat.getIor_RC()), mat.getRatio(), "3");
                }
            }
            break;
        // isWho 0 converts getIor_OUH() with getRatio_o(), and any other isWho converts
        // getIor_OUC() with getRatio_u().
        case 3710030: // 大小盘
        case 3720030: // 大小盘
            if (isWho == 0) {
                if (mat.getIor_OUH() == null) {
                    return null;
                }
                return new Odds(Float.valueOf(mat.getIor_OUH()), mat.getRatio_o(), "0");
            } else {
                if (mat.getIor_OUC() == null) {
                    return null;
                }
                return new Odds(Float.valueOf(mat.getIor_OUC()), mat.getRatio_u(), "1");
            }
        case 3710040: // 单双盘
        case 3720040: // 单双盘
            // Here isWho 0 reads getIor_EOO() and tags it "1", while any other isWho reads
            // getIor_EOE() tagged "0". The tag follows the field, so EOE always carries "0" and
            // EOO "1", as in the other sports.
            if (isWho == 0) {
                if (mat.getIor_EOO() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_EOO()), null, "1");
            } else {
                if (mat.getIor_EOE() == null) {
                    return null;
                }
                return new Odds(Float.parseFloat(mat.getIor_EOE()), null, "0");
            }
        // Unlisted codes, and a handicap isWho outside 0 to 3, end here and return null.
        default:
            break;
        }
        return null;
    }

}
