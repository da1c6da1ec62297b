package so.wwb.sportbox.iservice.manager.api;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.api.po.Api;
import so.wwb.sportbox.model.manager.api.vo.ApiListVo;
import so.wwb.sportbox.model.manager.api.vo.ApiVo;

/** The partner API catalog: Api records. */
public interface IApiService extends IBaseService<ApiListVo, ApiVo, Api, Integer> {

    /** The cache loader: every api, keyed by its id as text (cache "API"). */
    Map<String, Api> load();
}
