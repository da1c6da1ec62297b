/*
 * Fixes BaseListVo's type arguments to Api, ApiSo and AbstractQuery<ApiSo>, adding nothing but its
 * serialVersionUID field.
 */
package so.wwb.sportbox.model.manager.api.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.api.po.Api;
import so.wwb.sportbox.model.manager.api.so.ApiSo;

public class ApiListVo extends BaseListVo<Api, ApiSo, AbstractQuery<ApiSo>> {

    private static final long serialVersionUID = 1L;
}
