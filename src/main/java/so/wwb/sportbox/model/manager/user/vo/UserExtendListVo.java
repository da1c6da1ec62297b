/*
 * Holds a list of UserExtend quota records searched by UserExtendSo through the generic
 * AbstractQuery, with no criteria of its own.
 */
package so.wwb.sportbox.model.manager.user.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.user.po.UserExtend;
import so.wwb.sportbox.model.manager.user.so.UserExtendSo;

public class UserExtendListVo extends BaseListVo<UserExtend, UserExtendSo, AbstractQuery<UserExtendSo>> {

    private static final long serialVersionUID = 1L;
}
