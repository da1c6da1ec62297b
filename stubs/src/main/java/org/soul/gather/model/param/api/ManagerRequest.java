// Stand-in for the in-house gather (scraper) client's request to the scraper: category, function, type and data.
package org.soul.gather.model.param.api;

import java.util.Map;

public class ManagerRequest {

    private String category;
    private String functionType;
    private String type;
    private Map data;

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public String getFunctionType() { return functionType; }

    public void setFunctionType(String functionType) { this.functionType = functionType; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public Map getData() { return data; }

    public void setData(Map data) { this.data = data; }

    @Override
    public String toString() {
        return "ManagerRequest{category=" + category + ", functionType=" + functionType + ", type=" + type + ", data=" + data + "}";
    }
}
