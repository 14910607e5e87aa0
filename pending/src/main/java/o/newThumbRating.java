package o;

import kotlin.Result;

public interface newThumbRating<T> extends getSupportedActivities<T> {
    void resume(T t);

    void resumeWithException(Throwable th);

    final class ResultHelper {
        @SuppressWarnings("unchecked")
        public static <T> void resumeWith(newThumbRating<? super T> callback, Object result) {
            // A failed Result yields its exception. Otherwise result is the value itself and is
            // passed to resume.
            Throwable exception = Result.exceptionOrNull_impl(result);
            if (exception == null) {
                callback.resume((T) result);
                return;
            }
            callback.resumeWithException(exception);
        }
    }
}
