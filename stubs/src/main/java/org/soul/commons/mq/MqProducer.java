// Stand-in for the in-house framework's MQ producer mark: MqDispatcher hands the method's arguments to the paired consumer.
package org.soul.commons.mq;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** After the marked method returns, its arguments are sent as a message (see MqDispatcher, MqRoute). */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MqProducer {
}
