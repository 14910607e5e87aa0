/*
 * Creates ExecutorBound pairs through the single Companion instance, because both constructors are
 * private and callers must use ExecutorBoundFactory.Companion.create.
 */
package o;

import java.util.concurrent.Executor;

/** Makes o.ExecutorBound values. */
public final class ExecutorBoundFactory {
    public static final Companion Companion = new Companion();

    private ExecutorBoundFactory() {
    }

    public static final class Companion {
        private Companion() {
        }

        public ExecutorBound create(int value, Executor executor) {
            return new ExecutorBound(value, executor);
        }
    }
}
