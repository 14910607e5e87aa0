/*
 * ThreadFactory that creates threads through the JDK default factory and names them "<name> Thread
 * #n", counting n from 0 per factory. Each runnable is wrapped so that, on the new thread, it
 * first sets the Android thread priority and the StrictMode policy, if one was given, before
 * running the task.
 */
package o;

import android.os.Process;
import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {
    private static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    private final AtomicLong threadNumber = new AtomicLong();
    private final String name;
    private final int priority;
    private final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(String name, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.name = name;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread =
                DEFAULT_FACTORY.newThread(
                        () -> {
                            // These calls run inside the new thread because both affect only the
                            // calling thread.
                            Process.setThreadPriority(priority);
                            if (threadPolicy != null) {
                                StrictMode.setThreadPolicy(threadPolicy);
                            }
                            r.run();
                        });
        // getAndIncrement makes the first thread #0; Locale.ROOT keeps the number in ASCII digits.
        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", name, threadNumber.getAndIncrement()));
        return thread;
    }
}
