/*
 * Builds a small API catalog through the three services and checks the maps returned by their load
 * calls. api inserts an Api with an extension JSON and returns its generated id. action inserts a
 * local action under a provider id, and param attaches a required field with an optional pattern
 * to an action id. Each level is keyed by ids from the level above, so the test inserts APIs
 * first, then actions, then parameters.
 */
package so.wwb.sportbox.service.manager.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.api.IApiActionParamService;
import so.wwb.sportbox.iservice.manager.api.IApiActionService;
import so.wwb.sportbox.iservice.manager.api.IApiService;
import so.wwb.sportbox.model.manager.api.po.Api;
import so.wwb.sportbox.model.manager.api.po.ApiAction;
import so.wwb.sportbox.model.manager.api.po.ApiActionParam;
import so.wwb.sportbox.model.manager.api.vo.ApiActionParamVo;
import so.wwb.sportbox.model.manager.api.vo.ApiActionVo;
import so.wwb.sportbox.model.manager.api.vo.ApiVo;

/** The three catalog caches that the partner API reads: "API", "API_ACTION" and "API_ACTION_PARAM". */
public class ApiActionParamServiceTest extends ProviderTestBase {

    private final IApiService apis = service(IApiService.class);
    private final IApiActionService actions = service(IApiActionService.class);
    private final IApiActionParamService params = service(IApiActionParamService.class);

    private Integer api(String extJson) {
        ApiVo vo = new ApiVo();
        vo.setResult(new Api());
        vo.getResult().setExtJson(extJson);
        // Returns the id assigned by the insert, which later serves as the provider id and as the
        // key into the loaded API map.
        return apis.insert(vo).getResult().getId();
    }

    private ApiAction action(Integer provider, String localAction) {
        ApiActionVo vo = new ApiActionVo();
        vo.setResult(new ApiAction());
        vo.getResult().setProviderId(provider);
        vo.getResult().setLocalAction(localAction);
        return actions.insert(vo).getResult();
    }

    private void param(Integer action, String field, String regExp) {
        ApiActionParamVo vo = new ApiActionParamVo();
        vo.setResult(new ApiActionParam());
        vo.getResult().setInterfaceId(action);
        vo.getResult().setApiFieldName(field);
        vo.getResult().setRequired(true);
        vo.getResult().setRegExp(regExp);
        params.insert(vo);
    }

    @Test
    public void loadsKeyTheCatalogForThePartnerApi() {
        Integer sport = api("{\"time-range\":\"10\"}");
        Integer plain = api("{}");
        Map<String, Api> apiMap = apis.load();
        // The API map is keyed by id as a string, and getExtMap exposes the stored JSON as a map,
        // so "{\"time-range\":\"10\"}" yields "10" under "time-range" and "{}" yields an empty
        // map.
        assertEquals("10", apiMap.get(sport.toString()).getExtMap().get("time-range"));
        assertTrue(apiMap.get(plain.toString()).getExtMap().isEmpty());

        ApiAction login = action(sport, "login");
        ApiAction balance = action(sport, "balance");
        ApiAction other = action(plain, "login");
        // The outer key is the provider id string and the inner key is the local action name, so
        // "login" under two providers stays two separate entries.
        Map<String, Map<String, ApiAction>> actionMap = actions.load();
        assertEquals(balance.getId(), actionMap.get(sport.toString()).get("balance").getId());
        assertEquals(login.getId(), actionMap.get(sport.toString()).get("login").getId());
        assertEquals(other.getId(), actionMap.get(plain.toString()).get("login").getId());

        param(login.getId(), "username", "\\w{4,16}");
        param(login.getId(), "password", null);
        param(balance.getId(), "username", null);
        // The outer key is the action id string, given to param as interface id, and the inner key
        // is the API field name, so login has two entries and balance has one.
        Map<String, Map<String, ApiActionParam>> paramMap = params.load();
        Map<String, ApiActionParam> loginParams = paramMap.get(login.getId().toString());
        assertEquals(2, loginParams.size());
        assertEquals("\\w{4,16}", loginParams.get("username").getRegExp());
        assertEquals(1, paramMap.get(balance.getId().toString()).size());
        // An action without parameters gets no entry.
        assertFalse(paramMap.containsKey(other.getId().toString()));
    }
}
