/*
 * A listener that ignores both of its constructor arguments and every result it receives.
 */
package common;

public final class IgnoringCallback implements Callbacks.Listener
{
    public IgnoringCallback(final PendingRequests.Request request, final Exception ex) {
    }
    
    @Override
    public final void onResult(final Object result) {
    }
}
