/*
 * Carries a settle or resettle request and its outcome in one object: callers fill the result, bet
 * window and play selection, and success and msg hold the outcome on the same instance.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import java.util.Date;

import org.soul.commons.init.context.AbstractBaseVo;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * A request to settle or resettle some plays of a match: the result, the bet time window, the play ids
 * (comma-separated) or all plays, the balance status asked for, the operating user, and the outcome.
 */
public class GamePlaySettlementVo extends AbstractBaseVo {

    private static final long serialVersionUID = 1L;

    private TyResult tyResult;
    private Date betStartTime;
    private Date betEndTime;
    /**
     * The play ids come as one comma-separated String, not a list, so splitting "3,7" yields the
     * ids 3 and 7.
     */
    private String strGamePlayIds;
    /**
     * allGamePlay is a String, not a boolean, matching SiteSettlementMsg.allGamePlay.
     */
    private String allGamePlay;
    private String status;
    private SysUserExtend sysUserExtend;
    /**
     * A primitive boolean, so it reads false until set to true; a request that stops before
     * setting it reports failure.
     */
    private boolean success;
    private String msg;

    public TyResult getTyResult() { return tyResult; }

    public void setTyResult(TyResult tyResult) { this.tyResult = tyResult; }

    public Date getBetStartTime() { return betStartTime; }

    public void setBetStartTime(Date betStartTime) { this.betStartTime = betStartTime; }

    public Date getBetEndTime() { return betEndTime; }

    public void setBetEndTime(Date betEndTime) { this.betEndTime = betEndTime; }

    public String getStrGamePlayIds() { return strGamePlayIds; }

    public void setStrGamePlayIds(String strGamePlayIds) { this.strGamePlayIds = strGamePlayIds; }

    public String getAllGamePlay() { return allGamePlay; }

    public void setAllGamePlay(String allGamePlay) { this.allGamePlay = allGamePlay; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public SysUserExtend getSysUserExtend() { return sysUserExtend; }

    public void setSysUserExtend(SysUserExtend sysUserExtend) { this.sysUserExtend = sysUserExtend; }

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }
}
