/*
 * Reflection helpers that look up classes, fields and parameterless methods by name. Each hit is
 * cached in a static concurrent map keyed by an int hash, so repeated lookups from screen and
 * activity detection skip the search. Failures are swallowed and reported as null, which callers
 * must check before unboxing or casting.
 */
package app.capture;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionUtil {
    /**
     * Maps the sum of the class-name hash and the field-name hash to the Field resolved by
     * findField.
     */
    public static final ConcurrentHashMap<Integer, Field> classCache = new ConcurrentHashMap<>();
    /**
     * Maps a class name's hash to the Class loaded by findClass.
     */
    public static final ConcurrentHashMap<Integer, Class<?>> fieldCache = new ConcurrentHashMap<>();
    /**
     * Maps the sum of the class-name hash and the method-name hash to the Method resolved by
     * findMethod.
     */
    public static final ConcurrentHashMap<Integer, Method> methodCache = new ConcurrentHashMap<>();

    public static Class findClass(String name) {
        Class<?> clazz = fieldCache.get(name.hashCode());
        if (clazz != null) {
            return clazz;
        }
        try {
            // A class that cannot be loaded is not cached, so every later call retries
            // Class.forName and again returns null.
            clazz = Class.forName(name);
            fieldCache.put(name.hashCode(), clazz);
        } catch (Exception ignored) {
        }
        return clazz;
    }

    /**
     * Returns null when the field is absent, access fails or object is null, since getClass then
     * throws inside the try.
     */
    public static Object getFieldValue(Object object, String fieldName) {
        try {
            Field field = findField(object.getClass(), fieldName);
            if (field == null) {
                return null;
            }

            // Called on every read, cache hits included, so private framework fields can be read.
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Only parameterless methods are found, because findMethod looks up by name with no parameter
     * types; a null object throws from getClass here, since that call sits outside the try.
     */
    public static Object invokeMethod(Object object, String methodName, Object... args) {
        Method method = findMethod(object.getClass(), methodName);
        if (method == null) {
            return null;
        }

        try {
            return method.invoke(object, args);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static Field findField(Class<?> clazz, String name) {
        // The key uses the starting class's name, so a field found on a superclass is cached under
        // the subclass's key.
        Field f = classCache.get(clazz.getName().hashCode() + name.hashCode());
        if (f != null) {
            return f;
        }
        Class<?> cl = clazz;
        // Walks from clazz up through its superclasses, stopping before Object, and returns the
        // first declared field with the name, or null if none matches.
        while (cl != Object.class) {
            Field[] fields = cl.getDeclaredFields();
            for (Field field : fields) {
                if (name.equals(field.getName())) {
                    classCache.put(clazz.getName().hashCode() + name.hashCode(), field);
                    return field;
                }
            }
            cl = cl.getSuperclass();
        }
        return null;
    }

    public static Method findMethod(Class clazz, String name) {
        Method method = null;
        int hash = clazz.getName().hashCode() + name.hashCode();
        method = methodCache.get(hash);
        if (method != null) return method;
        try {
            // getMethod finds public parameterless methods, inherited ones included; if that
            // fails, getDeclaredMethod below tries any access level on clazz alone.
            method = clazz.getMethod(name);
            methodCache.put(hash, method);
        } catch (Exception ignored) {
        }
        if (method == null) {
            try {
                method = clazz.getDeclaredMethod(name);
                methodCache.put(hash, method);
            } catch (Exception ignored) {
            }
        }
        if (method != null) {
            try {
                // Done only on the first lookup; a cache hit returns earlier and relies on the
                // flag set here.
                method.setAccessible(true);
            } catch (Exception ignored) {
            }
        }
        return method;
    }
}
