package so.wwb.sportbox.iservice.manager.api;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.api.po.ApiAction;
import so.wwb.sportbox.model.manager.api.vo.ApiActionListVo;
import so.wwb.sportbox.model.manager.api.vo.ApiActionVo;

/** The partner API catalog: ApiAction records. */
public interface IApiActionService extends IBaseService<ApiActionListVo, ApiActionVo, ApiAction, Integer> {

    /** The cache loader: every action, by provider id, then local action (cache "API_ACTION"). */
    Map<String, Map<String, ApiAction>> load();
}
