/*
 * Value callback whose constructor discards all its arguments and whose onValue has no effect.
 */
package o;

public final class ValueConsumer implements Callbacks.ValueCallback {

    public ValueConsumer(ValueHost.Entry entry, int index, long first, long second) {
    }

    @Override
    public final void onValue(Object obj) {
        // Intentionally does nothing.
    }
}
