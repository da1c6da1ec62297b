/*
 * Runs as a provider-side Dubbo filter around each service call. Before the call, it copies the
 * parameter map of the first AbstractBaseVo argument with a non-empty map into a new
 * SportContextParam, which it registers with SportCommonContext and ServiceContext. It then
 * invokes the service, logs and rethrows any exception, and logs calls slower than ten seconds.
 * Failures while building the context are only logged and never stop the call.
 */
package so.wwb.sportbox.dubbo.filter;

import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;

import java.lang.reflect.Method;
import java.util.Date;

import org.soul.commons.init.context.AbstractBaseVo;
import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.service.context.ServiceContext;
import org.soul.service.dubbo.DubboProviderFilter;

import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;

@Activate(group = "provider", order = 11)
public class SportDubboProviderFilter implements Filter {

    private static final Log LOG = LogFactory.getLog(DubboProviderFilter.class);

    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
        Date start = new Date();

        String typeName = invoker.getUrl().getPath();

        //参数设置
        String key = "";
        try {
            for (Object arg : invocation.getArguments()) {
                if (arg instanceof AbstractBaseVo) {

                    AbstractBaseVo _arg = (AbstractBaseVo) arg;
                    // Only a non-empty parameter map creates a context; an argument with a null or
                    // empty map is skipped and the loop keeps looking.
                    if (_arg._getParams() != null && _arg._getParams().size() != 0) {
                        SportContextParam ctx = new SportContextParam();
                        SportCommonContext.set(ctx);

                        ServiceContext.setParam(ctx);

                        Method[] methods = ctx.getClass().getMethods();
                        for (Method method : methods) {
                            try {
                                if (method.getName().startsWith("set") || method.getName().startsWith("_set")) {
                                    // The key is the method name with its first "set" removed, so
                                    // setFoo reads key "Foo" and _setFoo reads "_Foo"; a setter
                                    // whose key is absent or null is left untouched.
                                    key = method.getName().replaceFirst("set", "");
                                    Object obj = _arg._getParams().get(key);

                                    if (obj != null) {
                                        // A value whose type does not fit the setter makes invoke
                                        // throw; the per-method catch lets the remaining setters
                                        // still run.
                                        method.invoke(ctx, obj);
                                    }
                                }
                            } catch (Exception e) {
                                //预防逻辑，不处理
                                LOG.error(e, "调用服务设置上下文");
                            }
                        }
                        // Stops after the first qualifying argument, so later AbstractBaseVo
                        // arguments add nothing to the context.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LOG.error(e,"调用服务设置上下文{0}:{1}!",typeName,invocation.getMethodName());
        }


        try {
            return invoker.invoke(invocation);
        } catch (Exception ex) {
            LOG.error(ex, "调用服务出错：{0} - {1}.{2}", start,invoker.getUrl().getPath(), invocation.getMethodName());
            throw ex;
        } finally {
            // Runs on success and on failure alike; the elapsed time is a whole number of seconds,
            // so a call must take at least 11 seconds to be logged.
            long totalSecond = DateTool.secondsBetween(start, new Date());
            if (totalSecond > 10) {
                LOG.debug("调用服务过慢：{0}.{1}，耗时：{2}", invoker.getUrl().getPath(), invocation.getMethodName(), totalSecond);
            }
        }
    }

}
