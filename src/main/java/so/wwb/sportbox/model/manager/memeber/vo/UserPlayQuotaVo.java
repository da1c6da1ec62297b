/*
 * Binds BaseObjectVo to one UserPlayQuota and its UserPlayQuotaSo filter; it adds no fields or
 * logic.
 */
package so.wwb.sportbox.model.manager.memeber.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.memeber.so.UserPlayQuotaSo;

public class UserPlayQuotaVo extends BaseObjectVo<UserPlayQuota, UserPlayQuotaSo> {

    private static final long serialVersionUID = 1L;
}
