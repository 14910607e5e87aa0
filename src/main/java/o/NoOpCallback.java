/*
 * Callback whose constructor discards its arguments and whose onValue ignores every value.
 */
package o;

public final class NoOpCallback implements ResultCallbacks.Callback {
    public NoOpCallback(CallbackScope.Request request, long timeout, int beginKey) {
    }

    @Override // o.ResultCallbacks.Callback
    public final void onValue(Object obj) {
    }
}
