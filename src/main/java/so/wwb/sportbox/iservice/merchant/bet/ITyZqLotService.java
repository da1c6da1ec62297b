package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 足球 bets of a match by that sport's rules (TyZqLotService).
 */
public interface ITyZqLotService extends ITyBaseLotService {
}
