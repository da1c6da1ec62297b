// Stand-in for the in-house framework's Dubbo lookup: with no registry, the service is this provider's own bean.
package org.soul.commons.dubbo;

import org.soul.commons.spring.utils.SpringTool;

public class DubboTool {

    public static <T> T getService(Class<T> type) {
        return SpringTool.getBean(type);
    }
}
