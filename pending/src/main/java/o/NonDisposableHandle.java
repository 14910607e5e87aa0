package o;

public final class NonDisposableHandle implements DisposableHandle {
    /**
     * Shared singleton: dispose does nothing, there is no parent, and childCancelled always
     * returns false.
     */
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    private NonDisposableHandle() {}

    @Override
    public void dispose() {
        // Nothing to dispose.
    }

    @Override
    public ParentJob getParent() {
        return null;
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
