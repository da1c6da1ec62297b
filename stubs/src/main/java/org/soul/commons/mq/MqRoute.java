// Stand-in for the in-house framework's MQ queue binding: pairs a producer method with a consumer bean's method.
package org.soul.commons.mq;

/**
 * One queue: producer = "ProducerClassSimpleName.method" (a method marked @MqProducer), consumer =
 * "consumerBeanName.method" (a public method taking the same arguments). Declared as a bean in any Spring file:
 * {@code <bean class="org.soul.commons.mq.MqRoute"><constructor-arg value="X.send"/><constructor-arg value="y.receive"/></bean>}.
 */
public class MqRoute {

    private final String producer;
    private final String consumer;

    public MqRoute(String producer, String consumer) {
        this.producer = producer;
        this.consumer = consumer;
    }

    public String getProducer() { return producer; }

    public String getConsumer() { return consumer; }
}
