/*
 * A Single that subscribes to source and passes each success value through mapper before
 * forwarding it; onSubscribe and onError go downstream unchanged.
 */
package fonts;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import java.util.Objects;

public final class MapSingle<T, R> extends Single<R> {
   /**
    * Both fields are package-private and are not assigned in this class, so they must be set
    * before anyone subscribes.
    */
   SingleSource<? extends T> source;
   Function<? super T, ? extends R> mapper;

   @Override
   protected void subscribeActual(SingleObserver<? super R> observer) {
      this.source.subscribe(new MapSingleObserver<>(observer, this.mapper));
   }

   public static final class MapSingleObserver<T, R> implements SingleObserver<T> {
      final SingleObserver<? super R> downstream;
      final Function<? super T, ? extends R> mapper;

      public MapSingleObserver(SingleObserver<? super R> actual, Function<? super T, ? extends R> mapper) {
         this.downstream = actual;
         this.mapper = mapper;
      }

      @Override
      public void onSubscribe(Disposable d) {
         this.downstream.onSubscribe(d);
      }

      @Override
      public void onSuccess(T t) {
         Object v;
         try {
            // A null mapper result becomes a NullPointerException and is handled like any
            // exception the mapper throws. throwIfFatal rethrows fatal errors instead of routing
            // them.
            v = Objects.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // The error goes out through the same onError path as upstream errors, and the return
            // keeps onSuccess from also firing.
            this.onError(e);
            return;
         }

         this.downstream.onSuccess((R) v);
      }

      @Override
      public void onError(Throwable e) {
         this.downstream.onError(e);
      }
   }
}
