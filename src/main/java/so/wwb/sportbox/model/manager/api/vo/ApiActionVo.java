/*
 * Fixes BaseObjectVo's type arguments to ApiAction and ApiActionSo; it declares no members beyond
 * serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.api.po.ApiAction;
import so.wwb.sportbox.model.manager.api.so.ApiActionSo;

public class ApiActionVo extends BaseObjectVo<ApiAction, ApiActionSo> {

    private static final long serialVersionUID = 1L;
}
