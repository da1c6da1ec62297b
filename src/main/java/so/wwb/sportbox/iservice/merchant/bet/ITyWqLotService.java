package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 网球 bets of a match by that sport's rules (TyWqLotService).
 */
public interface ITyWqLotService extends ITyBaseLotService {
}
