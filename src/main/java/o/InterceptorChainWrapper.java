/*
 * Processes a component registrar by returning its components in their original order. Each
 * component with a name is replaced by a copy whose factory creates the instance inside a trace
 * pushed under that name. Components without a name pass through unchanged.
 */
package o;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChainWrapper implements ComponentRegistrarProcessor {
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // Named components get a factory that traces their creation under that name.
                Component<Object> original = (Component<Object>) component;
                component = original.withFactory(componentContainer -> {
                    try {
                        FirebaseTrace.pushTrace(name);
                        // Calls the factory captured from the original component, so the new
                        // factory does not call itself.
                        return original.getFactory().create(componentContainer);
                    } finally {
                        // Runs in finally, so the trace is popped even when create throws and
                        // pushes and pops stay paired.
                        FirebaseTrace.popTrace();
                    }
                });
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
