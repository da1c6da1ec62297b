/*
 * Bundles one bet with its match, result and settlement message so a single-bet run passes them
 * together. It implements Serializable itself; a non-null field whose type is not serializable
 * makes writing it fail with NotSerializableException.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import java.io.Serializable;

import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

/**
 * One bet to settle or re-settle on its own, with its match, the result and the settlement message it runs under.
 */
public class SingleBetSettlementVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private BetTyNoclearingRecord bet;
    private TyMatches tyMatches;
    private TyResult tyResult;
    /**
     * The message's log-type field is transient, so it does not survive serialization of this
     * object.
     */
    private SiteSettlementMsg siteSettlementMsg;

    public BetTyNoclearingRecord getBet() { return bet; }

    public void setBet(BetTyNoclearingRecord bet) { this.bet = bet; }

    public TyMatches getTyMatches() { return tyMatches; }

    public void setTyMatches(TyMatches tyMatches) { this.tyMatches = tyMatches; }

    public TyResult getTyResult() { return tyResult; }

    public void setTyResult(TyResult tyResult) { this.tyResult = tyResult; }

    public SiteSettlementMsg getSiteSettlementMsg() { return siteSettlementMsg; }

    public void setSiteSettlementMsg(SiteSettlementMsg siteSettlementMsg) { this.siteSettlementMsg = siteSettlementMsg; }
}
