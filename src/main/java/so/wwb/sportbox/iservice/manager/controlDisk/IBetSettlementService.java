package so.wwb.sportbox.iservice.manager.controlDisk;

import java.util.List;
import java.util.Map;

import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.manager.settlement.vo.GamePlaySettlementVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * Starts settlements: stores one message per site and match and sends it to the settling services. The manual and
 * play forms answer {state, msg}.
 */
public interface IBetSettlementService {

    Map<String, Object> genSettlementMsg(TyResultVo tyResultVo);

    Map<String, Object> genReSettlementMsg(TyResultVo tyResultVo);

    void genAutoSettlementMsg(List<TyResult> tyResults);

    void genAgentSettlementMsg(TyResultVo tyResultVo, SysUserExtend sysUserExtend);

    Map<String, Object> genSettlementMsgForGamePlay(GamePlaySettlementVo gamePlaySettlementVo);

    Map<String, Object> genReSettlementMsgForGamePlay(GamePlaySettlementVo gamePlaySettlementVo);
}
