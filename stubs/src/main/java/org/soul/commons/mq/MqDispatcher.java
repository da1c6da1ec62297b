// Stand-in for the in-house framework's MQ: the advice on @MqProducer methods (an AOP advisor in sportbox-base.xml).
// After the method returns, a copy of its arguments as they were sent (Java serialization) goes, on another thread of
// this JVM and with the producer's call context, to each consumer that an MqRoute bean pairs with it; with none, the
// message is only logged. A consumer that fails leaves an MQ exception record.
package org.soul.commons.mq;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang3.SerializationUtils;
import org.soul.commons.data.json.JsonTool;
import org.soul.commons.exception.ExceptionTool;
import org.soul.commons.init.context.CommonContext;
import org.soul.commons.init.context.ContextParam;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.data.mapper.mq.MqExceptionMsgMapper;
import org.soul.model.mq.po.MqExceptionMsg;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.ClassUtils;

public class MqDispatcher implements MethodInterceptor, ApplicationContextAware {

    private static final Log LOG = LogFactory.getLog(MqDispatcher.class);

    /** One consumer thread, so messages are consumed in the order they were sent, like one queue. */
    private final ExecutorService consumers = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mq-consumer");
        thread.setDaemon(true);
        return thread;
    });
    private ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.context = applicationContext;
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        Object result = invocation.proceed();
        String producer = ClassUtils.getUserClass(invocation.getThis()).getSimpleName() + "." + invocation.getMethod().getName();
        Object[] message = invocation.getArguments();
        byte[] sent = SerializationUtils.serialize(message);
        ContextParam sender = CommonContext.get();
        boolean routed = false;
        for (MqRoute route : context.getBeansOfType(MqRoute.class).values()) {
            if (route.getProducer().equals(producer)) {
                routed = true;
                consumers.execute(() -> {
                    CommonContext.set(sender);
                    try {
                        deliver(route.getConsumer(), SerializationUtils.deserialize(sent));
                    } finally {
                        CommonContext.clear();
                    }
                });
            }
        }
        if (!routed) {
            LOG.info("MQ {0}: no consumer, message {1}", producer, Arrays.toString(message));
        }
        return result;
    }

    private void deliver(String consumer, Object[] message) {
        int dot = consumer.lastIndexOf('.');
        try {
            Object bean = context.getBean(consumer.substring(0, dot));
            for (Method method : bean.getClass().getMethods()) {
                if (method.getName().equals(consumer.substring(dot + 1)) && method.getParameterCount() == message.length) {
                    method.invoke(bean, message);
                    return;
                }
            }
            LOG.error("MQ consumer {0} not found", consumer);
        } catch (Exception e) {
            LOG.error(e, "MQ consumer {0} failed", consumer);
            record(consumer, message, e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }

    /** Keeps the message whose consumer failed as an MQ exception record (mq_exception_msg). */
    private void record(String consumer, Object[] message, Throwable e) {
        try {
            MqExceptionMsg msg = new MqExceptionMsg();
            msg.setId(UUID.randomUUID().toString());
            msg.setConsumer(consumer);
            msg.setMessage(JsonTool.toJson(message));
            msg.setExceptionMsg(ExceptionTool.getStackTrace(e));
            msg.setCreateTime(new Date());
            context.getBean(MqExceptionMsgMapper.class).insert(msg);
        } catch (Exception ex) {
            LOG.error(ex, "MQ exception record of {0} not stored", consumer);
        }
    }
}
