/*
 * An Observable that runs the wrapped Callable once for each subscriber and either emits its
 * single non-null result and completes, or emits the call's failure. It is also a Callable, so a
 * caller can get the value at once without subscribing.
 */
package app;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class CallableObservable extends Observable implements Callable {
   final Callable callable;

   public CallableObservable(Callable callable) {
      this.callable = callable;
   }

   @Override
   public void subscribeActual(Observer observer) {
      DeferredScalarDisposable disposable = new DeferredScalarDisposable(observer);
      observer.onSubscribe(disposable);
      // If the observer disposed during onSubscribe, the callable is never run.
      if (!disposable.isDisposed()) {
         Object value;
         try {
            value = this.callable.call();
            value = ObjectHelper.requireNonNull(value, "Callable returned null");
         } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // Once disposed there is no observer to receive a non-fatal failure, so it goes to the
            // global RxJava error handler instead.
            if (!disposable.isDisposed()) {
               observer.onError(error);
               return;
            }

            RxJavaPlugins.onError(error);
            return;
         }

         disposable.complete(value);
      }

   }

   @Override
   public Object call() throws Exception {
      // A null result here throws a NullPointerException instead of being returned.
      return ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
   }
}
