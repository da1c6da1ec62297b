/*
 * Search object for UserExtend; it adds no fields beyond the quota record's own.
 */
package so.wwb.sportbox.model.manager.user.so;

import so.wwb.sportbox.model.manager.user.po.UserExtend;

public class UserExtendSo extends UserExtend {

    private static final long serialVersionUID = 1L;
}
