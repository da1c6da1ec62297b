/*
 * Uses every UserPlayQuota field as a search filter, adding nothing.
 */
package so.wwb.sportbox.model.manager.memeber.so;

import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;

public class UserPlayQuotaSo extends UserPlayQuota {

    private static final long serialVersionUID = 1L;
}
