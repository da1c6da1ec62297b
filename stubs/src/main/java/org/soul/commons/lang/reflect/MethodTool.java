// Stand-in for the in-house framework's reflection tool.
package org.soul.commons.lang.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodTool {

    /** Calls the public method whose parameter types are exactly the arguments' classes. */
    public static Object invokeExactMethod(Object object, String methodName, Object[] args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].getClass();
        }
        Method method = object.getClass().getMethod(methodName, types);
        return method.invoke(object, args);
    }
}
