/*
 * Holds state for a load task: success and error callback lists, a one-shot latch to wait on, a
 * cancellation flag, and retry and timing counters.
 */
package o;

import io.reactivexport.internal.util.r;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class AsyncLoadTask implements InputConnectionCompat {

    public final List successCallbacks = new r();
    public final List errorCallbacks = new r();
    public final CountDownLatch latch = new CountDownLatch(1);
    public boolean cancelled;
    public int maxRetries;
    public int retryCount;
    public long startTime;
}
