/*
 * Callback contract for a reactive stream consumer: subscribe, item, error and completion signals.
 */
package app;

import org.reactivestreams.Subscription;

public interface EventObserver<T> {
    void onComplete();
    
    void onError(final Throwable error);
    
    void onNext(final T value);
    
    void onSubscribe(final Subscription subscription);
}
