// Stand-in for the in-house framework's audit log list value object, with its query.
package org.soul.model.sys.vo;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.so.SysAuditLogSo;

public class SysAuditLogListVo extends BaseListVo<SysAuditLog, SysAuditLogSo, SysAuditLogListVo.SysAuditLogQuery> {

    private static final long serialVersionUID = 1L;

    public static class SysAuditLogQuery extends AbstractQuery<SysAuditLogSo> {

        /** The logs about the search's entity user or made by its operator (a missing one is left out). */
        public Criteria byEntityUserIdOrOperatorId() {
            return Criteria.or(Criteria.add("entityUserId", Operator.EQ, searchObject.getEntityUserId()),
                    Criteria.add("operatorId", Operator.EQ, searchObject.getOperatorId()));
        }
    }
}
