/*
 * A coroutine continuation split into resume and resumeWithException, with ResultHelper turning a
 * raw Result value into one of those two calls.
 */
package o;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface ResumableContinuation<T> extends Continuation<T> {
    void resume(T t);

    void resumeWithException(Throwable th);

    final class ResultHelper {
        @SuppressWarnings("unchecked")
        public static <T> void resumeWith(ResumableContinuation<? super T> callback, Object result) {
            // A Result.Failure holding its exception goes to resumeWithException; any other value,
            // null included, is cast to T and passed to resume.
            Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (exception == null) {
                callback.resume((T) result);
                return;
            }
            callback.resumeWithException(exception);
        }
    }
}
