/*
 * Handicap for the Indonesia plate code; it settles with the negative-odds rules unchanged.
 */
package so.wwb.sportbox.service.merchant.bet;

class INDHandicap extends NegativeOddsHandicap {
}
