/*
 * Adapts an AcceptListener to ThrowingConsumer, calling onAccept for each value and ignoring the
 * value itself.
 */
package o;

public final class StateConsumer implements ThrowingConsumer {
    public final AcceptListener listener;

    public StateConsumer(AcceptListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.listener.onAccept();
    }
}
