package o;

/** Decides whether Retries.retry tries again: answers the next input, or null to stop (o/Retries). */
public interface AlarmManagerCompat<TInput, TResult> {
    TInput $values(TInput input, TResult result);
}
