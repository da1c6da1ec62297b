/*
 * Turns a plate code into the handicap object that settles bets for that odds style.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Objects;

import so.wwb.sportbox.model.enums.game.PlateEnum;

public class HandicapFactory {

    /**
     * Matching uses Objects.equals, so a null or unknown code matches no branch and the method
     * returns null. Malaysia and Indonesia get negative-odds handicaps, while Hong Kong and Europe
     * get plain ones.
     */
    public static AbstractHandicap createHandicap(String handicap) {

        AbstractHandicap iHandicap = null;
        if (Objects.equals(PlateEnum.HONGKONG.getCode(), handicap)) {
            iHandicap = new HKHandicap();
        } else if (Objects.equals(PlateEnum.MALAYSIA.getCode(), handicap)) {
            iHandicap = new MYHandicap();
        } else if (Objects.equals(PlateEnum.INDONESIA.getCode(), handicap)) {
            iHandicap = new INDHandicap();
        } else if (Objects.equals(PlateEnum.EUROPE.getCode(), handicap)) {
            iHandicap = new DECHandicap();
        }

        return iHandicap;
    }
}
