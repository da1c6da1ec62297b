package so.wwb.sportbox.iservice.manager.api;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.api.po.ApiActionParam;
import so.wwb.sportbox.model.manager.api.vo.ApiActionParamListVo;
import so.wwb.sportbox.model.manager.api.vo.ApiActionParamVo;

/** The partner API catalog: ApiActionParam records. */
public interface IApiActionParamService extends IBaseService<ApiActionParamListVo, ApiActionParamVo, ApiActionParam, Integer> {

    /** The cache loader: every parameter rule, by action (interface) id, then api field name (cache "API_ACTION_PARAM"). */
    Map<String, Map<String, ApiActionParam>> load();
}
