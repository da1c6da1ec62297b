/*
 * Binds one BetOperationLog and its BetOperationLogSo search type into the library object base.
 */
package so.wwb.sportbox.model.manager.log.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.log.po.BetOperationLog;
import so.wwb.sportbox.model.manager.log.so.BetOperationLogSo;

public class BetOperationLogVo extends BaseObjectVo<BetOperationLog, BetOperationLogSo> {

    private static final long serialVersionUID = 1L;
}
