/*
 * Extends BetOperationLog without adding fields, so a search object has exactly the log's fields.
 */
package so.wwb.sportbox.model.manager.log.so;

import so.wwb.sportbox.model.manager.log.po.BetOperationLog;

public class BetOperationLogSo extends BetOperationLog {

    private static final long serialVersionUID = 1L;
}
