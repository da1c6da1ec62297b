package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 篮球 bets of a match by that sport's rules (TyLmLotService).
 */
public interface ITyLmLotService extends ITyBaseLotService {
}
