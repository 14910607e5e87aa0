package app;

import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription;

import java.util.Objects;

public final class ScalarMapping {
   // Subscribes directly when the source holds a single value; returns false when it does not.
   public static <T, R> boolean scalarSubscribe(FlowPublisher<T> source, FlowSubscriber<? super R> subscriber, Mapper<? super T, ? extends FlowPublisher<? extends R>> mapper) {
      if (source instanceof ScalarValue) {
         Object value;
         try {
            // A non-fatal failure from get goes to the subscriber as an error, and true is still
            // returned.
            value = ((ScalarValue)source).get();
         } catch (Throwable error) {
            ThrowableChecks.throwIfFatal(error);
            EmptySubscription.error(error, subscriber);
            return true;
         }

         // A null scalar means an empty source, so the subscriber completes without the mapper
         // being called.
         if (value == null) {
            EmptySubscription.complete(subscriber);
            return true;
         }

         FlowPublisher mapped;
         try {
            // A null mapper result becomes an error for the subscriber.
            mapped = (FlowPublisher)Objects.requireNonNull(mapper.apply((T)value), "The mapper returned a null Publisher");
         } catch (Throwable error) {
            ThrowableChecks.throwIfFatal(error);
            EmptySubscription.error(error, subscriber);
            return true;
         }

         // A scalar mapped source is emitted directly instead of through a full subscribe.
         if (mapped instanceof ScalarValue) {
            try {
               value = ((ScalarValue)mapped).get();
            } catch (Throwable error) {
               ThrowableChecks.throwIfFatal(error);
               EmptySubscription.error(error, subscriber);
               return true;
            }

            if (value == null) {
               EmptySubscription.complete(subscriber);
               return true;
            }

            subscriber.onSubscribe(new ScalarSubscription(subscriber, value));
         } else {
            mapped.subscribe(subscriber);
         }

         // True means the subscriber was already handled, so the caller must not subscribe again.
         return true;
      } else {
         return false;
      }
   }
}
