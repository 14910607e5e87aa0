package internal;

public final class BlockWrapper<T, R> {
    private final TriFunction<RecursiveScope<T, R>, T, Resumable<? super R>, Object> block;

    public BlockWrapper(TriFunction<? super RecursiveScope<T, R>, ? super T, ? super Resumable<? super R>, ? extends Object> block) {
        ParameterChecks.checkNotNullParameter(block, "block");
        // Unchecked cast that narrows the wildcard types so getBlock can return the exact function
        // type. Nothing is checked at runtime.
        this.block = (TriFunction<RecursiveScope<T, R>, T, Resumable<? super R>, Object>) (TriFunction) block;
    }

    public final TriFunction<RecursiveScope<T, R>, T, Resumable<? super R>, Object> getBlock() {
        return this.block;
    }
}
