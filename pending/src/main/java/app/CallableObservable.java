package app;

import io.reactivexport.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

public final class CallableObservable extends ObservableBase implements Callable {
   final Callable callable;

   public CallableObservable(Callable callable) {
      this.callable = callable;
   }

   @Override
   public void subscribeActual(ValueObserver observer) {
      DeferredScalarDisposable disposable = new DeferredScalarDisposable(observer);
      observer.onSubscribe(disposable);
      // If disposed during onSubscribe, the callable is never called.
      if (!disposable.isDisposed()) {
         Object value;
         try {
            value = this.callable.call();
            value = NullChecks.requireNonNull(value, "Callable returned null");
         } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            // Once disposed, the error can no longer go to the observer, so it goes to the global
            // error hook.
            if (!disposable.isDisposed()) {
               observer.onError(error);
               return;
            }

            ErrorHooks.onError(error);
            return;
         }

         disposable.complete(value);
      }

   }

   @Override
   public Object call() throws Exception {
      // Synchronous access to the same value, with null rejected as in subscribeActual.
      return NullChecks.requireNonNull(this.callable.call(), "The callable returned a null value");
   }
}
