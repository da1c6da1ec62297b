package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 其他 bets of a match by that sport's rules (TyQtLotService).
 */
public interface ITyQtLotService extends ITyBaseLotService {
}
