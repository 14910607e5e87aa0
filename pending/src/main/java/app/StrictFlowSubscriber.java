package app;

/**
 * Redeclares onSubscribe taking a FlowSubscription for implementers.
 */
public interface StrictFlowSubscriber<T> extends FlowSubscriber<T> {
   @Override
   void onSubscribe(FlowSubscription subscription);
}
