package o;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

final class FlowScopeTask<T> extends ScopeTask<T> {
    public FlowScopeTask(ExecutionContext context, Resumable<? super T> resumable) {
        super(context, resumable);
    }

    // A cancellation reported by a child flow is accepted without cancelling this task.
    @Override
    public boolean childCancelled(Throwable th) {
        if (th instanceof ChildCancelledException) {
            return true;
        }
        // Any other throwable goes to cancelWith, and its result is returned.
        return cancelWith((Object) th);
    }
}
