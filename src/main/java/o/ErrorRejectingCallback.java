package o;

final class ErrorRejectingCallback extends PropertyChangeRegistry$1
{
    public ErrorRejectingCallback(final OnRebindCallback onRebindCallback) {
        super(onRebindCallback);
    }
    
    /**
     * Returns false for every throwable, whatever its type.
     */
    @Override
    public boolean valueOf(final Throwable t) {
        return false;
    }
}
