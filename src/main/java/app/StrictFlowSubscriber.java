/*
 * A Flowable subscriber type that declares onSubscribe again for its implementors.
 */
package app;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

public interface StrictFlowSubscriber<T> extends FlowableSubscriber<T> {
   @Override
   void onSubscribe(Subscription subscription);
}
