package o;

/**
 * o.RetryConfig's backoff, from its two calls: a copy of another backoff (RetryConfig stores a copy of the caller's),
 * whose Instrument() answers the delay it holds.
 */
public class FragmentViewModelLazyKt$createViewModelLazy$factoryPromise$1 {
    private final int delay;

    public FragmentViewModelLazyKt$createViewModelLazy$factoryPromise$1(FragmentViewModelLazyKt$createViewModelLazy$factoryPromise$1 other) {
        this.delay = other.delay;
    }

    public int Instrument() {
        return this.delay;
    }
}
