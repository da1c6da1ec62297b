package so.wwb.sportbox.iservice.merchant.betting;

import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.Betting;

/**
 * Places a bet (single or parlay).
 */
public interface IBetService {

    /** The bet infos (a parlay: its legs) with their status, or the text {"msg":"..."} when the bet failed. */
    Object bet(Betting betting, BetInfoVo info);
}
