/*
 * Maps data classes to factories that wrap values. wrap tries the value's exact class, then any
 * registered factory whose class is a supertype of it. As a last resort it uses a Holder that
 * returns the object unchanged. Registration and lookup both synchronize on the registry.
 */
package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WrapperRegistry {

    private static final Wrapper.Factory<?> DEFAULT_FACTORY = new Wrapper.Factory<Object>() {
        @Override
        public Wrapper<Object> build(Object obj) {
            return new Holder(obj);
        }

        @Override
        public Class<Object> getDataClass() {
            // This factory is never stored in the map, so the supertype search never calls this
            // method.
            throw new UnsupportedOperationException("Not implemented");
        }
    };
    private final Map<Class<?>, Wrapper.Factory<?>> factories = new HashMap<>();

    public void register(Wrapper.Factory<?> factory) {
        synchronized (this) {
            // A second factory for the same data class replaces the first.
            this.factories.put(factory.getDataClass(), factory);
        }
    }

    public <T> Wrapper<T> wrap(T t) {
        Wrapper wrapper;
        synchronized (this) {
            Checks.checkNotNull(t);
            Wrapper.Factory factory = this.factories.get(t.getClass());
            if (factory == null) {
                // No exact match: use the first factory registered for a supertype.
                Iterator<Wrapper.Factory<?>> it = this.factories.values().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Wrapper.Factory<?> next = it.next();
                        // When several registered supertypes match, the one chosen depends on
                        // HashMap iteration order.
                        if (next.getDataClass().isAssignableFrom(t.getClass())) {
                            factory = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (factory == null) {
                factory = DEFAULT_FACTORY;
            }
            wrapper = factory.build(t);
        }
        return wrapper;
    }

    static final class Holder implements Wrapper<Object> {
        private final Object value;

        /**
         * A Holder owns nothing, so releasing it does nothing.
         */
        @Override
        public void release() {
        }

        Holder(Object obj) {
            this.value = obj;
        }

        @Override
        public Object get() {
            return this.value;
        }
    }
}
