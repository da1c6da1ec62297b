package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 棒球 bets of a match by that sport's rules (TyBqLotService).
 */
public interface ITyBqLotService extends ITyBaseLotService {
}
