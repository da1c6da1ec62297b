package so.wwb.sportbox;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the provider's Spring and Dubbo configuration once per test run (on a test port), against the PostgreSQL
 * and Redis that .ci/run starts, and hands out its services by interface, as a consumer would reach them.
 */
public abstract class ProviderTestBase {

    private static ClassPathXmlApplicationContext context;
    private static final Map<String, Object> references = new HashMap<>();

    protected static synchronized <T> T service(Class<T> type) {
        if (context == null) {
            System.setProperty("dubbo.protocol.port", System.getProperty("test.dubbo.port", "20890"));
            context = new ClassPathXmlApplicationContext(System.getProperty("test.spring", "classpath*:META-INF/spring/*.xml").split(","));
        }
        return context.getBean(type);
    }

    /**
     * The service through a Dubbo reference with its filters: "dubbo" over the test port (arguments and answers
     * serialized), "injvm" on the calling thread (as one Dubbo thread runs calls one after another).
     */
    @SuppressWarnings("unchecked")
    protected static synchronized <T> T reference(Class<T> type, String protocol) {
        service(type);
        return (T) references.computeIfAbsent(protocol + type.getName(), key -> {
            ReferenceConfig<T> reference = new ReferenceConfig<>();
            reference.setApplication(new ApplicationConfig("consumer"));
            reference.setInterface(type);
            reference.setUrl(protocol + "://127.0.0.1:" + System.getProperty("dubbo.protocol.port"));
            return reference.get();
        });
    }

    /** Waits out the lifetime of cached values (cache.lifetime), so that the next read loads them again. */
    protected static void cacheLifetime() {
        try {
            Thread.sleep(Long.getLong("cache.lifetime") + 50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
