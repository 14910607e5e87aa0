/*
 * Thread factory that names each thread as the instance's prefix followed by a fixed literal and a
 * sequence number.
 */
package o;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ConvivaThreadFactory implements ThreadFactory {
    /**
     * Static, so the counter starts at 1 and is shared by every factory instance: with two
     * factories, successive threads get numbers 1, 2, 3 across both.
     */
    private static AtomicInteger threadNumber = new AtomicInteger(1);
    private final String prefix;

    public ConvivaThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.prefix);
        stringBuilder.append("conviva-thread-");
        stringBuilder.append(threadNumber.getAndIncrement());
        return new Thread(runnable, stringBuilder.toString());
    }
}
