package o;

import android.content.Context;

public final class NotificationViewProvider implements clearActions {

    private final clearActions first;
    private final clearActions intentProvider;
    private final clearActions contextProvider;
    
    @Override
    public final Object InstrumentAction() {
        // Sources are read in order: state, then intent, then context.
        Object state = this.first.InstrumentAction();
        // Each call builds a new view; intentProvider must yield a NotificationIntent, otherwise
        // ClassCastException.
        NotificationIntent intent = (NotificationIntent) (this.intentProvider.InstrumentAction());
        // contextProvider must be a ContextProvider instance, or this cast throws.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new NotificationView((NotificationState) state, intent, context);
    }

    public NotificationViewProvider(clearActions first,  clearActions intentProvider,  clearActions contextProvider) {
        this.first = first;
        this.intentProvider = intentProvider;
        this.contextProvider = contextProvider;
    }
}
