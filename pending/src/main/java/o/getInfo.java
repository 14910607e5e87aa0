package o;

/**
 * Observable-style wrapper that subscribes directly to the wrapped source.
 */
public final class getInfo<T> extends WindowInsetsControllerCompat$Impl20<T> {
    final WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0<T> source;

    public getInfo(WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0<T> source) {
        this.source = source;
    }

    @Override
    protected void values(unsetSystemUiFlag<? super T> subscriber) {
        this.source.subscribe(subscriber);
    }
}
