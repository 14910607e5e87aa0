package common;

import java.util.Objects;

/**
 * A single whose success value is passed through mapper. Errors and subscription pass straight
 * through.
 */
public final class MappedSingle<T, R> extends SingleResult<R>
{
    public static final class MapSubscriber<T, R>
        implements SingleResultObserver<T>
    {

        final SingleResultObserver<? super R> downstream;
        final MappingFunction<? super T, ? extends R> mapper;

        @Override
        public void onError(Throwable throwable)
        {
            downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(CancelHandle handle)
        {
            downstream.onSubscribe(handle);
        }

        @Override
        public void onSuccess(T value)
        {
            Object mapped;
            try
            {
                // A null result from the mapper counts as a failure and is reported through
                // onError.
                mapped = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            }
            catch (Throwable throwable)
            {
                // Fatal throwables are rethrown, not delivered downstream.
                ErrorUtils.throwIfFatal(throwable);
                onError(throwable);
                return;
            }
            // This is called outside the try, so an exception from downstream is not turned into a
            // second signal via onError.
            downstream.onSuccess((R)mapped);
        }

        public MapSubscriber(SingleResultObserver<? super R> downstream, MappingFunction<? super T, ? extends R> mapper)
        {
            this.downstream = downstream;
            this.mapper = mapper;
        }
    }


    @Override
    protected void subscribeInternal(SingleResultObserver<? super R> observer)
    {
        // Every subscription gets its own MapSubscriber.
        source.subscribe(new MapSubscriber<>(observer, mapper));
    }

    MappingFunction<? super T, ? extends R> mapper;
    SingleResultSource<? extends T> source;
}
