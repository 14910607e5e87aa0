/*
 * Calls attemptFun, then passes its result to shouldRetry; a non-null decision becomes the next
 * input while attempts remain. With maxAttempts 3 there are at most three calls, a value below 1
 * still makes one call, and exceptions from attemptFun propagate.
 */
package o;

public final class Retries {
   public static <TInput, TResult, TException extends Throwable> TResult retry(int maxAttempts, TInput firstInput, RetryFunction<TInput, TResult, TException> attemptFun, RetryStrategy<TInput, TResult> shouldRetry) throws TException {
      TInput loopInput = firstInput;
      if (maxAttempts < 1) {
         return attemptFun.apply(firstInput);
      } else {
         TResult result;
         TInput decision;
         do {
            result = attemptFun.apply(loopInput);
            decision = shouldRetry.shouldRetry(loopInput, result);
            if (decision != null && --maxAttempts >= 1) {
               loopInput = decision;
            } else {
               return result;
            }
         } while(true);
      }
   }
}
