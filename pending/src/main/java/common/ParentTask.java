package common;

import java.util.concurrent.CancellationException;

/**
 * A job handle that can supply the cancellation exception to use for its children.
 */
public interface ParentTask
    extends JobHandle
{

    public abstract CancellationException getChildCancellationCause();
}
