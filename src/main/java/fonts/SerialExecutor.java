/*
 * Runs submitted tasks one at a time on the given executor by limiting concurrency to 1 and
 * queuing the rest in an unbounded linked blocking queue.
 */
package fonts;

import com.facebook.common.executors.ConstrainedExecutorService;
import com.facebook.common.executors.SerialExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialExecutor extends ConstrainedExecutorService implements SerialExecutorService {
    public SerialExecutor(Executor executor) {
        super("SerialExecutor", 1, executor, new LinkedBlockingQueue<>());
    }

    @Override
    public void execute(Runnable runnable) {
        // Submission holds this object's monitor, so tasks enter the queue in the order threads
        // acquire the lock.
        synchronized (this) {
            super.execute(runnable);
        }
    }
}
