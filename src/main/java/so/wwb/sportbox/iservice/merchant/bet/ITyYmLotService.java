package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 羽毛球 bets of a match by that sport's rules (TyYmLotService).
 */
public interface ITyYmLotService extends ITyBaseLotService {
}
