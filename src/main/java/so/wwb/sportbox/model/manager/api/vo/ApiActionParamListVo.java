/*
 * Fixes BaseListVo's type arguments to ApiActionParam, ApiActionParamSo and
 * AbstractQuery<ApiActionParamSo>, adding nothing but its serialVersionUID field.
 */
package so.wwb.sportbox.model.manager.api.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.api.po.ApiActionParam;
import so.wwb.sportbox.model.manager.api.so.ApiActionParamSo;

public class ApiActionParamListVo extends BaseListVo<ApiActionParam, ApiActionParamSo, AbstractQuery<ApiActionParamSo>> {

    private static final long serialVersionUID = 1L;
}
