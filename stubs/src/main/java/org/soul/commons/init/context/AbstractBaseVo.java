// Stand-in for the in-house framework's base of every value object: the caller's context travels in a params map,
// keyed like the context's setters without "set" (SiteId, UserId, UserType, ...), which the provider filter copies.
package org.soul.commons.init.context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public abstract class AbstractBaseVo implements Serializable {

    private Map<String, Object> _params = new HashMap<>();

    public Map<String, Object> _getParams() {
        return _params;
    }

    public void setParams(Map<String, Object> params) {
        this._params = params;
    }

    private Integer intParam(String key) {
        Object value = _params == null ? null : _params.get(key);
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue())
                : value == null ? null : Integer.valueOf(value.toString());
    }

    private void put(String key, Object value) {
        if (_params == null) {
            _params = new HashMap<>();
        }
        _params.put(key, value);
    }

    public Integer _getSiteId() { return intParam("SiteId"); }

    public void _setSiteId(Integer siteId) { put("SiteId", siteId); }

    public Integer _getUserId() { return intParam("UserId"); }

    public void _setUserId(Integer userId) { put("UserId", userId); }

    public Integer _getSiteUserId() { return intParam("SiteUserId"); }

    public Integer _getDataSourceId() { return intParam("DataSourceId"); }

    public void _setDataSourceId(Integer dataSourceId) { put("DataSourceId", dataSourceId); }

    public String _getUserType() {
        Object value = _params == null ? null : _params.get("UserType");
        return value == null ? null : value.toString();
    }

    public String _getUserIp() {
        Object value = _params == null ? null : _params.get("UserIp");
        return value == null ? null : value.toString();
    }

    public Operator _getOperator() {
        Object name = _params == null ? null : _params.get("Username");
        return new Operator(_getUserId(), name == null ? null : name.toString());
    }

    public Locale _getLocale() {
        Object value = _params == null ? null : _params.get("Locale");
        return value instanceof Locale ? (Locale) value : value == null ? null : Locale.forLanguageTag(value.toString().replace('_', '-'));
    }

    public TimeZone _getTimeZone() {
        Object value = _params == null ? null : _params.get("TimeZone");
        return value instanceof TimeZone ? (TimeZone) value : value == null ? null : TimeZone.getTimeZone(value.toString());
    }
}
