package o;

/** Decides whether Retries.retry tries again: answers the next input, or null to stop (o/Retries). */
public interface RetryStrategy<TInput, TResult> {
    TInput shouldRetry(TInput input, TResult result);
}
