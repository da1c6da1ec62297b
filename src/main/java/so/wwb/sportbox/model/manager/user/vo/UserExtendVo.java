/*
 * Holds one UserExtend quota record with UserExtendSo as its search object; it adds no fields.
 */
package so.wwb.sportbox.model.manager.user.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.user.po.UserExtend;
import so.wwb.sportbox.model.manager.user.so.UserExtendSo;

public class UserExtendVo extends BaseObjectVo<UserExtend, UserExtendSo> {

    private static final long serialVersionUID = 1L;
}
