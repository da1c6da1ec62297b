/*
 * Audits match results inside one transaction. A rejection only updates the audit status and
 * writes an operator log. Any other status first applies gates when the user is an agent: the game
 * time must still be within the agent window, and the onlykey must have no settlement message from
 * a non-agent source. The status update and log then follow. If the user is an agent and the new
 * status is success, an agent settlement message is generated, but only when no settlement
 * relation row exists yet for the onlykey.
 */
package so.wwb.sportbox.service.manager.match;

import java.util.List;
import java.util.Objects;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.match.TyResultMapper;
import so.wwb.sportbox.data.manager.match.TyResultOperatorLogMapper;
import so.wwb.sportbox.data.manager.settlement.SiteSettlementMsgMapper;
import so.wwb.sportbox.data.manager.settlement.TyResultMatchSettlementRelationMapper;
import so.wwb.sportbox.iservice.manager.match.ITyResultOperatorLogService;
import so.wwb.sportbox.model.SubSysCodeEnum;
import so.wwb.sportbox.model.enums.match.AuditScoreEnum;
import so.wwb.sportbox.model.enums.match.TyResultOperationEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.po.TyResultOperatorLog;
import so.wwb.sportbox.model.manager.match.so.TyResultSo;
import so.wwb.sportbox.model.manager.match.vo.TyResultOperatorLogListVo;
import so.wwb.sportbox.model.manager.match.vo.TyResultOperatorLogVo;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.manager.settlement.enums.SiteSettlementMsgSourceEnum;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.po.TyResultMatchSettlementRelation;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.util.TyUtil;
import so.wwb.sportbox.service.manager.controlDisk.BetSettlementService;

public class TyResultOperatorLogService
        extends
        BaseService<TyResultOperatorLogMapper, TyResultOperatorLogListVo, TyResultOperatorLogVo, TyResultOperatorLog, Integer>
        implements ITyResultOperatorLogService {

    @Autowired
    private TyResultMapper tyResultMapper;

    @Autowired
    private BetSettlementService betSettlementService;

    @Autowired
    private TyResultMatchSettlementRelationMapper tyResultMatchSettlementRelationMapper;

    @Autowired
    private SiteSettlementMsgMapper siteSettlementMsgMapper;

    @Transactional
    @Override
    public TyResultVo tyResultAudit(TyResultVo tyResultVo, SysUserExtend sysUserExtend) {
        TyResult result = tyResultVo.getResult();
        // 不通过的情况 : 直接修改审核状态
        if (Objects.equals(AuditScoreEnum.FAILURE.getCode(), result.getAuditStatus())) {
            boolean updateSuccess = updateAuditStatus(result);
            if (updateSuccess) {
                TyResult tyResult = tyResultMapper.get(result.getId());
                boolean isSuccess = saveTyResultOperatorLog(tyResult, result, sysUserExtend);
                tyResultVo.setSuccess(isSuccess);
            }
            tyResultVo.setSuccess(updateSuccess);
            return tyResultVo;
        } else {
            // The user counts as an agent only when the subsystem is AGENT and the user type is
            // AGENT or AGENT_SUB.
            boolean isAgent = Objects.equals(SubSysCodeEnum.AGENT.getCode(), sysUserExtend.getSubsysCode())
                && (Objects.equals(UserTypeEnum.AGENT.getCode(), sysUserExtend.getUserType())
                    || Objects.equals(UserTypeEnum.AGENT_SUB.getCode(), sysUserExtend.getUserType()));
            // The stored row is loaded before the update, so it keeps the old audit fields until
            // saveTyResultOperatorLog copies the requested ones onto it.
            TyResult tyResult = tyResultMapper.get(result.getId());
            // 代理审核时,需要判断赛果是否结算,而且判断结算时候在有效期内
            if (isAgent) {
                // 判断 赛果时间是否在代理结算的有效期时间之内
                if (!TyUtil.getNoExceedGameTime(tyResult.getType(), tyResult.getStartDate())) {
                    tyResultVo.setSuccess(false);
                    return tyResultVo;
                }
                // 判断 该 onlykey 是否在 site_settlement_msg 存在非代理来源的记录
                List<SiteSettlementMsg> siteSettlementMsgList = siteSettlementMsgMapper.search(
                    Criteria.add("onlykey", Operator.EQ, tyResult.getOnlykey())
                        .addAnd(Criteria.add("source", Operator.NE, SiteSettlementMsgSourceEnum.SOURCE_AGENT.getCode())));

                if (siteSettlementMsgList != null && siteSettlementMsgList.size() != 0) {
                    tyResultVo.setSuccess(false);
                    return tyResultVo;
                }
            }
            // Non-agent users reach this point with no gate checks.
            boolean updateSuccess = updateAuditStatus(result);
            if (updateSuccess) {
                boolean isSuccess = saveTyResultOperatorLog(tyResult, result, sysUserExtend);
                if (isSuccess) {
                    // 如果是代理审核操作 并且是审核成功
                    if (isAgent && Objects.equals(tyResult.getAuditStatus(), AuditScoreEnum.SUCCESS.getCode())) {
                        // The relation lookup uses the onlykey from the vo's search object, not
                        // the one on tyResult.
                        TyResultMatchSettlementRelation tyResultMatchSettlementRelationByOnlykey =
                            tyResultMatchSettlementRelationMapper.getTyResultMatchSettlementRelationByOnlykey(tyResultVo.getSearch().getOnlykey());
                        // 查询出来的为空 那么说明 没在 tyResultMatchSettlementRelation 中存在
                        if (tyResultMatchSettlementRelationByOnlykey == null) {
                            // The vo's result is replaced by the stored row carrying the new audit
                            // fields before the settlement message is generated from it.
                            tyResultVo.setResult(tyResult);
                            betSettlementService.genAgentSettlementMsg(tyResultVo, sysUserExtend);
                        }
                    }
                }
            }
            // In this branch the method never sets the success flag, so the vo keeps whatever
            // value it came in with.
            return tyResultVo;
        }
    }

    /**
     * Mutates the stored row by copying the four audit fields from the request onto it, then logs
     * it as an AUDIT operation under the user's site.
     */
    private boolean saveTyResultOperatorLog(TyResult tyResult, TyResult result, SysUserExtend sysUserExtend) {
        tyResult.setAuditStatus(result.getAuditStatus());
        tyResult.setAuditId(result.getAuditId());
        tyResult.setAuditor(result.getAuditor());
        tyResult.setReviewTime(result.getReviewTime());
        return insertTyResultOperatorLog(tyResult, TyResultOperationEnum.AUDIT.getCode(), sysUserExtend.getSiteId());
    }

    private boolean updateAuditStatus(TyResult result) {
        // True only when at least one row was updated.
        return tyResultMapper.updateAuditStatus(result) > 0;
    }

    /**
     * 保存审核日志信息
     * 
     * @param tyResult
     * @param typeType
     *            操作类型
     * @param siteId
     */
    @Override
    public boolean insertTyResultOperatorLog(TyResult tyResult, String typeType, Integer siteId) {
        // The log entity is built from the result, the operation code and the site; the mapper's
        // insert outcome is returned as is.
        TyResultOperatorLog tyResultOperatorLog = new TyResultOperatorLog().getTyResultOperatorLog(tyResult, typeType, siteId);
        return mapper.insert(tyResultOperatorLog);
    }
}
