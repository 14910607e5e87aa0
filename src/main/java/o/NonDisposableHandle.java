/*
 * Singleton child handle with no parent. Disposing it does nothing, and childCancelled returns
 * false, so a child's cancellation is never handled through it; toString gives a fixed name.
 */
package o;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

public final class NonDisposableHandle implements ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    private NonDisposableHandle() {}

    @Override
    public void dispose() {
        // Nothing to dispose.
    }

    @Override
    public Job getParent() {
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
