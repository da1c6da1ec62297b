/*
 * Declares one getOdds overload per cached match class, nine in all. The compiler picks the
 * version from the static type of the match argument. Each overload takes the play type and the
 * side as Integers.
 */
package so.wwb.sportbox.iservice.merchant.odd;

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

/**
 * The odds of one play (type) and side (isWho) of a cached match, per sport; null when the match has none.
 */
public interface ITyBetOddsService {

    /**
     * A bare null passed as mat is ambiguous between these overloads and will not compile. Pass a
     * typed variable or a cast instead.
     */
    Odds getOdds(GeFootball mat, Integer type, Integer isWho);

    Odds getOdds(GeBasketball mat, Integer type, Integer isWho);

    Odds getOdds(GeTennis mat, Integer type, Integer isWho);

    Odds getOdds(GeVolleyball mat, Integer type, Integer isWho);

    Odds getOdds(GeBaseball mat, Integer type, Integer isWho);

    Odds getOdds(GeOther mat, Integer type, Integer isWho);

    Odds getOdds(GeBadminton mat, Integer type, Integer isWho);

    Odds getOdds(GeSnooker mat, Integer type, Integer isWho);

    Odds getOdds(GeTableTennis mat, Integer type, Integer isWho);
}
