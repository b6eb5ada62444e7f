/*
 * Invokes the first own or inherited method whose name and argument count match.
 */
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the JavaObject library: calls a method of the wrapped object by name.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String method, Object[] params) throws Exception {
        int n = params == null ? 0 : params.length;
        for (Class<?> k = getObject().getClass(); k != null; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == n) {
                    m.setAccessible(true);
                    return m.invoke(getObject(), params == null ? new Object[0] : params);
                }
            }
        }
        throw new NoSuchMethodException(method);
    }
}
