/*
 * Handicap for the European plate code; it keeps every AbstractHandicap settlement rule.
 */
package so.wwb.sportbox.service.merchant.bet;

class DECHandicap extends AbstractHandicap {

}
