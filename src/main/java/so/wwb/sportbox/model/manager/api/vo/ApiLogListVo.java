/*
 * Fixes BaseListVo's type arguments to ApiLog, ApiLogSo and AbstractQuery<ApiLogSo>, adding
 * nothing but its serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.api.po.ApiLog;
import so.wwb.sportbox.model.manager.api.so.ApiLogSo;

public class ApiLogListVo extends BaseListVo<ApiLog, ApiLogSo, AbstractQuery<ApiLogSo>> {

    private static final long serialVersionUID = 1L;
}
