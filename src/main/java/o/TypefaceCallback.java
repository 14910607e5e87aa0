/*
 * Consumer that ignores its constructor arguments and does nothing when accept is called.
 */
package o;

public final class TypefaceCallback implements ResultHandlers.Consumer {
    public TypefaceCallback(final FontRequests.FontCallback fontCallback, final String s) {
    }

    @Override
    public final void accept(final Object obj) {
    }
}
