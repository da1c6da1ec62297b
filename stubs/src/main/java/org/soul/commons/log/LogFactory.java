// Stand-in for the in-house framework's logger factory.
package org.soul.commons.log;

public class LogFactory {

    public static Log getLog(Class<?> type) {
        return new Log(type.getName());
    }

    public static Log getLog(String name) {
        return new Log(name);
    }
}
