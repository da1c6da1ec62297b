// Stand-in for the in-house framework's service-side context holder: the same thread-bound context.
package org.soul.service.context;

import org.soul.commons.init.context.CommonContext;
import org.soul.commons.init.context.ContextParam;

public class ServiceContext {

    public static void setParam(ContextParam param) {
        CommonContext.set(param);
    }

    public static ContextParam getParam() {
        return CommonContext.get();
    }
}
