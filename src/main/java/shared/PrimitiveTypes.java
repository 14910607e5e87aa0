/*
 * Reflection helpers that detect primitive types and map them to their boxed classes.
 */
package shared;

import java.lang.reflect.Type;

public final class PrimitiveTypes {
    /**
     * Only a Class can be primitive, so any other Type, such as a ParameterizedType, gives false.
     */
    public static boolean isPrimitive(Type type) {
        return (type instanceof Class) && ((Class) type).isPrimitive();
    }

    /* Returns the boxed type for a primitive class, otherwise the class itself */
    public static <T> Class<T> toWrapperType(Class<T> cls) {
        if (cls == Integer.TYPE) {
            return (Class<T>) Integer.class;
        }
        if (cls == Float.TYPE) {
            return (Class<T>) Float.class;
        }
        if (cls == Byte.TYPE) {
            return (Class<T>) Byte.class;
        }
        if (cls == Double.TYPE) {
            return (Class<T>) Double.class;
        }
        if (cls == Long.TYPE) {
            return (Class<T>) Long.class;
        }
        if (cls == Character.TYPE) {
            return (Class<T>) Character.class;
        }
        if (cls == Boolean.TYPE) {
            return (Class<T>) Boolean.class;
        }
        if (cls == Short.TYPE) {
            return (Class<T>) Short.class;
        }
        // void maps to Void; any non-primitive class, including a boxed one, is returned
        // unchanged, so Integer.class maps to itself.
        return cls == Void.TYPE ? (Class<T>) Void.class : cls;
    }
}
