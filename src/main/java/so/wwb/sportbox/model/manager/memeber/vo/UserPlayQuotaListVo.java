/*
 * Binds BaseListVo to UserPlayQuota rows, the UserPlayQuotaSo filter and an AbstractQuery over
 * that filter; it adds no fields or logic.
 */
package so.wwb.sportbox.model.manager.memeber.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.memeber.so.UserPlayQuotaSo;

public class UserPlayQuotaListVo extends BaseListVo<UserPlayQuota, UserPlayQuotaSo, AbstractQuery<UserPlayQuotaSo>> {

    private static final long serialVersionUID = 1L;
}
