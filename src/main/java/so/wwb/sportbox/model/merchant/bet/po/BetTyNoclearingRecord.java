package so.wwb.sportbox.model.merchant.bet.po;

import java.util.Map;

/**
 * A sports bet (table bet_ty_noclearing_record). The fields below the columns are not stored (their names
 * start with "_"): settlement marks (cancelled, legalLiveScore, the award and operator before a re-settlement)
 * and the viewer's flags and has-result map that the back-office bet list adds to each row.
 */
public class BetTyNoclearingRecord extends BetTyNoclearingRecordSearch {

    private static final long serialVersionUID = 1L;

    private boolean _cancelled;
    private boolean _legalLiveScore;
    private Double _oldBetAward;
    private String _oldClearingOperator;
    private Boolean _haveQMatch;
    private Boolean _haveQResults;
    private Boolean _haveBoss;
    private Map<Integer, Boolean> _hasResult;

    public boolean isCancelled() { return _cancelled; }

    public void setCancelled(boolean cancelled) { this._cancelled = cancelled; }

    public boolean isLegalLiveScore() { return _legalLiveScore; }

    public void setLegalLiveScore(boolean legalLiveScore) { this._legalLiveScore = legalLiveScore; }

    public Double getOldBetAward() { return _oldBetAward; }

    public void setOldBetAward(Double oldBetAward) { this._oldBetAward = oldBetAward; }

    public String getOldClearingOperator() { return _oldClearingOperator; }

    public void setOldClearingOperator(String oldClearingOperator) { this._oldClearingOperator = oldClearingOperator; }

    public Boolean getHaveQMatch() { return _haveQMatch; }

    public void setHaveQMatch(Boolean haveQMatch) { this._haveQMatch = haveQMatch; }

    public Boolean getHaveQResults() { return _haveQResults; }

    public void setHaveQResults(Boolean haveQResults) { this._haveQResults = haveQResults; }

    public Boolean getHaveBoss() { return _haveBoss; }

    public void setHaveBoss(Boolean haveBoss) { this._haveBoss = haveBoss; }

    public Map<Integer, Boolean> getHasResult() { return _hasResult; }

    public void setHasResult(Map<Integer, Boolean> hasResult) { this._hasResult = hasResult; }
}
