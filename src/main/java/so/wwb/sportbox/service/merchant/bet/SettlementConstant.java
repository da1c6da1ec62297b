/*
 * Holds one shared string constant, PREFIX, read through the class.
 */
package so.wwb.sportbox.service.merchant.bet;

public class SettlementConstant {

    public static final String PREFIX = "dawoo_settle_";


}
