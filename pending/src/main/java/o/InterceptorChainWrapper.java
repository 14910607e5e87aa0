package o;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChainWrapper implements RegistrarProcessor {
    @Override
    public List<RegistrarComponent<?>> process(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (RegistrarComponent<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // Named components get a factory that traces their creation under that name.
                RegistrarComponent<?> original = component;
                // The factory is swapped for one that delegates to the captured original, so it
                // never calls itself.
                component = component.withFactory(componentContainer -> {
                    try {
                        // Pop sits in finally so the trace stack stays balanced even when the
                        // factory throws.
                        TraceStack.push(name);
                        return original.getFactory().create(componentContainer);
                    } finally {
                        TraceStack.pop();
                    }
                });
            }
            // Unnamed components pass through unchanged, and the input order is kept.
            arrayList.add(component);
        }
        return arrayList;
    }
}
