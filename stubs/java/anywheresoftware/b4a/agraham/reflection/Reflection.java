package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the Reflection library: calls methods, reads fields and creates objects by name on
 * Target. Type names such as "java.lang.int" name primitives.
 */
public class Reflection {
    public Object Target;

    public Context GetContext(BA ba) {
        return ba.context;
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] t = new Class<?>[names == null ? 0 : names.length];
        for (int i = 0; i < t.length; i++) {
            // Only int, float, double, boolean and long map to primitives here, so names such as
            // java.lang.byte, java.lang.short or java.lang.char go to Class.forName and throw
            // ClassNotFoundException, while the Reflection library also accepts those three as
            // primitives.
            switch (names[i]) {
                case "java.lang.int": t[i] = int.class; break;
                case "java.lang.float": t[i] = float.class; break;
                case "java.lang.double": t[i] = double.class; break;
                case "java.lang.boolean": t[i] = boolean.class; break;
                case "java.lang.long": t[i] = long.class; break;
                default: t[i] = Class.forName(names[i]);
            }
        }
        return t;
    }

    private static Method method(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name);
    }

    public Object RunMethod(String method) throws Exception {
        return method(Target.getClass(), method, new Class<?>[0]).invoke(Target);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return method(Target.getClass(), method, types(types)).invoke(Target, args);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return method(Class.forName(className), method, types(types)).invoke(null, args == null ? new Object[0] : args);
    }

    public Object GetField(String field) throws Exception {
        for (Class<?> k = Target.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        return Class.forName(className).getConstructor(types(types)).newInstance(args);
    }
}
