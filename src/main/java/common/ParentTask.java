/*
 * A coroutine Job that can also report the CancellationException to give its children.
 */
package common;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public interface ParentTask
    extends Job
{

    public abstract CancellationException getChildCancellationCause();
}
