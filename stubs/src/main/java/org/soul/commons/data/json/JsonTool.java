// Stand-in for the in-house framework's JSON tool (fastjson underneath).
package org.soul.commons.data.json;

import com.alibaba.fastjson.JSON;

public class JsonTool {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
