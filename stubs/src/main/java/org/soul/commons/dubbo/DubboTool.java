// Stand-in for the in-house framework's Dubbo lookup: with no registry, a reference straight to this provider's own port.
package org.soul.commons.dubbo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.ProviderConfig;
import com.alibaba.dubbo.config.ReferenceConfig;

import org.soul.commons.spring.utils.SpringTool;

public class DubboTool {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) SERVICES.computeIfAbsent(type, t -> {
            ReferenceConfig<T> reference = new ReferenceConfig<>();
            reference.setApplication(SpringTool.getBean(ApplicationConfig.class));
            reference.setInterface(type);
            reference.setTimeout(SpringTool.getBean(ProviderConfig.class).getTimeout());
            reference.setUrl("dubbo://localhost:" + SpringTool.getBean(ProtocolConfig.class).getPort());
            return reference.get();
        });
    }
}
