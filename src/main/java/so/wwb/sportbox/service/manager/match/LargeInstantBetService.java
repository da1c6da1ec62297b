/*
 * Updates the confirmation status of a large instant bet, then writes a matching entry to the bet
 * operation log. updateConfirmStatus performs the update through the inherited updateOnly and
 * re-reads the stored row. It hands that row to insertLargeInstantBetLog, which derives the log's
 * operator type and reason from the stored status.
 */
package so.wwb.sportbox.service.manager.match;

import java.util.Date;

import org.soul.commons.enums.EnumTool;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.log.BetOperationLogMapper;
import so.wwb.sportbox.data.manager.match.LargeInstantBetMapper;
import so.wwb.sportbox.iservice.manager.match.ILargeInstantBetService;
import so.wwb.sportbox.model.common.enums.ConfirmStatusEnum;
import so.wwb.sportbox.model.manager.log.enums.BetLogOperatorTypeEnum;
import so.wwb.sportbox.model.manager.log.po.BetOperationLog;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.so.LargeInstantBetSo;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetListVo;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;

public class LargeInstantBetService extends BaseService<LargeInstantBetMapper, LargeInstantBetListVo, LargeInstantBetVo, LargeInstantBet, Integer>
        implements ILargeInstantBetService {
    @Autowired
    private BetOperationLogMapper betOperationLogMapper;

    @Override
    public LargeInstantBetVo updateConfirmStatus(LargeInstantBetVo vo) {
        // The update runs first. The row is then fetched by vo.getSearch().getId(), so the search
        // id must be set. The fresh row replaces the caller's result, so the log reflects what was
        // stored.
        vo = (LargeInstantBetVo)updateOnly(vo);

        LargeInstantBet largeInstantBet = mapper.get(vo.getSearch().getId());
        vo.setResult(largeInstantBet); //更新完再把对象查出来

        insertLargeInstantBetLog(vo);
        return vo;
    }

    private void insertLargeInstantBetLog(LargeInstantBetVo vo) {
        LargeInstantBet largeInstantBet = vo.getResult();

        BetOperationLog betOperationLog = new BetOperationLog();
        betOperationLog.setBillNo(largeInstantBet.getBillNo());
        betOperationLog.setSiteId(largeInstantBet.getSiteId());
        betOperationLog.setAgentCode(largeInstantBet.getAgentCode());
        betOperationLog.setMerchantCode(largeInstantBet.getMerchantCode());

        String operatorType = null;
        String reason = null;
        // The status is turned into its String form to look up the enum. SUCCESS, FAILED and
        // CHECKING each set a log type and a fixed reason; any other constant leaves both null.
        ConfirmStatusEnum confirmStatusEnum = EnumTool.enumOf(ConfirmStatusEnum.class, String.valueOf(largeInstantBet.getConfirmStatus()));
        switch (confirmStatusEnum) {
            case SUCCESS:
                operatorType = BetLogOperatorTypeEnum.LARGE_BET_SUCCESS.getCode();
                reason = "管理确认成功";
                break;
            case FAILED:
                operatorType = BetLogOperatorTypeEnum.LARGE_BET_FAILED.getCode();
                reason = "管理确认失败";
                break;
            case CHECKING:
                operatorType = BetLogOperatorTypeEnum.LARGE_BET_CHECKING.getCode();
                reason = "修改失败，重置为确认中";
                break;
        }
        betOperationLog.setReason(reason);
        betOperationLog.setOperatorType(operatorType);
        // Operator identity comes from the VO passed in, not from the stored row, and the creation
        // time is the moment of logging.
        betOperationLog.setOperatorId(vo.getOperatorId());
        betOperationLog.setOperatorName(vo.getOperatorName());
        betOperationLog.setCreateTime(new Date());
        betOperationLogMapper.insert(betOperationLog);
    }
}
