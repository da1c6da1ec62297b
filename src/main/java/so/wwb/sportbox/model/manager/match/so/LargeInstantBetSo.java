/*
 * Adds no fields, so its filters are exactly LargeInstantBet's inherited fields.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;

/**
 * Search object of LargeInstantBet.
 */
public class LargeInstantBetSo extends LargeInstantBet {

    private static final long serialVersionUID = 1L;
}
