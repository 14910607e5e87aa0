package internal;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/**
 * A Maybe that derives its R result from an upstream MaybeSource of T (the base MapSingle names; in no file).
 */
public abstract class UpstreamOperator<T, R> extends Maybe<R> {
    protected final MaybeSource<T> source;

    public UpstreamOperator(MaybeSource<T> source) {
        this.source = source;
    }
}
