package so.wwb.sportbox;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the provider's Spring and Dubbo configuration once per test run (on a test port), against the PostgreSQL
 * and Redis that .ci/run starts, and hands out its services by interface, as a consumer would reach them.
 */
public abstract class ProviderTestBase {

    private static ClassPathXmlApplicationContext context;

    protected static synchronized <T> T service(Class<T> type) {
        if (context == null) {
            System.setProperty("dubbo.protocol.port", System.getProperty("test.dubbo.port", "20890"));
            context = new ClassPathXmlApplicationContext(System.getProperty("test.spring", "classpath*:META-INF/spring/*.xml").split(","));
        }
        return context.getBean(type);
    }
}
