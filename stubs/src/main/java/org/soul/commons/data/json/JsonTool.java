// Stand-in for the in-house framework's JSON tool (fastjson underneath).
package org.soul.commons.data.json;

import com.alibaba.fastjson.JSON;

public class JsonTool {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /** The JSON text read as the given type (a JSON object as a Map, numbers as Integer/Long/BigDecimal). */
    public static <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
