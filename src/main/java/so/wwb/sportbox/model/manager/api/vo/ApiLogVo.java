/*
 * Fixes BaseObjectVo's type arguments to ApiLog and ApiLogSo; it declares nothing beyond
 * serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.api.po.ApiLog;
import so.wwb.sportbox.model.manager.api.so.ApiLogSo;

public class ApiLogVo extends BaseObjectVo<ApiLog, ApiLogSo> {

    private static final long serialVersionUID = 1L;
}
