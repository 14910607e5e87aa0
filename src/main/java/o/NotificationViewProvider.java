/*
 * Supplier that builds a new NotificationView on every get from values of three other suppliers: a
 * NotificationState, a NotificationIntent and a Context.
 */
package o;

import android.content.Context;

public final class NotificationViewProvider implements ValueSupplier {

    private final ValueSupplier first;
    private final ValueSupplier intentProvider;
    private final ValueSupplier contextProvider;
    
    @Override
    public final Object get() {
        Object state = this.first.get();
        NotificationIntent intent = (NotificationIntent) (this.intentProvider.get());
        // Unlike the other two, this supplier is not called through get; it must itself be a
        // ContextProvider, otherwise the cast throws ClassCastException.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new NotificationView((NotificationState) state, intent, context);
    }

    public NotificationViewProvider(ValueSupplier first,  ValueSupplier intentProvider,  ValueSupplier contextProvider) {
        this.first = first;
        this.intentProvider = intentProvider;
        this.contextProvider = contextProvider;
    }
}
