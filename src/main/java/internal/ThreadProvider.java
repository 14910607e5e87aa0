/*
 * ThreadSource that always returns the Thread passed to its constructor.
 */
package internal;

public final class ThreadProvider extends ThreadSource {
    private final Thread thread;

    public ThreadProvider(Thread thread) {
        this.thread = thread;
    }

    @Override // internal.ThreadSource
    protected Thread getThread() {
        return this.thread;
    }
}
