// Stand-in for the in-house framework's Dubbo provider filter: restores the caller's context for the call, sent by a consumer
// (e.g. the API gateway) as two attachments: "contextClass" (a ContextParam class) and "context" (its JSON). Whatever the call
// and the filters inside this one (order 11 and up) set, the call ends with the context it began with (none on a Dubbo thread).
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
        ContextParam outer = CommonContext.get();
        try {
            if (json != null && type != null) {
                CommonContext.set((ContextParam) JSON.parseObject(json, Class.forName(type)));
            }
            return invoker.invoke(invocation);
        } catch (ClassNotFoundException e) {
            throw new RpcException(e);
        } finally {
            CommonContext.set(outer);
        }
    }
}
