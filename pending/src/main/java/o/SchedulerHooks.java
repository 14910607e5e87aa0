package o;

import java.util.concurrent.Callable;

/**
 * With no hook installed, the Callable's result or the default scheduler is used unchanged.
 */
public final class SchedulerHooks {
    private static volatile getColumnSpan<Callable<setTextSelection>, setTextSelection> callableHook;
    private static volatile getColumnSpan<setTextSelection, setTextSelection> schedulerHook;

    public static setTextSelection onCallable(Callable<setTextSelection> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Each volatile field is read once into a local, so a concurrent change cannot swap the
        // hook between the null check and its use.
        getColumnSpan<Callable<setTextSelection>, setTextSelection> f = callableHook;
        if (f == null) {
            return callCallable(scheduler);
        }
        // The hook receives the Callable itself, not its result, and decides whether to call it.
        return applyCallableHook(f, scheduler);
    }

    public static setTextSelection onSchedule(setTextSelection defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        getColumnSpan<setTextSelection, setTextSelection> f = schedulerHook;
        if (f == null) {
            return defaultScheduler;
        }
        return (setTextSelection) applyHook(f, defaultScheduler);
    }

    static setTextSelection callCallable(Callable<setTextSelection> s) {
        try {
            setTextSelection value = s.call();
            if (value == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return value;
        } catch (Throwable ex) {
            // Any failure, including the null-result NullPointerException, is rethrown as whatever
            // createReplacementAction.values returns.
            throw createReplacementAction.values(ex);
        }
    }

    static setTextSelection applyCallableHook(getColumnSpan<Callable<setTextSelection>, setTextSelection> c, Callable<setTextSelection> s) {
        setTextSelection value = applyHook(c, s);
        if (value == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return value;
    }

    static <T, R> R applyHook(getColumnSpan<T, R> c, T v) {
        try {
            return c.apply(v);
        } catch (Throwable ex) {
            throw createReplacementAction.values(ex);
        }
    }
}
