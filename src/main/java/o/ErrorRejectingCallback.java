/*
 * ErrorFilterCallback whose acceptsError returns false for every Throwable; its callback is only
 * passed to the parent constructor.
 */
package o;

final class ErrorRejectingCallback extends ErrorFilterCallback
{
    public ErrorRejectingCallback(final OnRebindCallback onRebindCallback) {
        super(onRebindCallback);
    }
    
    @Override
    public boolean acceptsError(final Throwable t) {
        return false;
    }
}
