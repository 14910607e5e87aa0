/*
 * A single attempt used by Retries.retry: it maps an input to a result and may throw TException.
 */
package o;

public interface RetryFunction<TInput, TResult, TException extends Throwable> {
   TResult apply(TInput input) throws TException;
}
