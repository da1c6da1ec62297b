/*
 * Applies sport results to stored bets. For each result it finds the matches linked to it and, for
 * each match, the bets that queryByMatches returns. The concrete subclass fills in each bet's
 * award, and the award is then written back through the same mapper. Subclasses supply only
 * setBetAward; the lookup, the loops and the write are shared.
 */
package so.wwb.sportbox.service.manager.daq;

import java.util.List;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.match.TyMatchesMapper;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.iservice.merchant.bet.IBusinessService;
import so.wwb.sportbox.model.exception.LotResultException;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

public abstract class TyBaseResService implements IBusinessService {

    @Autowired
    BetTyNoclearingRecordMapper betTyNoclearingRecordMapper;

    @Autowired
    TyMatchesMapper tyMatchesMapper;

    /**
     * Must set the award on the bet object, because relevance reads it back with getAwardResult
     * right after this call. Throwing LotResultException leaves that bet unwritten.
     */
    protected abstract void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res);

    public void setResult(TyResult tyResult) {
        relevance(tyResult);
    }

    /**
     * A null or empty list does nothing; otherwise results are processed one by one in list order.
     */
    public void setResults(List<TyResult> tyResults) {
        if (tyResults == null || tyResults.isEmpty()) {
            return;
        }
        tyResults.forEach(res -> {
            relevance(res);
        });
    }

    void relevance(TyResult res) {
        // A result with no linked matches ends here with no writes.
        List<TyMatches> mats = tyMatchesMapper.search(Criteria.add("resultId", Operator.EQ, res.getId()), new Order[0]);
        if (mats == null || mats.isEmpty()) {
            return;
        }
        for (TyMatches mat : mats) {
            List<TyBettingDetails> bets = betTyNoclearingRecordMapper.queryByMatches(mat.getId());
            if (bets == null || bets.isEmpty()) {
                continue;
            }
            for (TyBettingDetails bet : bets) {
                // A LotResultException from one bet skips only that bet's write; the other bets
                // and matches still run, while any other exception ends the whole pass.
                try {
                    setBetAward(bet, mat, res);
                    betTyNoclearingRecordMapper.setAward(bet.getId(), bet.getAwardResult());
                } catch (LotResultException e) {
                    // bets that cannot be awarded are skipped
                }
            }
        }
    }
}
