package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 乒乓球 bets of a match by that sport's rules (TyPpLotService).
 */
public interface ITyPpLotService extends ITyBaseLotService {
}
