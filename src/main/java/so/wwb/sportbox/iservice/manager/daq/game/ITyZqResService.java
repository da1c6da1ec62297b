package so.wwb.sportbox.iservice.manager.daq.game;

import java.util.List;

import so.wwb.sportbox.model.manager.match.po.TyResult;

/**
 * One sport's results: the award of its uncleared bets.
 */
public interface ITyZqResService {

    void setResult(TyResult tyResult);

    void setResults(List<TyResult> tyResults);
}
