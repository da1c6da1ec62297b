package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.so.BetTyNoclearingRecordSo;

/**
 * One bet; sysUserExtend is the back-office user who cancels or rebuilds it (written to the operation log).
 */
public class BetTyNoclearingRecordVo extends BaseObjectVo<BetTyNoclearingRecord, BetTyNoclearingRecordSo> {

    private static final long serialVersionUID = 1L;

    private SysUserExtend sysUserExtend;

    public SysUserExtend getSysUserExtend() { return sysUserExtend; }

    public void setSysUserExtend(SysUserExtend sysUserExtend) { this.sysUserExtend = sysUserExtend; }
}
