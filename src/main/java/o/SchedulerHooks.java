/*
 * Lets an optional global function replace the scheduler chosen for work. onCallable either calls
 * the given callable or hands it to a hook, and onSchedule swaps a scheduler when a hook is
 * present. Errors thrown by hooks or callables are rethrown through Exceptions.propagate.
 */
package o;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
    /**
     * The hooks are volatile so every thread sees the latest value. Each method reads a hook once
     * into a local, so the null check and the call use the same value.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> callableHook;
    private static volatile Function<Scheduler, Scheduler> schedulerHook;

    public static Scheduler onCallable(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Callable<Scheduler>, Scheduler> f = callableHook;
        if (f == null) {
            // Without a hook, the callable itself is called and must return a non-null scheduler.
            return callCallable(scheduler);
        }
        return applyCallableHook(f, scheduler);
    }

    public static Scheduler onSchedule(Scheduler defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = schedulerHook;
        if (f == null) {
            return defaultScheduler;
        }
        return (Scheduler) applyHook(f, defaultScheduler);
    }

    static Scheduler callCallable(Callable<Scheduler> s) {
        try {
            Scheduler value = s.call();
            // This NullPointerException is raised inside the try, so it passes through the catch,
            // and propagate rethrows unchecked exceptions unchanged.
            if (value == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return value;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * The hook receives the callable itself rather than its result, so the hook decides whether
     * the callable is called at all.
     */
    static Scheduler applyCallableHook(Function<Callable<Scheduler>, Scheduler> c, Callable<Scheduler> s) {
        Scheduler value = applyHook(c, s);
        if (value == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return value;
    }

    static <T, R> R applyHook(Function<T, R> c, T v) {
        try {
            // Checked exceptions from the function are wrapped in a RuntimeException by propagate,
            // while runtime exceptions and errors are rethrown as they are.
            return c.apply(v);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }
}
