/*
 * Supplies a new ListenerRegistry on each get, built from the Context of its source, which must be
 * a ContextHolder.
 */
package o;

public final class ContentIntentAction implements ValueProvider {
    private final ValueProvider source;

    @Override
    public final Object get() {
        return new ListenerRegistry(((ContextHolder) this.source).getContext());
    }

    public ContentIntentAction(ValueProvider source) {
        this.source = source;
    }
}
