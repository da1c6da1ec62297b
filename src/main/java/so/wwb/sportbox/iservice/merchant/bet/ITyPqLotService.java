package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 排球 bets of a match by that sport's rules (TyPqLotService).
 */
public interface ITyPqLotService extends ITyBaseLotService {
}
