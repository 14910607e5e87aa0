/*
 * Shortcut for flat-mapping a source that holds at most one value. It reads that value directly,
 * applies the mapper and connects the subscriber to the result without the usual flatMap
 * machinery. The boolean result tells the caller whether the shortcut handled the subscription or
 * it must subscribe normally.
 */
package app;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription;

import io.reactivex.rxjava3.operators.ScalarSupplier;

import java.util.Objects;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ScalarMapping {
   // Subscribes directly when the source holds a single value; returns false when it does not.
   public static <T, R> boolean scalarSubscribe(Publisher<T> source, Subscriber<? super R> subscriber, Function<? super T, ? extends Publisher<? extends R>> mapper) {
      if (source instanceof ScalarSupplier) {
         Object value;
         try {
            value = ((ScalarSupplier)source).get();
         } catch (Throwable error) {
            // Any failure, whether from the source, the mapper or the mapped scalar, is sent to
            // the subscriber as an error, and true is still returned because the subscriber has
            // already been signalled.
            Exceptions.throwIfFatal(error);
            EmptySubscription.error(error, subscriber);
            return true;
         }

         // A null scalar means the source is empty, so the subscriber just completes and the
         // mapper is never called.
         if (value == null) {
            EmptySubscription.complete(subscriber);
            return true;
         }

         Publisher mapped;
         try {
            mapped = (Publisher)Objects.requireNonNull(mapper.apply((T)value), "The mapper returned a null Publisher");
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            EmptySubscription.error(error, subscriber);
            return true;
         }

         // If the mapped publisher is also a scalar, its value is delivered through a
         // ScalarSubscription and nothing is subscribed to; a null value there also means empty.
         if (mapped instanceof ScalarSupplier) {
            try {
               value = ((ScalarSupplier)mapped).get();
            } catch (Throwable error) {
               Exceptions.throwIfFatal(error);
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

         return true;
      } else {
         return false;
      }
   }
}
