package so.wwb.sportbox.iservice.merchant.bet;

/**
 * Settles the 斯诺克 bets of a match by that sport's rules (TySkLotService).
 */
public interface ITySkLotService extends ITyBaseLotService {
}
