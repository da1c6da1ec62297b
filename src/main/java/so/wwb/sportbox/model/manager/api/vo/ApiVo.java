/*
 * Fixes BaseObjectVo's type arguments to Api and ApiSo; it declares nothing beyond its
 * serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.api.po.Api;
import so.wwb.sportbox.model.manager.api.so.ApiSo;

public class ApiVo extends BaseObjectVo<Api, ApiSo> {

    private static final long serialVersionUID = 1L;
}
