/*
 * Static reflection helpers that load classes by name, look up fields, methods and constructors,
 * and invoke methods, each inside AccessController.doPrivileged. Lookups resolve names through
 * this class's own loader and turn any failure into null, while invocation instead wraps
 * reflective failures in RuntimeException. Method arrays from getMethods feed findMethod and
 * hasMethod, and a Method found here is called through invokeWithArgs or its two wrappers.
 */
package fonts;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * Reflection helpers; lookups and calls run inside privileged actions.
 */
class ReflectionUtils {
    /**
     * Returns the value of a public static int field, or null when the class or field cannot be
     * found, the field is not of primitive int type, or reading it throws.
     */
    static Integer getStaticIntField(final String className, final String fieldName) {
        return AccessController.doPrivileged(new PrivilegedAction<Integer>() {
            @Override
            public Integer run() {
                Integer result = null;
                try {
                    ClassLoader _classloader = ReflectionUtils.class.getClassLoader();
                    // A null class loader means this class came from the bootstrap loader, so
                    // Class.forName is used instead; the same fallback repeats in every lookup
                    // below.
                    Class _constants = (_classloader == null ? Class.forName(className)
                            : _classloader.loadClass(className));
                    if (_constants != null) {
                        Field _field = _constants.getField(fieldName);
                        if (_field != null) {
                            Class _field_type = _field.getType();
                            if (int.class == _field_type) {
                                result = _field.getInt(null);
                            }
                        }
                    }
                } catch (Exception exc) {
                    result = null;
                }
                return result;
            }
        });
    }

    /**
     * Passes an empty argument array, so the method must take no parameters.
     */
    static Object invokeNoArgs(Object target, Method method) {
        return invokeWithArgs(target, method);
    }

    /**
     * Finds a public method, inherited ones included, with exactly these parameter types; null
     * names return null without entering the privileged block.
     */
    static Method getMethod(final String className, final String methodName, final Class<?>... parameterTypes) {
        if (null == className || null == methodName) {
            return null;
        }
        return AccessController.doPrivileged(new PrivilegedAction<Method>() {
            @Override
            public Method run() {
                Method result = null;
                try {
                    ClassLoader _classloader = ReflectionUtils.class.getClassLoader();
                    Class _class = (_classloader == null ? Class.forName(className) : _classloader.loadClass(className));
                    if (_class != null) {
                        result = _class.getMethod(methodName, parameterTypes);
                    }
                } catch (Exception exc) {
                    result = null;
                }
                return result;
            }
        });
    }


    /**
     * Returns all public methods of the class, inherited ones included, or null if it cannot be
     * loaded.
     */
    static Method[] getMethods(final String className) {
        if (null == className) {
            return null;
        }
        return AccessController.doPrivileged(new PrivilegedAction<Method[]>() {
            @Override
            public Method[] run() {
                try {
                    ClassLoader _classloader = ReflectionUtils.class.getClassLoader();
                    Class _AccessibilityOptions = (_classloader == null ? Class.forName(className) : _classloader.loadClass(className));
                    if (_AccessibilityOptions != null) {
                        return _AccessibilityOptions.getMethods();
                    }
                } catch (Exception exc) {

                }
                return null;
            }
        });
    }

    static Class<?> loadClass(final String className) {
        if (null == className) {
            return null;
        }
        return AccessController.doPrivileged(new PrivilegedAction<Class<?>>() {
            @Override
            public Class<?> run() {
                try {
                    ClassLoader classloader = ReflectionUtils.class.getClassLoader();
                    return (classloader == null ? Class.forName(className)
                            : classloader.loadClass(className));
                } catch (Exception exc) {
                    return null;
                }
            }
        });
    }

    /**
     * Matches on name alone and returns the first hit, so for overloaded names which one comes
     * back depends on the array order, which Class.getMethods does not specify.
     */
    static Method findMethod(Method[] methods, String methodName) {
        if (null != methods) {
            for (Method m : methods) {
                if (m.getName().equals(methodName)) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Because arg is typed Object, it is always wrapped as a single argument, even when it is
     * itself an array.
     */
    static void invokeVoid(Object target, Method method, Object arg) {
        invokeWithArgs(target, method, arg);
    }

    static boolean hasMethod(Method[] methods, String methodName) {
        return null != findMethod(methods, methodName);
    }

    /**
     * Example: a missing class or a field of type long gives null from getStaticIntField, so
     * defaultValue is returned.
     */
    static Integer getIntFieldOrDefault(String constantsClassName, String constantName, int defaultValue) {
        Number num = getStaticIntField(constantsClassName, constantName);
        return num != null ? num.intValue() : defaultValue;
    }

    /**
     * Checked reflective failures become RuntimeException, with the target's own exception
     * reachable as the cause of the wrapped InvocationTargetException; IllegalArgumentException
     * from wrong arguments propagates unwrapped.
     */
    static Object invokeWithArgs(final Object target, final Method method, final Object... args) {
        return AccessController.doPrivileged(new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                try {
                    return method.invoke(target, args);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                } catch (InvocationTargetException ex) {
                    throw new RuntimeException(ex);
                }
            }
        });
    }

    /**
     * getDeclaredConstructor also finds non-public constructors, but nothing makes them accessible
     * here; the cast to Constructor<T> is unchecked, so T is not verified against the class.
     */
    static <T> Constructor<T> getConstructor(final String className, final Class<?>... parameterTypes) {
        if (null == className) {
            return null;
        }
        return AccessController.doPrivileged(new PrivilegedAction<Constructor<T>>() {
            @Override
            public Constructor<T> run() {
                Constructor<T> ctor = null;
                try {
                    ClassLoader _classloader = ReflectionUtils.class.getClassLoader();
                    Class _class = (_classloader == null ? Class.forName(className) : _classloader.loadClass(className));
                    if (_class != null) {
                        ctor = _class.getDeclaredConstructor(parameterTypes);
                    }
                } catch (Exception exc) {
                    ctor = null;
                }
                return ctor;
            }
        });
    }


}
