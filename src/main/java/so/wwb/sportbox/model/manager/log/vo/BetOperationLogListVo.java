/*
 * Binds BetOperationLog rows and their BetOperationLogSo search type into the library list base,
 * adding only a serialization version.
 */
package so.wwb.sportbox.model.manager.log.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.log.po.BetOperationLog;
import so.wwb.sportbox.model.manager.log.so.BetOperationLogSo;

public class BetOperationLogListVo extends BaseListVo<BetOperationLog, BetOperationLogSo, AbstractQuery<BetOperationLogSo>> {

    private static final long serialVersionUID = 1L;
}
