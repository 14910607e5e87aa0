/*
 * Immutable lookup of services keyed by class, built from a Builder whose map is copied at
 * construction.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServiceContainer {
    private final Map<Class<?>, Object> services;

    ServiceContainer(Builder builder) {
        // Copying before wrapping means later changes to the builder's map do not reach a
        // container that is already built.
        this.services = Collections.unmodifiableMap(new HashMap(builder.services));
    }

    public boolean hasService(Class<? extends Object> cls) {
        return this.services.containsKey(cls);
    }

    static final class Builder {
        private final Map<Class<?>, Object> services = new HashMap();

        ServiceContainer build() {
            return new ServiceContainer(this);
        }
    }
}
