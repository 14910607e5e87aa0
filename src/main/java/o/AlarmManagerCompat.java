package o;

/** Decides whether onActivityStopped.retry tries again: answers the next input, or null to stop (o/onActivityStopped). */
public interface AlarmManagerCompat<TInput, TResult> {
    TInput $values(TInput input, TResult result);
}
