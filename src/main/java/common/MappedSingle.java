/*
 * An RxJava Single that, on each subscription, subscribes to the source and passes its success
 * value through the mapper to the observer. Subscription and error signals go straight through,
 * while a mapper that throws or returns null becomes an error for the observer.
 */
package common;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.Objects;

public final class MappedSingle<T, R> extends Single<R>
{
    public static final class MapSubscriber<T, R>
        implements SingleObserver<T>
    {

        final SingleObserver<? super R> downstream;
        final Function<? super T, ? extends R> mapper;

        @Override
        public void onError(Throwable throwable)
        {
            downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(Disposable handle)
        {
            downstream.onSubscribe(handle);
        }

        @Override
        public void onSuccess(T value)
        {
            Object mapped;
            try
            {
                // A null result is rejected here because RxJava signals may not carry null.
                mapped = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            }
            catch (Throwable throwable)
            {
                // Errors that Exceptions.throwIfFatal treats as fatal are rethrown instead of
                // delivered.
                Exceptions.throwIfFatal(throwable);
                onError(throwable);
                return;
            }
            // This call sits outside the try, so an exception thrown by the downstream observer is
            // not turned into a second onError.
            downstream.onSuccess((R)mapped);
        }

        public MapSubscriber(SingleObserver<? super R> downstream, Function<? super T, ? extends R> mapper)
        {
            this.downstream = downstream;
            this.mapper = mapper;
        }
    }


    @Override
    protected void subscribeActual(SingleObserver<? super R> observer)
    {
        source.subscribe(new MapSubscriber<>(observer, mapper));
    }

    Function<? super T, ? extends R> mapper;
    SingleSource<? extends T> source;

    public MappedSingle(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper)
    {
        this.source = source;
        this.mapper = mapper;
    }
}
