// Stand-in for the in-house gather (scraper) client's response: status code, description, type, request params and results.
package org.soul.gather.model.param.api;

import java.util.HashMap;
import java.util.Map;

public class ApiResponse {

    private String status;
    private String desc;
    private String type;
    private Map<String, Object> params = new HashMap<>();
    private Map<String, Object> results;

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public Map<String, Object> getParams() { return params; }

    public void setParams(Map<String, Object> params) { this.params = params; }

    public Map<String, Object> getResults() { return results; }

    public void setResults(Map<String, Object> results) { this.results = results; }
}
