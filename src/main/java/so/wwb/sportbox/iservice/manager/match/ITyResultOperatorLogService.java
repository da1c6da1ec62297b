/*
 * Types the base service to result operator logs and adds a result audit and a log writer.
 */
package so.wwb.sportbox.iservice.manager.match;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.po.TyResultOperatorLog;
import so.wwb.sportbox.model.manager.match.vo.TyResultOperatorLogListVo;
import so.wwb.sportbox.model.manager.match.vo.TyResultOperatorLogVo;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/** Result audits and the log of operations on results. */
public interface ITyResultOperatorLogService
        extends IBaseService<TyResultOperatorLogListVo, TyResultOperatorLogVo, TyResultOperatorLog, Integer> {

    /**
     * The operator is passed as a SysUserExtend beside the result VO rather than inside it.
     */
    TyResultVo tyResultAudit(TyResultVo tyResultVo, SysUserExtend sysUserExtend);

    /**
     * Builds the log from a TyResult record, a type string and a site id, and reports the outcome
     * only as a boolean.
     */
    boolean insertTyResultOperatorLog(TyResult tyResult, String typeType, Integer siteId);
}
