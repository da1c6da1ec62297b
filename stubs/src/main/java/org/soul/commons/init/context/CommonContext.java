// Stand-in for the in-house framework's thread-bound call context.
package org.soul.commons.init.context;

public class CommonContext {

    private static final ThreadLocal<ContextParam> CONTEXT = new ThreadLocal<>();

    public static ContextParam get() {
        return CONTEXT.get();
    }

    public static void set(ContextParam param) {
        CONTEXT.set(param);
    }

    public static void clear() {
        CONTEXT.remove();
    }
}
