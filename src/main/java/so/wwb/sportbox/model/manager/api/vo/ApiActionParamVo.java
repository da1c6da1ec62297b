/*
 * Fixes BaseObjectVo's type arguments to ApiActionParam and ApiActionParamSo; it declares no
 * members beyond serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.api.po.ApiActionParam;
import so.wwb.sportbox.model.manager.api.so.ApiActionParamSo;

public class ApiActionParamVo extends BaseObjectVo<ApiActionParam, ApiActionParamSo> {

    private static final long serialVersionUID = 1L;
}
