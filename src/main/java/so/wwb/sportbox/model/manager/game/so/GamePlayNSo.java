/*
 * Adds no members to GamePlayN and differs only in type, so it carries the same fields.
 */
package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.GamePlayN;

/**
 * Search object of plays.
 */
public class GamePlayNSo extends GamePlayN {

    private static final long serialVersionUID = 1L;
}
