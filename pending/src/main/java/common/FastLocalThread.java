/*
 * Thread subclass that carries a ThreadLocalStore slot, which callers set and read through
 * accessors, and that records whether its runnable was wrapped by ThreadLocalCleanupRunnable.
 */
package common;

public class FastLocalThread extends Thread {
    /**
     * Null until setThreadLocalMap is called, because neither constructor creates a store.
     */
    private ThreadLocalStore threadLocalMap;
    /**
     * True only after the three-argument constructor, which wraps the runnable; the no-argument
     * constructor leaves it false.
     */
    private final boolean cleanupFastThreadLocals;

    public FastLocalThread() {
        this.cleanupFastThreadLocals = false;
    }

    public FastLocalThread(ThreadGroup threadGroup, Runnable runnable, String name) {
        super(threadGroup, ThreadLocalCleanupRunnable.wrap(runnable), name);
        this.cleanupFastThreadLocals = true;
    }

    public final ThreadLocalStore threadLocalMap() {
        return this.threadLocalMap;
    }

    public final void setThreadLocalMap(ThreadLocalStore threadLocalMap) {
        this.threadLocalMap = threadLocalMap;
    }
}
