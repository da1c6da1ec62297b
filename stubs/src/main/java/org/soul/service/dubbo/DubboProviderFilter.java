// Stand-in for the in-house framework's Dubbo provider filter: restores the caller's context for the call. A consumer
// (e.g. the API gateway) sends it as two attachments: "contextClass" (a ContextParam class) and "context" (its JSON).
package org.soul.service.dubbo;

import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.alibaba.fastjson.JSON;

import org.soul.commons.init.context.CommonContext;
import org.soul.commons.init.context.ContextParam;

@Activate(group = "provider", order = 10)
public class DubboProviderFilter implements Filter {

    public static final String CONTEXT = "context";
    public static final String CONTEXT_CLASS = "contextClass";

    @Override
    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
        String json = invocation.getAttachment(CONTEXT);
        String type = invocation.getAttachment(CONTEXT_CLASS);
        if (json == null || type == null) {
            return invoker.invoke(invocation);
        }
        try {
            CommonContext.set((ContextParam) JSON.parseObject(json, Class.forName(type)));
        } catch (ClassNotFoundException e) {
            throw new RpcException(e);
        }
        try {
            return invoker.invoke(invocation);
        } finally {
            CommonContext.clear();
        }
    }
}
