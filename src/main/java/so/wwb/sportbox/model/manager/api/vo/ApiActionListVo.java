/*
 * Fixes BaseListVo's type arguments to ApiAction, ApiActionSo and AbstractQuery<ApiActionSo>,
 * adding nothing but its serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.api.po.ApiAction;
import so.wwb.sportbox.model.manager.api.so.ApiActionSo;

public class ApiActionListVo extends BaseListVo<ApiAction, ApiActionSo, AbstractQuery<ApiActionSo>> {

    private static final long serialVersionUID = 1L;
}
